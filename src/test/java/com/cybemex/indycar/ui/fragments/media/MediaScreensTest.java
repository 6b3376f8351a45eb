/*
 * Robolectric tests for the news, video and photo screens, reached from the bottom navigation or
 * the sidebar of a home screen opened as a returning user. Setup starts the served app, sets the
 * launcher status to FINISHED, launches, and waits for HomeActivity to show a fragment. Screens
 * are recognised through current(), which gives the current fragment or null, and through text(),
 * which reads a TextView by id. Each share is checked through lastShare(), which takes the last
 * intent the app started outside itself and unwraps the share intent carried in its EXTRA_INTENT.
 */
package com.cybemex.indycar.ui.fragments.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.activities.PhotoDetailActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();
    private AppRunner runner;

    @Before
    public void openHome() throws Exception {
        served = new ServedApp();
        // Marks the launcher flow as finished before the launch, so the app starts on the home
        // screen.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        // Waits up to 20000 ms, because current() stays null until HomeActivity shows a fragment.
        assertTrue(runner.runUntil(() -> current() != null, 20000));
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void anArticleFromTheNewsPageSharesItsLinkAndOpensTheNextArticle() {
        runner.tap("bottom_navigation_latest");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Vale takes the Port Adley opener"), 10000));

        runner.tap("Vale takes the Port Adley opener");

        // text() returns "" for a missing view, so this check can be polled before the article's
        // layout exists without throwing.
        assertTrue(runner.runUntil(() -> current() instanceof NewsArticleFragment && text(R.id.news_title).equals("Vale takes the Port Adley opener"), 10000));
        // The id is used as it is spelled in the resources.
        assertEquals("Marrow wins a strategy battle at Millbrook", text(R.id.next_article_tittle));

        // Every pass reads the newest outside intent, so the second pass checks the intent from
        // the second button and not the first one again.
        for (String button : new String[] {"comman_share", "ic_share"}) { // the article's and the action bar's
            runner.tap(button);
            Intent share = lastShare();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("https://news.example/n-2001", share.getStringExtra(Intent.EXTRA_TEXT));
        }

        runner.tap("r_nextArticle");
        assertTrue(runner.runUntil(() -> current() instanceof NewsArticleFragment
                && text(R.id.news_title).equals("Marrow wins a strategy battle at Millbrook"), 10000));
    }

    @Test
    public void sidebarNewsOpensTheNewsListNotAnArticleWithoutId() {
        Sidebar.pick(runner, SidebarItem.NEWS);

        // The sidebar entry must land on the news list, shown by NewsFragment plus a headline in
        // the visible texts.
        assertTrue(runner.runUntil(() -> current() instanceof NewsFragment
                && runner.texts().contains("Vale takes the Port Adley opener"), 10000));
    }

    @Test
    public void sidebarVideosOpenAVideoPageWithItsPlayer() {
        Sidebar.pick(runner, SidebarItem.VIDEOS);
        assertTrue(runner.runUntil(() -> runner.texts().contains("Race highlights: Millbrook 250"), 10000));

        runner.tap("Race highlights: Millbrook 250");

        assertTrue(runner.runUntil(() -> current() instanceof VodVideoFragment
                && text(R.id.video_title).equals("Race highlights: Millbrook 250"), 10000));
        // If the child fragment is not found, findFragmentById returns null and the test fails
        // with an exception rather than an assertion.
        assertTrue(current().getChildFragmentManager().findFragmentById(R.id.youtube_video_fragment).isAdded());
    }

    @Test
    public void aVideoPageSharesTheVideoFromItsMenu() {
        Sidebar.pick(runner, SidebarItem.VIDEOS);
        runner.tap("Race highlights: Millbrook 250");
        assertTrue(runner.runUntil(() -> current() instanceof VodVideoFragment, 10000));

        // Picks the options menu item by name instead of tapping a view.
        runner.menu("action_share");
        assertEquals(Intent.ACTION_SEND, lastShare().getAction());
        // lastShare() is called again and reads the same last entry, since nothing was started in
        // between.
        assertEquals("Race highlights: Millbrook 250", lastShare().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sidebarPhotosOpenTheTappedPhotoWhichSharesItsLinkAndOpensThePager() {
        Sidebar.pick(runner, SidebarItem.PHOTOS);
        assertTrue(runner.runUntil(() -> runner.texts().contains("Port Adley Street Race: Alden Marrow"), 10000));

        runner.tap("Port Adley Street Race: Alden Marrow");

        assertTrue(runner.runUntil(() -> runner.activity() instanceof PhotoDetailActivity
                && text(R.id.photo_title).equals("Port Adley Street Race: Alden Marrow"), 10000));
        runner.tap("action_share");
        Intent share = lastShare();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Port Adley Street Race: Alden Marrow", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://share.example/photo?id=p-1-2", share.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping the thumbnail must show the pager and hide the details block in one step.
        runner.tap("photo_thumbnail");
        assertEquals(View.VISIBLE, runner.activity().findViewById(R.id.photo_view_pager).getVisibility());
        assertEquals(View.GONE, runner.activity().findViewById(R.id.photo_details_block).getVisibility());
    }

    /** The share inside the last chooser the app started for another app. */
    private Intent lastShare() {
        // Index size - 1 is the newest entry; on an empty list it throws, which fails the test.
        return runner.outside.get(runner.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String text(int id) {
        TextView view = runner.activity().findViewById(id);
        // A missing view gives "" instead of null, so callers can call equals on the result
        // directly.
        return view == null ? "" : view.getText().toString();
    }

    private Fragment current() {
        // Any activity other than HomeActivity, such as PhotoDetailActivity, gives null here.
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }
}
