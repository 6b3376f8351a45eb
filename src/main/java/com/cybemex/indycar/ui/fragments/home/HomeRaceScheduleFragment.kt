/*
 * Shows the schedule card for one race event: a header with the race name, green-flag time, a
 * broadcast-info row, spotter guide and starting lineup links, and a list of track sessions. The
 * fragment is its own AggregationTask, and executeAggregationTask runs both when the content view
 * is created and on every resume. load fetches the schedule feed and then, from inside that
 * success callback, the track activity for the chosen event id. onLoaded renders both results. The
 * fields scheduleFeed, trackActivity, nextEventId and eventRace carry state between load, onLoaded
 * and the click handlers. The views bound in onViewCreated are dereferenced with !! in onLoaded,
 * so they must exist before it renders.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.ScheduleFeedIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.TrackActivityIndyNextRequest
import com.cybemex.indycar.model.RaceModalData
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.BottomSheetFragment
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.races.RaceResultsFragment
import com.cybemex.indycar.ui.newadapters.HomeRaceScheduleAdapter
import com.cybemex.indycar.ui.scheduledrace.RaceScheduleData
import com.cybemex.indycar.utils.ScheduleFeedUtils
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.loadImage

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * isLoadingNeeded and isLoaded return true unconditionally, and onLoadingStarted and onFailed are
 * empty, so a failed request changes nothing on screen.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class HomeRaceScheduleFragment : IndyBaseFragment(), AggregationTask {

    /**
     * In load, HOME_PAGE in any case means the event id comes from configuration, and any other
     * value means it comes from the EVENT_ID argument. A null value leaves nextEventId untouched.
     */
    private var screenNameArgs: String? = null
    /**
     * Event whose sessions and header are shown. It stays 0, or keeps its last value, when load
     * cannot pick one, for example when the configured lookup returns null.
     */
    private var nextEventId: Int = 0
    /**
     * Set by the schedule success callback in load, and read by onLoaded to resolve eventRace.
     */
    private var scheduleFeed: ScheduleFeedModel.ScheduleFeed? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set by the nested track-activity callback. While it is null, onLoaded builds no adapter but
     * still fills the header.
     */
    private var trackActivity: TrackActivityModel.TrackActivity? = null
    private var raceScheduleAdapter: HomeRaceScheduleAdapter? = null
    /**
     * Besides choosing the feed path in load, the value 55 selects the cerulean styling of the
     * spotter and lineup rows in onLoaded.
     */
    private var selectedSeriesId: Int = 0
    /**
     * Resolved from scheduleFeed by nextEventId in onLoaded. The spotter, lineup, broadcast and
     * list click handlers read it at click time, so they see the latest resolution.
     */
    private var eventRace: RaceModel.Race? = null
    private var raceTitleTextView : TextView? = null
    private var raceTimeTextView: TextView? = null
    var spotterView: View? = null
    var startingView: View? = null
    var broadcastInfoLayout: RelativeLayout? = null
    /**
     * A single LayoutParams instance, used by onViewCreated to zero the cards title margins on
     * screens other than the home page.
     */
    private val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    override fun onResume() {
        super.onResume()
        // Reruns the whole load on each resume, so both feeds are fetched again when the user
        // returns to the screen.
        executeAggregationTask(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read before the task is started two lines below, so that load already sees the stored
        // series.
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        screenNameArgs = arguments?.getString(SCEEEN_NAME)
        executeAggregationTask(this)
        return inflater.inflate(R.layout.schedule_race, container, false)
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState) = true

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState) = true

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {}

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {}

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        // The status comes from createArgs. The two-argument overload stores none, so in that case
        // this is null and is handed to the adapter as null.
        val raceEventStatus = arguments!!.getString(RACE_STATUS)
        // Only the first track-activity entry is used. A session with hideFromSchedule 1, or with
        // status "Inactive" in any letter case, is dropped. One with hideFromSchedule 0 and status
        // "ACTIVE" is kept.
        trackActivity?.let { trackActivity ->

            // Sessions hidden from the schedule or inactive are not listed
            val raceScheduleList = trackActivity.trackActivity.firstOrNull()?.sessions?.filter { race ->
                race.hideFromSchedule != 1 && !race.status.equals("INACTIVE", true)
            }
            // eventRace is resolved here from the schedule feed. When no race matches it is null
            // and isTbd falls back to true.
            scheduleFeed?.let { eventRace = RaceUtils.getRaceByEventId(nextEventId, it) }
            // If the track activity has no entries, firstOrNull yields null and orEmpty turns it
            // into an empty list, so the adapter shows no rows instead of failing.
            raceScheduleAdapter = HomeRaceScheduleAdapter(requireActivity(), raceEventStatus, greenFlagTbdTime = eventRace?.greenFlagTbdTime
                    ?: true, raceAgendaList = raceScheduleList.orEmpty().toList())

            // Every row opens race results for the same resolved event; only the row position
            // differs. The cast requires the context to be an IndyBaseActivity.
            raceScheduleAdapter?.listener = object : HomeRaceScheduleAdapter.ClickListener { override fun onItemClick(position: Int) {
                val race = eventRace?.let {
                    // Copies only the eventId, name, channel icon, channel logo and event logo of
                    // the resolved race into the data passed to the results screen.
                    val raceRaceModalData = RaceModalData(
                        eventId = it.eventId,
                        name = it.name,
                        tvChannelIconUrl = it.tvChannelIconUrl,
                        channelLogo = it.channelLogo,
                        eventLogo = it.eventLogo
                    )
                    raceRaceModalData
                }
                // race is null when no event race has been resolved yet. position is the
                // one reported by the adapter.
                val bundle = RaceResultsFragment.createArgs(race, 0, position)
                (context as IndyBaseActivity).setFragment(RaceResultsFragment::class.java, bundle)
            } }
            // Requires recyclerView to be bound in onViewCreated. The adapter is replaced on each
            // onLoaded, so every resume rebuilds the list.
            recyclerView!!.adapter = raceScheduleAdapter
        }

        // Header rendering does not depend on trackActivity, so the title and time appear once the
        // schedule feed has arrived, even without session data.
        if (arguments != null) {
            scheduleFeed?.let { scheduleFeed ->
                eventRace = RaceUtils.getRaceByEventId(nextEventId, scheduleFeed)

                eventRace?.let { currentRace ->

                    raceTitleTextView!!.text = currentRace.name.toUpperCase(Locale.getDefault())
                    // When greenFlagTbdTime is false, greenFlag is shown as a full date and time
                    // with time zone. When it is true, only the "MMMM d" date is shown, followed
                    // by " TBD". Both branches parse greenFlag as "yyyy-MM-dd HH:mm:ss".
                    if(!currentRace.greenFlagTbdTime)
                    {

                        raceTimeTextView!!.text = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss","MMMM d, h:mma zzz", eventRace!!.greenFlag,false)

                     }
                    else{

                        raceTimeTextView!!.text = TimeUtil.convertTime("yyyy-MM-dd HH:mm:ss","MMMM d", eventRace!!.greenFlag) + " TBD"

                    }

                    // The listener is reattached on each load. The bottom sheet gets the race's
                    // broadcasts and channel icon, and the TBD flag defaults to false if eventRace
                    // is null at click time.
                    broadcastInfoLayout!!.setOnClickListener{
                        BottomSheetFragment.newInstance(eventRace?.broadcasts,eventRace?.tvChannelIconUrl,eventRace?.greenFlagTbdTime ?: false).apply {
                            show(
                                this@HomeRaceScheduleFragment.childFragmentManager,tag
                            )
                        }
                    }
                    // An empty spotterGuide shows "Coming Soon" in black_50 with the arrow hidden.
                    // Otherwise the label is tinted by series and the arrow is made visible.
                    if(currentRace.spotterGuide.isEmpty()) {
                        spotterView?.findViewById<TextView>(R.id.view)!!.text = "Coming Soon"

                        spotterView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.black_50))
                        spotterView?.findViewById<ImageView>(R.id.btn_view)!!.visibility = View.GONE
                    }else {
                       // For series 55 only the label color changes and the arrow keeps its
                       // current tint. Any other series tints both the label and the arrow
                       // red_indy_nxt.
                       if(selectedSeriesId == 55){
                           spotterView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.cerulean))

                       }
                       else{
                           spotterView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.red_indy_nxt))
                           spotterView?.findViewById<ImageView>(R.id.btn_view)!!.setColorFilter(activity!!.resources.getColor(R.color.red_indy_nxt))
                       }

                        spotterView?.findViewById<ImageView>(R.id.btn_view)!!.visibility = View.VISIBLE
                    }
                    // Same rules as the spotter row, applied to startingGrid.
                    if(currentRace.startingGrid.isEmpty()) {
                        startingView?.findViewById<TextView>(R.id.view)!!.text = "Coming Soon"
                        startingView?.findViewById<ImageView>(R.id.btn_view)!!.visibility = View.GONE
                        startingView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.black_50))
                    }else {
                       if(selectedSeriesId == 55){
                           startingView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.cerulean))

                       }
                        else{
                           startingView?.findViewById<TextView>(R.id.view)!!.setTextColor(activity!!.resources.getColor(R.color.red_indy_nxt))
                            startingView?.findViewById<ImageView>(R.id.btn_view)!!.setColorFilter(activity!!.resources.getColor(R.color.red_indy_nxt))

                       }

                        startingView?.findViewById<ImageView>(R.id.btn_view)!!.visibility = View.VISIBLE

                    }
                }

            }


        }

    }

    /**
     * Binds the views that onLoaded and the click handlers dereference, and sets the
     * screen-dependent visibility of the header parts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.raceImage)
        context?.let {
            // The frame image is loaded only while the fragment has a context.
            imageView.loadImage(it, R.drawable.complete_race_frame, 600f)

        }
        broadcastInfoLayout = view.findViewById<RelativeLayout>(R.id.broadcast_info_layout)
        raceTitleTextView = view.findViewById(R.id.race_title_text)
        raceTimeTextView = view.findViewById(R.id.race_time)
        spotterView = view.findViewById<View>(R.id.race_schedule_spotter_view)
        startingView = view.findViewById<View>(R.id.race_starting_grid_view)
        // load branches on this value. It is also read in createContentView before the task
        // starts.
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries");
        spotterView?.findViewById<TextView>(R.id.title)!!.text = "Spotter Guide"
        startingView?.findViewById<TextView>(R.id.title)!!.text ="Starting Lineup"
        // Both rows contain a view with the spotterGuideRoot id, each found inside its own parent.
        // A click does nothing until eventRace is resolved and its URL is non-empty; then the URL
        // opens in WebViewFragment.
        spotterView?.findViewById<View>(R.id.spotterGuideRoot)!!.setOnClickListener {
            if (eventRace != null) {
                if (!eventRace?.spotterGuide.isNullOrEmpty()) {
                    openURLinAppBrowser(eventRace?.spotterGuide!!, "Spotter Guide")
                }
            }
        }
        startingView?.findViewById<View>(R.id.spotterGuideRoot)!!.setOnClickListener {
            if (eventRace != null) {
                if (!eventRace?.startingGrid.isNullOrEmpty()) {
                    openURLinAppBrowser(eventRace?.startingGrid!!, "Starting Lineup")
                }
            }
        }
        recyclerView = view.findViewById(R.id.recycle_view_race_schedule)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // Replaces the manager set just above with a vertical, non-reversed one, and this second
        // manager is the one in effect.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        if (arguments != null) {
            screenNameArgs = arguments!!.getString(SCEEEN_NAME)
        }

        // Requires arguments to be present. On the home page the top card and the broadcast row
        // are shown. Elsewhere the top card is hidden and the cards title margins are set to zero.
        // The broadcast row is hidden only when RACE_STATUS is "completed race" in any letter
        // case. A null status compares unequal, so the row stays visible.
        if (arguments!!.getString(SCEEEN_NAME).equals(SCEEEN_NAME_HOME_PAGE, true)) {
            findViewById<View>(R.id.completed_race_top_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.broadcast_info_layout).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.completed_race_top_layout).visibility = View.GONE
            if (arguments != null) {
                if (arguments!!.getString(RACE_STATUS).equals("completed race",true)) {
                    findViewById<View>(R.id.broadcast_info_layout).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.broadcast_info_layout).visibility = View.VISIBLE
                }
            }
            params.setMargins(0, 0, 0, 0)

            val view: RelativeLayout = view.findViewById(R.id.r_cards_title)
            view.layoutParams = params
        }
    }

    /**
     * Series 55 uses IndyFeedRequest for ScheduleFeed and the main configuration's nextEventID.
     * Any other series uses ScheduleFeedIndyNxtRequest and the pre-race event id from the
     * miscellaneous configuration. In both paths the track-activity request is issued from inside
     * the schedule success callback, so nextEventId is set before it is sent.
     */
    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
        if (selectedSeriesId == 55) {
            executor.executeRequest(
                IndyFeedRequest(requireActivity(), ScheduleFeedModel.ScheduleFeed::class.java),
                object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                    override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed) {
                        this@HomeRaceScheduleFragment.scheduleFeed = scheduleFeed
                        val raceScheduleList = mutableListOf<RaceScheduleData>()
                        val latestRaceList = scheduleFeed.schedule
                        // raceScheduleList was just created empty, and its size 0 is below
                        // SCHEDULE_RACE_LIMIT 9, so only a non-empty schedule decides this branch.
                        // An empty schedule sends no track-activity request.
                        if (latestRaceList.size > 0 && raceScheduleList.size < SCHEDULE_RACE_LIMIT) {
                            val latestRace = latestRaceList[0]
                            if (screenNameArgs != null) {
                                if (screenNameArgs.equals(
                                        SCEEEN_NAME_HOME_PAGE,
                                        true
                                    )
                                ) {
                                    // The stored application state must be a MainConfiguration;
                                    // anything else, including null, makes the cast throw.
                                    val mainConfiguration =
                                        Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration
                                    val nextEventIds = mainConfiguration.nextEventID
                                    // Example: if nextEventID is 0, the first schedule entry's
                                    // eventId is used. If it is 12, the eventId of the race that
                                    // ScheduleFeedUtils returns for 12 is used. If that lookup
                                    // returns null, nextEventId keeps its previous value.
                                    if (nextEventIds > 0) {
                                        val nextEventId =
                                            ScheduleFeedUtils.getCompletedRaceOnEventID(
                                                scheduleFeed,
                                                nextEventIds
                                            )
                                        if (nextEventId != null) {
                                            this@HomeRaceScheduleFragment.nextEventId =
                                                nextEventId.eventId
                                        }
                                    } else {
                                        this@HomeRaceScheduleFragment.nextEventId =
                                            latestRace.eventId
                                    }
                                } else {
                                    // Off the home page the event comes from the EVENT_ID
                                    // argument, which getInt reads as 0 if it is absent.
                                    this@HomeRaceScheduleFragment.nextEventId =
                                        arguments!!.getInt(EVENT_ID)
                                }
                            }
                            // The name and the formatted broadcast time are uppercased in the
                            // default locale. A broadcastTime that fails to parse is passed
                            // through unchanged by getFormattedDate.
                            raceScheduleList.add(
                                RaceScheduleData(
                                    latestRace.name.toUpperCase(
                                        Locale.getDefault()
                                    ), getFormattedDate(latestRace.broadcastTime, "MMMM dd, h:mm a").toUpperCase(
                                        Locale.getDefault()),latestRace.tvChannelIconUrl
                                )
                            )

                            // nextEventId here is the fragment field set above, because the local
                            // of the same name is scoped to the inner if.
                            executor.executeRequest(
                                IndyFeedRequest(
                                    activity,
                                    TrackActivityModel.TrackActivity::class.java, nextEventId
                                ),
                                object :
                                    SuccessListener<TrackActivityModel.TrackActivity>() {
                                    override fun onRequestSuccess(trackActivity: TrackActivityModel.TrackActivity) {
                                        this@HomeRaceScheduleFragment.trackActivity = trackActivity
                                    }
                                }
                            )

                        }
                    }

                })


        } else {
            executor.executeRequest(ScheduleFeedIndyNxtRequest(activity),
                object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                    override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed) {

                        this@HomeRaceScheduleFragment.scheduleFeed = scheduleFeed

                        val raceScheduleList = mutableListOf<RaceScheduleData>()
                        val latestRaceList = scheduleFeed.schedule
                        if (latestRaceList.size > 0 && raceScheduleList.size < SCHEDULE_RACE_LIMIT) {
                            val latestRace = latestRaceList[0]
                            if (screenNameArgs != null) {
                                if (screenNameArgs.equals(
                                        SCEEEN_NAME_HOME_PAGE
                                        ,
                                        true
                                    )
                                ) {

                                            val nextIndynxtPreRaceEventId =
                                                Config.MiscellaneousConfiguration.getIndynxtPreRaceEventid(
                                                    requireContext()
                                                )
                                            // The pre-race id is converted with toInt before the >
                                            // 0 test. A positive id looks up the race; otherwise
                                            // the first schedule entry's eventId is used, as in
                                            // the other series path.
                                            if (nextIndynxtPreRaceEventId.toInt() > 0) {
                                                val nextEventId =
                                                    ScheduleFeedUtils.getCompletedRaceOnEventID(
                                                        scheduleFeed,
                                                        nextIndynxtPreRaceEventId
                                                    )
                                                if (nextEventId != null) {
                                                    this@HomeRaceScheduleFragment.nextEventId =
                                                        nextEventId.eventId
                                                }
                                            } else {
                                                this@HomeRaceScheduleFragment.nextEventId =
                                                    latestRace.eventId
                                            }

                                } else {
                                    this@HomeRaceScheduleFragment.nextEventId =
                                        arguments!!.getInt(EVENT_ID)
                                }
                            }

                            raceScheduleList.add(
                                RaceScheduleData(
                                    latestRace.name.toUpperCase(
                                        Locale.getDefault()
                                    ), getFormattedDate(latestRace.broadcastTime, "MMMM dd, h:mm a").toUpperCase(
                                        Locale.getDefault()
                                    ),latestRace.tvChannelIconUrl
                                )
                            )
                            // Built after nextEventId has been set above, so the request carries
                            // the event id chosen in this pass.
                            val requestModelIndyNext = TrackActivityIndyNextRequest(activity, nextEventId)

                            executor.executeRequest(
                                requestModelIndyNext,
                                object :
                                    SuccessListener<TrackActivityModel.TrackActivity>() {
                                    override fun onRequestSuccess(trackActivity: TrackActivityModel.TrackActivity) {
                                        this@HomeRaceScheduleFragment.trackActivity = trackActivity
                                    }
                                }
                            )
                        }
                    }
                })
        }
    }

    /**
     * Parses inputDate as "yyyy-MM-dd HH:mm:ss" and reformats it with outputFormat, both in the
     * default locale. On a ParseException the stack trace is printed and the input is returned as
     * is, for example "TBD" returns "TBD".
     */
    private fun getFormattedDate(inputDate: String, outputFormat: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            val date = inputFormat.parse(inputDate)
            val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
            return outputFormatter.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return inputDate
    }


    /**
     * Hands the URL to whichever app handles ACTION_VIEW. If none does, the
     * ActivityNotFoundException is caught and nothing happens.
     */
    private fun openUrl(url: String?) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * Pushes a WebViewFragment with the URL and title. The host activity must be an
     * IndyBaseActivity for the cast to succeed.
     */
    private fun openURLinAppBrowser(url: String, screenTitle: String) {
        (activity as IndyBaseActivity).pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(url, screenTitle))
    }


    companion object {
        private val PDF_EMBEDD_BASE_URL = "https://docs.google.com/viewerng/viewer?url="
        /**
         * Argument keys read by createContentView, onViewCreated, onLoaded and load.
         */
        const val EVENT_ID = "EVENT_ID"
        const val SCEEEN_NAME = "SCREEN_NAME"
        const val RACE_STATUS = "RACE_STATUS"
        /**
         * Upper bound compared with the size of the local schedule list in load.
         */
        private const val SCHEDULE_RACE_LIMIT = 9
        const val SCEEEN_NAME_HOME_PAGE = "HOME_PAGE"
        const val SCEEEN_NAME_RACE_HUB = "RACE_HUB"

        /**
         * Full argument set. Off the home page the status controls the broadcast row's visibility,
         * and it is also passed to the list adapter.
         */
        @JvmStatic
        fun createArgs(eventId: Int, screenName: String?, raceStatus: String?) =
            Bundle().apply {
                putInt(EVENT_ID, eventId)
                putString(SCEEEN_NAME, screenName)
                putString(RACE_STATUS, raceStatus)
            }

        /**
         * Omits RACE_STATUS, so reading it returns null. The broadcast row then stays visible off
         * the home page, and the adapter receives a null status.
         */
        fun createArgs(eventId: Int, screenName: String?) =
            Bundle().apply {
                putInt(EVENT_ID, eventId)
                putString(SCEEEN_NAME, screenName)
            }
    }
}
