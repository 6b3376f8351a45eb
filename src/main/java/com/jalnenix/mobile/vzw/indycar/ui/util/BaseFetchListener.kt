/*
 * Gives every FetchListener callback an empty default body, so an implementer overrides only the
 * download events it needs and ignores the rest.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

interface BaseFetchListener: FetchListener {
    override fun onAdded(download: Download) {}
    override fun onCancelled(download: Download)  {}
    override fun onCompleted(download: Download)  {}
    override fun onDeleted(download: Download) {}
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)  {}
    override fun onError(download: Download, error: Error, throwable: Throwable?)  {}
    override fun onPaused(download: Download) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    /**
     * waitingOnNetwork tells whether the queued download is held until a network connection is
     * available.
     */
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onRemoved(download: Download) {}
    override fun onResumed(download: Download) {}
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
    override fun onWaitingNetwork(download: Download)  {}
}
