/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

public final class ChannelExpressFactory {

    private ChannelExpressFactory() {
    }

    public static ChannelExpressOptionsBuilder createChannelExpressOptionsBuilder() {
        return new ChannelExpressOptionsBuilder();
    }

    public static ChannelExpress createChannelExpress(ChannelExpressOptions options) {
        return new ChannelExpress(options);
    }

    public static JoinChannelOptionsBuilder createJoinChannelOptionsBuilder() {
        return new JoinChannelOptionsBuilder();
    }
}
