/*
 * Shows up to three race entries as completed-race result cards, all with one holder type. Each
 * bind reads the selected series from shared preferences to pick the rank background, shows "--"
 * for missing laps values, and sends the entry's driverId to clickListener when the row is tapped.
 * The holder keeps the rank background it was inflated with so that non-red rows can get it back.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.SharedPreferencesUtils

class FavoriteDriversCompletedAdapter(
    val ctx: Context, val viewType: ViewType, val favDrivers: List<EntryModel.Entry>,
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.completed_race_results_favorite_list_item, parent, false)
        return CompletedRaceResultVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CompletedRaceResultVH
        val driverItem = favDrivers[position]
        // The series is read from shared preferences on every bind. Series 56 sets the red
        // background; other series get the inflated one back.
        val selectedSeriesCode = SharedPreferencesUtils.getSelectedIndyCarSeries(ctx,
            "selectedIndyCarSeries");
        // The series is read again on every bind, so a series change shows up on rows bound after
        // it.
        if (selectedSeriesCode == 56){
            holder.racePosition?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red)
        } else {
            // Puts back the background captured when the holder was created, undoing the red
            // drawable a recycled row may still carry.
            holder.racePosition.background = holder.defaultRankBackground
        }
        holder.driverName?.text = driverItem.driver
        // When the entry has no lapsComplete value, the row shows "--" rather than a default
        // number.
        if (!driverItem.hasLapsComplete()) {
            holder.driverLaps.text = "--"
        }else {
            holder.driverLaps.text = driverItem.lapsComplete.toString()
        }

        // A null lapsLed or one whose text form is empty shows "--".
        if (driverItem.lapsLed == null || driverItem.lapsLed.toString().equals("")) {
            holder.driverLapsLed.text = "--"
        }else {
            holder.driverLapsLed.text = driverItem.lapsLed.toString()
        }
        holder.racePosition?.text = driverItem.rank.toString()
        holder.driverHeroShot.setImageUrl(driverItem.driverHeadshotUrl)

        //Button click passes the driver Id to the click listener
        holder.itemView.setOnClickListener {
            // Passes the raw driverId, not a favourite id as in FavoriteDriversAdapter.
            driverItem.driverId.let { it.let { it -> clickListener.invoke(it) } }
        }
    }

    override fun getItemCount(): Int {
        // Caps the list at three rows: five entries show 3, two show 2, and an empty list shows 0.
        return if(favDrivers.size>3) {
            3
        } else {
            favDrivers?.let { favDrivers.size } ?: 0
        }
    }

    class CompletedRaceResultVH(view: View) : RecyclerView.ViewHolder(view) {
        val racePosition: TextView = view.findViewById(R.id.favourite_driver_rank)
        /**
         * Read when the holder is created, before any bind changes it, so it holds the background
         * the layout was inflated with.
         */
        val defaultRankBackground = racePosition.background
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.favourite_driver_image)
        val driverName: TextView = view.findViewById(R.id.favourite_driver_name)
        val driverLaps: TextView = view.findViewById(R.id.favourite_driver_laps)
        val driverLapsLed: TextView = view.findViewById(R.id.favourite_driver_laps_led)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same type, matching the single layout inflated in onCreateViewHolder.
        return ViewType.COMPLETED_RACE_CARD_FAVORITES.type
    }
}
