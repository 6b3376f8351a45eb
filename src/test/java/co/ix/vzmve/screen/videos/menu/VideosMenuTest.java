package co.ix.vzmve.screen.videos.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.stream.Stream;

import co.ix.vzmve.R;
import co.ix.vzmve.screen.MultiViewRun;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: the whole menu gets room below the videos.
@Config(qualifiers = "w411dp-h891dp")
public class VideosMenuTest {
    private MultiViewRun run;

    @Before
    public void serve() throws Exception {
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
    }

    private static void tapCard(AppRunner runner, int index) {
        ViewGroup cards = runner.activity().findViewById(R.id.videos_recycler);
        cards.getChildAt(index).findViewById(R.id.card_video_player).performClick();
        runner.run(300);
    }

    @Test
    public void cameraOptionsDebugLogsAndThePredictionAlertLink() throws Exception {
        // The bootstrap's opening menu also offers the camera options and the debug-log upload, with angles the
        // selector knows (7, 5, 3; 3 while the prediction game is on).
        run.served.edit("multiview/bootstrap.json", "\"type\": \"PREDICTION_GAME\", \"order\": 4}",
                "\"type\": \"PREDICTION_GAME\", \"order\": 4},\n    {\"title\": \"Camera angles\", \"subTitle\": \"Pick your cameras\", \"type\": \"SELECT_ANGLES\", \"order\": 5},\n"
                        + "    {\"title\": \"Send logs\", \"subTitle\": \"Help us fix a problem\", \"type\": \"DEBUG_LOGS\", \"order\": 6}");
        run.served.edit("multiview/bootstrap.json", "\"defaultAngles\": 4,\n    \"availableAngles\": [2, 4]",
                "\"defaultAngles\": 5,\n    \"availableAngles\": [3, 5]");
        // The race program's first alert comes at once and links to a page.
        String link = run.multiView.baseUrl() + "speed-test/alert-page.txt";
        run.served.edit("livelike/widget-messages.json", "\"afterSeconds\": 15,", "\"afterSeconds\": 1,");
        run.served.edit("livelike/widgets.json", "\"title\": \"New questions during the race\"",
                "\"link_url\": \"" + link + "\", \"image_url\": \"" + link + "\", \"title\": \"New questions during the race\"");
        AppRunner runner = run.inVenue(true).open();
        assertTrue(runner.runUntil(() -> runner.texts().contains("Camera angles"), 40000));

        // Camera options: from 5 cameras down to 3.
        runner.tap("Camera angles");
        assertTrue(runner.texts().contains("TRACKSIDE"));
        runner.tap("3");
        assertTrue(runner.texts().contains("Deselect 2 cameras"));
        tapCard(runner, 0);
        tapCard(runner, 1);
        runner.tap("Done");
        assertEquals(2, ((ViewGroup) runner.activity().findViewById(R.id.videos_recycler)).getChildCount());
        assertFalse(runner.activity().findViewById(R.id.camera_angles_selector).isShown());

        // Debug logs: the streaming SDK's logs are uploaded.
        runner.tap("Send logs");
        assertTrue(runner.runUntil(() -> {
            try (Stream<java.nio.file.Path> files = Files.list(run.multiView.debugLogsDir())) {
                return files.count() == 1;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }, 10000));

        // With the prediction game on, the alert's image opens its link outside the app.
        runner.tap("Prediction Game");
        assertTrue(runner.runUntil(() -> runner.texts().contains(
                "A new prediction pops up every few minutes. Answer before the timer runs out."), 10000));
        runner.tap("game_prediction_alert_image");
        Intent opened = runner.outside.get(runner.outside.size() - 1);
        assertEquals(link, opened.getDataString());
    }
}
