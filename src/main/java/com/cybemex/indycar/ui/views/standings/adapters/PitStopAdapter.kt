/*
 * Lists pit-stop performance entries from a fixed array, one row each, with team name, points and
 * a Glide-loaded logo. It alternates row backgrounds by position.
 */
package com.cybemex.indycar.ui.views.standings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.ListItemPitStopBinding

class PitStopAdapter(private val context: Context, private val pitStopList: Array<StandingFeedModel.PitStopPerformance>) : RecyclerView.Adapter<PitStopAdapter.PitStopViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PitStopViewHolder {
        // The row is inflated detached from the parent, and RecyclerView adds it itself.
        val binding = ListItemPitStopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PitStopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PitStopViewHolder, position: Int) {
        val model = pitStopList[position]
        holder.binding.teamName.text = model.name
        holder.binding.points.text = model.points.toString()
        // The logo is loaded into the view whose binding name is driverRank. This is the row's
        // image target despite the name.
        Glide.with(context).load(model.logoImageUrl)
            .into(holder.binding.driverRank)
        // Even positions get pit_stop_bg and odd positions get pit_stop_bg_white, the reverse of
        // ManufacturerStandingsAdapter. Both branches assign a background, so recycling can't
        // leave the wrong one.
        if (position % 2 == 0) {
            holder.binding.headerLayout.background = ContextCompat.getDrawable(context, R.drawable.pit_stop_bg)
        } else {
            holder.binding.headerLayout.background = ContextCompat.getDrawable(context, R.drawable.pit_stop_bg_white)
        }
    }

    /**
     * The size comes straight from the constructor array, which this adapter never changes.
     */
    override fun getItemCount(): Int {
        return pitStopList.size
    }

    inner class PitStopViewHolder(val binding: ListItemPitStopBinding) : RecyclerView.ViewHolder(binding.root)
}
