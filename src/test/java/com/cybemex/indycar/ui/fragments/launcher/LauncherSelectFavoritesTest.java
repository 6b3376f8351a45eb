/*
 * Exercises the favorites-selection launcher step against the app's Room database and WorkManager.
 * Before each test, the launcher status is set to this step and the favorites table is emptied
 * through onDatabase. One test checks a driver's box and waits for one driver row in the table. It
 * then expects moving on to the notifications step to queue exactly one new entry under the unique
 * work name. The other stores ten team rows before launch, checks a box, and expects the check to
 * be undone, the limit dialog shown and the row count unchanged.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class LauncherSelectFavoritesTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_FAVORITES_SELECT);
        // The database singleton outlives a test's application.
        onDatabase(() -> {
            // Raw SQL through the open helper deletes every row, whatever its type, without going
            // through the DAO.
            IndyCarRoomDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM favorites");
            return null;
        });
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void aCheckedDriverIsStoredAndPostedWhenTheStepIsDone() throws Exception {
        // A logged-in user and a login unique id are stored before launch, so the app starts with
        // both already in place.
        UserSettings.logIn(context, "token", "user");
        SharedPreferencesUtils.INSTANCE.setLoginUniqueId(context, "login_uid", "uid-1");
        AppRunner runner = new AppRunner().launch(null);
        // The drivers list fills asynchronously; firstFavoriteBox returns null until a visible
        // favorite box exists in it.
        assertTrue(runner.runUntil(() -> firstFavoriteBox(runner) != null, 20000));

        CheckBox box = firstFavoriteBox(runner);
        box.performClick();
        // The click's write lands in the database asynchronously, so the row count is polled
        // rather than read once.
        assertTrue(runner.runUntil(() -> favorites().size() == 1, 15000));
        assertTrue(favorites().get(0).isDriver());

        // Work infos under the unique name can include entries queued earlier. Ids seen here are
        // taken away afterwards: with before {a} and after {a, b}, only b is left, giving a size
        // of 1.
        List<WorkInfo> before = posts();
        runner.tap("action_bar_launcher_screen_next");
        assertTrue(runner.runUntil(() -> LauncherTest.step(runner) instanceof LauncherNotificationsFragment, 5000));
        List<WorkInfo> after = posts();
        after.removeIf(post -> before.stream().anyMatch(old -> old.getId().equals(post.getId())));
        assertEquals(1, after.size());
    }

    @Test
    public void atTheLimitACheckIsUndoneWithTheLimitDialog() throws Exception {
        // Ten team rows with ids 9001 to 9010, isDriver 0 and seriesId 55 are stored before
        // launch. The test then expects the driver check that follows to be refused.
        for (int i = 1; i <= 10; i++) {
            // The id is copied into a final local so the lambda can capture it; the loop variable
            // changes on each pass.
            final int id = 9000 + i;
            onDatabase(() -> {
                IndyCarRoomDatabase.Companion.getInstance(context).getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO favorites (id, name, imageUrl, isDriver, createdAt, seriesId, position) VALUES (?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{id, "Team " + id, "", 0, "2024-01-01T00:00", 55, id});
                return null;
            });
        }
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> firstFavoriteBox(runner) != null, 20000));

        // The count is taken after launch, so it includes anything the app itself stored on start,
        // and the final comparison stays fair.
        int stored = favorites().size();
        CheckBox box = firstFavoriteBox(runner);
        box.performClick();
        // A fixed run gives the click time to be handled and undone; there is no state change to
        // wait for with runUntil.
        runner.run(500);

        assertFalse(box.isChecked());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.favorites_limit_reached_dialog_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(stored, favorites().size());
    }

    /** The favorites posts queued under HomeActivity's unique work name. */
    private List<WorkInfo> posts() throws Exception {
        // get blocks until WorkManager answers. The result is copied into an ArrayList so the
        // caller can remove entries from it with removeIf.
        return new java.util.ArrayList<>(WorkManager.getInstance(context).getWorkInfosForUniqueWork("agjhag").get());
    }

    private List<UserFavorite> favorites() {
        return onDatabase(() -> IndyCarRoomDatabase.Companion.getInstance(context).userFavoriteDao().getFavoriteListSync());
    }

    /** Room refuses the main thread, which the test runs on. */
    private static <T> T onDatabase(Callable<T> query) {
        try {
            // Each call submits the work to a new single-thread executor and blocks on the result.
            // Any failure, including one thrown by the query, is rethrown unchecked, so lambdas
            // and callers need no checked exceptions.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The favorite box of the first driver in the drivers tab. */
    private static CheckBox firstFavoriteBox(AppRunner runner) {
        // The activity is null until launch has created it, and the drivers list is absent until
        // the step is shown; either gives null.
        View drivers = runner.activity() == null ? null : runner.activity().findViewById(R.id.rv_drivers);
        return drivers == null ? null : (CheckBox) find(drivers);
    }

    /**
     * Depth-first search in child order that returns the first view with the is_favorite id. A
     * subtree that is not shown is skipped as a whole, so hidden rows never match.
     */
    private static View find(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == R.id.is_favorite) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
