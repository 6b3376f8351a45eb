/*
 * Checks that a signed-in user's favourites reach the home carousel after a pull-to-refresh, and
 * that a carousel entry opens the driver's bio. Setup empties the Room tables and stores the login
 * through UserSettings and SharedPreferencesUtils before the app launches. The test then waits for
 * the home, lets the driver and team feeds load, pulls, waits for three entries and clicks one.
 */
package com.cybemex.indycar.ui.fragments.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.biography.DriverBioDetailsFragment;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The home favourites carousel of a signed-in user, filled from the favorites backend on a swipe refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFavoritesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;
    private AppRunner runner;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // The Room database is a singleton that other test classes also use, so its tables are
        // cleared on a worker thread and joined before launch.
        Thread clear = new Thread(() -> IndyCarRoomDatabase.Companion.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
        // The sign-in state is stored before launch so the home starts with a signed-in user.
        UserSettings.logIn(context, "token", "user");
        SharedPreferencesUtils.INSTANCE.setLoginUniqueId(context, "login_uid", "placeholder-login-uid");
    }

    @After
    public void stop() {
        served.close();
    }

    private Fragment current() {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    @Test
    public void favouritesCarouselShowsTheUsersServedFavouritesAndOpensADriver() throws Exception {
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        runner.run(2000); // the driver and team feeds the answer is matched against
        // Triggers the swipe refresh that fetches the favourites.
        runner.pull();

        RecyclerView carousel = current().requireView().findViewById(R.id.rv_favorites);
        // Three entries are expected from the served favourites.
        assertTrue(runner.runUntil(() -> carousel.getChildCount() == 3, 15000));
        View corin = null;
        // Checks every entry and keeps the last one with this two-line name; if none matches,
        // corin stays null and performClick throws.
        for (int i = 0; i < carousel.getChildCount(); i++) {
            TextView name = carousel.getChildAt(i).findViewById(R.id.fav_driver_name);
            if (name != null && "Corin\nVale".contentEquals(name.getText())) {
                corin = carousel.getChildAt(i);
            }
        }
        corin.performClick();
        assertTrue(runner.runUntil(() -> current() instanceof DriverBioDetailsFragment, 10000));
    }
}
