/*
 * Maps one-letter session codes to session kinds, taking a raw string, a heartbeat message or a
 * session record; any unmatched or absent code resolves to UNKNOWN.
 */
package com.cybemex.indycar.model.enums;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.SessionModel;

public enum SessionType {
    PRACTICE("P"),
    QUALIFYING("Q"),
    RACE("R"),
    ENTRY_LIST("L"),
    STARTING_GRID("G"),
    UNKNOWN("U"),
    INDY("I");

    private String messageType;

    SessionType(String messageType) {
        this.messageType = messageType;
    }

    public static SessionType getSessionType(String type) {
        for (SessionType value : SessionType.values()) {
            // The constant's code sits on the left of equals, so a null type fails every match and
            // returns UNKNOWN; "U" also matches UNKNOWN directly.
            if (value.messageType.equals(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public static SessionType getSessionType(ErpMessageModel.ErpHeartBeat model) {
        return model.hasSessionType() ? getSessionType(model.getSessionType()) : UNKNOWN;
    }

    public static SessionType getSessionType(SessionModel.Session model) {
        return model.hasSessionType() ? getSessionType(model.getSessionType()) : UNKNOWN;
    }
}
