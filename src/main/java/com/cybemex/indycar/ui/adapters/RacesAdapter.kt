/*
 * Feeds a sticky-header race list. setRaces splits the schedule into the previous race, the
 * current race, upcoming races and races whose green flag time has passed, and stores them in that
 * order in the list provider. getRaceTiming works out a row's group from its position and the same
 * four fields, so header ids and header text match the list only while setRaces updates both
 * together. setResults and setFavoriteDriverId replace adapter state and redraw every row. Binding
 * shows broadcaster icons, a results button when results exist, and on tablets the hub and extras
 * buttons plus the top three finishers.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.model.utils.TimeUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter

import java.util.ArrayList
import java.util.Date

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter

class RacesAdapter(private val onRaceViewClickListener: OnRaceViewClickListener) :
        ProviderRecyclerAdapter<RaceModel.Race, ListProvider<RaceModel.Race>, RacesAdapter.RacesAdapterViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private var favoriteDriverId: Int? = null
    /**
     * Race results keyed by event id, filled by setResults and looked up per row to decide on the
     * results button and the winner slots.
     */
    private val results = HashMap<Int, TrackActivityModel.RaceResult>()
    /**
     * These four fields hold the split made by setRaces; getRaceTiming depends on them matching
     * the provider's item order.
     */
    private var previousRace: RaceModel.Race? = null
    private var currentRace: RaceModel.Race? = null
    private val upcomingRaces = ArrayList<RaceModel.Race>()
    private val postRaces = ArrayList<RaceModel.Race>()

    init {
        provider = ListProvider<RaceModel.Race>()
    }

    fun setFavoriteDriverId(favoriteDriverId: Int?) {
        this.favoriteDriverId = favoriteDriverId
        notifyDataSetChanged()
    }

    fun setResults(trackActivityResults: TrackActivityModel.TrackActivityResults) {
        results.clear()
        for (item in trackActivityResults.races) {
            // Entries without an event id are dropped, and when two entries share an event id the
            // later one in the feed wins.
            if (item.hasEventId()) {
                results[item.eventId] = item
            }
        }
        notifyDataSetChanged()
    }

    // List order: previous race, current race, upcoming races, then races already started
    fun setRaces(scheduleFeed: ScheduleFeedModel.ScheduleFeed, applicationState: MainConfigurationModel.MainConfiguration) {
        val items = ArrayList<RaceModel.Race>()
        // All group fields are reset first so a later call keeps nothing from the previous feed.
        previousRace = null
        currentRace = null
        upcomingRaces.clear()
        postRaces.clear()
        val currentDate = Date()
        for (item in scheduleFeed.schedule) {
            // Branches are checked in order, so a race matching the live event id counts as
            // current even if its green flag has passed. If several races match liveEventID, only
            // the last is kept and the earlier ones are left out of the list.
            when {
                item.eventId == applicationState.liveEventID -> currentRace = item
                item.eventId == applicationState.pastEventID -> previousRace = item
                item.hasGreenFlag() -> {
                    val greenFlagDate = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss", item.greenFlag)
                    // A green flag that fails to parse (null date) or lies in the future counts as
                    // upcoming; only a parsed time strictly before now moves the race to
                    // postRaces.
                    if (greenFlagDate != null && currentDate.after(greenFlagDate)) {
                        postRaces.add(item)
                    } else {
                        upcomingRaces.add(item)
                    }
                }
                else -> upcomingRaces.add(item)
            }
        }
        previousRace?.let { items.add(it) }
        currentRace?.let { items.add(it) }
        items.addAll(upcomingRaces)
        items.addAll(postRaces)
        (provider as ListProvider<RaceModel.Race>).items = items
        notifyDataSetChanged()
    }

    /**
     * Subtracts the optional single rows from the front of the list. Example: with a previous
     * race, a current race and 3 upcoming races, position 0 is PREVIOUS and 1 is CURRENT.
     * Positions 2 to 4 become 0 to 2 after subtracting 2, which is below 3, so they are UPCOMING.
     * Position 5 becomes 3, so it is PAST.
     */
    private fun getRaceTiming(position: Int): RaceTiming = when {
        (previousRace != null && position == 0) -> RaceTiming.PREVIOUS
        (currentRace != null && ((previousRace != null && position == 1)
                || (previousRace == null && position == 0))) -> RaceTiming.CURRENT
        (position - (if (previousRace != null) 1 else 0) - (if (currentRace != null) 1 else 0)) < upcomingRaces.size -> RaceTiming.UPCOMING
        else -> RaceTiming.PAST
    }

    /**
     * The header id is the enum ordinal (0 to 3), so adjacent rows of one group share a sticky
     * header; this relies on setRaces keeping each group contiguous.
     */
    override fun getHeaderId(position: Int) = getRaceTiming(position).ordinal.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RacesAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.race_item, parent, false)
        return RacesAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RacesAdapterViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        RaceUtils.bindRaceInfoToView(holder.itemView, item, R.id.race_item_name, R.id.race_item_logo, R.id.race_item_info, true, true, R.id.race_item_city)
        // The assertion smart-casts item to non-null for the rest of the method;
        // bindRaceInfoToView above receives it before this point.
        item!!

        // Each optional view is hidden explicitly when absent because a recycled holder may still
        // show the previous race's icon or button.
        if (item.hasTvChannelIconUrl()) {
            holder.tvBroadcasterView.setImageUrl(item.tvChannelIconUrl)
            holder.tvBroadcasterView.visibility = View.VISIBLE
        } else {
            holder.tvBroadcasterView.visibility = View.GONE
        }

        if (item.hasRadioIconUrl()) {
            holder.radioBroadcasterView.setImageUrl(item.radioIconUrl)
            holder.radioBroadcasterView.visibility = View.VISIBLE
        } else {
            holder.radioBroadcasterView.visibility = View.GONE
        }

        val raceResult = results[item.eventId]
        // The button appears only when this event's result has at least one entry; the listener
        // captures this row's race.
        if (raceResult != null && raceResult.results != null && raceResult.results.size > 0) {
            holder.resultsBtn.setOnClickListener { onRaceViewClickListener.onRaceResultsClicked(item) }
            holder.resultsBtn.visibility = View.VISIBLE
        } else {
            holder.resultsBtn.visibility = View.GONE
        }

        // Hub, extras and winners views are handled only on tablets, and the winners part is
        // asserted non-null below, which relies on the tablet layout containing it.
        if (Utils.isDeviceTablet(holder.itemView.context)) {

            holder.raceHubBtn.setOnClickListener { onRaceViewClickListener.onRaceHubClicked(item) }

            if (RaceUtils.isRaceHaveExtras(item)) {
                holder.raceExtrasBtn.setOnClickListener { onRaceViewClickListener.onRaceExtrasClicked(item) }
                holder.raceExtrasBtn.visibility = View.VISIBLE
            } else {
                holder.raceExtrasBtn.visibility = View.GONE
            }

            val winnersResult = results[item.eventId]
            if (winnersResult != null && winnersResult.results != null && winnersResult.results.size > 0) {

                // Slots are indexed by rank minus one; setting a slot to null after binding marks
                // it as filled.
                val winnerViews = arrayOf<View?>(holder.raceFirstWinnerView, holder.raceSecondWinnerView, holder.raceThirdWinnerView)

                for (result in winnersResult.results) {
                    // Entries without a driver id and ranks outside 1 to 3 are skipped.
                    if (result.hasDriverId() && result.rank >= 1 && result.rank <= 3) {
                        val index = result.rank - 1
                        bindWinnerData(winnerViews[index]!!, result)
                        winnerViews[index] = null
                    }
                }

                // Slots that no rank filled are reset to dashes with no headshot, so a recycled
                // row does not show another race's winners. Example: ranks 1 and 3 leave only the
                // second slot to clear.
                for (winnerView in winnerViews.filterNotNull()) {
                    clearWinnerData(winnerView)
                }

                holder.raceWinnersPart!!.visibility = View.VISIBLE

            } else {
                holder.raceWinnersPart!!.visibility = View.GONE
            }
        }
    }

    private fun clearWinnerData(winnerView: View) {
        winnerView.findViewById<TextView>(R.id.race_winner_name).setText(R.string.dashes)
        winnerView.findViewById<CloudinaryImageView>(R.id.race_winner_head_shot).setImageUrl(null)
    }

    private fun bindWinnerData(winnerView: View, result: EntryModel.Entry) {
        winnerView.findViewById<TextView>(R.id.race_winner_name).text = result.driver
        winnerView.findViewById<CloudinaryImageView>(R.id.race_winner_head_shot).setImageUrl(result.driverHeadshotUrl)
        // The favorite mark compares the entry with the driver id stored in UserSettings, read on
        // each call from the view's context; no stored value means not a favorite.
        val isMyFavorite = UserSettings.FavoriteDriver.getValue(winnerView.context)?.let { result.driverId == it } ?: false
        winnerView.findViewById<View>(R.id.race_winner_is_favorite).visibility = if (isMyFavorite) View.VISIBLE else View.GONE
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.races_list_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The header's root view is cast to TextView, and its text comes from the same timing that
        // getHeaderId uses, so label and grouping agree.
        val textView = holder?.itemView as TextView
        when (getRaceTiming(position)) {
            RacesAdapter.RaceTiming.PREVIOUS -> textView.setText(R.string.previous_race)
            RacesAdapter.RaceTiming.CURRENT -> textView.setText(R.string.current_race)
            RacesAdapter.RaceTiming.UPCOMING -> textView.setText(R.string.upcoming_races)
            RacesAdapter.RaceTiming.PAST -> textView.setText(R.string.past_races)
        }
    }

    inner class RacesAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvBroadcasterView: CloudinaryImageView = itemView.findViewById(R.id.race_item_tv_broadcaster)
        val radioBroadcasterView: CloudinaryImageView = itemView.findViewById(R.id.race_item_radio_broadcaster)
        val raceHubBtn: View = itemView.findViewById(R.id.race_item_race_hub_btn)
        val resultsBtn: View = itemView.findViewById(R.id.race_item_results_btn)
        val raceExtrasBtn: View = itemView.findViewById(R.id.race_item_race_extras_btn)
        val raceWinnersPart: View?
        var raceFirstWinnerView: View? = null
        var raceSecondWinnerView: View? = null
        var raceThirdWinnerView: View? = null

        init {
            // The winners part exists only in the tablet layout
            raceWinnersPart = itemView.findViewById(R.id.race_item_winners_part)
            // Winner slots are looked up only when the winners part exists, so on phones all four
            // stay null; the rank labels 1 to 3 are set once per holder, not on each bind.
            if (raceWinnersPart != null) {
                raceFirstWinnerView = itemView.findViewById(R.id.race_item_first_winner)
                raceSecondWinnerView = itemView.findViewById(R.id.race_item_second_winner)
                raceThirdWinnerView = itemView.findViewById(R.id.race_item_third_winner)
                (raceFirstWinnerView?.findViewById<View>(R.id.race_winner_rank) as TextView).text = "1"
                (raceSecondWinnerView?.findViewById<View>(R.id.race_winner_rank) as TextView).text = "2"
                (raceThirdWinnerView?.findViewById<View>(R.id.race_winner_rank) as TextView).text = "3"
            }
        }
    }

    /**
     * Row buttons call these with the race that was bound to the row when its listener was set.
     */
    interface OnRaceViewClickListener {

        fun onRaceHubClicked(race: RaceModel.Race)

        fun onRaceResultsClicked(race: RaceModel.Race)

        fun onRaceExtrasClicked(race: RaceModel.Race)

    }

    /**
     * Declaration order sets the ordinals used as header ids, so reordering the constants changes
     * those ids.
     */
    private enum class RaceTiming {
        PREVIOUS, CURRENT, UPCOMING, PAST
    }

}
