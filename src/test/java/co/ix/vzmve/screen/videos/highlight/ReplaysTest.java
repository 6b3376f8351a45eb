/*
 * Opens the in-venue screen with the default zone set to a half-hour offset. It then plays the
 * newest highlight, checks the replay's length, pauses it and returns to live. The default zone is
 * saved when the test object is built and restored after each test, so other tests keep the
 * machine's zone.
 */
package co.ix.vzmve.screen.videos.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import co.ix.vzmve.R;
import co.ix.vzmve.screen.MultiViewRun;

@RunWith(RobolectricTestRunner.class)
public class ReplaysTest {
    private MultiViewRun run;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void serve() throws Exception {
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
        TimeZone.setDefault(zone);
    }

    @Test
    public void aHighlightReplaysUntilBackToLive() {
        // A phone set to India's time (UTC+5:30).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        AppRunner runner = run.inVenue(true).open();
        // The race's highlights so far, newest first.
        assertTrue(runner.runUntil(() -> runner.texts().contains("Restart"), 30000));
        // texts() lists in layout order, so a lower index means shown higher up: Restart is newer
        // than Marrow pits.
        assertTrue(runner.texts().indexOf("Restart") < runner.texts().indexOf("Marrow pits"));

        runner.tap("Restart");
        String backToLive = runner.activity().getString(R.string.button_back_to_live_label);
        assertTrue(runner.runUntil(() -> runner.texts().contains(backToLive), 10000));
        // The replay's length, under a minute, reads the same in every time zone.
        TextView end = runner.activity().findViewById(R.id.playback_end_time);
        // For a length under a minute the minutes must read 00; adding the +5:30 offset to the
        // length would change them.
        assertTrue(runner.runUntil(() -> end.getText().toString().matches("00:\\d\\d"), 5000));

        // Pause the replay.
        runner.activity().findViewById(R.id.playback_control_play_pause).performClick();
        runner.run(300);
        assertEquals(R.drawable.ic_player_play, shadowOf(((ImageView) runner.activity()
                .findViewById(R.id.playback_control_play_pause)).getDrawable()).getCreatedFromResId());

        runner.tap(backToLive);
        // Both parts are needed, because the button going away does not by itself show that the
        // highlight list is back.
        assertTrue(runner.runUntil(() -> !runner.texts().contains(backToLive) && runner.texts().contains("Restart"), 15000));
    }
}
