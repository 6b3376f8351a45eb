/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Supplies the options for take-off and is called when Airship is ready. The SDK finds the app's
 * subclass through the manifest meta-data "com.urbanairship.autopilot".
 */
public class Autopilot implements UAirship.OnReadyCallback {

    static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /**
     * Takes off with the app's Autopilot named in the manifest meta-data, as the SDK does when the
     * process starts (UrbanAirshipProvider); does nothing without one.
     */
    public static synchronized void automaticTakeOff(Context context) {
        Autopilot autopilot;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
            if (className == null) {
                return;
            }
            autopilot = (Autopilot) Class.forName(className).newInstance();
        } catch (Exception e) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot);
    }

    @Override
    public void onAirshipReady(UAirship airship) {
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }
}
