/*
 * Builds notifications through the app's Airship notification provider for a push carrying a deep
 * link. The test then sends their content intents and checks which activity is started. With
 * onboarding finished, a tapped push opens the phone home activity at standings, and two pushes
 * with the same link each start it. Before onboarding ends, the push opens the launcher, carrying
 * the link as its data. Started activities are read from Robolectric's shadow application queue.
 */
package com.cybemex.indycar.thirdparties.urbanairship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.activities.LauncherActivity;
import com.cybemex.indycar.activities.PhoneHomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.StandingsFragment;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationFactoryTest {
    private ServedApp served;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
    }

    @After
    public void stop() {
        served.close();
    }

    /** Builds the notification for a push with a deep link, as Airship does with the app's provider. */
    private Notification push(String deepLink) {
        // The provider comes from the shared Airship push manager, so it is the one installed for
        // the app.
        NotificationProvider provider = UAirship.shared().getPushManager().getNotificationProvider();
        Bundle payload = new Bundle();
        payload.putString(PushMessage.EXTRA_ALERT, "Green flag in ten minutes");
        // The link travels in the payload under the "deep_link" key, next to the alert text.
        payload.putString("deep_link", deepLink);
        NotificationArguments arguments = provider.onCreateNotificationArguments(context, new PushMessage(payload));
        // onCreateNotification returns a result that wraps the built notification, and
        // getNotification takes it out.
        return provider.onCreateNotification(context, arguments).getNotification();
    }

    @Test
    public void tappedPushOpensHomeAtItsDeepLink() throws Exception {
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);
        // Home is open before the push, so the tap lands on a running app.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity, 20000));

        Notification notification = push("https://indy.cybemex.com/standings");
        // The title is expected to be the app's name, and the body the push alert.
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("Green flag in ten minutes", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        // peekNextStartedActivity reads the started intent without removing it from the queue.
        assertEquals(PhoneHomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        // Home must end on the standings fragment, the section the link names.
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity
                && ((HomeActivity) runner.activity()).getCurrentFragment() instanceof StandingsFragment, 10000));
    }

    @Test
    public void eachOfTwoPushesWithTheSameLinkOpensTheAppWhenTapped() throws Exception {
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.FINISHED);
        AppRunner runner = new AppRunner().launch(null);
        assertTrue(runner.runUntil(() -> runner.activity() instanceof HomeActivity, 20000));

        Notification first = push("https://indy.cybemex.com/standings");
        Notification second = push("https://indy.cybemex.com/standings");
        // Both intents are sent before any is read.
        first.contentIntent.send();
        second.contentIntent.send();
        // getNextStartedActivity removes each intent as it reads it, so the two asserts see two
        // separate starts, one per push.
        assertEquals(PhoneHomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PhoneHomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushBeforeOnboardingFinishedOpensTheLauncher() throws Exception {
        // AT_PERSONALIZATION leaves onboarding unfinished. The run(3000) below lets the launch
        // proceed before the push is sent.
        AppLocalPreferences.AppLauncherStatus.set(context, AppLauncherStatus.AT_PERSONALIZATION);
        AppRunner runner = new AppRunner().launch(null);
        runner.run(3000);

        push("https://indy.cybemex.com/standings").contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), opened.getComponent().getClassName());
        // String.valueOf turns missing data into "null", so a missing link fails the comparison
        // instead of throwing.
        assertEquals("https://indy.cybemex.com/standings", String.valueOf(opened.getData()));
    }
}
