/*
 * Builds list rows for social posts inside a cut list that ends in a more button, and plays a
 * post's video inline through one shared ExoPlayer. bindItemView fills each row and decides
 * whether it shows an image, large text or a player view. Taps on a video row go to
 * PlayerController.playPauseVideo, which moves the single player between rows' PlayerViews. The
 * controller keeps the playing position (-1 for none), the PlayerView the player is attached to,
 * and the image and play icon of the row it last started. The host must forward onScroll, onPause
 * (stop, then release) and onResume (reinit) so the player is freed and rebuilt with the screen's
 * lifecycle.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper
import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.controllers.AudioFocusController
import com.cybemex.indycar.controllers.OnAudioFocusLostListener
import com.cybemex.indycar.thirdparties.TwitterHelper
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton
import com.cybemex.indycar.ui.views.CloudinaryImageView
import java.util.Locale
import org.zuzuk.providers.ListProvider
import org.zuzuk.utils.Lc

/**
 * The context is used only to build the player controller, and isSmallItems only picks the row
 * layout in newItemView.
 */
class TweetListAdapter(
    context: Context,
    cutListItemsCount: Int,
    loadedPages: Int,
    emptyItemsBeforeMoreButton: Int,
    private val isSmallItems: Boolean
) :
    CutAdapterWithMoreButton<PostsItem?, ListProvider<PostsItem?>?>(cutListItemsCount, loadedPages, emptyItemsBeforeMoreButton) {
    /**
     * Same as the primary constructor, with 0 passed for emptyItemsBeforeMoreButton.
     */
    constructor(
        context: Context, cutListItemsCount: Int, loadedPages: Int,
        isSmallItems: Boolean
    ) : this(context, cutListItemsCount, loadedPages, 0, isSmallItems) {
    }

    /**
     * One controller, and so one player, serves every row, so at most one row plays at a time.
     */
    private val playerController: PlayerController

    init {
        playerController = PlayerController(context)
    }

    /**
     * image and playIcon belong to the row that was last started; they are kept so that row's
     * thumbnail and icon can be shown again when playback pauses, ends or moves to another row.
     */
    private inner class PlayerController(context: Context) {
        var mediaPlayer: SimpleExoPlayer? = null
        var playingPos: Int
        var playIcon: View? = null
        var image: View? = null
        /**
         * The PlayerView that currently holds the player; null after clear, so the next play
         * attaches directly instead of switching views.
         */
        private var oldPlayerView: PlayerView? = null

        init {
            playingPos = -1
            // reinit calls release first, which has nothing to free on this first call.
            reinit(context)
        }

        /**
         * Tapping a row loads and plays it, with playingPos set to that row. Tapping it again
         * pauses and sets playingPos to -1. A third tap finds the same PlayerView and resumes
         * where it stopped, without reloading the source.
         */
        fun playPauseVideo(
            position: Int,
            postsItem: PostsItem,
            image: CloudinaryImageView,
            playIcon: View?,
            playerView: PlayerView
        ) {
            val mediaPlayer = mediaPlayer
            if (mediaPlayer == null) {
                Lc.e("Not valid mediaPlayer state: mediaPlayer is null")
                return
            }
            // Pauses whatever is running and shows the previous row's image and icon again before
            // anything else is decided.
            if (isPlayingOrBuffering(mediaPlayer)) {
                mediaPlayer.playWhenReady = false
                setViewsPlayState(this.image, this.playIcon, false)
            }
            // A second tap on the playing row only pauses it.
            if (playingPos == position) {
                playingPos = -1
                setViewsPlayState(image, playIcon, false)
                return
            }
            // On first use the player is attached directly; for a different view, switchTargetView
            // moves it so that only one PlayerView holds it.
            if (oldPlayerView == null) {
                playerView.player = mediaPlayer
            } else if (oldPlayerView == playerView) {
                // Same view as before: resume the media already loaded instead of building a new
                // source.
                mediaPlayer.playWhenReady = true
                playingPos = position
                setViewsPlayState(image, playIcon, true)
                return
            } else {
                PlayerView.switchTargetView(mediaPlayer, oldPlayerView, playerView)
            }
            oldPlayerView = playerView
            this.playIcon = playIcon
            this.image = image
            val context = image.context
            val video = postsItem.video
            // setMediaSource replaces whatever the player held, so the previous row's clip is
            // dropped and this post's video URL is played from the start.
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                context, Util.getUserAgent(context, "ExoPlayer")
            )
            val sampleSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(video)))
            setViewsPlayState(image, playIcon, true)
            mediaPlayer.setMediaSource(sampleSource)
            mediaPlayer.prepare()
            mediaPlayer.playWhenReady = true
            playingPos = position
        }

        /**
         * The player view toggled is the stored oldPlayerView, not a parameter, and its visibility
         * is the opposite of the image's and icon's.
         */
        fun setViewsPlayState(image: View?, playIcon: View?, isPlaying: Boolean) {
            if (playIcon != null) playIcon.visibility =
                if (isPlaying) View.GONE else View.VISIBLE
            if (image != null) image.visibility = if (isPlaying) View.GONE else View.VISIBLE
            if (oldPlayerView != null) oldPlayerView!!.visibility =
                if (isPlaying) View.VISIBLE else View.GONE
        }

        fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            if (mediaPlayer == null) return
            // Positions firstVisibleItem..firstVisibleItem+visibleItemCount-1 keep playing. For
            // first 5 and count 4, rows 5 to 8 keep playing, while row 4 or row 9 pauses and
            // clears.
            if (playingPos < firstVisibleItem || playingPos >= firstVisibleItem + visibleItemCount) {
                // Pausing keeps the player and its media; clear only detaches the view and resets
                // playingPos, so a rebound row reports not playing.
                mediaPlayer!!.playWhenReady = false
                clear()
            }
        }

        /**
         * After clear, playPauseVideo takes the first-attach path again.
         */
        fun clear() {
            if (oldPlayerView != null) {
                oldPlayerView!!.player = null
                oldPlayerView = null
            }
            playingPos = -1
        }

        /**
         * After this, mediaPlayer is null, and playPauseVideo and stop only log an error until
         * reinit builds a new player.
         */
        fun release() {
            clear()
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }

        /**
         * Builds a fresh player and hooks two events: loss of audio focus stops and detaches
         * playback, and reaching the end rewinds and pauses.
         */
        fun reinit(context: Context) {
            release()
            mediaPlayer = SimpleExoPlayer.Builder(context).build()
            val audioFocusController = AudioFocusController(context)
            audioFocusController.setOnAudioFocusLostListener(object : OnAudioFocusLostListener {
                override fun audioFocusGained() {}
                override fun audioFocusLost(canDuck: Boolean) {
                    // Only a ready player with playWhenReady set is stopped; one that is still
                    // buffering is left alone.
                    if (mediaPlayer != null && isPlaying) {
                        mediaPlayer!!.stop()
                        clear()
                    }
                }
            })
            mediaPlayer!!.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // When a clip ends, it is rewound to 0 and paused, and the last row's image
                    // and icon reappear. oldPlayerView stays attached, so the next tap on that row
                    // resumes from the start.
                    if (playbackState == Player.STATE_ENDED) {
                        if (mediaPlayer != null) {
                            mediaPlayer!!.seekTo(0)
                            mediaPlayer!!.playWhenReady = false
                        }
                        if (playIcon != null) playIcon!!.visibility = View.VISIBLE
                        if (image != null) image!!.visibility = View.VISIBLE
                        playingPos = -1
                    }
                }
            })
        }

        /**
         * True only in STATE_READY with playWhenReady set; buffering counts as not playing, unlike
         * isPlayingOrBuffering.
         */
        val isPlaying: Boolean
            get() {
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.playbackState == Player.STATE_READY) {
                        if (mediaPlayer!!.playWhenReady) {
                            return true
                        }
                    }
                }
                return false
            }

        /**
         * Lets bindItemView keep a recycled row's image and icon hidden only for the row that is
         * actually playing.
         */
        fun isPlaying(position: Int): Boolean {
            return isPlaying && position == playingPos
        }

        fun isPlayingOrBuffering(mediaPlayer: SimpleExoPlayer?): Boolean {
            return mediaPlayer != null &&
                    mediaPlayer.playWhenReady &&
                    (mediaPlayer.playbackState == Player.STATE_READY || mediaPlayer.playbackState == Player.STATE_BUFFERING)
        }

        /**
         * Pauses without releasing or detaching, so the player and its media survive until release
         * or the next play.
         */
        fun stop() {
            val mediaPlayer = mediaPlayer
            if (mediaPlayer == null) {
                Lc.e("Not valid mediaPlayer state: mediaPlayer is null")
                return
            }
            if (isPlayingOrBuffering(mediaPlayer)) {
                mediaPlayer.playWhenReady = false
            }
            playingPos = -1
            setViewsPlayState(image, playIcon, false)
        }
    }

    /**
     * Only item rows are enabled; the empty and more-button rows are not clickable.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) == CutAdapterWithMoreButton.ITEM_VIEW_TYPE_ID
    }

    override fun newItemView(position: Int, inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(
            if (isSmallItems) R.layout.curator_small_item else R.layout.curator_item,
            parent,
            false
        )
    }

    /**
     * Listeners are set again on every bind because rows are recycled and each closure captures
     * this position's post and views.
     */
    override fun bindItemView(view: View?, postsItem: PostsItem?, position: Int) {
        val context = view?.context

        (findViewById(view, R.id.user_avatar) as CloudinaryImageView).setImageUrl(
            if (postsItem != null) postsItem.userImage else null
        )
        (findViewById(view, R.id.item_full_name) as TextView).text =
            if (postsItem != null) postsItem.userFullName else null
        findViewById(view, R.id.share_button).setOnClickListener { v: View? ->
            ShareHelper.shareCuratorItem(
                context,
                if (postsItem != null) postsItem.url else null
            )
        }
        val userScreenNameView =
            findViewById(view, R.id.item_screen_name) as TextView
        // The name line is "@NAME date", with the date drawn in grey by formatUsedName.
        userScreenNameView.text = formatUsedName(context!!, postsItem!!)
        userScreenNameView.setOnClickListener {
            showUserUrl(postsItem.userUrl, context)
        }
        val networkTypeView = findViewById(view, R.id.network_type) as ImageView
        networkTypeView.setImageResource(fromNetworkType(postsItem.networkId))
        networkTypeView.setOnClickListener { v: View? ->
            showUserUrl(
                postsItem.userUrl,
                context
            )
        }
        val textView = findViewById(view, R.id.tweet_item_text) as TextView
        textView.text = postsItem.text
        TwitterHelper.addLinksToTwitterText(textView)
        FontHelper.setLinksFont(textView, FontHelper.Font.UNIVERSE_LT_STD)
        val textPostView = findViewById(view, R.id.tweet_item_origin)
        textPostView.setOnClickListener { v: View? ->
            TwitterHelper.startTwitterActivity(
                postsItem.url,
                context
            )
        }
        // For a post with an image that is not playing, the image shows. A video post without an
        // image hides both image and large text (INVISIBLE keeps their space). A plain text post
        // shows its text in the large text view.
        val isImageLink = !TextUtils.isEmpty(postsItem.image)
        val isVideo = postsItem.hasVideo()
        val controller = playerController
        val isPlaying = controller.isPlaying(position)
        val imageView = findViewById(view, R.id.tweet_item_image) as CloudinaryImageView
        val imageLinkTextView = findViewById(view, R.id.tweet_item_large_text) as TextView
        imageView.visibility = if (isImageLink && !isPlaying) View.VISIBLE else View.INVISIBLE
        imageLinkTextView.visibility =
            if (isImageLink || isVideo) View.INVISIBLE else View.VISIBLE
        if (isImageLink) {
            imageView.setImageUrl(postsItem.image)
        } else {
            imageLinkTextView.text = postsItem.text
            TwitterHelper.addLinksToTwitterText(imageLinkTextView)
            FontHelper.setLinksFont(imageLinkTextView, FontHelper.Font.UNIVERSE_LT_STD)
        }

        // Player view
        val playerView = findViewById(view, R.id.player_view) as PlayerView
        // The player view is visible for every video row, whether playing or not; the image and
        // icon cover it until play starts.
        playerView.visibility = if (isVideo) View.VISIBLE else View.GONE
        // Play icon
        val playIcon = findViewById(view, R.id.play_icon)
        playIcon.visibility = if (isVideo && !isPlaying) View.VISIBLE else View.GONE
        // All three views of a video row run the same toggle with this row's views, so a tap
        // anywhere on the media area plays or pauses.
        if (isVideo) {
            playerView.setOnClickListener { v: View? ->
                controller.playPauseVideo(
                    position,
                    postsItem,
                    imageView,
                    playIcon,
                    playerView
                )
            }
            imageView.setOnClickListener { v: View? ->
                controller.playPauseVideo(
                    position,
                    postsItem,
                    imageView,
                    playIcon,
                    playerView
                )
            }
            playIcon.setOnClickListener { v: View? ->
                controller.playPauseVideo(
                    position,
                    postsItem,
                    imageView,
                    playIcon,
                    playerView
                )
            }
        } else {
            // Non-video rows drop the image listener so a recycled row cannot start playback;
            // their player view and icon are GONE.
            imageView.setOnClickListener(null)
        }
    }

    private fun formatUsedName(context: Context, tweetItem: PostsItem): Spannable {
        val screenName = tweetItem.userScreenName.toUpperCase(Locale.getDefault())
        val sb = StringBuilder()
        sb.append("@")
        sb.append(screenName)
        sb.append(" ")
        val tweetDate = TimeUtil.formatCuratorDate(tweetItem.sourceCreatedAt)
        sb.append(tweetDate)
        val spannableString = sb.toString()
        val spannable: Spannable = SpannableString(spannableString)
        val color = context.resources.getColor(R.color.text_gray)
        val start = sb.length - tweetDate.length
        val end = start + tweetDate.length
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Without this forwarding, a row scrolled out of view keeps playing.
     */
    fun onScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        playerController.onScroll(firstVisibleItem, visibleItemCount, totalItemCount)
    }

    private fun showUserUrl(url: String, context: Context) {
        TwitterHelper.startTwitterActivity(url, context)
    }

    /**
     * stop restores the last row's views before release frees the player; onResume must run before
     * any further play.
     */
    fun onPause() {
        if (playerController != null) {
            playerController.stop()
            playerController.release()
        }
    }

    fun onResume(context: Context) {
        if (playerController != null) playerController.reinit(context)
    }

    fun onStopPlay() {
        if (playerController != null) playerController.stop()
    }

    companion object {
        const val DEFAULT_LIST_ITEMS_ON_PAGE = 21
        /**
         * 1 maps to the Twitter icon, 2 to the Instagram icon, and any other value to the app
         * logo.
         */
        private fun fromNetworkType(type: Int): Int {
            return when (type) {
                1 -> R.drawable.ic_twitter_black
                2 -> R.drawable.ic_instagram_black
                else -> R.drawable.app_logo
            }
        }
    }
}
