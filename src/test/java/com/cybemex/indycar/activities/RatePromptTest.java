package com.cybemex.indycar.activities;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.jalnenix.mobile.common.rate.RateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The home's rate prompt. A class of its own: the rate state is set up once a process (RateHelper, AppRate) and
 * keeps the first test's application, so a second launch in the same JVM would read another test's store.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    /** Opened on a new day of use ten days after the install, the home asks for a rating. */
    @Test
    public void theHomeShowsTheRatePromptOnceItsConditionsAreMet() throws Exception {
        long now = System.currentTimeMillis();
        context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE).edit()
                .putString("last_app_version_name", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                .putLong("install_date", now - TimeUnit.DAYS.toMillis(10))
                .putLong("last_date_of_use", now - TimeUnit.DAYS.toMillis(1)).commit();
        AppRunner runner = new AppRunner().launch(null);

        assertTrue(runner.runUntil(() -> {
            Fragment rate = runner.activity() instanceof HomeActivity
                    ? ((HomeActivity) runner.activity()).getSupportFragmentManager().findFragmentByTag("RateDialogTag") : null;
            return rate instanceof RateDialog && ((RateDialog) rate).getDialog() != null && ((RateDialog) rate).getDialog().isShowing();
        }, 20000));
    }
}
