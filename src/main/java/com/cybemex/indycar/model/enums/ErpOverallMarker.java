/*
 * Names the integer marker codes 0 to 7 as lap, ranking, finish and pit states, and getMarker
 * turns a raw code back into a constant.
 */
package com.cybemex.indycar.model.enums;

public enum ErpOverallMarker {
    NONE(0),
    IN_CURRENT_LAP(1),
    MISSED_ONE_LAP(2),
    MISSED_SEVERAL_LAPS(3),
    RANKING_IMPROVED(4),
    RANKING_DECLINED(5),
    FINISHED(6),
    IN_PIT(7);

    private final int code;

    ErpOverallMarker(int code) {
        this.code = code;
    }

    /**
     * Scans every constant in turn; an unmatched code such as 9 or -1 falls back to NONE.
     */
    public static ErpOverallMarker getMarker(int code) {
        for (ErpOverallMarker rankMarker: values()) {
            if (rankMarker.code == code) {
                return rankMarker;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }
}
