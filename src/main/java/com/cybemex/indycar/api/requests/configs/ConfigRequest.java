package com.cybemex.indycar.api.requests.configs;

import org.zuzuk.tasks.remote.base.RemoteRequest;

/**
 * A configuration that is polled: the request that loads it and how often to load it again.
 */
public interface ConfigRequest<T> {

    /**
     * Delay in milliseconds before the next load.
     */
    long getRefreshInterval();

    RemoteRequest<T> getRequest();

    long getCacheExpiryDuration();
}
