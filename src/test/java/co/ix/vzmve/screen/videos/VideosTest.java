/*
 * Drives the in-venue videos screen from start to finish. The token request is refused at first
 * and succeeds on retry. The test then checks the hero and thumbnail cameras, the quality label of
 * each stream, swapping a thumbnail into the hero, mute, full screen, and the orientation requests
 * that a shadow accelerometer drives.
 */
package co.ix.vzmve.screen.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import co.ix.vzmve.R;
import co.ix.vzmve.screen.MultiViewRun;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private MultiViewRun run;

    @Before
    public void serve() throws Exception {
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
    }

    /**
     * Reads a TextView's text by id from the whole activity. findViewById returns the first match,
     * so for a card label this is the first card's. The view must exist and must be a TextView.
     */
    private static String text(AppRunner runner, int id) {
        return ((TextView) runner.activity().findViewById(id)).getText().toString();
    }

    /**
     * Collects the debug quality label of each child the recycler currently holds, in child order.
     * A one-entry list means the strip holds exactly one card.
     */
    private static java.util.List<String> cardLabels(AppRunner runner) {
        java.util.List<String> labels = new java.util.ArrayList<>();
        ViewGroup cards = runner.activity().findViewById(R.id.videos_recycler);
        for (int i = 0; i < cards.getChildCount(); i++) {
            labels.add(((TextView) cards.getChildAt(i).findViewById(R.id.card_video_quality_debug_label)).getText().toString());
        }
        return labels;
    }

    @Test
    public void heroAndThumbnailsPlayTheEventsCamerasAfterARetry() throws Exception {
        // The token endpoint refuses the SDK's platform at first: the screen offers a retry.
        run.served.edit("multiview/bootstrap.json", "\"@platforms\": [\"verizon\"]", "\"@platforms\": [\"none\"]");
        // commit writes synchronously, so the flag is stored before the screen opens.
        run.sdkPrefs.edit().putBoolean("IS_QUALITY_LABEL_ENABLED", true).commit();
        // A phone with an accelerometer and auto-rotate on.
        SensorManager sensors = (SensorManager) run.app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The value 1 turns auto-rotate on in the system settings.
        Settings.System.putInt(run.app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        AppRunner runner = run.inVenue(true).open();
        // Taken from resources so the check follows the string resource, not its wording.
        String retrying = runner.activity().getString(R.string.retrying_phenix_token);
        assertTrue(runner.runUntil(() -> runner.texts().contains(retrying), 20000));
        // Put back before the tap so that the retried request succeeds.
        run.served.edit("multiview/bootstrap.json", "\"@platforms\": [\"none\"]", "\"@platforms\": [\"verizon\"]");
        runner.tap("retry_button");

        // Hero: the broadcast; thumbnails: the next cameras of the in-venue set, up to the bootstrap's 4 angles.
        assertTrue(runner.runUntil(() -> runner.texts().contains("PIT LANE"), 20000));
        assertEquals("LIVE", text(runner, R.id.hero_video_camera_label));
        assertTrue(runner.texts().containsAll(java.util.List.of("ONBOARD", "PIT LANE")));
        assertFalse(runner.texts().contains("TRACKSIDE"));
        // Quality labels: the size each stream gets within its bandwidth (hero 4 Mbps, thumbnails 600 kbps).
        assertTrue(runner.runUntil(() -> text(runner, R.id.videos_quality_debug_label).equals("1280x720"), 10000));
        // This resolves to the first card's label: the thumbnail's bandwidth gives 640x360,
        // against the hero's 1280x720.
        assertEquals("640x360", text(runner, R.id.card_video_quality_debug_label));
        // Race header from the event state.
        assertTrue(runner.runUntil(() -> runner.texts().contains("Lakeview 300"), 15000));

        // A thumbnail becomes the hero.
        runner.tap("card_video_player");
        assertEquals("ONBOARD", text(runner, R.id.hero_video_camera_label));
        assertTrue(runner.texts().contains("LIVE"));

        // Mute.
        runner.activity().findViewById(R.id.playback_control_mute_unmute_audio).performClick();
        runner.run(300);
        // getCreatedFromResId names the resource the icon was loaded from, so this checks which
        // icon shows.
        assertEquals(R.drawable.ic_player_volume_mute, shadowOf(((ImageView) runner.activity()
                .findViewById(R.id.playback_control_mute_unmute_audio)).getDrawable()).getCreatedFromResId());

        // Full screen: the screen asks for landscape; once turned, the bottom section goes.
        runner.activity().findViewById(R.id.playback_control_full_screen).performClick();
        runner.run(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, runner.activity().getRequestedOrientation());
        // Robolectric does not turn the screen by itself, so the landscape qualifier is set and
        // the change is delivered by hand.
        RuntimeEnvironment.setQualifiers("+land");
        runner.activity().onConfigurationChanged(new Configuration(runner.activity().getResources().getConfiguration()));
        runner.run(1000);
        assertFalse(runner.activity().findViewById(R.id.videos_bottom_section).isShown());
        // The strip's camera plays full screen, with the full-screen bandwidth (6 Mbps).
        assertTrue(runner.runUntil(() -> cardLabels(runner).equals(java.util.List.of("1920x1080")), 10000));

        // Turned on its side, then back upright leaning a little to the left (350 degrees): portrait again.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 0f, 0f}).build());
        runner.run(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, runner.activity().getRequestedOrientation());
        // The magnitude is about 9.8 (1.7² + 9.65² ≈ 96), tilted atan(1.7/9.65) ≈ 10 degrees from
        // upright, which the comment above counts as 350.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1.7f, 9.65f, 0f}).build());
        runner.run(300);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, runner.activity().getRequestedOrientation());
    }
}
