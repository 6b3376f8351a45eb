/*
 * Manages one Phenix channel subscription: joins it through ChannelExpress, keeps the returned
 * subscriber and renderer, and drives play, pause, bandwidth caps and quality reporting on them.
 * joinChannel gets two callbacks, one for the room join and one for the stream. Their shared flags
 * decide whether to hand the stream to renderSubscriber, retry once through retryJoinChannel, or
 * report failure. renderSubscriber installs the dimension, data-quality and last-frame callbacks,
 * then starts rendering and applies a bandwidth cap. While paused, an ImageView mask shows a copy
 * of the last frame in place of the SurfaceView; both views come from setSurface.
 */
package co.ix.vzmve.model

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView

import co.ix.vzmve.phenix.Video
import co.ix.vzmve.phenix.safeDisableAudio
import co.ix.vzmve.phenix.safeDisableVideo
import co.ix.vzmve.phenix.safeEnableAudio
import co.ix.vzmve.phenix.safeEnableVideo
import co.ix.vzmve.phenix.safeGetVideoTracks
import co.ix.vzmve.phenix.safeLimitBandwidth
import co.ix.vzmve.phenix.safeStop
import co.ix.vzmve.phenix.safeStart
import co.ix.vzmve.phenix.safeMuteAudio
import co.ix.vzmve.phenix.safeUnmuteAudio
import co.ix.vzmve.phenix.safeIsSeekable
import co.ix.vzmve.phenix.safeSeek
import co.ix.vzmve.phenix.safeGetVideoDisplayDimensions
import co.ix.vzmve.phenix.safeRequestLastVideoFrameRendered
import co.ix.vzmve.phenix.safeSetDataQualityChangedCallback
import co.ix.vzmve.phenix.safeSetLastVideoFrameRenderedReceivedCallback
import co.ix.vzmve.phenix.safeSetVideoDisplayDimensionsChangedCallback
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.util.Constants
import co.ix.vzmve.util.RxUtils

import com.phenixrts.common.Disposable
import com.phenixrts.common.RequestStatus
import com.phenixrts.express.ChannelExpress
import com.phenixrts.express.ChannelExpressFactory
import com.phenixrts.express.ExpressSubscriber
import com.phenixrts.express.JoinChannelOptions
import com.phenixrts.express.RoomExpressFactory
import com.phenixrts.express.StreamSelectionStrategy
import com.phenixrts.media.video.android.AndroidVideoFrame
import com.phenixrts.pcast.DataQualityReason
import com.phenixrts.pcast.DataQualityStatus
import com.phenixrts.pcast.Dimensions
import com.phenixrts.pcast.Renderer
import com.phenixrts.pcast.RendererOptions
import com.phenixrts.pcast.RendererStartStatus
import com.phenixrts.pcast.TimeShift
import com.phenixrts.pcast.android.AndroidVideoRenderSurface
import com.phenixrts.room.RoomService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

private const val BANDWIDTH_LIMIT_TIMER_INTERVAL_MILLIS = (5 * 1000).toLong()

data class VideoChannel(
        private val channelExpress: ChannelExpress,
        val channel: Channel,
        val isMainAudioEnabled: Boolean = true,
        val isPortraitInitOrientation: Boolean,
        val playoutDelay: Long? = null,
        val heroBandwidthLimit: BandwidthLimit,
        val thumbnailBandwidthLimit: BandwidthLimit,
        val fullscreenBandwidthLimit: BandwidthLimit,
        val backgroundBandwidthLimit: BandwidthLimit,
        val phenixBadQualityRestartInterval: Long,
        val phenixLimitedQualityInterval: Long
): Video {

    // Mirrors isMainRendered, which callers set directly; the same flag chooses between the hero
    // and thumbnail limits in updateBandwidthLimit.
    override val isHero get() = isMainRendered
    // Changes only through onRotateScreen, which does not reapply the bandwidth limit, so a
    // rotation takes effect at the next update.
    override var isPortrait: Boolean = isPortraitInitOrientation
        private set
    // Set by setBackgroundMode and setForegroundMode, each of which reapplies the bandwidth limit
    // straight away.
    override var isBackground: Boolean = false
        private set

    // Within this class it is only flipped by toggle and printed by toString.
    var isEnabled: Boolean = true

    fun toggle() {
        isEnabled = !isEnabled
    }

    // Read by the data-quality log and by updateBandwidthLimit; setting it does not reapply the
    // limit by itself.
    var isMainRendered: Boolean = false
    // True when the renderer start returned OK or CONFLICT. While false, updateBandwidthLimit does
    // nothing.
    var isRendererStarted = false
    var networkState = VideoNetworkState.NORMAL
        private set
    // Leaves NORMAL only after the limited-quality timer fires, and returns to NORMAL on
    // DataQualityReason.NONE or on restart.
    var videoQualityReason = VideoQualityReason.NORMAL
        private set
    // While non-null, its live value overrides the orientation-based choice in
    // updateBandwidthLimit.
    var lockedBandwidthLimit: BandwidthLimit? = null
        private set
    var isReleased = false
        private set
    // Decides which of surface and mask is visible, and whether last-frame bitmaps are kept.
    var isPaused = false
        private set
    // While true, play is refused and updateBandwidthLimit does nothing; pause still works.
    var isReplayShowing = false

    // Copy of the frame received while paused. It is recycled on resume and on every new frame, so
    // the mask is always given its own copy.
    private var lastRenderedBitmap: Bitmap? = null
    private var renderer: Renderer? = null
    private var roomService: RoomService? = null
    private var expressSubscriber: ExpressSubscriber? = null
    // isSubscribed and isChannelJoined record that the stream callback and the join callback have
    // run. Each callback checks the other's flag, so a BAD_REQUEST, RATE_LIMITED or CAPACITY
    // result is reported by whichever callback arrives second.
    private var isSubscribed = false
    private var isChannelJoined = false
    // True only after the stream callback returns OK; play and pause do nothing until then.
    private var isChannelJoinedSuccess = false

    private var surface: SurfaceView? = null
    private var mask: ImageView? = null
    // Created once and reused for every join and surface change; only its surface holder is
    // swapped.
    private val videoRenderSurface: AndroidVideoRenderSurface by lazy {
        AndroidVideoRenderSurface()
    }
    // Allows one automatic retry per instance; nothing here sets it back to true, not even
    // restart.
    private var autoRetryEnabled = true
    private val rendererOptions = RendererOptions()
    private var onVideoDimensionsChangeListener: ((Dimensions) -> Unit)? = null
    // A set, so adding the same lambda instance twice stores and fires it once; cleared by
    // release.
    private val badQualityListeners: MutableSet<() -> Unit> = mutableSetOf()
    private var videoQualityReasonListener: ((VideoQualityReason) -> Unit)? = null
    private var networkStateListener: ((VideoNetworkState) -> Unit)? = null
    private var playoutDelayDisposible: Disposable? = null
    // Starts already disposed so that the first qualifying event passes the isDisposed check and
    // arms the timer.
    private var badQualityTimerDisposable: io.reactivex.disposables.Disposable = Disposables.disposed()
    private var videoQualityReasonTimerDisposable: io.reactivex.disposables.Disposable = Disposables.disposed()
    private var bandwidthLimitDisposable: io.reactivex.disposables.Disposable = Disposables.disposed()
    // Phenix handle from the last track limit; released before each new limit and when switching
    // to unlimited.
    private var bandwidthLimiter: Disposable? = null
    private var stopLimitDisposable: io.reactivex.disposables.Disposable = Disposables.disposed()
    // Last limit scheduled. An equal new value is skipped; null forces the next update to apply.
    private var currentBandwidthLimit: Long? = null

    // Maps each data-quality event to a network state and arms two timers. Example with
    // phenixBadQualityRestartInterval = 10: NO_DATA arms a 10 s timer; if ALL arrives within 10 s
    // the timer is cancelled, otherwise every bad-quality listener runs on the main thread.
    private val dataQualityChangedCallback = Renderer.DataQualityChangedCallback { _, dataQualityStatus, dataQualityReason ->
        if (isMainRendered) {
            LogUtils.dPhenixVideo(String.format("DataQualityChangedCallback.onEvent():dataQualityStatus=$dataQualityStatus, dataQualityReason=$dataQualityReason, channel=${channel.alias}"))
        }
        when (dataQualityStatus) {
            DataQualityStatus.AUDIO_ONLY,
            DataQualityStatus.NO_DATA -> {
                updateNetworkState(VideoNetworkState.NO_DATA)
                // Only one timer runs at a time, so repeated NO_DATA events do not push the
                // deadline back.
                if (badQualityTimerDisposable.isDisposed) {
                    badQualityTimerDisposable = Single.timer(phenixBadQualityRestartInterval, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                badQualityListeners.forEach { it() }
                            }, {
                                Timber.e(it)
                            })
                }
            }
            DataQualityStatus.ALL -> {
                updateNetworkState(VideoNetworkState.NORMAL)
                if (!badQualityTimerDisposable.isDisposed) {
                    badQualityTimerDisposable.dispose()
                }
            }
            else -> {
                // Other statuses report NORMAL but leave a pending bad-quality timer running.
                updateNetworkState(VideoNetworkState.NORMAL)
            }
        }

        // Handled separately from the status. A limited reason must persist for
        // phenixLimitedQualityInterval seconds before it is published, and the reason from the
        // event that armed the timer is the one used.
        if (videoQualityReason == VideoQualityReason.NORMAL) {
            if (dataQualityReason == DataQualityReason.NETWORK_LIMITED || dataQualityReason == DataQualityReason.UPLOAD_LIMITED) {
                if (videoQualityReasonTimerDisposable.isDisposed) {
                    videoQualityReasonTimerDisposable = Single.timer(phenixLimitedQualityInterval, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val videoQualityReason = when (dataQualityReason) {
                                    DataQualityReason.NETWORK_LIMITED -> VideoQualityReason.NETWORK_LIMITED
                                    DataQualityReason.UPLOAD_LIMITED -> VideoQualityReason.UPLOAD_LIMITED
                                    else -> VideoQualityReason.NORMAL
                                }
                                this@VideoChannel.videoQualityReason = videoQualityReason
                                videoQualityReasonListener?.invoke(videoQualityReason)
                            }, {
                                Timber.e(it)
                            })
                }
            }
        } else if (dataQualityReason == DataQualityReason.NONE) {
            // Once non-NORMAL, only NONE clears the reason; other reasons leave it unchanged.
            if (!videoQualityReasonTimerDisposable.isDisposed) {
                videoQualityReasonTimerDisposable.dispose()
            }
            this@VideoChannel.videoQualityReason = VideoQualityReason.NORMAL
            videoQualityReasonListener?.invoke(videoQualityReason)
        }
    }

    // Notifies the listener on every call, even when the state has not changed.
    private fun updateNetworkState(videoNetworkState: VideoNetworkState) {
        networkState = videoNetworkState
        networkStateListener?.invoke(videoNetworkState)
    }

    // Runs on the surface's thread via post and does nothing if no surface is set. The mask gets a
    // copy because lastRenderedBitmap is recycled later.
    private fun restoreLastBitmap() {
        surface?.post {
            updateSurfaces()
            if (isPaused) {
                val bitmap = lastRenderedBitmap ?: return@post
                if (!bitmap.isRecycled) {
                    LogUtils.dPhenixVideo("Restoring bitmap for: $this")
                    mask?.setImageBitmap(bitmap.copy(bitmap.config, bitmap.isMutable))
                }
            }
        }
    }

    // Posting applies the visibility change on the view's thread, so it can be called from
    // renderer callbacks; exactly one of surface and mask ends up visible.
    private fun updateSurfaces() {
        LogUtils.dPhenixVideo("updateSurfaces called - thread: " + Thread.currentThread().name)
        surface?.post {
            LogUtils.dPhenixVideo("updating surface - thread: " + Thread.currentThread().name)
            surface?.visibility = if (isPaused) View.GONE else View.VISIBLE
            mask?.visibility = if (isPaused) View.VISIBLE else View.GONE
        }
    }

    // Needs a successful stream, a paused state, no release and no replay showing; otherwise the
    // call is ignored.
    override fun play() {
        if (isChannelJoinedSuccess && isPaused && !isReleased && !isReplayShowing) {
            LogUtils.dPhenixVideo("play video: $this")
            setPlayingState()
            expressSubscriber?.safeEnableAudio()
            expressSubscriber?.safeEnableVideo()
        }
    }

    override fun pause() {
        if (isChannelJoinedSuccess && !isPaused && !isReleased) {
            LogUtils.dPhenixVideo("pause video: $this thread: " + Thread.currentThread().name)
            setPauseState()
            expressSubscriber?.safeDisableAudio()
            expressSubscriber?.safeDisableVideo()
        }
    }

    // isPaused must be set before requesting the last frame, because the frame callback keeps a
    // bitmap only while paused.
    fun setPauseState() {
        isPaused = true
        isReleased = false
        renderer.safeRequestLastVideoFrameRendered()
        updateSurfaces()
    }

    // Recycling here is safe for the mask, which holds its own copy.
    fun setPlayingState() {
        isReleased = false
        isPaused = false
        recycleLastRenderedBitmap()
        updateSurfaces()
    }

    private fun recycleLastRenderedBitmap() {
        try {
            // takeIf stops a bitmap that is already recycled from being recycled again.
            lastRenderedBitmap?.takeIf { !it.isRecycled }?.recycle()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Detaches the surface first, then cancels bandwidth work, then stops each Phenix object
    // before disposing it. Any exception is logged, and the remaining steps are skipped.
    fun release() {
        try {
            isReleased = true
            videoRenderSurface.setSurfaceHolder(null)
            badQualityListeners.clear()
            bandwidthLimitDisposable.dispose()
            releaseBandwidthLimiter()
            stopLimitDisposable.dispose()
            videoQualityReasonListener = null
            renderer?.safeStop()
            renderer?.dispose()
            renderer = null
            expressSubscriber?.safeStop()
            expressSubscriber?.dispose()
            expressSubscriber = null
            roomService?.dispose()
            roomService = null

            LogUtils.dPhenixVideo("Video Channel released: $this")
        } catch (e: Exception) {
            Timber.d(e, "Failed to release channel: $this")
        }
    }

    fun onRotateScreen(isPortrait: Boolean) {
        this.isPortrait = isPortrait
    }

    fun setBackgroundMode() {
        isBackground = true
        updateBandwidthLimit()
    }

    fun setForegroundMode() {
        isBackground = false
        updateBandwidthLimit()
    }

    // The old holder is detached at once. The new one is attached, and the paused frame restored,
    // only once the post runs on the new view's thread.
    fun setSurface(surfaceView: SurfaceView, surfaceMask: ImageView) {
        videoRenderSurface.setSurfaceHolder(null)
        surfaceView.post {
            surface = surfaceView
            mask = surfaceMask
            videoRenderSurface.setSurfaceHolder(surfaceView.holder)
            restoreLastBitmap()
            LogUtils.dPhenixVideo("Changed member surface: $this")
        }
    }

    fun getVideoDimensions(): Dimensions? {
        return renderer.safeGetVideoDisplayDimensions()
    }

    fun setOnVideoDimensionsChangeListener(listener: ((Dimensions) -> Unit)?) {
        onVideoDimensionsChangeListener = listener
    }

    fun addBadQualityListener(badQualityListener: () -> Unit) {
        badQualityListeners.add(badQualityListener)
    }

    fun setVideoQualityReasonListener(videoQualityReasonListener: (VideoQualityReason) -> Unit) {
        this.videoQualityReasonListener = videoQualityReasonListener
    }

    fun setNetworkStateListener(networkStateListener: (VideoNetworkState) -> Unit) {
        this.networkStateListener = networkStateListener
    }

    // Both callbacks use an empty stream token when the channel has none. UNAUTHORIZED leaves the
    // room and reports true only if leaving returns OK; with no room service it reports nothing.
    fun joinChannel(onJoinFailedCallback: (Boolean) -> Unit,
                    onSuccessListener: (Boolean) -> Unit,
                    subscriberListener: () -> Unit) {
        val channelConfiguration = getChannelConfiguration(channel, videoRenderSurface, channel.streamToken ?: "")
        LogUtils.dPhenixVideo("Joining to channel with alias: ${channel.alias} using videoRenderSurface=$videoRenderSurface")
        // Both callbacks of one attempt can fail; only the first of them retries or reports.
        var isAttemptFailed = false
        channelExpress.joinChannel(channelConfiguration,
                { requestStatus, newRoomService ->
                    LogUtils.dPhenixVideo("Joined to channel with alias: ${channel.alias}, requestStatus=$requestStatus, roomService=$newRoomService")
                    // Set for every join status, so a later stream failure knows the join has
                    // answered.
                    isChannelJoined = true
                    when (requestStatus) {
                        RequestStatus.OK -> {
                            // Kept only on OK; release and restart dispose it.
                            roomService = newRoomService
                            onSuccessListener(true)
                        }
                        RequestStatus.BAD_REQUEST,
                        RequestStatus.RATE_LIMITED,
                        RequestStatus.CAPACITY -> if (isSubscribed) onJoinFailedCallback(true)
                        RequestStatus.FAILED,
                        RequestStatus.NOT_READY,
                        RequestStatus.TIMEOUT -> if (!isAttemptFailed) {
                            isAttemptFailed = true
                            retryJoinChannel(onJoinFailedCallback, onSuccessListener, subscriberListener)
                        }
                        RequestStatus.UNAUTHORIZED -> {
                            newRoomService?.leaveRoom { _, code ->
                                if (code == RequestStatus.OK) {
                                    onJoinFailedCallback(true)
                                } else {
                                    onJoinFailedCallback(false)
                                }
                            }
                        }
                        else -> onJoinFailedCallback(false)
                    }
                },
                { streamRequestStatus, requestStream, renderer ->
                    LogUtils.dPhenixVideo("Stream status: $streamRequestStatus for channel=$channel")
                    // Set before the status check, so the join callback can report failures that
                    // arrive after this one.
                    isSubscribed = true
                    when (streamRequestStatus) {
                        RequestStatus.OK -> {
                            isChannelJoinedSuccess = true
                            renderSubscriber(requestStream, renderer)
                            subscriberListener()
                        }
                        RequestStatus.BAD_REQUEST,
                        RequestStatus.RATE_LIMITED,
                        RequestStatus.CAPACITY -> {
                            isChannelJoinedSuccess = false
                            if (isChannelJoined) onJoinFailedCallback(true)
                        }
                        RequestStatus.FAILED,
                        RequestStatus.NOT_READY,
                        RequestStatus.TIMEOUT -> {
                            isChannelJoinedSuccess = false
                            if (!isAttemptFailed) {
                                isAttemptFailed = true
                                retryJoinChannel(onJoinFailedCallback, onSuccessListener, subscriberListener)
                            }
                        }
                        else -> {
                            isChannelJoinedSuccess = false
                            onJoinFailedCallback(false)
                        }
                    }
                })
    }

    // First failure: clears the join flags and joins again, with no more retries. Later failures:
    // reports false. After release: stays silent.
    private fun retryJoinChannel(onJoinFailedCallback: (Boolean) -> Unit,
                                 onSuccessListener: (Boolean) -> Unit,
                                 subscriberListener: () -> Unit) {
        if (autoRetryEnabled && !isReleased) {
            autoRetryEnabled = false
            isChannelJoined = false
            isSubscribed = false
            joinChannel(onJoinFailedCallback, onSuccessListener, subscriberListener)
        } else if (!isReleased) {
            onJoinFailedCallback(false)
        }
    }

    // Uses the channel alias as room alias and HIGH_AVAILABILITY stream selection, and passes the
    // shared renderer options and the single lazy surface.
    private fun getChannelConfiguration(
            channel: Channel,
            surface: AndroidVideoRenderSurface,
            streamingToken: String): JoinChannelOptions {
        val channelOptions = RoomExpressFactory.createJoinRoomOptionsBuilder().withRoomAlias(channel.alias).buildJoinRoomOptions()
        return ChannelExpressFactory.createJoinChannelOptionsBuilder()
                .withJoinRoomOptions(channelOptions)
                .withStreamToken(streamingToken)
                .withStreamSelectionStrategy(StreamSelectionStrategy.HIGH_AVAILABILITY)
                .withRendererOptions(rendererOptions)
                .withRenderer(surface)
                .buildJoinChannelOptions()
    }

    // Disposes any previous subscriber and renderer before replacing them. updatePlayoutDelay
    // reads the renderer field, so it must come after the assignment.
    private fun renderSubscriber(subscriber: ExpressSubscriber, expressRenderer: Renderer) {
        expressSubscriber?.dispose()
        renderer?.dispose()
        expressSubscriber = subscriber
        renderer = expressRenderer
        updatePlayoutDelay(playoutDelay)

        renderer.safeSetVideoDisplayDimensionsChangedCallback { _, videoDisplayDimensions ->
            onVideoDimensionsChangeListener?.invoke(videoDisplayDimensions)
            LogUtils.dPhenixVideo("Video Dimensions were changed for ${channel.title} to ${videoDisplayDimensions.width}*${videoDisplayDimensions.height}")
        }

        renderer.safeSetDataQualityChangedCallback(dataQualityChangedCallback)

        // Each frame recycles the previous bitmap, but a copy is kept only while paused; a copy
        // failure is logged and drawing is skipped.
        renderer.safeSetLastVideoFrameRenderedReceivedCallback { _, frame ->
            (frame as? AndroidVideoFrame)?.bitmap?.let { bitmap ->
                try {
                    recycleLastRenderedBitmap()
                    if (isPaused) {
                        lastRenderedBitmap = bitmap.copy(bitmap.config, bitmap.isMutable)
                        restoreLastBitmap()
                    }
                } catch (e: Exception) {
                    LogUtils.dPhenixVideo("Failed to draw bitmap ${e.message}")
                }
            }
        }

        // If release ran while joining, the new renderer is torn down instead of started.
        if (!isReleased) {
            val status = renderer.safeStart(videoRenderSurface) ?: RendererStartStatus.FAILED
            isRendererStarted = status == RendererStartStatus.OK || status == RendererStartStatus.CONFLICT
            LogUtils.dPhenixVideo("Renderer status: $status : $this")
            if (isRendererStarted) {
                LogUtils.dPhenixVideo("Video is playing ${channel.title}")
                setPlayingState()
                // Called after setPlayingState because updateBandwidthLimit does nothing while
                // isPaused is true.
                updateBandwidthLimit()
            } else {
                LogUtils.dPhenixVideo("Video is not playing: $status : $this")
            }
        } else {
            release()
            LogUtils.dPhenixVideo("Video is released ${channel.title}")
        }
    }

    // The isSubscribed entry reports whether a subscriber object exists, not the isSubscribed
    // field.
    override fun toString(): String {
        return "{" +
                "\"name\":\"${channel.title}\"," +
                "\"hasRenderer\":\"${renderer != null}\"," +
                "\"surfaceHashCode\":\"${surface?.hashCode()}\"," +
                "\"isSubscribed\":\"${expressSubscriber != null}\"," +
                "\"isMainRendered\":\"${isMainRendered}\"," +
                "\"isBackground\":\"${isBackground}\"," +
                "\"isPortrait\":\"${isPortrait}\"," +
                "\"isReleased\":\"${isReleased}\"," +
                "\"isPaused\":\"${isPaused}\"," +
                "\"isEnabled\":\"${isEnabled}\"" +
                "}"
    }

    // Picks the live limit: a locked limit wins, then background or fullscreen in landscape, then
    // hero or thumbnail in portrait. For example, portrait with isMainRendered true uses
    // heroBandwidthLimit.live. It is skipped entirely while the renderer has not started, the
    // video is paused or a replay is showing.
    private fun updateBandwidthLimit() {
        if (isRendererStarted && !isPaused && !isReplayShowing) {
            val lockedBandwidthLimit = this.lockedBandwidthLimit
            val bandwidthLimit = if (lockedBandwidthLimit != null && !isReplayShowing) {
                lockedBandwidthLimit.live
            } else when {
                !isPortrait && isBackground && !isReplayShowing -> backgroundBandwidthLimit.live
                !isPortrait && !isBackground && !isReplayShowing -> fullscreenBandwidthLimit.live
                isPortrait && isMainRendered && !isReplayShowing -> heroBandwidthLimit.live
                isPortrait && !isMainRendered && !isReplayShowing -> thumbnailBandwidthLimit.live
                // -1 stands for an unlimited bandwidth
                else -> Constants.BANDWIDTH_UNLIMITED
            }
            // Example: if 500000 is already current and 500000 is chosen again, only a log line is
            // written.
            if (currentBandwidthLimit == null || currentBandwidthLimit != bandwidthLimit) {
                currentBandwidthLimit = bandwidthLimit
                // Cancels pending work for the previous limit before scheduling the new one.
                bandwidthLimitDisposable.dispose()
                bandwidthLimitDisposable = RxUtils.createObservableWithTimer(5_000, true) {
                    if (bandwidthLimit != Constants.BANDWIDTH_UNLIMITED) {
                        LogUtils.dPhenixVideo("Limiting Bandwidth ($bandwidthLimit): $this")
                        releaseBandwidthLimiter()
                        // Limits only the first video track; the limiter is null when there is no
                        // subscriber or no track.
                        bandwidthLimiter = expressSubscriber?.safeGetVideoTracks()?.getOrNull(0)?.safeLimitBandwidth(bandwidthLimit)
                    } else {
                        LogUtils.dPhenixVideo("Unlimited Bandwidth: $this")
                        releaseBandwidthLimiter()
                    }
                }
                        .subscribeOn(Schedulers.computation())
                        .subscribe({}, { Timber.e(it) })
            } else {
                LogUtils.dPhenixVideo("No need to update bandwidth because the same ($bandwidthLimit): $this")
            }
        }
    }

    internal fun releaseBandwidthLimiter() {
        LogUtils.dPhenixVideo("Releasing Bandwidth limiter: $this")
        bandwidthLimiter?.dispose()
        bandwidthLimiter = null
    }

    // Drops any earlier override first. A null delay, or no renderer yet, leaves no override.
    private fun updatePlayoutDelay(playoutDelayMillis: Long?) {
        try {
            playoutDelayDisposible?.dispose()
        } catch (e: Exception) {
            Timber.e(e)
        }
        playoutDelayDisposible = null
        if (playoutDelayMillis != null) {
            playoutDelayDisposible = renderer?.overridePlayoutDelay(playoutDelayMillis)
        }
    }

    fun muteAudio() {
        LogUtils.dPhenixVideo("Muting audio: $this")
        renderer.safeMuteAudio()
    }

    fun unmuteAudio() {
        LogUtils.dPhenixVideo("Unmuting audio: $this")
        renderer.safeUnmuteAudio()
    }

    // Passes this channel and the replay values of the four limits.
    fun initStreamRecording(startTime: Long): StreamRecording = StreamRecording(
            startTime,
            this,
            heroBandwidthLimit.replay,
            thumbnailBandwidthLimit.replay,
            fullscreenBandwidthLimit.replay,
            backgroundBandwidthLimit.replay)

    // Resets quality, bandwidth and join state and stops the Phenix objects, then joins again.
    // autoRetryEnabled and isReleased are not reset.
    fun restart(
            onJoinFailedCallback: (Boolean) -> Unit,
            onSuccessListener: (Boolean) -> Unit,
            subscriberListener: () -> Unit) {
        badQualityTimerDisposable.dispose()
        videoQualityReasonTimerDisposable.dispose()
        videoQualityReason = VideoQualityReason.NORMAL
        bandwidthLimitDisposable.dispose()
        releaseBandwidthLimiter()
        // Null makes renderSubscriber's update apply the limit even if it equals the previous one.
        currentBandwidthLimit = null
        isChannelJoined = false
        isSubscribed = false
        roomService?.dispose()
        renderer?.safeStop()
        expressSubscriber?.safeStop()
        renderer?.dispose()
        expressSubscriber?.dispose()
        joinChannel(onJoinFailedCallback, onSuccessListener, subscriberListener)
    }

    // Takes effect at once only if updateBandwidthLimit's conditions hold; otherwise it applies at
    // the next update.
    fun lockBandwidthLimit(lockedBandwidthLimit: BandwidthLimit) {
        this.lockedBandwidthLimit = lockedBandwidthLimit
        updateBandwidthLimit()
    }

    fun unlockBandwidthLimit() {
        lockedBandwidthLimit = null
        updateBandwidthLimit()
    }

    fun isSeekable(): Boolean = renderer.safeIsSeekable()

    fun createTimeShift(date: Date): TimeShift? {
        LogUtils.dPhenixVideo("Creating timeshift ${date.time} with renderer: ${renderer.safeIsSeekable()} for ${channel.title}")
        return renderer.safeSeek(date)
    }
}
