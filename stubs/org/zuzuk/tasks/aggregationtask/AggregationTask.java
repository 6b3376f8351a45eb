/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

/**
 * Work loaded in stages by a {@link TaskExecutorHelper}: first {@link AggregationTaskStage#PRE_LOADING}
 * (nothing is loaded; when no loading is needed the run ends there), then
 * {@link AggregationTaskStage#LOADING_LOCALLY} (remote requests answer from RoboSpice's cache),
 * then {@link AggregationTaskStage#REAL_LOADING} (remote requests go to the network). Each stage
 * that loads calls onLoadingStarted, load, waits for every request and task the load started, and
 * then calls onLoaded when isLoaded, else onFailed. When isLoadingNeeded answers false for a stage,
 * the run ends at that stage with onLoaded or onFailed.
 */
public interface AggregationTask {
    boolean isLoadingNeeded(AggregationTaskStageState currentTaskStageState);

    boolean isLoaded(AggregationTaskStageState currentTaskStageState);

    void load(RequestAndTaskExecutor executor, AggregationTaskStageState currentTaskStageState);

    void onLoadingStarted(AggregationTaskStageState currentTaskStageState);

    void onLoaded(AggregationTaskStageState currentTaskStageState);

    void onFailed(AggregationTaskStageState currentTaskStageState);
}
