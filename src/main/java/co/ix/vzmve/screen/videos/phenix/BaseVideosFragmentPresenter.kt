/*
 * Presenter for the multi-camera video screen. It loads a stream token, then the bootstrap config
 * and channel list, builds and joins a VideoChannel for each channel, and lays them out as one
 * hero player plus thumbnails. It switches between LIVE and REPLAYING through ReplaysManager and
 * pre-caches recordings for recent highlights. It reacts to lifecycle, orientation, network and
 * bad-quality events by pausing, restarting or rejoining streams. The normal chain is attachView →
 * loadPhenixAuthenticationToken → connectToStreams → loadChannels → loadChannelsSuccess, and
 * restartStreams tears everything down and re-enters at connectToStreams. Subclasses supply
 * playback-control state, real-time data subscription and app-specific menu items.
 */
package co.ix.vzmve.screen.videos.phenix

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import co.ix.vzmve.R
import co.ix.vzmve.analytics.AnalyticsEventName
import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider
import co.ix.vzmve.dataprovider.HighlightLiveDataProvider
import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider
import co.ix.vzmve.extension.isPortraitOrientation
import co.ix.vzmve.extension.toTimestampString
import co.ix.vzmve.model.BandwidthLimit
import co.ix.vzmve.model.Channel
import co.ix.vzmve.model.DeviceDebugLogsResponse
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.Highlight
import co.ix.vzmve.model.ReplayState
import co.ix.vzmve.model.Stat
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.model.VideoNetworkState
import co.ix.vzmve.model.VideoQualityReason
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.model.bootstrap.OpeningMenu
import co.ix.vzmve.model.bootstrap.PlaybackConfig
import co.ix.vzmve.model.bootstrap.badQualityRestartInterval
import co.ix.vzmve.model.bootstrap.limitedQualityInterval
import co.ix.vzmve.model.bootstrap.isCameraAnglesLabelEnabled
import co.ix.vzmve.model.bootstrap.isCompetitorWifiPopUpEnabled
import co.ix.vzmve.model.bootstrap.isGameClockEnabled
import co.ix.vzmve.model.bootstrap.isOpeningMenuEnabled
import co.ix.vzmve.model.bootstrap.isPhenixBadQualityRestartRequired
import co.ix.vzmve.model.bootstrap.isPhenixLimitedQualityListenerRequired
import co.ix.vzmve.model.bootstrap.isVideoOverlaySlateEnabled
import co.ix.vzmve.model.bootstrap.isVerizon
import co.ix.vzmve.model.token.AuthenticationTokenResponse
import co.ix.vzmve.network.NetworkManager
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.DeviceDebugLogsRepository
import co.ix.vzmve.repository.PhenixTokenRepository
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BaseLoadablePresenter
import co.ix.vzmve.screen.base.LoadingViewState
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages
import co.ix.vzmve.screen.videos.highlight.ReplaysManager
import co.ix.vzmve.screen.videos.menu.MenuAction
import co.ix.vzmve.screen.videos.menu.MenuItem
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.model.NetworkType
import co.ix.vzmve.shared.share.VzmveSharingProvider
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.util.Constants
import co.ix.vzmve.util.RxUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Named
import timber.log.Timber

const val TOOLTIP_DISPLAY_INTERVAL_MS = 1_800_000L // 1_800_000L ms == 30 minutes
private const val OBSERVABLE_TIMER_INTERVAL = 5000L
private const val NO_DATA = "--"
private const val GAME_PREDICTION_ANGLES_LIMIT = 3
private const val SHOULD_DISPLAY_PORTRAIT_STATS_DEFAULT = true
private const val THRESHOLD_PORTRAIT_GAME_BANNER = 5
private const val MIN_CAMERAS_AMOUNT_TO_DISPLAY_TOOLTIP = 5
/**
 * Half-width in ms of the window around a pending seek target. A reported replay position inside
 * this window ends the seek (see observeReplayProgress).
 */
private const val SEEK_TO_POS_THRESHOLD_MILLIS = 300L
/**
 * Threshold for bad-quality events counted across all channels. Events 1 and 2 each restart only
 * the reporting channel. Event 3 cuts to 5 angles, locks bandwidth and restarts every channel.
 * Later events do nothing.
 */
private const val RESTART_ALL_STREAMS_BAD_QUALITY_NUMBER = 3

@SuppressLint("CheckResult")
abstract class BaseVideosFragmentPresenter(
    @param:Named("fragment") private val lifecycle: Lifecycle,
    @param:Named("activity") private val context: Context,
    internal val channelExpressRepository: ChannelExpressRepository,
    private val analyticsManager: FlurryAnalyticsManager,
    private val qosRepository: QosRepository,
    private val appSettings: AppSettings,
    private val streamsDataProvider: PhenixStreamsDataProvider,
    bootstrapProvider: BootstrapProvider,
    private val eventStateLiveDataProvider: EventStateLiveDataProvider,
    private val highlightLiveDataProvider: HighlightLiveDataProvider,
    internal val replaysManager: ReplaysManager,
    private val orientationManager: OrientationManager,
    private val networkManager: NetworkManager,
    private val deviceDebugLogsRepository: DeviceDebugLogsRepository,
    private val vzmveSharingProvider: VzmveSharingProvider,
    private val resources: Resources,
    private val liveLikeFacade: NonFullScreenLiveLikeFacade,
    private val phenixTokenRepository: PhenixTokenRepository
) : BaseLoadablePresenter<VideosFragmentContract.View>(), VideosFragmentContract.Presenter, LifecycleObserver {
    /**
     * LIVE or REPLAYING, compared by identity throughout. It decides highlight visibility, slate
     * visibility, game banner mode and what returnToLiveStream resets.
     */
    internal var playbackState = ReplayState.LIVE
    /**
     * Master list of all channels sorted by channel.order, emptied by restartStreams before
     * rejoining. Callers using first { it.isMainRendered } throw NoSuchElementException if no
     * entry is the hero.
     */
    internal var videosList = emptyList<VideoChannel>()
    /**
     * Mute state of the first broadcast channel only; onMutedStateChange flips it.
     */
    private var isAudioMuted = false
    /**
     * True while the user picks camera angles. Taps then toggle a channel's enabled flag instead
     * of swapping the hero, and both slate views stay hidden.
     */
    protected var isCameraSelectionEnabled = false
    /**
     * Reset to false at each connectToStreams and set true once every channel has either joined or
     * failed. Replay caching waits on it.
     */
    protected var isStreamsJoined = false
    protected var isPortrait = true
    protected var isEventFinished = false
    internal var isSlateViewEnabled = false
    internal var isSlateViewWithImageEnabled = false
    /**
     * Only ever incremented, never reset in this class, so the all-streams restart at the third
     * bad-quality event happens once per presenter.
     */
    private var restartCounter = 0
    /**
     * Set by a network change. returnToLiveStream restarts streams after going live while it is
     * set, and restartStreams clears it.
     */
    private var isRestartingStreamsRequired = false
    /**
     * Target number of enabled angles. Starts as the largest available angle count, then changes
     * through setCamerasLimit and setMaxCameraAngles.
     */
    protected var camerasNumber = DEFAULT_CAMERAS_NUMBER
    /**
     * Guards against a second debug-log upload until the current one succeeds or fails.
     */
    private var isSendingDebugLogs = false
    /**
     * Whether the game overlay is shown. It gates the badge, answer, information-alert and
     * leaderboard callbacks.
     */
    private var isLiveLikeUIEnabled = false
    /**
     * Index into thumbnailVideos of the landscape page last swiped to. updateHero promotes it, and
     * portraitUpdateVideos resets it to 0.
     */
    private var swipedVideoPosition = 0
    /**
     * Channels shown beside the hero. In portrait the hero is excluded; in landscape,
     * landscapeUpdateVideos puts the hero at index 0 so the pager opens on it.
     */
    private var thumbnailVideos: MutableList<VideoChannel> = ArrayList()
    /**
     * Latest list from the highlight provider, kept so getReplaysReadyToShow can refilter it when
     * cache readiness changes.
     */
    private var highlights = emptyList<Highlight>()
    /**
     * Replay position in ms of a seek not yet confirmed by the progress stream; null when no seek
     * is pending.
     */
    private var seekToPosition: Long? = null

    /**
     * Makes returnToLiveStream run its full live reset even when playbackState is already LIVE.
     * Set when a slate hides and cleared at the end of that reset step.
     */
    private var forceReturnToLive = false

    /**
     * Handles are kept per subscription so each one can be cancelled or replaced on its own. Some
     * are also passed to addDisposable.
     */
    private var eventStateDisposable: Disposable? = null
    private var highlightsDisposable: Disposable? = null
    private var changeNetworkActionDisposable: Disposable? = null
    private var replaysManagerDisposable: Disposable? = null
    private var switchToLiveDisposable: Disposable? = null
    private var restartStreamsDisposable: Disposable? = null
    private var landscapeSwipeDisposable: Disposable? = null
    private var cachedReplaysReadyDisposable: Disposable? = null
    private var replayProgressDisposable: Disposable? = null

    protected var swagShopURL: String?
    private val isOpeningMenuEnabled: Boolean
    /**
     * True only when both the in-stadium and the out-of-stadium channel lists are null or empty.
     * Then attachView never loads a token or streams; for example, empty inStadium plus two
     * outOfStadium channels gives false.
     */
    private val isChannelsEmpty: Boolean
    /**
     * When on, attachView shows the overlay image and skips stream loading entirely.
     */
    private val isVideoOverlaySlateEnabled: Boolean
    private var isGameClockEnabled: Boolean
    protected val bootstrapProvider: BootstrapProvider
    /**
     * Last stats given to updateGameBanner, reapplied on orientation and angle-selection changes.
     */
    private var currentHighlightStats = emptyList<Stat>()

    // isLandscapeTooltipTimerStarted - set once the landscape swipe tooltip timer is running
    private var isLandscapeTooltipTimerStarted = false

    // canShowLandscapeTooltip - flag, created to show the tooltip for landscape orientation every 30 min
    private var canShowLandscapeTooltip = true

    /**
     * Must be assigned before getVideoChannels reads it in loadChannelsSuccess. It is assigned
     * only from a bootstrap that carries a playbackConfig.
     */
    private lateinit var playbackConfig: PlaybackConfig

    /**
     * Identity hash used only to tell presenter instances apart in log lines.
     */
    private val objectHashCode = System.identityHashCode(this)

    init {
        // Largest entry of availableAngles. Falls back to DEFAULT_CAMERAS_NUMBER (3) when there is
        // no cached bootstrap, no config, or an empty list (maxOrNull gives null).
        camerasNumber = bootstrapProvider.cachedBootstrap?.playbackConfig?.availableAngles?.maxOrNull() ?: DEFAULT_CAMERAS_NUMBER

        swagShopURL = bootstrapProvider.cachedBootstrap?.swagShopUrl

        // Feature flags come from the cached bootstrap. When the bootstrap or its extraFeatures is
        // missing, boolean resources supply the defaults.
        isOpeningMenuEnabled = bootstrapProvider.cachedBootstrap?.extraFeatures?.isOpeningMenuEnabled(resources)
            ?: resources.getBoolean(R.bool.default_is_opening_menu_enabled)

        isChannelsEmpty = bootstrapProvider.cachedBootstrap?.phenixData?.inStadium?.channels.isNullOrEmpty()
            && bootstrapProvider.cachedBootstrap?.phenixData?.outOfStadium?.channels.isNullOrEmpty()

        // Called on a nullable receiver, so the extension itself decides the result when
        // extraFeatures is null.
        isVideoOverlaySlateEnabled = bootstrapProvider.cachedBootstrap?.extraFeatures.isVideoOverlaySlateEnabled()

        isGameClockEnabled = bootstrapProvider.cachedBootstrap?.extraFeatures?.isGameClockEnabled(resources)
            ?: resources.getBoolean(R.bool.default_is_game_clock_enabled)

        this.bootstrapProvider = bootstrapProvider
    }

    override fun attachView(view: VideosFragmentContract.View) {
        super.attachView(view)
        // Registering here makes the @OnLifecycleEvent handlers below run for the fragment
        // lifecycle; onDestroy unregisters.
        lifecycle.addObserver(this)
        view.setHeaderText(
            bootstrapProvider.cachedBootstrap?.applicationName
                ?: context.getString(R.string.header_title)
        )
        // Puts the view into an empty, live-mode state before any channel data arrives.
        view.hideGameBanner()
        updateHighlightsVisibility()
        handlePlayBackState(true)
        updateGameBanner(currentHighlightStats)
        view.showNoVideosUI()
        view.initRealtimeDataView()

        LogUtils.dLiveLike("$objectHashCode attachView: starting liveLikeFacade")
        // Starts the facade with liveLikeCallbacks, so its events reach the view through the
        // isLiveLikeUIEnabled gates.
        liveLikeFacade.startNonFullScreen(liveLikeCallbacks)

        // Three start paths: overlay slate (no streams at all), first load (token chain), or
        // re-attach with channels already built (redisplay without rejoining).
        if (isVideoOverlaySlateEnabled) {
            view.showVideoSlateImage(
                bootstrapProvider.cachedBootstrap?.slateConfig?.videoOverlayImage
            )
            if (liveLikeFacade.isLiveLikeEnabled) {
                showLiveLikeUI()
            }
        } else {
            // First attach: videosList is still empty and channels exist, so the token → bootstrap
            // → channels chain starts. On a later attach the existing channels are only
            // redisplayed.
            if (videosList.isEmpty() && !isChannelsEmpty) {
                loadPhenixAuthenticationToken()
            } else {
                // With no configured channels, only the opening menu is set up, and only if
                // enabled.
                if (isChannelsEmpty) {
                    if (isOpeningMenuEnabled) {
                        initOpeningMenu()
                    }
                } else {
                    displayVideos(videosList)

                    if (isOpeningMenuEnabled) {
                        initOpeningMenu()
                    }
                }
            }
        }

        // A network change marks streams for restart. During a replay it first returns to live,
        // and returnToLiveStream then restarts because the flag is set. While live it restarts at
        // once unless the overlay slate is on or there are no channels.
        networkManager.addOnChangeNetworkListener {
            isRestartingStreamsRequired = true
            if (playbackState !== ReplayState.LIVE) {
                // The Single runs hideHighlights and returnToLiveStream on the main thread and
                // keeps the disposable.
                changeNetworkActionDisposable = Single.fromCallable {
                    view.hideHighlights()
                    returnToLiveStream()
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }) { throwable -> Timber.e(throwable) }.also { addDisposable(it) }
            } else if (!isVideoOverlaySlateEnabled && !isChannelsEmpty) {
                restartStreams()
            }
        }
    }

    /**
     * First step of the load chain. Fetches a token for the game key (an empty string when unset)
     * on the io scheduler and continues on main.
     */
    internal fun loadPhenixAuthenticationToken() {
        setViewState(LoadingViewState.LOADING)
        val disposable = phenixTokenRepository.authenticationToken(appSettings.gameKey ?: "", appSettings.getPlatform())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> loadPhenixAuthenticationTokenSuccess(response) }
            ) { throwable -> loadPhenixAuthenticationTokenError(throwable) }
        addDisposable(disposable)
    }

    /**
     * Saves the token and backend URI to AppSettings, may warn about a non-Wi-Fi connection, then
     * starts connectToStreams.
     */
    private fun loadPhenixAuthenticationTokenSuccess(response: AuthenticationTokenResponse) {
        Timber.d("Phenix authentication token is loaded")
        appSettings.setPhenixAuthenticationToken(response.authenticationToken)
        appSettings.setPhenixBackendUrl(response.pCastUri)

        // The last check compares with false, so a missing cached bootstrap (null) suppresses the
        // dialog rather than showing it.
        if (
            bootstrapProvider.cachedBootstrap?.extraFeatures.isCompetitorWifiPopUpEnabled(resources)
            && networkManager.activeNetType != NetworkType.WIFI
            && bootstrapProvider.cachedBootstrap?.isVerizon(resources) == false
        ) {
            view?.showCompetitorWifiDialog()
        }

        connectToStreams()
    }

    /**
     * Failure shows a retry that calls loadPhenixAuthenticationToken again and puts the view in
     * ERROR.
     */
    private fun loadPhenixAuthenticationTokenError(throwable: Throwable) {
        Timber.e("Error loading phenix authentication token $throwable")
        view?.showRetryErrorMsg(resources.getString(R.string.retrying_phenix_token)) { loadPhenixAuthenticationToken() }
        setViewState(LoadingViewState.ERROR)
    }

    /**
     * Toggles channels so exactly cameraNumber are enabled, counted in display order (hero first,
     * then thumbnails). Surplus is deselected from the end and a deficit is filled from the first
     * unselected. Example: limit 3 with 5 enabled turns off the last two enabled. The list is
     * redisplayed only when the count differed.
     */
    protected fun setCamerasLimit(cameraNumber: Int) {
        camerasNumber = cameraNumber
        val currentEnabledChannelsNumber = videosList.filter { it.isEnabled }.count()
        if (cameraNumber != currentEnabledChannelsNumber) {
            val sortedList = getOrderedVideoList()
            if (currentEnabledChannelsNumber > cameraNumber) {
                val selectedChannels = sortedList.filter { it.isEnabled }
                val camerasToDeselect = selectedChannels.takeLast(currentEnabledChannelsNumber - cameraNumber)
                camerasToDeselect.forEach { it.toggle() }
            }

            if (currentEnabledChannelsNumber < cameraNumber) {
                val unselectedChannels = sortedList.filter { !it.isEnabled }
                // take returns fewer items when not enough channels are unselected, so the count
                // can stay below cameraNumber.
                val camerasToSelect = unselectedChannels.take(cameraNumber - currentEnabledChannelsNumber)
                camerasToSelect.forEach { it.toggle() }
            }
            displayVideos(sortedList)
        }
    }

    /**
     * When isSupportedMultiWindow is true, playback follows START/STOP so video keeps playing
     * while visible but unfocused. Otherwise it follows RESUME/PAUSE (see onResume and onPause).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isSupportedMultiWindow) {
            startVideos()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        // Event state and, in portrait, highlights are subscribed on every resume and cancelled in
        // onPause.
        subscribeToEventStateLiveData()
        if (isPortrait) {
            subscribeToHighlights()
        }
        if (!isSupportedMultiWindow) {
            startVideos()
        }

        // One-shot AppSettings flag that requests angle selection. It is cleared before use so it
        // acts once.
        if (appSettings.isCameraAnglesSelectionEnabled()) {
            appSettings.setIsCameraAnglesSelectionEnabled(false)
            enableCamerasSelection()
        }

        // If the extended-replay setting changed while away, the mode is re-applied, which
        // restarts a running replay. Otherwise a running replay is abandoned for live.
        if (replaysManager.isExtendedTimeEnabled != appSettings.isReplayDurationLong()) {
            toggleReplayMode()
        } else if (playbackState === ReplayState.REPLAYING) {
            returnToLiveStream()
        }
    }

    /**
     * Aligns ReplaysManager with the saved long/short preference. A running replay is stopped and
     * retriggered from currentStreamsReplayTime with the new loop length; nothing restarts when
     * that time is null.
     */
    private fun toggleReplayMode() {
        if (appSettings.isReplayDurationLong()) {
            replaysManager.enableExtendedReplay()
        } else {
            replaysManager.disableExtendedReplay()
        }
        if (playbackState === ReplayState.REPLAYING) {
            replaysManager.stopReplay()
            replaysManager.currentStreamsReplayTime?.let { time ->
                triggerReplay(time, replaysManager.replayLoopDurationMillis)
            }
        }
    }

    /**
     * Event-state and highlight subscriptions always stop here. Video pauses here only outside
     * multi-window, where onStop handles it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        unsubscribeFromEventStateLiveData()
        unsubscribeFromHighlightsLiveData()
        if (!isSupportedMultiWindow) {
            pauseVideos()
        }
        if (playbackState === ReplayState.REPLAYING) {
            replayPause()
        }
    }

    /**
     * Both onPause and onStop pause a running replay, so whichever comes first pauses it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (isSupportedMultiWindow) {
            pauseVideos()
        }
        if (playbackState === ReplayState.REPLAYING) {
            replayPause()
        }
    }

    /**
     * Teardown order: stop observing, clear replays, then release before dispose on the channel
     * repository. The landscape tooltip timer is not registered through addDisposable, so it is
     * disposed directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        replaysManager.clear()
        channelExpressRepository.release()
        channelExpressRepository.dispose()
        landscapeSwipeDisposable?.dispose()
        liveLikeFacade.onDestroy()
    }

    override fun onOrientationChanged(orientation: Int) {
        isPortrait = orientation.isPortraitOrientation()

        // Each channel is told the new orientation before the layout and banner are updated.
        videosList.forEach { it.onRotateScreen(isPortrait) }

        view?.hideFullScreenToolTip()
        // updateUi gets true for any orientation other than landscape, including undefined.
        view?.updateUi(orientation != Configuration.ORIENTATION_LANDSCAPE)
        updateGameBanner(currentHighlightStats)

        if (!isPortrait) {
            view?.closeFullScreenViews()

            landscapeUpdateVideos()
            // The tooltip shows at most once per LANDSCAPE_SWIPE_TOOLTIP_DISPLAY_PERIOD_MILLIS.
            // The flag is cleared here and set again by the repeating timer started on the first
            // landscape entry.
            if (canShowLandscapeTooltip) {
                // making canShowLandscapeTooltip flag false so that it will not display the message multiple times
                this.canShowLandscapeTooltip = false

                if (!this.isLandscapeTooltipTimerStarted) {
                    startTooltipDisplayTimer()
                }

                view?.showLandscapeSwipeToolTip()
            }
            view?.enableHeroQualityLabel(false)
            // Timed horizontal-view event that stays open until the portrait branch ends it.
            analyticsManager.sendEvent(AnalyticsEventName.VIEW_HORIZONTAL, appSettings.gameKey, timedEvent = true)
            view?.showBottomSection(false)
            // Highlights are not observed in landscape; the portrait branch resubscribes.
            unsubscribeFromHighlightsLiveData()

            // After landscapeUpdateVideos the first thumbnail is the hero, so its title is
            // reported; the title is null when there are no thumbnails.
            val title = thumbnailVideos.firstOrNull()?.channel?.title

            qosRepository.sendQosCtaClicksAnalytics(AnalyticsEventName.LANDSCAPE_ORIENTATION_CHANNEL, title)
                .subscribe({ response -> Timber.d("QOS LandscapeOrientationChannelTitle response: $response") }
                ) { throwable: Throwable? -> Timber.e(throwable) }
                .also { addDisposable(it) }
        } else {
            portraitUpdateVideos()

            view?.enableHeroQualityLabel(appSettings.isQualityLabelEnabled)
            analyticsManager.endTimedEvent(AnalyticsEventName.VIEW_HORIZONTAL)
            view?.showBottomSection(true)
            subscribeToHighlights()
        }
        view?.showGamificationPopUpSection(isPortrait)
        // The menu shows only in portrait before the event has finished.
        view?.showExpandableMenu(!isEventFinished && isPortrait)
        updateHighlightsVisibility()
    }

    /**
     * timer(...).repeat() fires every 30 minutes indefinitely and re-enables the tooltip. The
     * isLandscapeTooltipTimerStarted check keeps it to a single timer.
     */
    private fun startTooltipDisplayTimer() {
        if (!this.isLandscapeTooltipTimerStarted) {
            landscapeSwipeDisposable?.dispose()
            landscapeSwipeDisposable = Observable.timer(LANDSCAPE_SWIPE_TOOLTIP_DISPLAY_PERIOD_MILLIS, TimeUnit.MILLISECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.canShowLandscapeTooltip = true },
                    { throwable: Throwable? -> Timber.e(throwable) }
                )
            this.isLandscapeTooltipTimerStarted = true
        }
    }

    /**
     * Highlights show only in portrait: always while replaying, and while live only when the view
     * state is NORMAL (not LOADING or ERROR).
     */
    private fun updateHighlightsVisibility() {
        if (this.isPortrait && this.playbackState === ReplayState.REPLAYING) {
            view?.showHighlights()
        } else if (this.isPortrait && this.playbackState === ReplayState.LIVE && getViewState() === LoadingViewState.NORMAL) {
            view?.showHighlights()
        } else {
            view?.hideHighlights()
        }
    }

    /**
     * Stores the stats, then picks a banner mode. Portrait always hides it. Landscape live toggles
     * the score. Landscape replay shows the score alone with empty stats, or score plus stats
     * otherwise.
     */
    private fun updateGameBanner(stats: List<Stat>) {
        currentHighlightStats = stats
        view?.setStatsDataToGameBanner(stats)
        if (orientationManager.isPortraitCurrentOrientation) {
            view?.hideGameBanner()
        } else if (playbackState == ReplayState.LIVE) {
            view?.toggleGameBannerScoreVisibility()
        } else if (playbackState == ReplayState.REPLAYING && stats.isEmpty()) {
            view?.showGameBannerScore()
        } else if (playbackState == ReplayState.REPLAYING && stats.isNotEmpty()) {
            view?.showGameBannerScoreStats()
        }

        if (orientationManager.isPortraitCurrentOrientation
            && playbackState === ReplayState.REPLAYING
        ) {
            videosList.count { channel -> channel.isEnabled }
        }
        view?.showPortraitGameBanner(false)
    }

    override fun toggleGameBannerScoreVisibility() {
        if (orientationManager.isPortraitCurrentOrientation.not()
                && playbackState === ReplayState.LIVE
        ) {
            view?.toggleGameBannerScoreVisibility()
        }
    }

    /**
     * Undoes landscapeUpdateVideos: resets the swipe index and removes the hero from a copy of the
     * thumbnails. remove(null) is a no-op when there is no hero.
     */
    private fun portraitUpdateVideos() {
        swipedVideoPosition = 0
        val emptyList = thumbnailVideos
        val selectedHeroVideo = emptyList.filter { it.isMainRendered }.toMutableList().firstOrNull()
        // A fresh list replaces thumbnailVideos, so a list already handed to the view is not
        // mutated.
        thumbnailVideos = emptyList.toMutableList()
        thumbnailVideos.remove(selectedHeroVideo)

        updateVideos(thumbnailVideos)
    }

    /**
     * Clears the hero flag on every thumbnail and puts the hero (found in videosList) at index 0.
     * updateVideos then keeps only index 0 in foreground, and the hero keeps its own flag.
     */
    private fun landscapeUpdateVideos() {
        val selectedHeroVideo = videosList.firstOrNull { it.isMainRendered }

        thumbnailVideos.forEach { it.isMainRendered = false }

        if (selectedHeroVideo != null) {
            thumbnailVideos = thumbnailVideos.toMutableList().apply { add(0, selectedHeroVideo) }
        }

        updateVideos(thumbnailVideos)
    }

    /**
     * Plays or pauses the view's players directly, not the channels, following fragment
     * visibility.
     */
    override fun onChangeVisibility(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            view?.heroVideoPlayer?.play()
            view?.videoPlayers?.forEach { it.play() }
        } else {
            view?.heroVideoPlayer?.pause()
            view?.videoPlayers?.forEach { it.pause() }
        }
    }

    /**
     * A replay starts only when none is running; tapping another highlight mid-replay only updates
     * the banner stats. Duration is converted from seconds, e.g. 30 becomes 30000 ms.
     */
    override fun onTapHighlight(highlight: Highlight) {
        analyticsManager.sendEvent(AnalyticsEventName.SELECT_REPLAY, highlight.id.toString())
        if (playbackState !== ReplayState.REPLAYING) {
            playbackState = ReplayState.REPLAYING
            replaysManager.selectedHighlightId = highlight.id
            triggerReplay(highlight.timeOfDay, TimeUnit.SECONDS.toMillis(highlight.duration))
        }
        updateGameBanner(highlight.stats ?: emptyList())
        updateSlateViewVisibility()
        updateSlateViewWithImageVisibility()
    }

    /**
     * Integer math on a percentage of replayDuration, e.g. 25% of 60000 ms gives 15000.
     * seekToPosition then pins the progress head until the stream reports near that position.
     */
    override fun jumpToReplayProgress(percentage: Int) {
        val progress = percentage * replaysManager.replayDuration / 100
        replaysManager.seekToPlaybackProgress(progress)
        seekToPosition = progress
    }

    override fun onChangeSlateViewVisibility(isVisible: Boolean) {
        updateVideosForSlate(isVisible)
    }

    override fun onChangeSlateViewWithImageVisibility(isVisible: Boolean) {
        updateVideosForSlate(isVisible)
    }

    /**
     * A visible slate forces portrait, leaves angle selection and locks orientation. A hidden
     * slate while live opens the menu and forces a full live reset so streams play again.
     */
    private fun updateVideosForSlate(isVisible: Boolean) {
        if (isVisible) {
            if (!isPortrait) {
                orientationManager.switchToPortrait()
            }

            if (isCameraSelectionEnabled) {
                disableCameraSelection()
            }

            orientationManager.disableSwitchingOrientation()
        } else {
            if (!isVisible && playbackState !== ReplayState.REPLAYING) {
                view?.openExpandableMenu()
                forceReturnToLive = true
                returnToLiveStream()
            }
        }
    }

    override fun returnToLiveStream() {
        // The overlay visibility is settled before any stream work.
        onReturnToLiveStreamLiveLike()

        // With at least MAX_CAMERAS (7) target angles, every channel's bandwidth limit is
        // unlocked.
        if (camerasNumber >= MAX_CAMERAS) {
            videosList.forEach {
                LogUtils.dPhenixVideo("Unlock bandwidth limit")
                it.unlockBandwidthLimit()
            }
        }

        view?.hideFullScreenToolTip()

        // While selecting angles, this only leaves selection mode and reports camerasNumber; the
        // replay-to-live reset below is skipped.
        if (isCameraSelectionEnabled) {
            disableCameraSelection()
            qosRepository.sendQosCtaClicksAnalytics(AnalyticsEventName.CHANNEL_NUMBER_UPDATE, camerasNumber.toString())
                .subscribe({ response ->
                    Timber.d("QOS ChannelNumberUpdate response: $response")
                }
                ) { throwable: Throwable? -> Timber.e(throwable) }
                .also { addDisposable(it) }
        } else {
            // Cancels the replay readiness subscription and any earlier return-to-live chain, so
            // only one chain runs.
            replaysManagerDisposable?.dispose()
            switchToLiveDisposable?.dispose()
            replaysManager.pauseVideoReplay()
            replaysManager.selectedHighlightId = null
            // On main it marks controls live and shows loading. It then calls
            // RxUtils.createObservableWithTimer with DELAY (5000 ms) and stopReplay on the
            // computation scheduler, and returns to main for the reset.
            val disposable = Observable.fromCallable {
                view?.setLiveStateForPlaybackControls()
                handlePlayBackState(true)
                view?.updateState(LoadingViewState.LOADING)
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .flatMap { RxUtils.createObservableWithTimer(DELAY, true) { replaysManager.stopReplay() } }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // playbackState stays REPLAYING until here. The reset runs when not LIVE or
                    // when forced, and a pending network-change restart runs afterwards in either
                    // case.
                    if (playbackState !== ReplayState.LIVE || forceReturnToLive) {
                        playbackState = ReplayState.LIVE
                        videosList.forEach { it.isReplayShowing = false }
                        handlePlayBackState(true)
                        startVideos()
                        displayVideos(videosList)
                        view?.updateState(LoadingViewState.NORMAL)
                    }
                    if (isRestartingStreamsRequired) {
                        restartStreams()
                    }
                    forceReturnToLive = false
                }
                .subscribe({
                    // Refreshes both slates and clears the banner stats once back on live.
                    updateSlateViewVisibility()
                    updateSlateViewWithImageVisibility()
                    updateGameBanner(emptyList())
                }, { throwable: Throwable? ->
                    Timber.e(throwable)
                    restartStreams()
                })
            addDisposable(disposable)
            // Stored so the next returnToLiveStream call can dispose it.
            switchToLiveDisposable = disposable
        }
    }

    protected fun updateSlateViewStatus(isSlateEnabled: Boolean) {
        isSlateViewEnabled = isSlateEnabled
        updateSlateViewVisibility()
    }

    /**
     * Slate is hidden during a replay and during angle selection, even when enabled.
     */
    private fun updateSlateViewVisibility() {
        view?.showSlateView(playbackState !== ReplayState.REPLAYING
            && !isCameraSelectionEnabled
            && isSlateViewEnabled
        )
    }

    protected fun updateSlateViewWithImageStatus(isSlateViewWithImageEnabled: Boolean) {
        this.isSlateViewWithImageEnabled = isSlateViewWithImageEnabled
        updateSlateViewWithImageVisibility()
    }

    /**
     * Same rule as updateSlateViewVisibility, applied to the image slate.
     */
    private fun updateSlateViewWithImageVisibility() {
        view?.showSlateViewWithImage(playbackState !== ReplayState.REPLAYING
            && !isCameraSelectionEnabled
            && isSlateViewWithImageEnabled
        )
    }

    /**
     * Ends the PLAY_VIDEO timed event opened in startVideos or onChangeStreamStatus.
     */
    private fun pauseVideos() {
        analyticsManager.endTimedEvent(AnalyticsEventName.PLAY_VIDEO)

        videosList.forEach { it.pause() }
    }

    private fun startVideos() {
        // Nothing plays while either slate is on. PLAY_VIDEO timing starts here only after streams
        // joined, since onChangeStreamStatus starts it on the first join.
        if (!isSlateViewEnabled && !isSlateViewWithImageEnabled) {
            if (isStreamsJoined) {
                analyticsManager.sendEvent(AnalyticsEventName.PLAY_VIDEO, appSettings.gameKey, timedEvent = true)
            }
            videosList.forEach { it.play() }
        }
    }

    /**
     * Only the first broadcast channel carries audio control. The flag and icon flip even when no
     * broadcast channel exists.
     */
    override fun onMutedStateChange() {
        if (isAudioMuted) {
            val videoChannel = videosList.firstOrNull { it.channel.isBroadcast }
            videoChannel?.unmuteAudio()
            isAudioMuted = false
            view?.setVolumeUnmuted()
        } else {
            val videoChannel = videosList.firstOrNull { it.channel.isBroadcast }
            videoChannel?.muteAudio()
            isAudioMuted = true
            view?.setVolumeMuted()
        }
    }

    private fun updateHeroVideo(videoChannel: VideoChannel) {
        // No-op when the view has no hero player.
        view?.heroVideoPlayer?.let { player ->
            if (appSettings.isPhenixLimitedQualityListenerEnabled()) {
                view?.showHeroRedDot(videoChannel.networkState === VideoNetworkState.NO_DATA)
                videoChannel.setNetworkStateListener {
                    view?.showHeroRedDot(it === VideoNetworkState.NO_DATA)
                }

                view?.showHeroOrangeDot(videoChannel.videoQualityReason !== VideoQualityReason.NORMAL)
                videoChannel.setVideoQualityReasonListener {
                    view?.showHeroOrangeDot(it !== VideoQualityReason.NORMAL)
                }
            }

            // setZOrderOnTop(false) keeps the hero surface behind the window, so views drawn over
            // it stay visible.
            player.surface?.setZOrderOnTop(false)
            videoChannel.setForegroundMode()
            player.setUp(videoChannel)

            if (appSettings.isQualityLabelEnabled) {
                view?.setVideoQualityLabel(videoChannel.getVideoDimensions())
                videoChannel.setOnVideoDimensionsChangeListener { dimensions ->
                    view?.setVideoQualityLabel(dimensions)
                }
            }
            val channelLabel = videoChannel.channel.label
            // The label shows only when the feature check returns true and the label is not blank.
            if (bootstrapProvider.cachedBootstrap?.extraFeatures?.isCameraAnglesLabelEnabled() == true
                && !channelLabel.isNullOrBlank()
            ) {
                view?.setHeroCameraLabel(channelLabel)
                view?.showHeroCameraLabel(true)
            } else {
                view?.showHeroCameraLabel(false)
            }
        }
    }

    /**
     * Portrait in selection mode toggles that angle and rechecks the count. Portrait otherwise
     * makes it the hero. Landscape toggles the playback controls.
     */
    override fun onClickVideo(selectedVideoChannel: VideoChannel) {
        if (isPortrait && isCameraSelectionEnabled) {
            selectedVideoChannel.toggle()
            view?.updateCameraVisibility(selectedVideoChannel)
            checkCameraSelectionState()
        } else if (isPortrait && !isCameraSelectionEnabled) {
            swapHeroWithSelected(selectedVideoChannel)
        } else {
            view?.togglePlayBackVisibility()
        }
    }

    /**
     * The old hero takes the tapped thumbnail's slot, so thumbnail order is stable. Example: hero
     * A with thumbs [B,C,D], tap C → hero C with [B,A,D]. The channel must be in thumbnailVideos
     * (indexOf -1 makes the set throw) and some channel must be the hero.
     */
    private fun swapHeroWithSelected(selectedVideoChannel: VideoChannel) {
        val indexOfSelected = thumbnailVideos.indexOf(selectedVideoChannel)
        val selectedHeroVideo = videosList.first { it.isMainRendered }
        thumbnailVideos[indexOfSelected] = selectedHeroVideo

        selectedVideoChannel.isMainRendered = true
        selectedHeroVideo.isMainRendered = false
        updateHeroVideo(selectedVideoChannel)
        updateVideos(thumbnailVideos)
        analyticsManager.sendEvent(AnalyticsEventName.TAP_ON_CAMERA, selectedVideoChannel.channel.title)

        qosRepository.sendQosCtaClicksAnalytics(AnalyticsEventName.HERO_CHANNEL_UPDATE, selectedVideoChannel.channel.title)
            .subscribe({ response ->
                Timber.d("QOS HeroChannelUpdate response: $response")
            }
            ) { throwable: Throwable? -> Timber.e(throwable) }
            .also { addDisposable(it) }
    }

    /**
     * In selection mode a tap on the hero toggles the hero's own enabled flag and updates its
     * selected marker.
     */
    override fun onClickHeroVideo() {
        if (!isCameraSelectionEnabled) {
            view?.togglePlayBackVisibility()
        } else {
            videosList.first { it.isMainRendered }.let { heroChannel ->
                heroChannel.toggle()
                checkCameraSelectionState()
                view?.setHeroSelected(heroChannel.isEnabled)
            }
        }
    }

    /**
     * Changes only the target. No channel is toggled, so the view is asked to select or deselect
     * the difference.
     */
    override fun setMaxCameraAngles(angles: Int) {
        camerasNumber = angles
        checkCameraSelectionState()
    }

    /**
     * Display order is hero first, then thumbnails in their current order; e.g. hero C with thumbs
     * [A,B] gives [C,A,B]. Before thumbnails exist it falls back to videosList in channel order.
     */
    private fun getOrderedVideoList(): List<VideoChannel> =
        if (thumbnailVideos.isNotEmpty()) {
            val heroVideo = videosList.firstOrNull { it.isMainRendered }
            val selectedVideoList = mutableListOf<VideoChannel>()
            heroVideo?.run {
                selectedVideoList.add(this)
            }
            selectedVideoList.addAll(thumbnailVideos)
            selectedVideoList
        } else {
            videosList
        }

    /**
     * Example with camerasNumber 5: 3 enabled → askSelectCameras(2); 6 enabled →
     * askDeselectCameras(1); exactly 5 → the confirm action is enabled.
     */
    private fun checkCameraSelectionState() {
        val currentEnabledChannelsNumber = videosList.count { it.isEnabled }
        if (currentEnabledChannelsNumber < camerasNumber) {
            val number = camerasNumber - currentEnabledChannelsNumber
            view?.askSelectCameras(number)
        } else if (currentEnabledChannelsNumber > camerasNumber) {
            val number = currentEnabledChannelsNumber - camerasNumber
            view?.askDeselectCameras(number)
        } else {
            view?.enableCameraSelectionCTA()
        }
    }

    override fun onTapClose() {
        view?.closeScreen()
    }

    override fun onTapMenu() {
        view?.openMenu()
    }

    /**
     * True in portrait with more than MIN_CAMERAS (5) target angles when the tooltip was never
     * shown (-1) or was last shown over 30 minutes ago. Example: last shown at t, now t + 31 min →
     * true.
     */
    protected open fun shouldShowFullscreenTooltip(): Boolean {
        val lastTimeTooltipShown = appSettings.getLastTimeFullScreenTooltipShown()
        val isTimeElapsed = System.currentTimeMillis() - lastTimeTooltipShown > FULLSCREEN_TOOLTIP_DISPLAY_PERIOD_MILLIS
        val numberOfCamerasMoreThanDefault = camerasNumber > MIN_CAMERAS
        return isPortrait && numberOfCamerasMoreThanDefault && (lastTimeTooltipShown == -1L || isTimeElapsed)
    }

    /**
     * Empty hook that subclasses may override; enableCamerasSelection calls it first.
     */
    override fun onCameraSelectionEnabled() {}

    private fun enableCamerasSelection() {
        onCameraSelectionEnabled()
        isCameraSelectionEnabled = true
        onCameraSelectionEnabledLiveLike()

        // Plays every channel, including disabled ones, so all angles preview while choosing
        // (unless a slate is on).
        startVideos()

        // Thumbnails become all non-hero channels regardless of enabled state, so deselected
        // angles can be picked again.
        thumbnailVideos = videosList.filter { !it.isMainRendered }.toMutableList()
        updateVideos(thumbnailVideos)

        val isMainVideoEnabled = videosList.firstOrNull { it.isMainRendered }?.isEnabled ?: false

        view?.enableCameraSelection()
        view?.updateCameraAnglesSelector(camerasNumber)
        view?.showExpandableMenu(false)
        view?.setHeroSelected(isMainVideoEnabled)
        checkCameraSelectionState()

        // Orientation stays locked until disableCameraSelection.
        orientationManager.disableSwitchingOrientation()
        updateGameBanner(currentHighlightStats)
    }

    private fun disableCameraSelection() {
        isCameraSelectionEnabled = false
        // Disabled channels pause, and enabled channels paused earlier resume.
        videosList.forEach { channel ->
            if (!channel.isEnabled) {
                channel.pause()
            } else if (channel.isEnabled && channel.isPaused) {
                channel.play()
            }
        }

        // If the hero was deselected, the first enabled thumbnail becomes hero (first throws when
        // none is enabled) and disabled thumbnails are dropped. Otherwise thumbnails are rebuilt
        // from the enabled non-hero channels.
        videosList.first { it.isMainRendered }
            .let { mainChannel ->
                if (!mainChannel.isEnabled) {
                    val selectedVideoChannel = thumbnailVideos.first { it.isEnabled }
                    swapHeroWithSelected(selectedVideoChannel)

                    thumbnailVideos.removeAll { !it.isMainRendered && !it.isEnabled }
                } else {
                    thumbnailVideos = videosList.filter { !it.isMainRendered && it.isEnabled }.toMutableList()
                }
                updateVideos(thumbnailVideos)

                view?.hideHeroSelectionState()
                view?.collapseExpandableMenu()
                // Controls return to live mode unless a replay is running.
                handlePlayBackState(playbackState !== ReplayState.REPLAYING)

                orientationManager.enableSwitchingOrientation()
            }
        updateGameBanner(currentHighlightStats)
    }

    /**
     * Cancels the previous pair first, so resubscribing on each resume or portrait switch does not
     * stack subscriptions. Cache-readiness events refilter the shown list.
     */
    private fun subscribeToHighlights() {
        unsubscribeFromHighlightsLiveData()
        highlightsDisposable = highlightLiveDataProvider.highlights()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.subscribeToHighlightsSuccess(it) }) { error ->
                Timber.e(error)
            }
        cachedReplaysReadyDisposable = replaysManager.cachedReplaysReadyObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setHighlights(getReplaysReadyToShow()) }).also { addDisposable(it) }
    }

    /**
     * Highlights are always stored but are cached and shown only after streams joined. With zero
     * cache slots nothing is cached, so the list is shown at once instead of waiting for a
     * readiness event.
     */
    private fun subscribeToHighlightsSuccess(highlights: List<Highlight>) {
        this.highlights = highlights

        if (isStreamsJoined) {
            createCacheForReplays(videosList, highlights)
            if (replaysManager.cacheSlotsSize == 0) {
                view?.setHighlights(getReplaysReadyToShow())
            }
        }
    }

    /**
     * Sorted newest first. The first cacheSlotsSize entries appear only once their replay is
     * cached and ready; older entries always appear. Example with 2 slots and [t9,t7,t4]: t4 shows
     * now, t9 and t7 once ready.
     */
    private fun getReplaysReadyToShow(): List<Highlight> =
        highlights
            .sortedByDescending { it.timeOfDay }
            .filterIndexed { index, highlight ->
                index >= replaysManager.cacheSlotsSize
                || replaysManager.isReplayCachedAndReady(highlight.timeOfDay)
            }

    /**
     * Entry point of every (re)join. It locks portrait, resets isStreamsJoined and opens the JOIN
     * timed event, then fetches the bootstrap on io. A failure offers a retry that calls this
     * again.
     */
    internal fun connectToStreams() {
        setViewState(LoadingViewState.LOADING)

        if (!isPortrait) {
            orientationManager.switchToPortrait()
        }
        orientationManager.disableSwitchingOrientation()

        isStreamsJoined = false
        analyticsManager.sendEvent(AnalyticsEventName.JOIN_VIDEO_STREAMING, appSettings.gameKey, timedEvent = true)

        val disposable = bootstrapProvider
            .getBootstrap()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bootstrap ->
                    loadChannels(bootstrap)
                }
            ) {
                view?.showRetryErrorMsg(resources.getString(R.string.retrying_bootstrap)) { connectToStreams() }
                setViewState(LoadingViewState.ERROR)
            }
        addDisposable(disposable)
    }

    /**
     * Channels for this bootstrap arrive on main and go to loadChannelsSuccess together with the
     * bootstrap.
     */
    private fun loadChannels(bootstrap: Bootstrap) {
        val disposable = streamsDataProvider
            .channels(bootstrap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data -> loadChannelsSuccess(bootstrap, data) }
            ) { loadChannelsError(it) }
        addDisposable(disposable)
    }

    private fun loadChannelsSuccess(bootstrap: Bootstrap, channels: List<Channel>) {
        LogUtils.dPhenixVideo("Phenix channels are loaded")
        if (isOpeningMenuEnabled) {
            initOpeningMenu()
        }
        // A bootstrap without playbackConfig keeps the previously stored one.
        bootstrap.playbackConfig?.let {
            playbackConfig = it
        }
        appSettings.setIsPhenixLimitedQualityListenerEnabled(
            bootstrap.extraFeatures.isPhenixLimitedQualityListenerRequired(context.resources)
        )
        // Defaults are REPLAY_LOAD_TIMEOUT (10000 ms) and CACHE_SLOTS (2) when the bootstrap has
        // no replay config.
        replaysManager.replayLoadTimeout = bootstrap.replayConfig?.loadTimeoutInMillis ?: REPLAY_LOAD_TIMEOUT
        replaysManager.cacheSlotsSize = bootstrap.replayConfig?.numberOfCachedReplays ?: CACHE_SLOTS
        view?.updateSlateImage(bootstrap.slateConfig?.halftimeImage ?: emptyList())

        appSettings.setBitrateLimitations(bootstrapProvider.cachedBootstrap?.playbackConfig?.bitrates)
        networkManager.setSpeedTestUrl(bootstrapProvider.cachedBootstrap?.speedTest
            ?: "https://dev-assets.streaming.example/speed-test/test-file.txt")

        view?.setLiveStateForPlaybackControls()

        view?.enableHeroQualityLabel(appSettings.isQualityLabelEnabled && isPortrait)

        // Channels are built with the in-venue or out-of-stadium playback config plus the restart
        // and limited-quality intervals, then sorted by channel.order into the master list.
        videosList = channelExpressRepository.getVideoChannels(
            channels,
            if (appSettings.isInVenue()) playbackConfig.inStadium else playbackConfig.outOfStadium,
            bootstrap.playbackConfig.badQualityRestartInterval,
            bootstrap.playbackConfig.limitedQualityInterval
        ).sortedBy { it.channel.order }

        // Enables audio and the audio control on the first broadcast channel; the icon is set from
        // isAudioMuted.
        videosList.firstOrNull { it.channel.isBroadcast }
            ?.run {
                unmuteAudio()
                view?.enableAudioControl()

                if (isAudioMuted) {
                    view?.setVolumeMuted()
                } else {
                    view?.setVolumeUnmuted()
                }
            }

        // Subclass hook that runs before the angle limit toggles any channel.
        handleNewVideos(videosList)

        // Initial angle count is defaultAngles, else the smallest availableAngles, else 3. Only a
        // result of exactly 3 shows the game overlay.
        val maxCamerasNumber = bootstrapProvider.cachedBootstrap?.playbackConfig?.defaultAngles
            ?: bootstrapProvider.cachedBootstrap?.playbackConfig?.availableAngles?.minOrNull()
            ?: DEFAULT_CAMERAS_NUMBER
        setCamerasLimit(maxCamerasNumber)
        if (maxCamerasNumber == DEFAULT_CAMERAS_NUMBER) {
            showLiveLikeUI()
        }

        displayVideos(videosList)
        updateHighlightsVisibility()
        // Bad-quality listeners are attached after the first display.
        setupBadQualityListeners(videosList)

        // Counters captured by the join callbacks. The first callback counts a failure and the
        // second a join, and each reports the running totals. The third passes the channel's alias
        // and seekability to ReplaysManager.
        var joinedChannelsCount = 0
        var failedChannelsCount = 0

        videosList.forEach { channel ->
            channel.joinChannel(
                {
                    failedChannelsCount += 1
                    onChangeStreamStatus(joinedChannelsCount, failedChannelsCount, videosList)
                },
                {
                    joinedChannelsCount += 1
                    onChangeStreamStatus(joinedChannelsCount, failedChannelsCount, videosList)
                },
                {
                    replaysManager.onStreamsFetch(channel.channel.alias, channel.isSeekable())
                }
            )
        }
    }

    private fun loadChannelsError(e: Throwable) {
        LogUtils.dPhenixVideo("error: ${e.message}")
        Timber.e(e)
        showStreamErrorMsgWithRetry("Error while getting video stream data")
    }

    /**
     * Completes once joined + failed equals the list size, e.g. 4 channels with 3 joined and 1
     * failed. Failures count too, so this fires even when no channel joined. It ends JOIN timing,
     * starts PLAY timing and sets isStreamsJoined.
     */
    internal fun onChangeStreamStatus(
        joinedChannelsNumber: Int,
        failedChannelsNumber: Int,
        videosList: List<VideoChannel>
    ) {
        if (joinedChannelsNumber + failedChannelsNumber == videosList.size) {
            analyticsManager.endTimedEvent(AnalyticsEventName.JOIN_VIDEO_STREAMING)
            analyticsManager.sendEvent(AnalyticsEventName.PLAY_VIDEO, appSettings.gameKey, timedEvent = true)
            isStreamsJoined = true
        }
    }

    /**
     * For each of the first cacheSlotsSize highlights not already cached, starts a recording on
     * each seekable channel not yet recorded for that time. It tells ReplaysManager the fetch
     * began only if at least one recording was added.
     */
    private fun createCacheForReplays(videosList: List<VideoChannel>, highlights: List<Highlight>) {
        LogUtils.dPhenixVideo("createCacheForReplays called")
        if (isStreamsJoined) {
            highlights
                .take(replaysManager.cacheSlotsSize)
                .forEach { highlight ->
                    if (!replaysManager.isReplayCached(highlight.timeOfDay)) {
                        LogUtils.dPhenixVideo("Caching replay: ${highlight.timeOfDay} videoListSize: ${videosList.size}")
                        var isReplayNeedsToBeCached = false
                        videosList.forEach { channel ->
                            if (channel.isSeekable()
                                && !replaysManager.isStreamRecordingCached(
                                    highlight.timeOfDay,
                                    channel.channel.alias
                                )
                            ) {
                                replaysManager.addReplayToCache(channel.initStreamRecording(highlight.timeOfDay))
                                LogUtils.dPhenixVideo("Added to cache ${highlight.timeOfDay}")
                                isReplayNeedsToBeCached = true
                            }
                        }
                        if (isReplayNeedsToBeCached) {
                            replaysManager.onCachedReplayStreamsFetch(highlight.timeOfDay)
                        }
                    }
                }
        }
    }

    /**
     * Fetches the bootstrap again to read the restart flag; listeners are added only when that
     * check returns true.
     */
    private fun setupBadQualityListeners(videosList: List<VideoChannel>) {
        val disposable = bootstrapProvider.getBootstrap()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bootstrap ->
                if (bootstrap.extraFeatures.isPhenixBadQualityRestartRequired(context.resources)) {
                    videosList.forEach { setupBadQualityListener(it) }
                }
            }
        addDisposable(disposable)
    }

    private fun setupBadQualityListener(videoChannel: VideoChannel) {
        videoChannel.addBadQualityListener {
            // The counter is shared by all channels, so three bad-quality events from different
            // channels also reach the threshold.
            restartCounter++
            if (restartCounter < RESTART_ALL_STREAMS_BAD_QUALITY_NUMBER) {
                restartVideoChannel(videoChannel)
            } else if (restartCounter == RESTART_ALL_STREAMS_BAD_QUALITY_NUMBER) {
                // Third event: sets the target to 5 angles (prompt plus toggling), locks every
                // channel to DEFAULT_LOCKED_BANDWIDTH_LIMIT_BPS both ways and restarts all
                // channels.
                LogUtils.dPhenixVideo("Streams count reduce was reduced 5 angles and lower max bit rate to 480p")
                setMaxCameraAngles(5)
                setCamerasLimit(5)

                // if repeating bad quality
                videosList.forEach { channel ->
                    channel.lockBandwidthLimit(BandwidthLimit(Constants.DEFAULT_LOCKED_BANDWIDTH_LIMIT_BPS, Constants.DEFAULT_LOCKED_BANDWIDTH_LIMIT_BPS))
                    restartVideoChannel(channel)
                }
            }
        }
    }

    /**
     * Error and success are only logged. The third callback pauses the channel again while either
     * slate is on.
     */
    private fun restartVideoChannel(videoChannel: VideoChannel) {
        videoChannel.restart(
            {
                Timber.e("Cannot restart video channel ${videoChannel.channel.title} with error $it")
            },
            {
                Timber.d("Video channel ${videoChannel.channel.title} is restarted")
            },
            {
                if (isSlateViewEnabled || isSlateViewWithImageEnabled) {
                    videoChannel.pause()
                }
            }
        )
    }

    private fun restartStreams() {
        // Cleared first, so a returnToLiveStream that runs meanwhile does not start a second
        // restart.
        this.isRestartingStreamsRequired = false

        // Any earlier restart chain is removed and disposed, so only one is in flight.
        removeDisposable(restartStreamsDisposable)
        restartStreamsDisposable?.dispose()
        // On main: force portrait, lock orientation and show LOADING. LOADING makes
        // updateHighlightsVisibility hide highlights while live.
        restartStreamsDisposable = Observable.fromCallable {
            if (!isPortrait) {
                orientationManager.switchToPortrait()
            }
            orientationManager.disableSwitchingOrientation()

            setViewState(LoadingViewState.LOADING)
            updateHighlightsVisibility()
            if (!isCameraSelectionEnabled) {
                handlePlayBackState(true)
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.computation())
            .flatMap { RxUtils.createObservableWithTimer(DELAY, false) { channelExpressRepository.release() } }
            .flatMap { RxUtils.createObservableWithTimer(DELAY, true) { channelExpressRepository.dispose() } }
            .map {
                // Old channels are dropped and the view gets an empty list before rejoining.
                videosList = emptyList()
                thumbnailVideos.clear()
                updateVideos(videosList)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe({
                // The overlay is hidden and connectToStreams rejoins. The error path also rejoins.
                isLiveLikeUIEnabled = false
                view?.showLiveLike(false)
                connectToStreams()
            },
                { throwable: Throwable? ->
                    Timber.e(throwable)
                    connectToStreams()
                })
            .also { addDisposable(it) }
    }

    /**
     * Used for channel-data and join errors. Retry resets the controls to live and restarts all
     * streams.
     */
    internal fun showStreamErrorMsgWithRetry(errorMsg: String) {
        view?.showRetryErrorMsg(errorMsg) {
            handlePlayBackState(true)
            restartStreams()
        }
        setViewState(LoadingViewState.ERROR)
    }

    /**
     * Subclass hook called with true when going live and false when entering or resuming a replay.
     */
    protected abstract fun handlePlayBackState(isLive: Boolean)

    /**
     * Pauses live video and shows loading. Readiness is subscribed before setup, then a cached
     * replay for this start time is reused, or a recording is started on every channel, enabled or
     * not. Progress is measured against replayDuration.
     */
    private fun triggerReplay(replayStartTime: Long, replayLoopDurationMillis: Long) {
        pauseVideos()
        handlePlayBackState(false)
        view?.updateState(LoadingViewState.LOADING)

        subscribeToReplayManager()

        if (replaysManager.isReplayCached(replayStartTime)) {
            replaysManager.setupCachedReplay(replayStartTime, replayLoopDurationMillis)
        } else {
            replaysManager.setupNewReplay(
                replayStartTime,
                videosList.map { it.initStreamRecording(replayStartTime) },
                replayLoopDurationMillis
            )
        }
        observeReplayProgress(replaysManager.replayDuration)
    }

    private fun subscribeToReplayManager() {
        replaysManagerDisposable?.dispose()
        replaysManager.isReplayStateHandled = false
        replaysManagerDisposable = replaysManager.currentReplayTriggerObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ replayReady ->
                if (replayReady) {
                    view?.updateState(LoadingViewState.NORMAL)
                    seekToPosition = null
                    val replayDuration = replaysManager.replayDuration
                    view?.setReplayingStateForPlaybackControls(replayDuration.toTimestampString())
                    val aliases = replaysManager.currentReplay
                        .cameraStreams
                        .asSequence()
                        .filter { it.streamId != null }
                        .map { it.streamId }
                        .toSet()
                    videosList.forEach { it.isReplayShowing = true }
                    displayVideos(videosList.filter { aliases.contains(it.channel.alias) && it.isEnabled })
                    checkShowFullscreenTooltip()
                } else {
                    view?.updateReplayErrorDialog()
                }
            }
            ) { throwable: Throwable? -> Timber.e(throwable) }
            .also { addDisposable(it) }
    }

    private fun checkShowFullscreenTooltip() {
        // Storing the show time enforces the 30-minute gap checked by shouldShowFullscreenTooltip.
        if (shouldShowFullscreenTooltip()) {
            view?.showAndAutoHideFullScreenToolTip()
            appSettings.setLastTimeFullScreenTooltipShown(System.currentTimeMillis())
        }
    }

    private fun observeReplayProgress(replayLoopDurationMillis: Long) {
        seekToPosition = null
        // Replaces any earlier progress subscription, so only one updates the head.
        removeDisposable(replayProgressDisposable)
        replayProgressDisposable?.dispose()
        replayProgressDisposable = replaysManager.progressHeadObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ms ->
                val positionPercentage = if (seekToPosition == null) {
                    ms.progressToPercentage(replayLoopDurationMillis)
                } else {
                    // While a seek is pending, the head stays on the seek target so it does not
                    // jump back to a position reported before the seek. seekToPosition is non-null
                    // in this branch, so the range spans SEEK_TO_POS_THRESHOLD_MILLIS either side of
                    // it, and the pending seek ends when a reported position falls within it.
                    val range = ((seekToPosition ?: 0L) - SEEK_TO_POS_THRESHOLD_MILLIS)..((seekToPosition ?: 0L) + SEEK_TO_POS_THRESHOLD_MILLIS)
                    // Example: a seek to 15000 gives the range 14700..15300. A report of 9000
                    // keeps the head at the 15000 mark, while a report of 15100 ends the seek and
                    // is shown.
                    if (range.contains(ms)) {
                        seekToPosition = null
                        ms.progressToPercentage(replayLoopDurationMillis)
                    } else {
                        seekToPosition?.progressToPercentage(replayLoopDurationMillis)
                    }
                }
                positionPercentage?.let { view?.updateProgressHead(it) }
                // The timestamp always shows the reported time, even while the head is pinned to a
                // seek.
                view?.updateProgressTimestamp(ms.toTimestampString())
            }
            ) { throwable: Throwable? -> Timber.e(throwable) }
            .also { addDisposable(it) }
    }

    /**
     * Integer percent of the loop, e.g. 15000 of 60000 gives 25. At or past the end, and for a
     * zero duration, it gives 100.
     */
    private fun Long.progressToPercentage(replayLoopDurationMillis: Long) =
        when {
            this < replayLoopDurationMillis -> (100 * this / replayLoopDurationMillis).toInt()
            this < replayLoopDurationMillis && replayLoopDurationMillis != 0L -> 0
            else -> 100
        }

    override fun detachView(view: VideosFragmentContract.View) {
        bootstrapProvider.resetBootstrap()
        liveLikeFacade.onViewDetached()
        super.detachView(view)
    }

    /**
     * Passes the game-clock flag read once at construction. onPause cancels the subscription.
     */
    private fun subscribeToEventStateLiveData() {
        eventStateDisposable = eventStateLiveDataProvider.eventState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleNewEventState(response, isGameClockEnabled) },
                { error -> Timber.e(error) }
            )
    }

    private fun unsubscribeFromEventStateLiveData() {
        eventStateDisposable?.dispose()
    }

    private fun unsubscribeFromHighlightsLiveData() {
        highlightsDisposable?.dispose()
        removeDisposable(cachedReplaysReadyDisposable)
        cachedReplaysReadyDisposable?.dispose()
    }

    /**
     * Shows the live label only when LIVE, and NORMAL state also lets highlights show while live.
     * Orientation unlocks only without a slate.
     */
    private fun displayVideos(channels: List<VideoChannel>) {
        view?.showLiveLabel(playbackState === ReplayState.LIVE)
        setViewState(LoadingViewState.NORMAL)
        if (!isSlateViewWithImageEnabled && !isSlateViewEnabled) {
            orientationManager.enableSwitchingOrientation()
        }

        // Needs a hero inside the given list. Thumbnails then become that list's other enabled
        // channels in its order; without a hero only the label and state change.
        channels.firstOrNull { it.isMainRendered }
            ?.let { videoChannel ->
                updateHeroVideo(videoChannel)

                thumbnailVideos.clear()
                thumbnailVideos.addAll(channels.filter { it != videoChannel && it.isEnabled })
                updateVideos(thumbnailVideos)
            }
    }

    override fun onOrientationButtonClicked() {
        if (orientationManager.isPortraitCurrentOrientation) {
            orientationManager.switchToLandscape()
        } else {
            orientationManager.switchToPortrait()
        }
    }

    /**
     * Toggles between pausing and resuming the current replay.
     */
    override fun onPlaybackStateChange() {
        if (replaysManager.isCurrentReplayPaused) {
            replayResume()
        } else {
            replayPause()
        }
    }

    /**
     * Landscape pager: the swiped page goes to foreground and all others to background, then the
     * replay bandwidth is recomputed. An out-of-range index is only logged. The hero changes
     * later, in updateHero.
     */
    override fun onVideoSwiped(currentPosition: Int) {
        val channel = thumbnailVideos.getOrNull(currentPosition)
        if (channel != null) {
            swipedVideoPosition = currentPosition

            analyticsManager.sendEvent(
                AnalyticsEventName.HORIZONTAL_VIEW_SWIPE,
                channel.channel.title
            )

            qosRepository.sendQosCtaClicksAnalytics(AnalyticsEventName.LANDSCAPE_ORIENTATION_SWIPE, channel.channel.title)
                .subscribe({ response ->
                    Timber.d("QOS LandscapeOrientationSwipes response: $response")
                }
                ) { throwable: Throwable? -> Timber.e(throwable) }
                .also { addDisposable(it) }

            channel.setForegroundMode()
            thumbnailVideos
                .filterIndexed { index, _ -> index != currentPosition }
                .forEach { it.setBackgroundMode() }
            replaysManager.updateBandwidthLimit()
        } else {
            Timber.d("Incorrect current position: $currentPosition")
        }
    }

    override fun updateHero() {
        val swipedChannel = thumbnailVideos.getOrNull(swipedVideoPosition)

        // Only the swiped thumbnail keeps the hero flag; every other thumbnail's flag is cleared.
        thumbnailVideos.forEach { it.isMainRendered = (it == swipedChannel) }
        if (swipedChannel != null) {
            updateHeroVideo(swipedChannel)
            qosRepository.sendQosCtaClicksAnalytics(AnalyticsEventName.HERO_CHANNEL_UPDATE, swipedChannel.channel.title)
                .subscribe({ response ->
                    Timber.d("QOS HeroChannelUpdate response: $response")
                }
                ) { throwable: Throwable? -> Timber.e(throwable) }
                .also { addDisposable(it) }
        }
        replaysManager.updateBandwidthLimit()
    }

    private fun replayPause() {
        replaysManager.pauseVideoReplay()
        view?.playerOnPause()
    }

    /**
     * Restores replay controls with the total duration before resuming.
     */
    private fun replayResume() {
        view?.setReplayingStateForPlaybackControls(replaysManager.replayDuration.toTimestampString())
        handlePlayBackState(false)
        replaysManager.resumeVideoReplay()
        view?.playerOnPlay()
    }

    /**
     * Open so subclasses can extend it. isEventFinished is not changed here. When it is set, the
     * game-ended slate text shows and videos pause, and the slate flag follows it on every call.
     */
    open fun handleNewEventState(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        if (isEventFinished) {
            view?.updateSlateText(
                resources.getString(R.string.slate_game_ended_title),
                resources.getString(R.string.slate_game_ended_description)
            )
            pauseVideos()
        }

        view?.showExpandableMenu(!isEventFinished && isPortrait)
        updateSlateViewStatus(isEventFinished)
        view?.updateEventStateView(eventState, isGameClockEnabled)
    }

    private fun setIsReplayDurationLong(isSelected: Boolean) {
        appSettings.saveIsReplayDurationLong(isSelected)
    }

    override fun onFullScreenVisibilityChanged(isVisible: Boolean) {
        if (isPortrait) {
            if (isVisible) {
                view?.hideHighlights()
            } else {
                view?.showHighlights()
            }
            view?.showGamificationPopUpSection(!isVisible)
        }
    }

    /**
     * Opens the menu only when the facade is not enabled. The angle picker is set up only for a
     * valid angles config.
     */
    private fun initOpeningMenu() {
        view?.initExpandableMenu()
        if (!liveLikeFacade.isLiveLikeEnabled) {
            view?.openExpandableMenu()
        }

        if (isBootstrapAnglesConfigValid()) {
            bootstrapProvider.cachedBootstrap?.playbackConfig?.availableAngles?.let {
                view?.setupSelectAnglesFeature(it)
            }
        }
        setupOpeningMenu()
    }

    private fun setupOpeningMenu() {
        val menuItems: MutableList<MenuItem> = mutableListOf()
        // Entries are built in ascending order; SELECT_ANGLES is dropped while either slate is on.
        val openingMenus = bootstrapProvider.cachedBootstrap?.openingMenu?.sortedBy { it.order }

        openingMenus?.filter { !(it.type == MenuAction.SELECT_ANGLES && (isSlateViewWithImageEnabled || isSlateViewEnabled)) }
            ?.forEach { menu ->
                when (menu.type) {
                    MenuAction.LIVE_MULTI_VIEW -> menuItems.add(
                        MenuItem(
                            R.drawable.ic_menu_live,
                            menu.title,
                            menu.subTitle,
                            action = MenuAction.LIVE_MULTI_VIEW
                        )
                    )

                    // Only this entry passes the two extra positional arguments: true and the
                    // saved isReplayDurationLong value.
                    MenuAction.EXTENDED_REPLAY -> menuItems.add(
                        MenuItem(
                            R.drawable.ic_menu_star,
                            menu.title,
                            menu.subTitle,
                            true,
                            appSettings.isReplayDurationLong(),
                            MenuAction.EXTENDED_REPLAY
                        )
                    )

                    MenuAction.SELECT_ANGLES -> {
                        // The angles entry needs a valid config, as checked by
                        // isBootstrapAnglesConfigValid.
                        if (isBootstrapAnglesConfigValid()) {
                            menuItems.add(
                                MenuItem(
                                    R.drawable.ic_menu_select_angles,
                                    menu.title,
                                    menu.subTitle,
                                    action = MenuAction.SELECT_ANGLES
                                )
                            )
                        }
                    }

                    MenuAction.DEBUG_LOGS -> menuItems.add(
                        MenuItem(
                            R.drawable.ic_menu_star,
                            menu.title,
                            menu.subTitle,
                            action = MenuAction.DEBUG_LOGS
                        )
                    )

                    MenuAction.PREDICTION_GAME -> menuItems.add(
                        MenuItem(
                            R.drawable.ic_dice,
                            menu.title,
                            menu.subTitle,
                            action = MenuAction.PREDICTION_GAME
                        )
                    )

                    else -> {
                        // Other types go to the subclass; a null result leaves the entry out.
                        setupAppSpecificOpeningMenuItem(menu)?.let { menuItems.add(it) }
                    }
                }
            }
        view?.setExpandableMenuItems(menuItems)
    }

    /**
     * isSendingDebugLogs blocks repeat taps until a success or error handler clears it.
     */
    private fun onSendLogsClicked() {
        if (!isSendingDebugLogs) {
            isSendingDebugLogs = true
            view?.dismissDebugLogsErrorDialog()
            view?.showSendingDebugLogsDialog()

            channelExpressRepository.collectLogs { logs ->
                logs?.let {
                    deviceDebugLogsRepository.sendDeviceDebugLogs(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> onSendLogsSuccess(response) },
                            { error -> onSendLogsError(error) }
                        )
                        .also { disposable -> addDisposable(disposable) }
                } ?:
                Single.just(Any())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.dismissSendingDebugLogsDialog()
                            view?.showDebugLogsErrorDialog("empty logs")
                            isSendingDebugLogs = false
                        },
                        { Timber.e(it, "Failed to show debug logs") }
                    )
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * Shares the returned URL, or shows an error when it is missing. The sending flag clears
     * either way.
     */
    private fun onSendLogsSuccess(response: DeviceDebugLogsResponse) {
        view?.dismissSendingDebugLogsDialog()
        response.url?.let { url ->
            Timber.d("Logs file url: $url")
            vzmveSharingProvider.shareLink(url)
        } ?: view?.showDebugLogsErrorDialog("incorrect response from logging server")
        isSendingDebugLogs = false
    }

    private fun onSendLogsError(error: Throwable) {
        view?.dismissSendingDebugLogsDialog()
        view?.showDebugLogsErrorDialog(error.message)
        isSendingDebugLogs = false
    }

    protected abstract fun onTapAppSpecificExpandableMenuItem(menuItem: MenuItem)

    override fun onTapExpandableMenuItem(menuItem: MenuItem) {
        // Any item other than REALTIME_DATA stops real-time data and hides its view.
        if (menuItem.action != MenuAction.REALTIME_DATA) {
            unsubscribeFromRealTimeData()
            view?.showRealtimeDataView(false)
        }
        when (menuItem.action) {
            MenuAction.LIVE_MULTI_VIEW -> {
                if (playbackState === ReplayState.REPLAYING) {
                    returnToLiveStream()
                }
                view?.collapseExpandableMenu()
            }

            MenuAction.SELECT_ANGLES -> {
                view?.collapseExpandableMenu()
                enableCamerasSelection()
            }

            MenuAction.DEBUG_LOGS -> {
                onSendLogsClicked()
                view?.collapseExpandableMenu()
            }

            // The prediction game uses the 3-angle layout. Angles are limited to
            // DEFAULT_CAMERAS_NUMBER before the overlay is shown, unless it is already on.
            MenuAction.PREDICTION_GAME -> {
                if (!isLiveLikeUIEnabled) {
                    setCamerasLimit(DEFAULT_CAMERAS_NUMBER)
                    view?.showPortraitGameBanner(false)
                    showLiveLikeUI()
                }
                view?.showRealtimeDataView(false)
                view?.collapseExpandableMenu()
            }

            // Real-time data replaces the game overlay and also forces 3 angles.
            MenuAction.REALTIME_DATA -> {
                isLiveLikeUIEnabled = false
                subscribeToRealTimeData()
                setCamerasLimit(DEFAULT_CAMERAS_NUMBER)
                view?.showLiveLike(false)
                view?.showRealtimeDataView(true)
                view?.collapseExpandableMenu()
            }

            else -> {
                onTapAppSpecificExpandableMenuItem(menuItem)
            }
        }
    }

    /**
     * Saves the preference first, because toggleReplayMode reads it back from AppSettings.
     */
    override fun expandableMenuSwitchCompatListener(isChecked: Boolean, menuItem: MenuItem) {
        if (menuItem.action == MenuAction.EXTENDED_REPLAY) {
            setIsReplayDurationLong(isChecked)
            toggleReplayMode()
        }
    }

    abstract fun subscribeToRealTimeData()
    abstract fun unsubscribeFromRealTimeData()
    open fun shouldDisplayPortraitStats(): Boolean = true

    private fun isBootstrapAnglesConfigValid(): Boolean {
        // Example: available [3,5,7] with default 5 → valid; default 4 → invalid; with the facade
        // enabled and available [5,7] → invalid, because 3 is missing.
        val defaultAnglesNumber = bootstrapProvider.cachedBootstrap?.playbackConfig?.defaultAngles
        val availableAngles = bootstrapProvider.cachedBootstrap?.playbackConfig?.availableAngles
        val isRequestedLiveLikeFeature = liveLikeFacade.isLiveLikeEnabled

        // default angles number must be one of the available angles
        return defaultAnglesNumber != null
                && availableAngles != null
                && availableAngles.isNotEmpty()
                && availableAngles.contains(defaultAnglesNumber)
                // with LiveLike enabled, the default cameras number must be among the available angles
                && (!isRequestedLiveLikeFeature || availableAngles.contains(DEFAULT_CAMERAS_NUMBER))
    }

    /**
     * Returns null to leave the entry out of the menu.
     */
    protected abstract fun setupAppSpecificOpeningMenuItem(openingMenuItem: OpeningMenu): MenuItem?

    override fun onPredictionAlertClosed() {
        view?.hidePredictionAlert()
        // The leaderboard actually shows only while isLiveLikeUIEnabled is true.
        liveLikeCallbacks.showGamificationLeaderboard(true)
    }

    override fun onConfirmationMessageClosed() {
        view?.showConfirmationMessageView(false)
        liveLikeCallbacks.showGamificationLeaderboard(true)
    }

    override fun onVoting(url: String, isQueuePrediction: Boolean) {
        liveLikeFacade.vote(url, isQueuePrediction)
    }

    override fun onAnswerSelected() {
        liveLikeFacade.onAnswerSelected()
    }

    override fun onClickPredictionImage(linkUrl: String?) {
        linkUrl?.let {
            view?.openWebView(it)
        } ?: Timber.w("Link URL is null")
    }

    private fun onReturnToLiveStreamLiveLike() {
        if (isLiveLikeUIEnabled) {
            // Can only turn the overlay off. It stays on only while selecting angles or replaying,
            // with the facade enabled and exactly 3 target angles.
            isLiveLikeUIEnabled = (isCameraSelectionEnabled || playbackState === ReplayState.REPLAYING)
                    && liveLikeFacade.isLiveLikeEnabled
                    && camerasNumber == DEFAULT_CAMERAS_NUMBER
        }
        view?.showLiveLike(isLiveLikeUIEnabled)
    }

    private fun onCameraSelectionEnabledLiveLike() {
        if (isLiveLikeUIEnabled) {
            view?.showLiveLike(false)
        }
    }

    override fun onQuestionClosed() {
        liveLikeFacade.onQuestionClosed()
    }

    /**
     * Zero shows as "--", e.g. 0 → "--" and 4 → "4".
     */
    private fun getDisplayCount(count: Int): String = if (count == 0) "--" else count.toString()

    override fun onBadgeScreenOpened() {
        liveLikeFacade.onBadgeScreenOpened()
    }

    override fun onCoinsScreenOpened() {
        liveLikeFacade.onCoinsScreenOpened()
    }

    private fun showLiveLikeUI() {
        view?.showLiveLike(true)
        isLiveLikeUIEnabled = true
    }

    /**
     * Portrait puts every given channel in foreground. Landscape puts only index 0 (the visible
     * page) in foreground and the rest in background. The replay bandwidth is recomputed while
     * replaying.
     */
    private fun updateVideos(videos: List<VideoChannel>) {
        if (isPortrait) {
            videos.forEach { it.setForegroundMode() }
        } else {
            videos.forEachIndexed { index, channel ->
                if (index == 0) {
                    channel.setForegroundMode()
                } else {
                    channel.setBackgroundMode()
                }
            }
        }

        if (playbackState === ReplayState.REPLAYING) {
            replaysManager.updateBandwidthLimit()
        }

        view?.updateVideos(videos)
    }

    /**
     * Empty hook that receives the sorted channel list before any angle toggling.
     */
    protected open fun handleNewVideos(videosList: List<VideoChannel>) {}

    /**
     * Passed to startNonFullScreen in attachView. The callbacks only forward to the view; badge,
     * answer, information-alert and leaderboard calls are dropped while isLiveLikeUIEnabled is
     * false.
     */
    private val liveLikeCallbacks =
        object : NonFullScreenLiveLikeFacade.Callbacks {
            override fun onLiveLikeInit() {
                view?.initGamePrediction()
                view?.collapseExpandableMenu()
            }

            override fun setActivePredictionsAmount(activePredictionsAmount: Int) {
                view?.setActivePredictions(getDisplayCount(activePredictionsAmount))
            }

            override fun setEarnedCoinsAmount(coinsAmount: Int, showNotificationIcon: Boolean) {
                view?.setPredictionScore(getDisplayCount(coinsAmount), showNotificationIcon)
            }

            override fun setEarnedBadgesAmount(badgesAmount: Int, showNotificationIcon: Boolean) {
                view?.setEarnedBadges(getDisplayCount(badgesAmount), showNotificationIcon)
            }

            override fun updateCountdownTimer(timeInSecs: Int) {
                view?.updateTimer(timeInSecs)
            }

            override fun hideGamePredictionView() {
                view?.hideGamePredictionView()
            }

            override fun hideBadgeView() {
                view?.hideBadgeView()
            }

            override fun showBadgePopUp(badge: Badge) {
                if (isLiveLikeUIEnabled) {
                    view?.showBadgeView(badge)
                }
            }

            // Hides every other game panel before showing the prediction.
            override fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean) {
                view?.hidePredictionAlert()
                view?.hideInformationAlert()
                view?.hideAnswerView()
                view?.hideBadgeView()
                view?.showGamificationLeaderboard(false)
                view?.showConfirmationMessageView(false)
                view?.showPredictionGameView(payload, isQueuePrediction)
            }

            override fun showPredictionAlert(
                alertTitle: String?,
                alertMessage: String?,
                alertImage: String?,
                alertLink: String?
            ) {
                view?.showGamificationLeaderboard(false)
                view?.hideGamePredictionView()
                view?.showConfirmationMessageView(false)
                view?.showPredictionAlert(alertTitle, alertMessage, alertImage, alertLink)
            }

            override fun showInformationAlert(
                alertTitle: String?,
                alertMessage: String?,
                alertImage: String?,
                alertLink: String?
            ) {
                if (isLiveLikeUIEnabled) {
                    view?.showInformationAlert(alertTitle, alertMessage, alertImage, alertLink)
                }
            }

            override val voteUrlSelected: String
                get() = view?.getVoteUrlSelected() ?: ""

            override fun showConfirmationMessageView(isVisible: Boolean) {
                view?.showConfirmationMessageView(isVisible)
            }

            override fun showAnswerPopUp(answer: RightWrongAnswer) {
                if (isLiveLikeUIEnabled) {
                    view?.showAnswerView(answer)
                }
            }

            override fun onVoting() {
                view?.clearVoteUrl()
                view?.clearVoteSelection()
            }

            override fun setupCountdownTimer(timeInSeconds: Int) {
                view?.setupTimer(timeInSeconds)
            }

            override fun showAnswerPercentagesView(model: TextPredictionPercentages) {
                view?.hidePredictionAlert()
                view?.showGamificationLeaderboard(false)
                view?.showConfirmationMessageView(false)
                view?.showAnswerPercentages(model)
            }

            override fun showGamificationLeaderboard(isVisible: Boolean) {
                if (isLiveLikeUIEnabled) {
                    view?.showGamificationLeaderboard(isVisible)
                }
            }

            override fun hideAnswerView() {
                view?.hideAnswerView()
            }
        }

    companion object {
        /**
         * Delay passed to createObservableWithTimer in both the return-to-live and the restart
         * chains.
         */
        private const val DELAY: Long = 5000
        /**
         * Three angles is the layout that enables the game overlay and the fallback angle count.
         */
        private const val DEFAULT_CAMERAS_NUMBER = 3
        private const val MIN_CAMERAS = 5
        private const val MAX_CAMERAS = 7
        private const val REPLAY_LOAD_TIMEOUT: Long = 10000L
        /**
         * Default number of highlights whose replays are pre-recorded.
         */
        private const val CACHE_SLOTS = 2
        private const val FULLSCREEN_TOOLTIP_DISPLAY_PERIOD_MILLIS = 1000 * 60 * 30L
        private const val LANDSCAPE_SWIPE_TOOLTIP_DISPLAY_PERIOD_MILLIS = 1000 * 60 * 30L
    }
}
