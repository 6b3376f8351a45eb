/*
 * Shows the Indy NXT race schedule: a banner for one featured race above a two-tab pager for
 * upcoming and completed races. The fragment runs itself as an aggregation task on every resume,
 * on the refresh button and on a MAIN_CONFIGURATION_v2 broadcast. load() fetches the schedule feed
 * and track activity results, splits the races by their completion flag and fills the banner. It
 * then puts both lists into the activity-scoped UserFavoriteViewModel before attaching a new
 * TabLayoutAdapter, so the pages can read them. onLoadingStarted and onLoaded toggle the refresh
 * button and error text depending on whether any schedule has ever arrived.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.placeholderOf
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel.ScheduleFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel.TrackActivityResults
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.ScheduleFeedIndyNxtRequest
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.scheduledrace.TabLayoutAdapter
import com.cybemex.indycar.ui.views.home.RaceTimerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * Subscribes to two broadcasts, but onEvent here only acts on MAIN_CONFIGURATION_v2;
 * favorite_driver is just passed on to the base class.
 */
@ScreenName("Schedule")
@BroadcastEvents(EventAnnotation("MAIN_CONFIGURATION_v2"), EventAnnotation("favorite_driver"))
class ScheduleFragmentIndyNxt : IndyBaseFragment(), AggregationTask {

    /**
     * The banner views below are bound in onViewCreated and stay null before that; most uses are
     * null-safe, but updateScheduleBanner dereferences the two logo views with !!.
     */
    private var broadcasterImageView : ImageView? = null
    private var eventLogoImageView : ImageView? = null
    private var raceNameTextView: TextView? = null
    private var raceTimeTextView: TextView? = null
    private var channelImageView: ImageView? = null
    private var raceTypeTextView: TextView? = null
    private var raceTimerView: RaceTimerView? = null
    private var raceDetailsButton: Button? = null
    private var raceTicketButton: Button? = null
    private var raceBannerBackground: ImageView? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Last schedule received by a successful request; it may be null when the success callback
     * delivers null, which onLoaded counts as missing data.
     */
    protected var scheduleFeed: ScheduleFeed? = null
    /**
     * Starts true and can only turn false: once any load ends with a non-null scheduleFeed, it
     * stays false for the life of this instance.
     */
    private var hasMissedData = true
    /**
     * Shadows the fragment's own context. It is set in onAttach, is not cleared in this class, and
     * is used for Glide and string lookups in updateScheduleBanner.
     */
    private var context:Context? = null
    private var scheduleBannerBackground :ImageView? = null
    /**
     * Filled by the second request in load.
     */
    private var trackActivityResults : TrackActivityResults? = null
    /**
     * Both lists are replaced by new instances on each schedule success, so repeated loads never
     * append to old contents.
     */
    private var upcomingRaceList: MutableList<Race> = mutableListOf()
    private var completedRaceList: MutableList<Race> = mutableListOf()
    /**
     * Assigned in onViewCreated from the activity's provider, so every fragment of the same
     * activity that asks for this class gets this instance; load's callback writes to it, so load
     * must run after view creation.
     */
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel

    override fun getTitle(): String = getString(R.string.nav_schedule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu below is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun createContentView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.races_fragment,viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Marks the second bottom-navigation item (index 1) as checked for this screen. If the
        // activity has no view with this id, findViewById returns null into a non-null type and
        // this line throws.
        val bottomNavigationView: BottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView)
        val menu = bottomNavigationView.menu
        val menuItemRaces: MenuItem = menu.getItem(1)
        menuItemRaces.setChecked(true)

        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)


        findViewById<View>(R.id.schedule_refresh_btn).setOnClickListener {
            reload()
        }

        eventLogoImageView = view.findViewById(R.id.schedule_banner_race_logo)
        broadcasterImageView = view.findViewById(R.id.logo_1)
        raceNameTextView = view.findViewById(R.id.schedule_banner_race_name)
        raceTimeTextView = view.findViewById(R.id.schedule_banner_race_time)
        raceTimerView = view.findViewById(R.id.race_countdown_timer)
        raceDetailsButton = view.findViewById(R.id.race_btn_details)
        raceTicketButton = view.findViewById(R.id.race_btn_tickets)
        raceBannerBackground = view.findViewById(R.id.banner_layout)
        channelImageView = view.findViewById(R.id.schedule_banner_peacock_logo)
        raceTypeTextView = view.findViewById(R.id.schedule_banner_next_race_label)

        raceDetailsButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.indynxt_button_bg)
        raceTicketButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.indynxt_button_bg)

        val colorTransparent = ContextCompat.getColor(requireContext(), R.color.red_indy_nxt_transparent)
        // The tint goes on the foreground so that the race image that Glide later sets as the
        // background stays underneath it.
        raceBannerBackground?.foreground = ColorDrawable(colorTransparent)

        raceTimerView?.setunitsBackground(ContextCompat.getDrawable(requireContext(), R.drawable.indynxt_button_bg))

        addTabLayout(view)



    }

    override fun onAttach(context: Context) {
        this.context = context
        super.onAttach(context)
    }


    /**
     * The params must be reassigned to the view; only changing the height field on the existing
     * object would not request a new layout.
     */
    private fun resizeBannerLayout(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Tabs are added in order Upcoming (0), then Completed (1). The two listeners rely on these
     * positions matching the pager pages. Selecting a tab sets currentItem, which fires
     * onPageSelected and reselects the same tab; that only reaches the empty onTabReselected, so
     * the two do not loop.
     */
    private fun addTabLayout(view: View){

        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout?.newTab()?.let { tabLayout?.addTab(it.setText(getString(R.string.upcoming_races))) }
        tabLayout?.newTab()?.let { tabLayout?.addTab(it.setText(getString(R.string.completed_races))) }
         tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout?.setBackgroundResource(R.drawable.selector_tab_indicator_indy_next)

        tabLayout?.setSelectedTabIndicatorColor(resources.getColor(R.color.red_indy_nxt))


        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout?.selectTab(tabLayout?.getTabAt(position))
            }
        })

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager?.currentItem = tab.getPosition()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cast throws if the stored application state is not a MainConfiguration.
        val config = Config.ApplicationState[activity] as MainConfiguration
        // The races menu, which holds the calendar action, is inflated for every appState except
        // OFF_SEASON.
        if (config.appState != MainConfiguration.AppState.OFF_SEASON) {
            inflater.inflate(R.menu.races, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The calendar action opens the configured URL only if some app can handle it, and it returns
     * true even when nothing was opened, so the item is consumed either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_calendar) {
            val url = Config.MiscellaneousConfiguration.getScheduleCalendarUrl(activity)
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    requireActivity().startActivity(intent)
                }
            } else {
                Log.e("FANTASY URL", "fantasy url not valid")
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * onStart and onResume both restyle and hide the activity toolbar; onDestroyView shows it
     * again.
     */
    override fun onStart() {
        super.onStart()

        (activity as HomeActivity).blackToolbar()

        (activity as HomeActivity).hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).blackToolbar()
        (activity as HomeActivity).hideToolbar()
        // Reloads on every resume, since isLoadingNeeded always says yes.
        executeAggregationTask(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs two independent requests; only success callbacks are given, so a failed request leaves
     * the previous data in place.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        taskStageState: AggregationTaskStageState
    ) {
        executor.executeRequest<ScheduleFeed>(
            ScheduleFeedIndyNxtRequest(activity),
            object : SuccessListener<ScheduleFeed?>() {
                override fun onRequestSuccess(scheduleFeed: ScheduleFeed?) {
                    this@ScheduleFragmentIndyNxt.scheduleFeed = scheduleFeed
                    this@ScheduleFragmentIndyNxt.upcomingRaceList = mutableListOf()
                    this@ScheduleFragmentIndyNxt.completedRaceList = mutableListOf()
                    // A race whose flag is exactly 1 counts as completed, and any other value
                    // counts as upcoming. A null entry fails the first test, reaches the else
                    // branch, and its !! throws.
                    scheduleFeed?.schedule?.forEach {
                        if (it != null && it.getIsComplete() == 1) {
                            this@ScheduleFragmentIndyNxt.completedRaceList.add(it)
                        } else {
                            this@ScheduleFragmentIndyNxt.upcomingRaceList.add(it!!)
                        }
                    }

                    // Order follows the feed, with no sorting here. For races A(complete=1), B(0),
                    // C(0), upcoming is [B, C] and B is shown as NEXT_RACE. For [A(1), B(1)], B,
                    // the last completed, is shown as COMPLETED_RACE. With no races at all, the
                    // banner keeps its previous contents.
                    if ((this@ScheduleFragmentIndyNxt.upcomingRaceList.size) > 0) {
                        this@ScheduleFragmentIndyNxt.updateScheduleBanner(
                            this@ScheduleFragmentIndyNxt.upcomingRaceList.get(0),
                            NEXT_RACE
                        )
                    } else if (this@ScheduleFragmentIndyNxt.completedRaceList
                            .isNotEmpty()
                    ) {
                        val lastIndex: Int = this@ScheduleFragmentIndyNxt.completedRaceList.size - 1
                        this@ScheduleFragmentIndyNxt.updateScheduleBanner(
                            this@ScheduleFragmentIndyNxt.completedRaceList.get(lastIndex),
                            COMPLETED_RACE
                        )
                    }

                    // share data for Upcoming races & Completed races with fragment
                    userFavoriteViewModel.upcomingRaceList = upcomingRaceList
                    // The lists are stored before the adapter is created so its pages find them; a
                    // new adapter on every success rebuilds the pages with the fresh lists.
                    userFavoriteViewModel.completedRaceList = completedRaceList
                    val sectionsPagerAdapter = TabLayoutAdapter(this@ScheduleFragmentIndyNxt)
                    viewPager?.adapter = sectionsPagerAdapter
                }
            }
        )

        // Generic feed request parameterised by the result class.
        executor.executeRequest(
            IndyFeedRequest(activity, TrackActivityResults::class.java),
            object : SuccessListener<TrackActivityResults?>() {
                override fun onRequestSuccess(trackActivity: TrackActivityResults?) {
                    this@ScheduleFragmentIndyNxt.trackActivityResults = trackActivity
                }
            }
        )
    }

    /**
     * Hides retry while a load is in progress; onLoaded decides whether it comes back.
     */
    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
        findViewById<View>(R.id.schedule_refresh_btn)
            .visibility = View.GONE
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        // Trace: first load gives null, so true && true stays true and the error shows. A later
        // load gives a feed, so true && false is false. Even if a load after that gives null, the
        // value stays false and the error no longer shows.
        hasMissedData = hasMissedData && scheduleFeed == null
        // The error only appears at the REAL_LOADING stage; every other stage falls to the else
        // branch and hides the refresh button.
        if (hasMissedData && taskStageState.taskStage == AggregationTaskStage.REAL_LOADING) {
            val config =
                Config.UiMessagesConfiguration.getUiMessageByTag(
                    activity,
                    UiMessageInfo.pickDataLoadingError(activity)
                )
            (findViewById(R.id.schedule_error_description) as TextView).text =
                config
            findViewById<View>(R.id.schedule_refresh_btn).visibility =
                View.VISIBLE
        } else {
            findViewById<View>(R.id.schedule_refresh_btn).visibility =
                View.GONE
        }
    }

    /**
     * Left empty; error display is driven by onLoaded through hasMissedData instead.
     */
    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {

    }

    /**
     * Always true, so each execution fetches again regardless of data already held.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    /**
     * Always reports loaded, so the task does not wait on any extra check here.
     */
    override fun isLoaded(taskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    /**
     * Fills the banner from one race; racetype NEXT_RACE shows the tickets and details buttons,
     * and any other value hides them and uses the completed label.
     */
    private fun updateScheduleBanner(nextRace: Race, racetype: Int) {
        Glide.with(this)
            .load(nextRace.getEventLogo())
            .into(eventLogoImageView!!)

        Glide.with(this)
            .load(nextRace.listing.getChannelLogoNeg())
            .into(broadcasterImageView!!)

        // A CustomTarget is used so the image becomes the view's background rather than its image
        // content. The placeholder is applied when loading starts, and onLoadCleared does nothing,
        // so the last background stays.
        Glide.with(context!!).applyDefaultRequestOptions(placeholderOf(R.drawable.static_race_hub_banner_bg))
            .load(nextRace.getBackgroundImage())
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    raceBannerBackground?.background = resource
                }
                override fun onLoadStarted(placeholder: Drawable?) {
                    raceBannerBackground?.background = placeholder
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        if (racetype == NEXT_RACE) {
            findViewById<View>(R.id.race_btn_tickets).setVisibility(View.VISIBLE)
            raceDetailsButton?.visibility = View.VISIBLE
            raceTypeTextView?.text = context?.getString(R.string.next_race)
        } else {
            findViewById<View>(R.id.race_btn_tickets).setVisibility(View.GONE)
            raceDetailsButton?.visibility = View.GONE
            raceTypeTextView?.text = context?.getString(R.string.completed_race)
        }

        // When the start time is still to be decided, only the month and day are shown, followed
        // by " TBD".
        if (!nextRace.getGreenFlagTbdTime()) {


            // Converts the feed's "yyyy-MM-dd HH:mm:ss" green flag into month name, day, 12-hour
            // time with marker and time-zone name.
            raceTimeTextView?.text = TimeUtil.convertWithTimeZone(CDN_RACE_DATE_INPUT_FORMAT,
                "MMMM d, h:mma zzz",
                nextRace.getGreenFlag(),
                false)

        } else {

            raceTimeTextView?.text = (TimeUtil.convertWithTimeZone(
                CDN_RACE_DATE_INPUT_FORMAT,
                "MMMM d",
                nextRace.getGreenFlag(),
                false
            )) + " TBD"
        }

        raceNameTextView?.text = nextRace.getName()


        // The listener captures this race, so the details page opens the race that the banner
        // showed when it was last filled; getContext must be an IndyBaseActivity or the cast
        // throws.
        raceDetailsButton?.setOnClickListener {
            (getContext() as IndyBaseActivity).pushFragment(
                RaceHubFragmentRevised::class.java,
                RaceHubFragmentRevised.createArgs(
                    nextRace.getEventId(),
                    "next Race",1, nextRace))

        }
        // The green flag is converted with the same pattern on both sides, which changes only its
        // time zone, and is then parsed in the default zone for the countdown. If parsing fails,
        // the stack trace is printed and the timer is not started for this race.
        val calendar: Calendar = Calendar.getInstance()
        val sdf: SimpleDateFormat = SimpleDateFormat(
            CDN_RACE_DATE_INPUT_FORMAT
        , Locale.ENGLISH)
        try {
            calendar.time = sdf.parse(TimeUtil.convertWithTimeZone(CDN_RACE_DATE_INPUT_FORMAT, CDN_RACE_DATE_INPUT_FORMAT, nextRace.getGreenFlag(), false) )
            raceTimerView?.startTimer(calendar)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Opens the race's ticket URL only when it is non-null and some app resolves the intent;
        // otherwise the tap does nothing.
        findViewById<View>(R.id.race_btn_tickets).setOnClickListener {
            val ticketUrl: String? = nextRace.getTicketUrl()
            if (ticketUrl != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketUrl))
                val packageManager = context?.packageManager
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    context?.startActivity(intent)
                }
            }
        }
    }

    /**
     * A configuration change broadcast triggers a full reload, so the menu and data are rebuilt
     * under the new settings.
     */
    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)

        if (eventName == "MAIN_CONFIGURATION_v2") {
            reload()
        }
    }

    /**
     * Same entry point as onResume, so the loading and refresh-button handling is identical.
     */
    private fun reload() {
        executeAggregationTask(this@ScheduleFragmentIndyNxt)
    }

    override fun onDestroyView() {
        (activity as HomeActivity).showToolbar()
        super.onDestroyView()
        // The countdown is stopped after the base teardown so it no longer runs for a destroyed
        // view.
        raceTimerView?.stopTimer()
    }

    companion object {

        /**
         * Pattern of the feed's green-flag timestamps, used both for conversion and for parsing
         * the countdown target.
         */
        private const val CDN_RACE_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"

        private const val TARGET_TIME_FORMAT = "MMM d h:mm a"

        /**
         * Passed as racetype to updateScheduleBanner; only this value shows the ticket and details
         * buttons.
         */
        private const val NEXT_RACE = 1

        /**
         * Any racetype other than NEXT_RACE, including this one, gets the completed styling.
         */
        private const val COMPLETED_RACE = 0

    }

}
