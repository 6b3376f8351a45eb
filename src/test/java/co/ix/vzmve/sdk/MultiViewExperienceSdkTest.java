/*
 * Calls the SDK's static entry points directly, with no screen open, against stubbed data served
 * from ../stubs/data. It covers the superfan and live-race checks, forcing the venue state or
 * checking it by location, and the list of events. Each result arrives through a Kotlin callback,
 * and await waits for it while an AppRunner pumps the main looper.
 */
package co.ix.vzmve.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.cybemex.indycar.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import co.ix.vzmve.MultiViewServed;
import co.ix.vzmve.model.EventPresetCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class MultiViewExperienceSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MultiViewServed multiView;
    private AppRunner runner;

    @Before
    public void start() throws Exception {
        multiView = new MultiViewServed(app, Paths.get("../stubs/data"));
        runner = new AppRunner();
    }

    @After
    public void stop() {
        multiView.close();
    }

    /**
     * Hands one callback to the call and pumps until that callback has set a value, for up to 30 s
     * (runUntil's floor). The tests pass the same callback as both result and error handler, so an
     * error's value comes back too and fails the equality check. A null value looks the same as no
     * answer.
     */
    private Object await(Consumer<Function1<Object, Unit>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(value -> {
            result.set(value);
            return Unit.INSTANCE;
        });
        runner.runUntil(() -> result.get() != null, 10000);
        return result.get();
    }

    @Test
    public void superfanNeedsTheVenueAndLiveRaceFollowsTheBootstrap() {
        MultiViewExperienceSdk.forceInVenue();
        // Superfan follows the forced venue state: true here, false after forceOutOfVenue.
        assertEquals(true, await(done -> MultiViewExperienceSdk.isSuperfan(done, done)));
        assertEquals(true, await(done -> MultiViewExperienceSdk.isLiveRace(done, done)));

        MultiViewExperienceSdk.forceOutOfVenue();
        assertEquals(false, await(done -> MultiViewExperienceSdk.isSuperfan(done, done)));
    }

    @Test
    public void inVenueIsForcedOrCheckedAgainstTheVenueLocation() {
        MultiViewExperienceSdk.forceOutOfVenue();
        assertEquals(false, await(MultiViewExperienceSdk::isInVenue));

        MultiViewExperienceSdk.enableInVenueChecking();
        // With checking on, the answer comes from the location, so the permission is granted and
        // the network provider's last known location is set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location nearTheTrack = new Location(LocationManager.NETWORK_PROVIDER);
        nearTheTrack.setLatitude(41.4470);
        nearTheTrack.setLongitude(-87.2731);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, nearTheTrack);
        assertEquals(true, await(MultiViewExperienceSdk::isInVenue));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventsAreTheComingPresetCardsSoonestFirst() {
        // Error and result share the callback, so the unchecked cast assumes that the result
        // arrived.
        List<EventPresetCard> events = (List<EventPresetCard>) await(done -> MultiViewExperienceSdk.fetchEvents(done, done));

        assertEquals(List.of("Lakeview 300", "Granite Falls Grand Prix"),
                events.stream().map(EventPresetCard::getEventName).collect(Collectors.toList()));
    }
}
