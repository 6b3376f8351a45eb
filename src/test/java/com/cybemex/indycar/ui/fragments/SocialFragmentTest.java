/*
 * Robolectric tests of the social screen, opened from the sidebar against a fresh served app in
 * each test. One test checks that posts from the served feed load with a relative age label, and
 * the other that an unknown feed path leaves the retry button showing. serve starts the server and
 * marks the launcher finished before any screen opens, and stop closes the server.
 */
package com.cybemex.indycar.ui.fragments;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.cybemex.indycar.ui.fragments.settings.SettingsFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialFragmentTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    private AppRunner openSocial() {
        return SettingsFragmentTest.openFromSidebar(SidebarItem.SOCIAL, SocialFragment.class);
    }

    @Test
    public void socialFeedShowsTheCuratorPosts() throws Exception {
        AppRunner runner = openSocial();

        // The post text can arrive after the screen opens, so the check polls for up to 10000 ms
        // rather than reading once.
        assertTrue(runner.runUntil(() -> runner.texts().stream().anyMatch(t -> t.contains("Green flag at Lakeview in 30 minutes")), 10000));
        // each post's age reads as time passed since it was posted
        assertTrue(runner.texts().stream().anyMatch(t -> t.matches("@SERIESRACING \\d+ DAYS AGO")));
        // No text may take the handle-then-dash form; the age must read as time passed, as checked
        // above.
        assertTrue(runner.texts().stream().noneMatch(t -> t.matches("@\\w+ -.*")));
    }

    @Test
    public void unknownFeedShowsTheRetryButton() throws Exception {
        // Rewrites the posts path in the served configuration before launch, so the app asks for a
        // feed path the server does not know.
        served.edit("feeds/GeneralConfiguration.json", "v1/feeds/series/posts", "v1/feeds/nosuchfeed/posts");
        AppRunner runner = openSocial();

        // Polling waits for the retry button, which shows once the load has failed.
        assertTrue(runner.runUntil(() -> runner.activity().findViewById(R.id.loadingRefreshButton).isShown(), 10000));
        // nothing loaded: the empty list and its no-posts message stay hidden
        assertTrue(!runner.activity().findViewById(R.id.social_no_tweets_message).isShown());
    }
}
