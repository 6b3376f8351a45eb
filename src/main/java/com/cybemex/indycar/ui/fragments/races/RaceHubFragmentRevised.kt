/*
 * Shows the hub screen for one race event: a header banner with race details, a countdown timer
 * and a two-tab pager whose first tab reads Race Recap or Race Preview depending on the race
 * status. The event id, status and bottom-navigation position arrive in the fragment arguments
 * built by the companion's createArgs overloads; onCreate and onViewCreated read them, apply
 * series-specific styling from the saved series id and wire the tabs. Each onResume hands the
 * fragment to executeAggregationTask as an AggregationTask. Its load fetches a schedule feed,
 * keeps the race matching the event id in eventRace and posts it to the activity-scoped
 * RaceDetailViewModel. onLoaded then draws the timer and header from eventRace, so both need load
 * to have filled it first.
 */
package com.cybemex.indycar.ui.fragments.races

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.ScheduleFeedIndyNxtRequest
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.ui.adapters.AgendasAdapter
import com.cybemex.indycar.ui.adapters.MediaListAdapter
import com.cybemex.indycar.ui.adapters.NewsListRecyclerAdapter
import com.cybemex.indycar.ui.adapters.PastWinnersAdapter
import com.cybemex.indycar.ui.adapters.TweetListAdapter
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.racevideos.VideoCarouselAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.home.RaceTimerView
import com.cybemex.indycar.utils.SharedPreferencesUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * The fragment is also its own AggregationTask, so the task callbacks and the view code share
 * state through eventRace and the stored root view.
 */
class RaceHubFragmentRevised : IndyBaseFragment(), AggregationTask {
    private var selectedSessionId: Int? = null
    /**
     * Series id read from shared preferences in onViewCreated; 56 switches the gradient, tab
     * background and timer units to Indy NXT styling, while load reads the preference again itself
     * and compares it with 55.
     */
    private var selectedSeriesId: Int = 0
    private var startingGridFeed: StartingGridFeedModel.StartingGridFeed? = null
    private var entryListFeed: EntryListModel.EntryListFeed? = null
    private var raceType: String? = null
    /**
     * Set once in onCreate from EVENT_ID_ARG; load uses it to pick the race out of the schedule
     * feed.
     */
    private var eventId: Int = 0
    /**
     * Stays null until a load callback fills it; while null, updateRaceInfo draws nothing and
     * showRaceTimer starts no countdown.
     */
    private var eventRace: RaceModel.Race? = null
    private var scrollAfterLoadTo: Int? = null
    private var selectedExtraTitle: CharSequence? = null
    private var isStartArgsUsed = false
    private var trackActivity: TrackActivityModel.TrackActivity? = null
    private var lastPickedFragmentClass: Class<*>? = null
    private var refreshByButton: Boolean = false
    private val isTrackVisible = true
    private val adapterLoadedPagesForSave = 1
    /**
     * Root view kept from createContentView so that onLoaded, which receives no view, can pass it
     * to showRaceTimer; onLoaded asserts it is non-null.
     */
    private var view: View? = null
    /**
     * Obtained through the activity's ViewModelProvider, so it is scoped to the activity rather
     * than to this fragment; load posts the found race to its selectedEventRace.
     */
    private var raceViewModel : RaceDetailViewModel? = null
    var eventDetails: RadioButton? = null
    var raceHighlights: RadioButton? = null
    var raceHubTabs: RadioGroup? = null
    private var raceHighlightsView: FrameLayout? = null
    private var pastWinnersAdapter: PastWinnersAdapter? = null
    private var listView: ListView? = null
    // agendas list
    private var agendasAdapter: AgendasAdapter? = null
    private var agendasList: ListView? = null
    // media list
    private var mediaListAdapter: MediaListAdapter? = null
    // news list
    private var newsListRecyclerAdapter: NewsListRecyclerAdapter? = null
    private var newsRecyclerView: RecyclerView? = null
    // social list
    private var socialAdapter: TweetListAdapter? = null
    // video carousel
    private var videoCarouselAdapter: VideoCarouselAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var banner: View? = null
    private var raceInfoLayout: View? = null
    private var layoutGradient: ImageView? = null
    private var raceTypeTextview: TextView? = null
    private var rLayoutticketInfo: RelativeLayout? = null



    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).blackToolbar()
        (activity as HomeActivity).hideToolbar()
        (activity as HomeActivity).hideIndyCarToolbar()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).blackToolbar()
        (activity as HomeActivity).hideToolbar()
        (activity as HomeActivity).hideIndyCarToolbar()
        // Hands this fragment to the base class's aggregation executor on every resume, not only
        // on first creation.
        executeAggregationTask(
            this
        )
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Restores the toolbar that onStart and onResume hid, before the view is torn down.
     */
    override fun onDestroyView() {
        (activity as HomeActivity).showToolbar()
        super.onDestroyView()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required here, because !! throws when they are absent, and a bundle
        // without the key yields event id 0 from Bundle.getInt.
        eventId = arguments!!.getInt(EVENT_ID_ARG)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.race_hub_revised_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        raceViewModel =
            ViewModelProvider(requireActivity()).get(RaceDetailViewModel::class.java)
        selectedSeriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(
            requireContext(),
            "selectedIndyCarSeries"
        )
        banner = view.findViewById<View>(R.id.race_hub_banner)
        raceInfoLayout = view.findViewById(R.id.race_header_layout)
        layoutGradient = view.findViewById(R.id.layout_gradient)
        raceTypeTextview = view.findViewById(R.id.race_type_label)
        val backIcon = view.findViewById<ImageView>(R.id.race_hub_back_icon)
        // series 56 is Indy NXT
        if(selectedSeriesId == 56)
            layoutGradient?.foreground = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.red_indy_nxt_transparent))
        else
            layoutGradient?.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_blue_image)
        // Going back also restores the IndyCar toolbar that onStart hid.
        backIcon.setOnClickListener(View.OnClickListener {
           activity!!.onBackPressed()
            (activity as HomeActivity).showIndyCarToolbar()

        })
        if (arguments != null) {
            raceType = arguments!!.getString(RACE_STATUS)
            // Only the four-argument createArgs writes POSITION; Bundle.getInt returns 0 when the
            // key is missing, so bundles from the other overloads check the first bottom
            // navigation item.
            val position = arguments!!.getInt("POSITION")
            val nav: BottomNavigationView =
                activity!!.findViewById<View>(R.id.bottomNavigationView) as BottomNavigationView
            nav.getMenu().getItem(position).setChecked(true)

        }

        addTabLayout(view)
    }

    /**
     * Issues exactly one request per call, and the feed it picks depends on the saved series; its
     * success listener looks up the race, stores it for onLoaded and posts it to the view model.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        currentTaskStageState: AggregationTaskStageState
    ) {
        // series 55 uses the main schedule feed, any other series the Indy NXT one
        if (SharedPreferencesUtils.getSelectedIndyCarSeries(
                requireContext(),
                "selectedIndyCarSeries"
            ) == 55
        ) {
            executor.executeRequest(
                IndyFeedRequest(
                    activity,
                    ScheduleFeedModel.ScheduleFeed::class.java
                ),
                object : SuccessListener<ScheduleFeedModel.ScheduleFeed?>() {
                    override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed?) {
                        // A null feed throws at the !!; what eventRace becomes when no race has
                        // this id is decided by RaceUtils.getRaceByEventId.
                        eventRace = RaceUtils.getRaceByEventId(
                            eventId, scheduleFeed!!
                        )
                        raceViewModel!!.selectedEventRace.postValue(eventRace)
                    }
                }
            )
        } else {
            executor.executeRequest(
                ScheduleFeedIndyNxtRequest(activity),
                object : SuccessListener<ScheduleFeedModel.ScheduleFeed?>() {

                    override fun onRequestSuccess(scheduleFeed: ScheduleFeedModel.ScheduleFeed?) {
                        eventRace = RaceUtils.getRaceByEventId(
                            eventId, scheduleFeed!!
                        )
                        raceViewModel!!.selectedEventRace.postValue(eventRace)
                    }
                }
            )
        }
    }

    /**
     * Runs the two drawing steps after loading; both read eventRace and arguments rather than any
     * value passed in.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        showRaceTimer(view!!)
        updateRaceInfo()
    }
    private fun addTabLayout(view: View) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        // Swiping is turned off, so the page changes only through tab selections routed by the
        // listener below.
        viewPager.setUserInputEnabled(false)
        if(arguments != null){
            // RACE_STATUS may be null, and Kotlin's nullable equals then returns false, so a null
            // status gets Race Preview just like any status other than "completed race", which is
            // matched ignoring case, for example "COMPLETED RACE".
            if(arguments!!.getString(RACE_STATUS).equals("completed race", ignoreCase = true)){
                tabLayout.addTab(tabLayout.newTab().setText("Race Recap"))
            }else{
                tabLayout.addTab(tabLayout.newTab().setText("Race Preview"))
            }
        }else{
            tabLayout.addTab(tabLayout.newTab().setText("Race Preview"))
        }

        tabLayout.addTab(tabLayout.newTab().setText("Event Details"))
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        if (selectedSeriesId == 56) {
            tabLayout?.setBackgroundResource(R.drawable.selector_tab_indicator_indy_next)
            tabLayout?.setSelectedTabIndicatorColor(resources.getColor(R.color.red_indy_nxt))
        } else
            tabLayout?.setBackgroundResource(R.drawable.selector_tab_indicator)
        // The adapter receives this fragment and the full arguments bundle; the !! requires
        // arguments to be present at this point.
        val adapter = RacePagerAdapter(this, arguments!!)
        viewPager.adapter = adapter
        // Page and tab are kept in step in both directions: a page change selects its tab, and a
        // tab selection sets the page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }


    /**
     * Fills the header from eventRace: a status label, a background image, the event title and
     * logo, the broadcaster logo and a formatted race time, with the time binding running last.
     */
    private fun updateRaceInfo() {
        if (eventRace != null) {
            if (arguments != null) {

                // Status matching ignores case: "next race" gives Next Race, while a null status
                // or any other value gives Upcoming Race.
                if(arguments!!.getString(RACE_STATUS).equals("completed race", ignoreCase = true)){
                    raceTypeTextview!!.setText("Completed Race")
                }else if(arguments!!.getString(RACE_STATUS).equals("next Race", ignoreCase = true)){
                    raceTypeTextview!!.setText("Next Race")
                }else {
                    raceTypeTextview!!.setText("Upcoming Race")
                }
        }
        val race = eventRace!!
        // A race whose background-image field is set but empty falls through to the bundled static
        // background.
        if (race.hasBackgroundImage() && race.backgroundImage.length != 0) {
            Glide.with(context!!).load(race.backgroundImage)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        d: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // Glide delivers the drawable asynchronously, after this method has
                        // returned, and it replaces the header layout's whole background.
                        raceInfoLayout!!.background = d
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
        } else {
            Glide.with(context!!).load(
                R.drawable.static_upcoming_race_background
            ).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    d: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    if (raceInfoLayout != null) raceInfoLayout!!.background = d
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        // RaceUtils looks these view ids up inside banner; race_hub_event_time is passed here and
        // again to the time binding at the end of this method.
        RaceUtils.bindRaceInfoToView(
            banner,
            race,
            R.id.race_hub_event_title,
            R.id.race_hub_event_logo,
            R.id.race_hub_event_time,
            true,
            true,
            null
        )

        val tvLogo =
            banner!!.findViewById<CloudinaryImageView>(R.id.race_hub_tv_broadcaster_logo)
        // The broadcaster logo is shown only when the listing has a channelLogoNeg value;
        // otherwise GONE removes it from the layout.
        if (race.listing.hasChannelLogoNeg() == true) {
            tvLogo.setImageUrl(race.listing.channelLogoNeg)
            tvLogo.visibility = View.VISIBLE
        } else {
            tvLogo.visibility = View.GONE
        }

        // A TBD green-flag time uses "MMMM d", which gives only the month name and day; otherwise
        // "MMMM d, h:mma zzz" adds a 12-hour time, an AM/PM marker and a zone abbreviation.
        if (race.getGreenFlagTbdTime()) {
            RaceUtils.bindRaceTimeWithTBD(
                banner,
                race,
                R.id.race_hub_event_time,
                "MMMM d",
                true
            )
        } else {
            RaceUtils.bindRaceTime(
                banner,
                race,
                R.id.race_hub_event_time,
                "MMMM d, h:mma zzz",
                true
            )
        }
    }

}

/**
 * Styles the countdown for the series, hides it for completed races and otherwise starts it at the
 * race's green-flag time.
 */
private fun showRaceTimer(view: View) {
    val timer =
        view.findViewById<RaceTimerView>(R.id.race_countdown_timer)

    // The Indy NXT background is applied only when the layout contains the timer view.
    if(selectedSeriesId == 56 && timer != null){
        timer.setunitsBackground(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.indynxt_button_bg
        ))
    }
    if (arguments != null) {

        // A completed race hides the countdown; any other status, including null, shows it.
        if(arguments!!.getString(RACE_STATUS).equals("completed race", ignoreCase = true)){
           timer.setVisibility(View.GONE)
        }else {
            timer.setVisibility(View.VISIBLE)
            val calendar = Calendar.getInstance()
            // Locale.ENGLISH makes parsing of this numeric pattern independent of the device
            // locale.
            val format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH
            )
            try {
                if (eventRace != null) {
                    // The green-flag string goes through TimeUtil.convertWithTimeZone with the
                    // same pattern for input and output, and the result is parsed back into a Date
                    // for the Calendar handed to startTimer.
                    calendar.setTime(
                        format.parse(
                            TimeUtil.convertWithTimeZone(
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss",
                                eventRace!!.getGreenFlag(),
                                false
                            )
                        )
                    )
                    timer.startTimer(calendar)
                }
            } catch (e: ParseException) {
                // A string that does not match the pattern leaves the timer visible but not
                // started.
                e.printStackTrace()
            }
        }
    }
}


/**
 * Selects which argument key createArgs(eventId, startType) writes the start type under.
 */
enum class StartType {FROM_START, EXTRAS, RESULTS, EXTRAS_SPOTTER_GUIDE}



/**
 * Reports the task as loaded for every stage state.
 */
override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
    return true
}

/**
 * Asks for loading for every stage state.
 */
override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
    return true
}

/**
 * Nothing is done on failure, so eventRace keeps whatever value it held before.
 */
override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
}

override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
}

/**
 * Restores the IndyCar toolbar, then returns the base class's back-press result unchanged.
 */
override fun onBackPressed(): Boolean {
    (activity as HomeActivity).showIndyCarToolbar()
    return super.onBackPressed()
}

/**
 * Argument keys and factories for this fragment's bundle; onCreate reads EVENT_ID_ARG, and the
 * tabs, header and timer read RACE_STATUS.
 */
companion object {

    private const val EVENT_ID_ARG = "EVENT_ID_ARG"
    private const val SESSION_ID_ARG = "SESSION_ID_ARG"

    private const val SHOW_EXTRAS_ARG = "SHOW_EXTRAS_ARG"
    private const val SHOW_RESULTS_ARG = "SHOW_RESULTS_ARG"
    private const val IS_START_ARGS_USED_EXTRA = "IS_START_ARGS_USED_EXTRA"

    private const val ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA"
    private const val ADAPTER_RIGHT_LOADED_PAGES_EXTRA = "ADAPTER_RIGHT_LOADED_PAGES_EXTRA"

    private const val IS_TRACK_VISIBLE_EXTRA = "IS_TRACK_VISIBLE_EXTRA"
    private const val TIME_FORMAT = "MMM dd h:mma zzz"
    private const val RACE_STATUS = "RACE_STATUS"

    /**
     * The only overload that writes POSITION, which onViewCreated uses to check a bottom
     * navigation item; the race is stored as a Serializable under "race".
     */
    @JvmStatic
    fun createArgs(eventId: Int, raceStatus : String?, selectedTabPosition: Int, eventRace: RaceModel.Race?): Bundle {
        val args = Bundle()
        args.putInt(EVENT_ID_ARG, eventId)
        args.putInt("POSITION", selectedTabPosition)
        args.putString(RACE_STATUS, raceStatus)
        args.putSerializable("race", eventRace)
        return args
    }
    fun createArgs(eventId: Int, raceStatus : String?, eventRace: RaceModel.Race?): Bundle {
        val args = Bundle()
        args.putInt(EVENT_ID_ARG, eventId)
        args.putString(RACE_STATUS, raceStatus)
        args.putSerializable("race", eventRace)
        return args
    }
    /**
     * Without POSITION, onViewCreated checks bottom navigation item 0.
     */
    fun createArgs(eventId: Int, raceStatus : String?): Bundle {
        val args = Bundle()
        args.putInt(EVENT_ID_ARG, eventId)
        args.putString(RACE_STATUS, raceStatus)
        return args
    }

    fun createArgs(eventId: Int): Bundle {
        return createArgs(eventId, StartType.FROM_START)
    }

    /**
     * Writes SESSION_ID_ARG but no RACE_STATUS, so the first tab reads Race Preview and the header
     * label reads Upcoming Race.
     */
    fun createArgs(eventId: Int, sessionId: Int): Bundle {
        val args = Bundle()
        args.putInt(EVENT_ID_ARG, eventId)
        args.putInt(SESSION_ID_ARG, sessionId)
        return args
    }

    /**
     * EXTRAS and EXTRAS_SPOTTER_GUIDE share SHOW_EXTRAS_ARG but stay distinguishable, because the
     * stored value is the enum constant itself; RESULTS goes under SHOW_RESULTS_ARG.
     */
    fun createArgs(eventId: Int, startType: StartType): Bundle {
        val args = Bundle()
        args.putInt(EVENT_ID_ARG, eventId)
        when (startType) {
            StartType.EXTRAS, StartType.EXTRAS_SPOTTER_GUIDE -> args.putSerializable(
                SHOW_EXTRAS_ARG,
                startType
            )
            StartType.RESULTS -> args.putSerializable(SHOW_RESULTS_ARG, startType)
            StartType.FROM_START -> throw NotImplementedError()
        }
        return args
    }
}

}
