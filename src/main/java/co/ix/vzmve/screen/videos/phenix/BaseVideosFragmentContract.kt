/*
 * Declares a view/presenter pair for the video screen. BaseView lists every command a presenter
 * can give the UI: playback state, camera selection, slates, menus, dialogs and the prediction,
 * badge and alert parts. BasePresenter lists the callbacks the UI raises for taps, swipes,
 * orientation and visibility changes. The view also exposes its hero player and other players, so
 * a presenter can drive playback without reaching into layouts.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.BeImage
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.Highlight
import co.ix.vzmve.model.Stat
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.screen.base.LoadablePresenter
import co.ix.vzmve.screen.base.LoadableView
import co.ix.vzmve.screen.base.NavigableView
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages
import co.ix.vzmve.screen.videos.menu.MenuItem
import co.ix.vzmve.view.VideoPlayer
import com.phenixrts.pcast.Dimensions

interface BaseVideosFragmentContract {
    /**
     * Adds navigation and loading-state support from NavigableView and LoadableView to the
     * screen-specific commands.
     */
    interface BaseView : NavigableView, LoadableView {
        val heroVideoPlayer: VideoPlayer
        /**
         * Nullable here, while the hero player is not. Callers must handle a missing list.
         */
        val videoPlayers: List<VideoPlayer>?
        fun getVoteUrlSelected(): String?
        fun updateVideos(videoChannels: List<VideoChannel>)
        fun showSlateView(isVisible: Boolean)
        fun showExpandableMenu(isVisible: Boolean)
        fun openMenu()
        fun closeScreen()
        fun updateUi(isPortrait: Boolean)
        fun hideHighlights()
        fun showHighlights()
        fun setHighlights(highlights: List<Any>)
        /**
         * Both flags only matter in replay, where either one can hide the event state.
         */
        fun switchPlaybackState(isLive: Boolean, isHolomojiVisible: Boolean, isSwagRoomVisible: Boolean)
        fun setVolumeUnmuted()
        fun setVolumeMuted()
        fun setReplayingStateForPlaybackControls(durationLabel: String)
        fun setLiveStateForPlaybackControls()
        fun updateProgressHead(percentage: Int)
        fun updateProgressTimestamp(time: String)
        fun showNoVideosUI()
        /**
         * onRetry is stored by the view and invoked when the user taps retry, so each call
         * replaces the previous callback.
         */
        fun showRetryErrorMsg(errorMsg: String, onRetry: () -> Unit)
        fun collapseExpandableMenu()
        fun openExpandableMenu()
        fun setExpandableMenuItems(menuItem: List<MenuItem>)
        fun initExpandableMenu()
        fun setHeaderText(header: String)
        fun initGamePrediction()
        fun askSelectCameras(number: Int)
        fun askDeselectCameras(number: Int)
        fun openWebView(linkUrl: String)
        fun setHeroSelected(isSelected: Boolean)
        fun setHeroCameraLabel(label: String)
        fun clearVoteUrl()
        fun clearVoteSelection()
        fun updateCameraVisibility(selectedVideoChannel: VideoChannel)
        fun playerOnPause()
        fun playerOnPlay()
        fun enableAudioControl()
        fun setupSelectAnglesFeature(angles: List<Int>)
        fun updateCameraAnglesSelector(camerasNumber: Int)
        fun enableCameraSelection()
        fun showRealtimeDataView(isVisible: Boolean)
        fun showAndAutoHideFullScreenToolTip()
        fun hideFullScreenToolTip()
        fun openSwagRoomWebView(url: String)
        fun dismissSendingDebugLogsDialog()
        /**
         * Defaults declared on an interface apply at call sites through the interface. Overriding
         * implementations inherit them and cannot declare their own.
         */
        fun showDebugLogsErrorDialog(errorMsg: String? = null)
        fun showSlateViewWithImage(isVisible: Boolean)
        fun setVideoQualityLabel(videoDimensions: Dimensions?)
        fun enableHeroQualityLabel(isQualityLabelEnabled: Boolean)
        fun showVideoSlateImage(images: List<BeImage>?)
        fun updateSlateImage(images: List<BeImage>?)
        /**
         * Description defaults to null, so callers can set only a title.
         */
        fun updateSlateText(title: String, description: String? = null)
        fun enableCameraSelectionCTA()
        fun showMenuButton(isVisible: Boolean)
        fun showCompetitorWifiDialog()
        /**
         * isQueuePrediction chooses between voting straight away and storing the choice for
         * getVoteUrlSelected.
         */
        fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean)
        fun hideInformationAlert()
        fun showInformationAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun hideBadgeView()
        fun showBadgeView(badge: Badge)
        fun showLiveLabel(isVisible: Boolean)
        fun setEarnedBadges(earnedBadges: String, showNotificationIcon: Boolean)
        fun hideHeroSelectionState()
        fun updateTimer(timeInSeconds: Int)
        fun setupTimer(timeInSeconds: Int)
        fun hidePredictionAlert()
        fun showPredictionAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun setVideoName(text: String)
        fun updateEventStateView(eventState: EventStateResponse, isGameClockEnabled: Boolean)
        fun showConfirmationMessageView(isVisible: Boolean)
        fun hideAnswerView()
        fun showAnswerView(answer: RightWrongAnswer)
        fun showAnswerPercentages(model: TextPredictionPercentages)
        fun showBottomSection(isVisible: Boolean)
        fun setStatsDataToGameBanner(stats: List<Stat>)
        fun setPredictionScore(score: String, showNotificationIcon: Boolean)
        fun setActivePredictions(activePredictions: String)
        fun hideGameBanner()
        fun showGameBannerScore()
        fun showGameBannerScoreStats()
        fun showGamificationPopUpSection(isVisible: Boolean)
        fun initRealtimeDataView()
        fun hideGamePredictionView()
        fun showGamificationLeaderboard(isVisible: Boolean)
        fun toggleGameBannerScoreVisibility()
        fun togglePlayBackVisibility()
        fun showPortraitGameBanner(isVisible: Boolean)
        fun showLiveLike(isVisible: Boolean)
        fun showHeroRedDot(isVisible: Boolean)
        fun showHeroOrangeDot(isVisible: Boolean)
        fun showHeroCameraLabel(isVisible: Boolean)
        fun showLandscapeSwipeToolTip()
        fun closeFullScreenViews()
        fun updateReplayErrorDialog()
        fun dismissDebugLogsErrorDialog()
        fun showSendingDebugLogsDialog()
    }
    /**
     * Loading behavior comes from LoadablePresenter. The type parameter ties a presenter to a
     * BaseView subtype.
     */
    interface BasePresenter<T : BaseView> : LoadablePresenter {
        fun onClickVideo(selectedVideoChannel: VideoChannel)
        fun onChangeVisibility(isVisibleToUser: Boolean)
        fun updateHero()
        fun onTapMenu()
        fun onTapHighlight(highlight: Highlight)
        /**
         * Receives the adapter position after a landscape swipe, which can be -1 when no item is
         * visible.
         */
        fun onVideoSwiped(currentPosition: Int)
        fun onOrientationButtonClicked()
        fun onOrientationChanged(orientation: Int)
        fun jumpToReplayProgress(percentage: Int)
        fun returnToLiveStream()
        fun onCameraSelectionEnabled()
        fun expandableMenuSwitchCompatListener(isChecked: Boolean, menuItem: MenuItem)
        fun onTapExpandableMenuItem(menuItem: MenuItem)
        fun onBadgeScreenOpened()
        fun onCoinsScreenOpened()
        fun onTapClose()
        fun onChangeSlateViewVisibility(isVisible: Boolean)
        fun onSwagRoomButtonClicked()
        fun onChangeSlateViewWithImageVisibility(isVisible: Boolean)
        /**
         * Expects one of the camera-angle constants, such as ALL_ANGLES.
         */
        fun setMaxCameraAngles(angles: Int)
        fun onPredictionAlertClosed()
        fun onClickPredictionImage(linkUrl: String?)
        fun onConfirmationMessageClosed()
        fun onAnswerSelected()
        /**
         * The flag tells the presenter whether the vote came from a queued prediction.
         */
        fun onVoting(url: String, isQueuePrediction: Boolean)
        fun onQuestionClosed()
        fun toggleGameBannerScoreVisibility()
        fun onMutedStateChange()
        fun onClickHeroVideo()
        fun onPlaybackStateChange()
        fun onFullScreenVisibilityChanged(isVisible: Boolean)
    }
}
