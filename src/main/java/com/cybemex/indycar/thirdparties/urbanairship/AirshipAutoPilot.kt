/*
 * Configures the Airship SDK and keeps its push state in line with the user's settings. Airship
 * calls createAirshipConfigOptions to get keys, icon, accent colour and channel. onAirshipReady
 * then installs the custom notification factory, sets the companion flag and syncs subscriptions.
 * Both companion methods do nothing until that flag is set, so calls made before Airship is ready
 * have no effect.
 */
package com.cybemex.indycar.thirdparties.urbanairship

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.google.PlayServicesUtils
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.usersettings.UserSettings

class AirshipAutoPilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        // Register for user notifications.
        airship.pushManager.userNotificationsEnabled = true
        val applicationContext = UAirship.getApplicationContext()
        airship.pushManager.notificationProvider = CustomNotificationFactory(applicationContext)
        // Set before syncing, because synchronizeSubscriptions does nothing while the flag is
        // false.
        isInitialized = true
        synchronizeSubscriptions(applicationContext)

    }

    companion object {
        private var isInitialized: Boolean = false
        private val isInitializationTried: Boolean = false

        fun synchronizeSubscriptions(context: Context?) {
            if (isInitialized) {
                val notificationsEnabled: Boolean? = UserSettings.NotificationEnabled.getValue(context)
                // A setting that was never stored (null) counts as enabled, so notifications are
                // on by default.
                if (notificationsEnabled == null || notificationsEnabled) {
                    UAirship.shared().pushManager.userNotificationsEnabled = true
                } else {
                    UAirship.shared().pushManager.userNotificationsEnabled = false
                }

                // Replaces the channel's tags with the user's current subscriptions, so
                // unsubscribed topics are dropped.
                UAirship.shared().channel.setTags(UserSettings.getNotificationsSubscriptions(context))
            }
        }

        fun checkGooglePlayServices(activity: Activity?) {
            // Unlike synchronizeSubscriptions, an unset setting skips the check here; only an
            // explicit true goes on to the Play Services check.
            if (isInitialized && UserSettings.NotificationEnabled.getValue(activity) == true) {
                if (PlayServicesUtils.isGooglePlayStoreAvailable(activity!!)) {
                    PlayServicesUtils.handleAnyPlayServicesError(activity)
                }
            }
        }
    }


    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions.Builder()
            .setDevelopmentAppKey("YOUR_DEVELOPMENT_APP_KEY")
            .setDevelopmentAppSecret("YOUR_DEVELOPMENT_APP_SECRET")
            .setProductionAppKey("YOUR_PRODUCTION_APP_KEY")
            .setProductionAppSecret("YOUR_PRODUCTION_APP_SECRET")
            .setInProduction(true)
            .setNotificationIcon(R.drawable.app_logo)
            .setNotificationAccentColor(Color.parseColor("#006FFF"))
            .setNotificationChannel("customChannel")
            .build()
    }
}
