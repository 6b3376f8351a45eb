/*
 * Null-tolerant wrappers for TimeShift calls, covering bandwidth limiting, looping, start time,
 * the ended, failure, playback-head and ready-for-playback observables, seeking and play, stop and
 * pause. Each one logs a null receiver, makes the call through a safe call, and logs any caught
 * Exception instead of throwing. The getters return from inside the try and fall through to a
 * trailing null only after a catch, so null covers both a missing TimeShift and a failed read.
 */
package co.ix.vzmve.phenix

import com.phenixrts.common.Disposable
import com.phenixrts.common.Observable
import com.phenixrts.common.RequestStatus
import com.phenixrts.pcast.SeekOrigin
import com.phenixrts.pcast.TimeShift
import java.util.Date
import timber.log.Timber

/**
 * The caller keeps the Disposable; null means no limit was applied.
 */
fun TimeShift?.safeLimitBandwidth(bandwidthLimitInBps: Long): Disposable? =
    try {
        logIfNull()
        this?.limitBandwidth(bandwidthLimitInBps)
    } catch (e: Exception) {
        Timber.e(e, "Can't loop time shift")
        null
    }

/**
 * Gives no result, so a failure is seen only in the log.
 */
fun TimeShift?.safeLoop(durationInMilliseconds: Long) {
    try {
        logIfNull()
        this?.loop(durationInMilliseconds)
    } catch (e: Exception) {
        Timber.e(e, "Can't loop time shift")
    }
}

fun TimeShift?.safeGetStartTime(): Date? =
    try {
        logIfNull()
        this?.startTime
    } catch (e: Exception) {
        Timber.e(e, "Can't get start time")
        null
    }

/**
 * Callers need the observable to react to end of playback; a null here leaves them with nothing to
 * subscribe to.
 */
fun TimeShift?.safeGetObservableEnded(): Observable<Boolean>? {
    try {
        logIfNull()
        return this?.observableEnded
    } catch (e: Exception) {
        Timber.e(e, "Can't get Ended observable")
    }
    return null
}

fun TimeShift?.safeGetObservableFailure(): Observable<RequestStatus>? {
    try {
        logIfNull()
        return this?.observableFailure
    } catch (e: Exception) {
        Timber.e(e, "Can't get Failure observable")
    }
    return null
}

fun TimeShift?.safeGetObservablePlaybackHead(): Observable<Date>? {
    try {
        logIfNull()
        return this?.observablePlaybackHead
    } catch (e: Exception) {
        Timber.e(e, "Can't get PlaybackHead observable")
    }
    return null
}

fun TimeShift?.safeGetObservableReadyForPlaybackStatus(): Observable<Boolean>? {
    try {
        logIfNull()
        return this?.observableReadyForPlaybackStatus
    } catch (e: Exception) {
        Timber.e(e, "Can't get ReadyForPlaybackStatus observable")
    }
    return null
}

/**
 * Unlike the Renderer seek, this returns an Observable of RequestStatus that reports the outcome
 * later, not at once.
 */
fun TimeShift?.safeSeek(offsetInMilliseconds: Long, origin: SeekOrigin): Observable<RequestStatus>? {
    return try {
        logIfNull()
        this?.seek(offsetInMilliseconds, origin)
    } catch (e: Exception) {
        Timber.e(e, "Can't seek time shift to: ${origin.name}, offset: $offsetInMilliseconds!")
        null
    }
}

/**
 * Play, stop and pause return nothing; a failure leaves the TimeShift as it was and is only
 * logged.
 */
fun TimeShift?.safePlay() {
    try {
        logIfNull()
        this?.play()
    } catch (e: Exception) {
        Timber.e(e, "Can't play time shift!")
    }
}

fun TimeShift?.safeStop() {
    try {
        logIfNull()
        this?.stop()
    } catch (e: Exception) {
        Timber.e(e, "Can't stop time shift!")
    }
}

fun TimeShift?.safePause() {
    try {
        logIfNull()
        this?.pause()
    } catch (e: Exception) {
        Timber.e(e, "Can't pause time shift!")
    }
}

/**
 * Shares its name with the other logIfNull overloads; the TimeShift receiver type selects this
 * one.
 */
fun TimeShift?.logIfNull() = if (this == null) Timber.d("TimeShift is null!") else Unit
