/*
 * Polls the race feeds from stub servers, the same way the videos screen does. Setup starts the
 * multi-view servers and the SDK, builds a Dagger SDK component over this test's application, and
 * then wires three data providers. Each provider shares the component's settings and bootstrap
 * provider, and gets its repository from a separate ApiModule. Each test subscribes, lets
 * AppRunner drive the app until every list has data or the time limit passes, and then checks the
 * first values received.
 */
package co.ix.vzmve.dataprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.ix.vzmve.MultiViewServed;
import co.ix.vzmve.api.ApiModule;
import co.ix.vzmve.model.Highlight;
import co.ix.vzmve.model.LapByLapItem;
import co.ix.vzmve.model.race.EventState;
import co.ix.vzmve.sdk.DaggerMultiViewSdkComponent;
import co.ix.vzmve.sdk.MultiViewExperienceSdk;
import co.ix.vzmve.sdk.MultiViewSdkComponent;
import co.ix.vzmve.sdk.MultiViewSdkModule;
import co.ix.vzmve.settings.AppSettings;
import io.reactivex.disposables.CompositeDisposable;

/** The race feeds the videos screen polls, built as its module builds them, over the SDK's component. */
@RunWith(RobolectricTestRunner.class)
public class PollingTest {
    /**
     * The Robolectric application for the current test; MultiViewServed writes the SDK's base-URL
     * preference into it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * All subscriptions go here so that stop can dispose of them before the servers shut down.
     */
    private final CompositeDisposable polls = new CompositeDisposable();
    private MultiViewServed multiView;
    private AppRunner runner;
    private EventStateLiveDataProvider eventState;
    private HighlightLiveDataProvider highlights;
    private LapByLapDataProvider lapByLap;

    @Before
    public void start() throws Exception {
        // This path is relative to the working directory; the servers serve their data from it.
        // This constructor also starts the SDK.
        multiView = new MultiViewServed(app, Paths.get("../stubs/data"));
        runner = new AppRunner();
        MultiViewSdkComponent component = DaggerMultiViewSdkComponent.builder().apiModule(new ApiModule(app))
                .multiViewSdkModule(new MultiViewSdkModule(app)).build();
        AppSettings settings = component.getAppSettings();
        // A second ApiModule on the same app supplies the repositories, each built from the
        // component's settings.
        ApiModule api = new ApiModule(app);
        eventState = new EventStateLiveDataProvider(settings, component.getBootstrapProvider(), api.provideEventStateRepository(settings));
        highlights = new HighlightLiveDataProvider(settings, component.getBootstrapProvider(), api.provideHighlightsRepository(settings));
        lapByLap = new LapByLapDataProvider(settings, component.getBootstrapProvider(), api.provideLapByLapRepository(settings));
    }

    @After
    public void stop() {
        // Dispose comes first so that no poll is still in flight when close stops the servers.
        polls.dispose();
        multiView.close();
    }

    @Test
    public void raceFeedsArePolledAtTheBootstrapIntervals() {
        // Copy-on-write lists, because subscribers add to them while the runUntil condition reads
        // them.
        List<EventState> states = new CopyOnWriteArrayList<>();
        List<List<Highlight>> replays = new CopyOnWriteArrayList<>();
        List<List<LapByLapItem>> laps = new CopyOnWriteArrayList<>();
        // The cast is needed because the provider's emissions are used here as EventState.
        polls.add(eventState.eventState().subscribe(state -> states.add((EventState) state)));
        polls.add(highlights.highlights().subscribe(replays::add));
        polls.add(lapByLap.lapByLap("ev-204").subscribe(laps::add));

        // event-state every 10 s (bootstrap.json); ev-204 started 25 minutes ago at 25 s a lap
        assertTrue(runner.runUntil(() -> states.size() >= 2 && !replays.isEmpty() && !laps.isEmpty(), 15000));
        // 25 minutes is 1500 s, and at 25 s a lap that is 60 laps done, so the running lap is 61.
        assertEquals(61, (int) states.get(1).getCurrentLap());
        // Checks the last highlight in the first emitted list.
        assertEquals(20401, replays.get(0).get(replays.get(0).size() - 1).getId());
        assertEquals(20409L, laps.get(0).get(0).getEntryId());
    }

    @Test
    public void dataSimulationRunsTheRaceFromTheStart() {
        // Turns on the SDK's data simulation before subscribing, so the feeds replay the race from
        // its start.
        MultiViewExperienceSdk.setDataSimulation(true);
        assertTrue(MultiViewExperienceSdk.isDataSimulation());
        List<EventState> states = new CopyOnWriteArrayList<>();
        List<List<LapByLapItem>> laps = new CopyOnWriteArrayList<>();
        polls.add(eventState.eventState().subscribe(state -> states.add((EventState) state)));
        polls.add(lapByLap.lapByLap("ev-204").subscribe(laps::add));

        assertTrue(runner.runUntil(() -> !states.isEmpty() && !laps.isEmpty(), 10000));
        // With simulation on, the first state is lap 1 and the first lap-by-lap list has a single
        // entry.
        assertEquals(1, (int) states.get(0).getCurrentLap());
        assertEquals(1, laps.get(0).size());
    }
}
