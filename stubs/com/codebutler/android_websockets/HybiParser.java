/*
 * Stand-in for codebutler android-websockets (a copy with HybiParser.VeryBigMessageError; not served
 * by any registry here), written from the project's caller. The socket itself is OkHttp's
 * WebSocket; this class keeps the old client's API and listener calls.
 */
package com.codebutler.android_websockets;

/**
 * The frame parser of the original library; only its error type is used.
 */
public class HybiParser {

    /**
     * A received message too large to be handled.
     */
    public static class VeryBigMessageError extends java.io.IOException {
        public VeryBigMessageError(String message) {
            super(message);
        }
    }
}
