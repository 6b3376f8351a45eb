package com.cybemex.indycar.ui.fragments.live;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Opens the app as a returning user while the served session is live, and finds rows by a name they show. */
public final class LiveRun {
    private LiveRun() {
    }

    public static AppRunner openLive(ServedApp served) throws Exception {
        served.edit("feeds/MainConfiguration.json", "\"appState\": \"PRE_RACE\"", "\"appState\": \"LIVE\"");
        AppLocalPreferences.AppLauncherStatus.set(RuntimeEnvironment.getApplication(), AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> current(runner) != null, 20000));
        return runner;
    }

    public static AppRunner openFromMore(ServedApp served, String row) throws Exception {
        AppRunner runner = openLive(served);
        runner.tap("bottom_navigation_more").tap(row);
        return runner;
    }

    /**
     * Shows the current activity's window as the window manager does (Robolectric leaves it hidden, so the views
     * that follow their window's visibility, such as the track map and the ticker, would never start), with a
     * frame every 100 ms of the looper's clock (posted, not run at once with the clock moved on).
     */
    public static void showWindow(AppRunner runner) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        ReflectionHelpers.callInstanceMethod(runner.activity().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    static Object current(AppRunner runner) {
        return runner.activity() instanceof HomeActivity ? ((HomeActivity) runner.activity()).getCurrentFragment() : null;
    }

    /** The first shown TextView under root whose text contains the name, or null. */
    public static TextView textContaining(View root, String name) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(name)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textContaining(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the name, scrolling the list down as a user does until it is on screen. */
    public static View row(AppRunner runner, RecyclerView list, String name) {
        View[] found = {null};
        boolean ok = runner.runUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (textContaining(list.getChildAt(i), name) != null) {
                    found[0] = list.getChildAt(i);
                }
            }
            if (found[0] == null) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            }
            return found[0] != null;
        }, 20000);
        assertTrue(name, ok);
        return found[0];
    }

    static void tapRow(AppRunner runner, RecyclerView list, String name) {
        row(runner, list, name).performClick();
        runner.run(500);
    }
}
