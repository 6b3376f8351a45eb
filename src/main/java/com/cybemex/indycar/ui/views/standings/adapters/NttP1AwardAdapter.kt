/*
 * Lists drivers from a ListProvider as rows that switch between a compact summary and an expanded
 * detail panel. Which panel shows is kept only in view visibility. Each bind resets the row to the
 * compact panel, because holders are recycled. Tapping a row opens the detail panel, and the close
 * icon returns it to the compact one. Tapping the full-bio area sends the row's position to the
 * caller's clickListener.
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
import com.cybemex.indycar.utils.TextUtils
import org.zuzuk.providers.ListProvider

/**
 * Items are read through driversProvider.getItem, and its totalCount gives the row count.
 * clickListener receives an index, not a Driver, so the caller must resolve the index against the
 * same provider.
 */
class NttP1AwardAdapter(private val context: Context, private val driversProvider: ListProvider<DriverModel.Driver>, val clickListener: (index: Int) -> Unit) : RecyclerView.Adapter<NttP1AwardAdapter.PoleAwardViewHolder>() {
    /**
     * All child views of standings_list_item are looked up once per holder, so binding does no
     * findViewById calls. Views for both the compact and the detail panel live in the same row.
     */
    class PoleAwardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val racePosition: TextView = view.findViewById(R.id.standings_driver_rank)
        val racePositionDetail: TextView = view.findViewById(R.id.standings_detail_driver_rank)
        val driverHeroShot: CloudinaryImageView = view.findViewById(R.id.standings_driver_hero_shot)
        val driverHeroShotDetail: CloudinaryImageView = view.findViewById(R.id.standings_details_hero_shot)
        val driverEndPlateDetail: CloudinaryImageView = view.findViewById(R.id.standings_driver_end_plate)
        val driverName: TextView = view.findViewById(R.id.standings_driver_name)
        val driverNameDetail: TextView = view.findViewById(R.id.standings_detail_driver_name)
        val driverPoles: TextView = view.findViewById(R.id.standings_driver_points)
        val driverDetailPoles: TextView = view.findViewById(R.id.standings_detail_poles)
        val driverPoints: TextView = view.findViewById(R.id.standings_driver_behind)
        val driverPointDetail: TextView = view.findViewById(R.id.standings_detail_points)
        val driverDetailWins: TextView = view.findViewById(R.id.standings_detail_wins)
        val driverCountryFlag: CloudinaryImageView = view.findViewById(R.id.standings_detail_driver_country)
        val driverDetailBehind: TextView = view.findViewById(R.id.standings_detail_behind)
        val close: ImageView = view.findViewById(R.id.close_driver_detail)
        val driverInfoLayout: LinearLayout = view.findViewById(R.id.driver_info_layout)
        val driverDetailsLayout: RelativeLayout = view.findViewById(R.id.detail_layout)
        val driverWinsLayout: LinearLayout = view.findViewById(R.id.standings_details_layout_wins)
        val driverFullBio: RelativeLayout = view.findViewById(R.id.layout_driver_full_bio)
        val driverBehindLayout: LinearLayout = view.findViewById(R.id.driver_behind_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoleAwardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.standings_list_item, parent, false)
        return PoleAwardViewHolder(view)
    }

    override fun onBindViewHolder(holder: PoleAwardViewHolder, position: Int) {
        val item = driversProvider.getItem(position)
        // The wins and behind sections are hidden on every bind. This adapter never shows them,
        // even though the detail wins and behind texts are still filled below.
        holder.driverWinsLayout.visibility = View.GONE
        holder.driverBehindLayout.visibility = View.GONE
        // The compact pole count goes into a view whose id says points, and points go into one
        // whose id says behind. Changing the layout ids means checking these pairings.
        holder.racePosition.text = item.point.overallPosition.toString()
        // The name is styled with two colors and two fonts by TextUtils.multiFontAndColorText. The
        // detail panel instead uses multiLineString for the same name.
        holder.driverName.text = TextUtils.multiFontAndColorText(context, item.name,
            R.color.greyish_brown, R.color.black, R.font.industry_black, R.font.industry_bold_italic)
        holder.driverHeroShot.setImageUrl(item.headShotUrl)
        holder.driverPoints.text = item.point.overallPoints.toString()
        holder.driverPoles.text = item.stats.poles.toString()
        holder.racePositionDetail.text = item.point.overallPosition.toString()
        holder.driverHeroShotDetail.setImageUrl(item.heroShotUrl)
        holder.driverNameDetail.text = TextUtils.multiLineString(item.name)
        holder.driverEndPlateDetail.setImageUrl(item.endPlateSmallUrl)
        holder.driverCountryFlag.setImageUrl(item.flagUrl)
        holder.driverDetailWins.text = item.stats.wins.toString()
        holder.driverDetailPoles.text = item.stats.poles.toString()
        holder.driverPointDetail.text = item.point.overallPoints.toString()
        // A leader shows a plain number and everyone else gets a leading minus. For example,
        // overallBehind 0 shows "0" and 12 shows "-12".
        if (item.point.overallBehind == 0) holder.driverDetailBehind.text = item.point.overallBehind.toString() else holder.driverDetailBehind.text = ("-" + item.point.overallBehind)
        // Even positions get standings_right_corner_bg and odd positions get the white variant.
        // Both are set each time so recycled rows don't keep a stale background.
        if (position % 2 == 0) {
            holder.driverInfoLayout.background = ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg)
        } else {
            holder.driverInfoLayout.background = ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg_white)
        }
        // Every bind forces the compact panel. Without this, a recycled holder that was expanded
        // for another driver would open already showing details.
        holder.driverDetailsLayout.visibility = View.GONE
        holder.driverInfoLayout.visibility = View.VISIBLE
        holder.close.setOnClickListener {
            holder.driverDetailsLayout.visibility = View.GONE
            holder.driverInfoLayout.visibility = View.VISIBLE
        }

        // The row click only expands the panel. Collapsing is left to the close icon, so tapping
        // an open row again does nothing.
        holder.itemView.setOnClickListener {
            if (holder.driverDetailsLayout.visibility == View.GONE) {
                holder.driverInfoLayout.visibility = View.GONE
                holder.driverDetailsLayout.visibility = View.VISIBLE
            }
        }

        holder.driverFullBio.setOnClickListener {
            // The listener captures the position as it was when the row was bound, and forwards
            // that index.
            clickListener.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return driversProvider.totalCount
    }
}
