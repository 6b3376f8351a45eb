/*
 * Stand-in for Fetch2 (com.tonyodev.fetch2, not served by any registry here), written from the
 * project's callers. It really downloads: each request is fetched over HTTP on a background thread
 * into its file, and the listeners hear about it on the main thread as with the library. Downloads
 * are kept in memory for the life of the process (the library keeps them in a database).
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetch over HttpURLConnection. The downloads of all instances live in one map guarded by its own
 * lock; each instance runs the downloads it queued, at most its concurrent limit at a time, the
 * highest priority first.
 */
final class FetchImpl implements Fetch {

    private static final Map<Integer, DownloadInfo> DOWNLOADS = new LinkedHashMap<>();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MILLIS = 20000;
    private static final long PROGRESS_INTERVAL_MILLIS = 500;

    private final int concurrentLimit;
    private final Set<FetchListener> listeners = Collections.synchronizedSet(new LinkedHashSet<FetchListener>());
    private final List<DownloadInfo> waiting = new ArrayList<>();
    private int running;
    private volatile boolean closed;

    FetchImpl(FetchConfiguration configuration) {
        concurrentLimit = configuration.downloadConcurrentLimit;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Fetch instance has been closed");
        }
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        checkOpen();
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        checkOpen();
        listeners.remove(listener);
        return this;
    }

    @Override
    public Set<FetchListener> getListenerSet() {
        checkOpen();
        synchronized (listeners) {
            return new LinkedHashSet<>(listeners);
        }
    }

    /**
     * The request's network type is never read and onWaitingNetwork is never called, so a
     * WIFI_ONLY download starts on any network, unlike Fetch2, which holds it until Wi-Fi is
     * available.
     */
    @Override
    public Fetch enqueue(Request request) {
        checkOpen();
        synchronized (DOWNLOADS) {
            DownloadInfo existing = DOWNLOADS.get(request.getId());
            if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING)) {
                return this;
            }
            DownloadInfo download = new DownloadInfo(request, this);
            DOWNLOADS.remove(download.id);
            DOWNLOADS.put(download.id, download);
            int index = 0;
            while (index < waiting.size() && waiting.get(index).priority.ordinal() >= download.priority.ordinal()) {
                index++;
            }
            waiting.add(index, download);
            final DownloadInfo snapshot = download.copy();
            notifyListeners(new ListenerCall() {
                @Override
                public void call(FetchListener listener) {
                    listener.onAdded(snapshot);
                    listener.onQueued(snapshot, false);
                }
            });
            startWaiting();
        }
        return this;
    }

    @Override
    public Fetch getDownloads(final Func<List<Download>> func) {
        checkOpen();
        final List<Download> downloads = new ArrayList<>();
        synchronized (DOWNLOADS) {
            for (DownloadInfo download : DOWNLOADS.values()) {
                downloads.add(download.copy());
            }
        }
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                func.call(downloads);
            }
        });
        return this;
    }

    @Override
    public Fetch cancel(int id) {
        checkOpen();
        synchronized (DOWNLOADS) {
            DownloadInfo download = DOWNLOADS.get(id);
            if (download != null) {
                cancel(download);
            }
        }
        return this;
    }

    @Override
    public Fetch cancelAll() {
        checkOpen();
        synchronized (DOWNLOADS) {
            for (DownloadInfo download : new ArrayList<>(DOWNLOADS.values())) {
                cancel(download);
            }
        }
        return this;
    }

    /**
     * Called holding the DOWNLOADS lock.
     */
    private void cancel(DownloadInfo download) {
        if (download.status != Status.QUEUED && download.status != Status.DOWNLOADING) {
            return;
        }
        download.stopped = true;
        download.status = Status.CANCELLED;
        if (download.owner != null) {
            download.owner.waiting.remove(download);
        }
        final DownloadInfo snapshot = download.copy();
        notifyListeners(new ListenerCall() {
            @Override
            public void call(FetchListener listener) {
                listener.onCancelled(snapshot);
            }
        });
    }

    @Override
    public Fetch delete(int id) {
        checkOpen();
        synchronized (DOWNLOADS) {
            final DownloadInfo download = DOWNLOADS.remove(id);
            if (download == null) {
                return this;
            }
            download.stopped = true;
            if (download.owner != null) {
                download.owner.waiting.remove(download);
            }
            download.status = Status.DELETED;
            new File(download.file).delete();
            final DownloadInfo snapshot = download.copy();
            notifyListeners(new ListenerCall() {
                @Override
                public void call(FetchListener listener) {
                    listener.onDeleted(snapshot);
                }
            });
        }
        return this;
    }

    @Override
    public Fetch delete(List<Integer> ids) {
        for (Integer id : ids) {
            delete(id);
        }
        return this;
    }

    /**
     * Stops the downloads this instance runs; no listener is called any more.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        listeners.clear();
        synchronized (DOWNLOADS) {
            for (DownloadInfo download : DOWNLOADS.values()) {
                if (download.owner == this && (download.status == Status.QUEUED || download.status == Status.DOWNLOADING)) {
                    download.stopped = true;
                    download.status = Status.CANCELLED;
                }
            }
            waiting.clear();
        }
    }

    /**
     * Starts waiting downloads while fewer than the limit run. Called holding the DOWNLOADS lock.
     */
    private void startWaiting() {
        while (!closed && running < concurrentLimit && !waiting.isEmpty()) {
            final DownloadInfo download = waiting.remove(0);
            download.status = Status.DOWNLOADING;
            running++;
            final DownloadInfo snapshot = download.copy();
            notifyListeners(new ListenerCall() {
                @Override
                public void call(FetchListener listener) {
                    listener.onStarted(snapshot, Collections.<DownloadBlock>emptyList(), 1);
                }
            });
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        download(download);
                    } finally {
                        synchronized (DOWNLOADS) {
                            running--;
                            startWaiting();
                        }
                    }
                }
            }, "Fetch download " + download.id);
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void download(final DownloadInfo download) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(download.url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                fail(download, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + download.url));
                return;
            }
            synchronized (DOWNLOADS) {
                download.total = connection.getContentLengthLong();
            }
            File file = new File(download.file);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            long startTime = System.currentTimeMillis();
            long lastReport = startTime;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    if (download.stopped) {
                        return;
                    }
                    out.write(buffer, 0, count);
                    long now = System.currentTimeMillis();
                    synchronized (DOWNLOADS) {
                        download.downloaded += count;
                        if (now - lastReport >= PROGRESS_INTERVAL_MILLIS) {
                            lastReport = now;
                            reportProgress(download, now - startTime);
                        }
                    }
                }
            }
            synchronized (DOWNLOADS) {
                if (download.stopped) {
                    return;
                }
                download.status = Status.COMPLETED;
                download.total = download.downloaded;
                final DownloadInfo snapshot = download.copy();
                notifyListeners(new ListenerCall() {
                    @Override
                    public void call(FetchListener listener) {
                        listener.onProgress(snapshot, 0, 0);
                        listener.onCompleted(snapshot);
                    }
                });
            }
        } catch (IOException e) {
            fail(download, Error.UNKNOWN, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Called holding the DOWNLOADS lock.
     */
    private void reportProgress(DownloadInfo download, long elapsedMillis) {
        final long bytesPerSecond = elapsedMillis > 0 ? download.downloaded * 1000 / elapsedMillis : 0;
        final long eta = bytesPerSecond > 0 && download.total > 0 ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
        final DownloadInfo snapshot = download.copy();
        notifyListeners(new ListenerCall() {
            @Override
            public void call(FetchListener listener) {
                listener.onProgress(snapshot, eta, bytesPerSecond);
            }
        });
    }

    private void fail(DownloadInfo download, final Error error, final Throwable throwable) {
        synchronized (DOWNLOADS) {
            if (download.stopped) {
                return;
            }
            download.status = Status.FAILED;
            final DownloadInfo snapshot = download.copy();
            notifyListeners(new ListenerCall() {
                @Override
                public void call(FetchListener listener) {
                    listener.onError(snapshot, error, throwable);
                }
            });
        }
    }

    private interface ListenerCall {
        void call(FetchListener listener);
    }

    /**
     * Calls the listeners registered on the instance that runs the download when the call is
     * delivered on the main thread, so a removed listener hears nothing more.
     */
    private void notifyListeners(final ListenerCall call) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                List<FetchListener> current;
                synchronized (listeners) {
                    current = new ArrayList<>(listeners);
                }
                for (FetchListener listener : current) {
                    call.call(listener);
                }
            }
        });
    }
}
