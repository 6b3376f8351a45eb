/*
 * Checks whether the device's SIM and carrier match a given set of operators.
 * isConnectedToUsOperator looks only at the three-digit country prefix of the SIM operator code.
 * getSimOperatorType compares the SIM's operator code and name against caller-supplied lists, then
 * does the same with two system property values. Those values are read by running the getprop
 * command as a child process. The two getprop helpers share destroyProcess to end the child once
 * its output has been read, and getPhoneNumber returns the line number the telephony service
 * reports.
 */
package com.jalnenix.mobile.vzw.indycar.support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public final class SimUtil {

    private static final String TAG = SimUtil.class.getSimpleName();

    /**
     * Property holding the home operator's numeric code; it is passed to getprop as its only
     * argument.
     */
    private static final String OPERATOR_CODE_PROPERTY = "ro.cdma.home.operator.numeric";
    private static final String OPERATOR_NAME_PROPERTY = "ro.cdma.home.operator.alpha";
    /**
     * Run with one of the two property names; whatever it prints is taken as that property's
     * value.
     */
    private static final String COMMAND = "getprop";

    /**
     * The first three digits of the SIM operator string are the mobile country code. Codes 310 to
     * 316 count because both bounds are inclusive, so "311480" and "310410" both give true.
     */
    public static boolean isConnectedToUsOperator(Context context) {
        boolean connectedToNetwork = false;
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Guards the substring and parse below: no telephony feature, a null manager or an empty
        // operator string each leave the result false.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) && telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimOperator())) {
            String operatorCode = telephonyManager.getSimOperator().substring(0, 3);
            int operatorCodeNumber = Integer.parseInt(operatorCode);
            if (operatorCodeNumber >= 310 &&
                    operatorCodeNumber <= 316) {
                connectedToNetwork = true;
            }
        }
        return connectedToNetwork;
    }


    /**
     * Returns UNDEFINED when all four sources are empty, PERMITTED on the first match found, and
     * OTHERS otherwise. List entries are lower-cased before comparing; names from the SIM and
     * getprop are lower-cased when read, codes are compared as reported. Example: SIM code
     * "311480" with systemOperators containing "311480" gives PERMITTED without looking at any
     * name or property.
     */
    public static OperatorType getSimOperatorType(Context context, String[] systemOperators, String[] systemOperatorNames) {
        final TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tMgr.getSimOperatorName().toLowerCase(Locale.US);
        String code = tMgr.getSimOperator();
        // Both getprop lookups run before any check, so every call of this method starts two child
        // processes.
        String propertyName = getCarrierNameByGetProp().toLowerCase(Locale.US);
        String propertyCode = getCarrierOperatorByGetProp();

        // With neither SIM nor property data there is nothing to compare, so the result is
        // UNDEFINED rather than OTHERS.
        if (TextUtils.isEmpty(propertyCode) && TextUtils.isEmpty(propertyName) &&
                TextUtils.isEmpty(name) && TextUtils.isEmpty(code))
            return OperatorType.UNDEFINED;

        // SIM matching is skipped only when both code and name are empty; if just one is empty the
        // loops still run, and an empty value then matches only an empty list entry.
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
            Log.d(TAG, "Data from SIM is unavailable.");
        } else {
            Log.d(TAG, "SIM data Check");
            for (String operatorCode : systemOperators) {
                if (code.equals(operatorCode.toLowerCase(Locale.US))) {
                    return OperatorType.PERMITTED;
                }
            }
            for (String operatorName : systemOperatorNames) {
                if (name.equals(operatorName.toLowerCase(Locale.US))) {
                    return OperatorType.PERMITTED;
                }
            }
        }

        // Property values are checked only after the SIM data found no match, so a SIM match takes
        // precedence over whatever the properties name.
        if (!TextUtils.isEmpty(propertyCode) || !TextUtils.isEmpty(propertyName)) {
            Log.d(TAG, "property data Check");
            for (String operatorCode : systemOperators) {
                if (propertyCode.equals(operatorCode.toLowerCase(Locale.US))) {
                    return OperatorType.PERMITTED;
                }
            }

            for (String operatorName : systemOperatorNames) {
                if (propertyName.equals(operatorName.toLowerCase(Locale.US))) {
                    return OperatorType.PERMITTED;
                }
            }
        }

        return OperatorType.OTHERS;
    }

    /**
     * Joins every output line with no separator between them; any exception is logged and gives an
     * empty string.
     */
    private static String getCarrierNameByGetProp() {
        Process process = null;
        BufferedReader reader = null;

        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            // Merging stderr into stdout means an error message from getprop would be read as the
            // value.
            processBuilder.command(COMMAND, OPERATOR_NAME_PROPERTY).redirectErrorStream(true);
            process = processBuilder.start();
            InputStream is = process.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String output;
            while ((output = reader.readLine()) != null) {
                stringBuilder.append(output);
            }
            // Reached after the output stream ended; if the child is still running at that point,
            // destroyProcess kills it.
            destroyProcess(process);

            return stringBuilder.toString();
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            // Closing happens in finally, so the reader is released whether reading succeeded or
            // threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
        return "";
    }

    /**
     * Same steps as getCarrierNameByGetProp, but reads the numeric operator code property.
     */
    private static String getCarrierOperatorByGetProp() {
        Process process = null;
        BufferedReader reader = null;

        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            processBuilder.command(COMMAND, OPERATOR_CODE_PROPERTY).redirectErrorStream(true);
            process = processBuilder.start();
            InputStream is = process.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder stringBuilder = new StringBuilder();
            String output;
            while ((output = reader.readLine()) != null) {
                stringBuilder.append(output);
            }
            destroyProcess(process);
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.w(TAG, e);
                }
            }
        }
        return "";
    }

    /**
     * exitValue throws IllegalThreadStateException while the process is still running; that
     * exception is the signal to call destroy, and a finished process is only logged.
     */
    private static void destroyProcess(Process process) {
        if (process != null) {
            try {
                int exitValue = process.exitValue();
                Log.v(TAG, "process.exitValue = " + String.valueOf(exitValue));
            } catch (IllegalThreadStateException e) { // destroy process which is still being executed
                Log.w(TAG, "IllegalThreadStateException in destroyProcess(): " + e.getMessage());
                process.destroy();
            }
        }
    }

    public static String getPhoneNumber(Context context) {
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tMgr.getLine1Number();
    }
}
