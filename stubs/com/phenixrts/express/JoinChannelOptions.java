/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import com.phenixrts.pcast.RendererOptions;
import com.phenixrts.pcast.android.AndroidVideoRenderSurface;

public final class JoinChannelOptions {

    final JoinRoomOptions joinRoomOptions;
    final String streamToken;
    final StreamSelectionStrategy streamSelectionStrategy;
    final RendererOptions rendererOptions;
    final AndroidVideoRenderSurface renderer;

    JoinChannelOptions(JoinRoomOptions joinRoomOptions, String streamToken,
                       StreamSelectionStrategy streamSelectionStrategy, RendererOptions rendererOptions,
                       AndroidVideoRenderSurface renderer) {
        this.joinRoomOptions = joinRoomOptions;
        this.streamToken = streamToken;
        this.streamSelectionStrategy = streamSelectionStrategy;
        this.rendererOptions = rendererOptions;
        this.renderer = renderer;
    }
}
