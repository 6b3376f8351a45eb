/*
 * Covers the e-mail opt-in of the personalization step. Before each test, the launcher is put at
 * this step with personalization disabled and no stored address. submit launches the app, accepts,
 * types the address and taps submit, and the tests then poll shownText for the result dialog. An
 * accepted request stores the address, clears the disabled flag, and moves on to favorites once
 * the dialog's OK is tapped. A refused one shows the endpoint's own error text, stores nothing and
 * keeps the step.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The e-mail opt-in of the personalization step, sent to the opt-in stand-in the misc config names. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPersonalizationTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // The settings store outlives a test's application.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_PERSONALIZATION);
        // Both settings are reset so the assertions on them see only what this test's request
        // wrote, not values left by an earlier test.
        UserSettings.PersonalisationDisabled.setGenericValue(context, true);
        UserSettings.EmailAddress.setGenericValue(context, null);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void acceptedAddressIsSubscribedStoredAndTheStepMovesOn() {
        AppRunner runner = submit("fan@example.com");

        // The expected text is the configured UI message for a valid address, read from the same
        // configuration the app shows it from.
        assertTrue(runner.runUntil(() -> shownText().equals(
                Config.UiMessagesConfiguration.getUiMessageByTag(context, UiMessageInfo.PERSONALIZATION_EMAIL_VALID_FORMAT).toString()), 10000));
        assertEquals("fan@example.com", UserSettings.EmailAddress.getValue(context));
        assertEquals(Boolean.FALSE, UserSettings.PersonalisationDisabled.getValue(context));
        // The step only advances once the dialog is dismissed, so this click has to come before
        // the wait for the favorites fragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherSelectFavoritesFragment, 5000));
    }

    @Test
    public void refusedRequestShowsTheEndpointsMessageAndStays() throws Exception {
        // An opt-in URL without its resource: the endpoint answers 404 with a message.
        served.edit("feeds/GeneralConfiguration.json", "optin/subscribe/", "optin/");
        // With the edited configuration, the request goes to a path the server does not know, so
        // it fails.
        AppRunner runner = submit("fan@example.com");

        // The expected text is the body of the served 404 answer, with the address taken into the
        // path, so the dialog shows the server's message as it is.
        assertTrue(runner.runUntil(() -> shownText().equals("not a favorites or opt-in resource: /optin/fan@example.com"), 10000));
        assertNull(UserSettings.EmailAddress.getValue(context));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // A fixed 300 ms run is used instead of runUntil because the check is that nothing
        // changes, and a condition that is already true would pass at once.
        runner.run(300);
        assertTrue(LauncherTest.step(runner) instanceof LauncherPersonalizationFragment);
    }

    /**
     * Launches with no intent and waits up to 20 s for the personalization step. It then accepts,
     * fills the field and taps submit, returning the runner so callers can go on to poll for the
     * outcome.
     */
    private AppRunner submit(String email) {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherPersonalizationFragment, 20000));
        runner.tap("rb_personalization_accept");
        EditText field = runner.activity().findViewById(R.id.personalization_user_email);
        assertTrue(field.isEnabled()); // accepting opens the field
        field.setText(email);
        return runner.tap("btn_personalization_submit");
    }

    /** The text of the latest dialog while it shows, else "". */
    private static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" rather than null, so callers can compare with equals even while no dialog
        // exists. A dialog that has been dismissed counts as none.
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.text)).getText().toString();
    }
}
