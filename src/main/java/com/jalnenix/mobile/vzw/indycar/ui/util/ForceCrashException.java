package com.jalnenix.mobile.vzw.indycar.ui.util;

/**
 * Thrown on purpose from the debug screen to test crash reporting.
 */
public class ForceCrashException extends RuntimeException {

    public ForceCrashException(String message) {
        super(message);
    }
}
