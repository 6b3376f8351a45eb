/*
 * Shows the settings menu as a list of title-to-screen entries, together with the app version
 * text, a sign-in/sign-out button and an optional delete-account button. onViewCreated connects
 * the adapter to the shared settingsProvider, fills it through updateItems and attaches the touch
 * and click listeners. onLoaded then uses a one-shot selection passed in through createArgs.
 * Selection goes through selectItem: the rate entry opens a rating dialog in place, and every
 * other entry falls through to the base list selection, where onItemSelected adds web-view
 * arguments for the two legal entries. Login-dependent views are refreshed at view creation and
 * after each sign-in or sign-out.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnenix.mobile.common.rate.AppRate;
import com.jalnenix.mobile.common.rate.RateDialogOptions;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.settings.DebugSettingsFragment;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.activities.IndyBaseActivity;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.RateHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.SettingsItemsAdapter;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.base.DeviceDependentListFragment;
import com.cybemex.indycar.utils.FragmentInfoPair;

import java.util.Arrays;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Settings")
public class SettingsFragment extends DeviceDependentListFragment<FragmentInfoPair> {
    /**
     * Argument key that holds the canonical class name of the entry to open once the list has
     * loaded. createArgs writes it, and onLoaded reads it and then removes it.
     */
    public static final String SETTINGS_SELECTED_ITEM = "SETTINGS_SELECTED_ITEM";
    /**
     * How long, in milliseconds, a version label must be held before the debug dialog appears:
     * 3000 ms is three seconds.
     */
    private final long EASTER_EGG_HOLD_TIME = 3000;
    /**
     * The one backing list for the adapter. Every lookup by position indexes into it, so positions
     * follow the order set in updateItems.
     */
    private ListProvider<FragmentInfoPair> settingsProvider = new ListProvider<>();
    /**
     * Set by selectItem(String, boolean), and only when a matching entry is found.
     */
    private boolean ignoreRateDialog;


    /**
     * Builds arguments that preselect the entry whose class matches. For example,
     * createArgs(WiFiNoticeFragment.class) stores that class's canonical name under
     * SETTINGS_SELECTED_ITEM. The terms and privacy entries share WebViewFragment, so passing
     * WebViewFragment always matches terms of use, because it comes first in the scan.
     */
    public static Bundle createArgs(Class<?> selectFragment) {
        Bundle bundle = new Bundle();
        bundle.putString(SETTINGS_SELECTED_ITEM, selectFragment.getCanonicalName());
        return bundle;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_settings);
    }

    @Override
    protected ItemsProvider<FragmentInfoPair> getItemsProvider() {
        return settingsProvider;
    }

    /**
     * Nothing is fetched here, because the items are built locally in updateItems.
     */
    @Override
    protected void loadFragment(RequestAndTaskExecutor requestAndTaskExecutor) {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, where the menu is cleared for this screen.
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter reads from settingsProvider, so filling the provider in updateItems is
        // enough to populate the list.
        SettingsItemsAdapter settingsAdapter = new SettingsItemsAdapter();
        settingsAdapter.setProvider(settingsProvider);
        findViewByType(ListView.class, view).setAdapter(settingsAdapter);

        updateItems(view.getContext());

        ((TextView) findViewById(R.id.about_app_version)).setText(Utils.getAppVersion(view.getContext()));
        ((TextView) findViewById(R.id.about_app_version)).setOnTouchListener(easterEggOnTouchListener);
        ((TextView) findViewById(R.id.version_label)).setOnTouchListener(easterEggOnTouchListener);

        ((TextView) findViewById(R.id.login_btn)).setOnClickListener(v -> onLoginClick());

        TextView deleteAccountBtn = (TextView) findViewById(R.id.delete_account_btn);

        // A null URL means account deletion is not configured, so the button is hidden and gets no
        // listener. setLoginState below checks this same URL together with the login state to
        // decide the final visibility.
        String accountDeletionUrl = Config.MiscellaneousConfiguration.getAccountDeletionUrl(requireActivity());
        if (accountDeletionUrl != null) {
            deleteAccountBtn.setOnClickListener(v-> {
                showWebViewFragment(accountDeletionUrl);
            });
        } else {
            deleteAccountBtn.setVisibility(View.GONE);
        }
        // Runs after the views are set up so that the button label, the user name and the
        // delete-account visibility match the current login state.
        setLoginState();
    }

    /**
     * The order here defines the list positions. RateDialogOptions is a marker class and not a
     * screen, and selectItem(int, boolean) catches it before any navigation. The terms and privacy
     * entries share WebViewFragment and are told apart by title in onItemSelected.
     */
    public void updateItems(Context context) {
        settingsProvider.setItems(Arrays.asList(
                new FragmentInfoPair(context.getString(R.string.settings_notifications_title), NotificationsFragment.class),
                new FragmentInfoPair(context.getString(R.string.settings_personalization), PersonalizationFragment.class),
                new FragmentInfoPair(context.getString(R.string.settings_recommend_title), RecommendFragment.class),
                new FragmentInfoPair(context.getString(R.string.settings_wi_fi_notice_title), WiFiNoticeFragment.class),
                new FragmentInfoPair(context.getString(R.string.settings_rate_us_item), RateDialogOptions.class),
                new FragmentInfoPair(context.getString(R.string.terms_of_use_label), WebViewFragment.class),
                new FragmentInfoPair(context.getString(R.string.privacy_policy_label), WebViewFragment.class)));
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Removing the key after use keeps the preselection from firing again on a later load,
        // since fragment arguments outlive recreation.
        if (getArguments() != null) {
            String selectedItem = getArguments().getString(SETTINGS_SELECTED_ITEM);
            if (!TextUtils.isEmpty(selectedItem)) {
                selectItem(selectedItem, false);
                getArguments().remove(SETTINGS_SELECTED_ITEM);
            }
        }
    }

    /**
     * Scans the items in order and compares canonical names, so the first match wins. If nothing
     * matches, the selection and ignoreRateDialog stay unchanged. For example, RecommendFragment's
     * name matches index 2, which leads to selectItem(2, false).
     */
    public void selectItem(String classString, boolean ignoreRateDialogAccess) {
        int i = 0;
        for (FragmentInfoPair item : settingsProvider.getItems()) {
            if (classString.equals(item.fragmentClass.getCanonicalName())) {
                ignoreRateDialog = ignoreRateDialogAccess;
                selectItem(i, false);
                break;
            }
            i++;
        }
    }

    @Override
    protected void selectItem(final int position, final boolean defaultItem) {
        // The rate entry is found by class identity and handled as a dialog, so it never reaches
        // the base navigation.
        if (settingsProvider.getItem(position).fragmentClass == RateDialogOptions.class) {
            AppRate.setDialogOptions(RateHelper.RATE_DIALOG);
            AppRate.getDialogOptions().setThemeId(R.style.dialog_theme);
            AppRate.showRateDialog(getActivity().getSupportFragmentManager());
            // Logs the prompt as an alert. The title and yes-button texts are looked up by tag in
            // the UI messages configuration.
            FirebaseAnalyticsHelper.trackAlert(Config.UiMessagesConfiguration.getUiMessageByTag(getContext(), UiMessageInfo.HAPPY_DIALOG_TITLE).toString(), Config.UiMessagesConfiguration.getUiMessageByTag(getContext(), UiMessageInfo.HAPPY_YES_BUTTON).toString(), "alert", null, UiMessageInfo.HAPPY_DIALOG_MESSAGE, getContext());
        } else {
            super.selectItem(position, defaultItem);
        }
    }

    @Override
    protected void onItemSelected(int position, boolean defaultItem) {
        // The title is compared case-insensitively with the localized labels. The terms URL comes
        // from the miscellaneous configuration and the privacy URL from the legal section of the
        // general configuration. All other entries pass null arguments.
        FragmentInfoPair selectedItem = settingsProvider.getItem(position);
        Bundle webviewFragmentArgs = null;
        String termsOfUse = getString(R.string.terms_of_use_label);
        String privacyPolicy = getString(R.string.privacy_policy_label);
        GeneralConfigurationModel.GeneralConfiguration generalConfiguration = Config.GeneralConfiguration.get(getContext());

        if (selectedItem.title.equalsIgnoreCase(termsOfUse)) {
            webviewFragmentArgs = WebViewFragment.createArgs(Config.MiscellaneousConfiguration.termsOfUseUrl(getContext()), termsOfUse);
        } else if (selectedItem.title.equalsIgnoreCase(privacyPolicy)) {
            webviewFragmentArgs = WebViewFragment.createArgs(generalConfiguration.legalConfiguration.privacyUrl, privacyPolicy);
        }

        pickFragment(selectedItem.fragmentClass, webviewFragmentArgs);
    }

    @Override
    protected boolean checkItemsEquality(FragmentInfoPair item, FragmentInfoPair item2) {
        return item.fragmentClass.equals(item2.fragmentClass);
    }

    /**
     * A single listener is shared by the version value and the version label, so holding either
     * one starts the same timer.
     */
    private View.OnTouchListener easterEggOnTouchListener = new View.OnTouchListener() {
        private Runnable easterDialogDisplayRunnable = new Runnable() {
            @Override
            public void run() {
                // Builds a themed dialog with a password field. The positive button checks the
                // input, and the negative button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.dialog_theme));
                final View easterDialogView = View.inflate(getActivity(), R.layout.easer_debug_dialog, null);
                builder.setView(easterDialogView);

                builder.setPositiveButton(R.string.debug_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText debugPasswordED = (EditText) easterDialogView.findViewById(R.id.debug_dialog_password);
                        // The input must exactly match the configured EASTER_EGG value, including
                        // case, before debug settings are pushed. Any other input just closes the
                        // dialog with no message.
                        String debugPassword = Config.MiscellaneousConfiguration.getValue(getActivity(), "EASTER_EGG");
                        if (debugPasswordED.getText().toString().equals(debugPassword)) {
                            getBaseActivity().pushFragment(DebugSettingsFragment.class);
                        }
                    }
                });

                builder.setNegativeButton(R.string.debug_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog easterEggDialog = builder.create();
                easterEggDialog.show();
                // Opens the soft keyboard so the password can be typed at once.
                getBaseActivity().showSoftInput(easterDialogView);
            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Holding the version label opens the debug password dialog
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN starts the 3000 ms timer, and ACTION_UP or ACTION_CANCEL before
                    // it fires removes the callback. So only an unbroken hold shows the dialog.
                    // Returning true on ACTION_DOWN is what lets the later events of the gesture
                    // arrive here.
                    getPostHandler().postDelayed(easterDialogDisplayRunnable, EASTER_EGG_HOLD_TIME);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getPostHandler().removeCallbacks(easterDialogDisplayRunnable);
                    return true;
            }
            // Other actions, such as ACTION_MOVE, are not consumed, and any pending timer keeps
            // running.
            return false;
        }
    };

    /**
     * The button shows sign-out when logged in and sign-in otherwise, and the user name is blanked
     * when logged out. The delete button is visible only when the user is logged in and a deletion
     * URL is configured.
     */
    private void setLoginState() {
        boolean logged = UserSettings.isLogged(getContext());
        ((TextView) findViewById(R.id.login_btn)).setText(logged ? R.string.signout_btn : R.string.signin_btn);
        ((TextView) findViewById(R.id.user_name)).setText(logged ? UserSettings.getUserName(getContext()) : "");

        TextView deleteAccountBtn = (TextView) findViewById(R.id.delete_account_btn);
        String accountDeletionUrl = Config.MiscellaneousConfiguration.getAccountDeletionUrl(requireActivity());
        if (logged && accountDeletionUrl != null)
            deleteAccountBtn.setVisibility(View.VISIBLE);
        else
            deleteAccountBtn.setVisibility(View.GONE);
    }

    /**
     * Sign-out refreshes the views at once. Sign-in refreshes them in the callback whatever the
     * success value is.
     */
    private void onLoginClick() {
        IndyBaseActivity activity = (IndyBaseActivity) getActivity();
        if (UserSettings.isLogged(activity)) {
            activity.logOut();
            setLoginState();
        } else {
            activity.startLogin(success -> {
                setLoginState();
            });
        }
    }
}
