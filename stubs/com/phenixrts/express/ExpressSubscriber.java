/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import com.phenixrts.common.Disposable;
import com.phenixrts.pcast.MediaStreamTrack;
import com.phenixrts.pcast.Renderer;
import com.phenixrts.pcast.RendererOptions;

/**
 * A subscription to the channel's stream, with one video track.
 */
public final class ExpressSubscriber implements Disposable {

    private final MediaStreamTrack[] videoTracks = {new MediaStreamTrack()};
    private boolean audioEnabled = true;
    private boolean videoEnabled = true;

    ExpressSubscriber() {
    }

    public void enableAudio() {
        audioEnabled = true;
    }

    public void disableAudio() {
        audioEnabled = false;
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void disableVideo() {
        videoEnabled = false;
    }

    public MediaStreamTrack[] getVideoTracks() {
        return videoTracks.clone();
    }

    public Renderer createRenderer(RendererOptions rendererOptions) {
        return new Renderer(videoTracks[0]);
    }

    public void stop() {
        audioEnabled = false;
        videoEnabled = false;
    }

    @Override
    public void dispose() {
        stop();
    }

    @Override
    public String toString() {
        return "ExpressSubscriber{audio=" + audioEnabled + ", video=" + videoEnabled + "}";
    }
}
