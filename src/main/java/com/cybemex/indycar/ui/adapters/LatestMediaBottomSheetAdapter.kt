/*
 * Lists string titles for a bottom sheet, hiding the row at the active index by collapsing it to
 * zero size. Taps report the position through a ClickListener set after construction; with none
 * set, taps do nothing.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybemex.indycar.databinding.ListItemStandingsBinding

class LatestMediaBottomSheetAdapter(
  private val standingsList: MutableList<String>,
  private val activeIndex: Int
) : RecyclerView.Adapter<LatestMediaBottomSheetAdapter.MediaCategoryVH>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaCategoryVH {
    return MediaCategoryVH(
      ListItemStandingsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: MediaCategoryVH, position: Int) {
    val standing = standingsList.get(position)
    holder.binding.title.text = standing
    // Holders are recycled, so both branches set visibility and size: with activeIndex 2, row 2
    // gets 0 by 0 while rows 0, 1 and 3 get back their captured size.
    if (activeIndex == position) {
      holder.binding.root.visibility = View.GONE
      holder.itemView.layoutParams.apply {
        height = 0
        width = 0
        holder.binding.root.layoutParams = this
      }
    } else {
      holder.binding.root.visibility = View.VISIBLE
      holder.itemView.layoutParams.apply {
        height = holder.defaultHeight
        width = holder.defaultWidth
        holder.binding.root.layoutParams = this
      }
    }

    holder.itemView.setOnClickListener {
      itemClickListener?.onItemClick(position)
    }
  }

  override fun getItemCount(): Int {
    return standingsList.size
  }

  inner class MediaCategoryVH(val binding: ListItemStandingsBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * Read once from the freshly inflated layout params, before any collapse, so the else branch
     * can restore them.
     */
    val defaultWidth = binding.root.layoutParams.width
    val defaultHeight = binding.root.layoutParams.height
  }

  private var itemClickListener: ClickListener? = null
  fun setOnItemClickListener(clickListener: ClickListener) {
    itemClickListener = clickListener
  }

  interface ClickListener {
    fun onItemClick(position: Int)
  }
}
