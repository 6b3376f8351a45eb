/*
 * Runs the multi-camera video screen: a hero player, a grid or horizontal strip of camera players,
 * live and replay playback controls, slates, and a gamification area with predictions, badges,
 * coins and alerts. Most overrides are commands from the presenter that only change views. User
 * input goes back to the presenter through listeners wired in bindViews, initGamePrediction and
 * showPredictionGameView. bindViews assigns the lateinit views that most other methods touch, so
 * it has to run before them, and onCreateView builds the two tooltip popups. Orientation changes
 * go to the presenter through onConfigurationChanged, and updateUi rebuilds the constraints for
 * either orientation, while one main-thread Handler owns the delayed tooltip dismissals.
 */
package co.ix.vzmve.screen.videos.phenix

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.extension.getImageByWidth
import co.ix.vzmve.extension.showAlertDialog
import co.ix.vzmve.model.BeImage
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.Stat
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment
import co.ix.vzmve.screen.badges.BadgesFragment
import co.ix.vzmve.screen.base.BaseNavigableFragment
import co.ix.vzmve.screen.base.LoadingViewState
import co.ix.vzmve.screen.coins.CoinsFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages
import co.ix.vzmve.screen.leaderboard.LeaderboardFragment
import co.ix.vzmve.screen.menu.MenuFragment
import co.ix.vzmve.screen.prediction.PredictionFragment
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.videos.menu.MenuItem
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.webview.WebViewFragment
import co.ix.vzmve.shared.util.LogUtils
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.util.Constants
import co.ix.vzmve.util.LinkUtils
import co.ix.vzmve.view.BadgeClaimPopUp
import co.ix.vzmve.view.CountdownTimerProgressGradient
import co.ix.vzmve.view.EventStateLandscapeLayout
import co.ix.vzmve.view.EventStateLayout
import co.ix.vzmve.view.InformationAlertPopUp
import co.ix.vzmve.view.PlaybackControlsLayout
import co.ix.vzmve.view.PortraitGameBannerLayout
import co.ix.vzmve.view.PredictionAnswerPopUp
import co.ix.vzmve.view.ScreenHeaderLayout
import co.ix.vzmve.view.VideoPlayer
import co.ix.vzmve.view.VideosHighlightsLayout
import co.ix.vzmve.view.VideosRetryLayout
import co.ix.vzmve.view.phenix.PhenixVideoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.threetenabp.AndroidThreeTen
import com.jalnenix.common.image.FrescoLoadingImageView
import com.jalnenix.common.image.FrescoModelLoadingImageView
import com.phenixrts.pcast.Dimensions
import java.util.Locale
import javax.inject.Inject

/**
 * Delay of 5000 ms used for both tooltip dismissals. Each scheduling site removes its runnable
 * before posting it again, so a repeated call restarts the timer instead of queuing a second
 * dismissal.
 */
private const val AUTO_HIDE_DELAY_MS: Long = 5000

/**
 * Abstract base for concrete video screens. Every presenter call goes through presenter?., so an
 * event that arrives while no presenter is set is dropped without error.
 */
abstract class BaseVideosFragment<T : VideosFragmentContract.Presenter> :
    BaseNavigableFragment<VideosFragmentContract.Presenter>(),
    GamificationNavigationController,
    VideosFragmentContract.View {

    /**
     * Identity hash of this instance, taken during construction. It is only used to tag the
     * initialization log line in initGamePrediction, so separate fragment instances can be told
     * apart in logs.
     */
    @Suppress("LeakingThis")
    private val objectHashCode = System.identityHashCode(this)

    protected override val contentLayout: Int = R.layout.fragment_videos_phenix
    /**
     * Used to force portrait and to lock or unlock rotation during loading, errors, slates, the
     * no-videos state and the Wi-Fi dialog.
     */
    @Inject
    lateinit var orientationManager: OrientationManager
    /**
     * Bound to the main looper, so both dismiss runnables run on the UI thread. onDestroyView
     * clears everything queued on it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Posted by autoHideWithDelay. Its only effect is dismissing the landscape swipe tooltip.
     */
    private val dismissSwipeLandscapeTooltipRunnable = Runnable { swipeLandscapeTooltip.dismiss() }

    @set:Inject
    lateinit var highlightsAdapter: HighlightsDiffUtilsDelegatesAdapter
    /**
     * The same instance serves the portrait grid and the landscape strip. updateUi reattaches it
     * after swapping layout managers, and videoPlayers reads its player set.
     */
    @set:Inject
    lateinit var videosAdapter: VideosAdapter
    @set:Inject
    lateinit var menuAdapter: MenuItemDiffUtilsDelegatesAdapter

    /**
     * Lazy because resources are only available once the fragment is attached. The four label
     * margins are first read when setLiveLabelMargins runs from updateUi.
     */
    private val liveLabelTopMarginPort: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.live_label_top_margin_port)
    }

    private val liveLabelStartMarginPort: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.live_label_start_margin_port)
    }

    private val liveLabelTopMarginLand: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.live_label_top_margin_land)
    }

    private val liveLabelStartMarginLand: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.live_label_start_margin_land)
    }

    /**
     * Dialog references are kept so each one can be dismissed before a replacement is shown and
     * again in onDestroyView. A dialog left showing would outlive the view.
     */
    private var replayDialog: AlertDialog? = null
    private var sendingDebugLogsDialog: AlertDialog? = null
    private var debugLogsErrorDialog: AlertDialog? = null
    private var competitorWifiDialog: AlertDialog? = null

    private lateinit var slateContainer: ViewGroup
    private lateinit var slateTitle: TextView
    private lateinit var slateDescription: TextView

    private lateinit var slateWithImageContainer: ViewGroup
    private lateinit var slateWithImageMainImage: FrescoLoadingImageView

    private lateinit var progressBarPlayback: ProgressBar

    private lateinit var videosContent: ConstraintLayout
    /**
     * Container that initGamePrediction and initRealtimeDataView inflate their parts into.
     * showVideoSlateImage re-anchors its top.
     */
    protected lateinit var videosBottomSection: ViewGroup

    private lateinit var fragmentVideosContainer: ConstraintLayout

    private lateinit var videosHeroOrangeDot: View
    private lateinit var videosHeroRedDot: View
    protected lateinit var playbackControls: PlaybackControlsLayout

    private lateinit var videosHeroPlayer: PhenixVideoPlayer
    private lateinit var videosHighlightsLayout: VideosHighlightsLayout
    protected lateinit var eventStateLayout: EventStateLayout
    private lateinit var portraitGameBanner: PortraitGameBannerLayout

    private lateinit var videosRecycler: RecyclerView
    private lateinit var screenSubHeader: ConstraintLayout

    private lateinit var videosQualityLabel: TextView
    private lateinit var liveLabel: ViewGroup

    private lateinit var heroCameraCheckmark: ImageView
    private lateinit var fullScreenTooltip: PopupWindow
    private lateinit var heroVideoPlayerContainer: FrameLayout
    /**
     * Copy of the last value given to updateUi, starting as true. The scroll listener reports
     * swipes only while this is false.
     */
    private var isPortrait = true

    private val dismissFullScreenTooltipRunnable = Runnable { fullScreenTooltip.dismiss() }
    /**
     * Internal because SwipeTooltipLayoutListener shows this popup from outside the class once the
     * anchor has been laid out.
     */
    internal lateinit var swipeLandscapeTooltip: PopupWindow
    private lateinit var txtSwipeLandscapeTooltip: AppCompatTextView

    private var EventStateLandscapeLayout: EventStateLandscapeLayout? = null
    private var expandableMenu: View? = null
    /**
     * Null until initExpandableMenu runs. Before that, the open, collapse and show menu methods do
     * nothing.
     */
    private var expandableMenuBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var menuList: RecyclerView
    private lateinit var cameraAnglesSelector: RadioGroup

    //Start Gamification fields
    private val countdownTimerSize: Int by lazy {
        // Pixel size applied to both the width and the height of the countdown indicator in
        // setCountdownTimerProgressStyle.
        resources.getDimensionPixelSize(R.dimen.countdown_container_height_width_non_fs)
    }

    //end Gamification fields

    //LiveLike fields
    private var voteUrl: String? = null

    /**
     * Looked up again on every access. It is null when there is no view, or when the prediction
     * part has not yet been inflated into the bottom section.
     */
    private val confirmationMessage: TextView?
        get() = view?.findViewById(R.id.confirmation_message)
    //end LiveLike fields

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes the time-zone backport with the application context before any of its date
        // types are used on this screen.
        AndroidThreeTen.init(requireActivity().application)
    }

    override fun updateEventStateView(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        // The same event state goes to the portrait layout and to the banner inside the playback
        // controls, so both stay in step.
        eventStateLayout.updateEventState(eventState, isGameClockEnabled)
        playbackControls.updateGameStateView(eventState, isGameClockEnabled)
    }

    override fun showSlateView(isVisible: Boolean) {
        val slateVisibility = slateContainer.visibility
        // The presenter is told only when the visibility actually flips. The visibility itself is
        // set every time, including repeated calls with the same value.
        if (isVisible != (slateVisibility == View.VISIBLE)) {
            presenter?.onChangeSlateViewVisibility(isVisible)
        }
        slateContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateSlateText(title: String, description: String?) {
        slateTitle.text = title
        slateDescription.text = description
    }

    override fun showPortraitGameBanner(isVisible: Boolean) {
        portraitGameBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showBottomSection(isVisible: Boolean) {
        videosBottomSection.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @Suppress("LongMethod")
    override fun bindViews() {
        super.bindViews()

        val window = activity?.window
        // Keeps the display awake while the screen is up. The flag is cleared in onDestroy, not in
        // onDestroyView, so it stays set across view recreation.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window?.let {
            UiUtils.adjustToolbarMarginForNotch(
                it,
                requireView().findViewById<ScreenHeaderLayout>(R.id.videos_header_container)
            )
        }
        // The right header button is wired only if a presenter exists at bind time. view!! throws
        // if bindViews runs without a view.
        presenter?.let {
            view!!.findViewById<ScreenHeaderLayout>(R.id.videos_header_container)
                .enableRightButton(
                    BindViewsRightButtonAction(it)
                )
        }

        videosHeroPlayer =
            contentLayoutRootView.findViewById(R.id.videos_hero_player)
        videosHeroRedDot =
            contentLayoutRootView.findViewById(R.id.videos_hero_red_dot)
        videosHeroOrangeDot =
            contentLayoutRootView.findViewById(R.id.videos_hero_orange_dot)
        playbackControls =
            contentLayoutRootView.findViewById(R.id.playback_controls)
        progressBarPlayback =
            contentLayoutRootView.findViewById(R.id.progress_bar_playback)
        videosContent =
            contentLayoutRootView.findViewById(R.id.videos_content)
        videosBottomSection =
            contentLayoutRootView.findViewById(R.id.videos_bottom_section)
        fragmentVideosContainer =
            contentLayoutRootView.findViewById(R.id.fragment_videos_container)
        videosHighlightsLayout =
            contentLayoutRootView.findViewById(R.id.highlights_layout)

        screenSubHeader =
            contentLayoutRootView.findViewById(R.id.screen_sub_header)

        eventStateLayout =
            contentLayoutRootView.findViewById(R.id.screen_game_state_layout)

        slateContainer = contentLayoutRootView.findViewById(R.id.slate_container)
        slateTitle = contentLayoutRootView.findViewById(R.id.slate_title)
        slateDescription = contentLayoutRootView.findViewById(R.id.slate_description)

        slateWithImageContainer =
            contentLayoutRootView.findViewById(R.id.slate_with_image_container)
        slateWithImageMainImage =
            contentLayoutRootView.findViewById(R.id.slate_with_image_main_image)

        videosQualityLabel =
            contentLayoutRootView.findViewById(R.id.videos_quality_debug_label)
        portraitGameBanner =
            contentLayoutRootView.findViewById(R.id.portrait_game_banner)
        liveLabel = contentLayoutRootView.findViewById(R.id.live_label)
        heroCameraCheckmark =
            contentLayoutRootView.findViewById(R.id.hero_camera_checkmark)
        heroVideoPlayerContainer =
            contentLayoutRootView.findViewById(R.id.videos_hero_player_container)
        cameraAnglesSelector = contentLayoutRootView.findViewById(R.id.camera_angles_selector)
        // Maps each radio button to a camera-angle constant for the presenter. RadioGroup.check in
        // updateCameraAnglesSelector also fires this listener when it changes the selection.
        cameraAnglesSelector.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.camera_angles_selector1 -> {
                    presenter?.setMaxCameraAngles(Constants.ALL_ANGLES)
                }
                R.id.camera_angles_selector2 -> {
                    presenter?.setMaxCameraAngles(Constants.TWO_ROW_ANGLES)
                }
                R.id.camera_angles_selector3 -> {
                    presenter?.setMaxCameraAngles(Constants.ONE_ROW_ANGLES)
                }
            }
        }

        videosRecycler =
            contentLayoutRootView.findViewById(R.id.videos_recycler)
        // Starting layout is the two-column portrait grid. updateUi replaces it on every
        // orientation update.
        videosRecycler.layoutManager =
            GridLayoutManager(context, GRID_SPAN_TWO_COLUMNS_COUNT)
        videosRecycler.adapter = videosAdapter
        // With no item animator, item updates, including the full rebinds on entering or leaving
        // selection mode, show no item animations.
        videosRecycler.itemAnimator = null
        videosRecycler.addItemDecoration(
            VideosAdapter.SpaceItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.card_video_space_width)
            )
        )

        val snapHelper = PagerSnapHelper()
        // Attached once here. It stays on the RecyclerView across the layout-manager swaps in
        // updateUi, so flings settle on a single item.
        snapHelper.attachToRecyclerView(videosRecycler)
        videosRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only after scrolling has settled and only in landscape, passing the
                // first visible position as the swiped-to item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isPortrait) {
                    presenter?.onVideoSwiped(getCurrentItem())
                }
            }
        })
        initVideoPlayerControls()
        setUpTimeLine()
        videosHeroPlayer.setOnClickListener {
            presenter?.onClickHeroVideo()
        }

        // Gives the controls the fragment lifecycle before any listeners are set on them.
        playbackControls.setupLifecycle(lifecycle)
        playbackControls.setOnOrientationButtonClickListener {
            presenter?.onOrientationButtonClicked()
        }
        playbackControls.setOnProgressChangedListener {
            presenter?.jumpToReplayProgress(it)
        }

        // Hidden at start. switchPlaybackState decides whether the event state is shown.
        eventStateLayout.visibility = View.GONE
    }

    @Suppress("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both popups are created here, before the base inflation. onDestroyView dismisses them
        // without checking whether these lateinit fields were ever assigned.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.videos_screen_tooltip,
            container,
            false
        )
        // Wrap-content popup whose text and icon are filled in later by showLandscapeSwipeToolTip.
        swipeLandscapeTooltip = PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        txtSwipeLandscapeTooltip = layout.findViewById(R.id.txtTooltip)
        initFullScreenTooltip(container)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Suppress("MagicNumber")
    private fun initFullScreenTooltip(container: ViewGroup?) {
        // The container only supplies layout params. With attachToRoot set to false, the popup
        // alone owns the inflated view.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.videos_screen_tooltip,
            container,
            false
        )
        // Full screen width. Unlike the swipe tooltip, its text is fixed here, once.
        fullScreenTooltip = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Tapping anywhere on the tooltip acts like the orientation button.
        layout.setOnClickListener {
            presenter?.onOrientationButtonClicked()
        }
        val textView = layout.findViewById<AppCompatTextView>(R.id.txtTooltip)
        textView.text = resources.getString(R.string.tooltip_full_screen)

        val params = (textView.layoutParams as? ViewGroup.MarginLayoutParams)

        // Insets the text by the same margin at start and end inside the full-width popup. Top and
        // bottom stay 0.
        params?.setMargins(
            resources.getDimensionPixelSize(R.dimen.full_screen_tooltip_margin),
            0,
            resources.getDimensionPixelSize(R.dimen.full_screen_tooltip_margin),
            0
        )

        textView.layoutParams = params
    }

    private fun initVideoPlayerControls() {
        playbackControls.initLayout()
        playbackControls.setOnPlayPauseClickListener {
            presenter?.onPlaybackStateChange()
        }
    }

    private fun getCurrentItem(): Int {
        // The cast holds in both orientations because GridLayoutManager extends
        // LinearLayoutManager. The result is RecyclerView.NO_POSITION (-1) when no item is
        // visible.
        return (videosRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so neither tooltip runnable fires after the
        // views are gone.
        uiHandler.removeCallbacksAndMessages(null)
        fullScreenTooltip.dismiss()
        swipeLandscapeTooltip.dismiss()
        replayDialog?.dismiss()
        sendingDebugLogsDialog?.dismiss()
        debugLogsErrorDialog?.dismiss()
        competitorWifiDialog?.dismiss()
        super.onDestroyView()
        // Runs after the base teardown and drops the highlights button listener, which refers back
        // to this fragment.
        videosHighlightsLayout.setButtonOnClickListener(null)
    }

    override fun onDestroy() {
        // Undoes the keep-screen-on flag added in bindViews.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun enableAudioControl() {
        // The mute button gets its listener only once the presenter calls this method. Until then,
        // taps reach no handler set here.
        playbackControls.setOnMuteUnmuteClickListener {
            presenter?.onMutedStateChange()
        }
    }

    override fun setVolumeMuted() {
        playbackControls.setVolumeMuted()
    }

    override fun setVolumeUnmuted() {
        playbackControls.setVolumeUnmuted()
    }

    private fun setUpTimeLine() {
        videosHighlightsLayout.setupAdapter(highlightsAdapter)
        // Returning to live also leaves camera selection mode. Every item is rebound because
        // isSelectionEnabled changes how each card draws.
        videosHighlightsLayout.setButtonOnClickListener {
            presenter?.returnToLiveStream()
            videosAdapter.isSelectionEnabled = false
            cameraAnglesSelector.visibility = GONE
            videosAdapter.notifyDataSetChanged()
        }
    }

    override fun askSelectCameras(number: Int) {
        videosHighlightsLayout.setSelectCameras(number)
    }

    override fun askDeselectCameras(number: Int) {
        videosHighlightsLayout.setDeselectCameras(number)
    }

    override fun updateCameraAnglesSelector(camerasNumber: Int) {
        // Picks the tightest option that fits. For example, 2 cameras selects the one-row button,
        // 4 selects two rows, and 7 selects all angles.
        cameraAnglesSelector.check(
            when {
                camerasNumber <= 3 -> R.id.camera_angles_selector3
                camerasNumber <= 5 -> R.id.camera_angles_selector2
                else -> R.id.camera_angles_selector1
            }
        )
    }

    override fun setHeroSelected(isSelected: Boolean) {
        // Selected shows the border and a checkmark. Unselected removes the border and shows the
        // empty oval, but leaves the checkmark view visible.
        if (isSelected) {
            heroVideoPlayerContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.selected_video_border)
            heroCameraCheckmark.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_checkmark
                )
            )
        } else {
            heroVideoPlayerContainer.background = null

            heroCameraCheckmark.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.oval_selector
                )
            )
        }
    }

    override fun updateCameraVisibility(selectedVideoChannel: VideoChannel) {
        videosAdapter.updateItem(selectedVideoChannel)
    }

    override fun enableCameraSelectionCTA() {
        videosHighlightsLayout.enableButtonCTA()
    }

    override fun hideHeroSelectionState() {
        heroCameraCheckmark.visibility = View.GONE
        heroVideoPlayerContainer.background = null
    }

    /**
     * The opposite of the highlights button handler: shows the angle selector, hides event state,
     * rebinds every card in selection mode, and marks the hero as selected.
     */
    override fun enableCameraSelection() {
        videosHighlightsLayout.setReplayingState()
        cameraAnglesSelector.visibility = VISIBLE
        eventStateLayout.visibility = View.GONE
        videosAdapter.isSelectionEnabled = true
        videosAdapter.notifyDataSetChanged()
        heroCameraCheckmark.visibility = View.VISIBLE
        heroVideoPlayerContainer.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.selected_video_border)
    }

    override fun switchPlaybackState(
        isLive: Boolean,
        isHolomojiVisible: Boolean,
        isSwagRoomVisible: Boolean
    ) {
        // Live always shows event state. In replay, event state is hidden while the holomoji or
        // swag-room view is visible.
        if (isLive) {
            videosHighlightsLayout.setLiveState()
            eventStateLayout.visibility = View.VISIBLE
        } else {
            videosHighlightsLayout.setReplayingState()
            eventStateLayout.visibility =
                if (isHolomojiVisible || isSwagRoomVisible) View.GONE else View.VISIBLE
        }
    }

    override fun setHighlights(highlights: List<Any>) {
        highlightsAdapter.updateItems(highlights)
    }

    override val heroVideoPlayer: VideoPlayer get() = videosHeroPlayer

    override fun setVideoName(text: String) {
        playbackControls.setLabelText(text)
    }

    /**
     * Builds a fresh list from the adapter's set on each read, so callers get a snapshot rather
     * than a live view.
     */
    override val videoPlayers: List<VideoPlayer> get() = videosAdapter.videoPlayersSet.toList()

    override fun updateState(state: LoadingViewState) {
        when (state) {
            LoadingViewState.NORMAL -> {
                // Only the normal state re-enables rotation. Loading and every other state force
                // portrait and lock it.
                orientationManager.enableSwitchingOrientation()

                requireView().findViewById<VideosRetryLayout>(R.id.retry_container).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.videos_content).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.skeleton_videos_container).visibility =
                    View.GONE
            }
            LoadingViewState.LOADING -> {
                // Switches to portrait before locking, so the lock holds the screen in portrait
                // rather than in landscape.
                orientationManager.switchToPortrait()

                orientationManager.disableSwitchingOrientation()

                requireView().findViewById<VideosRetryLayout>(R.id.retry_container).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.videos_content).visibility =
                    View.GONE
                // Passing true shows skeleton card 5 and hides card 6.
                showSkeletonLoader(true)
                showLiveLabel(false)
            }
            else -> {
                orientationManager.switchToPortrait()

                orientationManager.disableSwitchingOrientation()

                requireView().findViewById<VideosRetryLayout>(R.id.retry_container).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.videos_content).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.skeleton_videos_container).visibility =
                    View.GONE
                showLiveLabel(false)
            }
        }
    }

    override fun showSlateViewWithImage(isVisible: Boolean) {
        val isSlateWithImageShown = slateWithImageContainer.visibility == VISIBLE
        // Unlike showSlateView, both the notification and the visibility change happen only when
        // the state flips.
        if (isSlateWithImageShown != isVisible) {
            presenter?.onChangeSlateViewWithImageVisibility(isVisible)
            slateWithImageContainer.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    override fun updateSlateImage(images: List<BeImage>?) {
        val deviceWidth = resources.displayMetrics.widthPixels

        images?.getImageByWidth(deviceWidth)?.also {
            val imageContainerLayoutParams = slateWithImageMainImage.layoutParams
            if (it.width > 0) {
                // Scales the height to the image's aspect ratio at full device width. For example,
                // a 1200×600 image on a 1080 px screen gives 600×1080/1200 = 540 px. A width of 0
                // skips the division and keeps the existing height.
                imageContainerLayoutParams.height = (it.height.toFloat() * deviceWidth / it.width).toInt()
            }
            slateWithImageMainImage.layoutParams = imageContainerLayoutParams

            slateWithImageMainImage.loadImage(it.url)
        }
    }

    override fun updateReplayErrorDialog() {
        // Any dialog still showing is closed first, so at most one replay error dialog is on
        // screen.
        replayDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        // context is null when detached. In that case no dialog is shown and the field becomes
        // null.
        replayDialog = context?.showAlertDialog(
            this@BaseVideosFragment.getString(R.string.replay_error_dialog_msg),
            this@BaseVideosFragment.getString(R.string.dialog_ok_button),
            autoDismissEnabled = true,
            positiveButtonAction = {
                presenter?.returnToLiveStream()
            }
        )
    }

    override fun updateProgressTimestamp(time: String) {
        playbackControls.updateProgressLabel(time)
    }

    override fun updateProgressHead(percentage: Int) {
        playbackControls.setPlaybackProgress(percentage)
    }

    override fun setReplayingStateForPlaybackControls(durationLabel: String) {
        playbackControls.setControlsState(PlaybackControlsLayout.State.REPLAY)
        playbackControls.updateDurationLabel(durationLabel)
        // Restarts the delayed dismissal of the swipe tooltip.
        autoHideWithDelay()
    }

    @Suppress("MagicNumber")
    override fun showAndAutoHideFullScreenToolTip() {
        // Anchored just below the hero player. It closes after AUTO_HIDE_DELAY_MS unless it is
        // dismissed sooner.
        fullScreenTooltip.showAsDropDown(videosHeroPlayer)
        uiHandler.removeCallbacks(dismissFullScreenTooltipRunnable)
        uiHandler.postDelayed(dismissFullScreenTooltipRunnable, AUTO_HIDE_DELAY_MS)
    }

    override fun hideFullScreenToolTip() {
        fullScreenTooltip.dismiss()
    }

    override fun setLiveStateForPlaybackControls() {
        playbackControls.setControlsState(PlaybackControlsLayout.State.LIVE_MULTICAMERA)
    }

    override fun togglePlayBackVisibility() {
        // Posted to the controls' message queue, so the toggle and the presenter's banner toggle
        // run after any pending work queued on that view.
        playbackControls.post {
            playbackControls.toggleVisibility()
            presenter?.run {
                toggleGameBannerScoreVisibility()
            }
        }
        autoHideWithDelay()
    }

    override fun showLiveLabel(isVisible: Boolean) {
        liveLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @Suppress("MagicNumber")
    private fun autoHideWithDelay() {
        // Despite the name, the only effect is a delayed dismissal of the landscape swipe tooltip,
        // restarted on each call.
        uiHandler.removeCallbacks(dismissSwipeLandscapeTooltipRunnable)
        uiHandler.postDelayed(dismissSwipeLandscapeTooltipRunnable, AUTO_HIDE_DELAY_MS)
    }

    override fun openSwagRoomWebView(url: String) {
        openScreen(WebViewFragment.newInstance(url))
    }

    override fun toggleGameBannerScoreVisibility() {
        playbackControls.toggleGameBannerScoreVisibility()
    }

    override fun showGameBannerScore() {
        playbackControls.showGameBannerScore()
    }

    override fun showGameBannerScoreStats() {
        playbackControls.showGameBannerScoreStats()
    }

    override fun hideGameBanner() {
        playbackControls.hideGameBanner()
    }

    override fun setStatsDataToGameBanner(stats: List<Stat>) {
        // The landscape banner inside the controls and the portrait banner get the same stats.
        playbackControls.setStatsDataToGameBanner(stats)
        portraitGameBanner.setStats(stats)
    }

    override fun showHighlights() {
        videosHighlightsLayout.visibility = View.VISIBLE
    }

    override fun hideHighlights() {
        videosHighlightsLayout.visibility = View.GONE
    }

    private fun showSkeletonLoader(isInStadium: Boolean) {
        // Card 5 and card 6 are mutually exclusive. The flag chooses which one fills the last
        // skeleton slot.
        requireView().findViewById<ConstraintLayout>(R.id.skeleton_videos_container).visibility =
            VISIBLE
        requireView().findViewById<View>(R.id.skeleton_videos_card_video_5).visibility =
            if (isInStadium) VISIBLE else GONE
        requireView().findViewById<View>(R.id.skeleton_videos_card_video_6).visibility =
            if (isInStadium) GONE else VISIBLE
    }

    override fun showRetryErrorMsg(errorMsg: String, onRetry: () -> Unit) {
        // The same retry view receives the message and the callback. The callback replaces any
        // earlier one.
        requireView().findViewById<VideosRetryLayout>(R.id.retry_container).setErrorMsg(errorMsg)
        requireView().findViewById<VideosRetryLayout>(R.id.retry_container)
            .setOnRetryClickListener(onRetry)
    }

    @Suppress("LongMethod")
    override fun updateUi(isPortrait: Boolean) {
        // Stored before anything else, because the scroll listener and the adapter both read
        // orientation.
        this.isPortrait = isPortrait
        videosAdapter.isPortrait = isPortrait
        val constraintSet = ConstraintSet()
        // Cloning captures the current constraints, so only the edits below change when the set is
        // applied.
        constraintSet.clone(videosContent)
        val heroAspectRatio: String
        val horizontalMargin: Float

        if (isPortrait) {
            // A new grid is created on each portrait update. The adapter attached earlier stays on
            // the RecyclerView.
            videosRecycler.layoutManager =
                GridLayoutManager(context, GRID_SPAN_TWO_COLUMNS_COUNT, RecyclerView.VERTICAL, false)

            presenter?.updateHero()
            setUiPlaybackControlPortrait(constraintSet)
            playbackControls.setUiPortrait()
            heroAspectRatio = resources.getString(R.string.hero_video_aspect_ratio)
            view?.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(
                    WaitForLayoutListener(
                        it,
                        this
                    )
                )
            }

            videosRecycler.setBackgroundColor(Color.TRANSPARENT)
            horizontalMargin = 0f
        } else {
            playbackControls.setUiLandscape()
            horizontalMargin =
                resources.getDimensionPixelSize(R.dimen.hero_video_horizontal_margin).toFloat()
            videosRecycler.layoutManager =
                LinearLayoutManager(videosRecycler.context, RecyclerView.HORIZONTAL, false)
            // Reattaches the same adapter after the swap to the horizontal layout manager.
            videosRecycler.adapter = videosAdapter
            setUiPlaybackControlLandscape(constraintSet)
            heroVideoPlayerContainer.setBackgroundColor(Color.BLACK)
            videosHeroPlayer.setBackgroundColor(Color.BLACK)
            videosRecycler.setBackgroundColor(Color.BLACK)
            // Built from the content's current size. For example, 1080 px tall by 2340 px wide
            // gives "H,1080:2340". The same string is also used for the hero container.
            heroAspectRatio = "H," + videosContent.height + ":" + videosContent.width
            constraintSet.setDimensionRatio(
                videosRecycler.id,
                heroAspectRatio
            )
        }

        // Placed after both branches because it clears every constraint on the recycler before
        // rebuilding its position.
        setVideosRecyclerPosition(constraintSet, isPortrait)

        // A new LayoutParams is built each time. The horizontal margin is 0 in portrait and the
        // landscape dimension otherwise.
        videosHeroPlayer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(horizontalMargin.toInt(), 0, horizontalMargin.toInt(), 0)
        }
        constraintSet.setDimensionRatio(heroVideoPlayerContainer.id, heroAspectRatio)

        // All constraint edits are applied together in a single call.
        constraintSet.applyTo(videosContent)

        // Landscape hides the header, the sub-header and the hero container, so only the camera
        // strip and controls remain.
        requireView().findViewById<ScreenHeaderLayout>(R.id.videos_header_container).visibility =
            if (isPortrait) View.VISIBLE else View.GONE
        screenSubHeader.visibility =
            if (isPortrait) View.VISIBLE else View.GONE
        heroVideoPlayerContainer.visibility =
            if (isPortrait) View.VISIBLE else View.GONE
        autoHideWithDelay()

        // Asks for a fresh layout pass on the outer container after the constraint and visibility
        // changes.
        fragmentVideosContainer.requestLayout()

        setLiveLabelMargins(isPortrait)
    }

    @Suppress("MagicNumber")
    override fun showLandscapeSwipeToolTip() {
        txtSwipeLandscapeTooltip.text = resources.getString(R.string.tooltip_landscape_swipe)
        val marginBottom = resources.getDimensionPixelSize(R.dimen.holomoji_layout_bottom_margin)
        // The tooltip is not shown here. A global-layout listener on the controls' view tree
        // receives the margin and this fragment. The text and icon set here belong to the popup's
        // own view, so they are in place whenever it appears.
        requireView().findViewById<PlaybackControlsLayout>(R.id.playback_controls)
            .let {
                it.viewTreeObserver.addOnGlobalLayoutListener(
                    SwipeLandscapeTooltipLayoutListener(
                        it.viewTreeObserver,
                        it,
                        marginBottom,
                        this
                    )
                )
            }
        txtSwipeLandscapeTooltip.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_horizontal_swipe,
            0,
            0,
            0
        )
    }

    // Utils
    private fun setLiveLabelMargins(isPortrait: Boolean) {
        (liveLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            if (isPortrait) liveLabelStartMarginPort else liveLabelStartMarginLand,
            if (isPortrait) liveLabelTopMarginPort else liveLabelTopMarginLand,
            0,
            0
        )
        // Margins are changed in place on the existing params, which does not by itself schedule
        // layout. If the params are not margin params, nothing changes.
        liveLabel.requestLayout()
    }

    private fun setUiPlaybackControlLandscape(constraintSet: ConstraintSet) {
        // In landscape the controls cover the whole content area.
        constraintSet.connect(R.id.playback_controls, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
    }

    private fun setUiPlaybackControlPortrait(constraintSet: ConstraintSet) {
        // In portrait the controls are bound top and bottom to the hero container, so they overlay
        // only the hero video.
        constraintSet.connect(R.id.playback_controls, ConstraintSet.TOP, R.id.videos_hero_player_container, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.BOTTOM, R.id.videos_hero_player_container, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(R.id.playback_controls, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter?.run {
            // Passes the raw Configuration orientation constant, such as ORIENTATION_LANDSCAPE, to
            // the presenter.
            onOrientationChanged(newConfig.orientation)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each visibility change the pager reports is forwarded to the presenter, including the
        // hidden case.
        presenter?.onChangeVisibility(isVisibleToUser)
    }

    override fun updateVideos(videoChannels: List<VideoChannel>) {
        heroVideoPlayerContainer.visibility = VISIBLE
        requireView().findViewById<RecyclerView>(R.id.videos_recycler).visibility = VISIBLE
        (videosRecycler.adapter as? VideosAdapter)?.run {
            setVideos(videoChannels)
        }
    }

    override fun closeScreen() {
        closeActivity()
    }

    override fun showMenuButton(isVisible: Boolean) {
        if (isVisible) {
            // Each call installs a fresh left-button handler, so it is safe to repeat.
            requireView().findViewById<ScreenHeaderLayout>(R.id.videos_header_container)
                .enableLeftButton {
                    presenter?.onTapMenu()
                }
        } else {
            requireView().findViewById<ScreenHeaderLayout>(R.id.videos_header_container)
                .disableLeftButton()
        }
    }

    override fun openMenu() {
        openScreen(MenuFragment())
    }

    override fun setVideoQualityLabel(videoDimensions: Dimensions?) {
        // Posted to the label's queue. Locale.US keeps the numbers in ASCII digits. Null
        // dimensions leave the label with no text.
        videosQualityLabel.post {
            videosQualityLabel.text = videoDimensions?.let {
                String.format(
                    Locale.US,
                    videosQualityLabel.resources.getString(R.string.video_quality_debug_format),
                    it.width,
                    it.height
                )
            }
        }
    }

    override fun enableHeroQualityLabel(isQualityLabelEnabled: Boolean) {
        videosQualityLabel.visibility = if (isQualityLabelEnabled) View.VISIBLE else View.GONE
    }

    override fun playerOnPause() {
        playbackControls.setPlaybackPaused()
    }

    override fun playerOnPlay() {
        playbackControls.setPlaybackResumed()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun showCompetitorWifiDialog() {
        // Rotation is locked and portrait forced even when the dialog is already up. The existing
        // dialog's dismiss listener unlocks it.
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()

        if (competitorWifiDialog?.isShowing == true)
            return

        // Closing or cancelling the dialog re-enables rotation through the dismiss listener.
        competitorWifiDialog = AlertDialog
            .Builder(requireActivity())
            .setMessage(R.string.competitor_wifi_dialog_msg)
            .setPositiveButton(R.string.dialog_close) { _, _ -> }
            .setOnDismissListener {
                orientationManager.enableSwitchingOrientation()
            }
            .setCancelable(true)
            .show()
    }

    override fun setExpandableMenuItems(menuItem: List<MenuItem>) {
        menuAdapter.updateItems(menuItem)
    }

    override fun showSendingDebugLogsDialog() {
        // Closes any previous dialog first, so repeated sends never stack dialogs.
        dismissSendingDebugLogsDialog()

        sendingDebugLogsDialog = requireActivity().showAlertDialog(
                this@BaseVideosFragment.getString(R.string.alert_dialog_sending_logs_msg),
                this@BaseVideosFragment.getString(R.string.dialog_ok_button),
                autoDismissEnabled = true
        )
    }

    override fun dismissSendingDebugLogsDialog() {
        if (sendingDebugLogsDialog?.isShowing == true) {
            sendingDebugLogsDialog?.dismiss()
        }
    }

    override fun showDebugLogsErrorDialog(errorMsg: String?) {
        dismissDebugLogsErrorDialog()

        var message = this@BaseVideosFragment.getString(R.string.alert_dialog_debug_logs_error_msg)
        // A non-null error is appended after a colon and space, for example the resource text
        // followed by ": timeout". A null error leaves the base message.
        errorMsg?.let {
            message += ": $errorMsg"
        }

        debugLogsErrorDialog = requireActivity().showAlertDialog(
                message,
                this@BaseVideosFragment.getString(R.string.dialog_ok_button),
                autoDismissEnabled = true
        )
    }

    override fun dismissDebugLogsErrorDialog() {
        if (debugLogsErrorDialog?.isShowing == true) {
            debugLogsErrorDialog?.dismiss()
        }
    }

    override fun openExpandableMenu() {
        expandableMenu?.visibility = View.VISIBLE
        // Non-hideable, so the user cannot swipe the sheet away. Only showExpandableMenu can
        // remove it.
        expandableMenuBehavior?.isHideable = false
        expandableMenuBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapseExpandableMenu() {
        expandableMenu?.visibility = View.VISIBLE
        expandableMenuBehavior?.isHideable = false
        expandableMenuBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showExpandableMenu(isVisible: Boolean) {
        expandableMenu?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun initExpandableMenu() {
        // Makes the menu root visible and binds the adapter before creating the bottom-sheet
        // behavior, so the other menu calls have something to act on.
        contentLayoutRootView.findViewById<View>(R.id.expandable_menu_root_layout).visibility =
            View.VISIBLE
        menuList = contentLayoutRootView.findViewById(R.id.menu_list)
        menuList.adapter = menuAdapter
        expandableMenu = contentLayoutRootView.findViewById<LinearLayout>(R.id.expandable_menu)
            .apply {
                expandableMenuBehavior = BottomSheetBehavior.from(this)
            }
    }

    override fun showHeroRedDot(isVisible: Boolean) {
        // Posted through the activity, so the presenter can call it from any thread.
        requireActivity().runOnUiThread {
            videosHeroRedDot.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showHeroOrangeDot(isVisible: Boolean) {
        requireActivity().runOnUiThread {
            videosHeroOrangeDot.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setVideosRecyclerPosition(constraintSet: ConstraintSet, isPortrait: Boolean) {
        // Clearing first removes every connection and dimension set for the other orientation
        // before the new ones are added.
        constraintSet.clear(videosRecycler.id)
        constraintSet.constrainDefaultWidth(videosRecycler.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)

        if (isPortrait) {
            // Portrait puts the list below the hero, full width, with wrap-content height.
            // Landscape stretches it to all four edges of the content.
            constraintSet.constrainHeight(videosRecycler.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(videosRecycler.id, ConstraintSet.TOP, heroVideoPlayerContainer.id, ConstraintSet.BOTTOM)
            constraintSet.connect(videosRecycler.id, ConstraintSet.START, videosContent.id, ConstraintSet.START)
            constraintSet.connect(videosRecycler.id, ConstraintSet.END, videosContent.id, ConstraintSet.END)
        } else {
            constraintSet.constrainDefaultHeight(videosRecycler.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            constraintSet.connect(videosRecycler.id, ConstraintSet.TOP, videosContent.id, ConstraintSet.TOP)
            constraintSet.connect(videosRecycler.id, ConstraintSet.BOTTOM, videosContent.id, ConstraintSet.BOTTOM)
            constraintSet.connect(videosRecycler.id, ConstraintSet.START, videosContent.id, ConstraintSet.START)
            constraintSet.connect(videosRecycler.id, ConstraintSet.END, videosContent.id, ConstraintSet.END)
        }
    }

    override fun setHeroCameraLabel(label: String) {
        requireView().findViewById<AppCompatTextView>(R.id.hero_video_camera_label).text = label
    }

    override fun showHeroCameraLabel(isVisible: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.hero_video_camera_label).visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showVideoSlateImage(images: List<BeImage>?) {
        val set = ConstraintSet()
        set.clone(videosContent)

        // The bottom section is moved from its old top anchor to below the slate image, so the
        // slate takes the hero's place.
        set.clear(videosBottomSection.id, ConstraintSet.TOP)
        set.connect(videosBottomSection.id, ConstraintSet.TOP,
            requireView().findViewById<FrescoModelLoadingImageView>(R.id.videos_slate_image).id, ConstraintSet.BOTTOM)

        set.applyTo(videosContent)

        // Locks rotation without forcing portrait first, unlike the loading and error states.
        orientationManager.disableSwitchingOrientation()

        requireView().findViewById<VideosRetryLayout>(R.id.retry_container).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.skeleton_videos_container).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(R.id.videos_recycler).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.videos_content).visibility =
            View.VISIBLE
        videosQualityLabel.visibility = View.GONE

        val deviceWidth = resources.displayMetrics.widthPixels

        images?.getImageByWidth(deviceWidth)?.also {
            requireView().findViewById<FrescoModelLoadingImageView>(R.id.videos_slate_image).layoutParams =
                requireView().findViewById<FrescoModelLoadingImageView>(R.id.videos_slate_image).layoutParams.apply {
                    // Same scaling as updateSlateImage: image height × device width / image width.
                    // A zero width keeps the current height.
                    if (it.width > 0) {
                        height = (it.height.toFloat() * deviceWidth / it.width).toInt()
                    }
                }

            requireView().findViewById<FrescoModelLoadingImageView>(R.id.videos_slate_image)
                .loadImage(it.url)
        }
    }

    override fun showNoVideosUI() {
        orientationManager.disableSwitchingOrientation()
        // INVISIBLE rather than GONE, so the hero container keeps its layout space while the
        // recycler is removed.
        heroVideoPlayerContainer.visibility =
            View.INVISIBLE
        requireView().findViewById<VideosRetryLayout>(R.id.retry_container).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.skeleton_videos_container).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(R.id.videos_recycler).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.videos_content).visibility =
            View.VISIBLE
    }

    override fun setHeaderText(header: String) {
        requireView().findViewById<ScreenHeaderLayout>(R.id.videos_header_container)?.setHeader(header)
    }

    @Suppress("LongMethod")
    override fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean) {
        // Both answers start unselected, and the countdown stays hidden until setupTimer shows it.
        setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), false)
        setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), false)
        requireView().findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).visibility =
            GONE
        requireView().findViewById<TextView>(R.id.prediction_question_label).text = payload.question
        // Queued predictions hide the confirmation close controls. Other predictions show them.
        requireView().findViewById<Group>(R.id.confirmation_message_close_group).visibility =
            if (isQueuePrediction) {
                GONE
            } else {
                VISIBLE
            }
        requireView().findViewById<AppCompatButton>(R.id.prediction_first_btn).apply {
            isEnabled = true
            // Inside with, this is the option, possibly null. The fragment's own voteUrl field has
            // to be reached through the label.
            with(payload.options?.firstOrNull()) {
                text = this?.description
                // The button is made visible even when the option is missing. Its text is then
                // null.
                visibility = VISIBLE

                setOnClickListener {
                    // Hides the close button without freeing its space, then highlights this
                    // answer and clears the other.
                    requireView().findViewById<ImageView>(R.id.question_close_btn).visibility = View.INVISIBLE
                    setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), true)
                    setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), false)
                    if (isQueuePrediction) {
                        // For a queued prediction, an option with a vote URL disables the other
                        // button and votes at once. Without a URL, only the styling changes.
                        this?.voteUrl?.let { url ->
                            requireView().findViewById<AppCompatButton>(R.id.prediction_second_btn).isEnabled =
                                false
                            presenter?.onVoting(url, true)
                        }
                    } else {
                        // For other predictions the option's URL, null or not, is stored for
                        // getVoteUrlSelected before the presenter is told.
                        this@BaseVideosFragment.voteUrl = this?.voteUrl
                        presenter?.onAnswerSelected()
                    }
                }
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.prediction_second_btn).apply {
            isEnabled = true
            // getOrNull(1) yields null when there is only one option, so this button shows empty
            // text.
            with(payload.options?.getOrNull(1)) {
                text = this?.description
                visibility = VISIBLE

                setOnClickListener {
                    requireView().findViewById<ImageView>(R.id.question_close_btn).visibility = View.INVISIBLE
                    setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), true)
                    setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), false)
                    if (isQueuePrediction) {
                        this?.voteUrl?.let { url ->
                            requireView().findViewById<AppCompatButton>(R.id.prediction_first_btn).isEnabled =
                                false
                            presenter?.onVoting(url, true)
                        }
                    } else {
                        this@BaseVideosFragment.voteUrl = this?.voteUrl
                        presenter?.onAnswerSelected()
                    }
                }
            }
        }

        // Percentages stay hidden until showAnswerPercentages fills them in.
        requireView().findViewById<TextView>(R.id.prediction_first_percentage).visibility =
            GONE
        requireView().findViewById<TextView>(R.id.prediction_second_percentage).visibility =
            GONE

        with(payload.sponsors?.firstOrNull()) {
            if (this != null) {
                requireView().findViewById<View>(R.id.sponsored_by_question_container)
                    .findViewById<FrescoModelLoadingImageView>(R.id.sponsor_logo)
                    .setImageURI(logoUrl)
                // The click-through listener is set only when a URL is present, after the previous
                // sponsor's is cleared. The container is shown either way, as long as a sponsor
                // exists.
                requireView().findViewById<View>(R.id.sponsored_by_question_container)
                    .setOnClickListener(null)
                if (clickthroughUrl != null) {
                    requireView().findViewById<View>(R.id.sponsored_by_question_container)
                        .setOnClickListener {
                            LinkUtils.openURL(clickthroughUrl, requireContext())
                        }
                }
                requireView().findViewById<View>(R.id.sponsored_by_question_container)
                    .visibility =
                    VISIBLE
            } else {
                requireView().findViewById<View>(R.id.sponsored_by_question_container)
                    .setOnClickListener(null)
                requireView().findViewById<View>(R.id.sponsored_by_question_container)
                    .visibility =
                    GONE
            }
        }

        // Close is offered only for non-queued predictions.
        requireView().findViewById<ImageView>(R.id.question_close_btn).visibility =
            if (isQueuePrediction) {
                GONE
            } else {
                VISIBLE
            }
        requireView().findViewById<ImageView>(R.id.question_close_btn).setOnClickListener {
            presenter?.onQuestionClosed()
        }
        // Ignored if the confirmation view is not present.
        confirmationMessage?.text = payload.confirmationMessage

        requireView().findViewById<ConstraintLayout>(R.id.prediction_container).visibility = VISIBLE
    }

    override fun showAnswerPercentages(model: TextPredictionPercentages) {
        requireView().findViewById<TextView>(R.id.prediction_question_label).text = model.question
        requireView().findViewById<ImageView>(R.id.question_close_btn).visibility = View.VISIBLE

        // A null result highlights neither answer.
        when (model.isFirstAnswerRight) {
            true -> {
                setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), true)
                setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), false)
            }
            false -> {
                setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), false)
                setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), true)
            }
            else -> {
                setAnswerStyle(requireView().findViewById(R.id.prediction_first_btn), false)
                setAnswerStyle(requireView().findViewById(R.id.prediction_second_btn), false)
            }
        }

        // Both buttons are locked and their click listeners removed, so a result cannot be
        // answered again.
        requireView().findViewById<AppCompatButton>(R.id.prediction_first_btn).apply {
            isEnabled = false
            text = model.firstAnswer
            setOnClickListener(null)
        }
        requireView().findViewById<AppCompatButton>(R.id.prediction_second_btn).apply {
            isEnabled = false
            text = model.secondAnswer
            setOnClickListener(null)
        }
        // A one-second countdown is set up and immediately updated to zero.
        setupTimer(1)
        updateTimer(0)
        // Each percentage goes through the percentage string resource rather than being
        // concatenated.
        requireView().findViewById<TextView>(R.id.prediction_first_percentage).text =
            getString(R.string.percentage, model.firstAnswerPercentage)
        requireView().findViewById<TextView>(R.id.prediction_second_percentage).text =
            getString(R.string.percentage, model.secondAnswerPercentage)

        requireView().findViewById<TextView>(R.id.prediction_first_percentage).visibility =
            VISIBLE
        requireView().findViewById<TextView>(R.id.prediction_second_percentage).visibility =
            VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.prediction_container).visibility = VISIBLE
    }

    private fun setAnswerStyle(button: Button, isSelected: Boolean) {
        // Selected uses the selection tint with white text. Unselected uses a white tint with
        // black text.
        if (isSelected) {
            ViewCompat.setBackgroundTintList(
                button,
                ContextCompat.getColorStateList(requireContext(), R.color.fs_selected_color)
            )
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            ViewCompat.setBackgroundTintList(
                button,
                ContextCompat.getColorStateList(requireContext(), R.color.white)
            )
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    //Start Gamification
    override fun initGamePrediction() {
        // The prediction container's presence marks the parts as already inflated, so later calls
        // skip inflation and listener setup.
        if (contentLayoutRootView.findViewById<View>(R.id.game_prediction_container) == null) {
            @LayoutRes val counterLayout = R.layout.part_gamification_board
            // Inflated straight into the bottom section, board first and prediction second.
            LayoutInflater.from(context).inflate(
                counterLayout,
                videosBottomSection,
                true
            )
            @LayoutRes val predictionLayout = R.layout.part_game_prediction
            LayoutInflater.from(context).inflate(
                predictionLayout,
                videosBottomSection,
                true
            )
            // Hidden right after inflation, since showLiveLike only acts once the container
            // exists.
            showLiveLike(false)
            // Opening badges also tells the presenter and clears the badge notification dot. The
            // coins card does the same for coins.
            requireView().findViewById<CardView>(R.id.badgesContainer).setOnClickListener {
                openBadgesScreen()
                presenter?.onBadgeScreenOpened()
                requireView().findViewById<ImageView>(R.id.badgesNotificationIcon).visibility =
                    View.GONE
            }
            requireView().findViewById<CardView>(R.id.activePredictionsContainer)
                .setOnClickListener {
                    openPredictionsScreen()
                }
            requireView().findViewById<CardView>(R.id.coinsContainer).setOnClickListener {
                openCoinsScreen()
                presenter?.onCoinsScreenOpened()
                requireView().findViewById<ImageView>(R.id.coinsNotificationIcon).visibility =
                    View.GONE
            }
            requireView().findViewById<CardView>(R.id.leaderboardContainer).setOnClickListener {
                openFragment(LeaderboardFragment.newInstance())
            }
            // Registered only once because of the guard. It reports whether any child screen is
            // still open after each back-stack change.
            childFragmentManager.addOnBackStackChangedListener {
                presenter
                    ?.onFullScreenVisibilityChanged(childFragmentManager.fragments.isNotEmpty())
            }
            setCountdownTimerProgressStyle()

            requireView().findViewById<TextView>(R.id.confirmation_message_close_btn)
                .setOnClickListener {
                    presenter?.onConfirmationMessageClosed()
                }
        }
        // Logs on every call, including calls that skip inflation.
        LogUtils.dLiveLike("${objectHashCode} gamePredictionUi initialized")
    }

    @Suppress("MagicNumber")
    override fun initRealtimeDataView() {
        @LayoutRes val counterLayout = R.layout.part_realtime_data
        // Unlike initGamePrediction there is no presence check, so the realtime part is inflated
        // on every call.
        LayoutInflater.from(context).inflate(
            counterLayout,
            videosBottomSection,
            true
        )

        // Starts hidden with disabled placeholder text until showRealtimeDataView reveals it.
        requireView().findViewById<ConstraintLayout>(R.id.realtimeDataContainer).visibility =
            View.GONE

        requireView().findViewById<TextView>(R.id.shotType).isEnabled = false
        requireView().findViewById<TextView>(R.id.shotType).text =
            getString(R.string.realtime_data_stay_tuned)
        requireView().findViewById<ImageView>(R.id.shotTypeImage).isEnabled = false

        requireView().findViewById<TextView>(R.id.shotResult).isEnabled = false
        requireView().findViewById<TextView>(R.id.shotResult).text =
            getString(R.string.realtime_data_coming_up)
        requireView().findViewById<ImageView>(R.id.fieldImage).isEnabled = false
        requireView().findViewById<ImageView>(R.id.cornerImage).isEnabled = false

        requireView().findViewById<TextView>(R.id.distance).isEnabled = false
        requireView().findViewById<TextView>(R.id.distance).text =
            getString(R.string.no_data)
    }

    override fun showRealtimeDataView(isVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.realtimeDataContainer).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setCountdownTimerProgressStyle() {
        // set countdown indicator size
        ConstraintSet().apply {
            // Clones the countdown container, sets the indicator to a square of the configured
            // size, and applies it back.
            clone(requireView().findViewById<ConstraintLayout>(R.id.countdown_container))
            constrainHeight(R.id.countdown_indicator, countdownTimerSize)
            constrainWidth(R.id.countdown_indicator, countdownTimerSize)
            applyTo(requireView().findViewById<ConstraintLayout>(R.id.countdown_container))
        }
        // set text size of the timer
        val timerTextSize = resources.getDimensionPixelSize(R.dimen.countdown_container_sec_text_size)
        // Pixel units because the dimension was already resolved to pixels and must not be scaled
        // again.
        requireView().findViewById<TextView>(R.id.countdown_label).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            timerTextSize.toFloat()
        )
    }

    override fun showLiveLike(isVisible: Boolean) {
        // Does nothing until initGamePrediction has inflated the container.
        if (contentLayoutRootView.findViewById<View>(R.id.game_prediction_container) != null) {
            (requireView().findViewById<ScrollView>(R.id.game_prediction_container))?.visibility =
                if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // While a prediction or a prediction alert is on screen, the leaderboard's visibility
            // is left alone.
            if (requireView().findViewById<ConstraintLayout>(R.id.prediction_container).visibility == VISIBLE) return
            if (requireView().findViewById<Group>(R.id.prediction_alert_group).visibility == VISIBLE) return
            showGamificationLeaderboard(isVisible)
        }
    }

    override fun setupTimer(timeInSeconds: Int) {
        // The countdown is made visible before it is set up, so showAnswerPercentages reveals it
        // through this method.
        requireView().findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).visibility =
            VISIBLE
        requireView().findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown)
            .setup(timeInSeconds)
    }

    override fun updateTimer(timeInSeconds: Int) {
        requireView().findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown)
            .updateTime(timeInSeconds)
    }

    override fun showAnswerView(answer: RightWrongAnswer) {
        requireView().findViewById<PredictionAnswerPopUp>(R.id.predictionAnswerPopUp).show(
            answer.isCorrectAnswer,
            answer.question,
            answer.answer,
            answer.score
        )
    }

    override fun hideAnswerView() {
        requireView().findViewById<PredictionAnswerPopUp>(R.id.predictionAnswerPopUp).hide()
    }

    override fun hideGamePredictionView() {
        requireView().findViewById<ConstraintLayout>(R.id.prediction_container).visibility = GONE
    }

    override fun setActivePredictions(activePredictions: String) {
        requireView().findViewById<ConstraintLayout>(R.id.gamificationContainer)
            .findViewById<TextView>(R.id.activePredictionsCount).text = activePredictions
    }

    override fun setPredictionScore(score: String, showNotificationIcon: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.gamificationContainer)
            .findViewById<TextView>(R.id.coinsCount).text = score
        // The coins notification dot follows the flag. The badges method below mirrors this.
        requireView().findViewById<ImageView>(R.id.coinsNotificationIcon).visibility =
            if (showNotificationIcon) View.VISIBLE else View.GONE
    }

    override fun setEarnedBadges(earnedBadges: String, showNotificationIcon: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.gamificationContainer)
            .findViewById<TextView>(R.id.badgesCount).text = earnedBadges
        requireView().findViewById<ImageView>(R.id.badgesNotificationIcon).visibility =
            if (showNotificationIcon) View.VISIBLE else View.GONE
    }

    override fun getVoteUrlSelected(): String? {
        // Holds the URL stored by a non-queued answer click. It is null if none was stored, if the
        // option had no URL, or after clearVoteUrl.
        return voteUrl
    }

    override fun clearVoteUrl() {
        voteUrl = null
    }

    override fun clearVoteSelection() {
        // Removes compound drawables from both answer buttons. Tint and enabled state are left
        // unchanged.
        requireView().findViewById<AppCompatButton>(R.id.prediction_second_btn)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        requireView().findViewById<AppCompatButton>(R.id.prediction_first_btn)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun showConfirmationMessageView(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.confirmation_message_container).visibility =
            if (isVisible) VISIBLE else GONE
    }

    override fun showPredictionAlert(
        alertTitle: String?,
        alertMessage: String?,
        alertImage: String?,
        alertLink: String?
    ) {
        requireView().findViewById<FrescoModelLoadingImageView>(R.id.game_prediction_alert_image)
            .setImageURI(alertImage)
        // The link is passed to the presenter even when it is null.
        requireView().findViewById<FrescoModelLoadingImageView>(R.id.game_prediction_alert_image).setOnClickListener {
            presenter?.onClickPredictionImage(alertLink)
        }

        requireView().findViewById<AppCompatTextView>(R.id.game_prediction_alert_text).text =
            alertMessage

        requireView().findViewById<ImageView>(R.id.game_prediction_alert_close_btn).setOnClickListener {
            presenter?.onPredictionAlertClosed()
        }

        requireView().findViewById<Group>(R.id.prediction_alert_group).visibility = VISIBLE
    }

    override fun hideInformationAlert() {
        requireView().findViewById<InformationAlertPopUp>(R.id.informationAlertPopUp).hide()
    }

    override fun showInformationAlert(
        alertTitle: String?,
        alertMessage: String?,
        alertImage: String?,
        alertLink: String?
    ) {
        // The close button hides the popup directly, without telling the presenter.
        requireView().findViewById<ImageView>(R.id.alertBtnClose).setOnClickListener {
            requireView().findViewById<InformationAlertPopUp>(R.id.informationAlertPopUp).hide()
        }
        requireView().findViewById<ImageView>(R.id.alertBtnClose).visibility = VISIBLE

        requireView().findViewById<InformationAlertPopUp>(R.id.informationAlertPopUp).show(
            alertTitle,
            alertMessage,
            alertImage,
            alertLink
        )
    }

    override fun hidePredictionAlert() {
        requireView().findViewById<Group>(R.id.prediction_alert_group).visibility = GONE
    }

    override fun showBadgeView(badge: Badge) {
        // Tapping the badge popup opens the details screen for that badge.
        requireView().findViewById<BadgeClaimPopUp>(R.id.badgeClaimPopUp).show(
            badge.badgeIconUrl,
            badge.name,
            badge.description
        ) {
            openBadgeDetailsScreen(badge.id, badge.name, badge.description)
        }
    }

    override fun hideBadgeView() {
        requireView().findViewById<BadgeClaimPopUp>(R.id.badgeClaimPopUp).hide()
    }

    override fun showGamificationLeaderboard(isVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.gamificationContainer)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openPredictionsScreen() {
        openFragment(PredictionFragment.newInstance())
    }

    override fun openCoinsScreen() {
        openFragment(CoinsFragment.newInstance())
    }

    override fun openBadgesScreen() {
        openFragment(BadgesFragment.newInstance())
    }

    override fun openBadgeDetailsScreen(badgeId: String?, badgeTitle: String?, badgeDescription: String?) {
        openFragment(BadgeDetailsFragment.newInstance(badgeId, badgeTitle, badgeDescription))
    }

    override fun showGamificationPopUpSection(isVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.popUpContainer).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openWebView(linkUrl: String) {
        LinkUtils.openURL(linkUrl, requireContext())
    }

    override fun setupSelectAnglesFeature(angles: List<Int>) {
        val cameraAnglesSelector1 = contentLayoutRootView.findViewById<View>(R.id.camera_angles_selector1)
        val cameraAnglesSelector2 = contentLayoutRootView.findViewById<View>(R.id.camera_angles_selector2)
        val cameraAnglesSelector3 = contentLayoutRootView.findViewById<View>(R.id.camera_angles_selector3)
        // All three buttons are hidden first, then only the listed constants are shown. Unknown
        // values are ignored and duplicates are harmless.
        cameraAnglesSelector1.visibility = View.GONE
        cameraAnglesSelector2.visibility = View.GONE
        cameraAnglesSelector3.visibility = View.GONE
        angles.forEach {
            when (it) {
                Constants.ALL_ANGLES -> cameraAnglesSelector1.visibility = View.VISIBLE
                Constants.TWO_ROW_ANGLES -> cameraAnglesSelector2.visibility = View.VISIBLE
                Constants.ONE_ROW_ANGLES -> cameraAnglesSelector3.visibility = View.VISIBLE
            }
        }
    }

    override fun closeFullScreenViews() {
        // The count is read once, and each popBackStack call queues one pop, so all entries
        // present at call time are removed.
        repeat(childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }
    }
    //End Gamification

    private fun openFragment(screenFragment: Fragment) {
        // The qualified class name is both the tag and the back-stack name. A screen of the same
        // type already present blocks a second one.
        val className = screenFragment::class.qualifiedName
        if (childFragmentManager.findFragmentByTag(className) == null) {
            // State-loss commit so opening a screen after state was saved does not throw. The
            // back-stack listener from initGamePrediction then reports the change.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.gamification_fragment_container, screenFragment, className)
                .addToBackStack(className)
                .commitAllowingStateLoss()
        }
    }

    override fun closeCurrentScreen() {
        // Pops only the top child screen.
        childFragmentManager.popBackStack()
    }

    private companion object {
        /**
         * Column count for the portrait grid, used in bindViews and updateUi.
         */
        private const val GRID_SPAN_TWO_COLUMNS_COUNT = 2
    }
}
