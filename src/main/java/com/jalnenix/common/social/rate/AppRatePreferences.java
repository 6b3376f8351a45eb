/*
 * Reads and writes the rating state as separate keys of one private SharedPreferences file. Every
 * setter uses apply(), so the value is readable at once and written to disk in the background.
 * Missing keys read as 0 or null, which is how a first launch or the lack of a completed message
 * is told. setLastAppVersion and setLastMessageDoneDate write their two keys in one edit, so each
 * pair changes together.
 */
package com.jalnenix.common.social.rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the state of {@link AppRate} in a SharedPreferences file. Dates are in milliseconds
 * since the epoch; 0 means not set.
 */
class AppRatePreferences {

    /**
     * Key names inside the file; values stored under a renamed key would no longer be read.
     */
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAST_APP_VERSION_CODE = "last_app_version_code";
    private static final String KEY_LAST_APP_VERSION_NAME = "last_app_version_name";
    private static final String KEY_LAST_DATE_OF_USE = "last_date_of_use";
    private static final String KEY_LAUNCHED_TIMES = "launched_times";
    private static final String KEY_DAYS_OF_USE_AFTER_INSTALL = "days_of_use_after_install";
    private static final String KEY_LAST_MESSAGE_DONE_DATE = "last_message_done_date";
    private static final String KEY_REMIND_MODE = "remind_mode";

    private final SharedPreferences preferences;

    AppRatePreferences(Context context, String preferencesName) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    void reset() {
        // Removes every key, the install date included, so isFirstLaunch is true again afterwards
        // and all counters read as 0.
        preferences.edit().clear().apply();
    }

    /**
     * @return true until an install date is stored
     */
    boolean isFirstLaunch() {
        // A stored install date of 0 also counts as a first launch.
        return getInstallDate() == 0;
    }

    void setInstallDate(long date) {
        preferences.edit().putLong(KEY_INSTALL_DATE, date).apply();
    }

    long getInstallDate() {
        return preferences.getLong(KEY_INSTALL_DATE, 0);
    }

    /**
     * Code and name are stored in one edit, so they always describe the same version.
     */
    void setLastAppVersion(int versionCode, String versionName) {
        preferences.edit()
                .putInt(KEY_LAST_APP_VERSION_CODE, versionCode)
                .putString(KEY_LAST_APP_VERSION_NAME, versionName)
                .apply();
    }

    String getLastAppVersionName() {
        return preferences.getString(KEY_LAST_APP_VERSION_NAME, null);
    }

    int getLastAppVersionCode() {
        return preferences.getInt(KEY_LAST_APP_VERSION_CODE, 0);
    }

    void setLastDateOfUse(long date) {
        preferences.edit().putLong(KEY_LAST_DATE_OF_USE, date).apply();
    }

    long getLastDateOfUse() {
        return preferences.getLong(KEY_LAST_DATE_OF_USE, 0);
    }

    void setLaunchedTimes(int times) {
        preferences.edit().putInt(KEY_LAUNCHED_TIMES, times).apply();
    }

    int getLaunchedTimes() {
        return preferences.getInt(KEY_LAUNCHED_TIMES, 0);
    }

    void setDaysOfUseAfterInstall(int days) {
        preferences.edit().putInt(KEY_DAYS_OF_USE_AFTER_INSTALL, days).apply();
    }

    int getDaysOfUseAfterInstall() {
        return preferences.getInt(KEY_DAYS_OF_USE_AFTER_INSTALL, 0);
    }

    /**
     * @return when the last message was completed, or 0 if none was
     */
    long getLastMessageDoneDate() {
        return preferences.getLong(KEY_LAST_MESSAGE_DONE_DATE, 0);
    }

    /**
     * @return the remind mode chosen when the last message was completed
     */
    @AppRate.RemindMode
    int getRemindMode() {
        return preferences.getInt(KEY_REMIND_MODE, AppRate.REMIND_MODE_NONE);
    }

    void setLastMessageDoneDate(@AppRate.RemindMode int remindMode, long date) {
        // Mode and date go in one edit, so a reader never sees a new date paired with the previous
        // mode.
        preferences.edit()
                .putInt(KEY_REMIND_MODE, remindMode)
                .putLong(KEY_LAST_MESSAGE_DONE_DATE, date)
                .apply();
    }
}
