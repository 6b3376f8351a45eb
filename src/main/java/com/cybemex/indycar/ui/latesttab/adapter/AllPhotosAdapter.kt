/*
 * Shows a list of Category photo entries in three row layouts. Position 0 is a header, every third
 * position after it is a full-width row, and the rest are half rows. Lists arrive through
 * ListAdapter's submitList, and DiffCallback decides which rows change. getItemViewType picks the
 * layout, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to
 * that holder's bind. Each holder loads the thumbnail with Glide, shows the name and a reformatted
 * gallery date, and reports taps through the shared onItemClick callback.
 */
package com.cybemex.indycar.ui.latesttab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel.Category
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.FullPhotosItemViewBinding
import com.cybemex.indycar.databinding.MediaPhotoHeaderItemviewBinding
import com.cybemex.indycar.databinding.SinglePhotosItemViewBinding

/**
 * View-type codes returned by getItemViewType and compared in onCreateViewHolder; only their being
 * distinct matters.
 */
const val HALF_ITEM = 1

const val FULL_ITEM = 2

const val HEADER_ITEM = 3

/**
 * {@link RecyclerView.Adapter} implementation class for the Latest Photos screen
 */
class AllPhotosAdapter(val context: Context)
    : ListAdapter<Category, RecyclerView.ViewHolder>(DiffCallback) {
    /**
     * Read once at construction from R.dimen.margin_8_dp, in pixels, and used as the corner radius
     * for every image this adapter loads.
     */
    private var cornerRadius = context.resources.getDimensionPixelSize(R.dimen.margin_8_dp)

    /**
     * Set by the owner; it receives the tapped row's adapter position, which the owner maps back
     * to an item.
     */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Example: positions 0 to 6 give HEADER, HALF, HALF, FULL, HALF, HALF, FULL. The header check
     * must come first, because 0 % 3 == 0 would otherwise make position 0 a full row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return HEADER_ITEM
        return if (position % 3 == 0) FULL_ITEM else HALF_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type, which here can only be HALF_ITEM, gets the single-photo layout.
        return if (viewType == FULL_ITEM)
            FullPhotosHolder(FullPhotosItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else if (viewType == HEADER_ITEM)
            HeaderHolder(MediaPhotoHeaderItemviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else
            SinglePhotosHolder(SinglePhotosItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The holder's class decides which bind runs, and that class was fixed by the view type from
     * getItemViewType; all three binds take the same Category.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder)
            holder.bind(getItem(position))
        else if (holder is FullPhotosHolder)
            holder.bind(getItem(position))
        else if (holder is SinglePhotosHolder)
            holder.bind(getItem(position))
    }

    inner class FullPhotosHolder(val binding: FullPhotosItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Passes the holder's current adapter position at tap time rather than one captured at
            // bind time; nothing happens while onItemClick is null.
            itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        }

        fun bind(photo: Category?) {
            if (photo != null) {
                // The thumbnail is center-cropped and then rounded by cornerRadius. The app icon
                // shows until the load finishes, and both the source and the transformed image are
                // cached on disk.
                Glide.with(binding.imgSource.context).load(photo.thumbnailUrl).
                        transform(CenterCrop(), RoundedCorners(cornerRadius)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.app_icon).into(binding.imgSource)
                binding.contentxt.text = photo.name
                // Passes an input pattern with a numeric zone offset and an output pattern of
                // abbreviated month, day and year to TimeUtil.formatDate.
                binding.dateTxt.text = TimeUtil.formatDate(photo.getGalleryDate(), "yyyy-MM-dd'T'HH:mm:ssZ", "MMM d, yyyy")
            }
        }
    }

    inner class SinglePhotosHolder(val binding: SinglePhotosItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Same click wiring as FullPhotosHolder; only the inflated layout differs.
            itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        }

        fun bind(photo: Category?) {
            if (photo != null) {
                Glide.with(binding.imgSource.context).load(photo.thumbnailUrl).
                        transform(CenterCrop(), RoundedCorners(cornerRadius)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.app_icon).into(binding.imgSource)
                binding.contentxt.text = photo.name
                binding.dateTxt.text = TimeUtil.formatDate(photo.getGalleryDate(), "yyyy-MM-dd'T'HH:mm:ssZ", "MMM d, yyyy")
            }
        }

    }

    /**
     * Used only for position 0; it binds the same fields as the photo rows into its own header
     * layout.
     */
    inner class HeaderHolder(val binding: MediaPhotoHeaderItemviewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        }

        fun bind(photo: Category?) {
            if (photo != null) {
                Glide.with(binding.imgSource.context).load(photo.thumbnailUrl).
                        transform(CenterCrop(), RoundedCorners(cornerRadius)).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.app_icon).into(binding.imgSource)
                binding.contentxt.text = photo.name
                binding.dateTxt.text = TimeUtil.formatDate(photo.getGalleryDate(), "yyyy-MM-dd'T'HH:mm:ssZ", "MMM d, yyyy")
            }
        }

    }

    /**
     * Rows match by id. Content compares id, name, imageUrl, thumbnailUrl and the gallery date,
     * so a change to any displayed field rebinds a row.
     */
    object DiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * Identity is the id alone, so an entry that keeps its id but changes fields is updated in
         * place instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.imageUrl == newItem.imageUrl &&
                    oldItem.thumbnailUrl == newItem.thumbnailUrl && oldItem.getGalleryDate() == newItem.getGalleryDate()
        }
    }

}
