/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/**
 * The Airship singleton. takeOff creates it and calls the callback on the main thread.
 */
public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static volatile UAirship sharedAirship;
    private static volatile Application application;

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();

    private UAirship(AirshipConfigOptions airshipConfigOptions) {
        this.airshipConfigOptions = airshipConfigOptions;
    }

    public static void takeOff(Application app, AirshipConfigOptions options, final OnReadyCallback readyCallback) {
        application = app;
        final UAirship airship = new UAirship(options);
        sharedAirship = airship;
        if (readyCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    readyCallback.onAirshipReady(airship);
                }
            });
        }
    }

    /**
     * @throws IllegalStateException before takeOff
     */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }
}
