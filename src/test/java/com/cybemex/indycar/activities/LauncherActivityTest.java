/*
 * Launches the app against served feeds and checks where the launcher ends up. It should reach the
 * home tab normally, a blocking dialog when the served configuration demands a newer version, the
 * offline dialog with no active network, or a linked section for a deep link. Each test gets a
 * fresh served copy, and its edits apply to that test alone. Dialog text is compared with the
 * message the app's configuration gives for the matching tag.
 */
package com.cybemex.indycar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void launchReachesTheHomeTabFromServedConfig() {
        // This is set before launch so the launcher goes straight to home.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);

        // The wait requires the phone home activity and a current fragment, because the fragment
        // is set some time after the activity appears.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof PhoneHomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        assertEquals(BaseHomeFragment.getHomeFragmentClass(context),
                ((HomeActivity) runner.activity()).getCurrentFragment().getClass());
    }

    @Test
    public void blockedAppVersionEndsOnItsMessage() throws Exception {
        // The served minimum version is raised from 1.0 to 99.0, and forced update is switched on.
        // Together these should stop the app at the launcher.
        served.edit("feeds/MainConfiguration.json", "\"minimumAndroidVersion\": \"1.0\"", "\"minimumAndroidVersion\": \"99.0\"");
        served.edit("feeds/MainConfiguration.json", "\"forceUpdateEnabled\": false", "\"forceUpdateEnabled\": true");
        AppRunner runner = new AppRunner().launch(null);

        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        assertMessage(UiMessageInfo.ErrorInvalidAppVersion);
        // The launcher is still the front activity, so no home opened behind the dialog.
        assertTrue(runner.activity() instanceof LauncherActivity);
    }

    @Test
    public void noNetworkEndsOnTheOfflineMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info in the shadow connectivity manager, the app sees itself
        // offline from the moment it launches.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppRunner runner = new AppRunner().launch(null);

        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        assertMessage(UiMessageInfo.ERROR_NO_NETWORK_AND_NO_DATA);
    }

    @Test
    public void deepLinkOpensItsSection() {
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // The link goes in through launch. The section is then matched by a simple-name prefix
        // rather than by an exact fragment class.
        AppRunner runner = new AppRunner().launch("https://indy.cybemex.com/standings");

        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null
                && ((HomeActivity) runner.activity()).getCurrentFragment().getClass().getSimpleName().startsWith("Standings"), 20000));
    }

    private void assertMessage(UiMessageInfo info) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message view is looked up by the app's own text id inside the latest dialog.
        TextView message = dialog.findViewById(com.cybemex.indycar.R.id.text);
        // Both sides are compared as plain strings, so styling on the configured message does not
        // matter.
        assertEquals(Config.UiMessagesConfiguration.getUiMessageByTag(context, info).toString(), message.getText().toString());
    }
}
