/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.common;

public enum RequestStatus {
    OK, BAD_REQUEST, UNAUTHORIZED, RATE_LIMITED, CAPACITY, FAILED, NOT_READY, TIMEOUT
}
