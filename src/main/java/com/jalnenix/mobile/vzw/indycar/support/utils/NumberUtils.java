/*
 * Parses a decimal int with Integer.parseInt and returns defaultValue, after a verbose log, when
 * the text is rejected, e.g. "12a" or null.
 */
package com.jalnenix.mobile.vzw.indycar.support.utils;

import android.util.Log;

public final class NumberUtils {
    public static int parseString(String number, int defaultValue) {
        int result;
        try {
            result = Integer.parseInt(number);
            return result;
        } catch (NumberFormatException e) {
            Log.v("NumberUtils", "Error parsing value: " + number, e);
            return defaultValue;
        }
    }
}
