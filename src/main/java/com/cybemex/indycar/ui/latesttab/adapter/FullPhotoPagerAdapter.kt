/*
 * Pages through media items in a full-size view. setData replaces the ListProvider and refreshes.
 * Each page loads the item's thumbnail with Glide and shows its title and an "n/total Images"
 * counter. The share icon passes the item's thumbnail URL and title to onShareClick.
 */
package com.cybemex.indycar.ui.latesttab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.cybemex.indycar.databinding.FullPhotoPagerItemBinding
import org.zuzuk.providers.ListProvider

/**
 * {@link RecyclerView.Adapter} implementation class for the Full Images screen
 *
 */

class FullPhotoPagerAdapter : RecyclerView.Adapter<FullPhotoPagerAdapter.PhotoHolder>() {
    /**
     * Receives the thumbnail URL first and the title second; either one is an empty string when
     * the item or that field is missing.
     */
    var onShareClick: ((String, String) -> Unit)? = null

    private var list: ListProvider<MediaItem>? = null

    /**
     * Accepts null, which empties the pager because getItemCount then returns 0.
     */
    fun setData(list: ListProvider<MediaItem>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        return PhotoHolder(FullPhotoPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.onBind(list?.getItem(position))
    }

    override fun getItemCount(): Int {
        return list?.items?.size ?: 0
    }

    inner class PhotoHolder(val binding: FullPhotoPagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Looks the item up again at click time through adapterPosition instead of keeping the
            // bound one, so the lookup follows the list that setData installed last.
            binding.shareIcon.setOnClickListener {
                onShareClick?.let { method ->
                    method.invoke(list?.getItem(adapterPosition)?.thumbnailUrl
                            ?: "", list?.getItem(adapterPosition)?.title ?: "")
                }
            }
        }

        fun onBind(photo: MediaItem?) {
            photo?.let {
                // Unlike the photo grid, no crop, rounding or placeholder is applied; the image is
                // still cached on disk in both forms.
                Glide.with(binding.photoImage.context).load(photo.thumbnailUrl).
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.photoImage)
                binding.driverName.text = photo.title
                // The counter is one-based and uses the current item count; for example, the first
                // of 12 pages reads 1/12 Images.
                binding.imageCount.text = "${adapterPosition + 1}/${itemCount} Images"
            }
        }
    }
}
