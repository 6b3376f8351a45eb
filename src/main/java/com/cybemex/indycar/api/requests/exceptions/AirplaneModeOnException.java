package com.cybemex.indycar.api.requests.exceptions;

/**
 * A request was not sent because airplane mode is on and there is no Wi-Fi connection.
 */
public class AirplaneModeOnException extends Exception {

    public AirplaneModeOnException() {
        super("Airplane mode is on");
    }
}
