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
 * tap:ID_OR_TEXT, back, wait:MILLIS), load (milliseconds to let the app load), png (output file), log (true: logcat to
 * the console).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        Path data = Paths.get(System.getProperty("data", "../stubs/data"));
        try (ServedApp served = new ServedApp(data)) {
            // the user allows the permissions the app asks for
            android.app.Application app = RuntimeEnvironment.getApplication();
            org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            AppRunner runner = new AppRunner().launch(emptyToNull(System.getProperty("deeplink")));
            runner.run(Long.getLong("load", 8000));
            for (String step : System.getProperty("steps", "").split(",")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("step: " + step);
                if (step.equals("back")) {
                    runner.back();
                } else if (step.startsWith("tap:")) {
                    runner.tap(step.substring(4));
                } else if (step.startsWith("wait:")) {
                    runner.run(Long.parseLong(step.substring(5)));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                runner.run(1500);
            }
            System.out.println("screen: " + runner.activity().getClass().getName());
            for (String text : runner.texts()) {
                System.out.println("  " + text);
            }
            View root = runner.activity().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("png", "target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + Paths.get(png).toAbsolutePath());
        }
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
