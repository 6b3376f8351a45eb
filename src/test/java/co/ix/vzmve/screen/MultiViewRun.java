package co.ix.vzmve.screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;

import org.robolectric.RuntimeEnvironment;

import co.ix.vzmve.sdk.MultiViewExperienceSdk;
import stubs.servers.MultiViewServer;

/**
 * The app served from stubs/data with the multi-view stand-ins (MultiViewServed) beside it; open()
 * starts the app, then the multi-view experience through the SDK's public calls for the live event ev-204.
 */
public final class MultiViewRun implements AutoCloseable {
    public static final String GAME_KEY = "ev-204";

    public final ServedApp served;
    public final MultiViewServer multiView;
    public final Application app = RuntimeEnvironment.getApplication();
    public final SharedPreferences sdkPrefs = app.getSharedPreferences("LGG_SETTINGS_PREFS", Context.MODE_PRIVATE);

    public MultiViewRun() throws Exception {
        served = new ServedApp();
        multiView = served.multiView.backend;
        AppLocalPreferences.AppLauncherStatus.set(app, AppLauncherStatus.FINISHED);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE);
    }

    /** The venue as forced by the SDK's settings (geo check off). */
    public MultiViewRun inVenue(boolean inVenue) {
        sdkPrefs.edit().putBoolean("IS_VENUE_GEO_LOCATION_ENABLED", false).putBoolean("IS_IN_VENUE", inVenue).commit();
        return this;
    }

    /** Opens the app, then the multi-view experience; returns once VzmveActivity is up. */
    public AppRunner open() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity, 20000));
        MultiViewExperienceSdk.init(runner.activity(), GAME_KEY, "indycar");
        MultiViewExperienceSdk.launchMultiViewExperience();
        assertTrue(runner.runUntil(() -> runner.activity() instanceof VzmveActivity, 10000));
        return runner;
    }

    @Override
    public void close() {
        served.close();
    }
}
