/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.base;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * A unit of work run by a RoboSpice service; {@link #execute()} does the work on the service's
 * thread.
 */
public abstract class Task<T> extends SpiceRequest<T> {

    @SuppressWarnings("unchecked")
    public Task(Class<? extends T> resultType) {
        super((Class<T>) resultType);
    }

    public abstract T execute() throws Exception;

    @Override
    public T loadDataFromNetwork() throws Exception {
        return execute();
    }
}
