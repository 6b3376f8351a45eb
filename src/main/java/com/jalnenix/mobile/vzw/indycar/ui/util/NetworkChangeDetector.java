/*
 * Watches connectivity broadcasts and tells a listener when the network type really changes. Each
 * broadcast schedules a check 1.5 seconds later on the handler. The check reads the current type
 * and calls the listener only if it differs from the last one seen. start registers for broadcasts
 * and stop unregisters, and both drop any pending check.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.cybemex.indycar.utils.NetworkUtils;
import com.cybemex.indycar.utils.NetworkUtils.NetworkType;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;

@BroadcastEvents(@EventAnnotation(value = ConnectivityManager.CONNECTIVITY_ACTION, isOnlyWhileResumed = false, isGlobalBroadcast = true))
public class NetworkChangeDetector implements EventListener {

    private static final int DELAY_MS = 1500;

    public interface OnNetworkChangeListener {
        void onNetworkChanged(NetworkType networkType);
    }

    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
    private final Context context;
    private final OnNetworkChangeListener onNetworkChangeListener;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * object.
     */
    private final Handler handler = new Handler();

    /**
     * Holds the last type reported. It starts null, so the first check reports whatever type it
     * finds unless that is also null.
     */
    private NetworkType networkType;

    @SuppressWarnings("ConstantConditions")
    private Runnable delayedChecker = new Runnable() {
        @Override
        public void run() {
            final NetworkType currentNetworkType = NetworkUtils.getNetworkType(context);
            if (networkType == currentNetworkType) {
                return;
            }
            networkType = currentNetworkType;
            onNetworkChangeListener.onNetworkChanged(networkType);
        }
    };

    public NetworkChangeDetector(Context context, OnNetworkChangeListener listener) {
        this.context = context;
        this.onNetworkChangeListener = listener;
    }

    @Override
    public void onEvent(Context context, String action, Intent intent) {
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // Several broadcasts within the delay each post the same runnable. Each run
                // compares against networkType, so repeated runs with no change stay silent.
                handler.postDelayed(delayedChecker, DELAY_MS);
                break;
        }
    }

    public void start() {
        handler.removeCallbacks(delayedChecker);
        eventListenerHelper.onCreate(context, this);
    }

    public void stop() {
        handler.removeCallbacks(delayedChecker);
        eventListenerHelper.onDestroy();
    }
}
