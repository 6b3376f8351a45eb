/*
 * Binds a list of rookie drivers into standings rows for a RecyclerView. Each row holds both a
 * compact summary and an expanded detail panel, and taps switch between them. Drivers are fetched
 * by position from a list provider, and the same provider supplies the row count. Taps on the
 * full-bio area pass the row position to a caller-supplied callback, while the adapter handles
 * expand and collapse itself.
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
 * driversProvider is the only data source, read once per bind. clickListener receives the adapter
 * position of the row whose full-bio area was tapped.
 */
class RookiesAdapter (private val context: Context, private val driversProvider: ListProvider<DriverModel.Driver>, val clickListener: (Int)->Unit) : RecyclerView.Adapter<RookiesAdapter.RookiesViewHolder>() {
    /**
     * Caches every view of one inflated standings_list_item, including both the compact and the
     * detail views, so binding never repeats the lookups.
     */
    class RookiesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val racePosition: TextView = view.findViewById(R.id.standings_driver_rank)
        val racePositionDetail: TextView = view.findViewById(R.id.standings_detail_driver_rank)
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.standings_driver_hero_shot)
        val driverHeroShotDetail: CloudinaryImageView = view.findViewById(R.id.standings_details_hero_shot)
        val driverEndPlateDetail: CloudinaryImageView = view.findViewById(R.id.standings_driver_end_plate)
        val driverName: TextView = view.findViewById(R.id.standings_driver_name)
        val driverNameDetail: TextView = view.findViewById(R.id.standings_detail_driver_name)
        val driverPoints: TextView = view.findViewById(R.id.standings_driver_points)
        val driverPointDetail: TextView = view.findViewById(R.id.standings_detail_points)
        val driverBehindPoints: TextView = view.findViewById(R.id.standings_driver_behind)
        val driverDetailBehindPoints: TextView = view.findViewById(R.id.standings_detail_behind)
        val driverDetailWins: TextView = view.findViewById(R.id.standings_detail_wins)
        val driverDetailPoles: TextView = view.findViewById(R.id.standings_detail_poles)
        val driverCountryFlag: CloudinaryImageView = view.findViewById(R.id.standings_detail_driver_country)
        val close: ImageView = view.findViewById(R.id.close_driver_detail)
        val driverInfoLayout: LinearLayout = view.findViewById(R.id.driver_info_layout)
        val driverDetailsLayout: RelativeLayout = view.findViewById(R.id.detail_layout)
        val driverFullBio: RelativeLayout = view.findViewById(R.id.layout_driver_full_bio)
        val driverBehindLayout: LinearLayout = view.findViewById(R.id.driver_behind_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RookiesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standings_list_item, parent, false)
        return RookiesViewHolder(view)
    }

    /**
     * Every index below totalCount reaches getItem in onBindViewHolder, so the provider must be
     * able to serve all of them.
     */
    override fun getItemCount(): Int {
        return driversProvider.totalCount
    }

    override fun onBindViewHolder(holder: RookiesViewHolder, position: Int) {
        val driver = driversProvider.getItem(position)
        // The rank badge shows the rookie-only position, not the overall championship position.
        holder.racePosition.text = driver.rookiePosition.toString()
        holder.driverName.text = TextUtils.multiLineString(driver.name)
        holder.driverName.setText(TextUtils.multiFontAndColorText(context, driver.name, R.color.greyish_brown, R.color.black, R.font.industry_black, R.font.industry_bold_italic))
        holder.driverHeroShot.setImageUrl(driver.headShotUrl)
        holder.driverPoints.text = driver.point.overallPoints.toString()
        // Overall points are still filled in but hidden. In the compact row the behind field shows
        // rookie points instead.
        holder.driverPoints.visibility = View.INVISIBLE
        holder.driverBehindPoints.text = driver.rookiePoints.toString()
        holder.racePositionDetail.text = driver.rookiePosition.toString()
        holder.driverHeroShotDetail.setImageUrl(driver.heroShotUrl)
        holder.driverNameDetail.text = TextUtils.multiLineString(driver.name)
        holder.driverEndPlateDetail.setImageUrl(driver.endPlateSmallUrl)
        holder.driverCountryFlag.setImageUrl(driver.flagUrl)
        holder.driverDetailWins.text = driver.stats.wins.toString()
        holder.driverDetailPoles.text = driver.stats.poles.toString()
        holder.driverPointDetail.text = driver.rookiePoints.toString()

        // A gap of 0 prints as "0" with no sign. Any other value gets a leading minus, so 12
        // becomes "-12".
        holder.driverDetailBehindPoints.text = if (driver.point.overallBehind == 0) driver.point.overallBehind.toString() else "-${driver.point.overallBehind}"

        holder.driverBehindLayout.visibility = View.GONE

        // Row backgrounds alternate by position, so rows 0 and 2 get standings_right_corner_bg and
        // rows 1 and 3 get the white variant.
        holder.driverInfoLayout.background = if (position % 2 == 0) ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg) else ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg_white)

        // Series 56 gets the Indy NXT button styling
        if (SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries") == 56) {
            // The series choice is read from shared preferences on every bind, so a change shows
            // up when rows are rebound. Other series keep whatever background the layout or an
            // earlier bind left.
            holder.racePosition.background = ContextCompat.getDrawable(context, R.drawable.indynxt_button_bg)
            holder.racePositionDetail.background = ContextCompat.getDrawable(context, R.drawable.indynxt_button_bg)
        }

        // Holders are recycled, so each bind starts collapsed. Without this reset, a reused row
        // could open already expanded for a different driver.
        holder.driverDetailsLayout.visibility = View.GONE
        holder.driverInfoLayout.visibility = View.VISIBLE
        holder.close.setOnClickListener {
            holder.driverDetailsLayout.visibility = View.GONE
            holder.driverInfoLayout.visibility = View.VISIBLE
        }

        // Tapping the row only expands it. Collapsing happens only through the close button,
        // because the check ignores taps while the detail panel is visible.
        holder.itemView.setOnClickListener {
            if (holder.driverDetailsLayout.visibility == View.GONE) {
                holder.driverInfoLayout.visibility = View.GONE
                holder.driverDetailsLayout.visibility = View.VISIBLE
            }
        }

        // Reports the position captured when this row was bound, not a position looked up again at
        // tap time.
        holder.driverFullBio.setOnClickListener {
            clickListener.invoke(position)
        }
    }
}
