/*
 * Robolectric tests of the driver and team lists and the pages they open, each run against a fresh
 * served app with the launcher marked finished. home launches to the home screen and waits; each
 * test then navigates by taps, the sidebar or a list click, and polls with current, child or the
 * find helper. find is a depth-first search that skips hidden subtrees, and shownList and clickRow
 * build on it. Some tests set screen qualifiers before home launches, so that size's layouts are
 * used.
 */
package com.cybemex.indycar.ui.fragments.driversandteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.Sidebar;
import com.cybemex.indycar.activities.HomeActivity;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The drivers and teams lists and the driver and team pages they open, on phone and tablet. */
@RunWith(RobolectricTestRunner.class)
public class DriversAndTeamsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    /** On the default phone the page opens on the driver's name and season points, not below a column of every field. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void standingsRowOpensTheDriverPageWithNewsAndSocialPosts() {
        AppRunner runner = home();
        runner.tap("bottom_navigation_standings");
        // The first shown list view is the standings list; more than two entries are needed before
        // row 1 is clicked.
        assertTrue(runner.runUntil(() -> shownList(runner) != null && shownList(runner).getCount() > 2, 10000));
        clickRow(runner, 1); // the second driver of the championship: Corin Vale

        assertTrue(runner.runUntil(() -> current(runner) instanceof DriverFragment
                && items(((DriverFragment) current(runner)).getMediaListAdapter()).contains("Vale takes the Port Adley opener"), 15000));
        assertTrue(runner.texts().contains("Corin Vale"));
        // Both views must show unclipped, so the page opens at the driver's name and points.
        assertTrue(whole(runner, R.id.driver_name) && whole(runner, R.id.driver_season_points));
        assertTrue(((TextView) runner.activity().findViewById(R.id.driver_season_points)).getText().toString().matches("\\d+"));
        assertTrue(runner.texts().containsAll(List.of("January 5, 1998", "5'9\""))); // the feed's birth date and height, read
        runner.run(3000); // the social feed's network stage
        // After the wait, the second tab shows the social posts, and one of the served posts must
        // appear.
        runner.tap("second_tab");
        assertTrue(runner.runUntil(() -> runner.texts().contains("Race morning. Let's go! #Lakeview300"), 10000));
    }

    /** The view shows whole in the window: the list does not clip it. */
    private static boolean whole(AppRunner runner, int id) {
        View view = runner.activity().findViewById(id);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when none of the view is visible; equal heights mean
        // neither the top nor the bottom is clipped.
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The titles of the media items an adapter holds. */
    private static List<String> items(Adapter adapter) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list, so the caller's poll keeps waiting; items that are
        // not media items are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MediaFeedModel.MediaItem) {
                out.add(((MediaFeedModel.MediaItem) item).title);
            }
        }
        return out;
    }

    @Test
    public void phoneTeamsListOpensTheTeamPage() {
        AppRunner runner = home();
        Sidebar.pick(runner, SidebarItem.TEAMS);
        assertTrue(runner.runUntil(() -> current(runner) instanceof TeamsFragment
                && runner.texts().contains("Northgate Motorsport"), 10000));
        runner.tap("Northgate Motorsport");

        assertTrue(runner.runUntil(() -> current(runner) instanceof TeamFragment, 10000));
        assertTrue(runner.runUntil(() -> runner.texts().contains("Corin Vale"), 10000));
    }

    /** A team without a description shows an empty description, not the words about:blank (BaseTeamFragment). */
    @Test
    public void aTeamWithoutADescriptionShowsNoDescriptionText() throws Exception {
        // Deletes the description entry with its trailing comma, so the team feed stays valid JSON
        // without it.
        served.edit("feeds/TeamFeed.json", "\"description\": \"Two-car team based on the north shore, third season in the series.\",", "");
        AppRunner runner = home();
        Sidebar.pick(runner, SidebarItem.TEAMS);
        runner.tap("Harbor Line Racing");
        assertTrue(runner.runUntil(() -> current(runner) instanceof TeamFragment
                && shadowOf((WebView) runner.activity().findViewById(R.id.team_description)).getLastLoadData() != null, 10000));

        WebView description = runner.activity().findViewById(R.id.team_description);
        // The loaded data must not contain the about:blank text.
        assertFalse(shadowOf(description).getLastLoadData().data.contains("about:blank"));
    }

    @Test
    public void tabletDriversListShowsTheFirstDriverBesideIt() {
        // Set before launch, the wide landscape xlarge qualifiers select the layout that shows a
        // driver page inside the drivers fragment.
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xlarge-land");
        AppRunner runner = home();
        Sidebar.pick(runner, SidebarItem.DRIVERS);

        assertTrue(runner.runUntil(() -> current(runner) instanceof DriversFragment
                && child(runner, DriverFragment.class) != null, 10000));
        assertTrue(runner.runUntil(() -> runner.texts().contains("Alden Marrow"), 10000));
    }

    /** Drivers & Teams (the More menu's row) on a phone: the drivers page takes the room under the tabs, not 200dp. */
    @Test
    public void driversPageShowsMoreThanTwoRows() {
        // A tall phone gives room for more than two rows when the page fills the space under the
        // tabs.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-normal");
        AppRunner runner = home();
        runner.tap("bottom_navigation_more").tap("Drivers & Teams");

        assertTrue(runner.runUntil(() -> {
            // Found through find, so a hidden recycler gives null and the count stays at 0 until
            // it shows.
            RecyclerView rows = (RecyclerView) find(runner.activity().getWindow().getDecorView(), v -> v.getId() == R.id.rv_drivers);
            int shown = 0;
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                // A child counts when any part of it is visible on screen.
                shown += rows.getChildAt(i).getGlobalVisibleRect(new Rect()) ? 1 : 0;
            }
            return shown > 2;
        }, 10000));
    }

    private AppRunner home() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        // Runs one more second after home appears before returning the runner.
        runner.run(1000);
        return runner;
    }

    private static Object current(AppRunner runner) {
        // Casts without a check, so it is only called once the activity is home.
        return ((HomeActivity) runner.activity()).getCurrentFragment();
    }

    private static Object child(AppRunner runner, Class<?> cls) {
        androidx.fragment.app.Fragment parent = (androidx.fragment.app.Fragment) current(runner);
        // Returns the first child fragment of the given class, or null when there is none.
        for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    static AbsListView shownList(AppRunner runner) {
        return (AbsListView) find(runner.activity().getWindow().getDecorView(), v -> v instanceof AbsListView);
    }

    static void clickRow(AppRunner runner, int position) {
        AbsListView list = shownList(runner);
        // getChildAt takes an index among laid-out rows, so the position is offset by the first
        // visible position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        runner.run(300);
    }

    static View find(View view, Predicate<View> test) {
        if (!view.isShown()) {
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
}
