/*
 * Checks that the fullscreen video player keeps its video when it is recreated. The app is first
 * launched to home. The player is then built on its own from an intent carrying a media item,
 * recreated as a rotation would, and its video view must still hold an item with the same id.
 */
package com.cybemex.indycar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoFullscreenActivityTest {
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(RuntimeEnvironment.getApplication(), AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    /** The fullscreen player, recreated as a rotation does, plays the video its intent still carries. */
    @Test
    public void theVideoOutlivesARotation() {
        AppRunner runner = new AppRunner().launch(null);
        // The player is built only after home has opened.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity, 20000));
        MediaFeedModel.MediaItem item = new MediaFeedModel.MediaItem();
        item.id = "7";
        item.title = "Qualifying recap";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullscreenActivity.class)
                .putExtra(VideoFullscreenActivity.VIDEO_ITEM, item);
        // setup() drives the player through create, start and resume. recreate() then destroys it
        // and rebuilds it from the same intent.
        ActivityController<VideoFullscreenActivity> player = Robolectric.buildActivity(VideoFullscreenActivity.class, intent).setup();
        player.recreate();

        // Only the id is compared; "7" is the id the intent's item carried.
        assertEquals("7", player.get().getVideoView().getMediaItem().id);
    }
}
