/*
 * Runs the app once as a command driven by system properties. It serves the data through
 * ServedApp, sets up permissions, configuration, location and network before launch so the first
 * screen sees them, then lets the app load. Next it replays each step in order, with 1500 of run
 * time after each. It ends by printing the current activity, its texts and dialog texts, the
 * pages, outside intents and notifications, then saving the window as a PNG.
 */
package com.cybemex.indycar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start command (see README): starts the stand-in servers, opens the app from its launcher activity under
 * Robolectric, takes the given steps, then prints the screen's visible texts and saves a PNG of the window.
 * Properties: data (the servers' data folder), deeplink (a URI to open the app with), steps (comma-separated:
 * tap:ID_OR_TEXT[#N], touch:ID_OR_TEXT[#N], tab:[ID=]TEXT_OR_N, type:ID=TEXT, hold:ID=MILLIS, drawer, pull, menu:ID_OR_TITLE, back, relaunch, away, rotate,
 * wait:MILLIS), load (milliseconds to let the app load), png (output file), log (true: logcat to the console); the
 * device: qualifiers (Robolectric's, e.g. large), location (LAT,LON), network (none), airplane (true).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Closing ServedApp through try-with-resources stops the servers and clears their properties
     * even when a step throws.
     */
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the property reads "true", ignoring case.
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // A relative path resolves against the working directory.
        Path data = Paths.get(System.getProperty("data", "../stubs/data"));
        try (ServedApp served = new ServedApp(data)) {
            // the user allows the permissions the app asks for
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Grants every permission the app's manifest requests, so no permission prompt blocks
            // a step.
            org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            // the device: its configuration, its location, its network
            if (emptyToNull(System.getProperty("qualifiers")) != null) {
                // An empty qualifiers property counts as unset, as do location and deeplink.
                RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
            }
            if (emptyToNull(System.getProperty("location")) != null) {
                // "39.79, -86.23" becomes latitude 39.79 and longitude -86.23 after trimming each
                // side of the comma.
                String[] latLon = System.getProperty("location").split(",");
                android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
                // The same fix is set on the GPS, network and passive providers, so whichever one
                // the app asks for returns it, stamped with the current time.
                for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER,
                        android.location.LocationManager.NETWORK_PROVIDER, android.location.LocationManager.PASSIVE_PROVIDER}) {
                    android.location.Location location = new android.location.Location(provider);
                    location.setLatitude(Double.parseDouble(latLon[0].trim()));
                    location.setLongitude(Double.parseDouble(latLon[1].trim()));
                    location.setTime(System.currentTimeMillis());
                    org.robolectric.Shadows.shadowOf(locations).setLastKnownLocation(provider, location);
                }
            }
            boolean airplane = Boolean.getBoolean("airplane");
            if (airplane) { // airplane mode turns the radios off
                android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AIRPLANE_MODE_ON, 1);
            }
            // Either airplane mode or network=none clears the active network info, so the app sees
            // no connection.
            if (airplane || "none".equals(System.getProperty("network"))) {
                org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo(null);
            }
            AppRunner runner = new AppRunner().launch(emptyToNull(System.getProperty("deeplink")));
            // Without a load property the app gets 8000 to load.
            runner.run(Long.getLong("load", 8000));
            // Splitting "" yields one empty string, and blanks from stray commas are skipped, so
            // an absent or empty steps property runs no steps.
            for (String step : System.getProperty("steps", "").split(",")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("step: " + step);
                // arg is the text after the first colon: "type:search=Dixon" gives "search=Dixon";
                // steps without a colon ignore it.
                String arg = step.substring(step.indexOf(':') + 1);
                if (step.equals("back")) {
                    runner.back();
                } else if (step.equals("drawer")) {
                    runner.drawer();
                } else if (step.equals("pull")) {
                    runner.pull();
                } else if (step.equals("relaunch")) {
                    runner.relaunch();
                } else if (step.equals("rotate")) {
                    runner.recreate();
                } else if (step.equals("away")) {
                    runner.leave().comeBack();
                } else if (step.startsWith("tap:")) {
                    runner.tap(arg);
                } else if (step.startsWith("touch:")) {
                    runner.touch(arg);
                } else if (step.startsWith("tab:")) {
                    runner.tab(arg);
                } else if (step.startsWith("type:")) {
                    // Splits at the first '=', so the typed text may itself hold '=': "type:q=a=b"
                    // types "a=b" into q.
                    runner.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (step.startsWith("hold:")) {
                    // Splits at the last '=', so the id may hold '=': "hold:x=2000" holds x for
                    // 2000.
                    runner.hold(arg.substring(0, arg.lastIndexOf('=')), Long.parseLong(arg.substring(arg.lastIndexOf('=') + 1)));
                } else if (step.startsWith("menu:")) {
                    runner.menu(arg);
                } else if (step.startsWith("wait:")) {
                    // substring(5) drops the "wait:" prefix.
                    runner.run(Long.parseLong(step.substring(5)));
                } else {
                    // An unrecognised step ends the run with an exception rather than being
                    // skipped.
                    throw new IllegalArgumentException("unknown step " + step);
                }
                runner.run(1500);
            }
            System.out.println("screen: " + runner.activity().getClass().getName());
            for (String text : runner.texts()) {
                System.out.println("  " + text);
            }
            for (String text : runner.dialogTexts()) {
                System.out.println("dialog: " + text);
            }
            for (String url : runner.pages()) {
                System.out.println("web page: " + url);
            }
            for (android.content.Intent intent : runner.outside) {
                // a chooser (share) carries the intent it offers
                android.content.Intent offered = android.content.Intent.ACTION_CHOOSER.equals(intent.getAction())
                        ? intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT) : intent;
                // A share chooser wrapping ACTION_SEND with text "hi" prints both actions and then
                // " text=hi".
                System.out.println("to another app: " + intent.getAction() + (offered != intent ? " " + offered.getAction() : "")
                        + (offered.getData() != null ? " " + offered.getData() : "")
                        + (offered.hasExtra(android.content.Intent.EXTRA_TEXT) ? " text=" + offered.getStringExtra(android.content.Intent.EXTRA_TEXT) : ""));
            }
            for (android.service.notification.StatusBarNotification posted : ((android.app.NotificationManager)
                    app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
                android.os.Bundle extras = posted.getNotification().extras;
                System.out.println("notification: " + extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " | " + extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
            // The bitmap takes the decor view's laid-out size, so it captures the whole window,
            // including the bars drawn in it.
            View root = runner.activity().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("png", "target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + Paths.get(png).toAbsolutePath());
        }
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
