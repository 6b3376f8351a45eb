package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.adapters.LeaderboardAdapter;
import com.cybemex.indycar.ui.adapters.PointsAsTheyRunAdapter;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tablet leaderboards over the live session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TabletLeaderboardTest {
    private ServedApp served;
    private AppRunner runner;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void launch() throws Exception {
        served = new ServedApp();
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() != null, 20000));
    }

    @After
    public void stop() {
        served.close();
    }

    private Fragment current() {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    /** The first row's driver in the current screen's list, once it has rows. */
    private String firstRow(int listId) {
        RecyclerView list = runner.activity().findViewById(listId);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            return null;
        }
        Object item = list.getAdapter() instanceof LeaderboardAdapter
                ? ((LeaderboardAdapter) list.getAdapter()).getItem(0).getResult()
                : ((PointsAsTheyRunAdapter) list.getAdapter()).getItem(0);
        return ((ErpMessageModel.ErpOverallResults) item).lastName;
    }

    /** On a tablet the More menu's leaderboard opens the tablet leaderboard, listing the session's drivers. */
    @Test
    public void theTabletLeaderboardListsTheLiveDrivers() {
        runner.tap("bottom_navigation_more").tap("Live Leaderboard");
        assertTrue(runner.runUntil(() -> current() instanceof TabletLeaderboardFragment, 10000));
        assertTrue(runner.runUntil(() -> "Vale".equals(firstRow(R.id.leaderboard_list)), 20000));
    }

    /** The sidebar's points as they run opens the tablet points screen, ordered by the points of the live session. */
    @Test
    public void theTabletPointsAsTheyRunListTheLiveDrivers() {
        Sidebar.pick(runner, SidebarItem.POINTS_AS_THEY_RUN);
        assertTrue(runner.runUntil(() -> current() instanceof TabletPointsAsTheyRunFragment, 10000));
        // no points yet: equal points fall back to the last names
        assertTrue(runner.runUntil(() -> "Brandvik".equals(firstRow(R.id.points_as_they_run_list)), 20000));
    }
}
