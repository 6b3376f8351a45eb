/*
 * Shows a paged list of media items in a RecyclerView, two items to a row. setData supplies the
 * provider, and both the row count and every bind read from it. onCreateViewHolder inflates a row
 * with two icon, value and label slots, which StatsViewHolder caches. onBindViewHolder fills both
 * slots from two consecutive provider positions.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.cybemex.indycar.R

import org.zuzuk.providers.ListProvider

class StatsAdapter (private val context: Context,
                    private val driver: Driver) :
    RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {
    /**
     * Null until setData is called, and while it is null getItemCount returns 0, so no bind reads
     * it.
     */
    private var list: ListProvider<MediaItem>? = null
    private var clickListener: AdapterView.OnItemClickListener? = null

     /**
      * Swaps the provider without notifying the adapter, so the caller has to trigger a refresh
      * before the RecyclerView shows the new rows.
      */
     fun setData(list: ListProvider<MediaItem>?) {
            this.list = list
        }
    /**
     * Finds the six child views once per inflated row, so later binds reuse them instead of
     * searching the layout again.
     */
    inner class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon1: ImageView
        var value1: TextView
        var type1: TextView
        var icon2: ImageView
        var value2: TextView
        var type2: TextView

        init {
            icon1 = itemView.findViewById(R.id.icon_1)
            value1 = itemView.findViewById(R.id.value_1)
            type1 = itemView.findViewById(R.id.type_1)
            icon2 = itemView.findViewById(R.id.icon_2)
            value2 = itemView.findViewById(R.id.value_2)
            type2 = itemView.findViewById(R.id.type_2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.driver_details_stats_list_item, parent, false)
        return StatsViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        // For row 3 this reads provider position 6 for the left slot. The !! relies on
        // getItemCount reporting rows only when the provider is non-null.
        val item: MediaItem  = list!!.getItem(position * 2)

        // Each row shows a pair of items: the one at twice the row position and the next
        run {
            // Glide loads the thumbnail URL into the icon asynchronously, while the id fills the
            // value text and the title fills the label.
            Glide.with(context).load(item.thumbnailUrl).into(holder.icon1)
            holder.value1.text = item.id
            holder.type1.text = item.title

            // Every row needs an item at position * 2 + 1, so the provider must hold an even
            // number of items.
            val item2: MediaItem  = list!!.getItem(position * 2 + 1)

            Glide.with(context).load(item2.thumbnailUrl).into(holder.icon2)
            holder.value2.text = item2.id
            holder.type2.text = item2.title
        }
    }

    /**
     * A null or empty provider yields no rows; otherwise half the provider's totalCount is the
     * row count.
     */
    override fun getItemCount(): Int {
        // Integer division drops an odd last item: a totalCount of 7 gives 3 rows, so position 6
        // is never bound.
        return if (list == null || list!!.isEmpty()) {
            0
        } else list!!.totalCount / 2
    }
}
