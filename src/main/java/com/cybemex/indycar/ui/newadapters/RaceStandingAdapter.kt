/*
 * Shows a list of strings as rows, placing each one in the title view of the standings row layout,
 * and reports row taps by position to a listener set after construction.
 */
package com.cybemex.indycar.ui.newadapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cybemex.indycar.databinding.ListItemStandingsBinding

class RaceStandingAdapter(private val standingsList: List<String>) :
    RecyclerView.Adapter<RaceStandingAdapter.StandingsViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, so taps before that do nothing.
     */
    private var itemClickListener: ClickListener? = null

    inner class StandingsViewHolder(val binding: ListItemStandingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        val binding =
            ListItemStandingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StandingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StandingsViewHolder, position: Int) {
        val item = standingsList[position]
        with(holder.binding) {
            title.text = item
        }
        // The listener is looked up when the tap happens, so one set after binding still receives
        // it. The position sent is the one captured at bind time.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return standingsList.size
    }

    fun setOnItemClickListener(clickListener: ClickListener) {
        itemClickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }

}
