/*
 * Drives the podcast list reached from the sidebar, with real text measurement, against served
 * feeds and a media server. Setup points episode 2's audio at a file the server lacks, launches to
 * home, opens Podcasts and waits for three episodes. The tests cover the layout under the player
 * bar, a download that is saved, played through the service and deleted, a failed download's error
 * dialog, and a tap on a whole row. Rows are found by episode id in the wrapped adapter, and list
 * positions add the header row count to reach the view.
 */
package com.jalnenix.mobile.vzw.indycar.ui.podcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.model.PodcastInfo;
import com.cybemex.indycar.model.enums.PodcastStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubs.servers.MediaServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone; the default phone (320x470dp)
public class PodcastListTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();
    private AppRunner runner;

    @Before
    public void openPodcasts() throws Exception {
        served = new ServedApp();
        // Edited before launch so the app reads the feed with the broken URL from the start.
        served.edit("feeds/PodcastsFeed_1.json", "pit-wall-talk/2.mp3", "pit-wall-talk/2.missing");
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        Sidebar.pick(runner, SidebarItem.PODCASTS);
        // Three episodes in the wrapped adapter, the header row not counted; the extra 200 ms lets
        // the rows lay out.
        assertTrue(runner.runUntil(() -> list() != null && list().getAdapter() != null && adapter().getCount() == 3, 10000));
        runner.run(200);
    }

    /** The player is a compact bar: below it the list shows the first episode's row whole in the window. */
    @Test
    public void theFirstEpisodeRowShowsWholeBelowThePlayer() {
        assertTrue(runner.runUntil(() -> {
            // The first child after the header rows, which is the first episode while the list is
            // at its top.
            View row = list().getChildAt(list().getHeaderViewsCount());
            Rect shown = new Rect();
            // A row clipped by the player bar or the window edge has a visible rect shorter than
            // its own height.
            return row != null && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight();
        }, 5000));
        assertTrue(runner.texts().contains("Episode 1: Opener review"));
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void anEpisodeDownloadsPlaysFromItsFileAndIsDeleted() throws Exception {
        // Rows are looked up by episode id so no feed order is assumed.
        int row = rowOf("pc-1-1");
        tapAction(row);

        // The row is looked up again on each poll, since the adapter can be rebuilt while the
        // download runs.
        assertTrue(runner.runUntil(() -> episode(rowOf("pc-1-1")).getPodcastStatus() == PodcastStatus.DOWNLOADED, 10000));
        File file = new File(episode(rowOf("pc-1-1")).getFilePath());
        assertEquals(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), file.getParentFile());
        // The saved file must hold exactly the silence bytes the media server sends.
        assertArrayEquals(MediaServer.silence(), Files.readAllBytes(file.toPath()));

        tapAction(rowOf("pc-1-1"));
        // The second tap on the downloaded episode should start the media service with SET_MEDIA;
        // peek reads the intent without consuming it.
        Intent play = shadowOf(runner.app()).peekNextStartedService();
        assertEquals(MediaPlayerService.PlayerAction.SET_MEDIA.toString(), play.getAction());
        runner.run(500);

        assertTrue(runner.activity().findViewById(R.id.action_podcast_edit).isShown()); // in the shown home toolbar, Delete All in its overflow
        // Delete is then confirmed with the dialog's positive button.
        shadowOf(runner.activity()).clickMenuItem(R.id.action_podcast_delete);
        runner.run(300);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(runner.runUntil(() -> !file.exists(), 10000)); // deleted on a background thread
        // Reopening the list rereads the episodes from their files.
        Sidebar.pick(runner, SidebarItem.PODCASTS); // a download whose file is gone is dropped
        assertTrue(runner.runUntil(() -> adapter().getCount() == 3 && episode(rowOf("pc-1-1")).getPodcastStatus() == PodcastStatus.ONLINE, 10000));
    }

    @Test
    public void aFailedDownloadShowsTheErrorMessage() {
        tapAction(rowOf("pc-1-2")); // its file is not on the server

        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        // The expected text comes from the served UI messages configuration, not from a literal.
        String message = Config.UiMessagesConfiguration.getUiMessageByTag(context, UiMessageInfo.ERROR_UNDEFINED).toString();
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        Sidebar.pick(runner, SidebarItem.PODCASTS); // the list opens again with the failed download left out
        // Reopening the list again must still show pc-1-2, back online.
        assertTrue(runner.runUntil(() -> adapter().getCount() == 3 && episode(rowOf("pc-1-2")).getPodcastStatus() == PodcastStatus.ONLINE, 10000));
    }

    @Test
    public void aTapOnARowDownloadsThatRowsEpisode() {
        // The podcast's name comes from the list's header view, not from an episode row.
        assertEquals("Pit Wall Talk", ((TextView) list().findViewById(R.id.header_name)).getText().toString()); // the header row names the podcast
        list().setSelection(rowOf("pc-1-3") + list().getHeaderViewsCount()); // scrolled into view
        runner.run(200).tap("Episode 3: Red Mesa and the title race"); // the last row; the list counts its header row

        assertTrue(runner.runUntil(() -> episode(rowOf("pc-1-3")).getPodcastStatus() == PodcastStatus.DOWNLOADED, 10000));
    }

    /**
     * Looked up again on every call, since reopening Podcasts can replace the list view.
     */
    private ListView list() {
        return runner.activity().findViewById(R.id.podcast_list);
    }

    private PodcastInfo episode(int row) {
        return (PodcastInfo) adapter().getItem(row);
    }

    private android.widget.ListAdapter adapter() {
        // The list wraps its adapter in a HeaderViewListAdapter because of the header row; the
        // wrapped adapter's positions start at the first episode.
        return ((android.widget.HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
    }

    /**
     * Linear scan by id; throws with the id when no row has it, so a missing episode fails loudly.
     */
    private int rowOf(String id) {
        for (int i = 0; i < adapter().getCount(); i++) {
            if (id.equals(episode(i).getId())) {
                return i;
            }
        }
        throw new IllegalStateException("no row " + id);
    }

    private void tapAction(int row) {
        ListView list = list();
        list.setSelection(row + list.getHeaderViewsCount()); // scrolled into view
        runner.run(200);
        // Child index is list position minus first visible position: row 2 with one header is
        // position 3, and if the list shows from position 3 that is child 0.
        View icon = list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.podcast_icon);
        assertTrue(icon.isShown() && icon.getHeight() > 0); // the download or play icon a user taps, inside the row's action
        View action = icon;
        // The click goes to the first view, from the icon upward, that has a click listener.
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        action.performClick();
    }
}
