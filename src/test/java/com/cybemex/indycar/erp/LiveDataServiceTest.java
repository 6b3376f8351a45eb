/*
 * Runs the app with the served main configuration switched to the live state, then opens the live
 * leaderboard from More. One test checks that the live data service keeps running while the
 * leaderboard is open, and stops after the app is left and a shortened timeout passes. The other
 * removes the service's API configuration and checks that a network-error local broadcast arrives
 * and no leaderboard rows show.
 */
package com.cybemex.indycar.erp;

import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.erp.service.ErpService;
import com.cybemex.indycar.preferences.AppLocalPreferences;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveDataServiceTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // Both tests need the live state, so the edit happens in setup, before any launch.
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
    }

    @After
    public void stop() {
        served.close();
    }

    private AppRunner openLeaderboard() {
        // Marking onboarding finished here makes the launch go straight to home. Any served-file
        // edits a test makes before calling this helper are therefore in place at launch.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        // tap returns the runner, which lets the More tab and the leaderboard entry be tapped in
        // one chain.
        runner.tap("bottom_navigation_more").tap("Live Leaderboard");
        return runner;
    }

    private static boolean shows(AppRunner runner, String name) {
        // Substring matching is used, since a row's text can hold more than the name.
        return runner.texts().stream().anyMatch(text -> text.contains(name));
    }

    /**
     * The service runs while screens subscribe to it; when the app is left every screen unsubscribes and the
     * service stops itself once the configured ERP_TURBINE_TIMEOUT_SECONDS have passed.
     */
    @Test
    public void theServiceStopsWhenTheLastSubscriberLeaves() throws Exception {
        // The timeout drops from 30 to 1, so the stop falls well inside the 20000 wait after
        // leaving.
        served.edit("feeds/GeneralConfiguration.json", "\"ERP_TURBINE_TIMEOUT_SECONDS\", \"url\": \"30\"",
                "\"ERP_TURBINE_TIMEOUT_SECONDS\", \"url\": \"1\"");
        AppRunner runner = openLeaderboard();
        assertTrue(runner.runUntil(() -> shows(runner, "Vale"), 20000));
        // This runs for longer than the one-second timeout while the leaderboard is still
        // subscribed. The service must still be running, so the timeout counts only once no screen
        // subscribes.
        runner.run(3000);
        assertTrue(runner.isRunning(ErpService.class));

        runner.leave();
        // Leaving unsubscribes every screen, and the service must then stop by itself.
        assertTrue(runner.runUntil(() -> !runner.isRunning(ErpService.class), 20000));
    }

    /**
     * With the live-data service unreachable (its API configuration can't be read) the connection fails and the
     * screens hear it as the network-error broadcast; the leaderboard shows no rows.
     */
    @Test
    public void anUnreachableLiveServiceReachesTheScreensAsANetworkError() throws Exception {
        // Without this file, the live service's connection cannot be set up.
        Files.delete(served.data.resolve("live/ApiConfiguration.json"));
        AtomicInteger errors = new AtomicInteger();
        // The receiver is registered before launch so that the first error broadcast is not
        // missed. It only counts arrivals.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.incrementAndGet();
            }
        }, new IntentFilter("NETWORK_ERROR"));

        AppRunner runner = openLeaderboard();
        assertTrue(runner.runUntil(() -> errors.get() > 0, 20000));
        // Checked after the first error arrives: no leaderboard row shows the driver's name.
        assertTrue(!shows(runner, "Vale"));
    }
}
