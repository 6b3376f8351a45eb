/*
 * Robolectric tests for the settings screen opened from the home sidebar. They cover the
 * notifications switch and the push library's topic tags, whether those choices survive
 * configuration polls, the privacy page, sign-in state, the toolbar, the rate dialog and two
 * sub-screens. The helpers openSettings, openFromSidebar, current, clickRow and find are public
 * static, so other test classes can call them too. Each test launches the app against a fresh
 * served backend. settingsList finds the ListView in the current SettingsFragment's view, and
 * clickRow scrolls that list to a row by its text before tapping it.
 */
package com.cybemex.indycar.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.urbanairship.UAirship;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    public static AppRunner openSettings() {
        // Opens the SETTINGS sidebar item and returns once SettingsFragment is the current screen.
        return openFromSidebar(SidebarItem.SETTINGS, SettingsFragment.class);
    }

    /** Opens the app and picks a sidebar item; returns once its screen is current. */
    public static AppRunner openFromSidebar(SidebarItem item, Class<?> screen) {
        // Launches with no deep link; the sidebar item is picked only after home has a current
        // fragment.
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        Sidebar.pick(runner, item);
        assertTrue(runner.runUntil(() -> screen.isInstance(current(runner)), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the sidebar's closing slide
        // A further 500 ms lets the screen settle; run returns the runner itself.
        return runner.run(500);
    }

    /**
     * The cast throws ClassCastException if another activity is on top.
     */
    public static Object current(AppRunner runner) {
        return ((HomeActivity) runner.activity()).getCurrentFragment();
    }

    /** Scrolls the list until a row shows the text, then taps that row. */
    public static void clickRow(android.widget.AbsListView list, String text) {
        // The outer loop allows at most one scroll step per adapter item. Each pass checks every
        // created child, and if none matches, it selects the next position and idles the main
        // looper so the list lays out again.
        for (int position = 0; position < list.getCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), text)) {
                    // performItemClick needs the adapter position, which is the first visible
                    // position plus the child index: child i = 2 with position 5 first visible is
                    // item 7.
                    list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                    return;
                }
            }
            list.setSelection(position + 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached when no row showed the text after stepping through every position.
        throw new IllegalStateException("no row " + text);
    }

    /**
     * Depth-first search, including the view itself, for a TextView whose text equals text
     * exactly.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ListView settingsList(AppRunner runner) {
        // The cast fails unless the current fragment is SettingsFragment; the method returns null
        // if the view holds no ListView.
        return find(((SettingsFragment) current(runner)).getView(), ListView.class);
    }

    /**
     * Depth-first search in child order, including the view itself; it returns the first view of
     * the type, or null if there is none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void notificationsSwitchTurnsPushOffAndBackOnWithTheSubscriptionTags() {
        AppRunner runner = openSettings();
        clickRow(settingsList(runner), context.getString(R.string.settings_notifications_title));
        assertTrue(runner.runUntil(() -> current(runner) instanceof NotificationsFragment, 5000));

        android.widget.CompoundButton toggle = runner.activity().findViewById(R.id.notification_enabled_switch);
        // Push starts switched on.
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // run(300) lets the switch's change reach the push library before it is read.
        runner.run(300);
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        // Turning push off clears every channel tag.
        assertTrue(UAirship.shared().getChannel().getTags().isEmpty());

        toggle.performClick();
        runner.run(300);
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        // Turning push on again restores exactly these three tags.
        assertEquals(java.util.Set.of("Breaking-News", "Special Live", "Race-Start"), UAirship.shared().getChannel().getTags());
    }

    @Test
    public void notificationChoicesLastThroughConfigPolls() throws Exception {
        // Cuts the general configuration's ttlMillis from 60000 to 1000, so that polls happen
        // during the test.
        served.edit("feeds/GeneralConfiguration.json", "\"feedType\": \"GeneralConfiguration\", \"ttlMillis\": 60000",
                "\"feedType\": \"GeneralConfiguration\", \"ttlMillis\": 1000");
        AppRunner runner = openSettings();
        clickRow(settingsList(runner), context.getString(R.string.settings_notifications_title));
        assertTrue(runner.runUntil(() -> current(runner) instanceof NotificationsFragment, 5000));
        android.widget.CompoundButton toggle = runner.activity().findViewById(R.id.notification_enabled_switch);

        // Breaking news is unchecked first, then push is turned off.
        breakingNews(runner).performClick();
        toggle.performClick();
        runner.run(12000); // the first poll after 10 s, then every second
        // Push must still be off after the polls.
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());

        toggle.performClick();
        runner.run(300);
        // The unchecked topic stays unchecked after push comes back on, so its tag is left out.
        assertFalse(breakingNews(runner).isChecked());
        assertEquals(java.util.Set.of("Special Live", "Race-Start"), UAirship.shared().getChannel().getTags());
    }

    /**
     * Finds the created row whose texts include Breaking News and returns its notification_value
     * switch; it throws if no such row has been created.
     */
    private android.widget.CompoundButton breakingNews(AppRunner runner) {
        ViewGroup rows = runner.activity().findViewById(R.id.rv_notifiations);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (has(rows.getChildAt(i), "Breaking News")) {
                return rows.getChildAt(i).findViewById(R.id.notification_value);
            }
        }
        throw new IllegalStateException("no Breaking News row");
    }

    @Test
    public void privacyPolicyOpensTheLegalConfigurationPage() {
        AppRunner runner = openSettings();
        clickRow(settingsList(runner), context.getString(R.string.privacy_policy_label));

        assertTrue(runner.runUntil(() -> current(runner) instanceof WebViewFragment, 5000));
        // The URL comes from the served legal configuration and is passed under URL_ARG.
        assertEquals("https://legal.example/privacy",
                ((WebViewFragment) current(runner)).getArguments().getString(WebViewFragment.Companion.getURL_ARG()));
    }

    @Test
    public void signedInUserCanDeleteTheAccountOrSignOut() {
        UserSettings.logIn(context, "token", "user-1");
        UserSettings.setUserName(context, "Sam");
        AppRunner runner = openSettings();
        TextView login = runner.activity().findViewById(R.id.login_btn);

        // For a signed-in user, login_btn reads as sign-out and the delete button is shown.
        assertEquals(context.getString(R.string.signout_btn), login.getText().toString());
        assertTrue(runner.activity().findViewById(R.id.delete_account_btn).isShown());
        runner.tap("login_btn");

        // Tapping the button signs the user out at once, and the button text and the delete button
        // change in place.
        assertFalse(UserSettings.isLogged(context));
        assertEquals(context.getString(R.string.signin_btn), login.getText().toString());
        assertFalse(runner.activity().findViewById(R.id.delete_account_btn).isShown());
    }

    @Test
    public void settingsOpenedFromTheHomeShowTheirTitleAndTheLogoInTheToolbar() {
        AppRunner runner = openSettings();
        androidx.appcompat.widget.Toolbar toolbar = runner.activity().findViewById(R.id.home_toolbar);

        assertTrue(toolbar.isShown());
        assertEquals("Settings", toolbar.getTitle().toString());
        // The toolbar's logo image must have a drawable.
        assertTrue(((android.widget.ImageView) runner.activity().findViewById(R.id.image_logo)).getDrawable() != null);
    }

    @Test
    public void rateUsShowsTheRateDialog() {
        AppRunner runner = openSettings();
        clickRow(settingsList(runner), context.getString(R.string.settings_rate_us_item));
        // Allows 500 ms for the dialog to show.
        runner.run(500);

        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wiFiNoticeAndPersonalizationOpenTheirScreens() {
        AppRunner runner = openSettings();
        clickRow(settingsList(runner), context.getString(R.string.settings_wi_fi_notice_title));
        assertTrue(runner.runUntil(() -> current(runner) instanceof WiFiNoticeFragment, 5000));

        runner.back();
        // Back returns to SettingsFragment; settingsList is called again so that it reads the list
        // of the fragment that is now current.
        assertTrue(runner.runUntil(() -> current(runner) instanceof SettingsFragment, 5000));
        clickRow(settingsList(runner), context.getString(R.string.settings_personalization));
        assertTrue(runner.runUntil(() -> current(runner) instanceof PersonalizationFragment, 5000));
    }
}
