/*
 * Shows favourite media items as image thumbnails in a RecyclerView, in either a fixed-size grid
 * layout or a staggered layout. The ListAdapter diffs each submitted list with PhotoDiffUtil.
 * onCreateViewHolder picks the holder type from isStaggered, so the flag should be set before
 * views are created, because holders already made keep their layout. Both holders load the item's
 * thumbnailUrl through Glide at sizes read from dimension resources, and both report taps through
 * the shared onItemClick callback.
 */
package com.cybemex.indycar.ui.latesttab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.MyFavoritesItemViewBinding
import com.cybemex.indycar.databinding.StaggeredPhotosItemViewBinding

class MyFavoritesPhotosAdapter(val context: Context) :
    ListAdapter<MediaFeedModel.MediaItem, RecyclerView.ViewHolder>(PhotoDiffUtil) {

    /**
     * Receives the tapped holder's adapter position and is null-checked on each click, so it can
     * be set or replaced after holders exist. The position can be RecyclerView.NO_POSITION while
     * an item is being removed.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * Items are matched by id, and contents count as equal only when both id and mediaUrl match,
     * so a change to thumbnailUrl alone does not rebind a row.
     */
    object PhotoDiffUtil : DiffUtil.ItemCallback<MediaFeedModel.MediaItem>() {
        override fun areItemsTheSame(
            oldItem: MediaFeedModel.MediaItem,
            newItem: MediaFeedModel.MediaItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MediaFeedModel.MediaItem,
            newItem: MediaFeedModel.MediaItem
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.mediaUrl == newItem.mediaUrl
        }
    }


    private val set = ConstraintSet()

    /**
     * Pixel sizes are read once at construction. The grid holder uses imageWidth for both sides,
     * and the staggered holder uses width by height.
     */
    private var imageWidth = context.resources.getDimensionPixelSize(R.dimen.photo_width)
    private var imageHeight = context.resources.getDimensionPixelSize(R.dimen.photo_height)

    var isStaggered = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored and the flag alone decides, so every holder created while it is true
        // is a StaggeredHolder.
        return if (isStaggered) {
            val binding = StaggeredPhotosItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            StaggeredHolder(binding)
        } else {
            val binding = MyFavoritesItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            MyFavoritesHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each known holder type binds the item at this position, and any other holder type is
        // left unbound.
        when (holder) {
            is StaggeredHolder -> {
                holder.onBind(getItem(position))
            }
            is MyFavoritesHolder -> {
                holder.onBind(getItem(position))
            }
        }
    }

    inner class MyFavoritesHolder(val binding: MyFavoritesItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick?.invoke(adapterPosition)
            }
        }

        fun onBind(data: MediaFeedModel.MediaItem?) {
            data?.let {
                // Requests a square image of imageWidth on each side with a crossfade, caching
                // both the source and the resized result on disk.
                Glide.with(binding.imgSource.context)
                    .load(it.thumbnailUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(imageWidth, imageWidth)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgSource)
            }
        }
    }

    inner class StaggeredHolder(val binding: StaggeredPhotosItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick?.invoke(adapterPosition)
            }
        }

        fun onBind(data: MediaFeedModel.MediaItem?) {
            data?.let {
                Glide.with(binding.imgSource.context)
                    .load(it.thumbnailUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(imageWidth, imageHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgSource)
            }
        }
    }

}
