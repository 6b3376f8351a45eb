/*
 * Runs the video screen and adds a lap-by-lap panel and a race widget on top of the playback that
 * the base presenter handles. Flags read once from the cached bootstrap decide whether a
 * lap-by-lap menu tap or a driver tap can open these panels. Opening either panel caps the camera
 * count at a fixed limit through setCamerasLimit. Closing it restores camerasNumber, which
 * attachView takes from the bootstrap default angles. The lap-by-lap stream runs only in portrait:
 * it starts on resume or on rotation into portrait and is disposed on pause or in landscape.
 */
package co.ix.vzmve.screen.videos.phenix

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import co.ix.vzmve.R
import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider
import co.ix.vzmve.dataprovider.HighlightLiveDataProvider
import co.ix.vzmve.dataprovider.LapByLapDataProvider
import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.model.bootstrap.OpeningMenu
import co.ix.vzmve.model.bootstrap.isBannerEnabled
import co.ix.vzmve.model.bootstrap.isLapByLapEnabled
import co.ix.vzmve.model.bootstrap.isLeaderboardEnabled
import co.ix.vzmve.model.bootstrap.isMarchingAntsEnabled
import co.ix.vzmve.model.bootstrap.isRaceStateHeaderEnabled
import co.ix.vzmve.model.race.EventState
import co.ix.vzmve.model.race.EventStatus
import co.ix.vzmve.model.race.Leader
import co.ix.vzmve.network.NetworkManager
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.DeviceDebugLogsRepository
import co.ix.vzmve.repository.PhenixTokenRepository
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.videos.highlight.ReplaysManager
import co.ix.vzmve.screen.videos.menu.MenuAction
import co.ix.vzmve.screen.videos.menu.MenuItem
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetContract
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.share.VzmveSharingProvider
import co.ix.vzmve.util.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Camera cap used while the lap-by-lap panel is visible.
 */
private const val LAP_BY_LAP_ANGLES_LIMIT = 3

/**
 * Camera cap used while the race widget is visible.
 */
private const val RACE_WIDGET_ANGLES_LIMIT = 3

class VideosFragmentPresenter @Inject constructor(
        @Named("fragment")
        private val lifecycle: Lifecycle,
        @Named("activity")
        private val context: Context,
        channelExpressRepository: ChannelExpressRepository,
        private val analyticsManager: FlurryAnalyticsManager,
        private val qosRepository: QosRepository,
        private val appSettings: AppSettings,
        private val liveLikeFacade: NonFullScreenLiveLikeFacade,
        streamsDataProvider: PhenixStreamsDataProvider,
        bootstrapProvider: BootstrapProvider,
        eventStateLiveDataProvider: EventStateLiveDataProvider,
        highlightLiveDataProvider: HighlightLiveDataProvider,
        replaysManager: ReplaysManager,
        private val orientationManager: OrientationManager,
        networkManager: NetworkManager,
        resources: Resources,
        deviceDebugLogsRepository: DeviceDebugLogsRepository,
        vzmveSharingProvider: VzmveSharingProvider,
        private val lapByLapDataProvider: LapByLapDataProvider,
        private val raceWidgetPresenter: RaceWidgetPresenter,
        phenixTokenRepository: PhenixTokenRepository
) : BaseVideosFragmentPresenter(lifecycle, context, channelExpressRepository, analyticsManager, qosRepository,
        appSettings, streamsDataProvider, bootstrapProvider, eventStateLiveDataProvider, highlightLiveDataProvider,
        replaysManager, orientationManager, networkManager, deviceDebugLogsRepository, vzmveSharingProvider, resources,
        liveLikeFacade, phenixTokenRepository) {

    // Holds the user's lap-by-lap choice apart from what is on screen, so the panel can be shown
    // again after a trip through landscape.
    private var isLapByLapSectionEnabled = false

    // Same role as the lap-by-lap flag, but for the race widget, which a driver tap turns on.
    private var isRaceWidgetEnabled = false

    // Last list that arrived without error; it is sent to the view again on a stream error so the
    // panel keeps its old rows.
    private var lapByLapItems: List<LapByLapItem> = listOf()

    // Starts already disposed so that removeDisposable can be called before any subscription
    // exists.
    private var lapByLapDisposable: Disposable = Disposables.disposed()

    // Read once at construction; if no bootstrap is cached yet, it stays false for the presenter's
    // lifetime.
    private val isLapByLapEnabledOnBe: Boolean = bootstrapProvider.cachedBootstrap?.extraFeatures?.isLapByLapEnabled()
            ?: false

    // Read once like the lap-by-lap flag; without it, a driver tap can only close the lap-by-lap
    // panel and never opens the race widget.
    private val isMarchingAntsEnabledOnBe: Boolean = bootstrapProvider.cachedBootstrap?.extraFeatures?.isMarchingAntsEnabled()
            ?: false

    // On the first attach the lap-by-lap view gets false, because no menu tap has enabled it yet.
    override fun attachView(view: VideosFragmentContract.View) {
        super.attachView(view)
        view.showMenuButton(false)
        view.showLapByLapView(isLapByLapSectionEnabled)
        bootstrapProvider.cachedBootstrap?.let {
            // camerasNumber must be set before the banner check, because the banner depends on
            // camerasNumber not being ALL_ANGLES.
            it.playbackConfig?.defaultAngles?.let { defaultAngles ->
                camerasNumber = defaultAngles
            }
            view.showRaceStateHeader(it.extraFeatures.isRaceStateHeaderEnabled())
            updateDisplayingLeaderboard()
            updateDisplayingSlateBannerImage()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
        // Lap-by-lap data is fetched only in portrait and only when a game key is set.
        if (isPortrait) {
            appSettings.gameKey?.let {
                subscribeToLapByLap(it)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
        // Stops lap-by-lap updates while the view is paused; onResume starts them again.
        unsubscribeToLapByLap()
    }

    override fun handleNewEventState(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        // Status is compared with the enum's name, so the event state carries its status as a
        // string.
        if (eventState is EventState) {
            val status = eventState.status
            if (liveLikeFacade.isLiveLikeEnabled) {
                liveLikeFacade.handleLiveLikeStatus(status)
            }
            isEventFinished = eventState.status == EventStatus.FINISHED.name
        }
        // Runs after isEventFinished is updated, so the base handling sees the new value.
        super.handleNewEventState(eventState, isGameClockEnabled)
    }

    override fun handlePlayBackState(isLive: Boolean) {
        // Only the live flag varies; the other two arguments are always false here.
        view?.switchPlaybackState(isLive, false, false)
    }

    override fun setupAppSpecificOpeningMenuItem(openingMenuItem: OpeningMenu): MenuItem? {
        // Only LAP_BY_LAP opening-menu entries become an item; every other type returns null.
        return if (openingMenuItem.type == MenuAction.LAP_BY_LAP)
            MenuItem(R.drawable.ic_menu_lap_by_lap, openingMenuItem.title, openingMenuItem.subTitle, false, false, MenuAction.LAP_BY_LAP)
        else null
    }

    override fun onTapExpandableMenuItem(menuItem: MenuItem) {
        // Any base menu item except lap-by-lap closes the lap-by-lap panel, and the race widget is
        // always closed. Each close puts the camera limit back to camerasNumber.
        if (menuItem.action != MenuAction.LAP_BY_LAP) {
            isLapByLapSectionEnabled = false
            showLapByLap(false)
        }
        isRaceWidgetEnabled = false
        showRaceWidget(false)
        updateDisplayingLeaderboard()
        super.onTapExpandableMenuItem(menuItem)
    }

    override fun onTapAppSpecificExpandableMenuItem(menuItem: MenuItem) {
        // When the backend flag is off, a lap-by-lap tap does nothing, and the menu stays
        // expanded.
        if (menuItem.action == MenuAction.LAP_BY_LAP && isLapByLapEnabledOnBe) {
            isLapByLapSectionEnabled = true
            showLapByLap(true)
            view?.collapseExpandableMenu()
        }
    }

    override fun onTapDriverItem(driverItem: Leader) {
        // Closes the lap-by-lap panel first, so the race widget's camera cap is the one left in
        // effect.
        if (isLapByLapSectionEnabled) {
            isLapByLapSectionEnabled = false
            showLapByLap(false)
        }
        if (isMarchingAntsEnabledOnBe) {
            // The selected driver's tricode is saved in settings, where it can still be read after
            // this presenter is gone.
            appSettings.setSelectedDriver(driverItem.driverTricode)
            view?.selectDriver(driverItem)
            isRaceWidgetEnabled = true
            showRaceWidget(true)
        }
    }

    override fun onReadyRaceWidgetView(raceWidgetView: RaceWidgetContract.View) {
        raceWidgetView.setup(raceWidgetPresenter)
    }

    override fun onOrientationChanged(orientation: Int) {
        super.onOrientationChanged(orientation)
        // Landscape hides both panels but keeps their flags, so rotating back to portrait brings
        // them back.
        if (isPortrait) {
            appSettings.gameKey?.let { subscribeToLapByLap(it) }
            showLapByLap(isLapByLapSectionEnabled)
            showRaceWidget(isRaceWidgetEnabled)
        } else {
            showLapByLap(false)
            showRaceWidget(false)
            unsubscribeToLapByLap()
        }
    }

    override fun handleNewVideos(videosList: List<VideoChannel>) {
        super.handleNewVideos(videosList)
        // The panel is shown again only when both the user's choice and the backend flag allow it.
        if (isLapByLapSectionEnabled && isLapByLapEnabledOnBe) {
            showLapByLap(true)
        }
        bootstrapProvider.cachedBootstrap?.playbackConfig?.defaultAngles?.let { camLimit ->
            setCamerasLimit(camLimit)
        }
    }

    private fun subscribeToLapByLap(eventId: String) {
        // Drops any earlier subscription first, so repeated resumes or rotations never leave two
        // lap-by-lap streams running.
        removeDisposable(lapByLapDisposable)
        // Fetches on the io scheduler and delivers on the main thread, so the view is updated from
        // the UI thread. The handle is also registered with the base through addDisposable.
        lapByLapDisposable = lapByLapDataProvider.lapByLap(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    lapByLapItems = it
                    view?.setLapByLapItems(it)
                }, {
                    view?.setLapByLapItems(lapByLapItems)
                    Timber.e(it)
                }).also { addDisposable(it) }
    }

    private fun unsubscribeToLapByLap() {
        removeDisposable(lapByLapDisposable)
    }

    private fun showLapByLap(isVisible: Boolean) {
        if (isVisible) {
            // For example, with 5 default angles, showing the panel caps cameras at 3 and hiding
            // it goes back to 5.
            setCamerasLimit(LAP_BY_LAP_ANGLES_LIMIT)
        } else {
            setCamerasLimit(camerasNumber)
        }
        view?.showLapByLapView(isVisible)
    }

    private fun showRaceWidget(isVisible: Boolean) {
        // Besides changing the camera limit, this also turns car movement in the race widget
        // presenter on or off.
        view?.showRaceWidget(isVisible)
        if (isVisible) {
            setCamerasLimit(RACE_WIDGET_ANGLES_LIMIT)
            raceWidgetPresenter.enableCarMoving()
        } else {
            setCamerasLimit(camerasNumber)
            raceWidgetPresenter.disableCarMoving()
        }
    }

    override fun onCameraSelectionEnabled() {
        // Once camera selection is enabled, the slate banner is hidden whatever the bootstrap
        // settings say.
        view?.showSlateBannerImage(false)
    }

    private fun updateDisplayingLeaderboard() {
        bootstrapProvider.cachedBootstrap?.let {
            view?.showLeaderboard(it.extraFeatures.isLeaderboardEnabled())
        }
    }

    private fun updateDisplayingSlateBannerImage() {
        bootstrapProvider.cachedBootstrap?.let {
            // The banner needs both the bootstrap flag and a camera count other than ALL_ANGLES;
            // otherwise it is hidden. The image may be null.
            if (it.extraFeatures.isBannerEnabled() && camerasNumber != Constants.ALL_ANGLES) {
                view?.setSlateBannerImage(it.bannerConfig?.image)
                view?.showSlateBannerImage(true)
            } else {
                view?.showSlateBannerImage(false)
            }
        }
    }

    override fun returnToLiveStream() {
        super.returnToLiveStream()
        // The banner is checked again after returning to live, because the base call may change
        // the camera state.
        updateDisplayingSlateBannerImage()
    }

    override fun onSwagRoomButtonClicked() {
        // do nothing on phenix
    }

    override fun onTapLapByLapItem(lapByLapItem: LapByLapItem) {
        // do nothing on phenix
    }

    // The fullscreen tooltip is never shown on this screen.
    override fun shouldShowFullscreenTooltip(): Boolean = false

    override fun subscribeToRealTimeData() {
        // do nothing on phenix
    }

    override fun unsubscribeFromRealTimeData() {
        // do nothing on phenix
    }

}
