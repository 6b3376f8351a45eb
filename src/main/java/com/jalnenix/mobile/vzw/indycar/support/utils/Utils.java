package com.jalnenix.mobile.vzw.indycar.support.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import org.apache.commons.lang3.StringEscapeUtils;

public final class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    private Utils() {
    }

    /**
     * A tablet is a device whose screen size class is large or xlarge.
     */
    public static boolean isDeviceTablet(Context context) {
        final int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Decodes HTML entities, e.g. "Race &amp;amp; Results" gives "Race &amp; Results". Null gives null.
     */
    @SuppressWarnings("deprecation")
    public static String unescapeHtml(String text) {
        return StringEscapeUtils.unescapeHtml4(text);
    }

    public static float dpToPx(float dp, View view) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    public static float pxToDp(float px, View view) {
        return px / view.getResources().getDisplayMetrics().density;
    }

    /**
     * The Android id of this device (and user).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The version name of the app, or an empty string if it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
            return "";
        }
    }

    /**
     * MCC and MNC of the SIM operator, or an empty string without telephony.
     */
    public static String getOperatorCode(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getSimOperator() : "";
    }

    /**
     * Name of the SIM operator, or an empty string without telephony.
     */
    public static String getOperatorName(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getSimOperatorName() : "";
    }
}
