/*
 * Shows category names from a ListProvider as a plain list. setData stores the provider and
 * redraws everything, and getItemCount reads the provider's items size. Each holder binds one
 * category name and reports taps through onItemClick with its adapter position.
 */
package com.cybemex.indycar.ui.latesttab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel.Category
import com.cybemex.indycar.databinding.CategoryRecyclerItemViewBinding
import org.zuzuk.providers.ListProvider

class CategoriesRecyclerViewAdapter : RecyclerView.Adapter<CategoriesRecyclerViewAdapter.CategoryHolder>() {

    /**
     * Null until setData is called; while null, getItemCount returns 0, so no rows are bound.
     */
    private var data: ListProvider<Category>? = null
    var onItemClick: ((Int) -> Unit)? = null

    fun setData(data: ListProvider<Category>) {
        this.data = data
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        return CategoryHolder(CategoryRecyclerItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(data?.getItem(position))
    }

    override fun getItemCount(): Int {
        return data?.items?.size ?: 0
    }

    inner class CategoryHolder(val binding: CategoryRecyclerItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The callback receives the adapter position at tap time; the caller looks the
            // category up from that.
            itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        }

        fun bind(category: Category?) {
            // A null category leaves categoryTxt unchanged.
            category?.let {
                binding.categoryTxt.text = category.name
            }
        }

    }
}
