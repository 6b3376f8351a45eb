/*
 * Shows podcast episodes as rows with a title, a publish date, a shared background image and a
 * waveform seekbar, and turns play-button taps into callbacks. Rows are bound from PodcastState
 * items submitted through ListAdapter, and each row's play/pause icon is chosen from that item's
 * currentState. A tap goes through onPlayBtnTapped to the registered AudioPlayerListeners, and the
 * adapter itself changes nothing at that point. A row's icon changes only when updatePodcastState
 * is called with a new state, which rewrites the item and rebinds that one row.
 */
package com.jalnenix.mobile.vzw.indycar.ui.podcast

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.ItemPodcastBinding
import com.cybemex.indycar.model.PodcastState

/**
 * Keeps one Context for Glide loads and one MediaPlayer, whose setup is applied again each time a
 * row attaches to the window.
 */
class PodcastViewAdapter(private val context: Context) : ListAdapter<PodcastState, PodcastViewAdapter.PodcastViewAdapterViewHolder>(PodcastDiffUtil) {

    /**
     * Callback for a tapped row, given the row's podcast and its adapter position at the moment of
     * the tap.
     */
    interface AudioPlayerListeners {
        fun onPlay(mediaItem: MediaFeedModel.MediaItem, position: Int)
    }

    /**
     * Null until setAudioPlayerListeners is called, so taps before then reach nothing.
     */
    private var audioPlayerListeners: AudioPlayerListeners? = null
    private var seekBarListeners: SeekBar.OnSeekBarChangeListener? = null
    /**
     * Every row loads this same image as its background, resized to 600 by 300.
     */
    private val THUMBNAIL_URL =
        "https://media.example/gallery/podcast/thumbnail-1.jpg"
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private var currentlyPlayingIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewAdapterViewHolder {
        return PodcastViewAdapterViewHolder(
            ItemPodcastBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PodcastViewAdapterViewHolder, position: Int) {
        holder.binding.run {

            getItem(position).let { item ->
                podcastName.text = item.podcast.title
                // Formats publishedUtc with the pattern MMM d, yyyy: abbreviated month name, day
                // without padding, four-digit year.
                podcastDate.text = TimeUtil.formatDate(item.podcast.publishedUtc, "MMM d, yyyy")


                // Only PLAYING shows the pause icon. STOPPED also rewinds the seekbar to 0, while
                // any other state keeps its progress and shows the play icon. Both branches set
                // the icon because a recycled holder still shows the previous row's image.
                if (item.currentState == PodcastState.State.PLAYING) {
                    audioPlayPauseButton.setImageResource(R.drawable.exo_ic_pause_circle_filled)
                } else {
                    if (item.currentState == PodcastState.State.STOPPED) {
                        podcastWaveformSeekbar.progress = 0
                    }
                    audioPlayPauseButton.setImageResource(R.drawable.exo_ic_play_circle_filled)
                }

                Glide.with(context)
                    .load(THUMBNAIL_URL)
                    .override(600, 300)
                    .into(background)

                podcastWaveformSeekbar.generateWaveform()
                // Reads the holder's current position at tap time. The listener is replaced on
                // every bind, so it follows the latest binding.
                audioPlayPauseButton.setOnClickListener {
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION means the holder is no longer tied to an item, for example
                    // during a removal, so such a tap is ignored.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onPlayBtnTapped(currentPosition)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: PodcastViewAdapterViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so the prepared listener and audio attributes are set again
        // each time a row scrolls in.
        setupMediaPlayer()
    }


    private fun setupMediaPlayer() {
        // Playback starts as soon as the player reports it is prepared, so preparing the player is
        // enough to begin playing.
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setAudioAttributes(
            android.media.AudioAttributes.Builder()
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }

    private fun onPlayBtnTapped(newIndex: Int) {
        // This only forwards to the listener, and the adapter's own state stays unchanged.
        audioPlayerListeners?.onPlay(getItem(newIndex).podcast, newIndex)
    }

    fun updatePodcastState(position: Int, newState: PodcastState.State) {
        // Mutates the item in place and asks for a rebind, so onBindViewHolder redraws the icon
        // from the new state. A position outside the current list makes getItem throw, and the
        // exception is caught, so the call then has no effect.
        try {
            val item = getItem(position)
            item.currentState = newState
            notifyItemChanged(position)
        } catch (_: Exception) {
        }
    }

    fun setAudioPlayerListeners(audioPlayerListeners: AudioPlayerListeners) {
        this.audioPlayerListeners = audioPlayerListeners
    }

    /**
     * Items match by podcast id, and contents compare only title, date and media URL. currentState
     * is not compared, so submitting a list that differs only in state does not rebind any row.
     * State changes go through updatePodcastState instead.
     */
    object PodcastDiffUtil : DiffUtil.ItemCallback<PodcastState>() {
        override fun areItemsTheSame(oldItem: PodcastState, newItem: PodcastState): Boolean =
            oldItem.podcast.id == newItem.podcast.id

        override fun areContentsTheSame(oldItem: PodcastState, newItem: PodcastState): Boolean {
            return (oldItem.podcast.title == newItem.podcast.title)
                    && (oldItem.podcast.publishedUtc == newItem.podcast.publishedUtc)
                    && (oldItem.podcast.mediaUrl == newItem.podcast.mediaUrl)
        }
    }

    inner class PodcastViewAdapterViewHolder(val binding: ItemPodcastBinding) :
        RecyclerView.ViewHolder(binding.root)
}
