/*
 * Plays the prediction game through the real app screens. MultiViewRun starts the served app, and
 * the widget-message timings are edited before the app opens, so the first question comes soon and
 * its result follows shortly after. The test answers on screen, checks that the countdown runs,
 * and checks the coins, badges and result percentages. It then opens the coins, badges and
 * badge-detail pages, closing each one, and finally checks the order of the leaderboard tab.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import co.ix.vzmve.R;
import co.ix.vzmve.screen.MultiViewRun;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment;
import co.ix.vzmve.screen.badges.BadgesFragment;
import co.ix.vzmve.screen.coins.CoinsFragment;

@RunWith(RobolectricTestRunner.class)
// Real typefaces: the answer pop-up spans the fonts' styles, which legacy graphics give as weights.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamificationTest {
    /**
     * A new run for each test, closed in stop, so edits to the served data never carry over.
     */
    private MultiViewRun run;

    @Before
    public void serve() throws Exception {
        // The servers start here, but the app does not open until open(), so the edits in the test
        // come first.
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
    }

    /**
     * Walks three fragment levels: the activity's first fragment, then its content_container
     * child, then that child's gamification container. It throws if any level is missing.
     */
    private static Fragment page(AppRunner runner) {
        Fragment main = ((FragmentActivity) runner.activity()).getSupportFragmentManager().getFragments().get(0);
        Fragment home = main.getChildFragmentManager().findFragmentById(R.id.content_container);
        return home.getChildFragmentManager().findFragmentById(R.id.gamification_fragment_container);
    }

    private static void closePage(AppRunner runner) {
        // Presses the page's own close button, then runs 500 ms of the loop so the back navigation
        // finishes before the next check.
        page(runner).requireView().findViewById(R.id.header_close_btn).performClick();
        runner.run(500);
    }

    private static String text(AppRunner runner, int id) {
        // The id must belong to a TextView, or the cast throws.
        return ((TextView) runner.activity().findViewById(id)).getText().toString();
    }

    @Test
    public void predictionVoteResultBadgesCoinsAndLeaderboard() throws Exception {
        // The race program's first question soon after subscribing, its result 10 s later.
        run.served.edit("livelike/widget-messages.json", "\"afterSeconds\": 15, \"kind\": \"alert\"", "\"afterSeconds\": 900, \"kind\": \"alert\"");
        run.served.edit("livelike/widget-messages.json", "\"afterSeconds\": 30,", "\"afterSeconds\": 2,");
        // Moves the result message to 12 s, giving the "10 s later" in the comment above.
        run.served.edit("livelike/widget-messages.json", "\"afterSeconds\": 85,", "\"afterSeconds\": 12,");
        // Out of venue, with the geo check forced off through the SDK's preferences.
        AppRunner runner = run.inVenue(false).open();
        assertTrue(runner.runUntil(() -> runner.texts().contains("Who leads at the end of the next 10 laps?"), 20000));
        // The countdown is read before tapping, so it can be compared after 1500 ms; a lower value
        // shows it is ticking.
        int left = Integer.parseInt(text(runner, R.id.countdown_time_label));
        runner.tap("#21 Rastov");
        // The tap registers one active prediction.
        assertTrue(runner.runUntil(() -> text(runner, R.id.activePredictionsCount).equals("1"), 5000));
        runner.run(1500);
        assertTrue(Integer.parseInt(text(runner, R.id.countdown_time_label)) < left);

        // The follow-up: the right call pays its coins and earns a badge to claim.
        assertTrue(runner.runUntil(() -> runner.texts().contains("First Call"), 20000));
        // 10 coins for the correct call, and one badge earned.
        assertEquals("10", text(runner, R.id.coinsCount));
        assertEquals("1", text(runner, R.id.badgesCount));
        // The two answer shares add up to 100 (54 + 46).
        assertTrue(runner.runUntil(() -> runner.texts().containsAll(List.of("54%", "46%")), 25000));

        runner.tap("coinsContainer");
        assertTrue(page(runner) instanceof CoinsFragment);
        // The coins page repeats the share of the chosen answer.
        assertTrue(runner.texts().contains("54% answered #21 Rastov"));
        closePage(runner);

        runner.tap("badgesContainer");
        assertTrue(page(runner) instanceof BadgesFragment);
        List<String> texts = runner.texts();
        // Text order follows on-screen order, so each heading comes before the badges listed under
        // it.
        assertTrue(texts.indexOf("Achieved") < texts.indexOf("First Call"));
        assertTrue(texts.indexOf("Available") < texts.indexOf("Pit Wall Expert"));
        // Claiming opens the detail page for the badge just earned.
        runner.tap("badgeClaim");
        assertTrue(page(runner) instanceof BadgeDetailsFragment);
        assertEquals("First Call", text(runner, R.id.badge_details_title));
        closePage(runner);
        // Closing the details returns to the badges page; one more close leaves it.
        assertTrue(page(runner) instanceof BadgesFragment);
        closePage(runner);

        // The leaderboard tab, best first.
        runner.tab("gamification_tabs=2");
        assertTrue(runner.runUntil(() -> runner.texts().contains("1. TurnFourTom"), 10000));
        // A higher coin total listed earlier means the board is sorted best first.
        assertTrue(runner.texts().indexOf("120 coins") < runner.texts().indexOf("90 coins"));
    }
}
