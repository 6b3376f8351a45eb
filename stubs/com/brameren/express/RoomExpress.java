/*
 * Stand-in for the renamed real-time streaming SDK (com.brameren.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.brameren.express;

import com.brameren.common.Disposable;

public final class RoomExpress implements Disposable {

    private final PCastExpress pCastExpress;

    RoomExpress(PCastExpress pCastExpress) {
        this.pCastExpress = pCastExpress;
    }

    public PCastExpress getPCastExpress() {
        return pCastExpress;
    }

    @Override
    public void dispose() {
        pCastExpress.dispose();
    }
}
