/*
 * Prepares Urban Airship push settings from app configuration and keeps the push channel in line
 * with the user's notification settings. initialize records that an attempt was made, then fills a
 * config builder with production or development keys and log level. It stops with a logged error
 * when a key, secret or GCM project number is missing. The remaining methods call into
 * UAirship.shared() only while isInitialized is true; otherwise they do nothing or return null.
 */
package com.cybemex.indycar.thirdparties.urbanairship;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.google.PlayServicesUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;

import org.zuzuk.utils.Lc;

public class UrbanAirshipHelper {

    /**
     * Set at the very start of initialize, so it reads true even when setup stops early on missing
     * keys.
     */
    private static boolean isInitializationTried;
    /**
     * Guards every call into UAirship.shared() in this class.
     */
    private static boolean isInitialized;

    public static boolean isInitializationTried() {
        return isInitializationTried;
    }

    public static void initialize(final Application application) {
        isInitializationTried = true;

        AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder();

        // Key and secret go into the builder before the null check; if either is missing, setup
        // ends with only a log message.
        if (Config.isProduction(application)) {
            builder.setProductionAppKey(Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppKey(application));
            builder.setProductionAppSecret(Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppSecret(application));
            builder.setProductionLogLevel(Log.ERROR);
            builder.setInProduction(true);
            if (Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppKey(application) == null
                    || Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppSecret(application) == null) {
                Lc.e("UrbanAirship initialization is falling with error: production keys are missing");
                return;
            }
        } else {
            builder.setDevelopmentAppKey(Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppKey(application));
            builder.setDevelopmentAppSecret(Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppSecret(application));
            builder.setDevelopmentLogLevel(Log.WARN);
            builder.setInProduction(false);
            if (Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppKey(application) == null
                    || Config.ThirdPartyKeysConfiguration.getUrbanAirshipAppSecret(application) == null) {
                Lc.e("UrbanAirship initialization is falling with error: development keys are missing");
                return;
            }
        }
        //special for Firebase
        builder.setFcmFirebaseAppName("indycar-mobile-1c74b");

        // A missing GCM project number also stops setup, after the Firebase app name is already
        // set.
        if (Config.ThirdPartyKeysConfiguration.getGcmProjectNumber(application) == null) {
            Lc.e("UrbanAirship initialization is falling with error: GCM sender key keys are missing");
            return;
        }
        // Opening a notification does not automatically launch the app; analytics are enabled.
        builder.setAutoLaunchApplication(false);
        builder.setAnalyticsEnabled(true);
    }

    public static void synchronizeSubscriptions(Context context) {
        if (isInitialized) {
            // Only an explicit false turns push off; an unset (null) setting counts as enabled.
            // Push and user notifications are always switched together, then the channel's tags
            // are replaced with the user's subscriptions.
            Boolean isNotificationEnabled = UserSettings.NotificationEnabled.getValue(context);
            if (isNotificationEnabled != null && !isNotificationEnabled) {
                UAirship.shared().getPushManager().setPushEnabled(false);
                UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
            } else {
                UAirship.shared().getPushManager().setPushEnabled(true);
                UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
            }
            UAirship.shared().getChannel().setTags(UserSettings.getNotificationsSubscriptions(context));
        }
    }

    /**
     * null until initialization has succeeded.
     */
    public static String getDeviceChannelId() {
        if (isInitialized) {
            return UAirship.shared().getChannel().getId();
        } else {
            return null;
        }
    }

    public static void checkGooglePlayServices(Activity activity) {
        if (isInitialized) {
            // Unlike synchronizeSubscriptions, an unset setting counts as off here:
            // Boolean.TRUE.equals is false for null. Play services errors are only handled when
            // the Play Store is available.
            if (Boolean.TRUE.equals(UserSettings.NotificationEnabled.getValue(activity))
                    && PlayServicesUtils.isGooglePlayStoreAvailable(activity)) {
                PlayServicesUtils.handleAnyPlayServicesError(activity);
            }
        }
    }
}
