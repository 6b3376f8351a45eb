/*
 * Keeps the replay being played plus a small cache of Replay objects keyed by start time, and
 * reports readiness, playback triggers and progress through RxJava subjects. A replay becomes
 * current through setupNewReplay or setupCachedReplay, which both go through setCurrentReplay: the
 * old current replay is disposed unless cached, then the new one is given the load timeout and
 * onReplayReady as its callback. onReplayReady runs on the computation scheduler, starts playback
 * once for the current start time and sends QOS analytics, then removes a cached replay whose
 * streams all failed or announces it as ready. Most cache access synchronizes on the manager
 * instance.
 */
package co.ix.vzmve.screen.videos.highlight

import android.content.res.Resources
import co.ix.vzmve.R
import co.ix.vzmve.extension.millisToRoundedSeconds
import co.ix.vzmve.model.StreamRecording
import co.ix.vzmve.model.qos.QosReplayRequest
import co.ix.vzmve.network.NetworkManager
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.model.BandwidthLevel
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.util.RxUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import kotlin.math.min

class ReplaysManager(
        private val appSettings: AppSettings,
        private val qosRepository: QosRepository,
        private val networkManager: NetworkManager,
        private val resources: Resources
) {

    /**
     * Delegates to currentReplay, so after stopReplay it reflects the empty Replay that replaces
     * the stopped one.
     */
    val isCurrentReplayPaused get() = currentReplay.isPaused
    /**
     * Start time of the current replay; it decides whether the current replay counts as cached and
     * whether a ready callback belongs to it. Cleared to null when a non-cached current replay is
     * disposed.
     */
    var currentStreamsReplayTime: Long? = null
        private set

    // These fields are used for QOS Analytics only.
    var selectedHighlightId: Int? = null
    /**
     * Null means unknown, which the QOS request sends as UNKNOWN_IS_CACHED.
     */
    private var isCurrentReplayCached: Boolean? = null

    var isExtendedTimeEnabled = false

    /**
     * Set true by onReplayReady so playback is triggered at most once; the extended-replay toggles
     * set it back to false so the next ready callback triggers again.
     */
    var isReplayStateHandled = false

    /**
     * When the cache holds exactly this many entries, addReplayToCache evicts the smallest start
     * time before adding a new one.
     */
    var cacheSlotsSize: Int = DEFAULT_CACHE_SIZE

    var currentReplay: Replay = Replay()
        private set

    private var qosDisposable: Disposable = Disposables.empty()
    /**
     * One pending ready job per start time; a new callback for the same start time disposes the
     * earlier job first.
     */
    private val onReplayReadyDisposables: MutableMap<Long, Disposable> = mutableMapOf()

    private val replaysCache: MutableMap<Long, Replay> = mutableMapOf()
    /**
     * Starts disposed so the first dispose in updateBandwidthLimit does nothing.
     */
    private var bandwidthLimitDisposable: Disposable = Disposables.disposed()

    var replayLoopDurationMillis: Long = DEFAULT_REPLAY_LOOP_DURATION_MILLIS
        private set(value) {
            // Zero or negative values fall back to the default, e.g. 0 becomes 20000.
            field = if (value <= 0) DEFAULT_REPLAY_LOOP_DURATION_MILLIS else value
        }

    /**
     * Each read builds a new shared wrapper over a PublishSubject, so subscribers only see values
     * emitted after they subscribe.
     */
    val cachedReplaysReadyObservable: Observable<Long> get() = cachedReplaysReadySubject.publish().refCount()

    val currentReplayTriggerObservable: Observable<Boolean> get() = currentReplayTriggerSubject.publish().refCount()

    val progressHeadObservable: Observable<Long> get() = progressHeadSubject.publish().refCount()

    /**
     * With a 20000 ms loop and extended time enabled this gives 40000 ms.
     */
    val replayDuration: Long get() = if (isExtendedTimeEnabled) replayLoopDurationMillis * REPLAY_DURATION_MULTIPLIER else replayLoopDurationMillis

    var replayLoadTimeout: Long = DEFAULT_REPLAY_LOAD_TIMEOUT_MILLIS

    /**
     * Serialized so onNext can be called from the computation threads used by onReplayReady.
     */
    private val cachedReplaysReadySubject: Subject<Long> = PublishSubject.create<Long>().toSerialized()
    private val currentReplayTriggerSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    private val progressHeadSubject: Subject<Long> = PublishSubject.create<Long>().toSerialized()

    @Synchronized
    fun isReplayCached(startTime: Long): Boolean {
        val areAllStreamsErronous = replaysCache[startTime]?.areAllStreamsErroneous()
        val containsKey = replaysCache.containsKey(startTime)
        LogUtils.dPhenixVideo("isReplayCached: containsKey = $containsKey, areAllStreamsErroneous = $areAllStreamsErronous")
        // A missing entry yields null, which fails the == false check, so only present replays
        // with at least one non-erroneous stream count.
        return containsKey && areAllStreamsErronous == false
    }

    @Synchronized
    fun isReplayCachedAndReady(startTime: Long): Boolean {
        return replaysCache.containsKey(startTime) && replaysCache[startTime]?.areAllCameraStreamsReady() == true
    }

    @Synchronized
    fun isStreamRecordingCached(startTime: Long, streamId: String): Boolean {
        if (!replaysCache.containsKey(startTime)) {
            return false
        }
        return replaysCache[startTime]?.isStreamCached(streamId) ?: false
    }

    @Synchronized
    fun addReplayToCache(streamRecording: StreamRecording) {
        if (!replaysCache.containsKey(streamRecording.startTime)) {
            // E.g. with size 2 holding keys 100 and 200, adding 300 drops 100. The current replay
            // is removed but not disposed, so it keeps playing and is disposed later by
            // disposeCurrentReplayIfNotCached.
            if (replaysCache.size == cacheSlotsSize) {
                val oldestCachedReplayStartTime = replaysCache.keys.minOrNull()
                if (currentStreamsReplayTime != oldestCachedReplayStartTime) {
                    replaysCache[oldestCachedReplayStartTime]?.dispose()
                }
                replaysCache.remove(oldestCachedReplayStartTime)
            }
            // A new start time gets a replay with this one recording; later recordings for it are
            // merged below.
            val replay = Replay(mutableListOf(streamRecording))
            replaysCache[streamRecording.startTime] = replay
            return
        }
        // Remove then add, so the new recording replaces one that removeStream matches instead of
        // being added twice.
        replaysCache[streamRecording.startTime]?.removeStream(streamRecording)
        replaysCache[streamRecording.startTime]?.addStream(streamRecording)
    }

    /**
     * Called when a channel's stream has been fetched (joined and subscribed). Only a seekable
     * stream can record replays; Replay.areAllCameraStreamsReady leaves the others out.
     */
    fun onStreamsFetch(alias: String, isSeekable: Boolean) {
        LogUtils.dPhenixVideo("Stream fetched: $alias, isSeekable = $isSeekable")
    }

    @Synchronized
    fun onCachedReplayStreamsFetch(startTime: Long) {
        // Does nothing when the start time is not cached; otherwise re-registers timeout and ready
        // callback, then starts loading every camera stream.
        replaysCache[startTime]?.apply {
            setup(this@ReplaysManager.replayLoadTimeout, ::onReplayReady)
            cameraStreams.forEach { streamRecording ->
                streamRecording.startLoading()
            }
        }
    }

    @Synchronized
    fun setupCachedReplay(startTime: Long, replayLoopDurationMillis: Long) {
        LogUtils.dPhenixVideo("Timeshift already cached: $startTime")
        isCurrentReplayCached = true
        // Falls back to an empty Replay if the entry was evicted before this call.
        setCurrentReplay(replaysCache[startTime] ?: Replay(), replayLoopDurationMillis, startTime)
    }

    fun updateBandwidthLimit() {
        // Only when the current replay has camera streams; any earlier timer is disposed, then
        // currentReplay.updateBandwidthLimit runs every 5000 ms, read afresh on each tick so it
        // follows replay swaps.
        if (currentReplay.cameraStreams.isNotEmpty()) {
            bandwidthLimitDisposable.dispose()
            bandwidthLimitDisposable = Single.fromObservable(
                    RxUtils.createObservableWithTimer(BANDWIDTH_LIMIT_TIMER_INTERVAL_MILLIS, true) { currentReplay.updateBandwidthLimit() }
            )
                    .subscribeOn(Schedulers.computation())
                    .subscribe(
                            { },
                            { Timber.e(it) }
                    )
        }
    }

    fun setupNewReplay(startTime: Long, streamRecordings: List<StreamRecording>, replayLoopDurationMillis: Long) {
        LogUtils.dPhenixVideo("Timeshift created: $startTime loop duration: $replayLoopDurationMillis milliseconds")
        isCurrentReplayCached = false

        setCurrentReplay(Replay(streamRecordings.toMutableList()), replayLoopDurationMillis, startTime)
        // In extended mode recordings are reset with the loop duration instead of being started
        // directly.
        if (isExtendedTimeEnabled) {
            streamRecordings.forEach { recording -> recording.reset(replayLoopDurationMillis) }
        } else {
            streamRecordings.forEach { streamRecording ->
                streamRecording.startLoading()
            }
        }
    }

    private fun setCurrentReplay(replay: Replay, loopDurationMillis: Long, startTime: Long) {
        // Must run before currentReplay and currentStreamsReplayTime are overwritten, because it
        // acts on the old values.
        disposeCurrentReplayIfNotCached()
        currentReplay = replay
        replayLoopDurationMillis = loopDurationMillis
        currentStreamsReplayTime = startTime
        currentReplay.setup(replayLoadTimeout, ::onReplayReady)
    }

    @Synchronized
    private fun disposeCurrentReplayIfNotCached() {
        // containsKey(null) is false, so a current replay with no start time is always disposed.
        if (!replaysCache.containsKey(currentStreamsReplayTime)) {
            currentStreamsReplayTime = null
            currentReplay.dispose()
        }
    }

    private fun onReplayReady(startTime: Long) {
        // Runs for every start time, current or cached.
        onReplayReadyDisposables[startTime]?.dispose()
        val onReplayReadyDisposable = Single.fromCallable {
            LogUtils.dPhenixVideo("Replay fetching finished: $startTime")
            // Playback starts only for the current start time and only once until
            // isReplayStateHandled is reset.
            if (startTime == currentStreamsReplayTime && !isReplayStateHandled) {
                LogUtils.dPhenixVideo("Triggering replay: $startTime")
                isReplayStateHandled = true
                if (currentReplay.containsLoadedValidStream()) {
                    currentReplay.enablePlaybackProgressUpdates(progressHeadSubject)
                    currentReplay.playVideos(replayDuration)
                    currentReplayTriggerSubject.onNext(true)

                    sendQosReplayAnalytics()
                } else {
                    // No valid streams found to start the replay with
                    currentReplayTriggerSubject.onNext(false)
                }
            }

            // Explicit lock because this block runs on a computation thread, outside the
            // @Synchronized methods.
            synchronized(this@ReplaysManager) {
                if (replaysCache.containsKey(startTime)) {
                    when (replaysCache[startTime]?.areAllStreamsErroneous() == true) {
                        true -> {
                            LogUtils.dPhenixVideo("Removing replay from cache: $startTime")
                            replaysCache[startTime]?.dispose()
                            replaysCache.remove(startTime)
                        }

                        false -> {
                            cachedReplaysReadySubject.onNext(startTime)
                        }
                    }
                }
            }
        }
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        { },
                        { Timber.e(it) }
                )
        onReplayReadyDisposables[startTime] = onReplayReadyDisposable
    }

    @Synchronized
    fun enableExtendedReplay() {
        isExtendedTimeEnabled = true
        isReplayStateHandled = false
        // enabling extended replay for all cached replays
        replaysCache.values.forEach { replay -> replay.reset(replayLoopDurationMillis) }
    }

    @Synchronized
    fun disableExtendedReplay() {
        isExtendedTimeEnabled = false
        isReplayStateHandled = false
        // disabling extended replay for all cached replays
        replaysCache.values.forEach { replay -> replay.reset(0) }
    }

    fun stopReplay() {
        isCurrentReplayCached = null
        // Stop first, then dispose unless cached, then swap in an empty Replay so later pause,
        // resume and seek calls hit an inert object.
        currentReplay.stop()
        disposeCurrentReplayIfNotCached()
        currentReplay = Replay()
    }

    fun seekToPlaybackProgress(progress: Long) {
        currentReplay.seek(progress)
    }

    fun pauseVideoReplay() {
        currentReplay.pause()
    }

    fun resumeVideoReplay() {
        currentReplay.resume()
    }

    @Synchronized
    fun clear() {
        isCurrentReplayCached = null
        // Disposes every cached replay, but currentReplay and currentStreamsReplayTime are left
        // unchanged.
        replaysCache.values.forEach { replay -> replay.dispose() }
        replaysCache.clear()
        qosDisposable.dispose()
        onReplayReadyDisposables.forEach { it.value.dispose() }
        onReplayReadyDisposables.clear()
    }

    private fun sendQosReplayAnalytics() {
        val cameraStreams = currentReplay.cameraStreams
        // E.g. a 10000 ms timeout gives at most 10 seconds, the analytics ceiling.
        val maxLoadingTime = min(replayLoadTimeout.millisToRoundedSeconds(), MAX_ANALYTICS_VIDEO_LOADING_TIME_SEC)
        val unknownValue = resources.getString(R.string.analytics_unknown_string_value)
        qosDisposable = qosRepository.sendQosReplayAnalytics(
                createQosReplayRequest(cameraStreams, maxLoadingTime, appSettings, networkManager, unknownValue, selectedHighlightId, isCurrentReplayCached)
        )
                .subscribe(
                        { Timber.d("QOS Replay's response: $it") },
                        { Timber.e(it) }
                )
    }

    private fun createQosReplayRequest(
            cameraStreams: List<StreamRecording>,
            maxLoadingTimeSeconds: Int,
            appSettings: AppSettings,
            networkManager: NetworkManager,
            unknownValue: String,
            highlightId: Int?,
            isCached: Boolean?
    ): QosReplayRequest {
        val loadingTimes = cameraStreams.map { recording ->
            val loadingTime = recording.getLoadingTime()
            // A stream that never became ready or has no loading time counts as the ceiling in
            // milliseconds, so it sorts last.
            if (recording.onTimeShiftReady && loadingTime != null) loadingTime else maxLoadingTimeSeconds * 1000L
        }.toMutableList()
        // Ascending order makes the first entry fastest, the last slowest and index 4 the fifth
        // fastest; e.g. [1200, 3400, 10000] has no fifth item, so the ceiling is reported.
        loadingTimes.sort()
        val fastestLoadingTime = min(loadingTimes.firstOrNull()?.millisToRoundedSeconds() ?: maxLoadingTimeSeconds, maxLoadingTimeSeconds)
        val slowestLoadingTime = min(loadingTimes.lastOrNull()?.millisToRoundedSeconds() ?: maxLoadingTimeSeconds, maxLoadingTimeSeconds)
        val fifthLoadingTime = min(loadingTimes.getOrNull(FIFTH_ITEM_INDEX)?.millisToRoundedSeconds() ?: maxLoadingTimeSeconds, maxLoadingTimeSeconds)
        // a stream counts as failed when it errored or never became ready
        val failedStreamsCount = cameraStreams.count { it.onTimeShiftError || !it.onTimeShiftReady }
        // Everything not counted as failed counts as loaded, so the two counts always add up to
        // the stream count.
        val loadedStreamsCount = cameraStreams.size - failedStreamsCount
        return QosReplayRequest(
                fastestLoadingTime,
                slowestLoadingTime,
                fifthLoadingTime,
                loadedStreamsCount,
                failedStreamsCount,
                highlightId?.toString() ?: unknownValue,
                networkManager.activeNetType?.analyticsNetworkType ?: unknownValue,
                BandwidthLevel.mbpsToBandwidthLevel(networkManager.lastNetworkSpeedMegabitsPerSeconds).bandwidthLevelName,
                isCached ?: UNKNOWN_IS_CACHED,
                appSettings.gameKey ?: unknownValue,
                "IC",
                appSettings.getDeviceId() ?: unknownValue,
                carrier = networkManager.getNetworkOperatorName() ?: unknownValue
        )
    }
}

/**
 * Number of replays kept before eviction by smallest start time.
 */
const val DEFAULT_CACHE_SIZE: Int = 2
const val DEFAULT_REPLAY_LOOP_DURATION_MILLIS = 20_000L
const val DEFAULT_REPLAY_LOAD_TIMEOUT_MILLIS = 10_000L

/**
 * Factor applied to the loop duration by replayDuration when extended time is enabled.
 */
const val REPLAY_DURATION_MULTIPLIER = 2

/**
 * Zero-based index of the fifth fastest loading time.
 */
internal const val FIFTH_ITEM_INDEX = 4
internal const val MAX_ANALYTICS_VIDEO_LOADING_TIME_SEC = 10

/**
 * Interval of the bandwidth limit timer in updateBandwidthLimit.
 */
internal const val BANDWIDTH_LIMIT_TIMER_INTERVAL_MILLIS: Long = 5000

// Sent as the QOS is_cached value when it is unknown.
internal const val UNKNOWN_IS_CACHED = false
