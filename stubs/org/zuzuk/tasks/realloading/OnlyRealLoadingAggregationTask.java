/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.realloading;

import org.zuzuk.tasks.aggregationtask.AggregationTask;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

/**
 * An aggregation task that loads only in the real-loading stage (realLoad) and reports through the
 * onReal* callbacks; the other stages load nothing. It counts as loaded unless isLoaded is
 * overridden.
 */
public abstract class OnlyRealLoadingAggregationTask implements AggregationTask, RealLoadingAggregationTaskListener {

    public OnlyRealLoadingAggregationTask() {
    }

    protected abstract void realLoad(RequestAndTaskExecutor executor, AggregationTaskStageState currentTaskStageState);

    @Override
    public boolean isLoadingNeeded(AggregationTaskStageState currentTaskStageState) {
        return true;
    }

    @Override
    public boolean isLoaded(AggregationTaskStageState currentTaskStageState) {
        return true;
    }

    @Override
    public void load(RequestAndTaskExecutor executor, AggregationTaskStageState currentTaskStageState) {
        if (currentTaskStageState.getTaskStage() == AggregationTaskStage.REAL_LOADING) {
            realLoad(executor, currentTaskStageState);
        }
    }

    @Override
    public void onLoadingStarted(AggregationTaskStageState currentTaskStageState) {
    }

    @Override
    public void onLoaded(AggregationTaskStageState currentTaskStageState) {
    }

    @Override
    public void onFailed(AggregationTaskStageState currentTaskStageState) {
    }

    @Override
    public void onRealLoadingStarted(AggregationTaskStageState currentTaskStageState) {
    }

    @Override
    public void onRealLoaded(AggregationTaskStageState currentTaskStageState) {
    }

    @Override
    public void onRealFailed(AggregationTaskStageState currentTaskStageState) {
    }
}
