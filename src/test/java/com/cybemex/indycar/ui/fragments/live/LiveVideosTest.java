/*
 * Robolectric tests that open the app during a live session, go to the live videos screen through
 * the sidebar and check which stream the visible ExoPlayer player was given. Each test builds a
 * fresh ServedApp in setup with the live cameras feature switched on, and closes it afterwards.
 * The stream helper reduces the player to one URI string, and the tests poll it with runUntil
 * until it matches a URL built from the served media base URL.
 */
package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertTrue;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveVideosTest {
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // Turns the feature's enabled flag from false to true in the served main configuration.
        // This runs in @Before, ahead of each test's own launch.
        served.edit("feeds/MainConfiguration.json", "\"liveCamerasFeature\": {\"enabled\": false", "\"liveCamerasFeature\": {\"enabled\": true");
    }

    @After
    public void stop() {
        served.close();
    }

    /** The stream the shown player was given, or null. */
    private static String stream(AppRunner runner) {
        PlayerView view = runner.activity().findViewById(R.id.player_view);
        // A missing or hidden view gives null, so only the player of the screen on display counts.
        Player player = view == null || !view.isShown() ? null : view.getPlayer();
        // Gives null until a media item is set, so callers can poll this without a null check.
        return player == null || player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * The cameras of the LiveVideo feed: the race broadcast plays in the video screen's player; a driver's camera
     * opens that driver's live screen, which plays the in-car stream and shows the driver's name and car telemetry.
     */
    @Test
    public void cameraListPlaysTheBroadcastAndADriversInCarStream() throws Exception {
        AppRunner runner = LiveRun.openLive(served);
        Sidebar.pick(runner, SidebarItem.LIVE_VIDEOS);

        runner.tap("Race broadcast");
        assertTrue(runner.runUntil(() -> LiveRun.current(runner) instanceof LiveVideoFragment
                && (served.media.baseUrl() + "stream.example/live/world.m3u8").equals(stream(runner)), 10000));

        // Goes back to the camera list first, since the in-car row is on that list and not on the
        // broadcast screen.
        runner.back().tap("In-car: Alden Marrow");
        assertTrue(runner.runUntil(() -> LiveRun.current(runner) instanceof DriverLiveFragment
                && (served.media.baseUrl() + "stream.example/live/car-11.m3u8").equals(stream(runner)), 20000));
        // Polled on its own 20000 ms limit after the stream matches, as a separate wait for the
        // name and telemetry text.
        assertTrue(runner.runUntil(() -> runner.texts().contains("Alden Marrow") && runner.texts().contains("11759"), 20000));
    }

    @Test
    public void theBroadcastDropsItsBufferingMessageOncePlaying() throws Exception {
        AppRunner runner = LiveRun.openLive(served);
        Sidebar.pick(runner, SidebarItem.LIVE_VIDEOS);
        runner.tap("Race broadcast");
        // The && short-circuits: a non-null stream means player_view exists and holds a player, so
        // the cast and isPlaying() on the right side cannot hit null.
        assertTrue(runner.runUntil(() -> stream(runner) != null
                && ((PlayerView) runner.activity().findViewById(R.id.player_view)).getPlayer().isPlaying(), 10000));

        // After playback starts, the buffering text must be gone from the visible texts within
        // 5000 ms.
        assertTrue(runner.runUntil(() -> !runner.texts().contains("Buffering video..."), 5000));
    }
}
