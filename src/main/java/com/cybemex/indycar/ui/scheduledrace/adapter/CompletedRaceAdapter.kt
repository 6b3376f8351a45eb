/*
 * Binds completed races into expandable rows that show the title, a bold winner name, a month and
 * day taken from the green flag time, and up to three finishers. The host passes the race list, a
 * parallel list of expanded flags and one listener. That listener both receives arrow taps by
 * position and supplies driver image URLs. The adapter never changes expandList, so toggling and
 * rebinding are left to the host. Detail and full-results taps push fragments through the hosting
 * activity.
 */
package com.cybemex.indycar.ui.scheduledrace.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.databinding.ScheduledRacePastBinding
import com.cybemex.indycar.model.RaceModalData
import com.cybemex.indycar.ui.fragments.races.RaceHubFragmentRevised
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CompletedRaceAdapter(
    private val context: Context,
    private val raceList: List<RaceModel.Race>,
    private val expandList: List<Boolean>,
    private val clickListener: OnItemClickListener
) :
    RecyclerView.Adapter<CompletedRaceAdapter.CompletedRaceViewHolder>() {
    /**
     * Read once when the adapter is built, so a later change of the stored series needs a new
     * adapter before the rank background follows it.
     */
    val indyNxtValue: Int = SharedPreferencesUtils.getSelectedIndyCarSeries(context,
        "selectedIndyCarSeries")

    inner class CompletedRaceViewHolder(val binding: ScheduledRacePastBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedRaceViewHolder {
        val binding =
            ScheduledRacePastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompletedRaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedRaceViewHolder, position: Int) {
        val binding = holder.binding
        val raceData = raceList[position]
        binding.title.text = raceData.name
        // The label stays regular weight. Only the space and the winner name are bold: if the
        // label has 7 characters, start is 7, and appending " X" makes the span cover 7 to 9.
        binding.winnerRace.text = SpannableStringBuilder().append(context.getString(R.string.race_winner_text))
            .apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val start = length
                append(" ${raceData.raceWinner}")
                setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        // Both texts parse greenFlag with the same input pattern. The output patterns pick the
        // abbreviated month and the day number.
        binding.month.text =
            TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "MMM", raceData.greenFlag, false)
        binding.date.text =
            TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "d", raceData.greenFlag, false)

        binding.listItemArrow.setOnClickListener {
            clickListener.onItemClick(position)
        }
        // The finisher rows show only when previousResults and its result array exist and hold at
        // least one entry. Otherwise the whole block is hidden.
        if (raceData.previousResults != null && raceData.previousResults.result != null && raceData.previousResults.result.size > 0) {
            binding.racePositionLayout.visibility = View.VISIBLE
            val linearLayout = binding.racePositionLayout
            val result = raceData.previousResults.result
            bindCompletedRaceData(result, linearLayout)
        } else {
            binding.racePositionLayout.visibility = View.GONE
        }
        // expandList is indexed by the same position as raceList, so it must be at least as long.
        // The arrow turns 180 degrees while expanded.
        if (expandList[position]) {
            binding.raceBottomLayout.visibility = View.VISIBLE
            binding.listItemArrow.rotation = 180f
        } else {
            binding.raceBottomLayout.visibility = View.GONE
            binding.listItemArrow.rotation = 0f
        }
        // The context must be an IndyBaseActivity, or the cast throws when this is tapped.
        binding.viewDetail.setOnClickListener {
            (context as IndyBaseActivity).pushFragment(
                RaceHubFragmentRevised::class.java,
                RaceHubFragmentRevised.createArgs(raceData.eventId, "completed race", raceList[position])
            )
        }
        // Only the listed race fields are carried into the results screen, packed as
        // RaceModalData.
        binding.fullResults.setOnClickListener {
            val raceModalData= RaceModalData(raceData.eventId,raceData.name,raceData.tvChannelIconUrl,raceData.channelLogo,raceData.eventLogo)
            (context as IndyBaseActivity).pushFragment(
                RaceResultsFragment::class.java,
                RaceResultsFragment.createArgs(raceModalData,0,true)
            )
        }
    }

    override fun getItemCount(): Int {
        return raceList.size
    }

    /**
     * Parses the text with the fixed pattern and reformats it with the given one, both in the
     * default locale. Text that does not match makes parse throw.
     */
    private fun getFormattedDate(inputDate: String, pattern: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date: Date = inputFormat.parse(inputDate)
        val outputFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * Fills the first three child rows of the layout from the results in order. Each row must be a
     * LinearLayout that holds rank_layout, driver_name, position and driver_hero_shot.
     */
    private fun bindCompletedRaceData(
        resultInfoList: Array<ResultModel.Result>,
        parentLinearLayout: LinearLayout
    ) {
        val maxViews = 3
        // Every one of the three rows gets its visibility reset, so a recycled row left showing by
        // an earlier bind with more results is hidden again.
        for (i in 0 until maxViews) {
            parentLinearLayout.getChildAt(i)?.visibility =
                if (i < resultInfoList.size) View.VISIBLE else View.GONE
        }
        // Five results fill three rows. Two results fill two rows and hide the third.
        for (i in 0 until minOf(maxViews, resultInfoList.size)) {
            val resultInfo = resultInfoList[i]
            val childView = parentLinearLayout.getChildAt(i)
            val childLayout = childView as LinearLayout

            val rankLayout = childLayout.findViewById<LinearLayout>(R.id.rank_layout)
            // Series 56 gets the red rank background
            if (indyNxtValue == 56) {
                rankLayout.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red)
            }
            val driverNameTextView = childLayout.findViewById<TextView>(R.id.driver_name)
            val racePositionView: TextView = childLayout.findViewById(R.id.position)
            val homeShotView: CloudinaryImageView = childLayout.findViewById(R.id.driver_hero_shot)

            // Each whitespace-separated part of the driver's name goes on its own line
            val firstLastName = resultInfo.driver
            // Consecutive whitespace gives empty parts, and each empty part adds a blank line.
            // Every part, the last included, ends with a newline.
            val nameParts = firstLastName.split("\\s".toRegex())
            var formattedName = ""
            for (part in nameParts) {
                formattedName += "$part\n"
            }
            driverNameTextView.text = formattedName

            racePositionView.text = resultInfo.getRank()
            // The host decides how a driver id maps to an image URL.
            val driverImageUrl = clickListener.getDriverImageUrl(resultInfo.driverid.toInt())
            homeShotView.setImageUrl(driverImageUrl)

        }
    }

    /**
     * The host implements both taps on the expand arrow and driver image lookups for the finisher
     * rows.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun getDriverImageUrl(driverId: Int): String
    }
}
