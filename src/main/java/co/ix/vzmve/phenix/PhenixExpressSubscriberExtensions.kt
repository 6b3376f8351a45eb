/*
 * Null-tolerant wrappers for ExpressSubscriber calls. Each one logs a debug line when the receiver
 * is null, makes the call through a safe call, and catches any Exception, logging it through
 * Timber instead of letting it propagate. The wrappers that return a value give null both for a
 * null receiver and for a caught failure, so callers can't tell these cases apart.
 */
package co.ix.vzmve.phenix

import com.phenixrts.express.ExpressSubscriber
import com.phenixrts.pcast.MediaStreamTrack
import com.phenixrts.pcast.Renderer
import com.phenixrts.pcast.RendererOptions
import timber.log.Timber

fun ExpressSubscriber?.safeEnableAudio() {
    try {
        logIfNull()
        this?.enableAudio()
    } catch (e: Exception) {
        Timber.e(e, "Can't enable audio!")
    }
}

fun ExpressSubscriber?.safeDisableAudio() {
    try {
        logIfNull()
        this?.disableAudio()
    } catch (e: Exception) {
        Timber.e(e, "Can't disable audio!")
    }
}

fun ExpressSubscriber?.safeEnableVideo() {
    try {
        logIfNull()
        this?.enableVideo()
    } catch (e: Exception) {
        Timber.e(e, "Can't enable video!")
    }
}

fun ExpressSubscriber?.safeDisableVideo() {
    try {
        logIfNull()
        this?.disableVideo()
    } catch (e: Exception) {
        Timber.e(e, "Can't disable video!")
    }
}

fun ExpressSubscriber?.safeStop() {
    try {
        logIfNull()
        this?.stop()
    } catch (e: Exception) {
        Timber.e(e, "Can't stop ExpressSubscriber!")
    }
}

/**
 * A null result can mean no subscriber, a failed call, or null tracks.
 */
fun ExpressSubscriber?.safeGetVideoTracks(): Array<MediaStreamTrack>? =
    try {
        logIfNull()
        this?.videoTracks
    } catch (e: Exception) {
        Timber.e(e, "Can't get video tracks!")
        null
    }

fun ExpressSubscriber?.safeCreateRenderer(options: RendererOptions): Renderer? =
    try {
        logIfNull()
        this?.createRenderer(options)
    } catch (e: Exception) {
        Timber.e(e, "Can't create renderer!")
        null
    }

/**
 * Both branches yield Unit; it only logs, and never stops the wrapped call.
 */
fun ExpressSubscriber?.logIfNull() = if (this == null) Timber.d("ExpressSubscriber is null!") else Unit
