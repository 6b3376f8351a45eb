/*
 * Covers the sign-in launcher step on a fresh install. Before each test, the launcher status is
 * set to AT_LICENSE and the user is logged out. Without the served browser activity, tapping
 * sign-in shows the configured browser-missing message, leaves the user logged out and still
 * advances to personalization. With it, sign-in stores the id and name of the identity client's
 * user for the B2C_1_SignUpIn policy, plus a login unique id. For a user who is already logged in,
 * the same button signs out and blanks the id and name.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.auth.AuthHelper;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.microsoft.identity.client.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherSignInTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // A fresh install; the settings store outlives a test's application.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_LICENSE);
        UserSettings.logOut(context);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void signInWithoutChromeShowsTheBrowserMessageAndMovesOn() {
        // Removing ServedApp.BROWSER from the shadow package manager leaves the app with no
        // browser activity to sign in through.
        shadowOf(context.getPackageManager()).removeActivity(ServedApp.BROWSER);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherSignInFragment, 20000));

        runner.tap("launcher_sign_in_btn");

        // The dialog is read straight after the tap, with no wait, and only then is the step
        // change awaited.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Config.UiMessagesConfiguration.getUiMessageByTag(context, UiMessageInfo.CHROME_ABSENT_ERROR_MESSAGE).toString(),
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertFalse(UserSettings.isLogged(context));
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherPersonalizationFragment, 5000));
    }

    @Test
    public void signInWithChromeStoresTheAccountAndMovesOn() throws Exception {
        // the served device has the browser that AuthHelper asks for before the interactive sign-in
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherSignInFragment, 20000));

        runner.tap("launcher_sign_in_btn");

        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherPersonalizationFragment, 5000));
        // The account is looked up after the step has advanced, from the users the identity client
        // holds, so it can be compared with what UserSettings stored.
        User account = AuthHelper.getUserByPolicy(AuthHelper.initClient(context).getUsers(), "B2C_1_SignUpIn");
        assertTrue(UserSettings.isLogged(context));
        assertEquals(account.getUserIdentifier(), UserSettings.getUserId(context));
        assertEquals(account.getName(), UserSettings.getUserName(context));
        // "login_uid" is the same key LauncherSelectFavoritesTest writes before its launch.
        assertNotNull(SharedPreferencesUtils.INSTANCE.getLoginUnique(context, "login_uid"));
    }

    @Test
    public void signedInUserSignsOutFromTheSignInStep() {
        // A stored login makes the sign-in button act as sign-out; the name is set so the test can
        // check that it gets blanked.
        UserSettings.logIn(context, "token", "user");
        UserSettings.setUserName(context, "Pat");
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherSignInFragment, 20000));

        runner.tap("launcher_sign_in_btn");

        assertFalse(UserSettings.isLogged(context));
        // After sign-out, the id and name read back as empty strings, not null.
        assertEquals("", UserSettings.getUserId(context));
        assertEquals("", UserSettings.getUserName(context));
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherPersonalizationFragment, 5000));
    }
}
