/*
 * Plays the Radio Network entry from More end to end through the media player service. Setup
 * launches to the home screen and registers a local broadcast receiver that appends every player
 * state update to states in arrival order. The test checks the Preparing state, the audio player
 * fragment and view, the station text and the latest notification, then stops playback through the
 * home activity and checks the state, fragment and notification are all cleared.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.jalnenix.mobile.vzw.indycar.ui.audio.LiveAudioPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Keeps every state seen during the test; the last entry is the most recent update.
     */
    private final List<String> states = new ArrayList<>();
    private AppRunner runner;

    @Before
    public void openHome() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> home() != null && home().getCurrentFragment() != null, 20000));
        // Registered only once home is up, so states recorded before that are missed; each update
        // appends its BUNDLE_STATE extra.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getStringExtra("BUNDLE_STATE"));
            }
        }, new IntentFilter(MediaPlayerService.PlayerAction.STATE_UPDATE.toString()));
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void radioFromMorePlaysThroughTheServiceWithPlayerAndNotificationAndStops() {
        runner.tap("bottom_navigation_more");
        runner.tap("Radio Network");

        // Waits for Preparing rather than a later state, so the test does not depend on the stream
        // actually playing.
        assertTrue(runner.runUntil(() -> states.contains(MediaPlayerService.AudioState.Preparing.name()), 10000));
        assertTrue(home().getSupportFragmentManager().findFragmentById(R.id.activity_audio_player_fragment) instanceof LiveAudioPlayer);
        assertEquals(View.VISIBLE, home().findViewById(R.id.activity_audio_player_fragment).getVisibility());
        assertTrue(runner.texts().contains("Series Radio Network"));
        Notification notification = notification();
        assertNotNull(notification);
        // The notification's text must carry the station name shown in the player.
        assertEquals("Series Radio Network", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        home().stopAudioPlayer();
        // Gives the stop time to broadcast its state and remove the fragment and notification
        // before the checks.
        runner.run(500);

        // Checks the latest update, since earlier ones include Preparing and whatever followed it.
        assertEquals(MediaPlayerService.AudioState.Stopped.name(), states.get(states.size() - 1));
        assertNull(home().getSupportFragmentManager().findFragmentById(R.id.activity_audio_player_fragment));
        assertNull(notification());
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Takes the most recently posted notification, or null when none is posted, which the
        // final check relies on.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private HomeActivity home() {
        // Null while another activity is on top, so the setup wait keeps polling.
        return runner.activity() instanceof HomeActivity ? (HomeActivity) runner.activity() : null;
    }
}
