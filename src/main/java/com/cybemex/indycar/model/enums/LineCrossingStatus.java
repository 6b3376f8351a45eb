/*
 * Turns a line-crossing code into TRACK for "T", PIT for "P" or UNKNOWN for anything else.
 */
package com.cybemex.indycar.model.enums;

public enum LineCrossingStatus {
    TRACK("T"),
    PIT("P"),
    UNKNOWN("");

    private String status;

    LineCrossingStatus(String status) {
        this.status = status;
    }

    public static LineCrossingStatus getCrossingStatus(String crossingStatus) {
        // A switch on a String dereferences it, so a null argument throws NullPointerException
        // instead of yielding UNKNOWN.
        switch (crossingStatus) {
            case "T":
                return TRACK;
            case "P":
                return PIT;
            default:
                return UNKNOWN;
        }
    }
}
