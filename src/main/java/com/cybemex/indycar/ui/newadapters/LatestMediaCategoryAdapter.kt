/*
 * Shows a list of strings as titles in the standings row layout and reports taps by position. The
 * click listener is set through setOnItemClickListener, and a favorites list can be passed at
 * construction.
 */
package com.cybemex.indycar.ui.newadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybemex.indycar.databinding.ListItemStandingsBinding
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite

class LatestMediaCategoryAdapter(
    standingsList: List<String>,
    favorites: List<UserFavorite>? = null
) :
    RecyclerView.Adapter<LatestMediaCategoryAdapter.StandingsViewHolder>() {

    /**
     * Nullable, but init always assigns it from the non-null constructor argument, which lets
     * getItemCount use !!.
     */
    private var standingsList: List<String>? = null
    private var itemClickListener: ClickListener? = null
    private var FavoritesList: List<UserFavorite>? = null

    init {
        this.standingsList = standingsList
        this.FavoritesList = favorites
    }

    inner class StandingsViewHolder(val binding: ListItemStandingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemStandingsBinding.inflate(layoutInflater, parent, false)
        return StandingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StandingsViewHolder, position: Int) {
        val currentStandings = standingsList?.get(position)
        holder.binding.title.text = currentStandings

        // Reads itemClickListener when tapped, so a listener set after binding still gets the tap;
        // while it is null, taps are ignored.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return standingsList!!.size
    }

    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.itemClickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(position: Int)
    }


}
