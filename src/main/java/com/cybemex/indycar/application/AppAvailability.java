/*
 * Decides at startup whether the app may run, by comparing the installed versionName with a
 * minimum version from the main configuration. createCheckAvailabilityTask wraps the check in a
 * Task whose execute returns BLOCKED_BY_APP_VERSION only when the app is below the minimum and
 * forceUpdateEnabled is set, and AVAILABLE otherwise. The airplane-mode and offline states and the
 * two event-name constants are not produced here.
 */
package com.cybemex.indycar.application;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cybemex.indycar.preferences.config.Config;

import org.zuzuk.tasks.base.Task;
import org.zuzuk.utils.Lc;

public class AppAvailability
{
    public static final String AIRPLANE_MODE_CONFIGURATION_ERROR_EVENT = "AIRPLANE_MODE_CONFIGURATION_ERROR_EVENT";
    public static final String NO_NETWORK_CONFIGURATION_ERROR_EVENT = "NO_NETWORK_CONFIGURATION_ERROR_EVENT";

    public static Task<AppAvailabilityState> createCheckAvailabilityTask(final Context context)
    {
        return new Task<AppAvailabilityState>(AppAvailabilityState.class)
        {
            @Override
            public AppAvailabilityState execute() throws Exception
            {
                // checkVersion runs first, so the package lookup and the comparison happen even
                // when force update is off. Any exception it throws, such as NameNotFoundException
                // or NumberFormatException, propagates out of execute.
                if (!checkVersion(context) && Config.MainConfiguration.get(context).forceUpdateEnabled)
                {
                    return AppAvailabilityState.BLOCKED_BY_APP_VERSION;
                }
                return AppAvailabilityState.AVAILABLE;
            }
        };
    }

    private static boolean checkVersion(final Context context) throws PackageManager.NameNotFoundException
    {
        final String minimumVersion = Config.MainConfiguration.get(context).minimumAndroidVersion;
        final String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // ">= 0" lets an app whose version equals the minimum pass.
        return compareVersionNames(appVersion, minimumVersion) >= 0;
    }

    // Compares dot-separated numeric version names; unparsable parts of the first one count as 0
    private static int compareVersionNames(final String oldVersionName, final String newVersionName)
    {
        // The dot is escaped because split takes a regex. Example: "2.10" against "2.9" gives
        // equal first parts, then 10 > 9, so the result is 1.
        final String[] oldNumbers = oldVersionName.split("\\.");
        final String[] newNumbers = newVersionName.split("\\.");
        final int minIndex = Math.min(oldNumbers.length, newNumbers.length);
        for (int i = 0; i < minIndex; i++)
        {
            int oldVersionPart = 0;
            try
            {
                oldVersionPart = Integer.parseInt(oldNumbers[i]);
            }
            catch (final NumberFormatException e)
            {
                Lc.e("Version name format error: " + e.toString());
            }
            // A part of the second name that is not a number throws NumberFormatException, because
            // only the first name's parse is caught.
            final int newVersionPart = Integer.parseInt(newNumbers[i]);
            if (oldVersionPart != newVersionPart)
            {
                return oldVersionPart < newVersionPart ? -1 : 1;
            }
        }
        // When all shared parts are equal, only a shorter first name gives -1. "1.2" against
        // "1.2.0" returns -1, and "1.2.1" against "1.2" returns 0.
        return oldNumbers.length < newNumbers.length ? -1 : 0;
    }

    public enum AppAvailabilityState
    {
        AVAILABLE, BLOCKED_BY_APP_VERSION, NO_DATA_IN_AIRPLANE_MODE, NO_DATA_OFFLINE,
    }
}
