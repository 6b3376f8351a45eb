/*
 * Shows a list of media items as video rows, choosing a JW row or a YouTube row for each item by
 * isJWPVideo. setData compares the old and new lists, first by id and then by title, publish time
 * and jwpVideoId. It then replaces the backing list and dispatches only the resulting changes.
 * Binding and recycling are forwarded to whichever holder type was created, and each YouTube
 * holder's player view is registered with the host lifecycle when the holder is created.
 */
package com.cybemex.indycar.ui.latesttab.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.cybemex.indycar.databinding.LatestTabJwVideosRecyclerViewItemBinding
import com.cybemex.indycar.databinding.LatestTabYoutubeVideosRecyclerViewItemBinding
import com.cybemex.indycar.utils.isJWPVideo

/**
 * View type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
 * than ITEM_YOUTUBE_VIDEO gets a JW holder.
 */
private const val ITEM_JW_VIDEO = 0
private const val ITEM_YOUTUBE_VIDEO = 1

class VideoListLatestTabRecyclerAdapter(private val hostLifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; only setData replaces its contents, and position lookups in the other
     * methods index into it directly.
     */
    private val dataList = ArrayList<MediaItem>()

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return if (item.isJWPVideo) {
            ITEM_JW_VIDEO
        } else {
            ITEM_YOUTUBE_VIDEO
        }
    }

    fun setData(newDataList: List<MediaItem>) {
        // The diff must run before clearing, because VideoDiffUtil receives dataList itself rather
        // than a copy; clearing first would leave the old side empty and every row would look
        // inserted.
        val diffResult = DiffUtil.calculateDiff(VideoDiffUtil(dataList, newDataList))
        dataList.clear()
        dataList.addAll(newDataList)
        // Dispatching after the list is replaced means rebinds triggered by the notifications read
        // the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_YOUTUBE_VIDEO) {
            val binding = LatestTabYoutubeVideosRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // Registered once per created holder, not per bind, so the player view receives the
            // host lifecycle's events for as long as it lives.
            hostLifecycle.addObserver(binding.youtubePlayerView)

            return YouTubeVideoViewHolder(binding)
        } else {
            val binding = LatestTabJwVideosRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return JwVideoViewHolder(binding)
        }
    }


    /**
     * Holder types other than these two are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaItem = dataList[position]
        when (holder) {
            is JwVideoViewHolder -> {
                holder.bind(mediaItem)
            }

            is YouTubeVideoViewHolder -> {
                holder.bind(mediaItem)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Lets each holder reset its own state before it is reused for another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is JwVideoViewHolder -> {
                holder.recycle()
            }

            is YouTubeVideoViewHolder -> {
                holder.recycle()
            }
        }
    }

    inner class VideoDiffUtil(
        private val oldList: List<MediaItem>, private val newList: List<MediaItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity is the item id alone; when ids match but title, publishedUtc or jwpVideoId
         * differ, areContentsTheSame fails and the row is rebound as a change rather than removed
         * and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].title == newList[newItemPosition].title &&
                oldList[oldItemPosition].publishedUtc == newList[newItemPosition].publishedUtc &&
                oldList[oldItemPosition].jwpVideoId == newList[newItemPosition].jwpVideoId
    }
}
