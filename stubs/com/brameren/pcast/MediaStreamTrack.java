/*
 * Stand-in for the renamed real-time streaming SDK (com.brameren.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.brameren.pcast;

import com.brameren.common.Disposable;

/**
 * A video track of a subscription. The stand-in carries no data, so a bandwidth limit has nothing
 * to limit; its handle lifts it again.
 */
public final class MediaStreamTrack {

    public Disposable limitBandwidth(long bandwidthLimitInBps) {
        return new Disposable() {
            @Override
            public void dispose() {
            }
        };
    }
}
