/*
 * Coordinates a group of camera StreamRecordings that replay together, forwarding pause, resume,
 * seek, reset and bandwidth calls to every stream and tracking isPaused. setup subscribes to each
 * stream's timeshift-ready signal and starts a load timeout. Listeners added through setup or
 * observeReplayFetchingCompletion receive the first stream's startTime either when all seekable
 * streams are ready or when the timeout fires. Seeking restarts playback only after every
 * timeshift-ready stream reports that its seek is ready. playVideos loops the ready streams and
 * publishes one stream's progress to the subject set by enablePlaybackProgressUpdates, and dispose
 * cancels pending work and disposes every stream.
 */
package co.ix.vzmve.screen.videos.highlight

import co.ix.vzmve.model.StreamRecording
import co.ix.vzmve.shared.util.LogUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Replay(
    val cameraStreams: MutableList<StreamRecording> = mutableListOf(),
) {
    /**
     * Both start out already disposed, so the dispose() that comes before each reassignment does
     * nothing on first use.
     */
    private var timeShiftTimeoutDisposable: Disposable = Disposables.disposed()
    private var syncDisposable: Disposable = Disposables.disposed()

    private var replayFetchingReadyListeners = mutableSetOf<(Long) -> Unit>()
    private var progressHeadSubject: Subject<Long>? = null
    var isPaused = false
        private set

    fun addStream(stream: StreamRecording) {
        cameraStreams.add(stream)
    }

    fun removeStream(stream: StreamRecording) {
        cameraStreams.remove(stream)
    }

    fun dispose() {
        replayFetchingReadyListeners.clear()
        progressHeadSubject = null
        timeShiftTimeoutDisposable.dispose()
        syncDisposable.dispose()
        cameraStreams.forEach { it.dispose() }
    }

    fun areAllStreamsErroneous(): Boolean {
        // True when no stream is free of a timeshift error, so an empty list also counts as all
        // erroneous.
        return cameraStreams.firstOrNull { !it.onTimeShiftError } == null
    }

    /*
        Non-seekable streams are ignored; every seekable stream
        must have its timeshift ready.
     */
    fun areAllCameraStreamsReady(): Boolean {
        return cameraStreams.none { !it.onTimeShiftReady && it.isSeekable() }
    }

    fun containsLoadedValidStream(): Boolean {
        return cameraStreams.any { it.onTimeShiftReady && !it.onTimeShiftError }
    }

    fun isStreamCached(streamId: String): Boolean {
        val stream = cameraStreams.find { it.streamId == streamId }
        // False for an unknown streamId, and also for a known stream whose timeshift failed.
        return if (stream != null && !stream.onTimeShiftError) true else false
    }

    fun reset(replayLoopDurationMillis: Long) {
        cameraStreams.forEach { it.reset(replayLoopDurationMillis) }
    }

    fun pause() {
        cameraStreams.forEach { it.pause() }
        isPaused = true
    }

    fun resume() {
        cameraStreams.forEach { it.play() }
        isPaused = false
    }

    fun stop() {
        timeShiftTimeoutDisposable.dispose()
        cameraStreams.forEach { it.stop() }
    }

    fun observeReplayFetchingCompletion(callback: (startTimeMillis: Long) -> Unit) {
        replayFetchingReadyListeners.add(callback)
    }

    fun updateBandwidthLimit() {
        cameraStreams.forEach { it.updateBandwidthLimit() }
    }

    fun setup(
        loadTimeout: Long,
        fetchingCompletionCallback: (startTimeMillis: Long) -> Unit
    ) {
        LogUtils.dPhenixVideo("setup replay: ${cameraStreams.firstOrNull()?.startTime}")
        replayFetchingReadyListeners.add(fetchingCompletionCallback)
        // subscribe to timeshift ready callbacks from multiple streams
        cameraStreams.forEach { stream ->
            stream.suscribe { onReady ->
                syncStreams(onReady, stream)
            }
        }
        // check in case a timeshift was already ready
        cameraStreams.find { it.onTimeShiftReady }?.also { stream ->
            syncStreams(true, stream)
        }
        initTimeShiftTimeout(loadTimeout)
    }

    private fun initTimeShiftTimeout(loadTimeout: Long) {
        // Cancels any earlier timer so that repeated setup calls keep only one countdown.
        timeShiftTimeoutDisposable.dispose()
        timeShiftTimeoutDisposable = Observable.timer(loadTimeout, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtils.dPhenixVideo("timeshift timeout: ${cameraStreams.firstOrNull()?.startTime} ")
                // On timeout every listener gets the first stream's startTime whether or not the
                // streams are ready; with no streams, nothing is invoked.
                replayFetchingReadyListeners.forEach { completionCallback ->
                    cameraStreams.firstOrNull()?.let { completionCallback.invoke(it.startTime) }
                }
            }
    }

    private fun syncStreams(isReady: Boolean, stream: StreamRecording) {
        // Only the latest sync attempt is kept, and an earlier one that is still pending is
        // cancelled.
        syncDisposable.dispose()
        syncDisposable = Single.fromCallable {
            LogUtils.dPhenixVideo("trying sync: ${cameraStreams.firstOrNull()?.startTime}, ${stream.videoChannel.channel.title}")
            if (isReady && areAllCameraStreamsReady()) {
                LogUtils.dPhenixVideo("All cameras are ready: ${cameraStreams.firstOrNull()?.startTime} ")
                // Cancelling the timer here stops the timeout from notifying the listeners a
                // second time.
                timeShiftTimeoutDisposable.dispose()
                replayFetchingReadyListeners.forEach { completionCallback ->
                    completionCallback.invoke(cameraStreams.first().startTime)
                }
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Timber.e(it) })
    }

    fun seek(progress: Long) {
        cameraStreams.forEach { it.seek(progress) { syncSeek() } }
    }

    // starts playback once every timeshift-ready stream has finished seeking
    private fun syncSeek() {
        // If any timeshift-ready stream is still seeking, find returns it and nothing plays, so
        // the last seek callback to arrive starts playback; for example, with three ready streams,
        // only the third completed seek triggers play.
        cameraStreams.filter { it.onTimeShiftReady }.find { !it.onSeekReady } ?: run {
            // play every stream without a timeshift error
            cameraStreams.filter { !it.onTimeShiftError }.forEach { stream ->
                if (!isPaused) stream.play()
            }
        }
    }

    fun enablePlaybackProgressUpdates(subject: Subject<Long>) {
        progressHeadSubject = subject
    }

    fun playVideos(replayDuration: Long) {
        LogUtils.dPhenixVideo("Starting replay playback: $this")
        cameraStreams.forEach {
            LogUtils.dPhenixVideo("Looping timeshift: ${it.streamId}")
            // Streams that are not ready, have failed or are disposed are skipped, and isPaused is
            // cleared only if at least one stream loops.
            if (it.onTimeShiftReady && !it.onTimeShiftError && !it.isDisposed) {
                isPaused = false
                it.playLoop(replayDuration)
            }
        }
        // Only the first eligible stream feeds the progress subject; if
        // enablePlaybackProgressUpdates was never called, its values are dropped.
        cameraStreams.find { it.onTimeShiftReady && !it.onTimeShiftError && !it.isDisposed }
            ?.also {
                it.observeProgressHead {
                    progressHeadSubject?.onNext(it)
                }
            }
    }
}
