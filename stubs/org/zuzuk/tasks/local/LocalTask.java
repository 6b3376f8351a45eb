/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.local;

import org.zuzuk.tasks.base.Task;

/**
 * A task run for its effect, without a listener; a failure counts as an exception of the
 * aggregation stage that ran it.
 */
public abstract class LocalTask<T> extends Task<T> {

    @SuppressWarnings("unchecked")
    public LocalTask() {
        super((Class<T>) (Class<?>) Object.class);
    }
}
