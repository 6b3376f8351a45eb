/*
 * Checks that the open standings screen reloads when its served feed changes. Before launch, the
 * standings feed's time to live is shortened in the served general configuration. The test opens
 * standings and waits for the first header. It then edits the served header name, moves the file's
 * modified time forward, and waits for the new header.
 */
package com.cybemex.indycar.application;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.preferences.AppLocalPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.attribute.FileTime;
import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class FeedRefreshTest {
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

    @Test
    public void aScreenReloadsWhenTheServedFeedChanges() throws Exception {
        // ttlMillis drops from 30000 to 2000 before launch, so a refresh is due well inside the
        // 15000 wait below.
        served.edit("feeds/GeneralConfiguration.json", "{\"feedType\": \"StandingFeed\", \"ttlMillis\": 30000",
                "{\"feedType\": \"StandingFeed\", \"ttlMillis\": 2000");
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_standings");
        // Seeing the old header first proves that the later header change comes from a reload.
        assertTrue(runner.runUntil(() -> "Driver Championship".equals(header(runner)), 10000));

        // Only the header name changes, to a value the final wait can tell apart from the old one.
        served.edit("feeds/StandingFeed.json", "\"name\": \"Driver Championship\"", "\"name\": \"Driver Championship after Red Mesa\"");
        // Last-Modified is the file's time, in whole seconds: moved on so the next check sees a change
        Files.setLastModifiedTime(served.data.resolve("feeds/StandingFeed.json"), FileTime.from(Instant.now().plusSeconds(5)));

        assertTrue(runner.runUntil(() -> "Driver Championship after Red Mesa".equals(header(runner)), 15000));
    }

    private static String header(AppRunner runner) {
        TextView view = runner.activity().findViewById(R.id.header_name);
        // This returns null while the header is not in the current layout, so polling yields false
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
