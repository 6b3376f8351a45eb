/*
 * Maps track-layout codes, some one letter and some two, to track kinds for heartbeat messages and
 * event records. The string lookup is private, so callers go through the two message overloads.
 */
package com.cybemex.indycar.model.enums;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EventModel;

public enum TrackType {
    OVAL("O"),
    INDY("I"),
    ROAD_COURSE("RC"),
    ROAD_COURSE_RACE_RESULT("R"),
    STREET_CIRCUIT("SC"),
    STREET_CIRCUIT_RACE_RESULT("S"),
    UNKNOWN("U");

    private String messageType;

    TrackType(String messageType) {
        this.messageType = messageType;
    }

    private static TrackType getTrackType(String type) {
        for (TrackType value : TrackType.values()) {
            if (value.messageType.equals(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public static TrackType getTrackType(ErpMessageModel.ErpHeartBeat model) {
        // Presence is judged here by a null check on the trackType field itself, while the event
        // overload asks hasTrackType.
        return model.trackType != null ? getTrackType(model.trackType) : UNKNOWN;
    }

    public static TrackType getTrackType(EventModel.Event model) {
        return model.hasTrackType() ? getTrackType(model.getTrackType()) : UNKNOWN;
    }
}
