/*
 * Shows manufacturer standings as one list row per entry of a fixed array passed in at
 * construction. Each bind fills the name, wins, poles and points, loads the logo with Glide and
 * picks a background by row parity. The row count is the array size.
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
import com.cybemex.indycar.databinding.ListItemManufacturerStandingsBinding

class ManufacturerStandingsAdapter(private val context: Context, private val manufacturerList: Array<StandingFeedModel.Manufacturer>) : RecyclerView.Adapter<ManufacturerStandingsAdapter.ManufacturerStandingsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufacturerStandingsViewHolder {
        // The binding is inflated without attaching to the parent, because RecyclerView attaches
        // the row itself.
        val binding = ListItemManufacturerStandingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManufacturerStandingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManufacturerStandingsViewHolder, position: Int) {
        val model = manufacturerList[position]
        holder.binding.brandName.text = model.name
        holder.binding.wins.text = model.wins.toString()
        holder.binding.poles.text = model.poles.toString()
        holder.binding.points.text = model.points.toString()
        // Glide loads the logo URL into the row's image view for the holder being bound.
        Glide.with(context).load(model.logoImageUrl)
            .into(holder.binding.logoImageview)
        // Rows alternate backgrounds: position 0 gets pit_stop_bg_white, position 1 gets
        // pit_stop_bg, and so on. Both branches set the background, so a recycled holder never
        // keeps the previous row's shade.
        if (position % 2 == 0) {
            holder.binding.parentLayout.background = ContextCompat.getDrawable(context, R.drawable.pit_stop_bg_white)
        } else {
            holder.binding.parentLayout.background = ContextCompat.getDrawable(context, R.drawable.pit_stop_bg)
        }
    }

    override fun getItemCount(): Int {
        // The array is never changed here, so the count stays fixed for this adapter's lifetime.
        return manufacturerList.size
    }

    inner class ManufacturerStandingsViewHolder(val binding: ListItemManufacturerStandingsBinding) : RecyclerView.ViewHolder(binding.root)
}
