/*
 * Robolectric tests of the standings screen on a tall phone profile, each launched against a fresh
 * served app. Each test opens home, taps the standings tab and waits until the expected standings
 * fragment has a child page in standings_child_fragment. Category changes go through pick, which
 * taps a title, finds the category text in the latest dialog and clicks its nearest clickable
 * ancestor. Checks read on-screen text through shown and collect, the header through text, and the
 * pinned group from the list's first row. runner is set by openStandings, so every helper that
 * reads it needs that call first.
 */
package com.cybemex.indycar.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.driversandteams.DriverFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.DriversFragment;
import com.cybemex.indycar.ui.views.standings.fragments.ChampionshipStandingsFragment;
import com.cybemex.indycar.ui.views.standings.fragments.GoodChallengeFragment;
import com.cybemex.indycar.ui.views.standings.fragments.ManufacturerStandingsFragment;
import com.cybemex.indycar.ui.views.standings.fragments.NttP1AwardStandingsFragment;
import com.cybemex.indycar.ui.views.standings.fragments.PitStopFragment;
import com.cybemex.indycar.ui.views.standings.fragments.RookiesStandingsFragment;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-normal") // a phone taller than the default 470dp: the page and list share the room the header and ticker leave them
public class StandingsTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openStandings and read by current, child, assertChild, pick and clickRow; they fail
     * on a null runner before that call.
     */
    private AppRunner runner;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void mainSeriesSheetOpensEachSubPageWithItsFeed() {
        openStandings(StandingsFragment.class);
        // assertChild polls until the child page class, the header feed name and a row all match,
        // then checks the pinned header's group.
        assertChild(ChampionshipStandingsFragment.class, "Driver Championship", "Driver", "Alden Marrow");

        pick("action_bar_standings_type", "Rookie of the Year");
        assertChild(RookiesStandingsFragment.class, "Rookie of the Year", "Driver", "Finnian Oakes");
        pick("action_bar_standings_type", "P1 Award");
        assertChild(NttP1AwardStandingsFragment.class, "P1 Award", "Driver", "Dario Feltmann");
        pick("action_bar_standings_type", "Engine Manufacturers");
        assertChild(ManufacturerStandingsFragment.class, "Engine Manufacturers", "Manufacturer", "Vortex");
        pick("action_bar_standings_type", "Pit Stop Performance");
        assertChild(PitStopFragment.class, "Pit Stop Performance", "Entrant", "Sable Peak Racing");
        // The challenge title is appended after the feed's categories; its page keeps the championship
        // feed and shows the drivers with a challenge position, in that order.
        pick("action_bar_standings_type", context.getString(R.string.peopleready_force_for_good_challenge));
        // The header keeps the championship feed name, and the row checked is a prize amount shown
        // on the challenge page.
        assertChild(GoodChallengeFragment.class, "Driver Championship", "Driver", "$25,000");
        // Indexes in the collected list follow the view tree's child order, which is how the
        // on-screen order is compared below.
        List<String> texts = shown(child().getView());
        assertTrue(texts.indexOf("Corin Vale") < texts.indexOf("Gael Morvane"));
        assertTrue(texts.indexOf("Gael Morvane") < texts.indexOf("Alden Marrow"));
        // A driver without a challenge position is left out of the page.
        assertFalse(texts.contains("Emil Rastov"));
    }

    /** A driver known by one name shows in the championship like the others (TextUtils.multiFontAndColorText). */
    @Test
    public void aDriverWithOneNameShowsInTheChampionship() throws Exception {
        // Replaces the leader's two-word name with one word in the served standings feed before
        // launch.
        served.edit("feeds/StandingFeed.json", "\"name\": \"Alden Marrow\"", "\"name\": \"Marrow\"");
        openStandings(StandingsFragment.class);
        assertChild(ChampionshipStandingsFragment.class, "Driver Championship", "Driver", "Marrow");
    }

    @Test
    public void theChallengeIsNotOfferedWhenTheConfigTurnsItOff() throws Exception {
        // The edited text must match the served config's entry exactly; the flag's value sits in
        // its url field.
        served.edit("feeds/GeneralConfiguration.json", "{\"name\": \"SHOW_PEOPLEREADYFORCE\", \"url\": \"true\"}",
                "{\"name\": \"SHOW_PEOPLEREADYFORCE\", \"url\": \"false\"}");
        openStandings(StandingsFragment.class);

        runner.tap("action_bar_standings_type");
        // The sheet opened and lists other categories, so the missing challenge row below is not
        // just an empty dialog.
        assertNotNull(findText(sheet(), "Pit Stop Performance"));
        assertEquals(null, findText(sheet(), context.getString(R.string.peopleready_force_for_good_challenge)));
    }

    @Test
    public void secondSeriesShowsItsChampionshipAndRookieStandings() {
        // Selecting series 56 before launch makes the standings tab open the second series'
        // fragment, which openStandings waits for.
        SharedPreferencesUtils.INSTANCE.setSelectedIndyCarSeries(context, "selectedIndyCarSeries", 56);
        openStandings(StandingsFragmentIndyNxt.class);
        // Waits for both a feed row and the header title, since each is checked only once both
        // have filled in.
        assertTrue(runner.runUntil(() -> shown().contains("Lorenz Aubrecht")
                && "Development Series Championship".equals(text(R.id.header_name)), 10000));
        assertTrue(shown().contains(context.getString(R.string.championships_standings)));

        // In this series the category sheet opens from championship_standings_txt rather than the
        // action bar title.
        pick("championship_standings_txt", context.getString(R.string.rookie_standings));
        assertTrue(runner.runUntil(() -> child() instanceof RookiesStandingsFragment, 10000));
        // Requiring the championship driver to be gone keeps the check from passing on the
        // previous page's content.
        assertTrue(runner.runUntil(() -> !shown().contains("Lorenz Aubrecht")
                && shown().contains(context.getString(R.string.rookie_standings)), 10000));
    }

    @Test
    public void secondSeriesChallengeEntryShowsTheChallengePage() {
        SharedPreferencesUtils.INSTANCE.setSelectedIndyCarSeries(context, "selectedIndyCarSeries", 56);
        openStandings(StandingsFragmentIndyNxt.class);
        assertTrue(runner.runUntil(() -> shown().contains("Lorenz Aubrecht"), 10000));

        pick("championship_standings_txt", context.getString(R.string.peopleready_force_for_good_challenge));
        assertTrue(runner.runUntil(() -> child() instanceof GoodChallengeFragment && shown().contains("$15,000"), 10000));
    }

    @Test
    public void onAPhoneAStandingsRowOpensTheDriverPage() {
        openStandings(StandingsFragment.class);
        // Row 0 is the leader; on the default phone layout the click replaces the current fragment
        // with a driver page.
        clickRow(0);

        assertTrue(runner.runUntil(() -> current() instanceof DriverFragment, 10000));
        // The driver id comes from the clicked row: 11 for the leader.
        assertEquals(11, current().getArguments().getInt("DRIVER_ID_ARG"));
        assertTrue(runner.runUntil(() -> shown().contains("Alden Marrow"), 10000));
    }

    @Test
    @Config(qualifiers = "large")
    public void onATabletAStandingsRowOpensTheDriversPane() {
        openStandings(StandingsFragment.class);
        clickRow(1);

        assertTrue(runner.runUntil(() -> current() instanceof DriversFragment, 10000));
        // Row 1 maps to driver 13, passed as the pane's start driver.
        assertEquals(13, current().getArguments().getInt("START_DRIVER_ID_ARG"));
    }

    @Test
    public void theFavoriteDriverLeadsTheListAndStaysAtItsRank() {
        // Favorite driver 15 is stored before launch; waiting for all 9 entries ensures the list
        // is filled before row 0 is clicked.
        UserSettings.FavoriteDriver.setGenericValue(context, 15);
        openStandings(StandingsFragment.class);

        ListView list = runner.activity().findViewById(R.id.standings_list);
        assertTrue(runner.runUntil(() -> list.getCount() == 9, 10000));
        clickRow(0);
        assertTrue(runner.runUntil(() -> current() instanceof DriverFragment, 10000));
        assertEquals(15, current().getArguments().getInt("DRIVER_ID_ARG"));
    }

    /** The standings page and list share the room down to the bottom bar, not a fixed 150dp and 100dp. */
    @Test
    public void theStandingsPageAndListReachTheBottomBar() {
        openStandings(StandingsFragment.class);
        View page = runner.activity().findViewById(R.id.standings_child_fragment);
        View list = runner.activity().findViewById(R.id.standings_list);
        View bar = runner.activity().findViewById(R.id.bottomNavigationView);
        // Density converts the 150 and 100 dp bounds to pixels, the unit of the heights and window
        // locations read below.
        float dp = context.getResources().getDisplayMetrics().density;
        int[] listAt = new int[2];
        int[] barAt = new int[2];
        assertTrue(runner.runUntil(() -> {
            list.getLocationInWindow(listAt);
            bar.getLocationInWindow(barAt);
            // The list's bottom edge must equal the bar's top in window coordinates: no gap and no
            // overlap.
            return page.getHeight() > 150 * dp && list.getHeight() > 100 * dp && listAt[1] + list.getHeight() == barAt[1];
        }, 10000));
    }

    /** On the default phone the page's first row is one line: its driver's name shows within the page. */
    @Test
    @Config(qualifiers = "normal")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onTheDefaultPhoneTheFirstRowsNameShowsInThePage() {
        openStandings(StandingsFragment.class);
        View page = runner.activity().findViewById(R.id.standings_child_fragment);
        int[] pageAt = new int[2];
        int[] nameAt = new int[2];
        assertTrue(runner.runUntil(() -> {
            TextView name = page.findViewById(R.id.standings_driver_name);
            // A row may split a name over two lines, so newlines are joined with a space before
            // comparing.
            if (name == null || !name.isShown() || !"Alden Marrow".equals(name.getText().toString().replace('\n', ' '))) {
                return false;
            }
            page.getLocationInWindow(pageAt);
            name.getLocationInWindow(nameAt);
            // The name view must lie fully within the page's top and bottom edges, not just start
            // inside it.
            return nameAt[1] >= pageAt[1] && nameAt[1] + name.getHeight() <= pageAt[1] + page.getHeight();
        }, 10000));
    }

    private void openStandings(Class<?> screen) {
        // launch(null) starts the app, and 20000 ms are allowed for the home screen before the tab
        // tap.
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() != null, 20000));
        runner.tap("bottom_navigation_standings");
        // Waiting for the child too ensures the standings fragment has placed a page in its
        // container before tests read it.
        assertTrue(runner.runUntil(() -> screen.isInstance(current()) && child() != null, 10000));
    }

    private Fragment current() {
        // Null while the activity is not home, as during launch, so the polls keep waiting instead
        // of throwing.
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    private Fragment child() {
        Fragment standings = current();
        // A standings fragment not yet added gives null here, so callers keep polling instead of
        // reading its child manager.
        return standings == null || !standings.isAdded() ? null
                : standings.getChildFragmentManager().findFragmentById(R.id.standings_child_fragment);
    }

    /** The child page, the header's feed name, the pinned header's group and a row of the feed. */
    private void assertChild(Class<?> page, String feedName, String pinnedGroup, String row) {
        // The page class's simple name is the failure message, naming the category page that did
        // not appear.
        assertTrue(page.getSimpleName(), runner.runUntil(() -> page.isInstance(child())
                && feedName.equals(text(R.id.header_name)) && shown(child().getView()).contains(row), 10000));
        ListView list = runner.activity().findViewById(R.id.standings_list);
        // The list's first child is the pinned header row, whose title_driver text names the
        // group: Driver, Manufacturer or Entrant.
        TextView group = list.getChildAt(0).findViewById(R.id.title_driver);
        assertEquals(pinnedGroup, group.getText().toString());
    }

    /** The visible texts, with names that rows split over two lines joined again. */
    private List<String> shown() {
        return shown(runner.activity().getWindow().getDecorView());
    }

    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or zero-height view is skipped with all its children, so text not laid out on
        // screen is not collected.
        if (view == null || !view.isShown() || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so a name wrapped over two lines matches its one-line form.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String text(int id) {
        TextView view = runner.activity().findViewById(id);
        // Null when the id is not in the current layout.
        return view == null ? null : view.getText().toString();
    }

    /** Opens the category sheet from its title and picks a row. */
    private void pick(String titleId, String category) {
        runner.tap(titleId);
        View row = findText(sheet(), category);
        assertNotNull(category, row);
        // The matched text view may have no click listener itself; the loop climbs parents until
        // one does.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Runs the app for 300 ms so the click's effects can take place before the caller's next
        // wait.
        runner.run(300);
    }

    private View sheet() {
        // The sheet is a dialog; the most recent one is taken and must still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private void clickRow(int position) {
        ListView list = runner.activity().findViewById(R.id.standings_list);
        assertTrue(runner.runUntil(() -> list.getCount() > position, 10000));
        // The row view is built by the adapter rather than taken from the list's children, and the
        // position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        runner.run(300);
    }

    private static View findText(View view, String text) {
        // contentEquals needs the whole text to match; the search is depth first and returns the
        // first match, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
