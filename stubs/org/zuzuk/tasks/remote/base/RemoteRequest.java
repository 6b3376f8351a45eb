/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.remote.base;

import com.octo.android.robospice.persistence.DurationInMillis;

import org.zuzuk.tasks.base.Task;

/**
 * A task that loads from a server. Its result is cached by RoboSpice under the cache key (none when
 * the key is null).
 */
public abstract class RemoteRequest<T> extends Task<T> {

    public RemoteRequest(Class<T> resultType) {
        super(resultType);
    }

    public Object getCacheKey() {
        return null;
    }

    /**
     * How old a cached result may be to be used instead of loading; by default it is always
     * loaded.
     */
    public long getCacheExpiryDuration() {
        return DurationInMillis.ALWAYS_EXPIRED;
    }
}
