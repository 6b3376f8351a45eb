/*
 * Shows the overlay playback controls for a video player: play/pause, mute, fullscreen, a seek bar
 * with elapsed and total time labels, an overlay label and a game-score banner. setControlsState
 * sets per-control visibility flags, and setPlaybackControlsDetailVisibility turns those flags
 * into the id list of one ConstraintLayout Group, so the Group shows or hides only the chosen
 * controls as a unit. setUiPortrait and setUiLandscape rebuild the control constraints from a
 * clone of the current ones, while the many setters marshal icon, label and progress changes onto
 * the UI thread through View.post. Pending auto-hide and banner-fade work is cancelled when the
 * attached Lifecycle reports ON_DESTROY, which requires setupLifecycle to have been called.
 */
package co.ix.vzmve.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import co.ix.vzmve.R
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.Stat
import co.ix.vzmve.shared.extension.fadeOut
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Must be created with a non-null AttributeSet, so it is meant to be inflated from XML, where the
 * controlsState attribute picks the initial State.
 */
class PlaybackControlsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs),
    LifecycleObserver {

    /**
     * The order of the constants matters because the controlsState XML attribute is read as an
     * ordinal: 0 is LIVE_MULTICAMERA, 1 REPLAY, 2 LIVE and 3 VOD.
     */
    enum class State { LIVE_MULTICAMERA, REPLAY, LIVE, VOD }

    /**
     * Held only so the observer can be detached again by setupLifecycle or onDestroy.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Main-thread handler that owns the delayed auto-hide; all posts and removals of
     * hideControlsRunnable go through it, so removeCallbacks can cancel them.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Icons and pixel sizes are lazy, so the resources are first looked up when setUiPortrait or
     * setUiLandscape first needs them, and then reused on later orientation changes.
     */
    private val iconFullscreenEnter by lazy { ContextCompat.getDrawable(context, R.drawable.ic_player_full_screen_enter) }
    private val iconFullscreenExit by lazy { ContextCompat.getDrawable(context, R.drawable.ic_player_full_screen_exit) }
    private val playbackControlSizePortrait by lazy { resources.getDimensionPixelSize(R.dimen.playback_cta_btn_size_portrait) }
    private val playbackControlSizeLandscape by lazy { resources.getDimensionPixelSize(R.dimen.playback_cta_btn_size_landscape) }
    private val overlayLabelMarginStartPortrait by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_overlay_label_margin_start_portrait) }
    private val overlayLabelMarginTopPortrait by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_overlay_label_margin_top_portrait) }
    private val overlayLabelMarginStartLandscape by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_overlay_label_margin_start_landscape) }
    private val overlayLabelMarginTopLandscape by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_overlay_label_margin_top_landscape) }
    private val controlMarginToParentHorizontalPortrait by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_controls_margin_to_parent_horizontal_portrait) }
    private val seekBarMarginHorizontalPortrait by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_seek_bar_margin_horizontal_portrait) }
    private val seekBarMarginHorizontalLandscape by lazy { resources.getDimensionPixelSize(R.dimen.playback_seekbar_margin_horizontal_landscape) }
    private val seekbarMarginVerticalPortrait by lazy { resources.getDimensionPixelSize(R.dimen.playback_seekbar_margin_vertical_portrait) }
    /**
     * Zero bottom margin for the time labels in landscape, where they are centred on the
     * play/pause button instead of being stacked above the seek bar.
     */
    private val seekbarMarginVerticalLandscape = 0
    private val startTimeMarginToNearestIconLandscape by lazy { resources.getDimensionPixelSize(R.dimen.playback_start_time_margin_to_nearest_icon_landscape) }
    private val endTimeMarginToNearestIconLandscape by lazy { resources.getDimensionPixelSize(R.dimen.playback_end_time_margin_to_nearest_icon_landscape) }
    private val heroPlayerControlsMarginBottomLandscape by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_controls_margin_bottom_landscape) }
    private val heroPlayerControlsMarginBottomPortrait by lazy { resources.getDimensionPixelSize(R.dimen.hero_player_controls_margin_bottom_portrait) }
    /**
     * Holds the 5000 ms banner-fade timer; starts empty so that the first dispose in
     * toggleGameBannerScoreVisibility or onDestroy is harmless.
     */
    private var hidingGameBannerScoreDisposable: Disposable = Disposables.empty()
    /**
     * Stays null until updateGameStateView first runs; until then toggleGameBannerScoreVisibility
     * can only hide the banner.
     */
    private var gameStateLandscapeLayout: EventStateLandscapeLayout? = null

    /**
     * The flags are declared above the init block, so they are set to false before init calls
     * setControlsState and do not overwrite what it sets; setRequiredReferenceIDs reads them when
     * the controls are next shown.
     */
    private var isPlayPauseVisible = false
    private var isMuteUnmuteAudioVisible = false
    private var isHeroPlayerSeekbarVisible = false
    private var isStartTimeVisible = false
    private var isEndTimeVisible = false
    /**
     * Set by the public setters and fired from the seek bar listener in initLayout; if a callback
     * is null its event is dropped.
     */
    private var onProgressHeadStateChangedCallback: (() -> Unit)? = null
    private var onProgressChangedCallback: ((Int) -> Unit)? = null

    /**
     * Last id list handed to the playback_controls_detail Group; reset to all six ids or to the
     * required subset each time the controls are hidden or shown.
     */
    private var playbackReferenceIdsArray = intArrayOf(
        R.id.playback_control_play_pause,
        R.id.playback_control_mute_unmute_audio,
        R.id.playback_control_full_screen,
        R.id.hero_player_seekbar,
        R.id.playback_start_time,
        R.id.playback_end_time
    )

    /**
     * Puts all six controls back into the Group before fadeOut is called on it, so the hide covers
     * every control, including those left out of the shown subset.
     */
    private val hideControlsRunnable = Runnable {
        setAllReferenceIDs()
        findViewById<Group>(R.id.playback_controls_detail).fadeOut()
    }

    /**
     * Detaches from any earlier Lifecycle first, so the view observes at most one Lifecycle and
     * onDestroy is not called twice from different owners.
     */
    fun setupLifecycle(lifecycle: Lifecycle) {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removing the observer here means a later setupLifecycle call does not leave the view
        // registered on the destroyed owner.
        lifecycle?.removeObserver(this)
        // Disposes the pending banner fade and removes the pending auto-hide so that neither can
        // fire after destruction.
        hidingGameBannerScoreDisposable.dispose()
        uiHandler.removeCallbacks(hideControlsRunnable)
    }

    /**
     * Inflates the controls into this layout and wires the seek bar before the styled state is
     * applied, because setControlsState looks up the inflated child views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.part_hero_playback_controls, this, true)
        initLayout()

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PlaybackControlsLayout,
            0, 0
        ).apply {
            try {
                // A missing attribute yields -1, which takeIf turns into null, giving
                // LIVE_MULTICAMERA; for example controlsState 3 resolves to State.values()[3],
                // that is VOD.
                setControlsState(
                    getInt(R.styleable.PlaybackControlsLayout_controlsState, -1)
                        .takeIf { it >= 0 }
                        ?.let { State.values()[it] }
                        ?: State.LIVE_MULTICAMERA
                )
            } finally {
                // The TypedArray is recycled in finally, so it is released even if
                // setControlsState throws.
                recycle()
            }
        }
    }

    /**
     * Routes seek bar drag events to the stored callbacks, which are looked up at event time, so
     * callbacks set after init still take effect.
     */
    fun initLayout() {
        findViewById<SeekBar>(R.id.hero_player_seekbar).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Left empty, so dragging reports no intermediate positions, and programmatic
                // changes from setPlaybackProgress are not echoed back to the callbacks.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                // Fires once when the user starts dragging, before any new position is reported.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    onProgressHeadStateChangedCallback?.invoke()
                }

                // Reports only the final position after release; a null SeekBar reports 0.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    onProgressChangedCallback?.invoke(seekBar?.progress ?: 0)
                }
            }
        )
    }

    /**
     * Tapping while the banner is visible hides it; otherwise it shows the score when game data is
     * available, or hides it, and in both of those cases it schedules a fade 5000 ms later.
     */
    fun toggleGameBannerScoreVisibility() {
        // Cancels any earlier fade timer, so repeated toggles never leave two timers racing to
        // fade the banner.
        hidingGameBannerScoreDisposable.dispose()
        // toggling
        if (findViewById<GameBannerLayout>(R.id.game_banner).visibility == View.VISIBLE) {
            // Returns before the timer is scheduled, so hiding the banner never queues a fade.
            hideGameBanner()
            return
        }
        // showGameBannerScore returns Unit, never null, so the elvis branch runs only when the
        // layout is null or reports no data.
        gameStateLandscapeLayout
            ?.takeIf { it.isDataAvailable() }
            ?.let { showGameBannerScore() }
            ?: hideGameBanner()
        // The result is observed on the main thread because the fade touches a view; the
        // Disposable is kept so a new toggle or onDestroy can cancel it.
        hidingGameBannerScoreDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ findViewById<GameBannerLayout>(R.id.game_banner).fadeOut() }, { Timber.e(it) })
    }

    /**
     * Switches the banner to score mode and pins it to this layout's bottom-start corner; clearing
     * END stops it being stretched or centred by an END link left by showGameBannerScoreStats.
     */
    fun showGameBannerScore() {
        findViewById<GameBannerLayout>(R.id.game_banner).showGameScore()
        // Clones the live constraints so only the banner's links change and every other control
        // keeps its current position.
        ConstraintSet().let {
            it.clone(this)
            it.clear(R.id.game_banner, ConstraintSet.END)
            it.connect(R.id.game_banner, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
            it.connect(R.id.game_banner, ConstraintSet.START, id, ConstraintSet.START)
            it.applyTo(this)
        }
        // The banner is shown only while this layout itself is visible; otherwise it is set to
        // GONE.
        with(findViewById<GameBannerLayout>(R.id.game_banner)) {
            visibility = if (this@PlaybackControlsLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    /**
     * Switches the banner to stats mode and ties both sides to the parent, which centres it
     * horizontally; the vertical links are left as they are.
     */
    fun showGameBannerScoreStats() {
        findViewById<GameBannerLayout>(R.id.game_banner).showGameScoreStats()
        ConstraintSet().let {
            it.clone(this)
            it.connect(R.id.game_banner, ConstraintSet.END, id, ConstraintSet.END)
            it.connect(R.id.game_banner, ConstraintSet.START, id, ConstraintSet.START)
            it.applyTo(this)
        }
        with(findViewById<GameBannerLayout>(R.id.game_banner)) {
            visibility = if (this@PlaybackControlsLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sets GONE directly with no fade, and does not cancel a pending fade timer.
     */
    fun hideGameBanner() {
        with(findViewById<GameBannerLayout>(R.id.game_banner)) {
            visibility = View.GONE
        }
    }

    /**
     * Hands the stats straight to the banner; which mode displays them depends on whether
     * showGameBannerScoreStats was called.
     */
    fun setStatsDataToGameBanner(stats: List<Stat>) {
        findViewById<GameBannerLayout>(R.id.game_banner).setStats(stats)
    }

    /**
     * Replaces any earlier click listener on the play/pause button; it does not change whether the
     * button is part of the shown controls.
     */
    fun setOnPlayPauseClickListener(onPlayPauseListener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.playback_control_play_pause).setOnClickListener {
            onPlayPauseListener()
        }
    }

    /**
     * Registering a mute handler also marks the mute button as required, but the Group is only
     * updated the next time the controls are shown.
     */
    fun setOnMuteUnmuteClickListener(onMuteUnmuteClickListener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.playback_control_mute_unmute_audio).setOnClickListener {
            onMuteUnmuteClickListener()
        }

        isMuteUnmuteAudioVisible = true
    }

    /**
     * Called from onStartTrackingTouch each time a drag begins.
     */
    fun setOnProgressHeadStateChangedCallback(callback: () -> Unit) {
        onProgressHeadStateChangedCallback = callback
    }

    /**
     * Receives the SeekBar progress at drag release, on the seek bar's own scale.
     */
    fun setOnProgressChangedListener(listener: (progress: Int) -> Unit) {
        onProgressChangedCallback = listener
    }

    /**
     * Only forwards the click; the fullscreen icon itself is switched by setUiPortrait and
     * setUiLandscape.
     */
    fun setOnOrientationButtonClickListener(orientationButtonClickListener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.playback_control_full_screen).setOnClickListener {
            orientationButtonClickListener()
        }
    }

    /**
     * Posted to the seek bar, so it can be called from a non-UI thread and the value is applied on
     * the main thread.
     */
    fun setPlaybackProgress(percentage: Int) {
        findViewById<SeekBar>(R.id.hero_player_seekbar).post {
            findViewById<SeekBar>(R.id.hero_player_seekbar).progress = percentage
        }
    }

    fun setPlaybackResumed() {
        findViewById<AppCompatImageView>(R.id.playback_control_play_pause).post {
            findViewById<AppCompatImageView>(R.id.playback_control_play_pause)
                .setImageResource(R.drawable.ic_player_pause)
        }
    }

    fun setPlaybackPaused() {
        findViewById<AppCompatImageView>(R.id.playback_control_play_pause).post {
            findViewById<AppCompatImageView>(R.id.playback_control_play_pause)
                .setImageResource(R.drawable.ic_player_play)
        }
    }

    fun setVolumeMuted() {
        findViewById<AppCompatImageView>(R.id.playback_control_mute_unmute_audio).post {
            findViewById<AppCompatImageView>(R.id.playback_control_mute_unmute_audio)
                .setImageResource(R.drawable.ic_player_volume_mute)
        }
    }

    fun setVolumeUnmuted() {
        findViewById<AppCompatImageView>(R.id.playback_control_mute_unmute_audio).post {
            findViewById<AppCompatImageView>(R.id.playback_control_mute_unmute_audio)
                .setImageResource(R.drawable.ic_player_volume_hi)
        }
    }

    /**
     * Sets the elapsed-time text on the UI thread; the caller supplies the formatted string.
     */
    fun updateProgressLabel(label: String) {
        findViewById<AppCompatTextView>(R.id.playback_start_time).post {
            findViewById<AppCompatTextView>(R.id.playback_start_time).text = label
        }
    }

    /**
     * Same as updateProgressLabel, but for the total-duration text.
     */
    fun updateDurationLabel(label: String) {
        findViewById<AppCompatTextView>(R.id.playback_end_time).post {
            findViewById<AppCompatTextView>(R.id.playback_end_time).text = label
        }
    }

    /**
     * Two-step update used for every show and hide; the Group applies its visibility to the views
     * it references.
     */
    @VisibleForTesting
    internal fun setPlaybackControlsDetailVisibility(isVisible: Boolean) {
        // Step one puts all six controls in the Group and sets it GONE, so every control is
        // hidden, including ones that must stay hidden in the new state.
        setAllReferenceIDs()

        findViewById<Group>(R.id.playback_controls_detail).visibility = View.GONE

        // Step two narrows the Group to the required controls before making it VISIBLE, so
        // controls left out keep the GONE from step one.
        if (isVisible) {
            setRequiredReferenceIDs()

            findViewById<Group>(R.id.playback_controls_detail).visibility =
                View.VISIBLE
        }
    }

    /**
     * Each branch first sets the progress flags and makes this layout visible, then updates the
     * Group; for example LIVE shows fullscreen and play/pause, plus mute if a mute handler was
     * set.
     */
    fun setControlsState(state: State) {
        when (state) {
            State.LIVE_MULTICAMERA -> setLiveStreamState()
            State.REPLAY -> setReplayingState()
            State.LIVE -> setLiveVideoState()
            State.VOD -> setVodState()
        }
    }

    /**
     * The only state that sets the mute flag itself, so with the seek bar and both time labels all
     * six controls are shown.
     */
    private fun setVodState() {
        toggleProgressVisibility(true)
        isPlayPauseVisible = true
        isMuteUnmuteAudioVisible = true
        findViewById<AppCompatTextView>(R.id.hero_overlay_label).visibility = View.GONE
        setPlaybackControlsDetailVisibility(true)
    }

    /**
     * Leaves isMuteUnmuteAudioVisible as it was, so the mute button appears only if a mute handler
     * was set or an earlier state set the flag.
     */
    private fun setLiveVideoState() {
        toggleProgressVisibility(false)
        isPlayPauseVisible = true
        findViewById<AppCompatTextView>(R.id.hero_overlay_label).visibility = View.GONE
        setPlaybackControlsDetailVisibility(true)
    }

    /**
     * Clears play/pause and progress, then hides the controls, so only a later toggleVisibility
     * shows them, with just fullscreen (and mute if its flag is set).
     */
    private fun setLiveStreamState() {
        toggleProgressVisibility(false)
        isPlayPauseVisible = false
        findViewById<AppCompatTextView>(R.id.hero_overlay_label).visibility = View.GONE
        setPlaybackControlsDetailVisibility(false)
    }

    /**
     * The only state that shows the overlay label; it also starts the auto-hide countdown and sets
     * the pause icon, as playback is assumed to be running.
     */
    private fun setReplayingState() {
        toggleProgressVisibility(true)
        isPlayPauseVisible = true
        findViewById<AppCompatTextView>(R.id.hero_overlay_label).visibility = View.VISIBLE
        setPlaybackControlsDetailVisibility(true)
        autoHideWithDelay()
        setPlaybackResumed()
    }

    /**
     * Only updates flags, which take effect at the next setPlaybackControlsDetailVisibility call.
     */
    private fun toggleProgressVisibility(isVisible: Boolean) {
        isHeroPlayerSeekbarVisible = isVisible
        isStartTimeVisible = isVisible
        isEndTimeVisible = isVisible
        // Also makes the whole layout visible, which showGameBannerScore checks before showing the
        // banner.
        visibility = View.VISIBLE
    }

    /**
     * Applied directly, not posted, so it must be called on the UI thread.
     */
    fun setLabelText(text: String) {
        findViewById<AppCompatTextView>(R.id.hero_overlay_label).text = text
    }

    /**
     * The Group's visibility is the shown/hidden state, so a tap hides visible controls and shows
     * hidden ones.
     */
    fun toggleVisibility() {
        if (findViewById<Group>(R.id.playback_controls_detail).visibility == View.VISIBLE) {
            // Hides at once; an auto-hide already queued still runs later and fades the hidden
            // Group.
            setPlaybackControlsDetailVisibility(false)
        } else {
            // Showing by a tap always starts a new 5000 ms countdown to hide again.
            setPlaybackControlsDetailVisibility(true)
            autoHideWithDelay()
        }
    }

    @VisibleForTesting
    internal fun autoHideWithDelay() {
        // Removing first makes repeated calls restart the 5000 ms countdown instead of stacking
        // several hides.
        uiHandler.removeCallbacks(hideControlsRunnable)
        uiHandler.postDelayed(hideControlsRunnable, 5000)
    }

    /**
     * Clones the current constraints, edits them for each control, and applies them in one pass.
     */
    fun setUiPortrait() {
        // Clears any padding, which setUiLandscape never sets or resets.
        setPadding(0, 0, 0, 0)
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        setupOverlayLabelForPortrait(constraintSet)
        setupFullscreenButtonForPortrait(constraintSet)
        setupSeekbarForPortrait(constraintSet)
        setupStartTimeForPortrait(constraintSet)
        setupEndTimeForPortrait(constraintSet)

        constraintSet.applyTo(this)
    }

    /**
     * Lays the controls out in one row: play/pause, elapsed time, seek bar, total time, then mute,
     * all centred vertically on the play/pause button.
     */
    fun setUiLandscape() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        setupOverlayLabelForLandscape(constraintSet)
        setupFullscreenButtonForLandscape(constraintSet)
        setupSeekbarForLandscape(constraintSet)
        setupStartTimeForLandscape(constraintSet)
        setupEndTimeForLandscape(constraintSet)

        constraintSet.applyTo(this)

        // The captured observer can be replaced before the callback runs, and a dead
        // ViewTreeObserver throws when used, so the callback checks isAlive.
        val playbackControlsDetailGroup = findViewById<Group>(R.id.playback_controls_detail)
        val vto = playbackControlsDetailGroup.viewTreeObserver

        // One-shot listener: detaches itself after the next layout pass
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes the listener through whichever observer is still valid.
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                } else {
                    playbackControlsDetailGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * The label's anchors come from the inflated layout; only its margins differ by orientation.
     */
    private fun setupOverlayLabelForPortrait(constraintSet: ConstraintSet) {
        constraintSet.setMargin(
            R.id.hero_overlay_label,
            ConstraintSet.START,
            overlayLabelMarginStartPortrait
        )
        constraintSet.setMargin(
            R.id.hero_overlay_label,
            ConstraintSet.TOP,
            overlayLabelMarginTopPortrait
        )
    }

    private fun setupOverlayLabelForLandscape(constraintSet: ConstraintSet) {
        constraintSet.setMargin(
            R.id.hero_overlay_label,
            ConstraintSet.START,
            overlayLabelMarginStartLandscape
        )
        constraintSet.setMargin(
            R.id.hero_overlay_label,
            ConstraintSet.TOP,
            overlayLabelMarginTopLandscape
        )
    }

    /**
     * Shows the enter-fullscreen icon and sets the portrait button size and bottom margin; the
     * landscape version sets the exit icon and landscape sizes.
     */
    private fun setupFullscreenButtonForPortrait(constraintSet: ConstraintSet) {
        findViewById<AppCompatImageView>(R.id.playback_control_full_screen)
            .setImageDrawable(iconFullscreenEnter)
        constraintSet.setMargin(
            R.id.playback_control_full_screen, ConstraintSet.BOTTOM,
            heroPlayerControlsMarginBottomPortrait
        )
        constraintSet.constrainWidth(R.id.playback_control_full_screen, playbackControlSizePortrait)
        constraintSet.constrainHeight(R.id.playback_control_full_screen, playbackControlSizePortrait)
    }

    private fun setupFullscreenButtonForLandscape(constraintSet: ConstraintSet) {
        findViewById<AppCompatImageView>(R.id.playback_control_full_screen)
            .setImageDrawable(iconFullscreenExit)
        constraintSet.setMargin(
            R.id.playback_control_full_screen, ConstraintSet.BOTTOM,
            heroPlayerControlsMarginBottomLandscape
        )
        constraintSet.constrainWidth(
            R.id.playback_control_full_screen,
            playbackControlSizeLandscape
        )
        constraintSet.constrainHeight(
            R.id.playback_control_full_screen,
            playbackControlSizeLandscape
        )
    }

    /**
     * In portrait the seek bar spans the full width and sits just above the play/pause button.
     */
    private fun setupSeekbarForPortrait(constraintSet: ConstraintSet) {
        // Removes the TOP link added in landscape; kept alongside the new BOTTOM link it would
        // centre the bar on the play/pause button.
        constraintSet.clear(R.id.hero_player_seekbar, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.BOTTOM,
            R.id.playback_control_play_pause,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.END,
            id,
            ConstraintSet.END
        )
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.START,
            id,
            ConstraintSet.START
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.BOTTOM, seekbarMarginVerticalPortrait
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.START, seekBarMarginHorizontalPortrait
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.END, seekBarMarginHorizontalPortrait
        )
    }

    /**
     * In landscape the seek bar fills the space between the two time labels and is centred on the
     * play/pause button.
     */
    private fun setupSeekbarForLandscape(constraintSet: ConstraintSet) {
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.TOP,
            R.id.playback_control_play_pause,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.BOTTOM,
            R.id.playback_control_play_pause,
            ConstraintSet.BOTTOM
        )
        // Chained between the labels, so its width is set by where setupStartTimeForLandscape and
        // setupEndTimeForLandscape place them.
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.START,
            R.id.playback_start_time,
            ConstraintSet.END
        )
        constraintSet.connect(
            R.id.hero_player_seekbar,
            ConstraintSet.END,
            R.id.playback_end_time,
            ConstraintSet.START
        )

        // Zero vertical margins keep the bar exactly centred on the play/pause row.
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.TOP, 0
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.BOTTOM, 0
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.START, seekBarMarginHorizontalLandscape
        )
        constraintSet.setMargin(
            R.id.hero_player_seekbar, ConstraintSet.END, seekBarMarginHorizontalLandscape
        )
    }

    /**
     * In portrait the elapsed-time label sits above the seek bar's start, inset from the parent's
     * start edge.
     */
    private fun setupStartTimeForPortrait(constraintSet: ConstraintSet) {
        constraintSet.connect(
            R.id.playback_start_time,
            ConstraintSet.BOTTOM,
            R.id.hero_player_seekbar,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.playback_start_time,
            ConstraintSet.START,
            id,
            ConstraintSet.START
        )
        // Drops the TOP link to play/pause added in landscape, so the label hangs only from the
        // seek bar.
        constraintSet.clear(R.id.playback_start_time, ConstraintSet.TOP)

        constraintSet.setMargin(
            R.id.playback_start_time, ConstraintSet.BOTTOM, seekbarMarginVerticalPortrait
        )
        constraintSet.setMargin(
            R.id.playback_start_time, ConstraintSet.START, controlMarginToParentHorizontalPortrait
        )
        constraintSet.setMargin(R.id.playback_start_time, ConstraintSet.END, 0)
    }

    /**
     * Places the elapsed-time label right after play/pause, centred on it; the seek bar's START is
     * linked to this label's END.
     */
    private fun setupStartTimeForLandscape(constraintSet: ConstraintSet) {
        constraintSet.connect(
            R.id.playback_start_time,
            ConstraintSet.TOP,
            R.id.playback_control_play_pause,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.playback_start_time,
            ConstraintSet.BOTTOM,
            R.id.playback_control_play_pause,
            ConstraintSet.BOTTOM
        )
        // Its START link moves from the parent to play/pause; the END margin zeroed in portrait is
        // not used here.
        constraintSet.connect(
            R.id.playback_start_time,
            ConstraintSet.START,
            R.id.playback_control_play_pause,
            ConstraintSet.END
        )

        constraintSet.setMargin(
            R.id.playback_start_time, ConstraintSet.BOTTOM, seekbarMarginVerticalLandscape
        )
        constraintSet.setMargin(
            R.id.playback_start_time, ConstraintSet.START, startTimeMarginToNearestIconLandscape
        )
    }

    /**
     * Mirrors setupStartTimeForPortrait at the end edge: above the seek bar, inset from the
     * parent's end.
     */
    private fun setupEndTimeForPortrait(constraintSet: ConstraintSet) {
        constraintSet.connect(
            R.id.playback_end_time,
            ConstraintSet.BOTTOM,
            R.id.hero_player_seekbar,
            ConstraintSet.TOP
        )
        constraintSet.clear(R.id.playback_end_time, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.playback_end_time,
            ConstraintSet.END,
            id,
            ConstraintSet.END
        )
        constraintSet.setMargin(
            R.id.playback_end_time, ConstraintSet.BOTTOM, seekbarMarginVerticalPortrait
        )
        constraintSet.setMargin(
            R.id.playback_end_time, ConstraintSet.END, controlMarginToParentHorizontalPortrait
        )
        constraintSet.setMargin(R.id.playback_end_time, ConstraintSet.START, 0)
    }

    /**
     * Places the total-time label just before the mute button, centred on play/pause, which closes
     * the landscape row.
     */
    private fun setupEndTimeForLandscape(constraintSet: ConstraintSet) {
        constraintSet.connect(
            R.id.playback_end_time,
            ConstraintSet.TOP,
            R.id.playback_control_play_pause,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.playback_end_time,
            ConstraintSet.BOTTOM,
            R.id.playback_control_play_pause,
            ConstraintSet.BOTTOM
        )
        // Links to the mute button, so the row's right end is fixed by the mute button's position.
        constraintSet.connect(
            R.id.playback_end_time,
            ConstraintSet.END,
            R.id.playback_control_mute_unmute_audio,
            ConstraintSet.START
        )

        constraintSet.setMargin(
            R.id.playback_end_time, ConstraintSet.BOTTOM, seekbarMarginVerticalLandscape
        )
        constraintSet.setMargin(
            R.id.playback_end_time, ConstraintSet.END, endTimeMarginToNearestIconLandscape
        )
    }

    /**
     * Rebuilds the full six-id list in the same order as the initial array and hands it to the
     * Group, so a later Group visibility change reaches every control.
     */
    private fun setAllReferenceIDs() {
        // Starts from an empty array, so the list never repeats ids from an earlier call.
        playbackReferenceIdsArray = intArrayOf()
        val refTmpList = playbackReferenceIdsArray.toMutableList()
        refTmpList.apply {
            add(R.id.playback_control_play_pause)
            add(R.id.playback_control_mute_unmute_audio)
            add(R.id.playback_control_full_screen)
            add(R.id.hero_player_seekbar)
            add(R.id.playback_start_time)
            add(R.id.playback_end_time)
        }
        playbackReferenceIdsArray = refTmpList.toIntArray()
        findViewById<Group>(R.id.playback_controls_detail).referencedIds =
            playbackReferenceIdsArray
    }

    /**
     * Builds the id list from the visibility flags set by setControlsState and
     * setOnMuteUnmuteClickListener.
     */
    private fun setRequiredReferenceIDs() {
        playbackReferenceIdsArray = intArrayOf()
        val refTmpList = playbackReferenceIdsArray.toMutableList()
        refTmpList.apply {
            // Fullscreen is always included, so in every shown state at least that button appears.
            add(R.id.playback_control_full_screen)

            if (isPlayPauseVisible) {
                add(R.id.playback_control_play_pause)
            }

            if (isMuteUnmuteAudioVisible) {
                add(R.id.playback_control_mute_unmute_audio)
            }

            // The three progress flags are set together by toggleProgressVisibility, so these ids
            // are normally added all together or not at all.
            if (isHeroPlayerSeekbarVisible) add(R.id.hero_player_seekbar)
            if (isStartTimeVisible) add(R.id.playback_start_time)
            if (isEndTimeVisible) add(R.id.playback_end_time)
        }
        playbackReferenceIdsArray = refTmpList.toIntArray()
        findViewById<Group>(R.id.playback_controls_detail).referencedIds =
            playbackReferenceIdsArray
    }

    /**
     * Looks up the landscape game-state child once and caches it, then passes on the new state;
     * caching it is also what lets toggleGameBannerScoreVisibility check isDataAvailable.
     */
    fun updateGameStateView(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        if (gameStateLandscapeLayout == null) {
            gameStateLandscapeLayout =
                findViewById<EventStateLandscapeLayout>(R.id.game_state_landscape_layout)
        }
        gameStateLandscapeLayout?.updateEventState(eventState, isGameClockEnabled)
    }
}
