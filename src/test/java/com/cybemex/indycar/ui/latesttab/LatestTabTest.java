/*
 * Exercises the Latest tab of the home screen under Robolectric, against a served copy of the
 * app's feeds. Setup marks the launcher as finished, launches, waits for the home screen, taps the
 * Latest bottom-navigation item and waits for LatestTabFragment. Each test then switches a page or
 * the series toggle and waits for headline text from the served feeds. current() lets every wait
 * ask which fragment the home activity shows, and teardown closes the served app.
 */
package com.cybemex.indycar.ui.latesttab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LatestTabTest {
    private ServedApp served;
    /**
     * The Robolectric application context, shared by the launcher preference, the series
     * preference check and view lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppRunner runner;

    @Before
    public void openLatestTab() throws Exception {
        served = new ServedApp();
        // Written before launch so the launch reads a finished launcher state, which the wait that
        // follows needs in order to reach a home fragment.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        // current() stays null until the top activity is a HomeActivity with a current fragment,
        // so this allows up to 20 s for launch.
        assertTrue(runner.runUntil(() -> current() != null, 20000));
        runner.tap("bottom_navigation_latest");
        assertTrue(runner.runUntil(() -> current() instanceof LatestTabFragment, 5000));
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void newsPageShowsTheSeriesNewsAndTheToggleReloadsItForTheOtherSeries() {
        assertTrue(runner.runUntil(() -> runner.texts().contains("Vale takes the Port Adley opener"), 10000));

        // Switches the series toggle to its other position, which should reload the news page for
        // that series.
        runner.tab("indySelector=2");

        // The toggle stores its choice under the selectedIndyCarSeries key; this check runs right
        // after the switch, before the reload is awaited.
        assertEquals(56, SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(context, "selectedIndyCarSeries"));
        assertTrue(runner.runUntil(() -> runner.texts().contains("Pellweather wins the development series opener"), 10000));
        // The first series' headline must be gone, so the news list was replaced rather than added
        // to.
        assertFalse(runner.texts().contains("Vale takes the Port Adley opener"));
    }

    @Test
    public void eachMediaPageLoadsAndThePodcastPageHidesTheSeriesToggle() {
        runner.tab("mediaTabLayout=2");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Race highlights: Port Adley Street Race"), 10000));
        runner.tab("mediaTabLayout=3");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Millbrook 250"), 10000));
        runner.tab("mediaTabLayout=4");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Episode 1: Opener review"), 10000));
        // Still on the podcast page, so the hidden toggle belongs to that page and not to a page
        // that failed to open.
        assertEquals(View.GONE, runner.activity().findViewById(R.id.indySelector).getVisibility());
    }

    /** With no podcast categories served, the podcast page opens empty. */
    @Test
    public void thePodcastPageOpensWithNoCategories() throws Exception {
        String feed = Files.readString(served.data.resolve("feeds/PodcastsProvidersFeed.json"));
        // Keeps the text outside the outermost brackets, e.g. {"c":[{..},{..}]} becomes {"c":[]},
        // so the feed still parses but lists no categories.
        served.edit("feeds/PodcastsProvidersFeed.json", feed.substring(feed.indexOf('[') + 1, feed.lastIndexOf(']')), "");
        runner.tab("mediaTabLayout=4");
        // A fixed run, since an empty page gives no text to wait for.
        runner.run(3000);

        // The tab is still on top, so the empty feed neither crashed the page nor navigated away.
        assertTrue(current() instanceof LatestTabFragment);
        assertEquals(View.GONE, runner.activity().findViewById(R.id.indySelector).getVisibility());
        assertFalse(runner.texts().contains("Episode 1: Opener review"));
    }

    @Test
    public void aGalleryOpensInCategoryModeAndAPhotoOpensThePager() {
        runner.tab("mediaTabLayout=3");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Port Adley Street Race"), 10000));

        runner.tap("Port Adley Street Race");

        // Both the gallery fragment and its "4 images" count must show, since the fragment can
        // appear before the photos load.
        assertTrue(runner.runUntil(() -> current() instanceof MyFavoritesPhotosFragment
                && runner.texts().contains("4 images"), 10000));
        assertTrue(runner.texts().contains("Port Adley Street Race"));
        // The gallery is titled by its category, not by the favorites title that this fragment can
        // also show.
        assertFalse(runner.texts().contains("My Favorites"));

        runner.tap("imgSource");
        assertTrue(runner.runUntil(() -> current() instanceof FullPagerPhotoFragment, 5000));
    }

    /**
     * Null while any other activity is on top, so the waits simply keep polling during launch.
     */
    private Fragment current() {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }
}
