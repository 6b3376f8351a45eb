package com.cybemex.indycar.api.requests.exceptions;

import com.google.api.client.util.Key;

/**
 * Error body of a failed opt-in request, parsed from its JSON; getMessage gives the server's
 * message.
 */
public class ExactTargetRequestException extends Exception {

    @Key("message")
    private String message;

    public ExactTargetRequestException() {
    }

    @Override
    public String getMessage() {
        return message;
    }
}
