package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.adapters.LeaderboardAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LiveLeaderboardTest {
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

    /** Opens the app while a race is live (the main configuration says so) and taps the More menu's leaderboard row. */
    private AppRunner openLeaderboard() throws Exception {
        return openFromMore("Live Leaderboard");
    }

    private AppRunner openFromMore(String row) throws Exception {
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_more").tap(row);
        return runner;
    }

    /** Index of the first visible text containing the name, or -1. */
    private static int rowOf(AppRunner runner, String name) {
        java.util.List<String> texts = runner.texts();
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The live-data service fetches the API configuration, opens the websocket and subscribes; the
     * leaderboard shows the grid order of the first message, then the order of a later lap
     * (Rastov passes Feltmann for third on lap 3) as the messages arrive.
     */
    @Test
    public void leaderboardRowsFollowTheLiveSession() throws Exception {
        AppRunner runner = openLeaderboard();

        assertTrue(runner.runUntil(() -> rowOf(runner, "Feltmann") >= 0, 20000));
        assertTrue(rowOf(runner, "Vale") < rowOf(runner, "Feltmann"));
        // the screen shows the first three rows: third place goes from Feltmann to Rastov
        assertTrue(runner.runUntil(() -> rowOf(runner, "Rastov") >= 0 && rowOf(runner, "Feltmann") < 0, 60000));
    }

    /**
     * Points as they run (the More menu's row) opens the leaderboard in its points mode over the live session: the
     * rows go by points (none yet, so by name) and carry their champion ranks.
     */
    @Test
    public void pointsAsTheyRunListsTheLiveDrivers() throws Exception {
        AppRunner runner = openFromMore("Points as they Run");

        assertTrue(runner.runUntil(() -> rowOf(runner, "Vale") >= 0, 20000));
        assertTrue(runner.texts().contains("Points as they Run"));
        assertTrue(rowOf(runner, "Champ") >= 0);
        RecyclerView list = ((HomeActivity) runner.activity()).getCurrentFragment().requireView()
                .findViewById(R.id.leaderboard_list);
        LeaderboardAdapter rows = (LeaderboardAdapter) list.getAdapter();
        assertTrue(runner.runUntil(() -> rows.getItemCount() > 0 && "1".equals(rows.getItem(0).getLeaderboardItemPosition()), 10000));
        assertEquals("Brandvik", rows.getItem(0).getResult().lastName);
    }

    /**
     * On a phone's screen (320x470dp) the points list under the track map shows at least one whole row: the bars
     * above it (ticker, toolbar, column titles, audio) are rows, not stacks of their views. Text is measured as on a
     * device (native graphics, as Start draws).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pointsAsTheyRunShowsARowUnderTheTrack() throws Exception {
        AppRunner runner = openFromMore("Points as they Run");
        View screen = ((HomeActivity) runner.activity()).getCurrentFragment().requireView();
        View map = screen.findViewById(R.id.leaderboard_map);
        RecyclerView list = screen.findViewById(R.id.leaderboard_list);
        assertTrue(runner.runUntil(() -> {
            int[] mapAt = new int[2], listAt = new int[2];
            map.getLocationInWindow(mapAt);
            list.getLocationInWindow(listAt);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (map.isShown() && listAt[1] >= mapAt[1] + map.getHeight() && row.getHeight() > 0 && row.getBottom() <= list.getHeight()) {
                    return true;
                }
            }
            return false;
        }, 20000));
    }
}
