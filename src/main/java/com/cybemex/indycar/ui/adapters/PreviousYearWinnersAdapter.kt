/*
 * RecyclerView adapter that lists past winners from a fixed provider, each with a year badge and a
 * name. Every bind reads the selected series id from shared preferences and colors the badge for
 * that series. The holder keeps the badge's original background so recycled rows can restore it.
 * Winner names are auto-sized and passed through multiLineString.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel
import com.cybemex.indycar.R
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.TextUtils

import org.zuzuk.providers.ListProvider

class PreviousYearWinnersAdapter(private val context : Context, private val pastWinnersProvider: ListProvider<ResultModel.PastWinner>) : RecyclerView.Adapter<PreviousYearWinnersAdapter.PastWinnersViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastWinnersViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.race_hub_previous_year_winner_item, parent, false)
        return PastWinnersViewHolder(view)
    }

    override fun onBindViewHolder(holder: PastWinnersViewHolder, position: Int) {
        // The preference is read on every bind, so a series change shows up once rows rebind,
        // without a new adapter.
        val selectedIndyCarSeason = SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries")
        val item = pastWinnersProvider.getItem(position)
        // 56 is the Indy NXT series id
        if (selectedIndyCarSeason == 56) {
            // setBackgroundColor replaces the drawable. The else branch must restore the saved
            // one, or a recycled holder would stay red for other series.
            holder.pastYear.setBackgroundColor(context.getColor(R.color.red_indy_nxt))
        } else {
            holder.pastYear.background = holder.defaultPastYearBackground
        }
        holder.pastYear.text = (item.year).toString()
        // Uniform auto-size lets the name shrink from 18 dp down to 14 dp, in 1 dp steps, to fit
        // the view.
        holder.winnerName.setAutoSizeTextTypeUniformWithConfiguration(
                14, 18, 1, TypedValue.COMPLEX_UNIT_DIP)
        holder.winnerName.text = TextUtils.multiLineString(item.name)

    }

    override fun getItemCount(): Int {
        // The row count is the provider's total count, so the provider must be able to return
        // every position up to it.
        return pastWinnersProvider.totalCount
    }

    class PastWinnersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pastYear: TextView = view.findViewById(R.id.past_winner_year)
        /**
         * Captured when the holder is created, before any bind can change it, so it always holds
         * the layout's own background.
         */
        val defaultPastYearBackground = pastYear.background
        val winnerName: TextView = view.findViewById(R.id.past_winner_name)
    }

}
