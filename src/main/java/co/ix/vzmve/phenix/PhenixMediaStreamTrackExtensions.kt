/*
 * Wraps limitBandwidth on MediaStreamTrack in the same null-logging, exception-catching pattern,
 * so the result is null when the track is null or the call fails.
 */
package co.ix.vzmve.phenix

import com.phenixrts.common.Disposable
import com.phenixrts.pcast.MediaStreamTrack
import timber.log.Timber

/**
 * The caller keeps the returned Disposable.
 */
fun MediaStreamTrack?.safeLimitBandwidth(bandwidthLimitInBps: Long): Disposable? =
    try {
        logIfNull()
        this?.limitBandwidth(bandwidthLimitInBps)
    } catch (e: Exception) {
        Timber.e(e, "Can't limit bandwidth!")
        null
    }

fun MediaStreamTrack?.logIfNull() = if (this == null) Timber.d("MediaStreamTrack is null!") else Unit
