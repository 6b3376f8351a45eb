/*
 * Binds each race from a caller-supplied list into a scheduled-race card, filling in its name,
 * location, laps, track length, start date and time, and the images Glide loads for it. Expansion
 * state comes from a parallel expandList that is read by the same position as raceList, so it must
 * be at least as long as raceList. The adapter only reads expandList; taps on the arrow or the
 * broadcaster logo pass the position to ItemClickListener, and any change to expansion state
 * happens in that caller. The detail and location views open the race hub fragment or a ticket
 * page in a browser.
 */
package com.cybemex.indycar.ui.scheduledrace.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.databinding.ScheduledRaceUpcomingBinding
import com.cybemex.indycar.ui.fragments.races.RaceHubFragmentRevised
import com.cybemex.indycar.utils.SharedPreferencesUtils
import java.text.SimpleDateFormat
import java.util.Locale

class UpcomingRaceAdapter(
    private val context: Context,
    private val raceList: List<RaceModel.Race>,
    private val expandList: List<Boolean>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<UpcomingRaceAdapter.UpcomingRaceViewHolder>() {
    /**
     * Pixel radius for the scenic image's bottom corners, read from the dimension resource once at
     * construction.
     */
    private var cornerRadius: Float = 0f
    init {
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.margin_8_dp).toFloat()
    }

    /**
     * Holds the binding so that binding reaches the card's views directly.
     */
    inner class UpcomingRaceViewHolder(val binding: ScheduledRaceUpcomingBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingRaceViewHolder {
        val binding = ScheduledRaceUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpcomingRaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpcomingRaceViewHolder, position: Int) {
        val race = raceList[position]
        val binding = holder.binding
        // The selected series is read from shared preferences on every bind. When it equals 56 the
        // date block gets a solid color; otherwise it gets the drawable background. Both branches
        // set the background, so a recycled card never keeps the previous one.
        val selectedSeries = SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries")

        if (selectedSeries == 56) {
            binding.monthDayLayout.setBackgroundColor(context.getColor(R.color.red_indy_nxt))
        } else {
            binding.monthDayLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.schedule_race_date_bg
            )
        }
        binding.title.text = race.name
        val location = context.getString(R.string.upcoming_race_location_format, race.city, race.state)
        binding.locationTop.text = location

        // set race laps and miles
        binding.raceLaps.text =
            context.getString(R.string.upcoming_race_laps_format, race.laps)
        // Joins the track length and its description with a single space.
        binding.raceMiles.text =
            "${race.trackLength} ${race.trackLengthDescription}"
        // Check if greenFlagTbdTime is true
        if (!race.greenFlagTbdTime) {
            // When the time is known, the month, day and clock time are all derived from the same
            // "yyyy-MM-dd HH:mm:ss" greenFlag string: "MMM" gives the short month, "d" the day
            // without a leading zero, "h:mm" a 12-hour time, and "a" the AM/PM marker.
            binding.month.text = TimeUtil.convertWithTimeZone(
                "yyyy-MM-dd HH:mm:ss",
                "MMM",
                race.greenFlag,
                false
            )
            binding.date.text = TimeUtil.convertWithTimeZone(
                "yyyy-MM-dd HH:mm:ss",
                "d",
                race.greenFlag,
                false
            )
            // The AM/PM marker is uppercased with Locale.ROOT so its case mapping does not depend
            // on the device locale.
            binding.timeTop.text =
                context.getString(
                    R.string.upcoming_race_time_format,
                    TimeUtil.convertWithTimeZone(
                        "yyyy-MM-dd HH:mm:ss",
                        "h:mm",
                        race.greenFlag,
                        false
                    ),
                    TimeUtil.convertWithTimeZone(
                        "yyyy-MM-dd HH:mm:ss",
                        "a",
                        race.greenFlag,
                        false
                    ).uppercase(Locale.ROOT)
                )
        } else {
            // When greenFlagTbdTime is set, the date is still shown but goes through convertTime
            // instead of convertWithTimeZone. The time slot shows "TBD" with an empty second
            // argument.
            binding.month.text = TimeUtil.convertTime(
                "yyyy-MM-dd HH:mm:ss",
                "MMM",
                race.greenFlag
            )
            binding.date.text =
                TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", "d", race.greenFlag)
            binding.timeTop.text =
                context.getString(R.string.upcoming_race_time_format, "TBD", "")

        }


        // Load the broadcaster logo, clearing it if loading fails
        if (!race.listing.channelLogoPos.isNullOrEmpty()) {
            // On failure, onLoadFailed clears the view and returns true, which tells Glide the
            // failure is handled, so it does not set its own error drawable. onResourceReady
            // returns false, so Glide puts the loaded drawable into the view itself.
            Glide.with(context)
                .load(race.listing.channelLogoPos)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.broadcasterLogo.setImageDrawable(null)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.broadcasterLogo)
        } else {
            // Clearing cancels any request still pending for a race this recycled view showed
            // before, so a late load cannot put a stale logo back.
            Glide.with(context).clear(binding.broadcasterLogo)
            binding.broadcasterLogo.setImageDrawable(null)
        }
        // The track map is loaded with no empty check, unlike the two logos.
        Glide.with(context).load(race.trackMap.small).into(binding.trackImage)
        // GranularRoundedCorners takes its radii as top-left, top-right, bottom-right,
        // bottom-left, so only the bottom edge of the scenic image is rounded.
        Glide.with(context)
            .load(race.scenicImage)
            .transform(
                GranularRoundedCorners(
                    0f,  // top left
                    0f,  // top right
                    cornerRadius,  // bottom right
                    cornerRadius // bottom left
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.expandedViewImageView)
        // Uses the same load-or-clear pattern as the broadcaster logo, so an empty eventLogo
        // leaves no leftover image.
        if (!race.eventLogo.isNullOrEmpty()) {
            Glide.with(context)
                .load(race.eventLogo)
                .into(binding.raceLogo)
        } else {
            Glide.with(context).clear(binding.raceLogo)
            binding.raceLogo.setImageDrawable(null)
        }

        binding.viewDetail.setOnClickListener {
            // The position is the value captured at bind time. Row 0 opens the hub labelled "next
            // Race" and every other row is labelled "upcoming Race". The cast requires the
            // adapter's context to be an IndyBaseActivity.
            val nav: String = if (position == 0) "next Race" else "upcoming Race"
            (context as IndyBaseActivity).pushFragment(
                RaceHubFragmentRevised::class.java,
                RaceHubFragmentRevised.createArgs(
                    race.eventId,
                    nav,
                    raceList[position]
                )
            )
        }
        binding.location.setOnClickListener {
            if (race.ticketUrl.isNullOrBlank()) {
                Log.e("UpcomingRace", "ticketUrl is null or blank")
                return@setOnClickListener
            }
            val urlString = if (race.ticketUrl.startsWith("http://") ||
                race.ticketUrl.startsWith("https://")
            ) {
                race.ticketUrl
            } else {
                "https://${race.ticketUrl}"
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Checking resolveActivity first means a device with no app for the URL only logs an
            // error instead of starting an activity that cannot be found.
            if (browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(browserIntent)
            } else {
                Log.e("UpcomingRace", "No app can handle url: $urlString")
            }
        }

        // Toggle the group content visibility when clicked on arrow icon
        binding.listItemArrow.setOnClickListener {
            // Passing the position to the ItemClickListener
            clickListener.onItemClick(position)

        }

        // Handle broadcaster logo click
        binding.broadcasterLogo.setOnClickListener {
            // The broadcaster logo reports the same position as the arrow, so the listener cannot
            // tell which of the two was tapped.
            clickListener.onItemClick(position)
        }

        // Update the UI based on expandList for this position
        if (expandList[position]) {
            binding.expandedLayout.visibility = View.VISIBLE
            binding.listItemArrow.rotation = 180f
            binding.separatorBottom.setBackgroundColor(
                context.getColor(R.color.upcoming_race_separator_color)
            )
        } else {
            binding.expandedLayout.visibility = View.GONE
            binding.listItemArrow.rotation = 0f
            binding.separatorBottom.setBackgroundColor(
                Color.WHITE
            )
        }
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it with the given pattern, both in the
     * default locale. parse throws ParseException if the input does not match.
     */
    private fun getFormattedDate(inputDate: String, pattern: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(inputDate)
        val outputFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * Only raceList sets the row count; expandList is not consulted here.
     */
    override fun getItemCount(): Int = raceList.size

    /**
     * Receives the bound adapter position of the card whose arrow or broadcaster logo was tapped.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
