/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.pcast;

import com.phenixrts.common.Disposable;

/**
 * A video track of a subscription. The stand-in carries no data, so a bandwidth limit has nothing
 * to limit; its handle lifts it again.
 */
/**
 * A subscription's video track. The stand-in's bandwidth limit decides the video size its renderer
 * reports (see Renderer).
 */
public final class MediaStreamTrack {

    /** Bits per second, -1 for none. */
    private long bandwidthLimitInBps = -1;
    private Renderer renderer;

    public Disposable limitBandwidth(long bandwidthLimitInBps) {
        setBandwidthLimit(bandwidthLimitInBps);
        return new Disposable() {
            @Override
            public void dispose() {
                setBandwidthLimit(-1);
            }
        };
    }

    long getBandwidthLimit() {
        return bandwidthLimitInBps;
    }

    void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    private void setBandwidthLimit(long bandwidthLimitInBps) {
        this.bandwidthLimitInBps = bandwidthLimitInBps;
        if (renderer != null) {
            renderer.onBandwidthLimitChanged();
        }
    }
}
