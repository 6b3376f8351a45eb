/*
 * Lets the user opt in or out of marketing email. A pair of radio buttons chooses accept or
 * decline, and the email field is enabled when accept is chosen or an address is already stored.
 * Submitting with neither option chosen marks both buttons and shows an error text. Decline stores
 * the opt-out flag and calls the finish hook. Accept runs an aggregation task whose realLoad
 * validates the address and sends it with SubmitEmailRequest; the request listener records the
 * outcome in emailSubmitted and requestingFailure, and the task's finish callback reads them to
 * show a success dialog, a failure dialog or an error look on the field.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.exacttarget.SubmitEmailRequest;
import com.cybemex.indycar.api.requests.exceptions.ExactTargetRequestException;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.utils.EdgeToEdgeUtil;
import com.cybemex.indycar.utils.MediaItemExtKt;
import com.cybemex.indycar.utils.TextUtils;
import com.cybemex.indycar.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.realloading.OnlyRealLoadingAggregationTask;
import org.zuzuk.utils.Lc;

@ScreenName("Personalization - Marketing")
@BroadcastEvents({
        @EventAnnotation("UI_MESSAGES_CONFIGURATION_v2")
})
public class PersonalizationFragment extends IndyBaseFragment {

    private EditText emailEditText;
    private RadioGroup rgActionLayout;
    private RadioButton rbAccept;
    private RadioButton rbDecline;
    private TextView submit;
    private TextView errorText;
    private ImageView personalizationIndyNationLogo;

    // Set by the request listener during the submit task and read by its finish callback;
    // resetSubmitFlags clears it before each attempt.
    private boolean emailSubmitted;
    // Cause of the last failed submission, or null; a non-null value with emailSubmitted false
    // makes onFinished show the failure dialog instead of putting the field in its error look.
    private Throwable requestingFailure;
    // True once a submit found no option chosen and painted both buttons with the error drawable;
    // the next checked-change restores the normal drawables and resets it.
    private Boolean isUncheckedOptionsError = false;

    @Override
    public String getTitle() {
        return getString(R.string.personalization_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, where the menu is cleared.
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personalization_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EdgeToEdgeUtil.applyInsets(view.findViewById(R.id.root_view), false, true);
        rgActionLayout = view.findViewById(R.id.rg_personalization_action);
        rbAccept = view.findViewById(R.id.rb_personalization_accept);
        rbDecline = view.findViewById(R.id.rb_personalization_decline);
        submit = view.findViewById(R.id.btn_personalization_submit);
        errorText = view.findViewById(R.id.personalisation_text_error);
        emailEditText = findViewById(R.id.personalization_user_email);
        personalizationIndyNationLogo = findViewById(R.id.personalizationIndyNationLogo);
        // Must run after the lookups above, since it reads and writes the email field and both
        // radio buttons.
        initializeEmailViews(view);

        if(personalizationIndyNationLogo!=null) {
            MediaItemExtKt.loadImage(personalizationIndyNationLogo, getContext(), R.drawable.indycar_nation_logo_2x, 500f);
        }

        (findViewById(R.id.btn_personalization_submit)).setOnClickListener(clickedView -> trySubmit());
    }


    private void initializeEmailViews(final View view) {
        // A stored address restores the accepted state with the field filled; without one the
        // field starts in its disabled look and neither option is checked.
        String userEmail = UserSettings.EmailAddress.getValue(view.getContext());
        if(userEmail != null) {
            emailEditText.setEnabled(true);
            emailEditText.setText(userEmail);
            rbAccept.setChecked(true);
            rbDecline.setChecked(false);
        } else {
            // The disabled look also writes null to the stored address, which is already null on
            // this branch.
            handleEmailEditText(emailEditText, false, true, false);
            emailEditText.setEnabled(false);
            rbAccept.setChecked(false);
            rbDecline.setChecked(false);
        }

        // The watcher is attached only after the initial text is set, so restoring a stored
        // address does not run it; from here on every edit returns the field to its enabled look,
        // which also replaces the red hint left by an invalid attempt.
        emailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                handleEmailEditText(emailEditText, false, false, true);
            }

            @Override
            public void afterTextChanged(Editable editable) { }


        });

        // This listener is registered after the initial setChecked calls, so those calls do not
        // trigger it.
        rgActionLayout.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_personalization_accept) {
                emailEditText.setEnabled(true);
                emailEditText.requestFocus();
                handleEmailEditText(emailEditText, false, false, true);
                showSoftInput(emailEditText);
            } else {
                // Decline disables the field, applies the disabled look (which erases any stored
                // address), moves focus to the root view and hides the keyboard.
                emailEditText.setEnabled(false);
                emailEditText.requestFocus();
                handleEmailEditText(emailEditText, false, true, false);
                view.requestFocus();
                getBaseActivity().hideSoftInput();
            }

            // Any selection clears the red markings left by a submit with no option chosen.
            if(isUncheckedOptionsError) {
                rbAccept.setButtonDrawable(R.drawable.radio_button_selector);
                rbDecline.setButtonDrawable(R.drawable.radio_button_selector);
                errorText.setVisibility(View.GONE);
                isUncheckedOptionsError = false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes every item already added by the base class or activity, so this screen
        // shows no menu actions.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).primaryColorToolbar();
        // Hiding the keyboard and giving focus to the root view keeps the email field from being
        // focused when the screen returns.
        getBaseActivity().hideSoftInput();
        this.getView().requestFocus();
    }

    @Override
    public void onAttach(Context context) {
        ((HomeActivity)getActivity()).primaryColorToolbar();
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the keyboard from staying open after the screen is no longer visible.
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onEvent(Context context, String action, Intent intent) {
        super.onEvent(context, action, intent);

        switch (action) {
            case "UI_MESSAGES_CONFIGURATION_v2":
                break;
        }
    }

    private void updateEmailText() {
        TextView personalInfo = findViewById(R.id.personalization_info_content);

        CharSequence infoText = Config.UiMessagesConfiguration.getUiMessageByTag(
            getActivity(), UiMessageInfo.PERSONALIZATION_EMAIL_TEXT);

        personalInfo.setText(infoText);
    }

    private void showSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    // Accept hides the keyboard, clears the flags from the last attempt and starts the loading
    // task; the flags are evaluated only when the task ends.
    private void trySubmit() {
        if(!(rbAccept.isChecked() || rbDecline.isChecked())) {
            isUncheckedOptionsError = true;
            rbAccept.setButtonDrawable(R.drawable.ic_radio_button_unchecked_error);
            rbDecline.setButtonDrawable(R.drawable.ic_radio_button_unchecked_error);

            errorText.setVisibility(View.VISIBLE);

            return;
        }

        if(rbDecline.isChecked()){
            UserSettings.PersonalisationDisabled.setGenericValue(getActivity(), true);
            onPersonalizationFinished();
            return;
        }

        getBaseActivity().hideSoftInput();
        // Without this, a failure from an earlier attempt would still be in requestingFailure and
        // onFinished would show its dialog again.
        resetSubmitFlags();

        // realLoad does the validation and sending; the overrides below show the progress bar when
        // loading starts and hide it once loading ends, whether it succeeded or failed.
        executeAggregationTask(new OnlyRealLoadingAggregationTask() {

            @Override
            protected void realLoad(RequestAndTaskExecutor requestAndTaskExecutor, AggregationTaskStageState aggregationTaskStageState) {
                trySubmitEmail(requestAndTaskExecutor);
            }

            @Override
            public void onRealLoadingStarted(AggregationTaskStageState currentTaskStageState) {
                super.onRealLoadingStarted(currentTaskStageState);
                findViewById(R.id.personalization_progress_bar).setVisibility(View.VISIBLE);
            }

            @Override
            public void onRealFailed(AggregationTaskStageState aggregationTaskStageState) {
                super.onRealFailed(aggregationTaskStageState);
                onFinished();
            }

            @Override
            public void onRealLoaded(AggregationTaskStageState currentTaskStageState) {
                super.onRealLoaded(currentTaskStageState);
                onFinished();
            }

            // A submitted address shows the success dialog; otherwise a recorded failure shows the
            // failure dialog, and no failure means the address was empty or did not match the
            // pattern, so the field gets its error look. Example: "name@mail" with accept leaves
            // emailSubmitted false and requestingFailure null, so the field is cleared and shows
            // the invalid hint.
            public void onFinished() {
                findViewById(R.id.personalization_progress_bar).setVisibility(View.GONE);

                if (!emailSubmitted) {
                    if (requestingFailure != null) {
                        showRequestFailureDialog();
                    } else {
                        handleEmailEditText(emailEditText, true, false, false);
                    }
                } else {
                    showSubmitSuccessfulDialog();
                }
            }
        });
    }

    // Empty here; a subclass can override it to react when the user declines or dismisses the
    // success dialog.
    protected void onPersonalizationFinished() { }

    private void resetSubmitFlags() {
        requestingFailure = null;
        emailSubmitted = false;
    }

    // Runs inside the task's realLoad. Only a trimmed, non-empty address that matches the pattern
    // is sent; a valid address with a missing endpoint URL or key records a configuration
    // exception instead of sending.
    private void trySubmitEmail(final RequestAndTaskExecutor requestAndTaskExecutor) {

        TextView emailEditText = findViewById(R.id.personalization_user_email);
        String email = emailEditText.getText().toString().trim();

        if (!email.isEmpty()) {

            Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

            Matcher matcher = pattern.matcher(email);

            if (matcher.matches()) {

                String emailEndpointUrl = Config.MiscellaneousConfiguration.getEmailEndpointUrl(
                        getActivity());
                String emailEndpointKey = Config.ThirdPartyKeysConfiguration.getEmailEndpointKey(
                        getActivity());

                if (emailEndpointUrl != null && emailEndpointKey != null) {

                    SubmitEmailRequest submitEmailRequest = new SubmitEmailRequest(emailEndpointUrl,
                            emailEndpointKey, email);

                    requestAndTaskExecutor.executeRequest(submitEmailRequest,
                            new RequestListener<SubmitEmailRequest.Response>() {

                        @Override
                        public void onRequestSuccess(SubmitEmailRequest.Response result) {
                            emailSubmitted = true;
                            UserSettings.PersonalisationDisabled.setGenericValue(getActivity(), false);
                            UserSettings.EmailAddress.setGenericValue(getActivity(), email);
                            FirebaseAnalyticsHelper.trackAction("user_subscribed", "subscribed_to", "indycar nation");
                        }

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // A cause of IllegalArgumentException is handled as a subscription:
                            // the address is stored and the event logged, but unlike
                            // onRequestSuccess the opt-out flag is left unchanged.
                            if(spiceException.getCause() != null &&
                                    spiceException.getCause() instanceof IllegalArgumentException) {
                                emailSubmitted = true;
                                UserSettings.EmailAddress.setGenericValue(getActivity(), email);
                                FirebaseAnalyticsHelper.trackAction("user_subscribed", "subscribed_to", "indycar nation");
                                return;
                            }

                            // Otherwise the cause, or the exception itself when it has none, is
                            // kept for showRequestFailureDialog.
                            emailSubmitted = false;
                            requestingFailure = spiceException.getCause() != null ?
                                    spiceException.getCause() : spiceException;
                        }

                    });

                } else {
                    // No request is sent; since this is a plain Exception,
                    // showRequestFailureDialog falls back to the configured undefined-error text.
                    requestingFailure = new Exception("ExactTarget configuration in third party " +
                            "keys configuration is invalid.");

                    Lc.e("Initialization error", requestingFailure);
                }

                return;
            }
        }

        // Reached for an empty or non-matching address; with requestingFailure still null,
        // onFinished gives the field its invalid-address look.
        emailSubmitted = false;
    }

    // Logs the alert, then shows the message configured under the valid-format tag; dismissing the
    // dialog calls the finish hook.
    private void showSubmitSuccessfulDialog() {

        FirebaseAnalyticsHelper.trackAlert(null, "ok", "alert", null,
                UiMessageInfo.PERSONALIZATION_EMAIL_VALID_FORMAT, getActivity());

        UIUtils.showMessageDialog(getActivity(), Config.UiMessagesConfiguration.getUiMessageByTag(
            getActivity(), UiMessageInfo.PERSONALIZATION_EMAIL_VALID_FORMAT),
            dialogInterface -> onPersonalizationFinished());
    }

    // Logs an error alert and shows the message configured under the invalid-format tag.
    private void showSubmitFailureDialog() {

        FirebaseAnalyticsHelper.trackAlert(null, "ok", "error", null,
                UiMessageInfo.PERSONALIZATION_EMAIL_INVALID_FORMAT, getActivity());

        UIUtils.showErrorDialog(getActivity(), Config.UiMessagesConfiguration.getUiMessageByTag(
            getActivity(), UiMessageInfo.PERSONALIZATION_EMAIL_INVALID_FORMAT));
    }

    // Uses the exception's own message only when the failure is the request exception type; any
    // other failure, or an empty message, falls back to the configured undefined-error text. The
    // alert is logged under the undefined-error tag in both cases.
    private void showRequestFailureDialog() {
        StringBuilder error = new StringBuilder();

        if (requestingFailure instanceof ExactTargetRequestException) {
            error.append(((ExactTargetRequestException) requestingFailure).getMessage());
        }

        if (error.length() == 0) {
            error.append(Config.UiMessagesConfiguration.getUiMessageByTag(
                    getActivity(), UiMessageInfo.ERROR_UNDEFINED));
        }

        FirebaseAnalyticsHelper.trackAlert(null, "ok", "error", null,
                UiMessageInfo.ERROR_UNDEFINED, getActivity());

        UIUtils.showErrorDialog(getActivity(), error);
    }

    // The error flag wins over the enabled flag; with both false the disabled look applies. The
    // callers here each pass exactly one true flag.
    private void handleEmailEditText(EditText emailEditText, boolean errorState, boolean disabledState, boolean enabledState) {
        if (errorState) {
            emailEditText.setCursorVisible(false);
            String hint = getString(R.string.Inavlid_email_error_message);
            // Clearing the text fires the watcher, which applies the enabled look; the error hint
            // and background are set afterwards so they are what remains.
            emailEditText.setText("");
            emailEditText.setHint(TextUtils.doubleColorText(requireContext(), hint, 0, R.color.edit_text_placeholder_color, R.color.tomato_red));
            emailEditText.setBackgroundResource(R.drawable.error_email_edit_text_container);
        } else if (enabledState) {
            emailEditText.setCursorVisible(true);
            String hint = getString(R.string.email_edit_text_enabled_hint);
            int startIndex = 13;
            emailEditText.setHint(TextUtils.doubleColorText(requireContext(), hint, startIndex, R.color.edit_text_placeholder_color, R.color.tomato_red));
            emailEditText.setBackgroundResource(R.drawable.email_edit_text_container);
        } else {
            emailEditText.setCursorVisible(false);
            emailEditText.setHint(getString(R.string.enter_email_edit_text_disabled));
            emailEditText.setBackgroundResource(R.drawable.email_edit_text_container);
            // The disabled look forgets the saved address, so choosing decline removes it even
            // before submit is pressed.
            UserSettings.EmailAddress.setGenericValue(getActivity(), null);
        }
    }

}
