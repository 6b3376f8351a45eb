/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.environment.android;

import android.content.Context;

public final class AndroidContext {

    private static Context context;

    private AndroidContext() {
    }

    public static void setContext(Context newContext) {
        context = newContext == null ? null : newContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
