/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.express;

public final class PCastExpressOptionsBuilder {

    private String authenticationToken;
    private String minimumConsoleLogLevel;
    private PCastExpressOptions.UnrecoverableErrorCallback unrecoverableErrorCallback;
    private String pCastUri;

    PCastExpressOptionsBuilder() {
    }

    public PCastExpressOptionsBuilder withAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
        return this;
    }

    public PCastExpressOptionsBuilder withMinimumConsoleLogLevel(String minimumConsoleLogLevel) {
        this.minimumConsoleLogLevel = minimumConsoleLogLevel;
        return this;
    }

    public PCastExpressOptionsBuilder withUnrecoverableErrorCallback(PCastExpressOptions.UnrecoverableErrorCallback callback) {
        this.unrecoverableErrorCallback = callback;
        return this;
    }

    public PCastExpressOptionsBuilder withPCastUri(String pCastUri) {
        this.pCastUri = pCastUri;
        return this;
    }

    public PCastExpressOptions buildPCastExpressOptions() {
        return new PCastExpressOptions(authenticationToken, minimumConsoleLogLevel, unrecoverableErrorCallback, pCastUri);
    }
}
