/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

public final class JoinRoomOptionsBuilder {

    private String roomAlias;

    JoinRoomOptionsBuilder() {
    }

    public JoinRoomOptionsBuilder withRoomAlias(String roomAlias) {
        this.roomAlias = roomAlias;
        return this;
    }

    public JoinRoomOptions buildJoinRoomOptions() {
        return new JoinRoomOptions(roomAlias);
    }
}
