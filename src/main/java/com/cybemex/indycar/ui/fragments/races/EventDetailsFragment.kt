/*
 * Shows one race event: track statistics, six link entries that open documents inside the app, and
 * a horizontal list of past winners. onViewCreated reads the event id argument and the selected
 * series id from shared preferences. onResume then runs the fragment itself as an aggregation
 * task: load requests a schedule feed, picking the request type by series id, and stores the
 * matching race in eventRace. onLoaded draws every section from eventRace. Fields shared by these
 * steps are view, eventId, selectedSeriesId and eventRace, so load and onLoaded depend on
 * onViewCreated having run first.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.ScheduleFeedIndyNxtRequest
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.ui.adapters.PreviousYearWinnersAdapter
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.util.Arrays

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * The fragment is its own aggregation task. The framework calls load to queue requests, then
 * onLoaded once they finish. isLoadingNeeded returns true, so every execution fetches again rather
 * than reusing earlier data.
 */
class EventDetailsFragment : IndyBaseFragment(), AggregationTask {
    companion object {
        /**
         * The key under which the caller's Bundle stores the event id; Bundle.getInt yields 0 when
         * the key is absent.
         */
        private val EVENT_ID_ARG = "EVENT_ID_ARG"
        private val PDF_EMBEDD_BASE_URL = "https://docs.google.com/viewerng/viewer?url="
        @Suppress("Unused")
        private val SESSION_ID_ARG = "SESSION_ID_ARG"
        @Suppress("Unused")
        private val SHOW_EXTRAS_ARG = "SHOW_EXTRAS_ARG"
        @Suppress("Unused")
        private val SHOW_RESULTS_ARG = "SHOW_RESULTS_ARG"
        @Suppress("Unused")
        private val RACE_STATUS = "RACE_STATUS"
    }

    /**
     * Holds the root inflated in createContentView. Methods below dereference it with !!, so they
     * must run only after the content view exists.
     */
    private var view: View? = null
    private var eventId: Int = 0
    /**
     * Backs the past-winners adapter; its items are replaced whenever updatePreviousYearWinners
     * finds a non-empty winners array.
     */
    private val pastWinnersProvider = ListProvider<ResultModel.PastWinner>()
    /**
     * The race matched from the last successful feed; it stays null until a feed arrives and
     * contains the event, and it keeps its old value when a later feed is null.
     */
    private var eventRace: RaceModel.Race? = null
    private var rvPastWinners: RecyclerView? = null
    private var HorizontalLayout: LinearLayoutManager? = null
    /**
     * Starts at 55 until onViewCreated reads the stored value. 55 selects the plain schedule feed
     * request, and 56 turns on the icon tint in each menu.
     */
    private var selectedSeriesId: Int = 55

    /**
     * Returning true for every stage means load runs on every executeAggregationTask call, even
     * when eventRace is already set.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    @Suppress("Unused")
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    @Suppress("Unused")
    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Runs the task on each resume, so coming back from a pushed WebViewFragment fetches the feed
     * again and redraws the screen.
     */
    override fun onResume() {
        super.onResume()
        executeAggregationTask(this)
    }

    /**
     * Called after load's request completes. Each menu root is a separate included layout that
     * reuses the same child ids (event_essential_label, event_essential_icon,
     * event_essential_parent_layout). For that reason each update method searches inside the root
     * it is given, not inside the fragment root.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        updateTrackDetails()
        // This local copy shadows the field; the !! throws if the content view was never created.
        val view = view!!
        val trackMapMenu = view.findViewById<View>(R.id.race_hub_track_map_menu)
        updateTrackMapMenu(trackMapMenu)
        val spotterGuideMenu = view.findViewById<View>(R.id.race_hub_spotter_guide_menu)
        updateSpotterGuideMenu(spotterGuideMenu)
        val pitAssignmentViewMenu = view.findViewById<View>(R.id.race_hub_pit_assignment_menu)
        updatePitAssigmentMenu(pitAssignmentViewMenu)
        val driverPerformanceMenu = view.findViewById<View>(R.id.race_hub_driver_performance_menu)
        updateDriverPerformanceMenu(driverPerformanceMenu)
        val qualificationOrderMenu = view.findViewById<View>(R.id.race_hub_qualification_order_menu)
        updateQualificationOrderMenu(qualificationOrderMenu)
        val startingLineupMenu = view.findViewById<View>(R.id.race_hub_starting_lineup_menu)
        updateStartingLineupMenu(startingLineupMenu)
        updatePreviousYearWinners()
    }

    @Suppress("Unused")
    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment base class attaches the returned view itself;
        // the field keeps a reference for later lookups.
        view = inflater.inflate(R.layout.fragment_event_details, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was created without an arguments Bundle.
        eventId = arguments!!.getInt(EVENT_ID_ARG)
        // The stored series id is forced non-null, so a null result from SharedPreferencesUtils
        // throws here.
        selectedSeriesId = (SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries"))!!

    }

    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {

        // Exactly 55 uses IndyFeedRequest for the ScheduleFeed class; every other id, including
        // 56, uses ScheduleFeedIndyNxtRequest. Both listeners do the same thing, and only success
        // is handled. After a failure onFailed does nothing, and eventRace keeps whatever it held
        // before.
        if (selectedSeriesId == 55) {
        executor.executeRequest(
                IndyFeedRequest(activity, ScheduleFeedModel.ScheduleFeed::class.java),
                object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                    override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed?) {
                        if (scheduleFeed != null) {
                            eventRace = RaceUtils.getRaceByEventId(eventId, scheduleFeed)
                        }
                    }
                })
        }
        else {
            executor.executeRequest(
                    ScheduleFeedIndyNxtRequest(activity),
                    object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                        override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed?) {
                            if (scheduleFeed != null) {
                                eventRace = RaceUtils.getRaceByEventId(eventId, scheduleFeed)
                            }
                        }
                    })

        }
    }

    /**
     * Does nothing when eventRace is null, which leaves the layout's own defaults on screen. The
     * laps label is appended with no separator, while the track length and its description are
     * joined by one space. For example, length 2.5 and description "miles" give "2.5 miles".
     */
    private fun updateTrackDetails() {
        if (eventRace != null) {
            val view = view!!
            val tvLaps = view.findViewById<TextView>(R.id.race_hub_track_laps)
            val laps = getString(R.string.laps_label)
            tvLaps.text = eventRace!!.laps.toString() + laps
            val tvTrackLength = view.findViewById<TextView>(R.id.race_hub_track_length)
            tvTrackLength.text = eventRace!!.trackLength.toString() + " " + eventRace!!.trackLengthDescription
            val trackMap = view.findViewById<CloudinaryImageView>(R.id.race_hub_track_map)
            trackMap.setImageUrl(eventRace!!.trackMap.large)
            val tvDescription = view.findViewById<TextView>(R.id.race_hub_track_description)
            // The description is parsed as HTML, so tags in the feed text are rendered rather than
            // shown literally.
            tvDescription.text = Html.fromHtml(eventRace!!.trackDescription)
        }
    }

    /**
     * Always sets the label. The entry is enabled only when a race exists and its eventMap is
     * non-empty; otherwise execution falls through to the disable block at the end. The early
     * return after enabling is what keeps that disable block from undoing the enabled state.
     */
    private fun updateTrackMapMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.track_map_label)
        @Suppress("ControlFlowWithEmptyBody")
        if (eventRace == null) {
        } else {
            val url = eventRace!!.eventMap
            if (url.isNotEmpty()) {

                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    // SRC_IN replaces the icon's colours with the red resource while keeping its
                    // alpha shape. The filter is set on the ImageView, and only when the series is
                    // 56.
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_track_map_icon_enabled)
                view.setOnClickListener {
                    // eventRace is read again at click time, so the click opens the eventMap of
                    // whatever race the latest load stored.
                    val url = eventRace!!.eventMap
                    openURLinAppBrowser(url, "Track Map")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        // Removing the listener makes a disabled entry inert, even if an earlier load had enabled
        // it.
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_track_map_icon_disabled)
    }

    /**
     * Same enable/disable pattern as the track map, keyed on spotterGuide, which is also read
     * again at click time.
     */
    private fun updateSpotterGuideMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.spotter_guide_label)
        if (eventRace == null) {
        } else {
            val url = eventRace!!.spotterGuide
            if (url.isNotEmpty()) {
                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_spotter_guide_icon_enabled)
                view.setOnClickListener {
                    val url = eventRace!!.spotterGuide
                    openURLinAppBrowser(url, "Spotter Guide")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_sportter_guide_icon_disabled)

    }

    /**
     * Same pattern keyed on pitAssignments; the click handler re-reads the URL from eventRace.
     */
    private fun updatePitAssigmentMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.pit_assigment_label)
        if (eventRace == null) {
        } else {
            val url = eventRace!!.pitAssignments
            if (url.isNotEmpty()) {
                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_pit_assigment_icon_enabled)
                view.setOnClickListener {
                    val url = eventRace!!.pitAssignments
                    openURLinAppBrowser(url, "Pit Assignments")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_pit_assigment_icon_disabled)

    }

    /**
     * Same pattern keyed on driverPerformances, re-read when the entry is clicked.
     */
    private fun updateDriverPerformanceMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.driver_performance_label)
        if (eventRace == null) {
        } else {
            val url = eventRace!!.driverPerformances
            if (url.isNotEmpty()) {
                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_driver_performance_icon_enabled)
                view.setOnClickListener {
                    val url = eventRace!!.driverPerformances
                    openURLinAppBrowser(url, "Driver Performance")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_driver_performance_icon_disabled)

    }

    /**
     * Same pattern keyed on qualificationOrder.
     */
    private fun updateQualificationOrderMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.qualification_order_label)
        if (eventRace == null) {
        } else {
            val url = eventRace!!.qualificationOrder
            if (url.isNotEmpty()) {

                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_qualification_order_icon_enabled)
                // Unlike the first four menus, the URL is captured when the menu is bound. A click
                // therefore opens this value even if a later load changes eventRace, until
                // onLoaded binds the menu again.
                val qualificationOrder = eventRace!!.qualificationOrder
                view.setOnClickListener {
                    openURLinAppBrowser(qualificationOrder, "Qualification Order")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_qualification_order_icon_disabled)

    }

    /**
     * Same pattern keyed on startingGrid.
     */
    private fun updateStartingLineupMenu(view: View) {
        val tvLabel = view.findViewById<TextView>(R.id.event_essential_label)
        tvLabel.setText(R.string.starting_lineup_label)
        if (eventRace == null) {
        } else {
            val url = eventRace!!.startingGrid
            if (url.isNotEmpty()) {

                if (selectedSeriesId == 56){
                    val ivIcon = view.findViewById<ImageView>(R.id.event_essential_icon)
                    ivIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt), android.graphics.PorterDuff.Mode.SRC_IN)

                }
                val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
                RaceUtils.enableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_starting_lineup_icon_enabled)
                // The URL is captured at bind time, as in the qualification order menu.
                val startingGrid = eventRace!!.startingGrid
                view.setOnClickListener {
                    openURLinAppBrowser(startingGrid, "Starting Lineup")
                }
                return
            }
        }
        val parent = view.findViewById<View>(R.id.event_essential_parent_layout)
        view.setOnClickListener(null)
        RaceUtils.disableRaceHubEventEssential(view, parent, R.id.event_essential_label, R.id.event_essential_icon, R.drawable.race_hub_starting_lineup_icon_disabled)

    }

    /**
     * Nothing changes when eventRace is null. When a race exists, winners are shown only if
     * pastWinners and its pastWinner array are both non-null and the array has at least one entry.
     */
    private fun updatePreviousYearWinners() {
        if (eventRace != null) {
            val pastWinners = eventRace!!.pastWinners
            if (pastWinners != null) {
                val pastWinnersArray = pastWinners.pastWinner
                if (pastWinnersArray != null && pastWinnersArray.size > 0) {
                    // The spread passes the array's elements to Arrays.asList, which returns a
                    // fixed-size list backed by that array.
                    pastWinnersProvider.setItems(Arrays.asList(*pastWinnersArray))
                    val view = view!!
                    rvPastWinners = view.findViewById(R.id.rv_previous_year_winners)
                    val mLayoutManager = LinearLayoutManager(requireContext().applicationContext)
                    rvPastWinners!!.layoutManager = mLayoutManager
                    // This manager lays items out left to right without reversing; it is the one
                    // left on the RecyclerView.
                    HorizontalLayout = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    rvPastWinners!!.layoutManager = HorizontalLayout
                    val pastWinersAdapter = PreviousYearWinnersAdapter(requireContext(), pastWinnersProvider)
                    rvPastWinners!!.adapter = pastWinersAdapter
                    return
                }
            }
            // Reached when a race exists but has no winners (null or empty array). For example, an
            // array of size 0 fails the size check and hides the whole frame.
            val view = view!!
            val framePastYearWinners = view.findViewById<LinearLayout>(R.id.frame_past_year_winners)
            framePastYearWinners.visibility = View.GONE
        }
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {

        }

    }

    /**
     * Casts the host activity to IndyBaseActivity, so a different host, or a detached fragment
     * whose activity is null, throws here. The URL and title are passed through
     * WebViewFragment.createArgs.
     */
    private fun openURLinAppBrowser(url: String, screenTitle: String) {
        val indyActivity = activity as IndyBaseActivity
        indyActivity.pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(url, screenTitle))
    }

    @SuppressWarnings("Unused")
    enum class StartType {
        FROM_START,
        EXTRAS,
        RESULTS,
        EXTRAS_SPOTTER_GUIDE
    }
}
