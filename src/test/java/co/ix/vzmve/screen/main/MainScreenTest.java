/*
 * Opens the multi-view screen in the venue, checks that the videos screen shows, registers two
 * close listeners (one removes itself while it runs) and taps close. Then, out of the venue, it
 * launches the SDK again and checks that both listeners ran exactly once and that the gamification
 * screen shows. Each test builds a fresh MultiViewRun and closes it afterwards.
 */
package co.ix.vzmve.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.activities.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import co.ix.vzmve.screen.MultiViewRun;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment;
import co.ix.vzmve.screen.videos.phenix.VideosFragment;
import co.ix.vzmve.sdk.MultiViewExperienceSdk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MultiViewRun run;

    @Before
    public void serve() throws Exception {
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
    }

    /**
     * Looks inside the activity's first fragment for the child shown in its content container. The
     * activity must be a FragmentActivity that holds at least one fragment.
     */
    static Fragment shown(AppRunner runner) {
        Fragment main = ((FragmentActivity) runner.activity()).getSupportFragmentManager().getFragments().get(0);
        return main.getChildFragmentManager().findFragmentById(co.ix.vzmve.R.id.content_container);
    }

    @Test
    public void venueCheckPicksTheScreenAndCloseRunsTheCloseListeners() {
        AppRunner runner = run.inVenue(true).open();
        // runUntil waits at least 30 s whatever is passed, so 15000 here still allows 30 s.
        assertTrue(runner.runUntil(() -> shown(runner) instanceof VideosFragment, 15000));
        assertTrue(runner.texts().contains("Race Multi-View"));
        // A listener may unsubscribe itself as it runs.
        AtomicInteger once = new AtomicInteger();
        MultiViewExperienceSdk.addCloseSdkListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                once.incrementAndGet();
                // The listener removes itself during its own call, while the SDK is running the
                // listeners.
                MultiViewExperienceSdk.removeCloseSdkListener(this);
                return Unit.INSTANCE;
            }
        });
        AtomicInteger closed = new AtomicInteger();
        MultiViewExperienceSdk.addCloseSdkListener(() -> {
            closed.incrementAndGet();
            return Unit.INSTANCE;
        });
        runner.tap("header_close_btn");
        // Asserted at once because tap has already pumped the looper for 300 ms.
        assertTrue(runner.activity() instanceof HomeActivity); // the home shows again

        // Out of the venue; opening again lets the closed screen go (its listeners run as it is destroyed).
        run.inVenue(false);
        MultiViewExperienceSdk.launchMultiViewExperience();
        // isFinishing is checked so that the condition reads the newly opened activity, not one
        // the runner has not yet popped off its back stack.
        assertTrue(runner.runUntil(() -> !runner.activity().isFinishing() && shown(runner) instanceof HomeGamificationFragment, 15000));
        // Both counts at 1 show that the self-removing listener did not stop the other from
        // running, and that neither ran twice.
        assertEquals(1, closed.get());
        assertEquals(1, once.get());
        assertTrue(runner.texts().contains("Lakeview 300"));
    }
}
