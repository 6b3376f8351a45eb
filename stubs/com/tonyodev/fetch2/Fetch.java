/*
 * Stand-in for Fetch2 (com.tonyodev.fetch2, not served by any registry here), written from the
 * project's callers. It really downloads: each request is fetched over HTTP on a background thread
 * into its file, and the listeners hear about it on the main thread as with the library. Downloads
 * are kept in memory for the life of the process (the library keeps them in a database).
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;
import java.util.Set;

/**
 * Downloads files in the background. Every instance sees the same downloads; a closed instance
 * cannot be used again.
 */
public interface Fetch {

    static Fetch getInstance(FetchConfiguration fetchConfiguration) {
        return new FetchImpl(fetchConfiguration);
    }

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Set<FetchListener> getListenerSet();

    /**
     * Queues the request; a download with the same id that is not running is replaced.
     */
    Fetch enqueue(Request request);

    /**
     * Hands every known download to func on the main thread.
     */
    Fetch getDownloads(Func<List<Download>> func);

    /**
     * Stops a queued or running download; its record stays, as CANCELLED.
     */
    Fetch cancel(int id);

    Fetch cancelAll();

    /**
     * Removes the download and deletes its file.
     */
    Fetch delete(int id);

    Fetch delete(List<Integer> ids);

    void close();
}
