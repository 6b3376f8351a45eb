/*
 * Declares the app's per-user settings, each pairing a storage key with a UserSetting or
 * UserSettingList whose default model is tagged with that key, plus static helpers built on them.
 * getNotificationsSubscriptions combines the stored notification choices, the notification list
 * from the general configuration and the favorite driver and team into topic names. The list
 * helpers read a whole list, change it and write it back. The sign-in helpers keep the token, user
 * id and user name consistent.
 */
package com.cybemex.indycar.preferences.usersettings;

import android.content.Context;
import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration.NotificationConfiguration;
import com.cybemex.indycar.preferences.config.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserSettings {
    //FAVORITE TEAM ID
    public static final String FAVORITE_TEAM_ID_TAG = "favorite_team";
    /**
     * The default model carries only the tag, so getValue returns null until a team is set.
     */
    public static final UserSetting<Integer> FavoriteTeam = new UserSetting<>(FAVORITE_TEAM_ID_TAG, new UserSettingsModel<Integer>(FAVORITE_TEAM_ID_TAG));

    //FAVORITE DRIVER ID
    public static final String FAVORITE_DRIVER_ID_TAG = "favorite_driver";
    public static final UserSetting<Integer> FavoriteDriver = new UserSetting<>(FAVORITE_DRIVER_ID_TAG, new UserSettingsModel<Integer>(FAVORITE_DRIVER_ID_TAG));

    public static final String WIFI_WARNING_DISABLED_TAG= "wifi_warning_disabled";
    public static final UserSetting<Boolean> WiFiWarningDisabled = new UserSetting<>(WIFI_WARNING_DISABLED_TAG, new UserSettingsModel<Boolean>(WIFI_WARNING_DISABLED_TAG));

    public static final String PHONE_NUMBER_TAG = "phone_number";
    public static final UserSetting<String> PhoneNumber = new UserSetting<>(PHONE_NUMBER_TAG, new UserSettingsModel<String>(PHONE_NUMBER_TAG));

    public static final String EMAIL_ADDRESS_TAG= "email_address";
    public static final UserSetting<String> EmailAddress = new UserSetting<>(EMAIL_ADDRESS_TAG, new UserSettingsModel<String>(EMAIL_ADDRESS_TAG));

    //PERSONALISATION OPT-OUT
    public static final String PERSONALISATION_DISABLED_TAG = "personalisation_disabled";
    public static final UserSetting<Boolean> PersonalisationDisabled = new UserSetting<>(PERSONALISATION_DISABLED_TAG, new UserSettingsModel<Boolean>(PERSONALISATION_DISABLED_TAG));

    //NOTIFICATIONS
    public static final String NOTIFICATION_TAG = "notifications";
    /**
     * Starts as an empty list. Entries appear once UserSettingsUpdater.updateNotifications merges
     * the configured notifications in.
     */
    public static final UserSettingList<Boolean,UserSettingsModel<Boolean>> Notifications = new UserSettingList<>(NOTIFICATION_TAG,  new ArrayList<UserSettingsModel<Boolean>>());

    //LICENCE ACCEPT
    public static final String LICENCE_VERSION_TAG = "license_version";
    public static final UserSetting<String> LicenseVersion = new UserSetting<>(LICENCE_VERSION_TAG, new UserSettingsModel<String>(LICENCE_VERSION_TAG));

    //TERMS ACCEPT
    public static final String TERMS_VERSION_TAG = "terms_version";
    public static final UserSetting<String> TermsVersion = new UserSetting<>(TERMS_VERSION_TAG, new UserSettingsModel<String>(TERMS_VERSION_TAG));

    //NOTIFICATIONS ENABLED
    public static final String NOTIFICATIONS_ENABLED_TAG = "notifications_enabled";
    public static final UserSetting<Boolean> NotificationEnabled = new UserSetting<>(NOTIFICATIONS_ENABLED_TAG, new UserSettingsModel<Boolean>(NOTIFICATIONS_ENABLED_TAG));

    //MARKETING CAMPAIGNS
    public static final String MARKETING_CAMPAIGNS_TAG = "marketing_campaigns";
    /**
     * The default model has no tag, so MarketingSettings.checkIfCampaignCouldShowToday returns
     * false until updateMarketing stores a record for the current campaign.
     */
    public static final MarketingSettings MarketingCampaigns = new MarketingSettings(MARKETING_CAMPAIGNS_TAG, new UserSettingsModel<MarketingSettingsModel>());

    //FOLLOWING
    public static final String FOLLOWING_DRIVERS_TAG = "following_drivers";
    public static final UserSetting<List<String>> FollowingDrivers = new UserSetting<>(FOLLOWING_DRIVERS_TAG, new UserSettingsModel<List<String>>(FOLLOWING_DRIVERS_TAG));
    public static final String FAVORITE_DRIVER_LIST_TAG = "favorite_driver_list";
    public static final UserSetting<List<Integer>> FavoriteDriverList = new UserSetting<>(FAVORITE_DRIVER_LIST_TAG, new UserSettingsModel<List<Integer>>(FAVORITE_DRIVER_LIST_TAG));
    /**
     * These two tags must match the notification tags in the configuration exactly, because the
     * switch below compares them with case counted.
     */
    private static final String FAVORITE_TEAM_NOTIFICATION_TAG = "Favorite-Team";
    private static final String FAVORITE_DRIVER_NOTIFICATION_TAG = "Favorite-Driver";
    public static final String IMAGES_CACHE_VERSION_TAG = "images_cache_version";
    public static final UserSetting<Integer> ImagesCacheVersion = new UserSetting<>(IMAGES_CACHE_VERSION_TAG, new UserSettingsModel<Integer>(IMAGES_CACHE_VERSION_TAG));

    public static final String LOGIN_TAG = "sign_in";
    public static final String USER_ID_TAG = "user_id";

    /**
     * Kept private so that the sign-in state is changed only through logIn, logOut and
     * setUserName.
     */
    private static final UserSetting<String> LoginToken = new UserSetting<>(LOGIN_TAG, new UserSettingsModel<String>(LOGIN_TAG));
    private static final String USER_NAME_TAG = "user_name";
    private static final UserSetting<String> UserId = new UserSetting<>(USER_ID_TAG, new UserSettingsModel<String>(USER_ID_TAG));
    private static final UserSetting<String> UserName = new UserSetting<>(USER_NAME_TAG, new UserSettingsModel<String>(USER_NAME_TAG));

    /**
     * Returns topic names to subscribe to. An empty set means no subscriptions.
     */
    public static Set<String> getNotificationsSubscriptions(Context context)
    {
        Set<String> result = new HashSet<>();
        Boolean notificationsEnabled = UserSettings.NotificationEnabled.getValue(context);
        // Only an explicit false disables everything. A null value means the switch was never
        // stored, and the code goes on to the per-item rules.
        if(notificationsEnabled != null && !notificationsEnabled) return result;

        //HINT: if value is null then user never change his notification settings and we should use default values from config.
        //In other words: if user did not change default settings then we just pass subscription with default values.
        // Also: data is null on App first initialization and default value is null too. So, it's a kind of hack to know is it first initialization or not.

        try {
            if(Config.GeneralConfiguration.get(context).notificationConfiguration == null) return result;
            NotificationConfiguration notificationConfiguration = Config.GeneralConfiguration.get(context).notificationConfiguration;
            if (notificationConfiguration == null) return  result;

            for(NotificationConfiguration.NotificationItem notification: notificationConfiguration.notifications)
            {
                UserSettingsModel<Boolean> setting = Notifications.getSettingByTag(notification.tag, context);
                // A stored entry decides on its own. The configured defaultOn applies only to tags
                // that have no stored entry.
                if((setting != null && setting.getValue()) || (setting == null && notification.defaultOn))
                {
                    switch (notification.tag)
                    {
                        case FAVORITE_DRIVER_NOTIFICATION_TAG:
                            // Example: with Favorite-Driver on and favorite driver 12, the topic
                            // is "driver_12". With no favorite driver, nothing is added.
                            Integer favouriteDriverValue = FavoriteDriver.getValue(context);
                            if(favouriteDriverValue != null)
                                result.add("driver_" + favouriteDriverValue);
                            break;

                        case FAVORITE_TEAM_NOTIFICATION_TAG:
                            Integer favouriteTeamValue = FavoriteTeam.getValue(context);
                            if(favouriteTeamValue != null)
                            {
                                result.add("team_" + favouriteTeamValue);
                            }
                            break;

                        default:
                            // Any other enabled notification subscribes to its tag unchanged.
                            result.add(notification.tag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A null list starts a new one. Duplicates are ignored, and the list is written back on every
     * call.
     */
    public static void addFollowingDriver(String value, Context context)
    {
        List<String> drivers = UserSettings.FollowingDrivers.getValue(context);
        if (drivers == null)
        {
            drivers = new ArrayList<>();
        }
        if (!drivers.contains(value)) drivers.add(value);
        UserSettings.FollowingDrivers.setGenericValue(context, drivers);
    }

    public static void removeFollowingDriver(String value, Context context)
    {
        List<String> drivers = UserSettings.FollowingDrivers.getValue(context);
        if (drivers == null)
        {
            drivers = new ArrayList<>();
        } else {
            // remove(Object) drops only the first equal entry. A missing list is stored as an
            // empty one.
            drivers.remove(value);
        }
        UserSettings.FollowingDrivers.setGenericValue(context, drivers);
    }

    public static List<String> getFollowingDrivers(Context context)
    {
        return UserSettings.FollowingDrivers.getValue(context);
    }

    //FAVORITE drivers (list)
    public static void addFavoriteDriver(Integer value, Context context)
    {
        List<Integer> drivers = FavoriteDriverList.getValue(context);
        if (drivers == null)
        {
            drivers = new ArrayList<>();
        }
        if (!drivers.contains(value)) drivers.add(value);
        FavoriteDriverList.setGenericValue(context, drivers);
    }

    /**
     * Because value is an Integer, drivers.remove picks remove(Object) and deletes by value, not
     * by position. For example, removing 2 from [5, 2] leaves [5].
     */
    public static void removeFavoriteDriver(Integer value, Context context)
    {
        List<Integer> drivers = FavoriteDriverList.getValue(context);
        if (drivers == null)
        {
            drivers = new ArrayList<>();
        } else {
            drivers.remove(value);
        }
        FavoriteDriverList.setGenericValue(context, drivers);
    }

    public static List<Integer> getFavoriteDrivers(Context context)
    {
        return FavoriteDriverList.getValue(context);
    }

    /**
     * Null and empty tokens both count as signed out.
     */
    public static boolean isLogged(Context context)
    {
        return !(TextUtils.isEmpty(LoginToken.getValue(context)));
    }

    public static String getToken(Context context) {
        return LoginToken.getValue(context);
    }

    public static String  getUserId(Context context) {
        return UserId.getValue(context);
    }

    public static void logOut(Context context)
    {
        // Empty strings are written instead of nulls, and isLogged treats them as signed out.
        LoginToken.setGenericValue(context,"");
        UserId.setGenericValue(context, "");
        UserName.setGenericValue(context, "");
    }

    public  static void  logIn(Context context, String loginToken, String userId) {
        // Both values are required. Otherwise nothing is written and any earlier session stays.
        // The user name is left to setUserName.
        if(!TextUtils.isEmpty(loginToken) && !TextUtils.isEmpty(userId)) {
            LoginToken.setGenericValue(context, loginToken);
            UserId.setGenericValue(context, userId);
        }
    }

    public  static void setUserName(Context context, String userName) {
        // Empty names are ignored, so only logOut clears the stored name.
        if(TextUtils.isEmpty(userName)) return;
        UserName.setGenericValue(context, userName);
    }
    public  static String getUserName(Context context) {
        return UserName.getValue(context);
    }
}
