/*
 * Lets the user turn notifications on or off and lists the notification types while they are
 * enabled. Flipping the switch saves the NotificationEnabled setting and logs the change. Turning
 * it on shows an allow dialog and fills the shared provider from the Notifications list; turning
 * it off clears the provider. onResume and the three declared broadcasts rebuild the list from the
 * stored setting the same way. configureActionBar builds a custom action bar with a finish button,
 * which is hidden while the fragment is stopped.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.model.Notification;
import com.cybemex.indycar.model.Notifications;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.NotificationsAdapterNew;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherNotificationsFragment;
import com.cybemex.indycar.utils.EdgeToEdgeUtil;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.providers.ListProvider;

@ScreenName(value = "Notifications")
@BroadcastEvents({
        @EventAnnotation("GENERAL_CONFIGURATION_v2"),
        @EventAnnotation("notifications_enabled"),
        @EventAnnotation("notifications")})
public class NotificationsFragment extends IndyBaseFragment {

    // A single provider serves the whole life of the fragment: its items are replaced and the
    // adapter is re-pointed at it after each change.
    private ListProvider<Notification> notificationsProvider = new ListProvider<>();
    private NotificationsAdapterNew adapter;
    // Built in onViewCreated because it needs the switch; it becomes the dialog's decline action.
    private View.OnClickListener disableClick;

    View customActionbarView;
    @Override
    public String getTitle() {
        return getString(R.string.settings_notifications_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.notifications_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EdgeToEdgeUtil.applyInsets(findViewById(R.id.root_view), false, true);
        TextView tvEnabledName = view.findViewById(R.id.notification_enabled_name);
        SwitchCompat switchEnabled = view.findViewById(R.id.notification_enabled_switch);

        // Unchecking the switch also fires the checked-change listener, which saves false again
        // and clears the list.
        disableClick = (v) -> {
            switchEnabled.setChecked(false);
            UserSettings.NotificationEnabled.setGenericValue(requireContext(), false);
        };

        Boolean isEnabled = UserSettings.NotificationEnabled.getValue(getActivity());
        // A missing stored value counts as disabled, since the switch is checked only for
        // Boolean.TRUE.
        switchEnabled.setChecked(Boolean.TRUE.equals(isEnabled));

        // Registered after the initial setChecked, so restoring the saved state does not rewrite
        // the setting, log an event or open the dialog.
        switchEnabled.setOnCheckedChangeListener((switchCompat, checked) -> {
            UserSettings.NotificationEnabled.setGenericValue(switchCompat.getContext(), checked);
            FirebaseAnalyticsHelper.trackNotificationPreferenceChanged(getString(R.string.settings_notifications_title), checked);

            if (checked) {
                // The allow button has no action, so it only dismisses the dialog and leaves the
                // setting on; the decline button runs disableClick.
                UIUtils.showDialogWithButtonsDark(requireContext(),
                        getString(R.string.notifications_dialog_title),
                        getString(R.string.notification_dialog_message),
                        getString(R.string.action_allow),
                        getString(R.string.action_dont_allow),
                        null,
                        disableClick);
                // The list is filled at once, before the user answers the dialog.
                notificationsProvider.setItems(Notifications.INSTANCE.getNotificationList());
                adapter.updateNotificationList(notificationsProvider);
            } else {
                notificationsProvider.setItems(null);
                adapter.updateNotificationList(notificationsProvider);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_notifiations);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new NotificationsAdapterNew(requireActivity());
        // Starts with the provider empty; onResume then fills it from the stored setting.
        adapter.updateNotificationList(notificationsProvider);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeActivity) getActivity()).blackToolbar();
        // The custom bar exists only once configureActionBar has run, so a fresh instance may have
        // none here.
        if (customActionbarView != null) {
            customActionbarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
        ((HomeActivity) getActivity()).blackToolbar();
        if (customActionbarView != null) {
            customActionbarView.setVisibility(View.VISIBLE);
        }
        updateNotificationsList();

    }

    @Override
    public void onEvent(Context context, String eventName, Intent intent) {
        super.onEvent(context, eventName, intent);
        // All three declared events lead to the same rebuild from the stored setting.
        switch (eventName) {
            case "GENERAL_CONFIGURATION_v2":
            case "notifications_enabled":
            case "notifications":
                updateNotificationsList();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the custom bar while this screen is stopped; onAttach and onResume make it visible
        // again. The tablet launcher step never configures the action bar, so there may be none.
        if (customActionbarView != null) {
            customActionbarView.setVisibility(View.GONE);
        }
    }

    private void updateNotificationsList() {
        Boolean isEnabled = UserSettings.NotificationEnabled.getValue(getActivity());
        // A null setting counts as disabled, matching the switch's initial state.
        if(Boolean.TRUE.equals(isEnabled)){
            notificationsProvider.setItems(Notifications.INSTANCE.getNotificationList());
            adapter.updateNotificationList(notificationsProvider);
        } else {
            // When disabled, null is passed in place of the list, the same as when the switch is
            // turned off.
            notificationsProvider.setItems(null);
            adapter.updateNotificationList(notificationsProvider);
        }
    }

    @Override
    public void configureActionBar() {
        super.configureActionBar();
        // Hides the up arrow and the default title so that the inflated custom view fills the bar.
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        getBaseActivity().getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(getActivity());

         // Inflated with no parent, then attached by setCustomView below; the field lets the
         // lifecycle methods show and hide it.
         customActionbarView = mInflater.inflate(R.layout.custom_launcher_action_bar, null);
        TextView title = customActionbarView.findViewById(R.id.action_bar_launcher_screen_title);
        title.setText(getString(R.string.settings_notifications_title));
        TextView nextButton = customActionbarView.findViewById(R.id.action_bar_launcher_screen_next);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(getString(R.string.common_finish));
        getBaseActivity().getSupportActionBar().setCustomView(customActionbarView);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button acts only in the launcher subclass; on the plain settings
                // screen a tap does nothing.
                if (NotificationsFragment.this instanceof LauncherNotificationsFragment) {
                    ((LauncherNotificationsFragment) NotificationsFragment.this).getFinish();
                }
            }
        });

    }
}
