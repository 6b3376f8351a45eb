/*
 * Base RoboSpice listener that supplies the failure callback, so subclasses implement only
 * onRequestSuccess and may call super from their own failure handlers.
 */
package com.cybemex.indycar.api.requests;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.io.IOException;

public abstract class SuccessListener<T> implements RequestListener<T>{


    @Override
    public void onRequestFailure(SpiceException spiceException) {
        final Throwable cause = spiceException.getCause();
        if (cause != null) {
            if (cause instanceof IOException) {
            }
        }
    }
}
