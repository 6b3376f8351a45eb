/*
 * Shows one YouTube video row: a title, a formatted date, an embedded player and an overlay that
 * starts playback when tapped. The player is initialized once in init with automatic
 * initialization turned off. Until its onReady callback arrives, bind only fills the text and
 * resets the overlay, and onReady then cues whichever item is bound at that moment. Player
 * callbacks compare the MediaItem stored in itemView.tag with boundItemId before touching the
 * views. A fullscreen listener moves the player's fullscreen view into an activity-level
 * container, forces landscape and hides the system bars, and reverses these steps on exit.
 */
package com.cybemex.indycar.ui.latesttab.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.LatestTabYoutubeVideosRecyclerViewItemBinding

class YouTubeVideoViewHolder(private val _binding: LatestTabYoutubeVideosRecyclerViewItemBinding) : RecyclerView.ViewHolder(_binding.root) {
    /**
     * Set by onReady and onVideoId; it stays null until then, so calls made through it before
     * readiness do nothing.
     */
    private var internalYouTubePlayer: YouTubePlayer? = null
    /**
     * Becomes true once and is never reset, not even by recycle, so later binds cue directly.
     */
    private var isYouTubePlayerCurrentlyReady: Boolean = false
    internal val binding get() = _binding
    /**
     * Written by bind and cleared by recycle; the player callbacks compare it with the id of the
     * tagged item.
     */
    var boundItemId: String? = null // Store ID of the item bound to this holder
    internal val fullScreenContainer: FrameLayout

    init {
        val context = itemView.context

        // Get the full screen container from the activity
        fullScreenContainer = (context as Activity).findViewById(R.id.full_screen_view_container)

        // Do not let the youtubePlayerView auto-initialize on its own
        binding.youtubePlayerView.enableAutomaticInitialization = false

        // controls(1) shows the player controls and fullscreen(1) shows the button whose presses
        // reach youtubeFullscreenListener.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .origin("https://yourdomain.com")
            .fullscreen(1) // enable full screen button
            .build()

        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                internalYouTubePlayer = youTubePlayer
                isYouTubePlayerCurrentlyReady = true
                // The fullscreen listener is attached only after the player is ready.
                binding.youtubePlayerView.addFullscreenListener(youtubeFullscreenListener)

                val itemDataInTag = itemView.tag as? MediaItem

                // When no item is bound, the tag id and boundItemId are both null and compare
                // equal, so the inner null check is what stops a cue in that case.
                if (itemDataInTag?.id == boundItemId && itemDataInTag?.jwpVideoId.isNullOrEmpty()) {
                    if (boundItemId != null) {
                        // Loads the bound video from 0 seconds without starting playback.
                        internalYouTubePlayer?.cueVideo(getYoutubeVideoId(itemDataInTag), 0f)
                    }
                }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState,
            ) {

                val itemDataInTag = itemView.tag as? MediaItem

                if (itemDataInTag?.id == boundItemId && itemDataInTag?.jwpVideoId.isNullOrEmpty()) {
                    if (binding.youtubePlayerView.visibility == View.VISIBLE) {
                        binding.overlayView.visibility =
                            when (state) {
                                // The overlay covers the player whenever it is not playing; for
                                // example, PAUSED shows it again, while any other state, such as
                                // PLAYING, hides it.
                                PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.VIDEO_CUED, PlayerConstants.PlayerState.UNSTARTED -> View.VISIBLE
                                else -> View.GONE
                            }
                    }
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                val itemDataInTag = itemView.tag as? MediaItem

                if (itemDataInTag?.id == boundItemId && itemDataInTag?.jwpVideoId.isNullOrEmpty()) {
                    if (binding.youtubePlayerView.visibility == View.VISIBLE) {
                        // Showing the overlay after an error means a tap calls play() again.
                        binding.overlayView.visibility = View.VISIBLE
                    }
                }
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                super.onVideoId(youTubePlayer, videoId)
                // Also records the player and marks it ready whenever a video id is reported.
                internalYouTubePlayer = youTubePlayer
                isYouTubePlayerCurrentlyReady = true
            }
        }, iFramePlayerOptions)

        binding.overlayView.setOnClickListener {
            // Has no effect until the player has been stored by onReady or onVideoId.
            internalYouTubePlayer?.play()
        }
    }

    fun bind(mediaItem: MediaItem) {
        itemView.tag = mediaItem // Tag is read by the player callbacks
        boundItemId = mediaItem.id

        binding.title.text = mediaItem.title
        binding.date.text = TimeUtil.formatDate(
            mediaItem.publishedUtc,
            "MMM d, yyyy",
        )

        // Initial state for player placeholder
        binding.youtubePlayerView.visibility = View.VISIBLE
        binding.overlayView.visibility = View.VISIBLE

        // Before the player is ready the cue is deferred; onReady performs it using the tag and
        // boundItemId set above.
        if (isYouTubePlayerCurrentlyReady) {
            internalYouTubePlayer?.cueVideo(getYoutubeVideoId(mediaItem), 0f)
        }

    }

    /**
     * Created lazily, on first use when onReady adds it to the player view.
     */
    private val youtubeFullscreenListener: FullscreenListener by lazy {
        object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreenCallback: () -> Unit) {
                val context = itemView.context
                val activity = (context as? Activity) ?: return

                // Forces landscape while in fullscreen; onExitFullscreen forces portrait rather
                // than restoring whatever orientation was set before.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                // Remove YouTubePlayerView from its parent
                val parentViewGroup = fullscreenView.parent as? ViewGroup
                // The view must leave its current parent first, because addView rejects a view
                // that already has one.
                parentViewGroup?.removeView(fullscreenView)

                // The container is the activity-level view found in init, so the player appears
                // above the list rather than inside the row.
                fullScreenContainer.addView(fullscreenView)

                // Show the fullScreenContainer
                fullScreenContainer.visibility = View.VISIBLE

                // Hiding the RecyclerView
                binding.root.rootView.findViewById<View>(R.id.video_list_recycler_view)?.visibility =
                    View.GONE

                // Hide System UI
                val window = activity.window
                val decorView = window.decorView

                // Below API 30 the deprecated flags hide the bars, with immersive sticky; from API
                // 30 the insets controller hides them and lets a swipe show them briefly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Before API 30
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                } else {
                    // API 30+
                    decorView.windowInsetsController?.hide(
                        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars(),
                    )
                    decorView.windowInsetsController?.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            override fun onExitFullscreen() {
                val context = itemView.context
                val activity = (context as? Activity) ?: return

                // Switching orientation here runs before the container is emptied and the list is
                // shown again.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                // Removes every child of the container, not only the fullscreen view that
                // onEnterFullscreen added.
                fullScreenContainer.removeAllViews()
                fullScreenContainer.visibility = View.GONE

                // Restore RecyclerView visibility
                binding.root.rootView.findViewById<View>(R.id.video_list_recycler_view)?.visibility =
                    View.VISIBLE

                // Restore System UI
                val window = activity.window
                val decorView = window.decorView

                // Mirrors the entry branch by API level, either clearing the flags or showing both
                // bar types again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                } else {
                    decorView.windowInsetsController?.show(
                        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars(),
                    )
                }
            }
        }
    }


    /**
     * Called from the adapter's onViewRecycled; it pauses playback, and clearing boundItemId makes
     * onReady skip its cue until the next bind.
     */
    fun recycle() {
        internalYouTubePlayer?.pause()
        binding.overlayView.visibility = View.VISIBLE

        boundItemId = null

        itemView.tag = null // Good practice to clear the tag associated with this holder.
    }

    // Prefers a non-blank media URL, then the JW video id, then the item id
    private fun getYoutubeVideoId(media: MediaItem?): String = media?.mediaUrl?.takeIf { it.isNotBlank() }
        ?: media?.jwpVideoId?.takeIf { it.isNotEmpty() } ?: media?.id.orEmpty()
}
