/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import com.phenixrts.common.RequestStatus;

public final class PCastExpressOptions {

    public interface UnrecoverableErrorCallback {
        void onEvent(RequestStatus status, String description);
    }

    final String authenticationToken;
    final String minimumConsoleLogLevel;
    final UnrecoverableErrorCallback unrecoverableErrorCallback;
    final String pCastUri;

    PCastExpressOptions(String authenticationToken, String minimumConsoleLogLevel,
                        UnrecoverableErrorCallback unrecoverableErrorCallback, String pCastUri) {
        this.authenticationToken = authenticationToken;
        this.minimumConsoleLogLevel = minimumConsoleLogLevel;
        this.unrecoverableErrorCallback = unrecoverableErrorCallback;
        this.pCastUri = pCastUri;
    }
}
