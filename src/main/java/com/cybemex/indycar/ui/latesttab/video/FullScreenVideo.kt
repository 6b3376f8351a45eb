/*
 * Plays one YouTube video on its own screen inside HomeActivity, under a header that shows the
 * title and publish date. The video arrives either as a serialized item or as an id, and
 * onViewCreated reads whichever is present. loadFragment fetches the "Videos" category feed to
 * resolve an id into its item, and onLoaded fills the header and starts the player. Fullscreen
 * moves the player's fullscreen view into an activity-level container, and onBackPressed leaves
 * fullscreen before handing back to the base class.
 */
package com.cybemex.indycar.ui.latesttab.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.utils.loadImage
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Shows specified VOD video in the full screen mode.
 * <p/>
 * Use [FullScreenVideo.createArgs]
 * method to create fragment args with necessary data.
 */
class FullScreenVideo : IndyLoadingFragment() {
    private var youTubePlayerView: YouTubePlayerView? = null
    private var overlayview: View? = null
    private var isPlayerInitialized = false
    private var vodVideo: MediaFeedModel.MediaItem? = null
    private var vodVideoId: String? = null
    private var fullScreenContainer: FrameLayout? = null
    private var youTubePlayer: YouTubePlayer? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.latest_tab_videos_recycler_view_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            (activity as HomeActivity).hideToolbar()
            // The container belongs to the activity layout, not to this fragment. If the
            // HomeActivity cast or any lookup fails, the exception is only printed and
            // fullScreenContainer stays null, so the fullscreen steps that use it do nothing.
            fullScreenContainer = activity!!.findViewById<View>(R.id.full_screen_view_container) as FrameLayout
            val bottonNavbar: BottomNavigationView = activity!!.findViewById(R.id.bottomNavigationView)
            // Marks the fourth bottom navigation item as selected.
            bottonNavbar.menu.getItem(3).isChecked = true

        }catch(e: Exception){
            e.printStackTrace()
        }
        // The key's presence, not its value, picks the path. The item overload of createArgs
        // always writes this key, even for a null item, while the id overloads never write it.
        if (arguments!!.containsKey(VOD_VIDEO_ARG)) {
            vodVideo = arguments!!.getSerializable(VOD_VIDEO_ARG) as MediaFeedModel.MediaItem?
        } else {
            vodVideoId = arguments!!.getString(VOD_VIDEO_ID_ARG)
        }
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // Runs only on the id path. The request fetches category 0 named "Videos" and keeps the
        // first item whose id equals vodVideoId. A null feed or no match leaves vodVideo null, and
        // onLoaded then falls back to the TITLE_HIGHLIGHT text.
        if (vodVideoId != null && executor != null) {
            executor.executeRequest(
                VodVideosByCategoryRequest(
                    activity,
                    MediaUtils.createCategory(0, "Videos")
                ),
                object : SuccessListener<MediaFeedModel.VodVideo>() {
                    override fun onRequestSuccess(vodVideoFeed: MediaFeedModel.VodVideo?) {
                        val items = vodVideoFeed?.items ?: return
                        for (item in items) {
                            if (vodVideoId == item.id) {
                                vodVideo = item
                                break
                            }
                        }
                    }
                })
        }
    }

    override fun onLoaded() {
        super.onLoaded()
        // With an item, the title is HTML-unescaped and publishedUtc is reformatted from a full
        // date-time pattern to a short month, day and year form. Without an item, the date row is
        // hidden.
        if (vodVideo != null) {
            (findViewById(R.id.title) as TextView).text =
                Utils.unescapeHtml(vodVideo!!.title)
            (findViewById(R.id.date) as TextView).text =
                TimeUtil.convertwithTimeZone("yyyy-MM-dd HH:mm:ss", "MMM d, yyyy", vodVideo!!.publishedUtc)
            (findViewById(R.id.date) as TextView).visibility = View.VISIBLE
        } else {
            if (arguments!!.containsKey(TITLE_HIGHLIGHT)) {
                (findViewById(R.id.title) as TextView).text = arguments!!.getString(TITLE_HIGHLIGHT)
            }
            (findViewById(R.id.date) as TextView).visibility = View.GONE
        }
        (findViewById(R.id.videoHeader) as RelativeLayout).visibility = View.VISIBLE
        // The logo view is looked up as nullable, so it is loaded only when it exists in the
        // layout and the fragment still has a context.
        val image = findViewById(R.id.image_logo) as ImageView?
        context?.let {
                cntx ->
            if (image != null) {
                image.loadImage(cntx, R.drawable.app_logo, 200f)
            }
        }

        youTubePlayerView = findViewById(R.id.youtube_player_view) as YouTubePlayerView
        overlayview = findViewById(R.id.overlay_view) as View
        overlayview?.visibility = View.GONE
        val playerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .origin("https://yourdomain.com")
            .fullscreen(1)
            .build()
        // Automatic initialization is switched off so that the player is started by the explicit
        // initialize call below, which passes playerOptions with controls and fullscreen enabled.
        youTubePlayerView?.enableAutomaticInitialization = false

        // Add a fullscreen listener
        youTubePlayerView?.addFullscreenListener(object : FullscreenListener {
            // A view can have only one parent, so the fullscreen view is detached before it is
            // added to the activity container. The inline player view stays hidden meanwhile.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                youTubePlayerView?.visibility = View.GONE
                fullScreenContainer?.visibility = View.VISIBLE
                (fullscreenView.parent as? ViewGroup)?.removeView(fullscreenView)
                fullScreenContainer?.addView(fullscreenView)
            }

            // Reverses onEnterFullscreen by showing the inline player again and emptying the
            // container.
            override fun onExitFullscreen() {
                youTubePlayerView?.visibility = View.VISIBLE
                fullScreenContainer?.visibility = View.GONE
                fullScreenContainer?.removeAllViews()
            }
        })
        // Load and play the video once the player is ready
        youTubePlayerView?.initialize(object : AbstractYouTubePlayerListener() {
            // Keeps the player for onBackPressed, then starts playback at 0 seconds. The id
            // argument wins when present; otherwise the loaded item's id is used.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@FullScreenVideo.youTubePlayer = youTubePlayer
                youTubePlayer.loadVideo(vodVideoId ?: vodVideo!!.id, 0f)
                youTubePlayer.play()
            }
        }, playerOptions)
        // Registers the player view as an observer of this fragment's lifecycle, so it receives
        // the fragment's lifecycle events.
        lifecycle.addObserver(youTubePlayerView!!)
    }

    /**
     * Both answers are constant: loading is always requested and always reported complete.
     */
    override fun isLoadingNeeded(): Boolean {
        return true
    }

    override fun isLoaded(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A visible fullscreen container means the player is in fullscreen. Toggling exits it, which
     * runs onExitFullscreen, and returning true consumes the back press.
     */
    override fun onBackPressed(): Boolean {
        // Check if fullscreen is active
        if (fullScreenContainer?.visibility == View.VISIBLE) {
            youTubePlayer?.toggleFullscreen()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * The toolbar is hidden again on every resume, not only in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).hideToolbar()
    }

    companion object {
        /**
         * Argument keys shared by the createArgs overloads and by the readers in onViewCreated and
         * onLoaded.
         */
        private const val VOD_VIDEO_ARG = "VOD_VIDEO_ARG"
        private const val VOD_VIDEO_ID_ARG = "VOD_VIDEO_ID_ARG"
        private const val JWP_VIDEO_ID = "JWP_VIDEO_ID"
        private const val JWP_PLAYER_ID = "JWP_PLAYER_ID"
        private const val CATEGORY_ID_ARG = "CATEGORY_ID_ARG"
        private const val IMMEDIATELY_START_ARG = "IMMEDIATELY_START_ARG"
        private const val TITLE_HIGHLIGHT = "TITLE_HIGHLIGHT"

        /**
         * Creates bundle that can be used as args to instantiate [FullScreenVideo] fragment.
         *
         * @param vodVideo video to play.
         * @return [Bundle] with necessary data to instantiate [FullScreenVideo].
         */
        fun createArgs(
            vodVideo: MediaFeedModel.MediaItem?,
            category: String?,
            immediatelyStart: Boolean
        ): Bundle {
            // Stores the whole item, so onViewCreated takes the item path and no feed request is
            // made.
            val args = Bundle()
            args.putSerializable(VOD_VIDEO_ARG, vodVideo)
            args.putString(CATEGORY_ID_ARG, category)
            args.putBoolean(IMMEDIATELY_START_ARG, immediatelyStart)
            return args
        }

        /**
         * @param vodVideoId id of the VOD video to play.
         * @return [Bundle] with necessary data to instantiate [FullScreenVideo].
         */
        fun createArgs(
            vodVideoId: String?,
            category: String?,
            immediatelyStart: Boolean,
            titleHighlight: String?
        ): Bundle {
            // Stores only the id, so the item is resolved in loadFragment, and titleHighlight
            // serves as the title if the item is not found.
            val args = Bundle()
            args.putString(VOD_VIDEO_ID_ARG, vodVideoId)
            args.putString(CATEGORY_ID_ARG, category)
            args.putBoolean(IMMEDIATELY_START_ARG, immediatelyStart)
            args.putString(TITLE_HIGHLIGHT, titleHighlight)
            return args
        }

        fun createArgs(
            vodVideoId: String?,
            jwpVideoId: String?,
            jwpPlayerId: String?,
            category: String?,
            immediatelyStart: Boolean,
            titleHighlight: String?
        ): Bundle {
            // Same id path as the four-argument overload, with the two extra ids added under their
            // own keys.
            val args = Bundle()
            args.putString(VOD_VIDEO_ID_ARG, vodVideoId)
            args.putString(CATEGORY_ID_ARG, category)
            args.putBoolean(IMMEDIATELY_START_ARG, immediatelyStart)
            args.putString(TITLE_HIGHLIGHT, titleHighlight)
            args.putString(JWP_VIDEO_ID, jwpVideoId)
            args.putString(JWP_PLAYER_ID, jwpPlayerId)
            return args
        }
    }
}
