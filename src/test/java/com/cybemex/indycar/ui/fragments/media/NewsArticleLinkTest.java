/*
 * Robolectric tests that open the app through an article deep link and check the news article
 * screen. An id the served news feed lacks still opens the article fragment, shows the configured
 * no-articles message and leaves the title empty. A known id shows its headline and web-view body
 * on screen, and its share and back buttons work. Each test gets a fresh served backend in serve,
 * with the launcher status recorded as finished, and the backend is closed in stop.
 */
package com.cybemex.indycar.ui.fragments.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsArticleLinkTest {
    /**
     * Backend for the app's feeds, created before each test and closed after it.
     */
    private ServedApp served;
    /**
     * Robolectric's application context, used to write preferences and to read the configured
     * message.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // Set before any test launches the app.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void anArticleLinkWhoseIdIsNotInTheNewsFeedSaysSo() {
        // n-9999 is an id the test expects the served news feed not to contain.
        AppRunner runner = new AppRunner().launch("https://indy.cybemex.com/article?id=n-9999");

        // Waits up to 20 s for the home activity to show NewsArticleFragment, which it does even
        // for an unknown id.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() instanceof NewsArticleFragment, 20000));
        // The expected message is read from the app's configuration, so the test follows whatever
        // text the configuration supplies.
        String message = Config.UiMessagesConfiguration.getUiMessageByTag(context, UiMessageInfo.NoArticlesAvailable).toString();
        assertTrue(runner.runUntil(() -> runner.texts().contains(message), 10000));
        // No article was found, so the title view has no text.
        assertEquals("", ((TextView) runner.activity().findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void anArticleShowsItsTitleAndBodyOnTheScreen() {
        AppRunner runner = new AppRunner().launch("https://indy.cybemex.com/article?id=n-2001");
        // The headline comes from article n-2001 in the served feed.
        assertTrue(runner.runUntil(() -> runner.texts().contains("Vale takes the Port Adley opener"), 20000));

        // screen receives the visible bounds of the current fragment's view, the area the body
        // must start inside.
        Rect screen = new Rect();
        ((HomeActivity) runner.activity()).getCurrentFragment().getView().getGlobalVisibleRect(screen);
        // getGlobalVisibleRect returns true only if some part of the title is visible.
        assertTrue(runner.activity().findViewById(R.id.news_title).getGlobalVisibleRect(new Rect()));
        // The body web view starts on the screen (Robolectric's web view has no content height of its own).
        WebView body = (WebView) ((ViewGroup) runner.activity().findViewById(R.id.webview_container)).getChildAt(0);
        // getLocationInWindow fills this array with the x and y of the web view's top-left corner.
        int[] bodyAt = new int[2];
        body.getLocationInWindow(bodyAt);
        // Only the top-left point is checked, and it must lie inside the fragment's visible area.
        assertTrue(screen.contains(bodyAt[0], bodyAt[1]));

        // the bar's share and back buttons can be seen and tapped
        runner.tap("Share");
        // runner.outside holds the intents the runner recorded; the newest, at size() - 1, must be
        // the share chooser.
        assertEquals(Intent.ACTION_CHOOSER, runner.outside.get(runner.outside.size() - 1).getAction());
        runner.tap("Back");
        // After Back, the headline disappears from the shown texts.
        assertTrue(runner.runUntil(() -> !runner.texts().contains("Vale takes the Port Adley opener"), 10000));
    }
}
