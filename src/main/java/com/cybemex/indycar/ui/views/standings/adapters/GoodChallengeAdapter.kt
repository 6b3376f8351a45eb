/*
 * Shows charity-challenge standings from a fixed ArrayList of drivers, using the generated view
 * binding for list_item_good_challenge. Each row follows the same pattern: a collapsed summary, an
 * expanded card opened by tapping the row, a close icon, and a full-bio area that reports its
 * position to clickListener. Glide loads the images. The pipe-separated charity field becomes one
 * labelled line per charity.
 */
package com.cybemex.indycar.ui.views.standings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.ListItemGoodChallengeBinding
import com.cybemex.indycar.utils.TextUtils

class GoodChallengeAdapter(private val context: Context, private val goodChallengeList: ArrayList<DriverModel.Driver>, val clickListener: (Int) -> Unit)
    : RecyclerView.Adapter<GoodChallengeAdapter.GoodChallengeViewHolder>() {

    /**
     * The holder keeps the generated binding, so bind code reaches child views as properties
     * instead of looking them up.
     */
    inner class GoodChallengeViewHolder(val binding: ListItemGoodChallengeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodChallengeViewHolder {
        val binding = ListItemGoodChallengeBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return GoodChallengeViewHolder(binding)
    }

    /**
     * The count is read from the list on each call, so the list must not shrink without the
     * adapter being notified, or indexing below goes out of range.
     */
    override fun getItemCount(): Int = goodChallengeList.size
    override fun onBindViewHolder(holder: GoodChallengeAdapter.GoodChallengeViewHolder, position: Int) {
        val driver = goodChallengeList[position]
        holder.binding?.let { item ->
            // bind the data into the view item
            item.driverPosition.text = driver.peopleReadyPosition.toString()
            // One styled text is built once and shared by the summary name and the detail name.
            val boldTriedItem= TextUtils.multiFontAndColorText(context,driver.name,R.color.greyish_brown,R.color.black,R.font.industry_black,R.font.industry_bold_italic)
            item.driverName.text = boldTriedItem
            item.driverNameDetail.text = boldTriedItem
            item.earnings.text = driver.peopleReadyEarnings

            item.expandedRank.text = driver.peopleReadyPosition.toString()
            // For "A|B|" the split gives "A", "B" and an empty piece. The empty piece is skipped,
            // so the result is two "Charity : " lines, and its last newline is later trimmed.
            var charitiesCombined=""
            val ledgendsSplitArray = driver.peopleReadyCharities.split("|")
            for (legend in ledgendsSplitArray){
                if (legend.isNotEmpty())
                    charitiesCombined = charitiesCombined + "Charity : " + legend  + "\n"
            }
            // If no segment has text, a placeholder line is shown instead.
            if (charitiesCombined.isEmpty())
                item.charityText.text = "Charity : ----"
            else
                item.charityText.text = charitiesCombined.trim()
            item.roadWins.text = driver.roadWins.toString()
            item.streetWins.text = driver.streetWins.toString()
            item.ovalWins.text = driver.ovalWins.toString()
            item.totalEarningsValue.text = driver.peopleReadyEarnings

            // The end plate URL feeds two views, the rank badge and the detail end plate. Glide
            // replaces any earlier request on the same target view, so recycled rows load this
            // driver's images.
            Glide.with(context).load(driver.headShotUrl)
                    .into(item.driverImage)
            Glide.with(context).load(driver.getFlagUrl()).into(item.driverCountry)
            Glide.with(context).load(driver.endPlateSmallUrl).into(item.driverRank)
            Glide.with(context).load(driver.endPlateSmallUrl).into(item.standingsDriverEndPlate)
            Glide.with(context).load(driver.heroShotUrl).into(item.standingsDetailsHeroShotCard)

            // Alternating row backgrounds work as in the championship list: even positions get the
            // cornered background, odd ones the white one.
            if (position % 2 == 0) {
                holder.binding.driverInfoLayout.background = ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg)
            } else {
                holder.binding.driverInfoLayout.background = ContextCompat.getDrawable(context, R.drawable.standings_right_corner_bg_white)
            }

            // Each bind resets the row to collapsed, so expansion never carries over between
            // recycled drivers.
            holder.binding.detailLayout.visibility = View.GONE
            holder.binding.driverInfoLayout.visibility = View.VISIBLE
            item.closeDriverDetail.setOnClickListener {
                holder.binding.detailLayout.visibility = View.GONE
                holder.binding.driverInfoLayout.visibility = View.VISIBLE
            }

            // Tapping the row only opens the detail card. Closing it goes through
            // closeDriverDetail.
            holder.itemView.setOnClickListener {
                if (holder.binding.detailLayout.visibility == View.GONE) {
                    holder.binding.driverInfoLayout.visibility = View.GONE
                    holder.binding.detailLayout.visibility = View.VISIBLE
                }
            }
            // The lambda captures the bind-time position.
            holder.binding.layoutDriverFullBio.setOnClickListener {
                clickListener(position)
            }
        }
    }
}
