package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a tall phone: the leaderboard header and rows stack their columns, so the list needs the height
@Config(qualifiers = "w360dp-h1400dp")
public class LiveAudioTest {
    private ServedApp served;
    private final List<String> states = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        served.edit("feeds/MainConfiguration.json", "\"channelsTeamCommentaries\": {\"enabled\": false", "\"channelsTeamCommentaries\": {\"enabled\": true");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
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

    /** Whether the activity's audio player shows the stream's title. */
    private static boolean playing(AppRunner runner, String title) {
        View player = runner.activity().findViewById(R.id.activity_audio_player_fragment);
        return player != null && LiveRun.textContaining(player, title) != null;
    }

    /** Taps the audio control of the row (of the given list) that shows the name. */
    private static void tapAudio(AppRunner runner, int listId, String name) {
        RecyclerView list = ((PhoneLeaderboardFragment) LiveRun.current(runner)).requireView().findViewById(listId);
        LiveRun.row(runner, list, name).findViewById(R.id.leaderboard_column_audio).performClick();
        runner.run(500);
    }

    /**
     * In the leaderboard's audio and video mode, the scanner of the LiveAudio feed (stream list) and a driver's team
     * radio (the driver's row) play through the media player service.
     */
    @Test
    public void leaderboardAudioControlsPlayTheScannerAndADriversRadio() throws Exception {
        AppRunner runner = LiveRun.openFromMore(served, "Live Audio & Video");
        assertTrue(runner.runUntil(() -> LiveRun.current(runner) instanceof PhoneLeaderboardFragment, 10000));
        runner.tap("Hide Track");

        tapAudio(runner, R.id.audioStreamRecyclerview, "Scan all drivers");
        assertTrue(runner.runUntil(() -> states.contains(MediaPlayerService.AudioState.Preparing.name())
                && playing(runner, "Scan all drivers"), 10000));

        tapAudio(runner, R.id.leaderboard_list, "Marrow");
        assertTrue(runner.runUntil(() -> playing(runner, "Alden Marrow team radio"), 10000));
    }

    /** The live audio screen lists the favourite driver's team radio first, and once. */
    @Test
    public void theLiveAudioListLeadsWithTheFavoriteDriversRadioOnce() throws Exception {
        // The settings store outlives a test in this JVM: the favourite is cleared again at the end.
        UserSettings.FavoriteDriver.setGenericValue(RuntimeEnvironment.getApplication(), 11);
        try {
            AppRunner runner = LiveRun.openLive(served);
            Sidebar.pick(runner, SidebarItem.LIVE_AUDIO);
            assertTrue(runner.runUntil(() -> runner.texts().contains("Bruno Castellane team radio"), 10000));

            List<String> texts = runner.texts();
            assertEquals(1, texts.stream().filter("Alden Marrow team radio"::equals).count());
            assertTrue(texts.indexOf("Alden Marrow team radio") < texts.indexOf("Series Radio Network"));
        } finally {
            UserSettings.FavoriteDriver.setGenericValue(RuntimeEnvironment.getApplication(), null);
        }
    }

    /** A favourite set while the list shows heads the list under the favourite's header (LiveAudioAdapter). */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aFavoriteSetWhileTheListShowsGetsTheFavoriteHeader() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try {
            AppRunner runner = LiveRun.openLive(served);
            Sidebar.pick(runner, SidebarItem.LIVE_AUDIO);
            assertTrue(runner.runUntil(() -> runner.texts().contains("Bruno Castellane team radio"), 10000));
            UserSettings.FavoriteDriver.setGenericValue(app, 11);
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("favorite_driver"));
            runner.run(500);

            RecyclerView list = runner.activity().findViewById(R.id.live_audio_list);
            StickyRecyclerHeadersAdapter headers = (StickyRecyclerHeadersAdapter) list.getAdapter();
            RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(list);
            headers.onBindHeaderViewHolder(header, 0);
            assertEquals(app.getString(R.string.favorite), ((TextView) header.itemView).getText().toString());
        } finally {
            UserSettings.FavoriteDriver.setGenericValue(app, null);
        }
    }
}
