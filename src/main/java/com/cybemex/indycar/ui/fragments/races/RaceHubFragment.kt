/*
 * The fragment shows the hub screen for one race event. It takes an event id and a race-status
 * string from its arguments, then lays out a banner, two tabs and several cards, and embeds child
 * fragments for driver videos and the race schedule. Loading runs through its own AggregationTask
 * callbacks. onResume starts the task, load requests the schedule (stored in eventRace) and the
 * news (stored in newsProvider), and onLoaded binds the banner, event details, essential menus,
 * past winners and the result card from eventRace. The status string picks banner heights, labels
 * and which menus are enabled. The host HomeActivity's toolbar stays hidden from onStart until the
 * view is destroyed.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.Context
import android.content.res.Resources
import android.database.DataSetObserver
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel
import com.jalnenix.mobile.vzw.indycar.ui.MediaItemsList
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.api.requests.feeds.media.NewsByCategoryRequest
import com.cybemex.indycar.biography.DriverVideosFragment
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.AgendasAdapter
import com.cybemex.indycar.ui.adapters.MediaListAdapter
import com.cybemex.indycar.ui.adapters.NewsListRecyclerAdapter
import com.cybemex.indycar.ui.adapters.NoDataAdapter
import com.cybemex.indycar.ui.adapters.PastWinnersAdapter
import com.cybemex.indycar.ui.adapters.PreviousYearWinnersAdapter
import com.cybemex.indycar.ui.adapters.TweetListAdapter
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.home.CompleteRaceFragment
import com.cybemex.indycar.ui.fragments.home.HomeRaceScheduleFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.media.NewsFragment
import com.cybemex.indycar.ui.fragments.racevideos.VideoCarouselAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.home.RaceTimerView
import java.util.Calendar
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * The fragment passes itself to executeAggregationTask, so the AggregationTask callbacks below are
 * its loading path. There is no separate task object: load, onLoaded and the rest share this
 * fragment's fields directly.
 */
@ScreenName("Race Hub")
class RaceHubFragment : IndyBaseFragment(), AggregationTask {

    /**
     * Only the first createArgs overload uses StartType. FROM_START writes no extra key, EXTRAS
     * and EXTRAS_SPOTTER_GUIDE both write SHOW_EXTRAS_ARG, and RESULTS writes SHOW_RESULTS_ARG.
     */
    enum class StartType {
        FROM_START, EXTRAS, RESULTS, EXTRAS_SPOTTER_GUIDE
    }

    private val mediaItemsList = MediaItemsList()

    /**
     * Stays 0 until onCreate reads it from the arguments. Both the schedule lookup in load and the
     * schedule child fragment use it, and both run after onCreate, so they see the real id.
     */
    private var eventId: Int = 0
    private var startingGridFeed: StartingGridFeedModel.StartingGridFeed? = null
    private var isStartArgsUsed: Boolean = false

    private var eventDetailsCard: View? = null

    private var pastYearWinnersCard: View? = null
    private var videoCarouselView: View? = null
    private var raceResultView: View? = null
    /**
     * Holds the root inflated in createContentView. It is returned with a non-null assertion, so
     * it is set before anything reads it.
     */
    private var view: View? = null
    private var newsCard: View? = null
    private var scheduleRace: View? = null
    private var pastYearWinnerIndexFirst: View? = null
    private var pastYearWinnerIndexSecond: View? = null
    private var pastYearWinnerIndexThird: View? = null
    /**
     * Null until the schedule request succeeds and RaceUtils finds a race for eventId. Every
     * binder called from onLoaded checks it first, so a missing race leaves the banner and cards
     * as inflated.
     */
    private var trackActivity: TrackActivityModel.TrackActivity? = null
    private var eventRace: RaceModel.Race? = null
    private var selectedSessionId: Int? = null
    private var scrollAfterLoadTo: Int? = null
    private var newsListRecyclerAdapter: NewsListRecyclerAdapter? = null
    private var mediaListAdapter: MediaListAdapter? = null
    private var pastWinnersAdapter: PastWinnersAdapter? = null
    private var noDataAdapter: NoDataAdapter? = null
    private var videoCarouselAdapter: VideoCarouselAdapter? = null
    private var socialAdapter: TweetListAdapter? = null
    private var newsRecyclerView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the horizontal layout manager that updatePreviousYearWinners gives to the past-winners
     * list. It is reassigned on every load that finds past winners.
     */
    var HorizontalLayout: LinearLayoutManager? = null
    /**
     * Started in onViewCreated as a loading placeholder and hidden by stopShimmer once the news
     * request succeeds. If that request fails, the placeholder keeps running.
     */
    private var shimmerFrameLayout: ShimmerFrameLayout? = null


    private val vodVideosProvider = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * Holds at most getNewsMaxCount() news items, which load sets. The news adapter is handed this
     * provider, not a plain list.
     */
    private val newsProvider = ListProvider<MediaFeedModel.MediaItem>()
    private val mediaItemsProvider = ListProvider<MediaFeedModel.MediaItem>()
    private val agendasProvider = ListProvider<AgendaEntity>()
    /**
     * Filled from eventRace's past winners and read by PreviousYearWinnersAdapter.
     */
    private val pastWinnersProvider = ListProvider<ResultModel.PastWinner>()
    private val socialProvider = ListProvider<PostsItem>()

    private var lastPickedFragmentClass: Class<*>? = null

    private val isTrackVisible: Boolean = true

    private var agendasAdapter: AgendasAdapter? = null

    private val adapterLoadedPagesForSave = 1

    private var entryListFeed: EntryListModel.EntryListFeed? = null

    private var selectedExtraTitle: CharSequence? = null

    private var raceHighlightsView: FrameLayout? = null

    private var refreshByButton: Boolean = false

    private var raceBannerlayout: FrameLayout? = null

    private var listView: ListView? = null

    private var agendasList: ListView? = null
    private var rLayoutticketInfo: RelativeLayout? = null
    /**
     * Read from the RACE_STATUS argument in onViewCreated, and null when the fragment was built
     * without that key. The layout code compares it ignoring case, but getRaceType and the menu
     * updaters match the exact strings.
     */
    private var raceType: String? =
        "" // one of: next Race, upcoming Race, completed race
    private var banner: View? = null
    private var weekendReviewTextView: TextView? = null
    private var raceTypeTextview: TextView? = null

    private var race_hub_weekend_review_thumbnail: ImageView? = null

    /**
     * The group holds the two tabs: raceHighlights is the first and eventDetails the second. Its
     * listener switches which cards are visible.
     */
    var raceHubTabs: RadioGroup? = null
    var raceHighlights: RadioButton? = null
    var eventDetails: RadioButton? = null

    var rvPastWinners: RecyclerView? = null

    // Positions are passed to the adapter without the list's header views
    private val socialAdapterScrollListener: AbsListView.OnScrollListener =
        object : AbsListView.OnScrollListener {
            // Turns the list's first visible row into an adapter position by removing header rows.
            // For example, with 2 headers and row 5 first visible, the adapter is told 3. Both
            // socialAdapter and listView must be set whenever this listener is attached, because
            // they are read with non-null assertions.
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                socialAdapter!!.onScroll(
                    firstVisibleItem - listView!!.headerViewsCount,
                    visibleItemCount,
                    totalItemCount
                )
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        }

    // Shows the "no media" message while the social adapter is empty
    private val socialDataChanged: DataSetObserver = object : DataSetObserver() {
        // Runs on each data change of the social adapter. If the no_data_social view is missing,
        // nothing happens.
        override fun onChanged() {
            val noDataView = findViewById<TextView>(R.id.no_data_social)
            if (noDataView != null) {
                // The message shows only when the adapter holds 0 items and is hidden otherwise.
                // Its text is looked up from the UI message configuration on every change.
                noDataView.visibility = if (socialAdapter!!.count == 0) View.VISIBLE else View.GONE
                noDataView.text = Config.UiMessagesConfiguration.getUiMessageByTag(
                    context,
                    UiMessageInfo.NO_MEDIA_AVAILABLE
                )
            }
        }
    }

    /**
     * These keys name the argument Bundle entries. RACE_STATUS must match the literal
     * "RACE_STATUS" that onViewCreated reads.
     */
    companion object {
        private const val sessionIdArg: String = "SESSION_ID_ARG"

        private const val SHOW_EXTRAS_ARG: String = "SHOW_EXTRAS_ARG"

        private const val IS_START_ARGS_USED_EXTRA: String = "IS_START_ARGS_USED_EXTRA"

        private const val SHOW_RESULTS_ARG: String = "SHOW_RESULTS_ARG"

        private const val eventIdArg: String = "EVENT_ID_ARG"
        private const val IS_TRACK_VISIBLE_EXTRA: String = "IS_TRACK_VISIBLE_EXTRA"

        private const val ADAPTER_LOADED_PAGES_EXTRA: String = "ADAPTER_LOADED_PAGES_EXTRA"
        private const val ADAPTER_RIGHT_LOADED_PAGES_EXTRA: String =
            "ADAPTER_RIGHT_LOADED_PAGES_EXTRA"
        private const val RACE_STATUS = "RACE_STATUS"

        private const val TIME_FORMAT: String = "MMM dd h:mma"

        @JvmOverloads
        fun createArgs(
            eventId: Int,
            startType: StartType = StartType.FROM_START
        ): Bundle {
            val args = Bundle()
            args.putInt(eventIdArg, eventId)

            when (startType) {
                // FROM_START opens the hub at its start and needs no extra argument.
                StartType.FROM_START -> {}
                // The serialized enum value itself tells EXTRAS apart from EXTRAS_SPOTTER_GUIDE,
                // since both go under the same key.
                StartType.EXTRAS -> {
                    args.putSerializable(SHOW_EXTRAS_ARG, startType)
                }
                StartType.EXTRAS_SPOTTER_GUIDE -> {
                    args.putSerializable(SHOW_EXTRAS_ARG, startType)
                }
                StartType.RESULTS -> {
                    args.putSerializable(SHOW_RESULTS_ARG, startType)
                }
            }

            return args
        }

        /**
         * Stores the event id together with a session id under sessionIdArg.
         */
        fun createArgs(
            eventId: Int,
            sessionId: Int
        ): Bundle {
            val args = Bundle()
            args.putInt(eventIdArg, eventId)
            args.putInt(sessionIdArg, sessionId)
            return args
        }

        /**
         * Only this overload writes RACE_STATUS. With any other overload, raceType stays null, and
         * the status-specific banner, ticket row and menu states are skipped.
         */
        fun createArgs(
            eventId: Int,
            raceStatus: String
        ): Bundle {
            val args = Bundle()
            args.putInt(eventIdArg, eventId)
            args.putString(RACE_STATUS, raceStatus)
            return args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion makes the fragment throw if it was created without arguments. A
        // Bundle without the event key yields 0.
        eventId = arguments!!.getInt(eventIdArg)
    }

    override fun getTitle(): String {
        return getString(R.string.race_hub)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = inflater.inflate(R.layout.race_hub_fragment, container, false)
        return view!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer is optional in the layout, so it is started only when found.
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout)
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout?.startShimmer()
        }
        // Views are cached here because onLoaded and the tab listener use them later.
        banner = view.findViewById(R.id.race_hub_banner)
        raceBannerlayout = view.findViewById(R.id.race_header_layout)
        raceTypeTextview = view.findViewById(R.id.race_type_label)
        eventDetailsCard = view.findViewById(R.id.race_hub_event_details)
        pastYearWinnersCard = view.findViewById(R.id.race_hub_past_year_winners)
        raceResultView = view.findViewById(R.id.complete_race)
        videoCarouselView = view.findViewById(R.id.driverVideosContainer)
        newsCard = view.findViewById(R.id.race_hub_news_card)
        scheduleRace = view.findViewById(R.id.race_hub_schedule_race)
        weekendReviewTextView = view.findViewById(R.id.textView2)
        race_hub_weekend_review_thumbnail =
            view.findViewById(R.id.race_hub_weekend_review_thumbnail)
        raceHighlights = view.findViewById(R.id.race_hub_rb_race_highlights)
        eventDetails = view.findViewById(R.id.race_hub_rb_event_details)
        raceHubTabs = view.findViewById(R.id.race_hub_tabs)
        raceHighlightsView = view.findViewById(R.id.race_hub_weekend_review_card)
        val eventDetailsLayout = view.findViewById<FrameLayout>(R.id.race_hub_event_details)
        val backIcon = view.findViewById<ImageView>(R.id.race_hub_back_icon)
        val firstTabIndicator = view.findViewById<View>(R.id.race_hub_first_tab_indicator)
        val secondTabIndicator = view.findViewById<View>(R.id.race_hub_second_tab_indicator)

        // Loads a bundled static drawable into the weekend-review thumbnail through Glide, only
        // when that view exists.
        if (race_hub_weekend_review_thumbnail != null) {
            Glide.with(context!!)
                .load(R.drawable.static_race_hub_weekend_review_bg)
                .into(race_hub_weekend_review_thumbnail!!)
        }

        // The child fragments and the news card are set up before the status is applied.
        // setScheduleRace reads RACE_STATUS from the arguments itself rather than from raceType.
        loadDriverVideos()

        setUpNewsCard()

        setScheduleRace()
        // Needs raceHighlightsView, found above, to be non-null.
        setWeekEndReviewCard()

        if (arguments != null) {
            arguments?.let {
                raceType = it.getString("RACE_STATUS")
                val resources: Resources = requireContext().resources

                // A "next Race" shows the countdown, uses the normal banner height with a 10dp tab
                // margin, switches labels to preview wording and hides the result view.
                if (raceType.equals("next Race", ignoreCase = true)) {
                    showRaceTimer(view)
                    resizeBannerLayout(raceBannerlayout!!, resources.getDimensionPixelSize(R.dimen.race_banner_layout_height))
                    updateMarginTop(raceHubTabs!!, resources.getDimensionPixelSize(R.dimen.margin_10_dp))

                    // The non-null assertion holds here, because equals on a null String? returns
                    // false and would not enter this branch.
                    raceTypeTextview?.text = getRaceType(raceType!!)
                    weekendReviewTextView?.setText(R.string.weekend_preview)
                    raceHighlights?.setText(R.string.race_preview)

                    if (raceResultView != null) {
                        raceResultView!!.visibility = View.GONE
                    }
                } else if (raceType.equals("completed race", ignoreCase = true)) {
                    // A "completed race" gets the taller banner and a 35dp tab margin. Any other
                    // status, including "upcoming Race" or null, keeps the layout's sizes.
                    resizeBannerLayout(raceBannerlayout!!, resources.getDimensionPixelSize(R.dimen.race_banner_layout_height_completed_race))
                    updateMarginTop(raceHubTabs!!, resources.getDimensionPixelSize(R.dimen.margin_35_dp))
                }
            }
        }
        // The listener ignores checkedId and reads each button's isChecked state instead. It fires
        // only on a change, so the first visible state comes from the layout XML.
        raceHubTabs?.setOnCheckedChangeListener { group, checkedId ->
            val isFirstTabChecked = raceHighlights?.isChecked!!
            if (isFirstTabChecked) {
                firstTabIndicator.setBackgroundColor(resources.getColor(R.color.radio_btn_check_color))
                secondTabIndicator.setBackgroundColor(resources.getColor(R.color.radio_btn_uncheck_color))
                raceHighlightsView?.visibility = View.VISIBLE
                // The result view is made visible here, then the branch below hides it again for a
                // "next Race". For that status, the first tab never shows the result.
                raceResultView?.visibility = View.VISIBLE
                videoCarouselView?.visibility = View.VISIBLE
                newsCard?.visibility = View.VISIBLE
                scheduleRace?.visibility = View.VISIBLE
                eventDetailsLayout.visibility = View.GONE
                pastYearWinnersCard?.visibility = View.GONE
                if (raceType != null && raceType.equals("next Race", ignoreCase = true)) {
                    // Hide the race result view when loading the first tab
                    raceResultView?.visibility = View.GONE
                } else {
                    // Show the race result view for other cases
                    raceResultView?.visibility = View.VISIBLE
                }
            } else {
                // If neither button is checked, for example after the group is cleared, the
                // visibilities stay as they were.
                val isSecondTabChecked = eventDetails?.isChecked!!
                if (isSecondTabChecked) {
                    firstTabIndicator.setBackgroundColor(resources.getColor(R.color.radio_btn_uncheck_color))
                    secondTabIndicator.setBackgroundColor(resources.getColor(R.color.radio_btn_check_color))
                    raceHighlightsView?.visibility = View.GONE
                    raceResultView?.visibility = View.GONE
                    videoCarouselView?.visibility = View.GONE
                    newsCard?.visibility = View.GONE
                    scheduleRace?.visibility = View.GONE
                    eventDetailsLayout.visibility = View.VISIBLE
                    pastYearWinnersCard?.visibility = View.VISIBLE
                }
            }
        }

        // The back icon hands navigation to the activity's back handling.
        backIcon.setOnClickListener {
            activity!!.onBackPressed()
        }
    }

    /**
     * Embeds DriverVideosFragment in driverVideosContainer with SCREEN_NAME set to RACE_HUB.
     * Because it uses replace, a second call swaps the fragment instead of stacking another one.
     */
    private fun loadDriverVideos() {
        val fragment = DriverVideosFragment()
        fragment.arguments = Bundle().apply {
            putString("SCREEN_NAME", "RACE_HUB")
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.driverVideosContainer, fragment)
            .commit()
    }

    /**
     * The match is exact and case-sensitive. For example, "Next race" passes the ignoreCase check
     * in onViewCreated but maps to an empty title here.
     */
    private fun getRaceType(raceType: String): String {
        return when (raceType) {
            "upcoming Race" -> getString(R.string.upcoming_race_title)
            "completed race" -> getString(R.string.completed_race)
            "next Race" -> getString(R.string.next_race)
            else -> ""
        }
    }

    /**
     * The params are changed and assigned back, because setLayoutParams is what makes the view
     * request a new layout. The view must already have layout params, which inflating with a
     * parent provides.
     */
    private fun resizeBannerLayout(layout: View, newHeight: Int) {
        val params = layout.layoutParams
        params.height = newHeight
        layout.layoutParams = params
    }

    /**
     * Throws ClassCastException unless the parent supplies margin-capable layout params.
     */
    private fun updateMarginTop(layout: View, topMargin: Int) {
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        layout.layoutParams = params
    }

    /**
     * Makes the countdown view visible and starts it with a calendar whose date and time fields
     * are set in code. Calendar.set leaves MILLISECOND at the current instant's value.
     */
    private fun showRaceTimer(view: View) {
        val raceCountdownTimerContainer: RaceTimerView = view.findViewById(R.id.race_countdown_timer)
        raceCountdownTimerContainer.visibility = View.VISIBLE

        val calendar = Calendar.getInstance().apply {
            set(2023, Calendar.FEBRUARY, 15, 0, 0, 0)
        }

        raceCountdownTimerContainer.startTimer(calendar)

    }
    /**
     * The ticket-info row is hidden for a completed race and shown for the next race. Any other or
     * missing status leaves the layout default.
     */
    private fun setWeekEndReviewCard() {
        if (arguments != null && arguments?.getString(RACE_STATUS).equals("completed race", true)) {
            raceHighlightsView!!.findViewById<View>(R.id.r_race_recap_ticket_Info).visibility = View.GONE
        } else if (arguments != null && arguments?.getString(RACE_STATUS).equals("next Race", true)) {
            raceHighlightsView!!.findViewById<View>(R.id.r_race_recap_ticket_Info).visibility = View.VISIBLE
        }

    }

    /**
     * Embeds the schedule for this event, tagged "RACE_HUB", with the raw status, which is null
     * when it was never passed. The non-null assertion on arguments throws if the fragment has
     * none.
     */
    private fun setScheduleRace() {
        val scheduleRaceFragment = HomeRaceScheduleFragment()
        var args = HomeRaceScheduleFragment.createArgs(this.eventId ,
            "RACE_HUB", arguments!!.getString(RACE_STATUS))
        scheduleRaceFragment.arguments = args
        childFragmentManager.beginTransaction()
            .replace(R.id.race_hub_schedule_race, scheduleRaceFragment)
            .commit()
    }

    /**
     * Acts only while the shimmer is visible. Calling it more than once, as the news path does, is
     * harmless, but shimmerFrameLayout must be non-null.
     */
    private fun stopShimmer(){
        if (shimmerFrameLayout!!.isShimmerVisible) {
            shimmerFrameLayout!!.stopShimmer()
            shimmerFrameLayout!!.visibility = View.GONE
        }
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Queues two independent requests on the executor. Their listeners only store data, and the
     * schedule result is bound to views later in onLoaded.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        executor.executeRequest(
            IndyFeedRequest(activity, ScheduleFeedModel.ScheduleFeed::class.java),
            object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                override fun onRequestSuccess(feed: ScheduleFeedModel.ScheduleFeed?) {
                    // The feed is asserted non-null. eventRace becomes null when the schedule has
                    // no race for eventId, which turns off the binders in onLoaded.
                    eventRace = RaceUtils.getRaceByEventId(eventId, feed!!)
                }
            }
        )


        // Requests news for the category MediaUtils.createCategory builds. The success path stops
        // the shimmer and fills newsProvider.
        executor.executeRequest(
            NewsByCategoryRequest(this.activity, MediaUtils.createCategory(1, "News")),
            object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(result: MediaFeedModel.NewsFeed?) {
                    stopShimmer()
                    // A null result or item list throws a NullPointerException here. The list is
                    // then capped, so with 8 items the provider gets the first 5.
                    newsProvider.setItems(cutContentItems(result?.items?.toList()!!, getNewsMaxCount()))
                    onDataAvailable(cutContentItems(result?.items?.toList()!!, getNewsMaxCount()),"News")
                }
            }
        )

    }

    /**
     * Reacts only to the "News" type. It posts setData to the UI thread and passes newsProvider,
     * which load has just filled with the same capped items. newsListRecyclerAdapter must already
     * exist, which setUpNewsCard ensures in onViewCreated.
     */
    protected fun onDataAvailable(
        cutContentItems: List<MediaFeedModel.MediaItem>,
        type: String
    ) {
        if(type == "News") {
            stopShimmer()
            requireActivity().runOnUiThread {
                newsListRecyclerAdapter!!.setData(newsProvider)
            }
        }
    }

    /**
     * Binds the banner, then the event details, then each essential menu, then past winners, and
     * finally the result card. Every binder returns early while eventRace is null.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        updateRaceInfo()
        updateEventDetails()
        // Each menu button is looked up inside eventDetailsCard, which must have been found in
        // onViewCreated.
        val trackMapButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_track_map_menu)
        updateTrackMapMenu(trackMapButton)
        val spotterGuideButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_spotter_guide_menu)
        updateSpotterGuideMenu(spotterGuideButton)
        val pitAssignmentButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_pit_assignment_menu)
        updatePitAssigmentMenu(pitAssignmentButton)
        val driverPerformanceButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_driver_performance_menu)
        updateDriverPerformanceMenu(driverPerformanceButton)
        val qualificationOrderButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_qualification_order_menu)
        updateQualificationOrderMenu(qualificationOrderButton)
        val startingLineupButton =
            eventDetailsCard!!.findViewById<View>(R.id.race_hub_starting_lineup_menu)
        updateStartingLineupMenu(startingLineupButton)

        // pastYearWinnersCard is asserted non-null even when there are no winners to show.
        updatePreviousYearWinners(pastYearWinnersCard!!)

        // The result card reads the race from the activity-scoped view model, so it is added once
        // the schedule has given the race, which goes into the view model first.
        eventRace?.let { race ->
            ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java).raceDetails = race
            // Using replace means each onLoaded, which follows every resume, installs a fresh
            // result fragment instead of adding another one.
            val completeRaceFragment = CompleteRaceFragment()
            completeRaceFragment.arguments =
                CompleteRaceFragment.createArgs("RACE_HUB")
            childFragmentManager.beginTransaction()
                .replace(R.id.complete_race, completeRaceFragment)
                .commit()
        }
    }

    /**
     * Returns true whatever the stage state is. The same holds for isLoadingNeeded below.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    /**
     * A failed request runs no success listener. eventRace and newsProvider keep their earlier
     * contents, and the shimmer is not stopped.
     */
    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * The host must be a HomeActivity, or this cast throws.
     */
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).hideToolbar()
        // Starting the task on every resume reloads the schedule and news whenever the screen
        // comes back.
        executeAggregationTask(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows the toolbar again, pairing with the hide in onStart and onResume, before the base
     * class tears the view down.
     */
    override fun onDestroyView() {
        (activity as HomeActivity).showToolbar()
        super.onDestroyView()
    }

    /**
     * Fills the banner from eventRace. It binds title, logo and time through RaceUtils, then shows
     * the broadcaster logo only when an icon URL exists, grows the banner for long titles, and
     * re-binds the time with TIME_FORMAT (short month, day, 12-hour time with AM/PM).
     */
    private fun updateRaceInfo() {
        if (eventRace != null) {
            RaceUtils.bindRaceInfoToView(
                banner,
                eventRace as RaceModel.Race,
                R.id.race_hub_event_title,
                R.id.race_hub_event_logo,
                R.id.race_hub_event_time,
                true,
                true,
                null
            )
            val broadcasterLogo =
                banner!!.findViewById<CloudinaryImageView>(R.id.race_hub_tv_broadcaster_logo)
            if ((eventRace as RaceModel.Race).hasTvChannelIconUrl()) {
                broadcasterLogo.setImageUrl((eventRace as RaceModel.Race).tvChannelIconUrl)
                broadcasterLogo.visibility = View.VISIBLE
            } else {
                broadcasterLogo.visibility = View.GONE
            }
            val eventTitle = findViewById<TextView>(R.id.race_hub_event_title)
            // lineCount is 0 until the title has been laid out, so the three-line banner heights
            // apply only when layout has already happened. An "upcoming Race" or null status keeps
            // the current height even for long titles.
            if (eventTitle.lineCount > 2) {
                if (raceType.equals("completed race", ignoreCase = true)) {
                    resizeBannerLayout(raceBannerlayout!!, requireContext().resources.getDimensionPixelSize(R.dimen.race_banner_layout_height_completed_race_3lines))
                } else if (raceType.equals("next Race", ignoreCase = true)) {
                    resizeBannerLayout(raceBannerlayout!!, requireContext().resources.getDimensionPixelSize(R.dimen.race_banner_layout_height_three_lines))
                }
            }

            RaceUtils.bindRaceTime(
                banner,
                eventRace as RaceModel.Race,
                R.id.race_hub_event_time,
                TIME_FORMAT,
                true
            )
        }
    }

    /**
     * Each field is written only when its view exists. Laps are joined to the laps label, the
     * length to its description, the map gets the large image, and the description is parsed as
     * HTML.
     */
    private fun updateEventDetails() {
        if (eventRace == null) return
        if (eventDetailsCard != null) {
            val labelTrackLaps = eventDetailsCard!!.findViewById<TextView>(R.id.race_hub_track_laps)
            labelTrackLaps?.text = eventRace!!.laps.toString() + getString(R.string.laps_label)
        }
        if (eventDetailsCard != null) {
            val labelTrackLength =
                eventDetailsCard!!.findViewById<TextView>(R.id.race_hub_track_length)
            labelTrackLength?.text = eventRace!!.trackLength.toString() + " " + (eventRace!!.trackLengthDescription)
        }
        if (eventDetailsCard != null) {
            val trackMap = eventDetailsCard!!.findViewById<CloudinaryImageView>(R.id.race_hub_track_map)
            trackMap?.setImageUrl(eventRace!!.trackMap.large)
        }
        if (eventDetailsCard != null) {
            val trackDescription = eventDetailsCard!!.findViewById<TextView>(R.id.race_hub_track_description)
            trackDescription?.text = Html.fromHtml(eventRace!!.trackDescription)
        }
    }

    /**
     * The track-map item is set up the same way for every status. Tapping it pushes a
     * WebViewFragment with the race's event map URL and the high-resolution title.
     */
    private fun updateTrackMapMenu(itemView: View) {
        if (eventRace != null) {
            val essentialImage =
                itemView.findViewById<ImageView>(R.id.event_essential_icon)
            essentialImage.setImageResource(R.drawable.race_hub_track_map_icon_enabled)
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.track_map_label)
            itemView.setOnClickListener {
                (activity as IndyBaseActivity).pushFragment(
                    WebViewFragment::class.java,
                    WebViewFragment.createArgs(
                        eventRace!!.eventMap,
                        getString(R.string.high_resolution_track_map)
                    )
                )
            }
        }
    }

    /**
     * "upcoming Race" disables the item through RaceUtils, while "completed race" and "next Race"
     * get the enabled icon. Any other or null status sets only the label and keeps the layout's
     * icon.
     */
    private fun updateSpotterGuideMenu(itemView: View) {
        if (eventRace != null) {
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.spotter_guide_label)
            if (arguments != null) {
                when (arguments!!.getString(RACE_STATUS)) {
                    "upcoming Race" -> {
                        RaceUtils.disableRaceHubEventEssential(itemView,itemView.findViewById<View>(R.id.event_essential_parent_layout),R.id.event_essential_label,R.id.event_essential_icon,R.drawable.race_hub_sportter_guide_icon_disabled)
                    }
                    "completed race", "next Race" -> {
                        val essentialImage = itemView.findViewById<ImageView>(R.id.event_essential_icon)
                        essentialImage.setImageResource(R.drawable.race_hub_spotter_guide_icon_enabled)
                    }
                }
            }
        }
    }

    /**
     * Pit assignment follows the same status rules as the spotter guide: disabled for an upcoming
     * race, enabled for the next or a completed race.
     */
    private fun updatePitAssigmentMenu(itemView: View) {
        if (eventRace != null) {
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.pit_assigment_label)
            if (arguments != null) {
                when (arguments!!.getString(RACE_STATUS)) {
                    "upcoming Race" -> {
                        RaceUtils.disableRaceHubEventEssential(itemView,itemView.findViewById<View>(R.id.event_essential_parent_layout),R.id.event_essential_label,R.id.event_essential_icon,R.drawable.race_hub_pit_assigment_icon_disabled)
                    }
                    "completed race", "next Race" -> {
                        val essentialImage = itemView.findViewById<ImageView>(R.id.event_essential_icon)
                        essentialImage.setImageResource(R.drawable.race_hub_pit_assigment_icon_enabled)
                    }
                }
            }
        }
    }
    /**
     * Driver performance follows the same status rules: disabled for an upcoming race, enabled for
     * the next or a completed race.
     */
    private fun updateDriverPerformanceMenu(itemView: View) {
        if (eventRace != null) {
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.driver_performance_label)
            if (arguments != null) {
                when (arguments!!.getString(RACE_STATUS)) {
                    "upcoming Race" -> {
                        RaceUtils.disableRaceHubEventEssential(itemView,itemView.findViewById<View>(R.id.event_essential_parent_layout),R.id.event_essential_label,R.id.event_essential_icon,R.drawable.race_hub_driver_performance_icon_disabled)
                    }
                    "completed race", "next Race" -> {
                        val essentialImage = itemView.findViewById<ImageView>(R.id.event_essential_icon)
                        essentialImage.setImageResource(R.drawable.race_hub_driver_performance_icon_enabled)
                    }
                }
            }
        }
    }
    /**
     * Qualification order is enabled only for a completed race, and both the upcoming and next
     * race disable it.
     */
    private fun updateQualificationOrderMenu(itemView: View) {
        if (eventRace != null) {
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.qualification_order_label)
            if (arguments != null) {
                when (arguments!!.getString(RACE_STATUS)) {
                    "upcoming Race", "next Race" -> {
                        RaceUtils.disableRaceHubEventEssential(itemView,itemView.findViewById<View>(R.id.event_essential_parent_layout),R.id.event_essential_label,R.id.event_essential_icon,R.drawable.race_hub_qualification_order_icon_disabled)
                    }
                    "completed race" -> {
                        val essentialImage = itemView.findViewById<ImageView>(R.id.event_essential_icon)
                        essentialImage.setImageResource(R.drawable.race_hub_qualification_order_icon_enabled)
                    }
                }
            }
        }
    }
    /**
     * The starting lineup is enabled only for a completed race, and both the upcoming and next
     * race disable it.
     */
    private fun updateStartingLineupMenu(itemView: View) {
        if (eventRace != null) {
            val essentialTitle =
                itemView.findViewById<TextView>(R.id.event_essential_label)
            essentialTitle.setText(R.string.starting_lineup_label)
            if (arguments != null) {
                when (arguments!!.getString(RACE_STATUS)) {
                    "upcoming Race", "next Race" -> {
                        RaceUtils.disableRaceHubEventEssential(itemView,itemView.findViewById<View>(R.id.event_essential_parent_layout),R.id.event_essential_label,R.id.event_essential_icon,R.drawable.race_hub_sportter_guide_icon_disabled)
                    }
                    "completed race" -> {
                        val essentialImage = itemView.findViewById<ImageView>(R.id.event_essential_icon)
                        essentialImage.setImageResource(R.drawable.race_hub_starting_lineup_icon_enabled)
                    }
                }
            }
        }
    }
    /**
     * Runs only when eventRace has a non-empty past-winner list. It copies the list into
     * pastWinnersProvider and attaches a new horizontal list with a new adapter on each call.
     */
    private fun updatePreviousYearWinners(view: View) {
        if (eventRace != null) {
            if (eventRace!!.pastWinners != null && eventRace!!.pastWinners.pastWinner != null && eventRace!!.pastWinners.pastWinner!!.size > 0) {
                pastWinnersProvider.setItems(eventRace!!.pastWinners.pastWinner?.toList())

                rvPastWinners =
                    view.findViewById<RecyclerView>(R.id.rv_previous_year_winners)

                val updateContext = requireContext().applicationContext
                val verticalLayoutManager = LinearLayoutManager(updateContext)
                rvPastWinners?.layoutManager = verticalLayoutManager

                val context : Context = requireContext()
                HorizontalLayout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The horizontal manager replaces the vertical one set just above, so winners
                // scroll sideways.
                rvPastWinners?.layoutManager = HorizontalLayout

                val adapter = PreviousYearWinnersAdapter(context, pastWinnersProvider)
                rvPastWinners?.adapter = adapter

            }
        }
    }

    /**
     * Prepares the news card before any data arrives, so onDataAvailable can rely on the adapter
     * existing. A tapped item opens NewsArticleFragment with its article id and an empty second
     * argument, and "view all" opens NewsFragment.
     */
    private fun setUpNewsCard() {
        val newsCardView: View =
            findViewById(R.id.race_hub_news_card)
        newsRecyclerView =
            newsCardView.findViewById<RecyclerView>(R.id.home_media_card_items)
        val homeMediaLabel = newsCardView.findViewById<TextView>(R.id.standing_label)
        homeMediaLabel.setText(R.string.latest_event_news_label)
        val verticalLayoutManager = LinearLayoutManager(context)
        newsRecyclerView?.layoutManager = verticalLayoutManager
        val HorizontalLayout1 = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // This second vertical manager replaces the first, so the news list scrolls vertically.
        newsRecyclerView!!.layoutManager = HorizontalLayout1
        newsListRecyclerAdapter = NewsListRecyclerAdapter(activity)

        newsRecyclerView!!.adapter = newsListRecyclerAdapter

        newsListRecyclerAdapter!!.setClickListener { articleId ->
            baseActivity.setFragment(
                NewsArticleFragment::class.java,
                NewsArticleFragment.createArgs(articleId, "")
            )
        }

        val newsCardTitle =
            newsCardView.findViewById<View>(R.id.standing_view_all_label)
        newsCardTitle.setOnClickListener {
            baseActivity.setFragment(
                NewsFragment::class.java)
        }
    }


    /**
     * Caps a list at maxValue items. With 3 items and a cap of 5, the same list is returned; with
     * 8 items, a new list of the first 5 is returned; a cap of 0 on a non-empty list gives an
     * empty list. A negative cap makes subList throw.
     */
    protected fun <T> cutContentItems(contentItems: List<T>, maxValue: Int): List<T> {
        if (contentItems.size <= maxValue) return contentItems
        if (maxValue == 0) return ArrayList()
        return ArrayList(contentItems.subList(0, maxValue))
    }

    /**
     * Sets the fixed cap of 5 on the news items that load keeps.
     */
    fun getNewsMaxCount(): Int {
        return 5
    }
    fun getVodVideosMaxCount(): Int {
        return 5
    }

}
