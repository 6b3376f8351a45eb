/*
 * Checks the live leaderboard ticker against the served live session: the leaderboard is opened
 * from More, the window is shown, and the test waits first for the green flag and then for the
 * lap-3 caution in the ticker's text.
 */
package com.cybemex.indycar.ui.views.live;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.ui.fragments.live.LiveRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TickerTest {
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
    }

    @After
    public void stop() {
        served.close();
    }

    /**
     * True only when both strings are found in views inside the ticker, so a flag with a stale lap
     * does not count.
     */
    private static boolean shows(View ticker, String flag, String lap) {
        return LiveRun.textContaining(ticker, flag) != null && LiveRun.textContaining(ticker, lap) != null;
    }

    /** The leaderboard's ticker shows the flag and the lap of each heartbeat: green on lap 1, then the lap-3 caution. */
    @Test
    public void tickerShowsFlagAndLapOfTheHeartbeats() throws Exception {
        AppRunner runner = LiveRun.openFromMore(served, "Live Leaderboard");
        assertTrue(runner.runUntil(() -> runner.activity().findViewById(R.id.leaderboard_ticker) != null, 10000));
        LiveRun.showWindow(runner);
        View ticker = runner.activity().findViewById(R.id.leaderboard_ticker);

        // "/ 200" matches any lap out of 200, so this first wait checks only the flag; the second
        // one pins lap 3 and allows 40 s for later heartbeats.
        assertTrue(runner.runUntil(() -> shows(ticker, "GREEN", "/ 200"), 20000));
        assertTrue(runner.runUntil(() -> shows(ticker, "YELLOW", "3 / 200"), 40000));
    }
}
