package co.ix.vzmve.screen.videos.lapbylap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.ix.vzmve.R;
import co.ix.vzmve.screen.MultiViewRun;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: the bottom section and the whole menu get room below the videos.
@Config(qualifiers = "w411dp-h891dp")
public class LapByLapAndRaceWidgetTest {
    private MultiViewRun run;

    @Before
    public void serve() throws Exception {
        // The driver spinner reports a selection as Android does (once per change, not on every setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        run = new MultiViewRun();
    }

    @After
    public void stop() {
        run.close();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void lapByLapListsTheRaceAndADriverOpensTheRaceWidget() throws Exception {
        run.served.edit("multiview/bootstrap.json", "\"marchingAnts\": false", "\"marchingAnts\": true");
        AppRunner runner = run.inVenue(true).open();
        assertTrue(runner.runUntil(() -> runner.texts().contains("Lap by Lap"), 40000));
        runner.tap("Lap by Lap");
        // Newest first, as far as the race clock has run.
        assertTrue(runner.runUntil(() -> runner.texts().contains("#3 Marrow sets the fastest lap of the race so far"), 20000));
        assertTrue(runner.texts().indexOf("#3 Marrow sets the fastest lap of the race so far")
                < runner.texts().indexOf("#7 Castellane passes #12 Vale on the restart for P3"));

        // A leader of the race header: the driver spinner and the race widget's simulated map.
        runner.tap("MAR");
        assertTrue(runner.runUntil(() -> runner.activity().findViewById(R.id.race_state_driver_spinner).isShown(), 5000));
        View widget = runner.activity().findViewById(R.id.race_widget);
        assertTrue(widget != null && widget.isShown());
        assertFalse(runner.activity().findViewById(R.id.lap_by_lap_container).isShown());
    }
}
