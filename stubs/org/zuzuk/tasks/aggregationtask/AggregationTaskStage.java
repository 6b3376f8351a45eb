/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

public enum AggregationTaskStage {
    PRE_LOADING,
    LOADING_LOCALLY,
    REAL_LOADING
}
