/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.RequestStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A session with the streaming backend. The stand-in's session id is made locally, and its log is
 * the list of what it was asked to do.
 */
public final class PCast {

    public interface CollectLogMessagesCallback {
        void onEvent(PCast pCast, RequestStatus status, String messages);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private final List<String> logMessages = new ArrayList<>();

    PCast(PCastExpressOptions options) {
        log("session " + sessionId + " created, uri=" + options.pCastUri
                + ", minimumConsoleLogLevel=" + options.minimumConsoleLogLevel);
    }

    public String getSessionId() {
        return sessionId;
    }

    synchronized void log(String message) {
        logMessages.add(System.currentTimeMillis() + " " + message);
    }

    public void collectLogMessages(final CollectLogMessagesCallback callback) {
        final StringBuilder messages = new StringBuilder();
        synchronized (this) {
            for (String message : logMessages) {
                messages.append(message).append('\n');
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent(PCast.this, RequestStatus.OK, messages.toString());
            }
        });
    }
}
