/*
 * Launches the app past onboarding and checks the home screen's bottom navigation. Each tab tap
 * must put the expected fragment on screen as the top fragment, and one back press must then
 * return to the home fragment. Setup marks the launcher finished before launching, then waits
 * until home has a current fragment.
 */
package com.cybemex.indycar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment;
import com.cybemex.indycar.ui.fragments.more.MoreFragment;
import com.cybemex.indycar.ui.fragments.more.MoreItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();
    private AppRunner runner;

    @Before
    public void openHome() throws Exception {
        served = new ServedApp();
        // This must come before launch(null), so the launcher goes to home instead of onboarding.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        // current() stays null until a HomeActivity is in front with a fragment set, so this waits
        // out the launcher as well.
        assertTrue(runner.runUntil(() -> current() != null, 20000));
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void eachBottomTabOpensItsFirstFragmentAndBackReturnsHome() {
        HomeActivity home = (HomeActivity) runner.activity();
        // The expected class comes from the same click action the More menu's item uses. The test
        // therefore follows whatever fragment that action picks for this activity.
        assertTab("bottom_navigation_schedule", MoreItem.SCHEDULE.getOnClickAction().getItemFragmentClass(home));
        assertTab("bottom_navigation_standings", MoreItem.STANDINGS.getOnClickAction().getItemFragmentClass(home));
        assertTab("bottom_navigation_latest", MoreItem.LATEST_MEDIA.getOnClickAction().getItemFragmentClass(home));
        assertTab("bottom_navigation_more", MoreFragment.class);

        // After the four tab taps, a single back press is expected to land on the home fragment
        // class chosen for this context.
        runner.back();
        assertEquals(BaseHomeFragment.getHomeFragmentClass(context), current().getClass());
    }

    private void assertTab(String id, Class<?> expected) {
        runner.tap(id);
        // The class's simple name is the failure message, so a timeout names the tab that did not
        // open.
        assertTrue(expected.getSimpleName(), runner.runUntil(() -> current() != null && current().getClass() == expected, 10000));
        assertTrue(((HomeActivity) runner.activity()).isCurrentFragmentTop());
    }

    private Fragment current() {
        // This returns null, rather than failing a cast, while a different activity is in front.
        // Polling lambdas can call it before home opens.
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }
}
