package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase;

import com.cybemex.indycar.ui.adapters.LeaderboardAdapter;

import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The phone leaderboard's controls over a short live session whose cars carry their engines (live/engines.json). */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardControlsTest {
    private ServedApp served;
    private AppRunner runner;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openLeaderboard() throws Exception {
        served = new ServedApp();
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        Files.copy(served.data.resolve("live/engines.json"), served.data.resolve("live/telemetry.json"),
                StandardCopyOption.REPLACE_EXISTING);
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_more").tap("Live Leaderboard");
        assertTrue(runner.runUntil(() -> rows().contains("Rastov"), 40000));
    }

    @After
    public void stop() {
        served.close();
    }

    /** Taps the view with this id in the sheet (dialog) shown last. */
    private void tapInSheet(String idName) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName())).performClick();
        runner.run(500);
    }

    /** The last names of the rows the leaderboard lists, in order. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        LeaderboardAdapter adapter = list() != null ? (LeaderboardAdapter) list().getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getResult().lastName);
        }
        return names;
    }

    private RecyclerView list() {
        Fragment screen = ((HomeActivity) runner.activity()).getCurrentFragment();
        return screen instanceof PhoneLeaderboardFragment ? screen.requireView().findViewById(R.id.leaderboard_list) : null;
    }

    /**
     * The modes sheet switches to the visual leaderboard; following the leader adds a following section with its
     * own sticky header above the full list; the engine filter keeps the Chevrolet cars only.
     */
    @Test
    @Config(qualifiers = "h3000dp") // a tall phone: the rows have room below the leaderboard's header
    public void theModesSheetTheFollowButtonAndTheEngineFilterChangeTheRows() {
        runner.tap("leaderboard_select_drop_down");
        tapInSheet("item_leaderboard");
        assertTrue(runner.texts().contains("Visual"));

        runner.tap("Hide Track");
        runner.tap("leaderboard_column_follow_btn");
        assertTrue(runner.runUntil(() -> rows().equals(List.of("Vale", "Vale", "Marrow", "Feltmann", "Rastov")), 5000));
        LeaderboardAdapter adapter = (LeaderboardAdapter) list().getAdapter();
        assertEquals(1, adapter.getHeaderId(0)); // "Following"
        assertEquals(2, adapter.getHeaderId(1)); // the full list
        RecyclerView.LayoutManager layout = list().getLayoutManager();
        assertTrue(layout.getTopDecorationHeight(layout.findViewByPosition(0)) > 0);

        runner.tap("leaderboard_engine_filter_drop_down");
        tapInSheet("chevrolet_layout");
        assertEquals(List.of("Marrow", "Rastov"), rows());
    }

    /**
     * Opens the sheet that the view opens, then recreates the screen as a rotation does; returns the sheet showing on
     * the restored leaderboard, or null.
     */
    private Dialog sheetAfterARotation(String opener) {
        runner.tap(opener);
        runner.recreate();
        assertTrue(runner.runUntil(() -> list() != null, 20000));
        runner.run(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet != null && sheet.isShowing() ? sheet : null;
    }

    /**
     * The modes and all-data settings sheets, whose values and listener are gone after a rotation, close; the track's
     * layers sheet comes back (LeaderboardBottomSheet, SettingsBottomSheet, LiveLapsLayerBottomSheetFragment).
     */
    @Test
    public void theModesSheetClosesOnARotation() {
        assertNull(sheetAfterARotation("leaderboard_select_drop_down"));
    }

    @Test
    public void theAllDataSettingsSheetClosesOnARotation() {
        assertNull(sheetAfterARotation("iv_leaderboard_filter_all_data"));
    }

    @Test
    public void theLayersSheetComesBackOnARotation() {
        assertNotNull(sheetAfterARotation("layer_change").findViewById(R.id.btn_layer_save));
    }

    /** A column switched off in the all-data settings sheet is kept in the app's Room database. */
    @Test
    public void anAllDataColumnSwitchedOffIsKeptInRoom() {
        runner.tap("iv_leaderboard_filter_all_data");
        Dialog sheet = ShadowDialog.getLatestDialog();
        View tire = find(sheet.getWindow().getDecorView(), "Tire");
        ((View) tire.getParent()).findViewById(R.id.switch_compat_settings).performClick();
        tapInSheet("exit_button");

        assertTrue(runner.runUntil(() -> !tireChecked(), 5000));
        assertFalse(sheet.isShowing());
    }

    private boolean tireChecked() {
        try (Cursor cursor = IndyCarRoomDatabase.Companion.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT isChecked FROM leaderboard_settings_table WHERE name = ?", new Object[]{"Tire"})) {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
