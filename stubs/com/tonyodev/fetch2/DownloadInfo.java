/*
 * Stand-in for Fetch2 (com.tonyodev.fetch2, not served by any registry here), written from the
 * project's callers. It really downloads: each request is fetched over HTTP on a background thread
 * into its file, and the listeners hear about it on the main thread as with the library. Downloads
 * are kept in memory for the life of the process (the library keeps them in a database).
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/**
 * The stored state of one download; listeners and getDownloads get copies.
 */
final class DownloadInfo implements Download {

    final int id;
    final String url;
    final String file;
    final Priority priority;
    final Extras extras;
    final long created;
    Status status = Status.QUEUED;
    long downloaded;
    long total = -1;
    /**
     * Set when the download is cancelled or deleted; its thread stops at the next read.
     */
    volatile boolean stopped;
    /**
     * The instance that runs it.
     */
    FetchImpl owner;

    DownloadInfo(Request request, FetchImpl owner) {
        this(request.getId(), request.getUrl(), request.getFile(), request.getPriority(), request.getExtras(), System.nanoTime());
        this.owner = owner;
    }

    private DownloadInfo(int id, String url, String file, Priority priority, Extras extras, long created) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.priority = priority;
        this.extras = extras;
        this.created = created;
    }

    DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(id, url, file, priority, extras, created);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        if (total <= 0) {
            return -1;
        }
        return (int) (downloaded * 100 / total);
    }

    @Override
    public Extras getExtras() {
        return extras;
    }
}
