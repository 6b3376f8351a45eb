/*
 * Unlocks the hidden debug settings from the settings screen. unlock() gives the Robolectric
 * device a SIM operator and a package signature, opens settings, holds the version label for 3100
 * ms, types the password, confirms the dialog and runs for a second. The tests check that the
 * right password opens DebugSettingsFragment and that its profile and premium toggles persist,
 * that a wrong one does not open it, and that the end-of-life button opens its activity.
 */
package com.jalnenix.mobile.vzw.indycar.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.EndOfLifeActivity;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.ui.fragments.settings.SettingsFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsFragmentTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // Set before each test's openSettings launches the app, so the launch reaches the home
        // screen.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    /** Holds the version label for the easter-egg time, then answers the password dialog. */
    private AppRunner unlock(String password) {
        // A device's SIM operator (Robolectric's telephony has none)
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Fixed operator values written to the shadow before settings open.
        shadowOf(telephony).setSimOperator("311480");
        shadowOf(telephony).setSimOperatorName("Carrier");
        // and a signed package
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("30820001")};
        AppRunner runner = SettingsFragmentTest.openSettings();
        // Holds the label for 3100 ms before typing the password into the dialog that opens.
        runner.hold("version_label", 3100).type("debug_dialog_password", password);
        // The newest alert dialog is the password dialog the hold opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's outcome navigate before the caller checks the screen.
        runner.run(1000);
        return runner;
    }

    @Test
    public void heldVersionAndConfiguredPasswordOpenDebugSettings() {
        AppRunner runner = unlock("pit-lane");
        assertTrue(((HomeActivity) runner.activity()).getCurrentFragment() instanceof DebugSettingsFragment);

        runner.activity().findViewById(R.id.profile_name_dev).performClick();
        runner.activity().findViewById(R.id.isDebugPremium).performClick();
        // The preferences are checked only after leaving the debug screen.
        runner.back();
        assertEquals("dev", Config.ProfileName.get(context));
        assertTrue(com.cybemex.indycar.preferences.DebugPreferences.IsDebugPremium.get(context));
    }

    @Test
    public void wrongPasswordStaysOnSettings() {
        AppRunner runner = unlock("pit-stop");
        // Also passes if the settings screen shows no fragment at all.
        assertFalse(((HomeActivity) runner.activity()).getCurrentFragment() instanceof DebugSettingsFragment);
    }

    @Test
    public void endOfLifeButtonOpensTheEndOfLifeScreen() {
        AppRunner runner = unlock("pit-lane");
        runner.tap("end_of_life_button");
        // The end-of-life screen opens as its own activity rather than as a fragment of home.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof EndOfLifeActivity, 5000));
    }
}
