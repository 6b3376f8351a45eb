/*
 * Robolectric tests that start the app against served feeds and walk the race screens of both
 * series: the schedule and its banner, race hubs with event details and videos, race results with
 * their session tabs, and the home agenda card's links. openSchedule stores a series id in shared
 * preferences, launches, and waits for the home fragment and that series' driver feed before it
 * opens the schedule tab. Other tests launch directly. Several tests first edit or move a served
 * feed to set up their case. Checks go through the helpers shows, current, selected, tapWhenShown
 * and selectTab, which read the runner's shown texts and the home activity's current fragment.
 */
package com.cybemex.indycar.ui.fragments.races;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment;
import com.cybemex.indycar.ui.fragments.media.NewsFragment;
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Schedule, race hubs, race results and race videos of both series, from the app's start with the served feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class RacesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;
    /**
     * Set by openSchedule or by a test before any helper below runs, since each helper reads it.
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
    public void scheduleBannerShowsTheNextRaceSellsTicketsAndOpensItsHub() {
        // In these tests, series id 55 goes with ScheduleFragment and 56 with
        // ScheduleFragmentIndyNxt.
        openSchedule(55, ScheduleFragment.class);
        // The banner's race and a later race in the list must both appear.
        assertTrue(runner.runUntil(() -> shows("Lakeview 300") && shows("Granite Falls Grand Prix"), 10000));
        assertTrue(shows("Next Race"));

        // The tickets button sends a VIEW intent for the race's ticket URL taken from the feed.
        runner.tap("race_btn_tickets");
        Intent tickets = runner.outside.get(runner.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, tickets.getAction());
        assertEquals("https://tickets.example/lakeview-300", tickets.getDataString());

        runner.tap("race_btn_details");
        // Details opens the revised hub, which shows the race title upper-cased.
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragmentRevised && shows("LAKEVIEW 300"), 10000));
    }

    /** The banner in rows leaves the pager room: the first race's row lies in the default phone's window. */
    /** A race's row is compact: the first race's name lies whole in the default phone's window (text measured as on a phone). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scheduleShowsTheFirstRaceNameWhole() {
        openSchedule(55, ScheduleFragment.class);
        // Polls until the first row's title is fully visible: the visible rect must equal the
        // view's own width and height. A clipped title keeps the loop going until the 10 s limit.
        assertTrue(runner.runUntil(() -> {
            // The list is looked up inside the view pager on every pass because it may not exist
            // yet; a missing list or an empty one counts as not shown.
            RecyclerView races = runner.activity().findViewById(R.id.viewPager).findViewById(R.id.recycler_view);
            View name = races == null || races.getChildCount() == 0 ? null : races.getChildAt(0).findViewById(R.id.title);
            Rect shown = new Rect();
            return name != null && name.getGlobalVisibleRect(shown)
                    && shown.width() == name.getWidth() && shown.height() == name.getHeight();
        }, 10000));
    }

    @Test
    public void withEveryRaceRunTheBannerShowsTheLastCompletedRaceWithoutTickets() throws Exception {
        // Changes isComplete from 0 to 1 in the served schedule feed, so the banner falls back to
        // the last completed race.
        served.edit("feeds/ScheduleFeed.json", "\"isComplete\": 0", "\"isComplete\": 1");
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Completed Race") && shows("Silver Harbor Finale"), 10000));
        // isShown is true only if the view and all its ancestors are visible, so a hidden button
        // or a hidden banner part both pass.
        assertFalse(runner.activity().findViewById(R.id.race_btn_tickets).isShown());
        assertFalse(runner.activity().findViewById(R.id.race_btn_details).isShown());
    }

    @Test
    public void scheduleThatFailsToLoadOffersARefreshThatLoadsIt() throws Exception {
        // Moving the feed aside makes the schedule load fail; the file stays in the data directory
        // so that it can be moved back.
        Path feed = served.data.resolve("feeds/ScheduleFeed.json");
        Path away = served.data.resolve("ScheduleFeed.json.away");
        Files.move(feed, away);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        runner.tap("bottom_navigation_schedule");
        // Allows up to 15 s for the load to fail and the refresh button to appear.
        assertTrue(runner.runUntil(() -> runner.activity().findViewById(R.id.schedule_refresh_btn).isShown(), 15000));
        assertFalse(shows("Lakeview 300"));

        // Once the feed is restored, refresh must load the races and hide its own button.
        Files.move(away, feed);
        runner.tap("schedule_refresh_btn");
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        assertFalse(runner.activity().findViewById(R.id.schedule_refresh_btn).isShown());
    }

    @Test
    public void secondSeriesScheduleListsItsRacesAndOpensTheirResultsFromItsFeeds() {
        openSchedule(56, ScheduleFragmentIndyNxt.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 100") && shows("Silver Harbor Finale"), 10000));

        selectTab("Completed Races");
        tapWhenShown("full_results");
        // A driver's name is one text with a line break between its two parts.
        assertTrue(runner.runUntil(() -> current() instanceof RaceResultsFragment && shows("Lorenz\nAubrecht"), 15000));
    }

    @Test
    public void raceHubEventDetailsShowTrackAndPastWinnersAndOpenDocuments() {
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        runner.tap("race_btn_details");
        // The hub's first content is the race's preview story.
        assertTrue(runner.runUntil(() -> shows("Lakeview 300 preview: what to watch"), 10000));

        selectTab("Event Details");
        // Event details show the track description, a past winner and a year.
        assertTrue(runner.runUntil(() -> shows("Banked oval, 4 turns.") && shows("Dario\nFeltmann") && shows("2023"), 10000));
        assertTrue(shows("1.5 miles")); // the track's length and its unit

        runner.tap("Spotter Guide");
        assertTrue(runner.runUntil(() -> current() instanceof WebViewFragment, 5000));
        // A document row opens a web view titled after the document.
        assertEquals("Spotter Guide", ((WebViewFragment) current()).getTitle().toString());
    }

    @Test
    public void raceHubEventDetailsShowTheTrackMapRowOfARaceWithoutMapDisabled() throws Exception {
        // Emptying eventMap leaves this race without a track map.
        served.edit("feeds/ScheduleFeed.json", "\"eventMap\": \"https://media.example/img/tracks/4-map.png\"", "\"eventMap\": \"\"");
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        runner.tap("race_btn_details");
        assertTrue(runner.runUntil(() -> shows("Lakeview 300 preview: what to watch"), 10000));

        selectTab("Event Details");
        assertTrue(runner.runUntil(() -> shows("Banked oval, 4 turns."), 10000));
        // like the rows of the documents the race has none of: grey, with the disabled icon
        View trackMap = runner.activity().findViewById(R.id.race_hub_track_map_menu);
        // The label uses the disabled text colour, and the icon still has a drawable.
        assertEquals(context.getColor(R.color.event_essential_disable_text_color),
                ((TextView) trackMap.findViewById(R.id.event_essential_label)).getCurrentTextColor());
        assertTrue(((ImageView) trackMap.findViewById(R.id.event_essential_icon)).getDrawable() != null);
    }

    @Test
    public void agendaCardOpensTheOlderRaceHubOfTheCurrentEventWhoseNewsLeadsToTheNewsList() {
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));

        // The footer opens the configured current event (the next one before a race) from its id alone.
        runner.tap("home_agenda_card_footer");
        // The footer opens RaceHubFragment, not the revised hub.
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragment && shows("LAKEVIEW 300"), 10000));
        // its banner in rows heads the default phone's window: title, tabs and the first card's picture (cards scroll below)
        for (int id : new int[] {R.id.race_hub_event_title, R.id.race_hub_rb_event_details, R.id.race_hub_weekend_review_thumbnail}) {
            // Each of the three views must have some part inside the window.
            assertTrue(runner.activity().findViewById(id).getGlobalVisibleRect(new Rect()));
        }

        // A direct performClick on the news card's view-all label, which must lead to the news
        // list.
        runner.activity().findViewById(R.id.race_hub_news_card).findViewById(R.id.standing_view_all_label).performClick();
        assertTrue(runner.runUntil(() -> current() instanceof NewsFragment, 10000));
    }

    @Test
    public void raceResultsPickSessionsAndShowTheirLeaderboardOrWhenResultsCome() {
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        selectTab("Completed Races");
        tapWhenShown("full_results");
        // Opened on the last session, the race.
        assertTrue(runner.runUntil(() -> current() instanceof RaceResultsFragment && shows("Emil\nRastov"), 15000));
        RecyclerView leaderboard = runner.activity().findViewById(R.id.leaderboard_list);
        // Results open on the race session; its served leaderboard has 8 rows, and the other
        // sessions appear as tabs.
        assertEquals(8, leaderboard.getAdapter().getItemCount());
        assertTrue(shows("Practice 1") && shows("Qualifying") && shows("Warm-Up"));

        selectTab("Practice 1");
        // A session without results shows when they are due in place of the leaderboard, which is
        // hidden.
        assertTrue(shows("Results will be available after the session on November 13 at 5:00 PM UTC"));
        assertFalse(leaderboard.isShown());
    }

    @Test
    public void completedRaceHubPlaysItsHighlightVideo() {
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        selectTab("Completed Races");
        tapWhenShown("view_detail");
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragmentRevised && shows("Race Recap")
                && shows("Red Mesa Grand Prix highlights"), 10000));

        runner.tap("race_video_thumbnail_card");
        // The video thumbnail opens the full-screen player fragment.
        assertTrue(runner.runUntil(() -> current() instanceof FullScreenVideo, 5000));
    }

    @Test
    public void completedRaceHubRecapShowsThePodiumAndItsSessionRowsOpenTheirResults() {
        openSchedule(55, ScheduleFragment.class);
        assertTrue(runner.runUntil(() -> shows("Lakeview 300"), 10000));
        selectTab("Completed Races");
        tapWhenShown("view_detail");
        // the recap's podium: each row's name above its place
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragmentRevised
                && runner.texts().indexOf("Walt\nEmberly") + 1 == runner.texts().indexOf("Winner") && shows("Third"), 10000));

        // the session rows lie below the window: the page scrolls to them
        tapWhenShown("Qualifying");
        assertTrue(runner.runUntil(() -> current() instanceof RaceResultsFragment && selected("Qualifying"), 15000));
    }

    @Test
    public void agendaSessionResultsOpenOnThatSession() throws Exception {
        // a race weekend under way: the current event's sessions have results
        served.edit("feeds/MainConfiguration.json", "\"nextEventID\": 204", "\"nextEventID\": 203");
        // This launch uses the edited main configuration, so the agenda is for event 203.
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        ListView agendas = runner.activity().findViewById(R.id.home_agenda_card_agendas);
        // The agenda rows fill in after the home screen appears, so the Qualifying row is polled
        // for.
        assertTrue(runner.runUntil(() -> agendaRow(agendas, "Qualifying") != null, 15000));

        // Each agenda row has its own results button; clicking this one must open results on the
        // Qualifying tab.
        agendaRow(agendas, "Qualifying").findViewById(R.id.agenda_item_session_results_btn).performClick();
        assertTrue(runner.runUntil(() -> current() instanceof RaceResultsFragment && selected("Qualifying"), 15000));
    }

    /**
     * Searches only the rows the ListView has created, which are its current children, and matches
     * the session name exactly. It returns null when no row matches, so callers poll it with
     * runUntil.
     */
    private static View agendaRow(ListView agendas, String session) {
        for (int i = 0; i < agendas.getChildCount(); i++) {
            TextView name = agendas.getChildAt(i).findViewById(R.id.agenda_item_session_name);
            if (session.contentEquals(name.getText())) {
                return agendas.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the whole window, starting from the decor view.
     */
    private boolean selected(String tabText) {
        return selected(runner.activity().getWindow().getDecorView(), tabText);
    }

    /**
     * Depth-first search that returns true if any shown TabLayout in the tree has a selected tab
     * with exactly this text. A TabLayout that is hidden or has no selection (position -1) is
     * searched into like any other view group.
     */
    private static boolean selected(View view, String tabText) {
        if (view instanceof TabLayout && view.isShown() && ((TabLayout) view).getSelectedTabPosition() >= 0) {
            TabLayout tabs = (TabLayout) view;
            return tabText.contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (selected(((ViewGroup) view).getChildAt(i), tabText)) {
                return true;
            }
        }
        return false;
    }

    private void openSchedule(int seriesId, Class<? extends Fragment> screen) {
        // The series is chosen through this preference before launch.
        SharedPreferencesUtils.INSTANCE.setSelectedIndyCarSeries(context, "selectedIndyCarSeries", seriesId);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        // The home screen loads the drivers that the schedule's completed races show.
        UserFavoriteViewModel shared = new ViewModelProvider((HomeActivity) runner.activity()).get(UserFavoriteViewModel.class);
        // Series 56 reads the second series' driver feed, and any other id reads the main one; the
        // schedule opens only after that LiveData has a value.
        assertTrue(runner.runUntil(() -> (seriesId == 56 ? shared.getIndyNxtDriverFeed() : shared.getDriverFeed()).getValue() != null, 15000));
        runner.tap("bottom_navigation_schedule");
        // isInstance also accepts subclasses of the expected screen.
        assertTrue(runner.runUntil(() -> screen.isInstance(current()), 10000));
    }

    /**
     * Retries tap inside runUntil: an IllegalStateException from tap counts as not shown yet and
     * the loop goes on, while other exceptions propagate. After 10 s it fails with the id in the
     * message.
     */
    private void tapWhenShown(String id) {
        assertTrue("nothing to tap: " + id, runner.runUntil(() -> {
            try {
                runner.tap(id);
                return true;
            } catch (IllegalStateException notShownYet) {
                return false;
            }
        }, 10000));
    }

    /** Taps the shown tab with this text, as a user taps a tab. */
    private void selectTab(String text) {
        runner.tab(text);
        // Gives the tab switch 1.5 s of run time before callers read the screen.
        runner.run(1500);
    }

    private Fragment current() {
        // Returns null rather than failing a cast when another activity is on top.
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    private boolean shows(String text) {
        // Matches one whole shown text exactly, not a substring.
        return runner.texts().contains(text);
    }
}
