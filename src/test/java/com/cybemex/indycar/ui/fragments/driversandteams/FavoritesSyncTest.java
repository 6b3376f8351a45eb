/*
 * Robolectric tests of favorites sync for a signed-in user, against a served app that also serves
 * a favorites backend. serve clears the shared Room database on a worker thread, logs in and
 * stores LOGIN_ID before each test. One test marks a favorite, leaves the screen and polls the
 * backend over HTTP until the posted JSON appears. The other pulls to refresh home and polls Room
 * until the user's favorites are stored.
 */
package com.cybemex.indycar.ui.fragments.driversandteams;

import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/** A signed-in user's favorites: posted to the favorites backend on leaving, read back on a home refresh. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSyncTest {
    /**
     * Stored as the login unique id and also used in the backend URL, so the test reads back what
     * was posted for that user.
     */
    private static final String LOGIN_ID = "placeholder-login-uid";
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // The database is a process-wide singleton that outlives a test's application.
        Thread clear = new Thread(() -> IndyCarRoomDatabase.Companion.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
        UserSettings.logIn(context, "token", "user");
        UserSettings.setUserName(context, "Test User");
        SharedPreferencesUtils.INSTANCE.setLoginUniqueId(context, "login_uid", LOGIN_ID);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void leavingFavoritesPostsThemForTheSignedInUser() {
        AppRunner runner = home();
        runner.tap("bottom_navigation_more");
        runner.tap("Drivers & Teams");
        assertTrue(runner.runUntil(() -> current(runner) instanceof FavoritesFragment
                && runner.texts().contains("Alden\nMarrow"), 10000));
        // Marks the first favorite and waits until Room holds an entry before leaving the screen.
        runner.tap("is_favorite");
        assertTrue(runner.runUntil(() -> !storedFavorites().isEmpty(), 10000));

        // Favorites are posted on leaving, so the backend poll starts after going back.
        runner.back();
        // The expected body holds driver 11 in series 55 as the only favorite driver.
        assertTrue(runner.runUntil(() -> served().contains("\"favoriteDrivers\":[{\"driverId\":11,\"seriesId\":55}]"), 15000));
    }

    @Test
    public void homeRefreshReadsTheUsersFavoritesIntoRoom() {
        AppRunner runner = home();
        runner.run(2000); // the driver feed the answer is matched against
        // The pull refreshes home, which reads the user's favorites from the backend.
        runner.pull();

        // Both names must be in Room; others may be stored as well.
        assertTrue(runner.runUntil(() -> storedFavorites().containsAll(List.of("Corin Vale", "Finnian Oakes")), 15000));
    }

    private AppRunner home() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity && current(runner) != null, 20000));
        return runner;
    }

    private static Object current(AppRunner runner) {
        return ((HomeActivity) runner.activity()).getCurrentFragment();
    }

    /** What the favorites backend holds for the user now. */
    private String served() {
        try {
            // An IO failure, such as an error answer before anything is posted, returns an empty
            // string, so the caller's poll keeps going.
            HttpURLConnection connection = (HttpURLConnection) new URL(served.favorites.baseUrl() + "api/favorites/" + LOGIN_ID).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }

    /** The names of all favorites in Room (read off the main thread, as Room asks). */
    private List<String> storedFavorites() {
        // Starts as an empty list, so a reader that fails before set leaves an empty result rather
        // than null.
        AtomicReference<List<String>> names = new AtomicReference<>(new ArrayList<>());
        Thread reader = new Thread(() -> {
            List<String> out = new ArrayList<>();
            for (UserFavorite favorite : IndyCarRoomDatabase.Companion.getInstance(context).userFavoriteDao().getFavoriteListSync()) {
                out.add(favorite.getName());
            }
            names.set(out);
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            // An interrupt becomes an unchecked exception, which fails the test.
            throw new IllegalStateException(e);
        }
        return names.get();
    }
}
