/*
 * Resolves a tire compound code "P", "A" or "W" from text or from an overall-results message,
 * defaulting to UNKNOWN.
 */
package com.cybemex.indycar.model.enums;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public enum TireType {
    PRIMARY("P"),
    ALTERNATE("A"),
    WEST("W"),
    UNKNOWN("");

    private String messageType;

    TireType(String messageType) {
        this.messageType = messageType;
    }

    public static TireType getTireType(String type) {
        for (TireType value : TireType.values()) {
            // UNKNOWN's own code is the empty string, so "" matches it directly, while an
            // unmatched or null type falls through to the same result.
            if (value.messageType.equals(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public static TireType getTireType(ErpMessageModel.ErpOverallResults model) {
        return model.hasTireType() ? getTireType(model.getTireType()) : UNKNOWN;
    }
}
