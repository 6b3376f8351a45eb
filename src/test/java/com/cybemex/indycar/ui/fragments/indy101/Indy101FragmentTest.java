/*
 * Drives the Indy 101 screen under Robolectric, with a ServedApp created before each test and
 * closed after it. The test opens the section from the sidebar through SettingsFragmentTest's
 * helpers and waits for the category list to show "The Car". It then taps that row and checks that
 * the article fragment takes its place. Last, it checks that the article's WebView is loaded with
 * HTML holding the served article text.
 */
package com.cybemex.indycar.ui.fragments.indy101;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.cybemex.indycar.ui.fragments.settings.SettingsFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Indy101FragmentTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
        // A FINISHED launcher status skips the first-launch steps, so the sidebar can be reached
        // straight after launch.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
    }

    @After
    public void stop() {
        served.close();
    }

    @Test
    public void categoryOpensItsArticleFromTheDetailsFeed() {
        AppRunner runner = SettingsFragmentTest.openFromSidebar(SidebarItem.INDY_101, Indy101Fragment.class);
        // runUntil polls until the condition holds or the timeout in milliseconds runs out,
        // because the category list fills from the served feed asynchronously.
        assertTrue(runner.runUntil(() -> runner.texts().contains("The Car"), 10000));

        SettingsFragmentTest.clickRow(SettingsFragmentTest.find(((Indy101Fragment) SettingsFragmentTest.current(runner)).getView(), AbsListView.class), "The Car");
        assertTrue(runner.runUntil(() -> SettingsFragmentTest.current(runner) instanceof Indy101ArticleFragment, 5000));
        // The WebView is looked up once, right after the switch, and then polled below until the
        // fragment has loaded content into it.
        WebView content = ((Indy101ArticleFragment) SettingsFragmentTest.current(runner)).getView().findViewById(R.id.indy_101_content);
        // getLastLoadDataWithBaseURL stays null until something is loaded, so the null check must
        // come first or the polling condition would throw.
        assertTrue(runner.runUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null
                && shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Every team runs the same chassis"), 10000));
    }
}
