/*
 * Shows one live camera feed and plays it in a UnicastVideoView inside the layout's video
 * container, with an inline layout and a full-screen layout. The media item and a play-immediately
 * flag come from arguments built by createArgs. The flag is consumed once, and its used state is
 * saved so autoplay happens on the first view only. VideoExpandHelper switches layouts through the
 * expandVideoView and collapseVideoView callbacks, and race and feature listeners, registered in
 * onResume and removed in onPause, can force the video out of full screen. The player is paused or
 * stopped with the fragment and released in onDestroy.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.FragmentLiveVideoBinding
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.base.VideoExpandHelper
import com.cybemex.indycar.ui.views.video.BaseVideoView
import com.cybemex.indycar.ui.views.video.OnVideoCompletedListener
import com.cybemex.indycar.ui.views.video.UnicastVideoView
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener
import com.cybemex.indycar.utils.UIUtils
import org.zuzuk.utils.Lc

@ScreenName("Live Camera Detail - Non Driver")
class LiveVideoFragment :
    IndyBaseFragment(),
    OnRaceAndFeaturesChangedListener,
    OnVideoCompletedListener,
    VideoExpandHelper.ExpandingVideoHolder {

    /**
     * Recreated on every onViewCreated and destroyed then nulled in onDestroy, so it is null
     * before the first view and after destruction.
     */
    private var videoExpandHelper: VideoExpandHelper? = null
    private var videoViewContainer: ViewGroup? = null
    /**
     * Created by createVideoView and kept across view recreation until onDestroy releases it;
     * getVideoView throws while it is null.
     */
    private var _videoView: BaseVideoView? = null
    private var liveVideo: MediaFeedModel.MediaItem? = null
    /**
     * True means no autoplay is pending. For example, args from createArgs(item, true) with no
     * saved state give false, so the first onViewCreated autoplays and sets it to true.
     */
    private var isPlayImmediatelyFlagUsed = false
    lateinit var binding: FragmentLiveVideoBinding

    /**
     * Throws if the fragment was created without a media item, because of the non-null assertion.
     */
    override fun getTitle(): CharSequence?
        = Utils.unescapeHtml(liveVideo!!.title)

    override fun getVideoView(): BaseVideoView = _videoView!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nullable cast lets a missing item become null. On the next line a saved flag wins
        // over the arguments; without saved state the flag starts false only when
        // PLAY_IMMEDIATELY_ARG is present, and the arguments must be non-null there.
        liveVideo = arguments?.getSerializable(LIVE_VIDEO_ARG) as MediaFeedModel.MediaItem?

        isPlayImmediatelyFlagUsed = savedInstanceState?.getBoolean(IS_PLAY_IMMEDIATELY_FLAG_USED_EXTRA) ?: !arguments!!.containsKey(PLAY_IMMEDIATELY_ARG)

        setHasOptionsMenu(true)
    }

    override fun createContentView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveVideoBinding.inflate(layoutInflater)
        // On tablets the ticker starts hidden and collapseVideoView never shows it again.
        if(Utils.isDeviceTablet(activity)) {
            binding.ticker.visibility = View.GONE
            binding.livePartVisibilityControlView.setBackgroundResource(R.drawable.common_grey_bg)
        }
        videoViewContainer = binding.videoViewContainer
        // Must run after videoViewContainer is set, since createVideoView returns early while it
        // is null.
        createVideoView()
        return binding.root
    }

    /**
     * Adds a video view only when the container exists and is still empty, so a second call on the
     * same view is a no-op. A previous view left from an earlier view hierarchy has its completion
     * listener removed and is released before being replaced, so only one player is held.
     */
    private fun createVideoView() {
        if (videoViewContainer == null) {
            return
        }

        if (videoViewContainer!!.childCount != 0) {
            return
        }

        _videoView?.setOnVideoCompletedListener(null)
        _videoView?.releaseVideoView()
        val video = UnicastVideoView(context)

        _videoView = video

        videoViewContainer!!.addView(video)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Destroys the helper from an earlier view before replacing it, because this runs again
        // each time the view is recreated.
        if (videoExpandHelper != null) {
            videoExpandHelper!!.destroy()
        }
        videoExpandHelper = VideoExpandHelper(activity, this)
        // The expand button toggles on the helper's current full-screen state.
        _videoView?.setOnExpandButtonListener {
            if (!videoExpandHelper!!.isInFullScreen) {
                if (videoExpandHelper != null) {
                    videoExpandHelper?.expandVideoView(true)
                }
            } else {
                videoExpandHelper?.collapseVideoView(true)
            }
        }
        _videoView?.setOnVideoCompletedListener(this)
        _videoView?.resetVideoViewSize()
        // The two extra true arguments are passed only while autoplay is pending; setting the flag
        // afterwards makes later view recreations load the video without them.
        if (!isPlayImmediatelyFlagUsed && arguments?.getBoolean(PLAY_IMMEDIATELY_ARG) == true) {
            _videoView?.setVideo(liveVideo, null, true, true)
            isPlayImmediatelyFlagUsed = true
        } else {
            _videoView?.setVideo(liveVideo, null)
        }

        setOnRationaleClickListener(binding.livePartVisibilityControlView)

        // Enabled here and disabled in onDestroyView, onVideoCompleted and updateVideoViewState.
        if (videoExpandHelper?.orientationEventListener != null) {
            videoExpandHelper?.orientationEventListener?.enable()
        }
    }

    /**
     * Does nothing once the fragment is detached, and posts its work to the UI thread. It hides
     * the action bar, clears the content frame padding and stretches the video container to fill
     * the parent. Tablets hide the parent fragment's side panels. Handsets get the sensor
     * orientation when the button triggered it, otherwise the helper's preferred orientation, or
     * sensor portrait if the helper is gone.
     */
    override fun expandVideoView(fromButton: Boolean) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(
                Runnable {
                    UIUtils.setFullScreen(activity)
                    baseActivity.supportActionBar!!.hide()
                    val frameLayout: FrameLayout = activity.findViewById<View>(R.id.content_frame) as FrameLayout
                    // The ticker is hidden on every device type while expanded.
                    findViewById<View>(R.id.ticker).visibility = View.GONE
                    findViewById<View>(R.id.video_view_container)
                        .layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    frameLayout.setPadding(0, 0, 0, 0)

                    if(Utils.isDeviceTablet(context)) {
                        val parentFragment = parentFragment
                        if(parentFragment != null) {
                            parentFragment.view?.findViewById<View>(R.id.list_container)?.visibility = View.GONE
                            parentFragment.view?.findViewById<View>(R.id.latest_event_frame)?.visibility = View.GONE
                            parentFragment.view?.findViewById<View>(R.id.race_control_center)?.visibility = View.GONE
                            parentFragment.view?.findViewById<View>(R.id.video_divider)?.visibility = View.GONE
                        }
                    } else {
                        activity.requestedOrientation = if (fromButton) {
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        } else {
                            videoExpandHelper?.preferredActivityOrientation
                                ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        }
                    }
                }
            )
        }
    }

    /**
     * Reverses expandVideoView: the container returns to wrap-content height and the action bar is
     * shown. Tablets restore the parent panels, while handsets lock sensor portrait and show the
     * ticker again. The top padding is reset to the action bar height, or 0 when there is no
     * action bar.
     */
    override fun collapseVideoView(fromButton: Boolean) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(
                Runnable {
                    UIUtils.clearFullScreen(activity)
                    val frameLayout = activity.findViewById<View>(R.id.content_frame) as FrameLayout
                    findViewById<View>(R.id.video_view_container)
                        .layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    baseActivity.supportActionBar?.show()

                    if(Utils.isDeviceTablet(context)) {
                        val parentFragment = parentFragment
                        if(parentFragment != null) {
                            parentFragment.view?.findViewById<View>(R.id.list_container)?.visibility = View.VISIBLE
                            parentFragment.view?.findViewById<View>(R.id.latest_event_frame)?.visibility = View.VISIBLE
                            parentFragment.view?.findViewById<View>(R.id.race_control_center)?.visibility = View.VISIBLE
                            parentFragment.view?.findViewById<View>(R.id.video_divider)?.visibility = View.VISIBLE
                        }
                    } else {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        binding.ticker.visibility = View.VISIBLE
                    }

                    frameLayout.setPadding(
                        0,
                        baseActivity.supportActionBar?.height ?: 0,
                        0,
                        0
                    )
                }
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items inflated elsewhere from staying in the menu.
        menu.clear()

        // Items with mediaType SPECIAL_LIVE get no audio_3d menu.
        if (liveVideo != null && liveVideo!!.mediaType != MediaFeedModel.MediaType.SPECIAL_LIVE) {
            inflater.inflate(R.menu.audio_3d, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The helper resumes before race listeners are registered, and an expanded layout is reapplied
     * after super.onResume so the full-screen state survives returning to the screen.
     */
    override fun onResume() {
        if (videoExpandHelper != null) {
            videoExpandHelper?.onResume()
        }
        indyActivity?.addRaceAndFeaturesListener(this)
        super.onResume()
        if (videoExpandHelper != null && videoExpandHelper?.isInFullScreen == true) {
            videoExpandHelper?.refreshExpandedView()
        }

        if (_videoView is UnicastVideoView) {
            (_videoView as UnicastVideoView?)?.parentHolderResume()
        }
    }

    /**
     * A UnicastVideoView is stopped, not just paused, after its holder is told to pause; any other
     * view type is only paused. Removing the listener mirrors its registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (_videoView != null) {
            if (_videoView is UnicastVideoView) {
                (_videoView as UnicastVideoView?)?.parentHolderPause()
                _videoView?.performStop()
            } else {
                _videoView!!.performPause()
            }
        }

        indyActivity?.removeRaceAndFeaturesListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so a recreated fragment does not autoplay a second time.
        outState.putBoolean(IS_PLAY_IMMEDIATELY_FLAG_USED_EXTRA, isPlayImmediatelyFlagUsed)
    }

    /**
     * Collapses first so the activity-wide changes made by expandVideoView (system full screen,
     * hidden action bar, zero padding, orientation) are undone before the view goes. Playback is
     * stopped, but the player object lives on until onDestroy.
     */
    override fun onDestroyView() {
        if (videoExpandHelper != null && videoExpandHelper?.isInFullScreen == true) {
            videoExpandHelper?.collapseVideoView(true)
        }

        if (videoExpandHelper?.orientationEventListener != null) {
            videoExpandHelper?.orientationEventListener?.disable()
        }

        if (_videoView != null) {
            _videoView?.performStop()
        }

        super.onDestroyView()
    }

    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        // mediaType SPECIAL_LIVE selects the SPECIAL_LIVE feature. Every other item, including a
        // null one, uses LIVE_NON_DRIVER_VIDEO.
        if (liveVideo != null && liveVideo!!.mediaType == MediaFeedModel.MediaType.SPECIAL_LIVE) {
            binding.livePartVisibilityControlView
                .setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.SPECIAL_LIVE, currentRace)
        } else {
            binding.livePartVisibilityControlView
                .setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_NON_DRIVER_VIDEO, currentRace)
        }
    }

    /**
     * Picks the feature by the same SPECIAL_LIVE rule as onRaceStateChanged, then checks whether
     * full screen must be left.
     */
    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        if (liveVideo != null && liveVideo!!.mediaType == MediaFeedModel.MediaType.SPECIAL_LIVE) {
            binding.livePartVisibilityControlView
                .setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.SPECIAL_LIVE, currentRace)
        } else {
            binding.livePartVisibilityControlView
                .setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_NON_DRIVER_VIDEO, currentRace)
        }

        updateVideoViewState()
    }

    // Leaves full screen when the video is no longer available to the user
    private fun updateVideoViewState() {
        // The status source follows the same SPECIAL_LIVE rule. A null status changes nothing, and
        // any non-null status other than AVAILABLE triggers the collapse below only while
        // expanded.
        val status: FeatureScreenUtils.ScreenVisibilityStatus? = if (liveVideo != null && liveVideo!!.mediaType == MediaFeedModel.MediaType.SPECIAL_LIVE) {
            FeatureScreenUtils.getSpecialLiveVisibilityStatus(context)
        } else {
            FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context)
        }
        if (status != null && status != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE && _videoView != null) {
            if (videoExpandHelper != null && videoExpandHelper!!.isInFullScreen) {
                if (videoExpandHelper?.orientationEventListener != null) {
                    videoExpandHelper?.orientationEventListener?.disable()
                }
                // Goes through the same collapse path as the button, after the orientation
                // listener is disabled.
                _videoView!!.simulateCollapseClicked()
            }
        }
    }

    /**
     * While expanded, back collapses the video and returns true to consume the press instead of
     * leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        if (_videoView != null &&
            videoExpandHelper!!.isInFullScreen
        ) {
            _videoView!!.simulateCollapseClicked()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * On handsets a finished video closes the screen through the activity's back handling, but
     * only while resumed. On tablets the fragment stays.
     */
    override fun onVideoCompleted() {
        if (videoExpandHelper?.orientationEventListener != null) {
            videoExpandHelper?.orientationEventListener?.disable()
        }

        if(isResumed && !Utils.isDeviceTablet(activity)) {
            baseActivity.onBackPressed()
        }
    }

    /**
     * Destroys and clears the helper and drops any pending postHandler callbacks. After
     * super.onDestroy the player's completion listener is detached and the player released.
     */
    override fun onDestroy() {
        Lc.e("OnDestroy")

        if (videoExpandHelper != null) {
            videoExpandHelper!!.destroy()
        }
        videoExpandHelper = null

        postHandler.removeCallbacksAndMessages(null)

        super.onDestroy()

        if (_videoView != null) {
            _videoView!!.setOnVideoCompletedListener(null)
            _videoView!!.releaseVideoView()
        }
    }

    companion object {
        private const val LIVE_VIDEO_ARG = "LIVE_VIDEO_ARG"
        private const val PLAY_IMMEDIATELY_ARG = "PLAY_IMMEDIATELY_ARG"
        private const val IS_PLAY_IMMEDIATELY_FLAG_USED_EXTRA = "IS_PLAY_IMMEDIATELY_FLAG_USED_EXTRA"

        /**
         * Builds the arguments read in onCreate; a null item is stored as is, which makes getTitle
         * throw later.
         */
        @JvmStatic
        fun createArgs(liveVideo: MediaFeedModel.MediaItem?, playImmediately: Boolean) = Bundle().apply {
            putSerializable(LIVE_VIDEO_ARG, liveVideo)
            putBoolean(PLAY_IMMEDIATELY_ARG, playImmediately)
        }
    }
}
