/*
 * Launches the app into its home against a ServedApp and checks the phone and tablet homes, the
 * second series' home, the interstitials, and the fantasy and radio items, and that polling
 * doesn't pile up LiveData observers. Tests that need another state edit a served feed or store a
 * login before launchHome(), so the app starts in that state. launchHome() sets the runner field
 * that current(), shows() and interstitial() use, so it must run before them. Tablet tests get
 * their layout from the "large" qualifier.
 */
package com.cybemex.indycar.ui.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.ui.fragments.launcher.PromotionalInterstitialDialogFragment;
import com.cybemex.indycar.ui.fragments.races.RaceHubFragment;
import com.cybemex.indycar.ui.fragments.races.RaceHubFragmentRevised;
import com.cybemex.indycar.ui.fragments.races.ScheduleFragmentIndyNxt;
import com.cybemex.indycar.ui.views.home.HomeSeasonScheduleCard;
import com.jalnenix.mobile.vzw.indycar.ui.audio.LiveAudioPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;


/**
 * Each test gets a new ServedApp in serve(), closed in stop(), and a FINISHED launcher status
 * before launching.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;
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

    private AppRunner launchHome() {
        runner = new AppRunner().launch(null);
        // Waits up to 20 seconds for a home fragment of any kind: phone, tablet or second series.
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        return runner;
    }

    private Fragment current() {
        // Null while another activity is in front, so polls read false instead of failing a cast.
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    private boolean shows(String text) {
        // Matches a whole shown text exactly, not a substring.
        return runner.texts().contains(text);
    }

    @Test
    public void phoneHomeShowsServedCardsAndItsBannerOpensTheRaceHub() {
        launchHome();
        // Compared by exact class, so a subclass would fail; the default qualifiers give the phone
        // home.
        assertEquals(PhoneHomeFragment.class, current().getClass());
        // next race banner, standings card (leader of StandingFeed) and the news card
        assertTrue(runner.runUntil(() -> shows("LAKEVIEW 300") && shows("125 Pts")
                && shows("Rastov dominates in Red Mesa"), 15000));
        // the social card's buttons open the series' pages
        runner.tap("mInsta");
        // runner.outside records the intents sent out of the app; the last one must carry the
        // series' page address.
        assertEquals("http://www.instagram.com/exampleracing", runner.outside.get(runner.outside.size() - 1).getDataString());

        runner.tap("banner_pager_race_btn_details");
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragmentRevised, 10000));
    }

    /** The home's polls, each loading the standings again, leave the standings card one favourites observer (BaseHomeFragment). */
    @Test
    public void pollingKeepsOneStandingsObserverOnTheFavorites() throws Exception {
        launchHome();
        assertTrue(runner.runUntil(() -> shows("125 Pts"), 15000));
        // Takes the activity-scoped UserFavoriteViewModel and its favourite drivers LiveData,
        // whose observers are counted before and after the polls.
        LiveData<?> favorites = new ViewModelProvider((FragmentActivity) runner.activity())
                .get(UserFavoriteViewModel.class).getFavoriteDriverDetails();
        int observers = observers(favorites);
        // Seven seconds lets several polls reload the standings; the count must end where it
        // started.
        runner.run(7000);
        assertEquals(observers, observers(favorites));
    }

    private static int observers(LiveData<?> data) throws Exception {
        // Reads LiveData's private mObservers map by reflection and calls its size method; this
        // depends on the androidx field name and throws NoSuchFieldException if that name changes.
        java.lang.reflect.Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        Object map = field.get(data);
        return (int) map.getClass().getMethod("size").invoke(map);
    }

    /** On a tablet the home's toolbar, hidden when the user leaves the app, shows again on return (BaseHomeFragment). */
    @Test
    @Config(qualifiers = "large")
    public void tabletHomeShowsItsToolbarAgainOnReturn() {
        launchHome();
        assertEquals(View.VISIBLE, runner.activity().findViewById(R.id.r_toolbar).getVisibility());
        // Leaving the app hides the toolbar; coming back must show it again.
        runner.leave().comeBack();
        assertEquals(View.VISIBLE, runner.activity().findViewById(R.id.r_toolbar).getVisibility());
    }

    @Test
    public void seriesSwitchOnTheLatestTabGivesTheSecondSeriesHome() {
        launchHome();
        runner.tap("bottom_navigation_latest");
        // Selects the second series from the latest tab; the home is then reopened to pick up the
        // switch.
        runner.tab("indySelector=2");
        runner.run(500);
        runner.tap("bottom_navigation_home");

        assertTrue(runner.runUntil(() -> current() instanceof PhoneHomeFragmentIndyNxt, 10000));
        assertTrue(runner.runUntil(() -> shows("LAKEVIEW 100"), 15000));
    }

    @Test
    public void secondSeriesHomeCardsShowItsOwnRacesAndOpenItsHubAndSchedule() {
        launchHome();
        runner.tap("bottom_navigation_latest");
        runner.tab("indySelector=2");
        runner.run(500);
        runner.tap("bottom_navigation_home");

        assertTrue(runner.runUntil(() -> current() instanceof PhoneHomeFragmentIndyNxt, 10000));
        // the season schedule card lists the second series' races; no card shows the main series' race or results
        RecyclerView races = current().requireView().findViewById(R.id.home_season_schedule_card_items);
        // Once loaded, the card holds exactly RACE_LIMIT rows.
        assertTrue(runner.runUntil(() -> races.getChildCount() == HomeSeasonScheduleCard.RACE_LIMIT, 15000));
        // The third row is the second series' race.
        assertEquals("Lakeview 100", ((TextView) races.getChildAt(2).findViewById(R.id.race_item_name)).getText().toString());
        // Neither the main series' race name nor its winner may appear anywhere on screen.
        assertFalse(shows("LAKEVIEW 300") || shows("Emil Rastov"));

        // the row of the second series' race opens a hub that shows that race
        races.getChildAt(2).performClick();
        // The hub title is compared ignoring case, since the cards show names upper-cased.
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragmentRevised && "Lakeview 100".equalsIgnoreCase(
                ((TextView) current().requireView().findViewById(R.id.race_hub_event_title)).getText().toString()), 10000));
        // the footer opens the series' own schedule
        runner.back();
        assertTrue(runner.runUntil(() -> current() instanceof PhoneHomeFragmentIndyNxt, 10000));
        runner.tap("home_season_schedule_card_footer");
        assertTrue(runner.runUntil(() -> current() instanceof ScheduleFragmentIndyNxt, 10000));
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletHomeListsTheChosenMedia() {
        launchHome();
        assertEquals(TabletHomeFragment.class, current().getClass());
        // Three seconds for the feeds to load before the news button is tapped.
        runner.run(3000);
        runner.tap("home_news_btn");
        assertTrue(runner.runUntil(() -> shows("Vale takes the Port Adley opener"), 15000));
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletHomeCountsDownToTheNextRace() {
        launchHome();
        assertTrue(runner.runUntil(() -> shows("LAKEVIEW 300"), 15000));
        String seconds = countdownSeconds();
        runner.run(2000);
        // Two seconds of running must change the seconds digits.
        assertTrue(!seconds.equals(countdownSeconds()));
    }

    private String countdownSeconds() {
        android.view.View seconds = runner.activity().findViewById(R.id.home_race_countdown_timer).findViewById(R.id.timer_remaining_sec);
        // The empty string forces String concatenation of the two CharSequence digits.
        return ((TextView) seconds.findViewById(R.id.digit_first)).getText() + "" + ((TextView) seconds.findViewById(R.id.digit_second)).getText();
    }

    @Test
    public void fantasyCardShowsTheSignedInUsersPicks() throws Exception {
        // Sets the fantasy card flag to "true" and stores a login before launch, so the home
        // starts with the card on and a signed-in user.
        served.edit("feeds/GeneralConfiguration.json", "{\"name\": \"FANTASY_CARD_VISIBLE\", \"url\": \"false\"}",
                "{\"name\": \"FANTASY_CARD_VISIBLE\", \"url\": \"true\"}");
        UserSettings.logIn(context, "placeholder-fantasy-token", "user-1");
        launchHome();

        ViewGroup card = runner.activity().findViewById(R.id.home_fantasy_drivers);
        // Four picks are expected, read in row order.
        assertTrue(runner.runUntil(() -> card.getChildCount() == 4, 20000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < card.getChildCount(); i++) {
            names.add(((TextView) card.getChildAt(i).findViewById(R.id.fantasy_item_driver_name)).getText().toString());
        }
        assertEquals(List.of("Corin Vale", "Dario Feltmann", "Finnian Oakes", "Hugo Brandvik"), names);
    }

    @Test
    public void liveRaceOpensTheLeaderboardInterstitialOverHomeAndContinueClosesIt() throws Exception {
        // With appState LIVE the home is expected to open an interstitial, found by the tag
        // "INTERSTITIAL".
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        launchHome();
        assertTrue(runner.runUntil(() -> interstitial() instanceof PhoneHomeFragmentInterstitial, 10000));

        // the button shows its word over the whole window: a user taps it
        View button = interstitial().requireView().findViewById(R.id.button_continue_home);
        // Waits until the button is shown with a height, so the tap by its text can hit it.
        assertTrue(runner.runUntil(() -> button.isShown() && button.getHeight() > 0, 2000));
        runner.tap("Continue to Home").run(500);
        // Continue removes the interstitial and leaves the phone home current.
        assertEquals(null, interstitial());
        assertTrue(current() instanceof PhoneHomeFragment);
    }

    @Test
    public void noInterstitialBeforeTheRace() {
        launchHome();
        runner.run(1000);
        assertEquals(null, interstitial());
        // The null check keeps the lookup from throwing if no activity is in front; no promotional
        // dialog may be attached.
        assertEquals(null, runner.activity() == null ? null : ((HomeActivity) runner.activity()).getSupportFragmentManager()
                .findFragmentByTag(PromotionalInterstitialDialogFragment.TAG));
    }

    @Test
    public void activeCampaignShowsThePromotionalInterstitialOncePerConfiguredDay() throws Exception {
        // Turns the served campaign on before launch.
        served.edit("feeds/GeneralConfiguration.json", "\"promotionalInterstitial\": {\"active\": false",
                "\"promotionalInterstitial\": {\"active\": true");
        launchHome();
        assertTrue(runner.runUntil(() -> ((HomeActivity) runner.activity()).getSupportFragmentManager()
                .findFragmentByTag(PromotionalInterstitialDialogFragment.TAG) != null, 10000));
        // Showing the dialog is counted once for today in the stored marketing campaign state.
        assertTrue(UserSettings.MarketingCampaigns.get(context).getValue().getShownToday() == 1);
    }

    private Fragment interstitial() {
        return ((HomeActivity) runner.activity()).getSupportFragmentManager().findFragmentByTag("INTERSTITIAL");
    }

    @Test
    public void seasonScheduleCardListsTheServedRacesAndOpensTheRaceHub() {
        launchHome();
        RecyclerView races = runner.activity().findViewById(R.id.home_season_schedule_card_items);
        // The adapter holds RACE_LIMIT races and at least one row is laid out before the click.
        assertTrue(runner.runUntil(() -> races.getAdapter().getItemCount() == HomeSeasonScheduleCard.RACE_LIMIT
                && races.getChildCount() > 0, 15000));

        races.getChildAt(0).performClick();
        // The season card's row opens RaceHubFragment, while the phone banner opens
        // RaceHubFragmentRevised.
        assertTrue(runner.runUntil(() -> current() instanceof RaceHubFragment, 10000));
    }

    @Test
    public void radioItemPlaysTheServedRadioChannel() throws Exception {
        // the radio item is on the live card shown while the leaderboard feature is off
        served.edit("feeds/MainConfiguration.json", "\"leaderboardFeature\": {\"enabled\": true", "\"leaderboardFeature\": {\"enabled\": false");
        launchHome();
        // The radio item is tapped only after the radio network reports that it is initialized.
        assertTrue(runner.runUntil(() -> IndycarRadioNetwork.INSTANCE.isIndycarRadioNetworkInitialized(), 15000));

        runner.tap("layout_indy_radio_broadcast");
        // Checked right after the tap: the audio player container must hold a LiveAudioPlayer.
        assertTrue(((HomeActivity) runner.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.activity_audio_player_fragment) instanceof LiveAudioPlayer);
    }
}
