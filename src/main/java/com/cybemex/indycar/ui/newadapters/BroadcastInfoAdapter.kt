/*
 * Shows one row per broadcast session of a race weekend: up to six tappable network logos, the
 * session name, and its date and time. onBindViewHolder first wipes the logos and click handlers
 * left from the row the recycled holder showed before. It then fills logo slots by each network's
 * index in the session's list, where each tap opens that network's URL. Last, it writes the
 * session text, picking timed or "TBD" formatting from the greenFlagTbdTime flag, which is the
 * same for every row.
 */
package com.cybemex.indycar.ui.newadapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.databinding.ListItemBroadcastInfoBinding

/**
 * raceWeekendSchedule is indexed straight by adapter position and also gives the item count.
 * greenFlagTbdTime is fixed for the adapter's lifetime, so all rows use the same time style.
 */
class BroadcastInfoAdapter(
    private val context: Context,
    private val activity: HomeActivity,
    private val broadcasterLogoURL: String,
    private val greenFlagTbdTime: Boolean,
    private val raceWeekendSchedule: List<RaceModel.Broadcast>
) :
    RecyclerView.Adapter<BroadcastInfoAdapter.BroadcastInfoViewHolder>() {

    /**
     * Pattern for the date line: full weekday name, short month name, then the day of the month
     * with no zero padding.
     */
    private val TARGET_SESSION_DATE_FORMAT = "EEEE, MMM d"
    /**
     * Start time has no zone suffix because the end time carries it, so the joined text shows the
     * zone only once.
     */
    private val TARGET_SESSION_START_DURATION = "h:mm a"
    /**
     * Same clock format as the start time plus a zone abbreviation, giving a time line such as
     * "1:00 PM - 3:30 PM EDT".
     */
    private val TARGET_SESSION_END_DURATION = "h:mm a zzz"

    /**
     * Holds only the generated binding; all view lookups in onBindViewHolder go through it.
     */
    inner class BroadcastInfoViewHolder(val binding: ListItemBroadcastInfoBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastInfoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemBroadcastInfoBinding.inflate(layoutInflater, parent, false)
        return BroadcastInfoViewHolder(binding)
    }

    /**
     * Resets the holder first, then maps network index 0..5 onto six fixed image views, then fills
     * the text fields. Networks past index 5 match no branch and are not shown.
     */
    override fun onBindViewHolder(holder: BroadcastInfoViewHolder, position: Int) {
        val binding = holder.binding
        val data = raceWeekendSchedule[position]
        // Holders are recycled, so this cancels any pending or finished Glide load and removes the
        // old click handler on all six logo views. Without it, a row with fewer networks could
        // show another session's logo or open another network's link.
        for (logo in listOf(binding.broadcastInfoIndyLiveLogo, binding.broadcastInfoSiriusXmLogo, binding.broadcastInfoIndyRadioLogo, binding.broadcastInfoBroadcasterLogo, binding.broadcastInfo5, binding.broadcastInfo6)) {
            Glide.with(context).clear(logo)
            logo.setOnClickListener(null)
        }
        // Only the fifth and sixth slots are hidden by default; the first four stay visible even
        // when they get no logo.
        binding.broadcastInfo5.visibility = View.GONE
        binding.broadcastInfo6.visibility = View.GONE
        if (data.networks != null) {
            if (data.networks.network != null) {
                // The slot comes from the position in the list, not from which network the entry
                // is. For example, a list of three entries fills the first three views and leaves
                // slots five and six hidden.
                for (i in 0..data.networks.network.size - 1) {
                    when (i) {
                        0 -> { // IndyCar Live
                            val networks = data.networks.network[i]
                            if (networks != null) {
                                val logoimage = networks.logoimagePositive
                                // A null or empty logo leaves the view blank,
                                // but the click listener below is still attached.
                                if (logoimage != null && logoimage.isNotEmpty()) {
                                    Glide.with(context)
                                        .load(data.networks.network[i].logoimagePositive)
                                        .into(binding.broadcastInfoIndyLiveLogo)
                                }
                                // The handler looks up data.networks.network[i] when it is tapped,
                                // not when the row is bound. It opens the URL with ACTION_VIEW
                                // only when the URL is non-empty; otherwise the tap does nothing.
                                binding.broadcastInfoIndyLiveLogo.setOnClickListener {
                                    if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                        var urlIntent: Intent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.networks.network[i].url)
                                            )
                                        // Any exception from starting the viewer, for example when
                                        // no app can handle the URI, is caught and dropped, so the
                                        // tap has no visible effect.
                                        try {
                                            context.startActivity(urlIntent)
                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }
                        }
                        1 -> { // SiriusXM
                            val networks = data.networks.network[i]
                            if (networks != null) {
                                val logoimage = networks.logoimagePositive
                                if (logoimage != null && logoimage.isNotEmpty()) {
                                    Glide.with(context)
                                        .load(data.networks.network[i].logoimagePositive)
                                        .into(binding.broadcastInfoSiriusXmLogo)
                                }
                                // Same load-then-link steps as the first slot, aimed at the second
                                // logo view.
                                binding.broadcastInfoSiriusXmLogo.setOnClickListener {
                                    if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                        var urlIntent: Intent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.networks.network[i].url)
                                            )
                                        try {
                                            context.startActivity(urlIntent)
                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }

                        }
                        2 -> {
                            val networks = data.networks.network[i]
                            if (networks != null) {
                                val logoimage = networks.logoimagePositive
                                if (logoimage != null && logoimage.isNotEmpty()) {
                                    Glide.with(context)
                                        .load(data.networks.network[i].logoimagePositive)
                                        .into(binding.broadcastInfoIndyRadioLogo)
                                }
                                // Same as the slots before it, for the third logo view.
                                binding.broadcastInfoIndyRadioLogo.setOnClickListener {
                                    if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                        var urlIntent: Intent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.networks.network[i].url)
                                            )
                                        try {
                                            context.startActivity(urlIntent)
                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }

                        }
                        // Fourth slot, bound to the broadcaster logo view with the same load and
                        // tap handling.
                        3 -> {
                            val networks = data.networks.network[i]
                            val logoimage = networks.logoimagePositive
                            if (logoimage != null && logoimage.isNotEmpty()) {
                                Glide.with(context)
                                    .load(data.networks.network[i].logoimagePositive)
                                    .into(binding.broadcastInfoBroadcasterLogo)
                            }
                            // Tap opens this network's URL under the same non-empty check and
                            // swallowed-exception rule as the other slots.
                            binding.broadcastInfoBroadcasterLogo.setOnClickListener {
                                if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                    var urlIntent: Intent =
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(data.networks.network[i].url)
                                        )
                                    try {
                                        context.startActivity(urlIntent)
                                    } catch (e: Exception) {
                                    }
                                }

                            }
                        }
                        4 -> {
                            val networks = data.networks.network[i]
                            if (networks != null) {
                                // The slot is made visible before the image check, so a network
                                // with no logo still takes up a visible, clickable view.
                                binding.broadcastInfo5.visibility = View.VISIBLE
                                val logoimage = networks.logoimagePositive
                                if (logoimage != null && logoimage.isNotEmpty()) {
                                    Glide.with(context)
                                        .load(data.networks.network[i].logoimagePositive)
                                        .into(binding.broadcastInfo5)
                                }

                                binding.broadcastInfo5.setOnClickListener {
                                    if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                        var urlIntent: Intent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.networks.network[i].url)
                                            )
                                        try {
                                            context.startActivity(urlIntent)
                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }

                        }
                        5 -> {
                            val networks = data.networks.network[i]
                            if (networks != null) {
                                // Sixth slot follows the fifth: shown as soon as the entry exists,
                                // with or without a logo.
                                binding.broadcastInfo6.visibility = View.VISIBLE
                                val logoimage = networks.logoimagePositive
                                if (logoimage != null && logoimage.isNotEmpty()) {
                                    Glide.with(context)
                                        .load(data.networks.network[i].logoimagePositive)
                                        .into(binding.broadcastInfo6)
                                }

                                binding.broadcastInfo6.setOnClickListener {
                                    if (data.networks.network[i].url.isNotEmpty() && data.networks.network[i].url.length > 0) {
                                        var urlIntent: Intent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.networks.network[i].url)
                                            )
                                        try {
                                            context.startActivity(urlIntent)
                                        } catch (e: Exception) {
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }

        }

        // Session name is set on every bind, so no value is left over from a recycled row.
        binding.broadcastInfoSessionName.text = data.name

        // Timed branch: the date line and the start time both come from data.start, and the end
        // time comes from data.end. All three are parsed from "yyyy-MM-dd HH:mm:ss". The date call
        // passes true as its last argument and the two time calls pass false.
        if (greenFlagTbdTime == false) {
            binding.broadcastInfoSessionDate.text = TimeUtil.convertWithTimeZone(
                "yyyy-MM-dd HH:mm:ss",
                TARGET_SESSION_DATE_FORMAT, data.start, true
            )

            val sessionStartDate = TimeUtil.convertWithTimeZone(
                "yyyy-MM-dd HH:mm:ss",
                TARGET_SESSION_START_DURATION, data.start, false
            )


            val sessionEndDate = TimeUtil.convertWithTimeZone(
                "yyyy-MM-dd HH:mm:ss",
                TARGET_SESSION_END_DURATION, data.end, false
            )


            // Joins the two formatted times with " - ", giving for example "1:00 PM - 3:30 PM
            // EDT".
            binding.broadcastInfoSessionTime.text = sessionStartDate + " - " + sessionEndDate
        } else {
            // TBD branch: the date still comes from data.start, but through convertTime, which
            // takes no extra flag. The time line is replaced by fixed text.
            var sessionDate = TimeUtil.convertTime(
                "yyyy-MM-dd HH:mm:ss", TARGET_SESSION_DATE_FORMAT,
                data.start
            )
            binding.broadcastInfoSessionDate.text = sessionDate

            // The leading space is part of the shown text.
            binding.broadcastInfoSessionTime.text = " TBD"
        }
    }

    /**
     * One row per broadcast session in the list passed to the constructor.
     */
    override fun getItemCount(): Int {
        return raceWeekendSchedule.size
    }


}
