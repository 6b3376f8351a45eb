/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.Disposable;

public final class PCastExpress implements Disposable {

    public interface WaitForOnlineCallback {
        void onOnline();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PCast pCast;
    private boolean disposed;

    PCastExpress(PCastExpressOptions options) {
        pCast = new PCast(options);
    }

    public PCast getPCast() {
        return pCast;
    }

    /**
     * The stand-in is online at once; the callback runs unless the express is disposed first.
     */
    public void waitForOnline(final WaitForOnlineCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    callback.onOnline();
                }
            }
        });
    }

    boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
        pCast.log("session disposed");
    }
}
