/*
 * Launches the app into its home fragment against a ServedApp, checks each home card against the
 * served feeds, then taps a card and waits for the fragment it opens. Some tests rewrite a feed
 * with served.edit before home() so the race goes live, the green flag moves or a race is renamed;
 * one edits after launch to reach the periodic reload. home() is the only place runner is set, so
 * every test calls it before using runner or current(). Polls go through runner.runUntil because
 * the cards fill in after the feeds load.
 */
package com.cybemex.indycar.ui.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.BottomSheetFragment;
import com.cybemex.indycar.ui.fragments.SocialFragment;
import com.cybemex.indycar.ui.fragments.live.PhoneLeaderboardFragment;
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment;
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;


/** The home cards in ui/views/home, the countdown, the live ticker and the reload, fed by the served feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;
    /**
     * Set by home(); current() and the taps read it, so they need home() to have run first.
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

    private View home() {
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        // requireView() throws if the home fragment has no view yet.
        return current().requireView();
    }

    /**
     * Returns null while another activity is in front, so the runUntil polls read false instead of
     * failing a cast.
     */
    private Fragment current() {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    private static String text(View parent, int id) {
        // String.valueOf turns the CharSequence, spanned or not, into a plain String for equals.
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

    @Test
    public void heroCarouselShowsTheServedStoriesAndOpensTheArticle() {
        View hero = home().findViewById(R.id.home_hero_view);
        // The carousel pages are built after the feed loads, so the page is searched again on
        // every poll.
        assertTrue(runner.runUntil(() -> page(hero, "Lakeview 300 preview: what to watch") != null, 15000));

        page(hero, "Lakeview 300 preview: what to watch").performClick();
        assertTrue(runner.runUntil(() -> current() instanceof NewsArticleFragment, 10000));
    }

    /** The hero page whose title is this text. */
    private static View page(View view, String title) {
        TextView text = view.findViewById(R.id.hero_item_title);
        // findViewById also matches the view itself, so a view matches when the first title in its
        // subtree has this text and the view has its own click listener; starting from the root,
        // the outermost such view is returned. contentEquals compares any CharSequence by its
        // characters.
        if (text != null && title.contentEquals(text.getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = page(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agendaCardListsTheCurrentEventsSessions() {
        // its footer opening the race hub is in RacesTest
        View card = home().findViewById(R.id.home_agenda_card);
        ListView agendas = card.findViewById(R.id.home_agenda_card_agendas);
        // More than one row means the sessions have been bound.
        assertTrue(runner.runUntil(() -> agendas.getChildCount() > 1, 15000));
        // The feed names the race "Lakeview 300", so the card is expected to show the name
        // upper-cased.
        assertEquals("LAKEVIEW 300", text(card, R.id.home_agenda_card_race_name));
        List<String> sessions = new ArrayList<>();
        for (int i = 0; i < agendas.getChildCount(); i++) {
            sessions.add(text(agendas.getChildAt(i), R.id.agenda_item_session_name));
        }
        // The list is the assertion message, so a failure shows which sessions were found.
        assertTrue(sessions.toString(), sessions.containsAll(List.of("Practice 1", "Qualifying")));
    }

    @Test
    public void featuresCardShowsTheCurrentRaceAndItsLeaderboardTileOpensTheLeaderboard() {
        View card = home().findViewById(R.id.home_features_card);
        assertTrue(runner.runUntil(() -> text(card, R.id.home_features_card_race_name).equals("LAKEVIEW 300"), 15000));

        // tap takes the view's id name here.
        runner.tap("home_features_card_leaderboard");
        assertTrue(runner.runUntil(() -> current() instanceof PhoneLeaderboardFragment, 10000));
    }

    @Test
    public void raceResultsCardShowsThePastRacePodiumAndOpensTheResults() {
        View card = home().findViewById(R.id.home_race_results_card);
        View winner = card.findViewById(R.id.home_race_results_card_first_driver);
        assertTrue(runner.runUntil(() -> text(winner, R.id.race_winner_name).equals("Emil Rastov"), 15000));
        assertEquals("RED MESA GRAND PRIX", text(card, R.id.home_race_results_card_race_name));

        runner.tap("home_race_results_card_footer");
        assertTrue(runner.runUntil(() -> current() instanceof RaceResultsFragment, 10000));
    }

    @Test
    public void countdownRunsToTheNextRacesServedGreenFlag() throws Exception {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Green flag 3 days 5 hours from now: (3*24+5)*3600000 = 277,200,000 ms, written in GMT
        // with the feed's pattern; the 5 extra hours keep the day count at 03 while the test runs.
        String greenFlag = gmt.format(new Date(System.currentTimeMillis() + (3 * 24 + 5) * 3600_000L));
        // Replaces the fixed green flag before launch, so the countdown runs toward a time
        // relative to the test clock.
        served.edit("feeds/ScheduleFeed.json", "\"greenFlag\": \"2027-01-24 18:00:00\"", "\"greenFlag\": \"" + greenFlag + "\"");
        View timer = home().findViewById(R.id.home_race_countdown_timer);
        View days = timer.findViewById(R.id.timer_remaining_days_two_digit);
        View seconds = timer.findViewById(R.id.timer_remaining_sec);

        assertTrue(runner.runUntil(() -> (text(days, R.id.digit_first) + text(days, R.id.digit_second)).equals("03"), 15000));
        String second = text(seconds, R.id.digit_second);
        // A change of the seconds digit within 3 s shows that the timer ticks.
        assertTrue(runner.runUntil(() -> !text(seconds, R.id.digit_second).equals(second), 3000));
    }

    @Test
    public void liveTickerOnHomeShowsTheServedLap() throws Exception {
        // Flipping appState to LIVE before launch puts the live leaderboard on the home.
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        View leaderboard = home().findViewById(R.id.live_leaderboard);

        // Any lap number passes, as long as the total is 200.
        assertTrue(runner.runUntil(() -> text(leaderboard, R.id.timer_or_lap_count).matches("LAP \\d+ OF 200"), 20000));
    }

    @Test
    public void aServedScheduleChangeReachesTheHomeOnThePeriodicReload() throws Exception {
        home();
        assertTrue(runner.runUntil(() -> runner.texts().contains("LAKEVIEW 300"), 15000));

        // Edited after the home has loaded, so only a later reload can bring the new name; it is
        // expected upper-cased within 10 seconds.
        served.edit("feeds/ScheduleFeed.json", "\"name\": \"Lakeview 300\"", "\"name\": \"Lakeview 350\"");
        assertTrue(runner.runUntil(() -> runner.texts().contains("LAKEVIEW 350"), 10000));
    }

    @Test
    public void nextRaceCardOpensTheBroadcastersSheet() {
        home();
        // The next-race card is a child fragment of the home, added once the schedule is in.
        assertTrue(runner.runUntil(() -> current().getChildFragmentManager().findFragmentById(R.id.race_hub_schedule_race1) != null, 10000));
        Fragment nextRace = current().getChildFragmentManager().findFragmentById(R.id.race_hub_schedule_race1);
        View broadcasts = nextRace.requireView().findViewById(R.id.broadcast_info_layout);
        // The click listener is set only after the broadcast data arrives.
        assertTrue(runner.runUntil(broadcasts::hasOnClickListeners, 15000));

        broadcasts.performClick();
        runner.run(500);
        // The sheet is taken as the first child fragment of the next-race fragment.
        BottomSheetFragment sheet = (BottomSheetFragment) nextRace.getChildFragmentManager().getFragments().get(0);
        // Two broadcasters are expected in the sheet's list.
        assertEquals(2, ((RecyclerView) sheet.requireView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletHomeListsTheLatestSocialPostAndItsHeaderOpensSocial() throws Exception {
        ListView social = home().findViewById(R.id.home_social_list);
        // The "large" qualifier gives the tablet layout, whose social list shows one post.
        assertTrue(runner.runUntil(() -> social.getChildCount() == 1, 15000));
        assertEquals("Green flag at Lakeview in 30 minutes. Follow live timing in the app.", text(social.getChildAt(0), R.id.tweet_item_text));

        runner.tap("home_social_header");
        assertTrue(runner.runUntil(() -> current() instanceof SocialFragment, 10000));
    }
}
