/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

public interface AggregationTaskExecutor {
    void executeAggregationTask(AggregationTask aggregationTask);

    void cancelAggregationTask(AggregationTask aggregationTask);
}
