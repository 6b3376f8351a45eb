package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertTrue;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a tall phone: the leaderboard header and rows stack their columns, so the list needs the height
@Config(qualifiers = "w360dp-h1400dp")
public class DriverLiveTest {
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
     * A leaderboard row opens the driver's live screen: the telemetry tab shows the car's served engine speed, the
     * overview tab the driver from the driver feed, and the title's sheet switches to another driver.
     */
    @Test
    public void leaderboardRowOpensTheDriverWithTelemetryOverviewAndSwitchSheet() throws Exception {
        AppRunner runner = LiveRun.openFromMore(served, "Live Leaderboard");
        assertTrue(runner.runUntil(() -> LiveRun.current(runner) instanceof PhoneLeaderboardFragment, 10000));
        runner.tap("Hide Track");
        LiveRun.tapRow(runner, ((PhoneLeaderboardFragment) LiveRun.current(runner)).requireView().findViewById(R.id.leaderboard_list), "Vale");
        assertTrue(runner.runUntil(() -> LiveRun.current(runner) instanceof DriverLiveFragment, 10000));
        DriverLiveFragment live = (DriverLiveFragment) LiveRun.current(runner);

        assertTrue(runner.runUntil(() -> runner.texts().contains("11786"), 20000));
        runner.tap("overviewTxt");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Northgate Motorsport"), 10000));

        runner.tap("driver_live_title_driver_name");
        LiveRun.tapRow(runner, live.getBottomSheetFragment().requireView().findViewById(R.id.leaderboard_list), "Marrow");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Harbor Line Racing") && runner.texts().contains("Alden Marrow"), 10000));
    }
}
