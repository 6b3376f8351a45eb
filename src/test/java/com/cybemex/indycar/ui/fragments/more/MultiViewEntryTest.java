/*
 * Robolectric tests for entering the multi-view experience from the More tab's row. The row opens
 * the SDK's activity with the served game key. The 5G and geofence settings show a restriction
 * dialog instead. The SDK's analytics and close listeners hear both the entry and the exit. serve
 * starts the served multi-view SDK and turns MULTIVIEW_TOUT on so that the row exists; tests then
 * flip other flags with setting before calling tapMultiViewRow.
 */
package com.cybemex.indycar.ui.fragments.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import co.ix.vzmve.sdk.MultiViewExperienceSdk;
import kotlin.Unit;
import co.ix.vzmve.screen.VzmveActivity;

@RunWith(RobolectricTestRunner.class)
public class MultiViewEntryTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // The served backend's multi-view side is started before launch; the first test later
        // reads the events recorded by its backend.
        served.multiView.startSdk();
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        // Turns the tout on so that the More menu contains the multi-view row that tapMultiViewRow
        // taps.
        setting("MULTIVIEW_TOUT", "false", "true");
    }

    @After
    public void stop() {
        served.close();
    }

    /**
     * Rewrites one named entry of the served general configuration from one url value to another.
     * For example, setting("MULTIVIEW_GEOFENCE", "false", "true") replaces {"name":
     * "MULTIVIEW_GEOFENCE", "url": "false"} with the same entry ending in "true".
     */
    private void setting(String name, String from, String to) throws Exception {
        served.edit("feeds/GeneralConfiguration.json", "{\"name\": \"" + name + "\", \"url\": \"" + from + "\"}",
                "{\"name\": \"" + name + "\", \"url\": \"" + to + "\"}");
    }

    /**
     * Launches, waits for home, then taps the More tab and the multi-view row with no wait between
     * the two taps. The caller checks what the tap led to: the activity or a dialog.
     */
    private AppRunner tapMultiViewRow() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_more");
        runner.tap(context.getString(R.string.nav_verizon_g_multi_view));
        return runner;
    }

    @Test
    public void moreRowOpensTheMultiViewExperienceForTheServedGameKey() {
        AppRunner runner = tapMultiViewRow();

        assertTrue(runner.runUntil(() -> runner.activity() instanceof VzmveActivity, 10000));
        // ev-204 is the game key taken from the served data; it reaches the SDK activity as the
        // GAME_KEY extra.
        assertEquals("ev-204", runner.activity().getIntent().getStringExtra("GAME_KEY"));
        // Also waits until the backend records an event whose body has the action AppStart.
        assertTrue(runner.runUntil(() -> served.multiView.backend.qosEvents().stream()
                .anyMatch(e -> e.getAsJsonObject("body").get("action").getAsString().equals("AppStart")), 10000));
    }

    @Test
    public void fiveGRestrictionShowsItsDialogInsteadOfTheExperience() throws Exception {
        setting("MULTIVIEW_5GENABLED", "false", "true");
        tapMultiViewRow();
        // Checked with no wait, so the 5G dialog must be showing right after the tap.
        assertEquals("5G Restriction", dialogTitle());
    }

    @Test
    public void geofenceRestrictionShowsItsDialogInsteadOfTheExperience() throws Exception {
        setting("MULTIVIEW_GEOFENCE", "false", "true");
        AppRunner runner = tapMultiViewRow();
        // The dialog title is polled for up to 20 s, and afterwards the experience must not have
        // opened.
        assertTrue(runner.runUntil(() -> "Geofence Restriction".equals(dialogTitle()), 20000));
        assertFalse(runner.activity() instanceof VzmveActivity);
    }

    @Test
    public void hostListenersHearTheEntryAndTheClose() {
        List<String> actions = new ArrayList<>();
        AtomicBoolean closed = new AtomicBoolean();
        // Registered before launch; each analytics action is recorded as its name followed by the
        // details' linkModule value.
        MultiViewExperienceSdk.addAnalyticsActionListener((name, details) -> {
            actions.add(name + " " + details.get("linkModule"));
            return Unit.INSTANCE;
        });
        MultiViewExperienceSdk.addCloseSdkListener(() -> {
            closed.set(true);
            return Unit.INSTANCE;
        });

        AppRunner runner = tapMultiViewRow();
        assertTrue(runner.runUntil(() -> runner.activity() instanceof VzmveActivity, 10000));
        // Back from the SDK activity must fire the close listener. The list must then hold exactly
        // one entry action and one exit action, in that order.
        runner.back();
        assertTrue(runner.runUntil(closed::get, 10000));
        assertEquals(List.of("Enter Multiview Verizon 5G Actions", "Exit Multiview Verizon 5G Actions"), actions);
    }

    /**
     * Returns the title text of the latest dialog if it is showing, else null; it reads the
     * dialog's message_dialog_title TextView.
     */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString();
    }
}
