/*
 * Opens the drivers-and-teams list from More and checks the driver and team detail pages. Rows
 * must open those pages, their tabs must exist and switch, and a videos tab with nothing to show
 * must end its loading. Under native graphics, key views must also fit whole in the window.
 * Helpers walk the shown view tree to find views, tap tabs through their parent view, and look
 * among the current page's child fragments. The shared database tables are cleared before each
 * test.
 */
package com.cybemex.indycar.biography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.driversandteams.DriverDetailsStatsFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.FavoritesFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase;
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

/** A driver's and a team's details pages, opened from the drivers and teams tabs, with their tabs. */
@RunWith(RobolectricTestRunner.class)
public class BiographyTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // The database is a process-wide singleton that outlives a test's application.
        Thread clear = new Thread(() -> IndyCarRoomDatabase.Companion.getInstance(context).clearAllTables());
        clear.start();
        // Joining makes setup wait, so every test starts with empty tables.
        clear.join();
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void driverRowOpensTheBioWithItsStatsNewsAndVideosTabs() {
        AppRunner runner = driversAndTeams();
        // List rows show first and last name on two lines, while the bio header joins them with a
        // space; both spellings appear in these waits.
        runner.tap("Alden\nMarrow");
        assertTrue(runner.runUntil(() -> current(runner) instanceof DriverBioDetailsFragment
                && runner.texts().contains("Alden Marrow"), 10000));
        // The tab labels are checked only after the bio page shows the driver's name.
        assertTrue(runner.texts().containsAll(List.of("Bio", "Stats", "News", "Videos")));

        tab(runner, "Stats");
        // Stats is a child fragment of the bio page, so it is looked for among the page's children
        // rather than as the current fragment.
        assertTrue(runner.runUntil(() -> shownChild(current(runner), DriverDetailsStatsFragment.class), 10000));
        tab(runner, "News");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Marrow wins a strategy battle at Millbrook"), 10000));
    }

    /** A driver with no videos served: the videos tab stops loading and says so. */
    @Test
    public void videosTabOfADriverWithoutVideosStopsLoading() {
        AppRunner runner = driversAndTeams();
        runner.tap("Bruno\nCastellane");
        assertTrue(runner.runUntil(() -> current(runner) instanceof DriverBioDetailsFragment
                && runner.texts().contains("Bruno Castellane"), 10000));
        tab(runner, "Videos");
        // The toast signals that the videos load has finished without results.
        assertTrue(runner.runUntil(() -> "Unable to load videos".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Each videos child found must have hidden its shimmer placeholder, meaning its loading
        // state has ended.
        for (Fragment child : ((Fragment) current(runner)).getChildFragmentManager().getFragments()) {
            if (child instanceof DriverVideosFragment) {
                assertEquals(View.GONE, child.requireView().findViewById(R.id.shimmerLayout_videos).getVisibility());
            }
        }
    }

    /** On the default phone the header leaves the pager room: the stats page's race wins show whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onTheDefaultPhoneTheDriversStatsShowInTheWindow() {
        // Native graphics mode gives views real measured sizes, which shownWhole depends on.
        AppRunner runner = driversAndTeams();
        runner.tap("Alden\nMarrow");
        assertTrue(runner.runUntil(() -> current(runner) instanceof DriverBioDetailsFragment && runner.texts().contains("Stats"), 10000));
        tab(runner, "Stats");
        // The race-wins value must lie entirely inside the window, not be cut off under the
        // header.
        assertTrue(runner.runUntil(() -> shownWhole(find(runner.activity().findViewById(R.id.raceLay), v -> v.getId() == R.id.leftValue)), 10000));
    }

    /** On the default phone the team's drivers show in the pager, the second one too, and open the driver. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onTheDefaultPhoneTheTeamsDriversShowAndOpen() {
        AppRunner runner = driversAndTeams();
        tab(runner, "All Teams");
        runner.tap("Harbor Line Racing");
        // The team's second driver must be wholly visible before it is tapped.
        assertTrue(runner.runUntil(() -> shownWhole(find(runner.activity().getWindow().getDecorView(),
                v -> v instanceof TextView && "Bruno\nCastellane".contentEquals(((TextView) v).getText()))), 10000));
        runner.tap("Bruno\nCastellane");
        assertTrue(runner.runUntil(() -> current(runner) instanceof DriverBioDetailsFragment
                && runner.texts().contains("Bruno Castellane"), 10000));
    }

    @Test
    public void teamRowOpensItsDetailsWithDriversAboutNewsAndVideosTabs() {
        AppRunner runner = driversAndTeams();
        tab(runner, "All Teams");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Northgate Motorsport"), 10000));
        runner.tap("Northgate Motorsport");
        assertTrue(runner.runUntil(() -> current(runner) instanceof TeamDetailsFragment, 10000));
        assertTrue(runner.texts().containsAll(List.of("Drivers", "About", "News", "Videos")));
        // Either spelling of the driver's name passes, since the team page may show the name split
        // over two lines or on one.
        assertTrue(runner.runUntil(() -> runner.texts().contains("Corin\nVale") || runner.texts().contains("Corin Vale"), 10000));

        tab(runner, "About");
        assertTrue(runner.runUntil(() -> shownChild(current(runner), TeamsAboutFragment.class), 10000));
    }

    @Test
    public void teamNewsTabListsTheTeamsNewsAndOpensItsArticle() {
        AppRunner runner = driversAndTeams();
        tab(runner, "All Teams");
        runner.tap("Harbor Line Racing");
        assertTrue(runner.runUntil(() -> current(runner) instanceof TeamDetailsFragment, 10000));
        tab(runner, "News");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Marrow wins a strategy battle at Millbrook"), 10000));
        // The list holds this team's news only: a headline from elsewhere in the served news must
        // be absent.
        assertFalse(runner.texts().contains("Vale takes the Port Adley opener"));

        runner.tap("Marrow wins a strategy battle at Millbrook");
        // The article page is confirmed both by fragment type and by its title view matching the
        // tapped headline.
        assertTrue(runner.runUntil(() -> current(runner) instanceof NewsArticleFragment && "Marrow wins a strategy battle at Millbrook"
                .contentEquals(((TextView) runner.activity().findViewById(R.id.news_title)).getText()), 10000));
    }

    private AppRunner driversAndTeams() {
        // Every test starts here: launch, wait for home with a fragment, open More, then Drivers &
        // Teams, and wait until the driver list shows.
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity && current(runner) != null, 20000));
        runner.tap("bottom_navigation_more");
        runner.tap("Drivers & Teams");
        assertTrue(runner.runUntil(() -> current(runner) instanceof FavoritesFragment
                && runner.texts().contains("Alden\nMarrow"), 10000));
        return runner;
    }

    /** Taps a tab by its label (a tab handles the tap itself, with no click listener). */
    private static void tab(AppRunner runner, String label) {
        // This finds the first shown TextView whose text equals the label exactly. If there is
        // none, the cast value is null and getParent fails the test here.
        TextView text = (TextView) find(runner.activity().getWindow().getDecorView(),
                v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        ((View) text.getParent()).performClick();
        // Letting the runner advance 500 after the click gives the page switch time to happen
        // before the caller's next wait.
        runner.run(500);
    }

    private static boolean shownWhole(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect fills in the visible part in window coordinates. Only a match of
        // both dimensions counts, so a view 200 high with 150 visible fails. A null view yields
        // false, which fits find returning null.
        return view != null && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    private static View find(View view, Predicate<View> test) {
        // The walk is depth-first, in child order. A branch that is not shown is skipped whole, so
        // nothing inside a hidden view can match.
        if (view == null || !view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object current(AppRunner runner) {
        // The activity is cast without a check, so callers ask for this only once home is in
        // front, as the waits do by testing the activity first.
        return ((HomeActivity) runner.activity()).getCurrentFragment();
    }

    private static boolean shownChild(Object parent, Class<?> cls) {
        for (Fragment child : ((Fragment) parent).getChildFragmentManager().getFragments()) {
            // A child that is added but not resumed, or whose view is missing or not shown, does
            // not count.
            if (cls.isInstance(child) && child.isResumed() && child.getView() != null && child.getView().isShown()) {
                return true;
            }
        }
        return false;
    }
}
