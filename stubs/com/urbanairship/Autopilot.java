/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship;

import android.content.Context;

/**
 * Supplies the options for take-off and is called when Airship is ready. The SDK finds the app's
 * subclass through the manifest meta-data "com.urbanairship.autopilot".
 */
public class Autopilot implements UAirship.OnReadyCallback {

    @Override
    public void onAirshipReady(UAirship airship) {
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }
}
