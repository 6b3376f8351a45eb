/*
 * Walks HomeActivity's first-launch flow: sign-in, personalization, favorites, notifications, the
 * Wi-Fi notice and then home. Before each test, the stored launcher status is reset to AT_LICENSE,
 * personalization is enabled and the user is logged out. The full walk drives each step with
 * AppRunner taps, checking the fragment that step finds and the status stored in
 * AppLocalPreferences. Other tests start at the notifications step to check resuming, the push
 * toggle's effect on the push channel's tags, and the tablet done button. The other launcher tests
 * in this package also use step.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment;
import com.urbanairship.UAirship;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // A fresh install; the settings store outlives a test's application.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_LICENSE);
        // This is set to false explicitly because the settings store keeps values between tests,
        // and the personalization tests set it to true.
        UserSettings.PersonalisationDisabled.setGenericValue(context, false);
        UserSettings.logOut(context);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void firstLaunchWalksTheStepsInOrderAndStoresEachChoice() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherSignInFragment, 20000));

        // Skipping sign-in opens a confirmation dialog; the flow only goes on through its positive
        // button.
        runner.tap("launcher_skip_sign_in");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive_btn).performClick();
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherPersonalizationFragment, 5000));
        assertEquals(AppLauncherStatus.AT_PERSONALIZATION, AppLocalPreferences.AppLauncherStatus.get(context));
        // Leaving the first screen stores the license version from the general configuration as
        // the accepted one.
        assertEquals(Config.GeneralConfiguration.get(context).legalConfiguration.licenseAgreementVersion,
                UserSettings.LicenseVersion.getValue(context));

        // tap returns the runner, so the decline choice and the submit can be chained.
        runner.tap("rb_personalization_decline").tap("btn_personalization_submit");
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherSelectFavoritesFragment, 5000));
        // Declining stores PersonalisationDisabled as TRUE and moves the stored status on to
        // AT_FAVORITES_SELECT.
        assertEquals(Boolean.TRUE, UserSettings.PersonalisationDisabled.getValue(context));
        assertEquals(AppLauncherStatus.AT_FAVORITES_SELECT, AppLocalPreferences.AppLauncherStatus.get(context));

        runner.tap("action_bar_launcher_screen_next");
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherNotificationsFragment, 5000));
        assertEquals(AppLauncherStatus.AT_NOTIFICATIONS, AppLocalPreferences.AppLauncherStatus.get(context));

        runner.tap("action_bar_launcher_screen_next");
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherWiFiNoticeFragment, 5000));

        runner.tap("wifi_notice_continue_btn");
        // step returns null once neither launcher frame holds a fragment; a non-null current
        // fragment shows that the home screen has been put in place.
        assertTrue(runner.runUntil(() -> step(runner) == null
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 10000));
        assertEquals(AppLauncherStatus.FINISHED, AppLocalPreferences.AppLauncherStatus.get(context));
        // The home screen shown must be the class BaseHomeFragment picks for this context.
        assertEquals(BaseHomeFragment.getHomeFragmentClass(context), ((HomeActivity) runner.activity()).getCurrentFragment().getClass());
    }

    @Test
    public void relaunchResumesAtTheStoredStep() {
        // The stored status alone decides where the flow resumes, so no earlier step is shown.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_NOTIFICATIONS);
        AppRunner runner = new AppRunner().launch(null);

        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherNotificationsFragment, 20000));
    }

    @Test
    public void notificationsStepOptInTurnsPushOnWithTheSubscriptionTags() {
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_NOTIFICATIONS);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherNotificationsFragment, 20000));
        CompoundButton toggle = runner.activity().findViewById(R.id.notification_enabled_switch);
        // The switch starts checked, so the first click below turns push off.
        assertTrue(toggle.isChecked());

        toggle.performClick();
        runner.run(300);
        // Turning off disables user notifications in the push library and clears every channel
        // tag.
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        assertTrue(UAirship.shared().getChannel().getTags().isEmpty());

        // Turning on asks for confirmation first; only the positive button enables push.
        toggle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive_btn).performClick();
        runner.run(300);
        assertEquals(Boolean.TRUE, UserSettings.NotificationEnabled.getValue(context));
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        // Set equality ignores order, so this checks that exactly these three tags, and no others,
        // are on the channel.
        assertEquals(Set.of("Breaking-News", "Special Live", "Race-Start"), UAirship.shared().getChannel().getTags());

        runner.tap("action_bar_launcher_screen_next");
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherWiFiNoticeFragment, 5000));
    }

    /** On a tablet the notifications step has its own done button; the walk ends on the home screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "large") // a tablet
    public void tabletNotificationsStepEndsOnTheHome() {
        // The tablet layout gives this step its own done button, which leads to the Wi-Fi notice
        // like the action bar's next does on a phone.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_NOTIFICATIONS);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherNotificationsFragment, 20000));

        runner.tap("notifications_done_btn");
        assertTrue(runner.runUntil(() -> step(runner) instanceof LauncherWiFiNoticeFragment, 5000));
        runner.tap("wifi_notice_continue_btn");
        assertTrue(runner.runUntil(() -> step(runner) == null
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 10000));
    }

    /** The launcher step shown, or null when none is. */
    static Fragment step(AppRunner runner) {
        // This is null before launch or while some other activity is in front.
        if (!(runner.activity() instanceof HomeActivity)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity) runner.activity();
        // The inner frame is checked first; only when it is empty does the outer launcher frame's
        // fragment count as the step.
        Fragment inner = activity.getSupportFragmentManager().findFragmentById(R.id.launcher_content_inner_frame);
        return inner != null ? inner : activity.getSupportFragmentManager().findFragmentById(R.id.launcher_content_frame);
    }
}
