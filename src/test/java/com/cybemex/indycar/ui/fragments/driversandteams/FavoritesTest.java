/*
 * Drives the app under Robolectric into the Drivers & Teams screen and checks that taps on its
 * favorite check boxes, a row move and the search bar reach the Room database or the screen. Each
 * test starts from a new ServedApp, a FINISHED launcher status and emptied Room tables, then calls
 * favorites() to reach a loaded FavoritesFragment before acting. Picks go through check(), which
 * finds the shown boxes with collect(). Results are read back with storedDrivers() on a worker
 * thread and polled through runner.runUntil, because the app writes to Room asynchronously.
 */
package com.cybemex.indycar.ui.fragments.driversandteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Favorite drivers and teams: picked, unpicked, reordered and searched, kept in Room. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * The Robolectric application, used for preferences, the Room singleton and string lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created in serve() and closed in stop(), so each test gets its own served files.
     */
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // Set before every launch in this class; favorites() then expects HomeActivity to come up
        // within 20 seconds.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // The database is a process-wide singleton that outlives a test's application.
        Thread clear = new Thread(() -> IndyCarRoomDatabase.Companion.getInstance(context).clearAllTables());
        // clearAllTables runs on its own thread because Room rejects it on the main thread, and
        // join() makes sure the tables are empty before the test launches the app.
        clear.start();
        clear.join();
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void pickedDriversAreKeptInRoomAndUnpickedOnesLeave() {
        AppRunner runner = favorites();
        // Row 0 is the first shown box of the open tab; the wait below gives the asynchronous
        // insert up to ten seconds.
        check(runner, 0);
        runner.runUntil(() -> !storedDrivers().isEmpty(), 10000);
        assertEquals(List.of("Alden Marrow"), storedDrivers());

        // Tapping the same box again unpicks it, and the row is expected to leave Room.
        check(runner, 0);
        assertTrue(runner.runUntil(() -> storedDrivers().isEmpty(), 10000));
    }

    @Test
    public void atTenFavoritesAnotherPickIsRefused() throws Exception {
        // Ten favorites, the limit this test probes: six built with true and orders 1 to 6, and
        // four built with false and orders 7 to 10.
        List<UserFavorite> ten = new ArrayList<>();
        String[] nxt = {"Ines Qualtrough", "Jonah Pellweather", "Kasimir Dunlow", "Lorenz Aubrecht", "Mateo Sorvik", "Nils Hargreave"};
        for (int i = 0; i < nxt.length; i++) {
            ten.add(new UserFavorite(51 + i, nxt[i], "", true, "2027-01-01T00:00", 56, i + 1));
        }
        String[] teams = {"Harbor Line Racing", "Northgate Motorsport", "Sable Peak Racing", "Copperline Autosport"};
        for (int i = 0; i < teams.length; i++) {
            ten.add(new UserFavorite(1 + i, teams[i], "", false, "2027-01-01T00:00", 55, 7 + i));
        }
        // insertAllUserFavorites is a suspend function, so Java calls it through runBlocking with
        // the continuation passed by hand; the thread is joined so all ten rows exist before the
        // app launches.
        Thread store = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        IndyCarRoomDatabase.Companion.getInstance(context).userFavoriteDao().insertAllUserFavorites(ten, continuation));
            } catch (InterruptedException e) {
                // A Runnable cannot throw the checked exception runBlocking declares, so it is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        store.start();
        store.join();

        AppRunner runner = favorites();
        // Gives the fragment a second to load the stored favorites before the eleventh pick.
        runner.run(1000);
        check(runner, 0);

        // The refusal shows as a dialog; ShadowDialog keeps the latest one so its text can be
        // read.
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals(context.getString(R.string.max_favorite_reached_message), message.getText().toString());
        runner.run(1000);
        // Room still lists the same six names in their stored order, so the refused pick wrote
        // nothing; the four entries built with false are not part of this list.
        assertEquals(List.of(nxt), storedDrivers());
    }

    @Test
    public void draggingAFavoriteSwapsTheStoredOrder() {
        AppRunner runner = favorites();
        // Picks are made one at a time, each waited for, so the first row gets the earlier stored
        // position.
        check(runner, 0);
        runner.runUntil(() -> storedDrivers().size() == 1, 10000);
        check(runner, 1);
        runner.runUntil(() -> storedDrivers().size() == 2, 10000);
        assertEquals(List.of("Alden Marrow", "Bruno Castellane"), storedDrivers());

        // Both rows must be laid out as children, or findViewHolderForAdapterPosition below finds
        // no holder.
        assertTrue(runner.runUntil(() -> ((RecyclerView) runner.activity().findViewById(R.id.favorites_recycler_view))
                .getChildCount() == 2, 20000));
        RecyclerView favorites = runner.activity().findViewById(R.id.favorites_recycler_view);
        FavoritesFragment fragment = (FavoritesFragment) ((HomeActivity) runner.activity()).getCurrentFragment();
        // Calls the touch callback's onMove directly with positions 0 and 1 instead of replaying a
        // drag gesture.
        new SimpleItemTouchCallback(fragment).onMove(favorites,
                favorites.findViewHolderForAdapterPosition(0), favorites.findViewHolderForAdapterPosition(1));

        assertTrue(runner.runUntil(() -> storedDrivers().equals(List.of("Bruno Castellane", "Alden Marrow")), 10000));
    }

    @Test
    public void searchFiltersDriversOfBothSeriesAndTeams() {
        AppRunner runner = favorites();
        EditText search = runner.activity().findViewById(R.id.search_bar_view);
        search.requestFocus();
        // Every expected hit holds "te" only in lower case, so the filter is expected to ignore
        // case.
        search.setText("Te");
        // Half a second for the filter to refill the three result lists before they are read.
        runner.run(500);

        RecyclerView drivers = runner.activity().findViewById(R.id.rv_search_drivers);
        RecyclerView nxtDrivers = runner.activity().findViewById(R.id.rv_search_indy_nxt_drivers);
        RecyclerView teams = runner.activity().findViewById(R.id.rv_search_teams);
        assertEquals(List.of("Bruno\nCastellane"), names(drivers));
        assertEquals(List.of("Mateo\nSorvik"), names(nxtDrivers));
        assertEquals(List.of("Northgate Motorsport"), names(teams));

        // A query that no name contains leaves every list empty, which shows the no-results view.
        search.setText("zzz");
        runner.run(500);
        assertTrue(runner.activity().findViewById(R.id.tv_no_search_results).isShown());
    }

    /** On the default phone the search and the tabs leave room for the first driver's name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstDriverNameShowsUnderTheSearchAndTabs() {
        AppRunner runner = favorites();
        List<View> names = new ArrayList<>();
        collect(runner.activity().findViewById(R.id.viewPager), R.id.list_item_driver_name, names);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped, and the height check
        // fails when the view is only partly visible.
        assertTrue(names.get(0).getGlobalVisibleRect(shown) && shown.height() == names.get(0).getHeight());
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        collectTexts(list, out);
        return out;
    }

    /**
     * Walks depth-first, parent before children, collecting the non-empty text of each shown
     * TextView and skipping CompoundButtons such as check boxes; drivers come out as first and
     * last name joined by a newline.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.CompoundButton)
                && view.isShown() && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private AppRunner favorites() {
        // Waits up to 20 seconds for HomeActivity and a current fragment, then taps More and the
        // "Drivers & Teams" entry.
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_more");
        runner.tap("Drivers & Teams");
        // Waits for the first driver's two-line name, so the list has loaded before a test taps or
        // reads it.
        assertTrue(runner.runUntil(() -> ((HomeActivity) runner.activity()).getCurrentFragment() instanceof FavoritesFragment
                && runner.texts().contains("Alden\nMarrow"), 10000));
        return runner;
    }

    /** Taps the favorite check box of the nth shown row of the drivers and teams tabs. */
    private static void check(AppRunner runner, int row) {
        List<View> boxes = new ArrayList<>();
        // Only shown boxes under the view pager count, so rows of off-screen pages don't shift the
        // index; a row past the end throws IndexOutOfBoundsException.
        collect(runner.activity().findViewById(R.id.viewPager), R.id.is_favorite, boxes);
        boxes.get(row).performClick();
        // Lets the click's follow-up work run for 300 ms.
        runner.run(300);
    }

    /**
     * Gathers, in depth-first order, every shown view with this id; a hidden view ends the walk
     * for its whole subtree, since none of its children can be shown.
     */
    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The names of the favorite drivers in Room, in their stored order (read off the main thread, as Room asks). */
    private List<String> storedDrivers() {
        // join() already orders the reader's write before get(); the AtomicReference only carries
        // the list out of the lambda.
        AtomicReference<List<String>> names = new AtomicReference<>();
        Thread reader = new Thread(() -> {
            List<String> out = new ArrayList<>();
            for (UserFavorite favorite : IndyCarRoomDatabase.Companion.getInstance(context).userFavoriteDao().getFavoriteListSync()) {
                out.add(favorite.getName());
            }
            names.set(out);
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            // Wraps the interruption unchecked so the helper can be called inside runUntil
            // lambdas.
            throw new IllegalStateException(e);
        }
        return names.get();
    }
}
