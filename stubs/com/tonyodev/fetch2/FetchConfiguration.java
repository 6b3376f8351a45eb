/*
 * Stand-in for Fetch2 (com.tonyodev.fetch2, not served by any registry here), written from the
 * project's callers. It really downloads: each request is fetched over HTTP on a background thread
 * into its file, and the listeners hear about it on the main thread as with the library. Downloads
 * are kept in memory for the life of the process (the library keeps them in a database).
 */
package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Settings of a Fetch instance.
 */
public class FetchConfiguration {

    final Context context;
    final int downloadConcurrentLimit;

    private FetchConfiguration(Context context, int downloadConcurrentLimit) {
        this.context = context;
        this.downloadConcurrentLimit = downloadConcurrentLimit;
    }

    public static class Builder {
        private final Context context;
        private int downloadConcurrentLimit = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * How many downloads run at once.
         */
        public Builder setDownloadConcurrentLimit(int downloadConcurrentLimit) {
            if (downloadConcurrentLimit < 1) {
                throw new IllegalArgumentException("Concurrent limit cannot be less than 1");
            }
            this.downloadConcurrentLimit = downloadConcurrentLimit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, downloadConcurrentLimit);
        }
    }
}
