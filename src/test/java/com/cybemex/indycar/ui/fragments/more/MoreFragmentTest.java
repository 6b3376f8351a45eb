/*
 * Robolectric tests for the More tab's menu, each run against a fresh served backend. They check
 * which rows a signed-out or signed-in user sees, how the multi-view row follows the
 * MULTIVIEW_TOUT setting, and what tapping a row opens: a screen, a configured web page, the
 * rating dialog or a share chooser. openMore launches the app, waits until the home activity has a
 * current fragment, then switches to the More tab. The tests read the shown texts through
 * AppRunner and check the current fragment through current.
 */
package com.cybemex.indycar.ui.fragments.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.settings.NotificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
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

    /**
     * Launches with no deep link and waits up to 20 s for home to show a fragment. It then taps
     * the More tab by its view id name and waits up to 5 s for MoreFragment. If either wait times
     * out, the calling test fails.
     */
    private AppRunner openMore() {
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() != null, 20000));
        runner.tap("bottom_navigation_more");
        assertTrue(runner.runUntil(() -> current(runner) instanceof MoreFragment, 5000));
        return runner;
    }

    /**
     * Returns Object, so callers test it with instanceof; the cast throws ClassCastException if
     * another activity is on top.
     */
    private static Object current(AppRunner runner) {
        return ((HomeActivity) runner.activity()).getCurrentFragment();
    }

    @Test
    public void loggedOutMenuListsItsGroupsAndAnItemOpensItsScreen() {
        AppRunner runner = openMore();
        // A snapshot of the shown texts in screen order; the order is used below to compare row
        // positions.
        List<String> texts = runner.texts();

        assertTrue(texts.contains("Sign In"));
        assertFalse(texts.contains(context.getString(R.string.nav_logout)));
        assertFalse(texts.contains(context.getString(R.string.nav_delete_account)));
        // Row order is checked by comparing the positions of the two labels in the text list: the
        // live leaderboard must come before the schedule.
        assertTrue(texts.indexOf(context.getString(R.string.nav_live_leaderboard)) < texts.indexOf(context.getString(R.string.nav_schedule)));

        runner.tap(context.getString(R.string.nav_notifications));
        assertTrue(runner.runUntil(() -> current(runner) instanceof NotificationsFragment, 5000));
    }

    @Test
    public void multiViewToutPicksTheGroupWithTheMultiViewRow() throws Exception {
        // While the served MULTIVIEW_TOUT entry is false, the multi-view row is absent.
        assertFalse(openMore().texts().contains(context.getString(R.string.nav_verizon_g_multi_view)));

        // edit replaces the given JSON fragment in the served general configuration, which turns
        // the tout's url value from false to true.
        served.edit("feeds/GeneralConfiguration.json", "{\"name\": \"MULTIVIEW_TOUT\", \"url\": \"false\"}",
                "{\"name\": \"MULTIVIEW_TOUT\", \"url\": \"true\"}");
        // A second launch, this time against the edited configuration.
        AppRunner runner = openMore();
        // the More tab built before the served configuration came (a slow load) shows it when opened again
        assertTrue(runner.runUntil(() -> Config.MiscellaneousConfiguration.getMultiViewTout(context), 20000));
        // Leaving the More tab and coming back shows the menu again, and only then is the
        // multi-view row expected.
        runner.tap("bottom_navigation_home");
        assertTrue(runner.runUntil(() -> !(current(runner) instanceof MoreFragment), 5000));
        runner.tap("bottom_navigation_more");
        assertTrue(runner.runUntil(() -> runner.texts().contains(context.getString(R.string.nav_verizon_g_multi_view)), 5000));
    }

    @Test
    public void signedInUserSeesAccountItemsAndLogoutSignsOut() {
        // Signed in before launch, so the menu is built for a logged-in user.
        UserSettings.logIn(context, "token", "user-1");
        UserSettings.setUserName(context, "Sam");
        AppRunner runner = openMore();

        // The user name appears upper-cased after the account header: "Sam" gives the header text
        // followed by " - SAM".
        assertTrue(runner.texts().contains(context.getString(R.string.my_account_header) + " - SAM"));
        assertTrue(runner.texts().contains(context.getString(R.string.nav_delete_account)));
        runner.tap(context.getString(R.string.nav_logout));

        // Logout takes effect at once: isLogged is false right after the tap. The Sign In row is
        // waited for, because it may appear only after the menu refreshes.
        assertFalse(UserSettings.isLogged(context));
        assertTrue(runner.runUntil(() -> runner.texts().contains("Sign In"), 5000));
    }

    @Test
    public void termsOfUseOpensTheConfiguredPageInTheWebViewUnderItsTitle() {
        AppRunner runner = openMore();
        runner.tap(context.getString(R.string.nav_terms_of_use));

        assertTrue(runner.runUntil(() -> current(runner) instanceof WebViewFragment, 5000));
        // The page URL comes from the served legal configuration and is passed in the fragment's
        // arguments under URL_ARG.
        assertEquals("https://legal.example/terms",
                ((WebViewFragment) current(runner)).getArguments().getString(WebViewFragment.Companion.getURL_ARG()));
        // run(300) lets the screen title render before the texts are read; run returns the runner,
        // so texts() can be chained.
        assertTrue(runner.run(300).texts().contains(context.getString(R.string.nav_terms_of_use)));
    }

    @Test
    public void rateUsAsksBeforeOpeningTheStore() {
        AppRunner runner = openMore();
        runner.tap(context.getString(R.string.nav_rate_us));

        // Checked with no wait: the dialog must exist and be showing right after the tap.
        // getLatestDialog gives null if no dialog was created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog has its own window, so its texts are gathered from its decor view with the
        // local texts helper.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(context.getString(R.string.rating_dialog_message)));
    }

    @Test
    public void recommendSharesTheRecommendationText() {
        AppRunner runner = openMore();
        runner.tap(context.getString(R.string.nav_recommend_to_a_friend));

        Intent chooser = runner.outside.get(runner.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the shared text must be the
        // recommendation string.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getString(R.string.recommendation_dialog_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Collects text depth-first, in child order, from every TextView under view, including
     * subclasses such as buttons. Other leaf views add nothing.
     */
    private static List<String> texts(android.view.View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
