/*
 * Stand-in for Fetch2 (com.tonyodev.fetch2, not served by any registry here), written from the
 * project's callers. It really downloads: each request is fetched over HTTP on a background thread
 * into its file, and the listeners hear about it on the main thread as with the library. Downloads
 * are kept in memory for the life of the process (the library keeps them in a database).
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/**
 * A download as it was when handed out.
 */
public interface Download {

    int getId();

    Status getStatus();

    /**
     * Percent done, or -1 while the size is unknown.
     */
    int getProgress();

    Extras getExtras();
}
