/*
 * Feeds a paging RecyclerView with race banner pages and "view full schedule" pages. The list of
 * races is padded with a copy of the last race in front and a copy of the first race at the end.
 * getItemViewType picks the page kind by position, and onBindViewHolder hands each holder its race
 * and the callbacks given to the constructor. Each holder wires its back and forward arrows to a
 * listener set through setupArrowsClickListeners. An optional raceStatusMap keyed by event id
 * supplies the status line and hides the tickets button for completed races.
 */
package com.cybemex.indycar.ui.adapters

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.BannerViewFullScheduleBinding
import com.cybemex.indycar.databinding.HomeBannerPagerItemBinding

class BannerAdapter(
    originalList: ArrayList<RaceModel.Race>,
    private val selectedSeriesId: Int,
    private val goToRaceHub: (RaceModel.Race) -> Unit,
    private val gpToTicketUrl: (String) -> Unit,
    private val gpToScheduleFragment: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_RACE = 1599
    private val VIEW_TYPE_VIEW_FULL_SCHEDULE = 1710
    private val TARGET_DATE_TIME_FORMAT = "MMMM d, h:mma"
    /**
     * Pads the list for wrap-around paging: [A, B, C] becomes [C, A, B, C, A], size 5. An empty
     * originalList throws here, since last() and first() need at least one element.
     */
    private val newList = listOf(originalList.last()) + originalList + listOf(originalList.first())
    private var arrowFunctions: onArrowClickedListener?= null

    /**
     * Maps an event id to a status text. It is read on each bind, so changes only show after pages
     * are rebound. A missing map or key leaves the status blank and keeps the tickets button.
     */
    var raceStatusMap : HashMap<Int, String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_RACE) {
            // Both dimensions are forced to MATCH_PARENT so every page fills its container,
            // whatever the inflated root asked for.
            BannerViewHolder(
                HomeBannerPagerItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).apply { this.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            )
        } else {
            ViewFullScheduleViewHolder(
                BannerViewFullScheduleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).apply { this.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 and position size - 2 both hold the original last race, and both become
        // schedule pages, so the leading copy looks like the page it duplicates. With [C, A, B, C,
        // A], positions 0 and 3 are schedule pages, while 1, 2 and 4 show A, B and A.
        return if (position == newList.size - 2 || position == 0) {
            VIEW_TYPE_VIEW_FULL_SCHEDULE
        } else {
            VIEW_TYPE_RACE
        }
    }

    override fun getItemCount(): Int {
        return newList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the view type. A schedule page gets only its
        // position and the schedule callback.
        if(holder is ViewFullScheduleViewHolder)
            holder.bind(position, gpToScheduleFragment)

        else if (holder is BannerViewHolder)
            holder.bind(newList[position], position, selectedSeriesId, goToRaceHub, gpToTicketUrl)
    }

    /**
     * Holders read this listener only when an arrow is tapped, so it can be set after pages are
     * bound.
     */
    fun setupArrowsClickListeners(arrowFunctions: onArrowClickedListener){
        this.arrowFunctions = arrowFunctions
    }

    /**
     * Both callbacks receive the adapter position that the page had when it was last bound.
     */
    interface onArrowClickedListener{
        fun onBackArrowClicked(position: Int)
        fun onForwardArrowClicked(position: Int)
    }

    inner class BannerViewHolder(private val binding: HomeBannerPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            event: RaceModel.Race,
            position: Int,
            selectedSeriesId: Int,
            goToRaceHub: (RaceModel.Race) -> Unit,
            gpToTicketUrl: (String) -> Unit
        ) {
            // The status is assigned on every bind so a reused page never keeps another race's
            // status.
            binding.bannerPagerRaceStatus.text = raceStatusMap?.get(event.eventId) ?: ""

            // A race with a non-empty background image loads that image, caching the unmodified
            // source data on disk; otherwise a bundled static background is used. Every branch
            // sets the overlay and both button backgrounds on each bind, so a reused page never
            // keeps the other series' styling.
            if (event.hasBackgroundImage() && event.backgroundImage.isNotEmpty()) {
                // Indy NXT series
                if (selectedSeriesId == 56) {
                    binding.bannerBackground.foreground = ColorDrawable(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.red_indy_nxt_transparent
                        )
                    )
                    binding.bannerPagerRaceBtnDetails.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.indynxt_button_bg
                        )
                    binding.bannerPagerRaceBtnTickets.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.indynxt_button_bg
                        )

                } else {
                    binding.bannerBackground.foreground =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.banner_background_gradient
                        )
                    binding.bannerPagerRaceBtnDetails.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.details_button_bg
                        )
                    binding.bannerPagerRaceBtnTickets.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.details_button_bg
                        )
                }
                Glide.with(itemView.context)
                    .load(event.backgroundImage)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.bannerBackground)
            } else {
                // Indy NXT series
                if (selectedSeriesId == 56) {
                    binding.bannerBackground.foreground = ColorDrawable(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.red_indy_nxt_transparent
                        )
                    )
                    binding.bannerPagerRaceBtnDetails.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.indynxt_button_bg
                        )
                    binding.bannerPagerRaceBtnTickets.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.indynxt_button_bg
                        )

                } else {
                    binding.bannerBackground.foreground =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.banner_background_gradient
                        )
                    binding.bannerPagerRaceBtnDetails.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.details_button_bg
                        )
                    binding.bannerPagerRaceBtnTickets.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.details_button_bg
                        )
                }
                Glide.with(itemView.context)
                    .load(R.drawable.static_race_banner_background)
                    .into(binding.bannerBackground)
            }

            // Auto-sizing steps by 5 from 28 and may not exceed 44. It therefore picks among 28,
            // 33, 38 and 43 dp, taking the largest that fits.
            binding.bannerPagerRaceTitle.setAutoSizeTextTypeUniformWithConfiguration(28, 44, 5, TypedValue.COMPLEX_UNIT_DIP)
            binding.bannerPagerRaceTitle.text = event.name

            // The stored value is parsed as yyyy-MM-dd HH:mm:ss. A known time shows month, day and
            // a clock time such as 2:30PM, while a TBD time shows only month and day followed by
            // TBD.
            binding.bannerPagerRaceGreenFlag.text = if (!event.greenFlagTbdTime) {
                TimeUtil.convertWithTimeZone(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMM dd, h:mma",
                    event.greenFlag,
                    false
                )
            } else {
                TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss", "MMMM d", event.greenFlag) + " TBD"
            }

            Glide.with(itemView.context)
                .load(event.listing.channelLogoNeg)
                .into(binding.bannerPagerRaceBroadcastLogo)

            // Listeners are replaced on each bind so they capture this page's race and position
            // rather than those from an earlier bind.
            binding.bannerPagerRaceBtnDetails.setOnClickListener {
                goToRaceHub.invoke(event)
            }
            binding.bannerPagerBackBtn.setOnClickListener { arrowFunctions?.onBackArrowClicked(position) }
            binding.bannerPagerForwardBtn.setOnClickListener { arrowFunctions?.onForwardArrowClicked(position) }

            // Only the exact text "completed race" hides the tickets button. A null map or a
            // missing key compares as not equal, so the button stays visible. A tap does nothing
            // when the race has an empty ticket URL.
            if(raceStatusMap?.get(event.eventId).equals("completed race")){
                binding.bannerPagerRaceBtnTickets.visibility = View.GONE
            }else{
                binding.bannerPagerRaceBtnTickets.visibility = View.VISIBLE
                binding.bannerPagerRaceBtnTickets.setOnClickListener {
                    if(event.ticketUrl.isNotEmpty()) gpToTicketUrl(event.ticketUrl)
                }
            }
        }
    }

    inner class ViewFullScheduleViewHolder(private val binding: BannerViewFullScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Schedule pages carry no race: the button runs the schedule callback, and the arrows
         * report this page's bound position.
         */
        fun bind(position: Int, goToScheduleFragment: () -> Unit) {
            binding.bannerPagerViewAllSchedule.setOnClickListener {
                goToScheduleFragment()
            }

            binding.bannerPagerBackBtn.setOnClickListener { arrowFunctions?.onBackArrowClicked(position) }
            binding.bannerPagerForwardBtn.setOnClickListener { arrowFunctions?.onForwardArrowClicked(position) }

        }
    }
}
