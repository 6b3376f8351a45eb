/*
 * Holds the title TextView of a leaderboard divider row, looked up once when the holder is
 * created.
 */
package com.cybemex.indycar.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cybemex.indycar.R

class DividerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    @JvmField val title: TextView = itemView.findViewById(R.id.leaderboard_divider_title)
}
