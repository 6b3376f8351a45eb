/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import com.phenixrts.pcast.RendererOptions;
import com.phenixrts.pcast.android.AndroidVideoRenderSurface;

public final class JoinChannelOptionsBuilder {

    private JoinRoomOptions joinRoomOptions;
    private String streamToken;
    private StreamSelectionStrategy streamSelectionStrategy;
    private RendererOptions rendererOptions;
    private AndroidVideoRenderSurface renderer;

    JoinChannelOptionsBuilder() {
    }

    public JoinChannelOptionsBuilder withJoinRoomOptions(JoinRoomOptions joinRoomOptions) {
        this.joinRoomOptions = joinRoomOptions;
        return this;
    }

    public JoinChannelOptionsBuilder withStreamToken(String streamToken) {
        this.streamToken = streamToken;
        return this;
    }

    public JoinChannelOptionsBuilder withStreamSelectionStrategy(StreamSelectionStrategy streamSelectionStrategy) {
        this.streamSelectionStrategy = streamSelectionStrategy;
        return this;
    }

    public JoinChannelOptionsBuilder withRendererOptions(RendererOptions rendererOptions) {
        this.rendererOptions = rendererOptions;
        return this;
    }

    public JoinChannelOptionsBuilder withRenderer(AndroidVideoRenderSurface renderer) {
        this.renderer = renderer;
        return this;
    }

    public JoinChannelOptions buildJoinChannelOptions() {
        return new JoinChannelOptions(joinRoomOptions, streamToken, streamSelectionStrategy, rendererOptions, renderer);
    }
}
