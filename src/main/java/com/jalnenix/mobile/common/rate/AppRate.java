package com.jalnenix.mobile.common.rate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Static methods for managing rate dialog.
 * Use {@link #init} to initialize rate dialog with default options,
 * {@link #showRateDialogIfMeetsConditions} to show dialog if there are conditions.
 * All default options can be changed by {@link #setDaysAfterInstall},
 * {@link #setDaysOfUseAfterInstall}, {@link #setRemindInterval}, {@link #setLaunchTimes}, {@link #setDialogOptions}.
 * If rate dialog was launched, use {@link #completeRateDialog} to mark it as handled.
 */
public class AppRate {

    public static final int REMIND_MODE_LATER = 0;
    public static final int REMIND_MODE_NEVER = 1;
    public static final int REMIND_MODE_NONE = 2;

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @IntDef({REMIND_MODE_LATER, REMIND_MODE_NEVER, REMIND_MODE_NONE})
    public @interface RemindMode {
    }

    public static final int RESET_ON_MAJOR_UPDATE = 0;
    public static final int RESET_ON_MINOR_UPDATE = 1;
    public static final int RESET_ON_REVISION_UPDATE = 2;
    public static final int RESET_ON_VERSION_CODE_UPDATE = 3;
    public static final int RESET_NEVER = 4;
    public static final int RESET_FORCE = 5;

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @IntDef({RESET_ON_MAJOR_UPDATE, RESET_ON_MINOR_UPDATE,
            RESET_ON_REVISION_UPDATE, RESET_ON_VERSION_CODE_UPDATE,
            RESET_NEVER, RESET_FORCE})
    public @interface ResetMode {
    }

    private static final String RATE_DIALOG_TAG = "RateDialogTag";
    private static final AppRate instance = new AppRate();

    /**
     * Stays null until init. onLaunch, isNotCompleted and completeRateDialog use it without a
     * check, so init must run before them.
     */
    private RatePreferences preferences;
    private int daysAfterInstall = 10;
    private int daysOfUseAfterInstall = 5;
    private int launchTimes = 10;
    private int remindInterval = 3;
    private RateDialogOptions dialogOptions = RateDialogOptions.DEFAULT;

    private AppRate() {
    }

    static AppRate getInstance() {
        return instance;
    }

    /**
     * Setters act on the singleton returned by init and return it for chaining; setDialogOptions
     * is static instead.
     */
    public AppRate setDaysAfterInstall(int days) {
        daysAfterInstall = days;
        return this;
    }

    public AppRate setDaysOfUseAfterInstall(int days) {
        daysOfUseAfterInstall = days;
        return this;
    }

    public AppRate setLaunchTimes(int times) {
        launchTimes = times;
        return this;
    }

    public AppRate setRemindInterval(int days) {
        remindInterval = days;
        return this;
    }

    public static RateDialogOptions getDialogOptions() {
        return instance.dialogOptions;
    }

    public static void setDialogOptions(RateDialogOptions options) {
        instance.dialogOptions = options;
    }

    RatePreferences getPreferences() {
        return preferences;
    }

    private AppRate initInternal(@NonNull Context context, @ResetMode int whenReset) {
        // Runs once per process unless RESET_FORCE; later init calls with any other mode change
        // nothing.
        if (preferences == null || whenReset == RESET_FORCE) {
            if (preferences == null) {
                preferences = new RatePreferences(context);
            }
            // With RESET_FORCE, isNeedReset below returns false through its default branch, so
            // this is the only reset done.
            if (whenReset == RESET_FORCE) {
                preferences.reset();
            }

            final int currentVersionCode = getAppVersionCode(context);
            final String currentVersionName = getAppVersionName(context);

            // A first launch only records install date, version and date of use, since there is no
            // stored version to compare against yet.
            if (preferences.isFirstLaunch()) {
                initPrefs(currentVersionCode, currentVersionName);
            } else {
                if (isNeedReset(whenReset, currentVersionCode, currentVersionName)) {
                    preferences.reset();
                    initPrefs(currentVersionCode, currentVersionName);
                }
            }
        }
        return this;
    }

    private boolean isNeedReset(@ResetMode int whenReset, int currentVersionCode, String currentVersionName) {
        final int[] currentVersion = getAppVersion(currentVersionName);
        final int[] lastVersion = getAppVersion(preferences.getLastAppVersionName());
        // Cases fall through on purpose: a revision mode also resets on minor or major increases,
        // and a minor mode also resets on major ones. Parts compare independently. For example,
        // with last "1.2.3" and current "1.3.0" under RESET_ON_MINOR_UPDATE, revision 0>3 fails
        // and minor 3>2 resets.
        switch (whenReset) {
            case RESET_ON_REVISION_UPDATE:
                if (currentVersion[2] > lastVersion[2]) {
                    return true;
                }
            case RESET_ON_MINOR_UPDATE:
                if (currentVersion[1] > lastVersion[1]) {
                    return true;
                }
            case RESET_ON_MAJOR_UPDATE:
                if (currentVersion[0] > lastVersion[0]) {
                    return true;
                }
                break;

            case RESET_ON_VERSION_CODE_UPDATE:
                // Only the stored version code is compared; version names play no part in this
                // mode.
                return currentVersionCode > preferences.getLastAppVersionCode();
            case RESET_NEVER:
            default:
                return false;
        }
        return false;
    }

    private void initPrefs(int currentVersionCode, String currentVersionName) {
        final RatePreferences prefs = preferences;
        prefs.setInstallDate();
        prefs.setLastAppVersion(currentVersionCode, currentVersionName);
        prefs.setLastDateOfUse();
    }

    public static AppRate init(@NonNull Context context) {
        return instance.initInternal(context, RESET_NEVER);
    }

    public static AppRate init(@NonNull Context context, @ResetMode int when) {
        return instance.initInternal(context, when);
    }

    /**
     * @return current DialogOptions
     */
    public static RateDialogOptions updateDialogOptions() {
        return getDialogOptions();
    }

    /**
     * You should call it at each the application launch,
     * otherwise launch times will never change
     */
    public static void onLaunch() {
        // Throws NullPointerException if init has not been called.
        final RatePreferences prefs = instance.preferences;
        prefs.setLaunchedTimes(prefs.getLaunchedTimes() + 1);
    }

    /**
     * Returns true when a use was already recorded today. Otherwise it stores now as the last use,
     * adds one day of use and returns false.
     */
    private static boolean onUseToday() {
        final RatePreferences prefs = instance.preferences;
        final long millisNow = new Date().getTime();
        final long lastUse = prefs.getLastDateOfUse();
        // Both checks are needed. Two uses less than 24 hours apart on different days of the
        // month, e.g. 23:00 then 01:00, count as a new day.
        if (TimeUnit.MILLISECONDS.toDays(millisNow - lastUse) == 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millisNow);
            final int nowDate = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(lastUse);
            final int lastDate = calendar.get(Calendar.DAY_OF_MONTH);
            if (nowDate == lastDate) {
                return true;
            }
        }
        prefs.setLastDateOfUse();
        prefs.setDaysOfUseAfterInstall(prefs.getDaysOfUseAfterInstall() + 1);
        return false;
    }

    private static boolean shouldShowRateDialog() {
        final AppRate rate = instance;
        final RatePreferences prefs = rate.preferences;
        final long now = new Date().getTime();
        // Whole days since install, truncated: 47 hours count as 1.
        final long installDays = TimeUnit.MILLISECONDS.toDays(now - prefs.getInstallDate());
        // A last-done date of 0 means the dialog was never handled.
        boolean neverHandled = prefs.getLastDialogDoneDate() == 0;
        boolean isTimeForRemindAgain = isWithinDays(prefs.getLastDialogDoneDate(), rate.daysOfUseAfterInstall);
        if (neverHandled) {
            // The first showing needs both the day count and the launch count, by default 10 days
            // and 10 launches.
            return installDays >= rate.daysAfterInstall && prefs.getLaunchedTimes() >= rate.launchTimes;
        } else {
            // Once handled, the dialog returns after isWithinDays passes for daysOfUseAfterInstall
            // days, unless the user chose never.
            return isTimeForRemindAgain && prefs.getRemindMode() != REMIND_MODE_NEVER;
        }
    }

    /**
     * Checks if at least delta days have passed since dayAgo.
     *
     * @param dayAgo moment in time. Formatted as miliseconds from January 1, 1970 (Epoch)
     * @param delta  time ago in days
     * @return {@code true} if delta is not greater than the number of days from {@code dayAgo} to now
     */
    public static boolean isWithinDays(long dayAgo, int delta) {
        // Integer division truncates to whole days, e.g. 47 hours give 1. A dayAgo of 0 counts the
        // days since the epoch.
        return delta <= (System.currentTimeMillis() - dayAgo) / (3600 * 24 * 1000);
    }

    /**
     * show default rate dialog anyway.
     *
     * @see #isNotCompleted
     */
    public static void showRateDialog(FragmentManager fragmentManager) {
        RateDialog dialog = (RateDialog) fragmentManager.findFragmentByTag(RATE_DIALOG_TAG);
        // Options are compared by reference. After setDialogOptions, a new dialog is shown even
        // when one is already attached under the tag.
        if (dialog == null || dialog.dialogOptions != instance.dialogOptions) {
            dialog = new RateDialog();
            dialog.show(fragmentManager, RATE_DIALOG_TAG);
        }
    }

    /**
     * show default rate dialog at most once a day, if:
     * 1. the dialog was never handled, the App was first used at least {@link #setDaysAfterInstall} ago
     * and has been launched at least {@link #setLaunchTimes} times;
     * 2. otherwise, the user hasn't refused to rate and at least {@link #setDaysOfUseAfterInstall} days
     * have passed since the dialog was handled
     */
    public static void showRateDialogIfMeetsConditions(FragmentManager fragmentManager) {
        // The null check must come first because onUseToday dereferences preferences. onUseToday
        // returns true on every later call the same day, so conditions are checked at most once a
        // day.
        if (instance.preferences == null || onUseToday()) {
            return;
        }
        if (shouldShowRateDialog()) {
            showRateDialog(fragmentManager);
        }
    }

    /**
     * user has not completed rate yet
     * whether the dialog will be show when {@link #showRateDialogIfMeetsConditions(FragmentManager)} calls
     */
    public static boolean isNotCompleted() {
        final RatePreferences prefs = instance.preferences;
        // Not completed means never handled, or the last choice was "later".
        return prefs.getLastDialogDoneDate() == 0 || prefs.getRemindMode() == REMIND_MODE_LATER;
    }

    /**
     * must be called when rate dialog is complete
     * e.g. "maybe later."/"NO,THANKS"/"RATE it now"/dialog canceled,
     * so user wont be pestered again, need call manually if set customer dialog
     *
     * @param mode one of these:{@link #REMIND_MODE_NEVER} , {@link #REMIND_MODE_LATER} , {@link AppRate#REMIND_MODE_NONE}
     */
    public static void completeRateDialog(@RemindMode int mode) {
        final RatePreferences prefs = instance.preferences;
        prefs.setLastDialogDoneDate(mode);
    }

    private static int getAppVersionCode(@NonNull Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // The cast keeps only the low 32 bits of the long version code; a missing package gives 0.
        return (packageInfo != null) ? (int) PackageInfoCompat.getLongVersionCode(packageInfo) : 0;
    }

    private static String getAppVersionName(@NonNull Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // The "0" fallback parses to [0, 0, 0].
        return (packageInfo != null) ? packageInfo.versionName : "0";
    }

    private static int[] getAppVersion(String versionName) {
        // Missing parts stay 0 and parts beyond three are ignored, e.g. "2.1" gives [2, 1, 0].
        // Parsing stops at the first non-numeric part, so "1.2-beta" gives [1, 0, 0]. A null name
        // gives [0, 0, 0].
        int[] version = new int[3];
        try {
            String[] versionParts = versionName.split("\\.");
            for (int i = 0; i < versionParts.length && i < 3; i++) {
                version[i] = Integer.parseInt(versionParts[i]);
            }
        } catch (Throwable ignored) {
        }
        return version;
    }

}
