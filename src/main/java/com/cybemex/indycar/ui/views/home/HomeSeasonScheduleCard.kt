/*
 * Builds a home-screen card that lists the season's races and opens a race hub when one is tapped.
 * Each constructor runs initialize, which inflates the layout, sets the year-prefixed title and
 * puts a HomeRacesAdapter over the shared races provider. On tablets the list gets a header view
 * merged in above the races, while on phones it shows the races alone. Races appear only after
 * setSchedules fills the provider. Taps on a race come back through onClick, and the footer
 * switches to the schedule screen.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.adapters.HomeRacesAdapter
import com.cybemex.indycar.ui.adapters.base.StickyMergeRecyclerAdapter
import com.cybemex.indycar.ui.fragments.more.MoreItem
import com.cybemex.indycar.ui.fragments.races.RaceHubFragment
import com.cybemex.indycar.ui.fragments.races.RaceHubFragmentRevised
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersDecoration
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.UriUtil

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ItemsRecyclerAdapter

class HomeSeasonScheduleCard : FrameLayoutWithEventListener, ItemsRecyclerAdapter.OnItemClickListener<RaceModel.Race> {

    /**
     * The single list shared by the adapter, setSchedules and onClick, so all three see the same
     * races in the same order.
     */
    private val races = ListProvider<RaceModel.Race>()

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?,
                     defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * Called once from every constructor, so all three ways of building the view get the same
     * layout and adapter wiring.
     */
    private fun initialize(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.home_season_schedule_card, this, true)

        val titleView: TextView = findViewById(R.id.home_season_schedule_card_title)
        // Joins the configured year and the header string with a space, so a year of 2024 gives
        // "2024 " followed by the header text.
        val cardTitle = String.format("%s %s",
                Config.MiscellaneousConfiguration.getScheduleCardYear(context),
                context.getString(R.string.home_season_schedule_card_header))
        titleView.text = cardTitle

        val adapter = HomeRacesAdapter(races)
        // Routes each race tap in the adapter back to this card's onClick.
        adapter.setOnItemClickListener(this@HomeSeasonScheduleCard)

        val itemsView: RecyclerView = findViewById(R.id.home_season_schedule_card_items)
        val isTablet = Utils.isDeviceTablet(context)
        if (isTablet) {
            itemsView.layoutManager = LinearLayoutManager(context)
            val headerView = LayoutInflater.from(context).inflate(R.layout.home_season_schedule_card_header, itemsView, false);
            headerView.findViewById<TextView>(R.id.header_name).text = String.format("%s %s", Config.MiscellaneousConfiguration.getScheduleCardYear(getContext()), context.getText(R.string.home_season_schedule_card_title));
            val logoUri = UriUtil.fromResId(R.drawable.app_logo)
            val logo = headerView.findViewById<CloudinaryImageView>(R.id.header_logo)
            logo.setImageURI(logoUri)
            // The header view is added before the race adapter, so it takes the first position and
            // the races follow it.
            val decoratedAdapter = StickyMergeRecyclerAdapter<RecyclerView.Adapter<*>, RecyclerView.ViewHolder>()
            decoratedAdapter.addView(headerView)
            decoratedAdapter.addAdapter(adapter)
            itemsView.adapter = decoratedAdapter
            // The decoration is given the merged adapter, not the race adapter, so header lookups
            // use positions that count the extra header row.
            itemsView.addItemDecoration(StickyRecyclerHeadersDecoration(decoratedAdapter))
        } else {
            itemsView.adapter = adapter
            itemsView.addItemDecoration(StickyRecyclerHeadersDecoration(adapter))
            // On phones the short race list is shown in full inside the card, so the list itself does not scroll
            itemsView.layoutManager = object: LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }

        val footerView: TextView = findViewById(R.id.home_season_schedule_card_footer)
        // Casts the hosting context to IndyBaseActivity, so the card must sit inside that
        // activity, or a tap on the footer throws.
        footerView.setOnClickListener { (getContext() as IndyBaseActivity).setFragment(MoreItem.SCHEDULE.onClickAction.getItemFragmentClass(getContext())) }
    }

    fun setSchedules(scheduleFeed: ScheduleFeedModel.ScheduleFeed) {
        // A null or empty schedule leaves the races already shown unchanged.
        if (scheduleFeed.schedule != null && scheduleFeed.schedule.isNotEmpty()) {
            val racesToDisplay = scheduleFeed.schedule.toList()
            val isTablet = Utils.isDeviceTablet(context)
            val currentRaces = 
                if (isTablet) {
                     racesToDisplay
                } else {
                    // Phones keep at most RACE_LIMIT races from the start of the schedule. For
                    // example, 10 races give the first 3 and 2 races give both, while tablets keep
                    // the whole list.
                    racesToDisplay.subList(0, Math.min(HomeSeasonScheduleCard.RACE_LIMIT, scheduleFeed.schedule.size))
                }
            races.setItems(currentRaces)
        }
    }

    override fun onClick(race: RaceModel.Race?, position: Int) {
        // The second series' races (56) are in its own feed, which only the revised hub reads; it
        // labels them as the series' schedule does, the first race not complete being the next.
        if (race != null && SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries") == 56) {
            // The first race still not complete is found by reference among the races shown, not
            // the full feed. For isComplete flags 1, 0, 0, tapping the first race gives "completed
            // race", the second "next Race" and the third "upcoming Race".
            val status = if (race.isComplete != 0) "completed race" else if (race === races.items.firstOrNull { it.isComplete == 0 }) "next Race" else "upcoming Race"
            (context as IndyBaseActivity).pushFragment(RaceHubFragmentRevised::class.java,
                    RaceHubFragmentRevised.createArgs(race.eventId, status, race))
        } else if (race != null) {
            (context as IndyBaseActivity)
                    .pushFragment(RaceHubFragment::class.java,
                            RaceHubFragment.createArgs(race.eventId))
        }
    }

    companion object {
        /**
         * Caps how many races phones show in the card.
         */
        const val RACE_LIMIT = 3
    }
}
