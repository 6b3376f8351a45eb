/*
 * Null-tolerant wrappers for Renderer calls, covering seeking, starting onto a VideoRenderSurface,
 * audio muting, callback registration, display dimensions and seekability. Each one logs when the
 * receiver is null, makes the call through a safe call, and turns any thrown Exception into a
 * Timber error log. Wrappers that return a value give null, or false, in both of those cases.
 */
package co.ix.vzmve.phenix

import com.phenixrts.pcast.Dimensions
import com.phenixrts.pcast.Renderer
import com.phenixrts.pcast.RendererStartStatus
import com.phenixrts.pcast.SeekOrigin
import com.phenixrts.pcast.TimeShift
import com.phenixrts.pcast.VideoRenderSurface
import java.util.Date
import timber.log.Timber

/**
 * Seeks to an absolute instant; the log prints it as epoch milliseconds through Date.time.
 */
fun Renderer?.safeSeek(timeInUtc: Date): TimeShift? =
    try {
        logIfNull()
        this?.seek(timeInUtc)
    } catch (e: Exception) {
        Timber.e(e, "Can't seek this stream to ${timeInUtc.time}!")
        null
    }

/**
 * Seeks relative to origin; the TimeShift it returns is what the TimeShift wrappers then drive.
 */
fun Renderer?.safeSeek(offsetInMilliseconds: Long, origin: SeekOrigin): TimeShift? {
    return try {
        logIfNull()
        this?.seek(offsetInMilliseconds, origin)
    } catch (e: Exception) {
        Timber.e(e, "Can't seek this stream to: ${origin.name}, offset: $offsetInMilliseconds!")
        null
    }
}

fun Renderer?.safeRequestLastVideoFrameRendered() {
    try {
        logIfNull()
        this?.requestLastVideoFrameRendered()
    } catch (e: Exception) {
        Timber.e(e, "Can't request last rendered video frame!")
    }
}

/**
 * A null result means no call was made or the call threw; it is not a RendererStartStatus.
 */
fun Renderer?.safeStart(videoRenderSurface: VideoRenderSurface): RendererStartStatus? =
    try {
        logIfNull()
        this?.start(videoRenderSurface)
    } catch (e: Exception) {
        Timber.e(e, "Can't start suspended VideoRenderSurface")
        null
    }

fun Renderer?.safeStartSuspended(videoRenderSurface: VideoRenderSurface): RendererStartStatus? =
    try {
        logIfNull()
        this?.startSuspended(videoRenderSurface)
    } catch (e: Exception) {
        Timber.e(e, "Can't start suspended VideoRenderSurface")
        null
    }

/**
 * Returns nothing, so a failed registration is only visible in the log.
 */
fun Renderer?.safeSetDataQualityChangedCallback(callback: Renderer.DataQualityChangedCallback) {
    try {
        logIfNull()
        this?.setDataQualityChangedCallback(callback)
    } catch (e: Exception) {
        Timber.e(e, "Can't set DataQualityChanged callback!")
    }
}

/**
 * The value is returned from inside the try; only a caught exception falls through to the trailing
 * null.
 */
fun Renderer?.safeGetVideoDisplayDimensions(): Dimensions? {
    try {
        logIfNull()
        return this?.videoDisplayDimensions
    } catch (e: Exception) {
        Timber.e(e, "Can't set VideoDisplayDimensionsChanged callback!")
    }
    return null
}

fun Renderer?.safeSetVideoDisplayDimensionsChangedCallback(callback: Renderer.VideoDisplayDimensionsChangedCallback) {
    try {
        logIfNull()
        this?.setVideoDisplayDimensionsChangedCallback(callback)
    } catch (e: Exception) {
        Timber.e(e, "Can't set VideoDisplayDimensionsChanged callback!")
    }
}

fun Renderer?.safeStop() {
    try {
        logIfNull()
        this?.stop()
    } catch (e: Exception) {
        Timber.e(e, "Can't stop renderer!")
    }
}

fun Renderer?.safeMuteAudio() {
    try {
        logIfNull()
        this?.muteAudio()
    } catch (e: Exception) {
        Timber.e(e, "Can't mute audio!")
    }
}

fun Renderer?.safeUnmuteAudio() {
    try {
        logIfNull()
        this?.unmuteAudio()
    } catch (e: Exception) {
        Timber.e(e, "Can't unmute audio!")
    }
}

fun Renderer?.safeSetLastVideoFrameRenderedReceivedCallback(callback: Renderer.LastFrameRenderedReceivedCallback) {
    try {
        logIfNull()
        this?.setLastVideoFrameRenderedReceivedCallback(callback)
    } catch (e: Exception) {
        Timber.e(e, "Can't set LastFrameRenderedReceived callback!")
    }
}

/**
 * A null renderer and a failed check both give false, so false doesn't prove that the stream can't
 * be seeked.
 */
fun Renderer?.safeIsSeekable(): Boolean {
    return try {
        logIfNull()
        this?.isSeekable ?: false
    } catch (e: Exception) {
        Timber.e(e, "Can't check seekability of stream!")
        false
    }
}

/**
 * Each receiver type has its own logIfNull in this package; the static type of the receiver picks
 * the overload.
 */
fun Renderer?.logIfNull() = if (this == null) Timber.d("Renderer is null!") else Unit
