package com.cybemex.indycar.ui.fragments.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * A user who signs in from More after the home opened gets their served favourites on a home refresh. Its own class:
 * a view model keeps the first test's application for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInFavoritesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServedApp served;
    private AppRunner runner;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    private Fragment current() {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    @Test
    public void signingInFromMoreBringsTheServedFavouritesOnARefresh() throws Exception {
        // the favourites the server holds for the sign-in stand-in's test account
        served.edit("favorites/favorites.json", "placeholder-login-uid", "5e1f0c2a-0000-4000-8000-000000000001");
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 20000));
        runner.tap("bottom_navigation_more");
        runner.tap("Sign In");
        assertTrue(runner.runUntil(() -> UserSettings.isLogged(context), 10000));
        runner.tap("bottom_navigation_home");
        assertTrue(runner.runUntil(() -> current() instanceof BaseHomeFragment, 10000));
        runner.run(2000); // the driver and team feeds the answer is matched against
        runner.pull();

        RecyclerView carousel = current().requireView().findViewById(R.id.rv_favorites);
        assertTrue(runner.runUntil(() -> carousel.getChildCount() == 3, 15000));
    }
}
