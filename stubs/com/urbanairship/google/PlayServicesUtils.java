/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship.google;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Google Play checks.
 */
public class PlayServicesUtils {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * Whether the Play Store app is installed.
     */
    public static boolean isGooglePlayStoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The SDK offers the user a fix for a Play services problem; the stand-in has none to offer.
     */
    public static void handleAnyPlayServicesError(Activity activity) {
    }
}
