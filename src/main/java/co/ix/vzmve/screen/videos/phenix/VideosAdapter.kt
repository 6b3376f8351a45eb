/*
 * Binds a list of Video items into cards that each host a PhenixVideoPlayer, and lays each card
 * out for the current orientation and selection mode. setVideos replaces the list through a
 * DiffUtil pass and empties the tracked players and card views; the RecyclerView then calls
 * onBindViewHolder, which sets up each VideoChannel card and adds its player back to
 * videoPlayersSet. Clicking a player records the channel and passes it to onItemClickListener.
 * isPortrait and isSelectionEnabled are read only during binding, so a change to either shows only
 * on cards bound after it. The nested classes add equal spacing around cards and drive the diff.
 */
package co.ix.vzmve.screen.videos.phenix

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import co.ix.vzmve.R
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.model.VideoNetworkState
import co.ix.vzmve.model.VideoQualityReason
import co.ix.vzmve.model.bootstrap.isCameraAnglesLabelEnabled
import co.ix.vzmve.phenix.Video
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.view.VideoPlayer
import co.ix.vzmve.view.phenix.PhenixVideoPlayer

import com.phenixrts.pcast.Dimensions

import java.util.Locale

/**
 * onItemClickListener receives the channel whose player was clicked; resources supplies the aspect
 * ratio and label margins; bootstrapProvider's cached bootstrap decides whether camera labels may
 * show.
 */
class VideosAdapter(val onItemClickListener: (VideoChannel) -> Unit,
                    val appSettings: AppSettings,
                    private val resources: Resources,
                    private val bootstrapProvider: BootstrapProvider
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * When true, binding shows the checkmark on every channel card, and enabled channels also get
     * the selected border.
     */
    var isSelectionEnabled: Boolean = false


    companion object {
        const val GRID_SPAN_COUNT = 2
    }

    /**
     * Chooses the layout during binding: portrait gives the player the aspect ratio string and
     * zero-size constraints, landscape makes the player fill the card.
     */
    var isPortrait: Boolean = true

    /**
     * Positions passed to onBindViewHolder index into this list, which setVideos refills in place.
     */
    private var items: MutableList<Video> = mutableListOf()
    /**
     * Holds the last channel whose player was clicked.
     */
    private var selectedVideoChannel: VideoChannel? = null
    /**
     * Collects every bound card view; being a set, binding the same view again adds no duplicate.
     */
    private var cardViews: MutableSet<View> = mutableSetOf()

    private var _videoPlayersSet: MutableSet<VideoPlayer> = mutableSetOf()
    /**
     * Refers to the same set instance as _videoPlayersSet, so it shows later adds and clears
     * without being reassigned.
     */
    var videoPlayersSet: Set<VideoPlayer> = _videoPlayersSet

    /**
     * Every position uses the single card_videos layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
            VideosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_videos, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // A non-recyclable holder is not handed to another position, so each card keeps its own
        // player and listeners.
        viewHolder.setIsRecyclable(false)
        viewHolder.itemView.run {
            val player = findViewById<PhenixVideoPlayer>(R.id.card_video_player)
            // Keeps the player's surface below the window, so the labels and dots drawn over it in
            // the card stay visible.
            player.surface.setZOrderOnTop(false)

            // getOrNull turns an out-of-range position into the run branch below, which hides the
            // player instead of throwing.
            items.getOrNull(position)?.let { it ->
                findViewById<PhenixVideoPlayer>(R.id.card_video_player).visibility = View.VISIBLE

                // Only VideoChannel items get labels, layout and a player setup; other Video types
                // leave the card as inflated.
                if (it is VideoChannel) {
                    val label = it.channel.label
                    val bootstrap = bootstrapProvider.cachedBootstrap
                    val extraFeatures = bootstrap?.extraFeatures

                    // All four checks must pass; for example a label of only spaces fails
                    // isNotBlank and the label is set to GONE.
                    if (bootstrap != null && extraFeatures != null
                            && extraFeatures.isCameraAnglesLabelEnabled()
                            && label != null && label.isNotBlank()) {
                        findViewById<AppCompatTextView>(R.id.card_video_camera_label).text = label
                        findViewById<AppCompatTextView>(R.id.card_video_camera_label).visibility = View.VISIBLE
                    } else {
                        findViewById<AppCompatTextView>(R.id.card_video_camera_label).visibility = View.GONE
                    }

                    findViewById<AppCompatImageView>(R.id.camera_checkmark).visibility = if (isSelectionEnabled) View.VISIBLE else View.GONE

                    // Both branches set the border and the checkmark drawable so a card bound
                    // again never keeps the previous state.
                    if (it.isEnabled && isSelectionEnabled) {

                        val drawableFocus = ContextCompat.getDrawable(this.context, R.drawable.selected_video_border)

                        findViewById<ConstraintLayout>(R.id.card_video_content).run {
                            background = drawableFocus
                        }

                        findViewById<AppCompatImageView>(R.id.camera_checkmark).setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_checkmark))

                    } else {
                        findViewById<ConstraintLayout>(R.id.card_video_content).run {
                            background = null
                        }
                        findViewById<AppCompatImageView>(R.id.camera_checkmark).setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.oval_selector))
                    }
                    // The dimensions listener is registered again on each bind; the text update
                    // itself is posted to the label's UI thread.
                    findViewById<AppCompatTextView>(R.id.card_video_quality_debug_label).visibility = if (appSettings.isQualityLabelEnabled) View.VISIBLE else View.GONE
                    if (appSettings.isQualityLabelEnabled) {
                        updateQualityDebugLabelText(findViewById(R.id.card_video_quality_debug_label), it.getVideoDimensions())
                        it.setOnVideoDimensionsChangeListener { updatedDimensions ->
                            updateQualityDebugLabelText(findViewById(R.id.card_video_quality_debug_label), updatedDimensions)
                        }
                    }
                    // Red dot shows while the network state is NO_DATA; orange dot shows for any
                    // quality reason other than NORMAL. The listeners post their changes, so the
                    // view update runs on the UI thread whichever thread calls them.
                    if (appSettings.isPhenixLimitedQualityListenerEnabled()) {
                        findViewById<AppCompatImageView>(R.id.card_video_red_dot).visibility = if (it.networkState == VideoNetworkState.NO_DATA) View.VISIBLE else View.GONE
                        it.setNetworkStateListener { state ->
                            findViewById<AppCompatImageView>(R.id.card_video_red_dot).post { findViewById<AppCompatImageView>(R.id.card_video_red_dot).visibility = if (state == VideoNetworkState.NO_DATA) View.VISIBLE else View.GONE }
                        }

                        findViewById<AppCompatImageView>(R.id.card_video_orange_dot).visibility = if (it.videoQualityReason == VideoQualityReason.NORMAL) View.GONE else View.VISIBLE
                        it.setVideoQualityReasonListener { state ->
                            findViewById<AppCompatImageView>(R.id.card_video_orange_dot).post { findViewById<AppCompatImageView>(R.id.card_video_orange_dot).visibility = if (state == VideoQualityReason.NORMAL) View.GONE else View.VISIBLE }
                        }
                    }

                    // The clone must come before the edits and applyTo after them; cloning copies
                    // the current constraints, including those of an earlier orientation, which
                    // the setup methods then clear.
                    val constraintSet = ConstraintSet()

                    constraintSet.clone(findViewById<ConstraintLayout>(R.id.card_video_content))
                    // Passing null in landscape removes the ratio set during an earlier portrait
                    // bind.
                    constraintSet.setDimensionRatio(findViewById<PhenixVideoPlayer>(R.id.card_video_player).id, if (isPortrait) resources.getString(R.string.card_video_aspect_ratio) else null)

                    setupCameraLabelUI(constraintSet, isPortrait)
                    setupVideoQualityLabelUI(constraintSet, isPortrait)

                    constraintSet.applyTo(findViewById(R.id.card_video_content))

                    //size the player so the dimension ratio applies in portrait and it fills the card in landscape
                    val updatedParams = findViewById<PhenixVideoPlayer>(R.id.card_video_player).layoutParams
                    // Zero means match-constraints, which the dimension ratio needs in order to
                    // size the player.
                    updatedParams.width = if (isPortrait) 0 else ConstraintLayout.LayoutParams.MATCH_PARENT
                    updatedParams.height = if (isPortrait) 0 else ConstraintLayout.LayoutParams.MATCH_PARENT
                    findViewById<PhenixVideoPlayer>(R.id.card_video_player).layoutParams = updatedParams

                    // Attaches this channel to the player before it is tracked in the players set.
                    findViewById<PhenixVideoPlayer>(R.id.card_video_player).setUp(it)
                    // The selection is stored before the callback runs, so the callback can see
                    // it.
                    findViewById<PhenixVideoPlayer>(R.id.card_video_player).setOnClickListener { _ ->
                        selectedVideoChannel = it
                        onItemClickListener.invoke(it)
                    }
                    _videoPlayersSet.add(findViewById<PhenixVideoPlayer>(R.id.card_video_player))

                    //reset size
                    val updConstraints = findViewById<ConstraintLayout>(R.id.card_video_content).layoutParams
                    // In portrait the content wraps the ratio-sized player; in landscape it fills
                    // the card.
                    updConstraints.height = if (isPortrait) ConstraintSet.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    findViewById<ConstraintLayout>(R.id.card_video_content).layoutParams = updConstraints
                }

            } ?: run {

                // Removing the listener stops an empty card from firing a channel bound there
                // earlier; INVISIBLE keeps the card's space.
                findViewById<PhenixVideoPlayer>(R.id.card_video_player).setOnClickListener(null)
                findViewById<PhenixVideoPlayer>(R.id.card_video_player).visibility = View.INVISIBLE
            }

            // Runs for filled and empty positions alike.
            cardViews.add(this)
        }
    }

    fun updateItem(selectedVideo: Video) {
        // The position comes from equals against the current list, so the passed video must be one
        // of the items.
        notifyItemChanged(items.indexOf(selectedVideo))
    }

    fun setVideos(plays: List<Video>) {
        // Cleared first because the rebinds dispatched below add the current players and views
        // back.
        _videoPlayersSet.clear()
        cardViews.clear()
        // The diff must be calculated before items is cleared, since the callback holds this same
        // list as its old list; clearing first would compare against an empty list.
        val diffUtils = DiffUtil.calculateDiff(VideosDiffCallback(items, plays))
        items.clear()
        items.addAll(plays)
        diffUtils.dispatchUpdatesTo(this)
    }

    class VideosViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    /**
     * Each side gets the same offset, so two neighbouring cards sit twice that apart: 8px gives
     * 16px between cards and 8px at the edges.
     */
    class SpaceItemDecoration(private val itemsSpaceWidth: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            outRect.run {
                left = itemsSpaceWidth
                top = itemsSpaceWidth
                right = itemsSpaceWidth
                bottom = itemsSpaceWidth
            }
        }
    }

    /**
     * Items match by equals; contents match only when both are VideoChannel with the same channel
     * alias, so any other pair counts as changed and is bound again.
     */
    class VideosDiffCallback(private val oldItems: List<Video>, private val newItems: List<Video>) : androidx.recyclerview.widget.DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                areItemsContentTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        private fun areItemsContentTheSame(oldItem: Video, newItem: Video): Boolean =
                if (oldItem is VideoChannel && newItem is VideoChannel) {
                    oldItem.channel.alias == newItem.channel.alias
                } else false

    }


    /**
     * Portrait pins the camera label to the parent's bottom-start; landscape pins it to the top
     * and ends it at the checkmark. The opposite anchors are cleared first, because the cloned set
     * may still hold them and the label would be pulled both ways.
     */
    private fun setupCameraLabelUI(constraintSet: ConstraintSet, isPortrait: Boolean) {
        if (isPortrait) {
            constraintSet.clear(R.id.card_video_camera_label, ConstraintSet.TOP)
            constraintSet.clear(R.id.card_video_camera_label, ConstraintSet.END)
            constraintSet.connect(R.id.card_video_camera_label,ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.camera_label_bottom_margin_port)
            )
            constraintSet.connect(R.id.card_video_camera_label,ConstraintSet.START,
                    ConstraintSet.PARENT_ID,ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.camera_label_start_margin_port)
            )
        } else {
            constraintSet.clear(R.id.card_video_camera_label, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.card_video_camera_label, ConstraintSet.START)
            constraintSet.connect(R.id.card_video_camera_label,ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.camera_label_top_margin_land)
            )
            constraintSet.connect(R.id.card_video_camera_label,ConstraintSet.END,
                    R.id.camera_checkmark,ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.camera_label_end_margin_land)
            )
        }
    }

    /**
     * Mirrors the camera label: portrait puts the quality label at the top next to the checkmark,
     * landscape at the bottom-start, clearing the other orientation's anchors first.
     */
    private fun setupVideoQualityLabelUI(constraintSet: ConstraintSet, isPortrait: Boolean) {
        if (isPortrait) {
            constraintSet.clear(R.id.card_video_quality_debug_label, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.card_video_quality_debug_label, ConstraintSet.START)
            constraintSet.connect(R.id.card_video_quality_debug_label,ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,ConstraintSet.TOP,
                    resources.getDimensionPixelSize(R.dimen.quality_label_top_margin_port)
            )
            constraintSet.connect(R.id.card_video_quality_debug_label,ConstraintSet.END,
                    R.id.camera_checkmark,ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.quality_label_end_margin_port)
            )
        } else {
            constraintSet.clear(R.id.card_video_quality_debug_label, ConstraintSet.TOP)
            constraintSet.clear(R.id.card_video_quality_debug_label, ConstraintSet.END)
            constraintSet.connect(R.id.card_video_quality_debug_label,ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,
                    resources.getDimensionPixelSize(R.dimen.quality_label_bottom_margin_land)
            )
            constraintSet.connect(R.id.card_video_quality_debug_label,ConstraintSet.START,
                    ConstraintSet.PARENT_ID,ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.quality_label_start_margin_land)
            )
        }
    }

    /**
     * Locale.US keeps the numbers in ASCII digits whatever the device locale; null dimensions set
     * the text to null, which clears the label.
     */
    private fun updateQualityDebugLabelText(videoQualityDebugLabel: TextView, dimensions: Dimensions?) {
        videoQualityDebugLabel.post {
            val text = if (dimensions != null) {
                String.format(
                        Locale.US,
                        videoQualityDebugLabel.resources.getString(R.string.video_quality_debug_format),
                        dimensions.width,
                        dimensions.height
                )
            } else {
                null
            }
            videoQualityDebugLabel.text = text
        }
    }

}
