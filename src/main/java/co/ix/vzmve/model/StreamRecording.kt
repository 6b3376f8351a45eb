/*
 * Wraps one time-shifted replay of a video channel. startLoading or reset builds a TimeShift at a
 * playback date and subscribes to its failure and ready-for-playback observables; these set the
 * ready and error flags and notify the callback registered through suscribe. Play, pause, seek,
 * loop and the playback-head observer all act on that same TimeShift. dispose releases every
 * subscription and any bandwidth limiter together. Because reset calls dispose, which clears both
 * callbacks, suscribe and observeProgressHead must be called again after each reset.
 */
package co.ix.vzmve.model

import co.ix.vzmve.phenix.safeGetObservableFailure
import co.ix.vzmve.phenix.safeGetObservablePlaybackHead
import co.ix.vzmve.phenix.safeGetObservableReadyForPlaybackStatus
import co.ix.vzmve.phenix.safeLimitBandwidth
import co.ix.vzmve.phenix.safeLoop
import co.ix.vzmve.phenix.safePause
import co.ix.vzmve.phenix.safePlay
import co.ix.vzmve.phenix.safeSeek
import co.ix.vzmve.phenix.safeStop
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.util.Constants
import com.phenixrts.common.Disposable
import com.phenixrts.common.RequestStatus
import com.phenixrts.pcast.SeekOrigin
import com.phenixrts.pcast.TimeShift
import java.util.Date

data class StreamRecording(
    val startTime: Long,
    val videoChannel: VideoChannel,
    val heroBandwidthLimit: Long,
    val thumbnailBandwidthLimit: Long,
    val fullscreenBandwidthLimit: Long,
    val backgroundBandwidthLimit: Long,
) {
    private var timeShift: TimeShift? = null
    private var seekDisposable: Disposable? = null
    private var playbackHeadDisposable: Disposable? = null
    private var timeShiftDisposable: Disposable? = null
    private var failureDisposable: Disposable? = null
    private var bandwidthLimiter: Disposable? = null
    private var readyCallback: ((Boolean) -> Unit)? = null
    private var headCallback: ((Long) -> Unit)? = null
    var isDisposed: Boolean = false
    /**
     * This is the origin subtracted from each reported head time. It starts at startTime and moves
     * to startTime - extendedDuration on reset.
     */
    private var playbackHead = startTime
    /**
     * This holds the last offset sent to headCallback, so only changes are forwarded.
     */
    private var playbackOffset: Long = 0
    /**
     * Null means no limit has been applied in this cycle, so the next updateBandwidthLimit always
     * applies one.
     */
    private var currentBandwidthLimit: Long? = null
    var onTimeShiftReady = false
        private set
    var onTimeShiftError = false
        private set
    var onSeekReady = false
        private set
    val streamId = videoChannel.channel.alias
    /**
     * This is set once at construction and is not renewed by reset, so getLoadingTime measures
     * from object creation.
     */
    private val timeShiftCreatedTime = System.currentTimeMillis()
    /**
     * This is stamped by the first event from either observable and is never cleared, including by
     * reset.
     */
    private var timeShiftAliveTime: Long? = null

    fun startLoading() {
        timeShift = videoChannel.createTimeShift(Date(playbackHead))
        subscribeToObservables()
    }

    private fun subscribeToObservables() {
        // We do this to monitor any timeshift problems
        failureDisposable = timeShift.safeGetObservableFailure()?.subscribe { status: RequestStatus? ->
            if (timeShiftAliveTime == null) {
                timeShiftAliveTime = System.currentTimeMillis()
            }
            // A failure marks the shift both errored and ready, and passes true to the listener.
            // The listener must check onTimeShiftError to tell failure from success.
            if (status != RequestStatus.OK) {
                LogUtils.dPhenixVideo("timeshift $startTime error status: $status, ${videoChannel.channel.title}")
                onTimeShiftError = true
                onTimeShiftReady = true
                readyCallback?.invoke(true)
            }
        }
        timeShiftDisposable = timeShift.safeGetObservableReadyForPlaybackStatus()
            ?.subscribe {
                if (timeShiftAliveTime == null) {
                    timeShiftAliveTime = System.currentTimeMillis()
                }
                LogUtils.dPhenixVideo("$this READY: $it, ${videoChannel.channel.title}")
                // The ready status can be false, and the flag simply mirrors the latest value.
                onTimeShiftReady = it
                readyCallback?.invoke(it)
            }
    }

    fun isSeekable(): Boolean {
        return videoChannel.isSeekable()
    }

    fun reset(extendedDuration: Long) {
        dispose()

        onTimeShiftReady = false
        onTimeShiftError = false
        onSeekReady = false
        isDisposed = false
        currentBandwidthLimit = null
        // For example, startTime 100000 with extendedDuration 30000 opens the shift at 70000, and
        // head offsets are then measured from 70000.
        timeShift = videoChannel.createTimeShift(Date(startTime - extendedDuration))
        playbackHead = startTime - extendedDuration
        subscribeToObservables()
    }

    fun playLoop(duration: Long) {
        videoChannel.setPlayingState()
        timeShift.safeLoop(duration)
    }

    fun play() {
        LogUtils.dPhenixVideo("Resumed time shift: $startTime")
        videoChannel.setPlayingState()
        timeShift.safePlay()
    }

    fun pause() {
        LogUtils.dPhenixVideo("Paused time shift: $startTime")
        timeShift.safePause()
        videoChannel.setPauseState()
    }


    fun stop() {
        if (!isDisposed) {
            LogUtils.dPhenixVideo("Stopped time shift: $startTime")
            timeShift.safeStop()
        }
    }

    /**
     * Playback is paused before seeking, and any earlier seek subscription is dropped, so only the
     * latest seek updates the flags. On failure onSeekReady still becomes true, but the callback
     * is not invoked.
     */
    fun seek(offsetInMillis: Long, callback: (() -> Unit)) {
        onSeekReady = false
        timeShift.safePause()
        seekDisposable?.dispose()
        // SeekOrigin.BEGINNING makes the offset relative to the start of the time shift.
        seekDisposable = timeShift.safeSeek(offsetInMillis, SeekOrigin.BEGINNING)?.subscribe {
            if (it != RequestStatus.OK) {
                LogUtils.dPhenixVideo("timeshift $startTime error status: $it when seeking $offsetInMillis")
                onTimeShiftError = true
                onSeekReady = true
            } else {
                onSeekReady = true
                callback.invoke()
            }
        }
    }

    fun suscribe(callback: (Boolean) -> Unit) {
        this.readyCallback = callback
    }

    fun observeProgressHead(callback: (Long) -> Unit) {
        this.headCallback = callback
        playbackHeadDisposable?.dispose()
        playbackHeadDisposable = null
        // For example, a head time of 75000 with playbackHead 70000 reports 5000. A repeated 75000
        // reports nothing.
        playbackHeadDisposable = timeShift?.safeGetObservablePlaybackHead()
            ?.subscribe {
                if (playbackOffset != it.time - playbackHead) {
                    playbackOffset = it.time - playbackHead
                    headCallback?.invoke(playbackOffset)
                }
            }
    }


    fun dispose() {
        LogUtils.dPhenixVideo("Stopping time shift: $startTime, ${videoChannel.channel.title}")
        // This is set first so that a later stop() skips the stop call.
        isDisposed = true
        this.readyCallback = null
        this.headCallback = null
        timeShiftDisposable?.dispose()
        playbackHeadDisposable?.dispose()
        seekDisposable?.dispose()
        failureDisposable?.dispose()
        releaseBandwidthLimiter()
        // The TimeShift itself is disposed last, after its subscriptions and limiter.
        timeShift?.dispose()
    }

    override fun toString() =
        "Timeshift $startTime: onTimeShiftReady $onTimeShiftReady, onTimeShiftError $onTimeShiftError, isDisposed $isDisposed"

    fun updateBandwidthLimit() {
        if (videoChannel.isReplayShowing && videoChannel.isEnabled) {
            // A locked replay limit wins. Otherwise the limit follows layout: portrait hero,
            // portrait thumbnail, landscape fullscreen, or landscape background.
            val newBandwidthLimit = videoChannel.lockedBandwidthLimit?.replay ?: when {
                videoChannel.isPortrait && videoChannel.isHero -> heroBandwidthLimit
                videoChannel.isPortrait && !videoChannel.isHero -> thumbnailBandwidthLimit
                !videoChannel.isPortrait && !videoChannel.isBackground -> fullscreenBandwidthLimit
                !videoChannel.isPortrait && videoChannel.isBackground -> backgroundBandwidthLimit
                else -> Constants.DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS
            }
            // Work is done only when the limit changes. BANDWIDTH_UNLIMITED releases the limiter
            // instead of setting one.
            if (currentBandwidthLimit == null || currentBandwidthLimit != newBandwidthLimit) {
                currentBandwidthLimit = newBandwidthLimit
                if (newBandwidthLimit != Constants.BANDWIDTH_UNLIMITED) {
                    LogUtils.dPhenixVideo("Limiting Timeshift's Bandwidth ${videoChannel.channel.title}: ($newBandwidthLimit): $this")
                    // The previous limiter is disposed before a new one is created, so at most one
                    // limit is held.
                    bandwidthLimiter?.dispose()
                    bandwidthLimiter = timeShift.safeLimitBandwidth(newBandwidthLimit)
                } else {
                    LogUtils.dPhenixVideo("Unlimited Timeshift's Bandwidth ${videoChannel.channel.title}: $this")
                    releaseBandwidthLimiter()
                }
            } else LogUtils.dPhenixVideo("Same Timeshift's Bandwidth ${videoChannel.channel.title}: ($newBandwidthLimit): $this")
        } else LogUtils.dPhenixVideo("No need to update Timeshift's Bandwidth ${videoChannel.channel.title}: ${videoChannel.isReplayShowing} : ${videoChannel.isEnabled}: $this")
    }

    fun getLoadingTime(): Long? {
        // This stays null until the first failure or ready event arrives.
        return timeShiftAliveTime?.minus(timeShiftCreatedTime)
    }

    private fun releaseBandwidthLimiter() {
        LogUtils.dPhenixVideo("Releasing Bandwidth limiter: $this")
        bandwidthLimiter?.dispose()
        bandwidthLimiter = null
    }
}
