/*
 * Runs the prediction game without any UI: the full-screen facade is built by hand from a fresh
 * SDK component, then driven through the proxied callback interface. Setup shortens two delays in
 * the served widget-message file, then starts the SDK. In the test, the bootstrap is fetched and
 * cached first, the facade is built and started, and the status "INGAME" sets it going. Every
 * callback is recorded as text, so the assertions can check the vote, the count of active
 * predictions, the pop-up, the coins, the badge, and the stored interaction row.
 */
package co.ix.vzmve.realtimemessaging.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import co.ix.vzmve.api.ApiModule;
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService;
import co.ix.vzmve.realtimemessaging.database.GamificationDatabase;
import co.ix.vzmve.realtimemessaging.database.RoomModule;
import co.ix.vzmve.realtimemessaging.model.PNPayload;
import co.ix.vzmve.repository.GamificationDbRepository;
import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.sdk.DaggerMultiViewSdkComponent;
import co.ix.vzmve.sdk.MultiViewSdkComponent;
import co.ix.vzmve.sdk.MultiViewSdkModule;
import co.ix.vzmve.settings.AppSettings;
import io.reactivex.schedulers.Schedulers;

/** The prediction game as the full-screen gamification screen drives it, built as its module builds it. */
@RunWith(RobolectricTestRunner.class)
public class GamificationTest {
    /**
     * The id of the prediction expected over PubNub; it is also the key used to look up its row in
     * the gamification database.
     */
    private static final String PREDICTION = "71e00204-0000-4000-8000-000000000011";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServedApp served;

    @Before
    public void start() throws Exception {
        // ServedApp starts the servers but not the SDK, so the data edits below can take effect
        // before the SDK starts.
        served = new ServedApp();
        // the race program's first prediction 2 s after joining its channel, its follow-up 15 s after
        served.edit("livelike/widget-messages.json", "\"afterSeconds\": 30,", "\"afterSeconds\": 2,");
        // The follow-up moves from 85 s to 15 s, so it lands well inside the 25 s wait further
        // down.
        served.edit("livelike/widget-messages.json", "\"afterSeconds\": 85,", "\"afterSeconds\": 15,");
        served.multiView.startSdk();
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void aRacePredictionIsVotedStoredResolvedAndPaidInCoinsAndBadges() {
        AppRunner runner = new AppRunner();
        MultiViewSdkComponent component = DaggerMultiViewSdkComponent.builder().apiModule(new ApiModule(app))
                .multiViewSdkModule(new MultiViewSdkModule(app)).build();
        BootstrapProvider bootstrap = component.getBootstrapProvider();
        // Subscribing without handlers just triggers the fetch. The next line waits until it is
        // cached, so the facade is built with a bootstrap already in place.
        bootstrap.getBootstrap().subscribe();
        assertTrue(runner.runUntil(() -> bootstrap.getCachedBootstrap() != null, 10000));
        AppSettings settings = component.getAppSettings();
        // A Room database on this app; the test reads it afterwards to check what the facade
        // stored.
        GamificationDatabase db = new RoomModule().provideDatabase(app);
        FullScreenLiveLikeFacade facade = new FullScreenLiveLikeFacade(bootstrap, settings, new LiveLikeRepository(),
                new ApiModule(app).provideLiveLikeVzRepository(settings), new LiveLikeWidgetMessagingService(),
                new GamificationDbRepository(db.gamificationDao()));

        // Each call is stored as the method name plus Arrays.toString of its arguments, for
        // example "setEarnedCoinsAmount[10, true]"; a call with no arguments is stored as the bare
        // name.
        List<String> calls = new CopyOnWriteArrayList<>();
        AtomicReference<PNPayload> shown = new AtomicReference<>();
        AtomicReference<String> picked = new AtomicReference<>("");
        facade.startFullScreen((FullScreenLiveLikeFacade.Callbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FullScreenLiveLikeFacade.Callbacks.class}, (proxy, method, args) -> {
                    // The facade asks for the selected vote URL through this callback. It stays ""
                    // until the test sets a choice.
                    if (method.getName().equals("getVoteUrlSelected")) {
                        return picked.get();
                    }
                    if (method.getName().equals("showPredictionGameView")) {
                        shown.set((PNPayload) args[0]);
                    }
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Returning null suits only void callbacks. A callback that returns a
                    // primitive would make the proxy throw NullPointerException.
                    return null;
                }));
        // This status is what makes the facade start listening for predictions.
        facade.handleLiveLikeStatus("INGAME");

        // the user picks the first answer of the prediction that arrives over PubNub
        assertTrue(runner.runUntil(() -> shown.get() != null, 15000));
        assertEquals(PREDICTION, shown.get().getId());
        // The first option's vote URL becomes the value that getVoteUrlSelected returns.
        picked.set(shown.get().getOptions().get(0).getVoteUrl());
        // Call this only after picked is set, because the facade reads the choice back through the
        // proxy.
        facade.onAnswerSelected();
        // One prediction is active once the vote is in.
        assertTrue(runner.runUntil(() -> calls.contains("setActivePredictionsAmount[1]"), 10000));

        // the follow-up names it right: the answer pop-up, the reward claimed, a badge earned
        assertTrue(runner.runUntil(() -> calls.stream().anyMatch(c -> c.startsWith("showBadgePopUp")), 25000));
        // Matches the argument's toString output exactly, so any change to that model's field
        // order or wording breaks this check.
        assertTrue(calls.contains("showAnswerPopUp[RightWrongAnswer(isCorrectAnswer=true, question=Who leads at the end of the next 10 laps?, answer=#21 Rastov, score=10)]"));
        // The 10 coins match score=10 in the answer pop-up above.
        assertTrue(calls.contains("setEarnedCoinsAmount[10, true]"));
        // Only the true flag is checked; the badge count itself may be any number.
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("setEarnedBadgesAmount[") && c.endsWith(", true]")));
        // The read is subscribed on the io scheduler, because Room rejects queries on the main
        // thread by default.
        assertEquals(true, db.gamificationDao().getGamificationInteraction(PREDICTION)
                .subscribeOn(Schedulers.io()).blockingGet().getDidAnswerCorrectly());
        // Once the result arrives, the active-prediction count goes back to 0.
        assertTrue(calls.contains("setActivePredictionsAmount[0]"));
    }
}
