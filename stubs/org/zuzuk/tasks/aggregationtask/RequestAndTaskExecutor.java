/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.aggregationtask;

import com.octo.android.robospice.request.listener.RequestListener;

import org.zuzuk.tasks.base.Task;
import org.zuzuk.tasks.local.LocalTask;
import org.zuzuk.tasks.remote.base.RemoteRequest;

/**
 * What an {@link AggregationTask} loads through during one stage. The executor a task receives
 * counts what it starts, and the stage ends when all of it has answered.
 */
public abstract class RequestAndTaskExecutor {

    public RequestAndTaskExecutor() {
    }

    public abstract void setTaskProcessor(TaskProcessor taskProcessor);

    /**
     * While loading locally the answer comes from the cache (a miss is a failure); while really
     * loading it comes from the network, or from a cached value younger than the request's cache
     * expiry duration.
     */
    public abstract <T> void executeRequest(RemoteRequest<T> request, RequestListener<T> requestListener);

    public abstract void executeTask(LocalTask<?> task);

    public abstract <T> void executeTask(Task<T> task, RequestListener<T> requestListener);

    /**
     * Loads another aggregation task within the current stage; its callbacks for the stage come
     * before those of the task that wrapped it.
     */
    public abstract void executeWrappedAggregationTask(AggregationTask aggregationTask);
}
