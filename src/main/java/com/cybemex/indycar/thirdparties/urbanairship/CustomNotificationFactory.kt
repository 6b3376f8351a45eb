/*
 * Builds the system notification for each Airship push. Airship first asks
 * onCreateNotificationArguments for the channel and id, then calls onCreateNotification. That
 * method picks the activity to open and attaches any deep link from the payload. It wraps the
 * intent in a one-shot pending intent, makes sure the channel exists, and builds the notification
 * with title, text, icons and Airship's action and style extenders. Each notification is also
 * reported to analytics, along with the fragment the deep link resolves to.
 */
package com.cybemex.indycar.thirdparties.urbanairship

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.ActionsNotificationExtender
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationProvider
import com.urbanairship.push.notifications.NotificationResult
import com.urbanairship.push.notifications.StyleNotificationExtender
import com.urbanairship.util.NotificationIdGenerator
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.LauncherActivity
import com.cybemex.indycar.application.AppLauncherStatus
import com.cybemex.indycar.application.IndyApplication
import com.cybemex.indycar.preferences.AppLocalPreferences
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment
import com.cybemex.indycar.utils.DeeplinkUtils

import java.util.UUID

class CustomNotificationFactory(private val context: Context) : NotificationProvider {

    /**
     * Pairs the message's tag with a freshly generated id; that id is also used as the
     * PendingIntent request code below.
     */
    override fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments {
        return NotificationArguments.newBuilder(message)
            .setNotificationChannelId(CHANNEL_NAME)
            .setNotificationId(message.notificationTag, NotificationIdGenerator.nextID())
            .build()
    }

    override fun onCreateNotification(context: Context, arguments: NotificationArguments): NotificationResult {
        val message = arguments.message
        // Taps open LauncherActivity until the app has initialized and the launcher flow reports
        // FINISHED; after that they open the class that HomeActivity supplies.
        val notificationClass = if (!IndyApplication.IsInitialized.get(context) ||
            AppLocalPreferences.AppLauncherStatus.get(context) != AppLauncherStatus.FINISHED) {
            LauncherActivity::class.java
        } else {
            HomeActivity.getHomeActivityClass(context)
        }
        // Default analytics target when no deep link resolves to a screen.
        var fragmentClass: Class<*>? = BaseHomeFragment::class.java
        val intent = Intent(context, notificationClass)
        // CLEAR_TASK with NEW_TASK drops the existing back stack, so a tap starts a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        if (message.pushBundle.containsKey("deep_link")) {
            val deepLink = message.pushBundle.getString("deep_link");
            if (deepLink != null) {
                val data = Uri.parse(deepLink);
                intent.data = data;
                // Gives each deep-link launch a unique marker in its extras.
                intent.putExtra( "EXTRA_DEEP_LINK_ID", UUID.randomUUID().toString())

                val navigateInfo = DeeplinkUtils.getNavigateInfo(context, data)
                if (navigateInfo != null) {
                    fragmentClass = navigateInfo.fragmentClass;
                }
            }
        }

        // The request code is the notification id, so each notification gets its own PendingIntent
        // rather than sharing one with another notification's extras. FLAG_ONE_SHOT lets it be
        // used once.
        val contentIntent = PendingIntent.getActivity (context, arguments.notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val title = context.resources.getString(R.string.app_name)
        // Also makes sure the channel exists before the builder refers to it.
        val channel = createNotificationChannel()
        // Build the notification
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channel)
            .setContentTitle(title)
            .setContentText(message.alert)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.alert))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)

        setNotificationIcon(notificationBuilder)
        notificationBuilder.extend(ActionsNotificationExtender(context, arguments))
        notificationBuilder.extend(StyleNotificationExtender(context, arguments.message))

        val notification = notificationBuilder.build()

        FirebaseAnalyticsHelper.trackPush(title, message.alert, fragmentClass)

        return NotificationResult.notification(notification)

    }

    /**
     * Sets a black accent, the small status-bar icon, and the full logo decoded from resources as
     * the large icon.
     */
    private fun setNotificationIcon(notificationBuilder: NotificationCompat.Builder) {
        notificationBuilder.color = Color.BLACK
        notificationBuilder.setSmallIcon(R.drawable.app_logo_push)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
            R.drawable.app_logo))
    }

    private fun createNotificationChannel(): String {
        // The channel is created only on the first call; later calls just return its id. The
        // system keeps an existing channel's settings, so the settings below take effect only on
        // first creation.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannel(CHANNEL_NAME) == null) {
            val channel = NotificationChannel(CHANNEL_NAME, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        return CHANNEL_NAME
    }

    /**
     * Nothing more is done after Airship posts the notification.
     */
    override fun onNotificationCreated(context: Context, notification: Notification, arguments: NotificationArguments) {}

    companion object {
        private const val CHANNEL_NAME = "IndyCar Notifications"
    }
}
