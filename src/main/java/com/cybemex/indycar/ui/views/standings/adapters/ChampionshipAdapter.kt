/*
 * Binds drivers from a ListProvider into standings_list_item rows. Each row holds two layouts: a
 * collapsed summary and an expanded detail card. Tapping the row swaps in the detail card, and the
 * close icon swaps it back. Tapping the full-bio area passes the row's position to clickListener.
 * RecyclerView recycles holders, so every bind rewrites all text, images, backgrounds, visibility
 * and listeners for the new driver.
 */
package com.cybemex.indycar.ui.views.standings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.TextUtils

import org.zuzuk.providers.ListProvider

/**
 * clickListener receives the adapter position whose full-bio area was tapped. The caller maps that
 * position back to a driver.
 */
class ChampionshipAdapter(private val context: Context, private val driversProvider: ListProvider<DriverModel.Driver>, val clickListener: (Int) -> Unit)
    : RecyclerView.Adapter<ChampionshipAdapter.ChampionshipViewHolder>() {

    private var currentExpandedPosition = -1

    /**
     * Looks up every child view once per inflated row, so binding does not search the view tree
     * again. Every id used here must exist in standings_list_item.
     */
    class ChampionshipViewHolder(view: View) : RecyclerView.ViewHolder(view)  {

        val racePosition: TextView = view.findViewById(R.id.standings_driver_rank)
        val racePositionDetail: TextView = view.findViewById(R.id.standings_detail_driver_rank)
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.standings_driver_hero_shot)
        val driverHeroShotDetail: CloudinaryImageView = view.findViewById(R.id.standings_details_hero_shot)
        val driverEndPlateDetail : CloudinaryImageView = view.findViewById(R.id.standings_driver_end_plate)

        val driverName : TextView = view.findViewById(R.id.standings_driver_name)
        val driverNameDetail : TextView = view.findViewById(R.id.standings_detail_driver_name)
        val driverPoints : TextView = view.findViewById(R.id.standings_driver_points)
        val driverPointDetail : TextView = view.findViewById(R.id.standings_detail_points)
        val driverBehindPoints : TextView = view.findViewById(R.id.standings_driver_behind)
        val driverDetailBehindPoints : TextView = view.findViewById(R.id.standings_detail_behind)
        val driverDetailWins : TextView = view.findViewById(R.id.standings_detail_wins)
        val driverDetailPoles : TextView = view.findViewById(R.id.standings_detail_poles)
        val driverCountryFlag : CloudinaryImageView = view.findViewById(R.id.standings_detail_driver_country)

        val close : ImageView = view.findViewById(R.id.close_driver_detail)
        val driverInfoLayout : LinearLayout = view.findViewById(R.id.driver_info_layout)
        val driverDetailsLayout : RelativeLayout = view.findViewById(R.id.detail_layout)
        val driverFullBio : RelativeLayout = view.findViewById(R.id.layout_driver_full_bio)
        val driverStatsLayout : RelativeLayout = view.findViewById(R.id.driver_stats_layout)
        val driverRankBackgroundLayout : RelativeLayout = view.findViewById(R.id.driver_rank_layout_background)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChampionshipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standings_list_item, parent, false)
        return ChampionshipViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both the count and the items come from the provider, so getItem must answer for every
        // index from 0 up to this count.
        return driversProvider.getTotalCount()
    }

    override fun onBindViewHolder(holder: ChampionshipViewHolder, position: Int) {

        val driver = driversProvider.getItem(position)

        // The summary and the detail card show the same position, points and gap. Both are filled
        // here because both live in the same row.
        holder.racePosition.text = driver.point.overallPosition.toString()
        holder.driverName.text = TextUtils.multiFontAndColorText(context,driver.name,R.color.greyish_brown,R.color.black,R.font.industry_black,R.font.industry_bold_italic)
        holder.driverHeroShot.setImageUrl(driver.headShotUrl)
        holder.driverPoints.text = driver.point.overallPoints.toString()
        // A gap of 0 shows a lone dash, and a gap of 12 becomes "-12". The detail card repeats
        // this rule below.
        holder.driverBehindPoints.text = if (driver.point.overallBehind== 0)"-" else "-"+driver.point.overallBehind
        holder.racePositionDetail.text = driver.point.overallPosition.toString()
        holder.driverHeroShotDetail.setImageUrl(driver.heroShot)
        holder.driverNameDetail.text = TextUtils.multiLineString(driver.name)
        holder.driverEndPlateDetail.setImageUrl(driver.endPlateSmallUrl)
        holder.driverCountryFlag.setImageUrl(driver.flagUrl)
        holder.driverDetailWins.text = driver.stats.wins.toString()
        holder.driverDetailPoles.text = driver.stats.poles.toString()
        holder.driverPointDetail.text = driver.point.overallPoints.toString()
        holder.driverDetailBehindPoints.text = if (driver.point.overallBehind== 0)"-" else "-"+driver.point.overallBehind

        // Rows alternate backgrounds: positions 0, 2 and 4 get standings_right_corner_bg, and 1, 3
        // and 5 get the white variant. Both branches assign a drawable, so a recycled row never
        // keeps its old one.
        if (position%2==0) {
            holder.driverInfoLayout.background= ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg)
        }else {
            holder.driverInfoLayout.background = ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg_white)
        }
        // When the stored series selection equals 56, the rank badge, stats block and rank
        // background all switch to indynxt_button_bg.
        if (SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries")==56){
            holder.racePosition.background = ContextCompat.getDrawable(context,R.drawable.indynxt_button_bg)
            holder.driverStatsLayout.background = ContextCompat.getDrawable(context, R.drawable.indynxt_button_bg)
            holder.driverRankBackgroundLayout.background = ContextCompat.getDrawable(context, R.drawable.indynxt_button_bg)
        }
        // Every bind starts collapsed, so a recycled holder that was expanded for another driver
        // does not open on this one.
        holder.driverDetailsLayout.visibility = View.GONE
        holder.driverInfoLayout.visibility = View.VISIBLE
        // Listeners are reassigned on each bind, which replaces whatever the holder carried for
        // its previous driver.
        holder.close.setOnClickListener {
            holder.driverDetailsLayout.visibility = View.GONE
            holder.driverInfoLayout.visibility = View.VISIBLE
        }

        // A row tap only expands. Collapsing happens only through the close icon, so tapping an
        // open card does nothing here.
        holder.itemView.setOnClickListener {
            if (holder.driverDetailsLayout.visibility == View.GONE) {
                holder.driverInfoLayout.visibility = View.GONE
                holder.driverDetailsLayout.visibility = View.VISIBLE
            }
        }

        // The lambda captures the position given to this bind call.
        holder.driverFullBio.setOnClickListener {
            clickListener(position)
        }


    }
}
