package com.jalnenix.mobile.vzw.indycar.support.utils;

/**
 * Result of {@link SimUtil#getSimOperatorType}.
 */
public enum OperatorType {
    /**
     * Neither the SIM nor the system properties name an operator.
     */
    UNDEFINED,
    /**
     * The operator is one of the permitted ones.
     */
    PERMITTED,
    /**
     * The operator is known but not permitted.
     */
    OTHERS
}
