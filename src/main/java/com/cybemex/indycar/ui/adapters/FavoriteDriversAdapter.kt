/*
 * Binds a list of favourite drivers into one of three card styles, chosen once by the ViewType
 * passed to the constructor. getItemViewType returns the same int for every row,
 * onCreateViewHolder turns that int into a layout and holder, and onBindViewHolder branches on the
 * constructor's viewType and casts the holder to match. The originalBackgrounds map is shared
 * across binds so that recycled standings rows can get back the backgrounds they were inflated
 * with after the red styling was applied. Every branch sends a tap on the row or bio button to
 * clickListener with the favourite's id.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cybemex.indycar.R
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.standings.adapters.ChampionshipAdapter
import com.cybemex.indycar.utils.TextUtils

class FavoriteDriversAdapter(val ctx: Context,val viewType: ViewType, val favDrivers: List<DriverAndDetails>,
                                   val clickListener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds each view's first-seen background for the life of the adapter; View keys compare by
     * identity, so each recycled row view gets one entry.
     */
    private val originalBackgrounds = HashMap<View, Drawable?>()

    /**
     * Stores the background only on the first call for a view and returns that stored value
     * afterwards, even if the background has since changed; containsKey lets a null background be
     * cached too.
     */
    private fun originalBackground(view: View): Drawable? {
        if (!originalBackgrounds.containsKey(view)) originalBackgrounds[view] = view.background
        return originalBackgrounds[view]
    }

    /**
     * The viewType argument here is the int from getItemViewType, not the adapter's ViewType
     * property; any int other than the two checked gets the home standings card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.CHAMPIONSHIP_STANDINGS_FAVORITES.type) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.standings_list_item, parent, false)
            ChampionshipAdapter.ChampionshipViewHolder(view)
        } else {
            if (viewType == ViewType.COMPLETED_RACE_CARD_FAVORITES.type) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.completed_race_results_favorite_list_item, parent, false)
                CompletedRaceResultVH(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.standings_favourite_driver_card_item, parent, false)
                HomeStandingsVH(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception thrown while binding is caught and ignored, so the row keeps whatever was
        // set before it.
        try {
            when {
                viewType == ViewType.CHAMPIONSHIP_STANDINGS_FAVORITES -> {
                    holder as ChampionshipAdapter.ChampionshipViewHolder
                    // The position indexes favDrivers directly, matching getItemCount.
                    val driverItem = favDrivers[position]
                    // Series id 56 gets the red backgrounds. The else branch resets
                    // racePosition and restores the layouts' inflated backgrounds.
                    if (driverItem.favorite?.seriesId == 56){
                        holder.driverStatsLayout?.let { originalBackground(it) }
                        holder.driverRankBackgroundLayout?.let { originalBackground(it) }
                        holder.racePosition?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red)
                        holder.driverStatsLayout?.background = ContextCompat.getDrawable(ctx, R.drawable.indynxt_button_bg)
                        holder.driverRankBackgroundLayout?.background = ContextCompat.getDrawable(ctx, R.drawable.indynxt_button_bg)
                    }else{
                        holder.racePosition?.background = ColorDrawable(ContextCompat.getColor(ctx, R.color.text_blue))
                        holder.driverStatsLayout?.let { it.background = originalBackground(it) }
                        holder.driverRankBackgroundLayout?.let { it.background = originalBackground(it) }
                    }
                    holder.racePosition?.text = driverItem.driverDetail.overallPositon.toString()
                    driverItem.favorite?.let{holder.driverName?.text = TextUtils.multiFontAndColorText(ctx,
                        it.name,R.color.greyish_brown,R.color.black,R.font.industry_black,R.font.industry_bold_italic)}
                    driverItem.favorite?.let{holder.driverHeroShot?.setImageUrl(it.imageUrl)}
                    holder.driverPoints?.text = driverItem.driverDetail.overallPoints.toString()
                    // A driver 12 points back shows "-12"; a driver with overallBehind 0 shows
                    // just "-".
                    holder.driverBehindPoints?.text =
                        if(driverItem.driverDetail.overallBehind == 0) "-" else "-" + driverItem.driverDetail.overallBehind.toString()

                    //Info layout data is binding here
                    holder.racePositionDetail?.text = driverItem.driverDetail.overallPositon.toString()
                    holder.driverHeroShotDetail.setImageUrl(driverItem.driverDetail.heroShotURL)
                    driverItem.favorite?.let { holder.driverNameDetail?.text = TextUtils.multiLineString(it.name) }
                    holder.driverEndPlateDetail.setImageUrl(driverItem.driverDetail.endPlateURL)
                    holder.driverCountryFlag.setImageUrl(driverItem.driverDetail.countryFlagURL)
                    holder.driverDetailWins?.text = driverItem.driverDetail.wins.toString()
                    holder.driverDetailPoles?.text = driverItem.driverDetail.poles.toString()
                    holder.driverPointDetail?.text = driverItem.driverDetail.overallPoints.toString()
                    if(driverItem.driverDetail.overallBehind == 0){
                        holder.driverDetailBehindPoints?.text = "-"
                    }else{
                        holder.driverDetailBehindPoints?.text = "-" + driverItem.driverDetail.overallBehind.toString()
                    }

                    //Button click passes the favorite Id to the click listener
                    holder.driverFullBio.setOnClickListener {
                        // Does nothing when the row has no favourite record.
                        driverItem.favorite?.let { it.id.let { it -> clickListener.invoke(it) } }
                    }

                    //background color is changing for every alternate record
                    holder.driverInfoLayout?.background =
                        if(position % 2 == 0) ContextCompat.getDrawable(ctx, R.drawable.standings_right_corner_bg)
                        else ContextCompat.getDrawable(ctx, R.drawable.standings_right_corner_bg_white)
                    // Every bind resets the row to the collapsed state, because a recycled holder
                    // may still show the expanded details of its previous row.
                    holder.driverDetailsLayout?.visibility = View.GONE
                    holder.driverInfoLayout?.visibility = View.VISIBLE

                    //Setting the button action here
                    holder.close.setOnClickListener {
                        holder.driverDetailsLayout?.visibility = View.GONE
                        holder.driverInfoLayout?.visibility = View.VISIBLE
                    }

                    // A row tap only expands; while details are visible a tap does nothing, and
                    // only the close button collapses the row again.
                    holder.itemView.setOnClickListener {
                        if(holder.driverDetailsLayout?.visibility == View.GONE){
                            holder.driverInfoLayout?.visibility = View.GONE
                            holder.driverDetailsLayout?.visibility = View.VISIBLE
                        }
                    }
                }
                // This card shows laps and laps led instead of points, and the name uses the plain
                // multi-line format.
                viewType == ViewType.COMPLETED_RACE_CARD_FAVORITES -> {
                    holder as CompletedRaceResultVH
                    val driverItem = favDrivers[position]

                    holder.racePosition?.text = driverItem.driverDetail.overallPositon.toString()
                    driverItem.favorite?.let{holder.driverName?.text = TextUtils.multiLineString(it.name)}
                    driverItem.favorite?.let{holder.driverHeroShot?.setImageUrl(it.imageUrl)}
                    holder.driverLaps?.text = driverItem.driverDetail.laps.toString()
                    holder.driverLapsLed?.text = driverItem.driverDetail.lapsLed.toString()

                    //Button click passes the favorite Id to the click listener
                    holder.itemView.setOnClickListener {
                        // Skips the callback when favorite is null.
                        driverItem.favorite?.let { it.id.let { it -> clickListener.invoke(it) } }
                    }
                }
                else -> {
                    // This branch handles every ViewType other than the two above, to match the
                    // holder created in onCreateViewHolder.
                    holder as HomeStandingsVH
                    val driverItem = favDrivers[position]
                    holder.racePosition.text = driverItem.driverDetail.overallPositon.toString()
                    if (driverItem.favorite?.seriesId == 56){
                        // Unlike the standings branch, both cases set a drawable resource, so
                        // recycled rows need no cached background.
                        holder.racePosition?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red)
                    }else{
                        holder.racePosition?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background)
                    }
                    driverItem.favorite?.let{holder.driverName.text = TextUtils.multiLineString(it.name)}
                    driverItem.favorite?.let{holder.driverHeroShot.setImageUrl(it.imageUrl)}
                    // With 250 overall points the home card shows "250 Pts"; any other ViewType
                    // that reaches this branch shows "-".
                    holder.driverPoints.text =
                        if(viewType == ViewType.HOME_STANDINGS_CARD_FAVORITES) driverItem.driverDetail.overallPoints.toString() + " Pts" else "-"

                    //Button click passes the favorite Id to the click listener
                    holder.itemView.setOnClickListener {
                        driverItem.favorite?.let { it.id.let { it -> clickListener.invoke(it) } }
                    }
                }
            }
        }catch (ex : Exception){

        }
    }

    /**
     * Returns the full list size; the adapter does not cap the row count.
     */
    override fun getItemCount(): Int {
        return favDrivers?.let { favDrivers.size } ?: 0
    }

    /**
     * Looks up each view once when the holder is created, so binds do no findViewById calls.
     */
    class HomeStandingsVH(view: View) : RecyclerView.ViewHolder(view) {
        val racePosition: TextView = view.findViewById(R.id.favourite_driver_rank)
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.favourite_driver_image)
        val driverName: TextView = view.findViewById(R.id.favourite_driver_name)
        val driverPoints: TextView = view.findViewById(R.id.favourite_driver_points)
    }

    class CompletedRaceResultVH(view: View) : RecyclerView.ViewHolder(view) {
        val racePosition: TextView = view.findViewById(R.id.favourite_driver_rank)
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.favourite_driver_image)
        val driverName: TextView = view.findViewById(R.id.favourite_driver_name)
        val driverLaps: TextView = view.findViewById(R.id.favourite_driver_laps)
        val driverLapsLed: TextView = view.findViewById(R.id.favourite_driver_laps_led)
    }

    /**
     * Every position gets the same type, so each adapter creates only one kind of holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType == ViewType.CHAMPIONSHIP_STANDINGS_FAVORITES) {
            viewType.type
        } else if (viewType == ViewType.COMPLETED_RACE_CARD_FAVORITES) {
            viewType.type
        } else{
            // All other ViewTypes fall back to the home standings card.
            ViewType.HOME_STANDINGS_CARD_FAVORITES.type
        }
    }
}
