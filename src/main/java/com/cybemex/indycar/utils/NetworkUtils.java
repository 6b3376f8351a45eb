package com.cybemex.indycar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Connection type, airplane mode and media URL helpers.
 */
public class NetworkUtils {

    public enum NetworkType {
        /**
         * No connected network.
         */
        OFFLINE,
        /**
         * An unmetered connection: Wi-Fi or Ethernet.
         */
        WIFI,
        /**
         * A CDMA 1xRTT cellular connection, too slow for video.
         */
        ONE_X,
        /**
         * Any other cellular connection.
         */
        MOBILE
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NetworkType.OFFLINE;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.WIFI;
            default:
                return networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT ? NetworkType.ONE_X : NetworkType.MOBILE;
        }
    }

    /**
     * Airplane mode can be on while Wi-Fi is still connected.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * The media URL as the players load it: trimmed, scheme-relative "//host/..." given https, and
     * spaces encoded. Null stays null.
     */
    public static String parseUrl(String url) {
        if (url == null) {
            return null;
        }
        String result = url.trim();
        if (result.startsWith("//")) {
            result = "https:" + result;
        }
        return result.replace(" ", "%20");
    }
}
