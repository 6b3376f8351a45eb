/*
 * Lists audio streams from a list provider in a RecyclerView, showing each item's title and
 * forwarding audio and video taps to an optional listener. Click handlers are attached once per
 * holder in its init block. They look up the position only when tapped, so they stay correct after
 * the holder is rebound to another item.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.databinding.AudioStreamItemViewBinding
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.utils.LeaderboardAudioVideoListener
import org.zuzuk.providers.ListProvider

class AudioStreamsAdapter(
    private val context: Context,
    private val scannersAndRadioStreams: ListProvider<MediaFeedModel.MediaItem>
) : RecyclerView.Adapter<AudioStreamsAdapter.AudioStreamHolder>() {

    private var audioVideoListener: LeaderboardAudioVideoListener? = null
    /**
     * Read once from the live feature configuration when the adapter is built; being a public var,
     * callers may overwrite it later.
     */
    var isLiveAudioAvailable =
        Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioStreamHolder {
        val view = AudioStreamItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AudioStreamHolder(view)
    }

    override fun onBindViewHolder(holder: AudioStreamHolder, position: Int) {
        holder.binding.audioStreamName.text = scannersAndRadioStreams.getItem(position).title
    }

    override fun getItemCount(): Int {
        // The count comes from the provider's totalCount, so onBindViewHolder calls getItem for
        // every index below it.
        return scannersAndRadioStreams.totalCount
    }

    fun setAudioVideoListener(audioVideoListener: LeaderboardAudioVideoListener?) {
        // No rebind is needed, because holders read this field at the moment of a tap.
        this.audioVideoListener = audioVideoListener
    }

    inner class AudioStreamHolder(
        var binding: AudioStreamItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.leaderboardColumnAudio.setOnClickListener {
                val position = adapterPosition
                // Ignores taps on a holder that is no longer bound to a position, for example
                // while its item is being removed.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                audioVideoListener?.onAudioClick(
                    position,
                    scannersAndRadioStreams.getItem(position)
                )
            }
            binding.leaderboardColumnVideo.setOnClickListener {
                audioVideoListener?.onVideoClick(
                    adapterPosition,
                    null
                )
            }
        }
    }
}
