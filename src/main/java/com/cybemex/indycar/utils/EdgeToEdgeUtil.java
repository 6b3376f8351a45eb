/*
 * Lays a window out edge to edge and pads views so their content clears the system bars. enable
 * turns off decor fitting and pads the root view's left, top and right edges from the system-bar
 * insets, leaving the bottom at zero. It also sets whether the status and navigation bar icons are
 * drawn for light backgrounds. applyInsets pads a single view on its top, bottom or both edges
 * only.
 */
package com.cybemex.indycar.utils;

import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeUtil {

    public static void enable(Window window, View rootView, boolean lightBars) {
        // Lets the app draw behind the system bars, so the insets listener below becomes the thing
        // that keeps content out of the bar areas.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Holds the insets of all system bars, including navigation bars, not only the status
            // bar.
            Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply system bar insets as left, top and right padding
            v.setPadding(statusBars.left, statusBars.top, statusBars.right, 0);
            // Returning the insets rather than a consumed copy lets child views receive them as
            // well.
            return insets;
        });

        // Configure status and navigation bar icon color (light content on dark bg, or dark content on light bg)
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, rootView);
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    public static void applyInsets(View view, boolean top, boolean bottom) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left and right padding are forced to zero, replacing any side padding the view had
            // before.
            v.setPadding(
                0,
                top ? bars.top : 0,
                0,
                bottom ? bars.bottom : 0
            );
            return insets;
        });
        // Asks for a fresh inset pass, so a view that is already attached gets padded by the new
        // listener right away.
        ViewCompat.requestApplyInsets(view);
    }
}
