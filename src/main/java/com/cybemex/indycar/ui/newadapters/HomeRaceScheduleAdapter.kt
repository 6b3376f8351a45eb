/*
 * Lists the sessions of a race weekend. Each row shows an optional broadcaster logo, the session
 * label, and either a "Results" link or the session's scheduled time or status. Each bind reads
 * the selected series id from shared preferences to pick the accent colour. Rows whose session has
 * imported results become clickable and report their position to the public listener. All other
 * rows show a time, or a status when start times are TBD.
 */
package com.cybemex.indycar.ui.newadapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.SessionModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.RaceScheduleItemBinding
import com.cybemex.indycar.utils.SharedPreferencesUtils
import java.util.Locale

/**
 * Adapter for displaying the Race Schedule Agenda.
 */

class HomeRaceScheduleAdapter(
    mContext: Context,
    raceStatus: String?,
    greenFlagTbdTime: Boolean,
    raceAgendaList: List<SessionModel.Session>
) :
    RecyclerView.Adapter<HomeRaceScheduleAdapter.RaceScheduleViewHolder>() {

    /**
     * Constructor arguments copied into fields; the list and the TBD flag apply to every row.
     */
    private val mContext: Context = mContext
    private val raceStatus: String? = raceStatus
    private val greenFlagTbdTime: Boolean = greenFlagTbdTime
    /**
     * Set by the owner after creation; while it is null, taps on results rows do nothing.
     */
    var listener: ClickListener? = null
    private val raceAgendaList: List<SessionModel.Session> = raceAgendaList

    interface ClickListener {
        fun onItemClick(position: Int)
    }

    inner class RaceScheduleViewHolder(val binding: RaceScheduleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceScheduleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RaceScheduleItemBinding.inflate(layoutInflater, parent, false)
        return RaceScheduleViewHolder(binding)
    }

    /**
     * Reads the series id from preferences on each bind, so a change of series shows up in rows as
     * they are bound again.
     */
    override fun onBindViewHolder(holder: RaceScheduleViewHolder, position: Int) {
        val shared_indyCarSeries: Int =
            SharedPreferencesUtils.getSelectedIndyCarSeries(this.mContext, "selectedIndyCarSeries")
        val binding = holder.binding
        val session = raceAgendaList[position]
        // Loads the logo when there is a non-empty URL. Otherwise it clears the view so a recycled
        // holder does not keep the last row's logo.
        if (session.broadcasterLogo != null && session.broadcasterLogo.isNotEmpty()) {
            Glide.with(mContext).load(session.broadcasterLogo)
                .into(binding.agendaItemBroadcasterLogo)
        } else {
            Glide.with(mContext).clear(binding.agendaItemBroadcasterLogo)
        }
        // Auto-sizes the label between 12 and 18 dip in 1-dip steps. If the call throws, the error
        // is ignored and the label keeps its default sizing.
        try {
            binding.agendaItemSessionName.setAutoSizeTextTypeUniformWithConfiguration(
                12, 18, 1, TypedValue.COMPLEX_UNIT_DIP
            )
        } catch (e: Exception) {
        }
        binding.agendaItemSessionName.text = session.sessionLabel

        // series id 56 uses the Indy NXT colour scheme
        if (shared_indyCarSeries == 56) {
            binding.agendaItemViewResultsBtn.setColorFilter(mContext.getColor(R.color.red_indy_nxt))
        }
        // A session counts as having results only when resultsImported is 1 and the results list
        // is not empty. Both values of resultsOfficial then lead to the same "Results" text,
        // coloured only by series.
        if (session.resultsImported == 1 && session.results.size > 0) {
            binding.agendaItemViewResultsBtn.visibility = View.VISIBLE
            if (session.resultsOfficial==0) {
                if (shared_indyCarSeries == 56) {
                    binding.agendaItemSessionTime.setTextColor(mContext.resources.getColor(R.color.red_indy_nxt))
                    binding.agendaItemSessionTime.text = "Results"
                } else {
                    binding.agendaItemSessionTime.setTextColor(mContext.resources.getColor(R.color.cerulean))
                    binding.agendaItemSessionTime.text = "Results"
                }
            } else {
                if (shared_indyCarSeries == 56) {
                    binding.agendaItemSessionTime.setTextColor(mContext.resources.getColor(R.color.red_indy_nxt))
                    binding.agendaItemSessionTime.text = "Results"
                } else {
                    binding.agendaItemSessionTime.setTextColor(mContext.resources.getColor(R.color.cerulean))
                    binding.agendaItemSessionTime.text = "Results"
                }
            }
            // Captures the bind-time position and passes it to the listener when the row is
            // tapped.
            holder.itemView.setOnClickListener {
                listener?.onItemClick(position)
            }

        } else {
            // Hides the button and removes the row click handler so a recycled holder that used to
            // show results is no longer clickable. The text colour is reset to black for the same
            // reason.
            binding.agendaItemViewResultsBtn.visibility = View.GONE
            holder.itemView.setOnClickListener(null)

            binding.agendaItemSessionTime.setTextColor(mContext.resources.getColor(R.color.black))
            // When times are known, shows the start as "MMM d, h:mm a" in upper case, for example
            // "MAY 26, 1:30 PM".
            if (!greenFlagTbdTime) {
                binding.agendaItemSessionTime.text =
                    TimeUtil.convertWithTimeZone(
                        "yyyy-MM-dd HH:mm:ss", "MMM d, h:mm a",
                        session.startDateTime, false
                    ).toString().uppercase(Locale.ROOT)
            } else {

                // Statuses are matched as exact strings, including the en dash. Any other status,
                // or none, falls through to the date followed by " TBD".
                if (session.status.equals("DELAYED – NO TIME")) {
                    binding.agendaItemSessionTime.text =
                        "DELAYED".uppercase(Locale.ROOT)
                    binding.agendaItemSessionTime.setTextColor(mContext.getColor(R.color.red_dark))
                } else if (session.status.equals("DELAYED – NEW TIME")) {
                    binding.agendaItemSessionTime.text =
                        TimeUtil.convertWithTimeZone(
                            "yyyy-MM-dd HH:mm:ss", "MMM d, h:mm a",
                            session.startDateTime, false
                        ).toString().uppercase(Locale.ROOT)
                    binding.agendaItemSessionTime.setTextColor(mContext.getColor(R.color.red_dark))
                } else if (session.status.equals("CANCELLED")) {
                    binding.agendaItemSessionTime.text =
                        "CANCELLED".uppercase(Locale.ROOT)
                    binding.agendaItemSessionTime.setTextColor(mContext.getColor(R.color.black))
                } else {
                    // Shows only the month and day, such as "MAY 26 TBD". This text is not
                    // upper-cased, so the month keeps the case convertTime gives it.
                    binding.agendaItemSessionTime.text = (TimeUtil.convertTime(
                        "yyyy-MM-dd HH:mm:ss",
                        "MMM d", session.startDateTime
                    )
                            + " TBD".uppercase(Locale.ROOT))
                }

            }

        }


    }

    override fun getItemCount(): Int {
        return raceAgendaList.size
    }

}
