/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.realloading;

import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;

/**
 * An aggregation task implementing this is also told when its
 * {@link org.zuzuk.tasks.aggregationtask.AggregationTaskStage#REAL_LOADING} stage starts and ends.
 */
public interface RealLoadingAggregationTaskListener {
    void onRealLoadingStarted(AggregationTaskStageState currentTaskStageState);

    void onRealLoaded(AggregationTaskStageState currentTaskStageState);

    void onRealFailed(AggregationTaskStageState currentTaskStageState);
}
