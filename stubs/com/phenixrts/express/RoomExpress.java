/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

import com.phenixrts.common.Disposable;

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
