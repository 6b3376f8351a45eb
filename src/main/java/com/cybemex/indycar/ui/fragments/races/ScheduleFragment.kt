/*
 * Shows the race schedule screen. On every resume, refresh tap or MAIN_CONFIGURATION_v2 broadcast,
 * it runs itself as an aggregation task whose load step requests the schedule feed and the track
 * activity feed. The schedule callback splits races into upcoming and completed lists by
 * isComplete and publishes both to the activity-scoped UserFavoriteViewModel. It then attaches a
 * new TabLayoutAdapter to the ViewPager2, which is kept in step with the TabLayout in both
 * directions. The banner shows the first upcoming race, or the last completed one if there is
 * none, using Glide images and a countdown started from the green flag time. View fields bound in
 * onViewCreated are dereferenced with !! in updateScheduleBanner, so they need to be bound before
 * any feed callback runs.
 */
package com.cybemex.indycar.ui.fragments.races

import android.content.Context
import android.content.Intent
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
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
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
 * Schedule screen
 */
@ScreenName("Schedule")
@BroadcastEvents(EventAnnotation("MAIN_CONFIGURATION_v2"),EventAnnotation("favorite_driver"))
class ScheduleFragment : IndyBaseFragment(),AggregationTask {
    private var raceNameTextView: TextView? = null
    private var raceTimeTextView: TextView? = null
    private var raceTypeTextView: TextView? = null
    private var raceDetailsButton: Button? = null
    private var raceBannerBackground: ImageView? = null
    private var eventLogoImageView: ImageView? = null
    private var broadcasterImageView: ImageView? = null
    private var raceTimerView: RaceTimerView? = null
    private var channelImageView: ImageView? = null
    private var viewPager : ViewPager2? = null
    private var tabLayout : TabLayout? = null
    /**
     * Starts true and is only ever kept or cleared in onLoaded, so once any load leaves
     * scheduleFeed non-null it stays false for the life of the fragment.
     */
    private var hasMissedData: Boolean = true
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    /**
     * Replaced by fresh list instances on every schedule success rather than being cleared in
     * place, so the view model receives new objects on each load.
     */
    private var upcomingRaceList: MutableList<RaceModel.Race>? = mutableListOf()
    private var completedRaceList: MutableList<RaceModel.Race>? = mutableListOf()
    /**
     * Last schedule feed delivered to the success callback, which sets it even when the value is
     * null; onLoaded reads it to decide whether the error state applies.
     */
    protected var scheduleFeed: ScheduleFeedModel.ScheduleFeed? = null
    private var trackActivityResults: TrackActivityModel.TrackActivityResults? = null
    /**
     * Captured in onAttach and used by updateScheduleBanner for label strings and for starting the
     * ticket intent.
     */
    private var attachedContext: Context? = null

    companion object{
        /**
         * Selects the banner variant in updateScheduleBanner: NEXT_RACE shows the ticket and
         * details buttons, and COMPLETED_RACE hides them.
         */
        private const val NEXT_RACE = 1
        private const val COMPLETED_RACE = 0
        /**
         * Pattern of the green flag strings in the feed: four-digit year, then a 24-hour clock
         * with seconds; the countdown parse reuses it.
         */
        private const val CDN_RACE_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val TARGET_TIME_FORMAT = "MMM d h:mm a"
        private const val CURRENT_DATE_FORMAT = "yyyy-MM-dd hh:mm:ss"
    }

    override fun getTitle(): String
        = getString(R.string.nav_schedule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the inflated view is returned unattached for the caller to
        // place.
        return inflater.inflate(R.layout.races_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, item index 1 of the activity's bottom navigation is marked checked
        // so the bar reflects this screen.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)).menu.getItem(
            1
        ).isChecked = true

        // Scoped to the activity, so any fragment that obtains the model from the same activity
        // sees the race lists published by the load callback.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // The refresh button reruns the same aggregation task; onLoaded makes it visible only
        // after a real load that produced no schedule.
        findViewById<View>(R.id.schedule_refresh_btn).setOnClickListener {
            reload()
        }
        eventLogoImageView = view.findViewById(R.id.schedule_banner_race_logo)
        broadcasterImageView = view.findViewById(R.id.logo_1)
        raceNameTextView = view.findViewById(R.id.schedule_banner_race_name)
        raceTimeTextView = view.findViewById(R.id.schedule_banner_race_time)
        raceTimerView = view.findViewById(R.id.race_countdown_timer)
        raceDetailsButton = view.findViewById(R.id.race_btn_details)
        channelImageView = view.findViewById(R.id.schedule_banner_peacock_logo)
        raceTypeTextView = view.findViewById(R.id.schedule_banner_next_race_label)
        raceBannerBackground = view.findViewById(R.id.banner_layout)
        // The gradient is a foreground, so it stays drawn over the background that Glide sets
        // later.
        raceBannerBackground?.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_blue_image)
        addTabLayout(view)
    }

    override fun onAttach(context: Context) {
        this.attachedContext = context
        super.onAttach(context)
    }

    private fun resizeBannerLayout(layout: View, newHeight: Int) {
        val layoutParams: ViewGroup.LayoutParams= layout.layoutParams
        // The params object must be reassigned to the view for the new height to trigger a
        // relayout.
        layoutParams.height = newHeight
        layout.layoutParams = layoutParams
    }

    private fun addTabLayout(view: View){
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)

        // Tab position is used directly as the pager page index, so this order makes tab 0
        // upcoming and tab 1 completed.
        tabLayout?.newTab()?.let { tabLayout?.addTab(it.setText(getString(R.string.upcoming_races))) }
        tabLayout?.newTab()?.let { tabLayout?.addTab(it.setText(getString(R.string.completed_races))) }

        tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout?.setBackgroundResource(R.drawable.selector_tab_indicator)

        // Swipes select the matching tab, and the tab listener below moves the pager on taps,
        // keeping both on the same position.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout?.selectTab(tabLayout?.getTabAt(position))
            }
        })

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager?.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val mMainConfig =
            Config.ApplicationState[activity]
        // The calendar menu is not inflated when appState is OFF_SEASON.
        if (mMainConfig.appState != MainConfigurationModel.MainConfiguration.AppState.OFF_SEASON) {
            inflater.inflate(R.menu.races, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_calendar -> {
                // The URL is opened only when it is non-null and some installed app can handle the
                // VIEW intent; otherwise the tap does nothing visible.
                val fantasyUrl = Config.MiscellaneousConfiguration.getScheduleCalendarUrl(activity)
                if (fantasyUrl != null) {
                    val builder = Intent(Intent.ACTION_VIEW, Uri.parse(fantasyUrl))
                    // Checking resolveActivity first avoids ActivityNotFoundException when no app
                    // handles the URL.
                    if (builder.resolveActivity(requireActivity().packageManager) != null) {
                        requireActivity().startActivity(builder)
                    }
                } else {
                    Log.e("FANTASY URL", "fantasy url not valid")
                }
                // Returns true whether or not anything was opened, so the calendar item is always
                // treated as handled.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        // The activity is cast to HomeActivity with !!, so this throws if the fragment is hosted
        // by any other activity.
        super.onStart()
        (activity as HomeActivity?)!!.blackToolbar()
        (activity as HomeActivity?)!!.hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity?)!!.blackToolbar()
        (activity as HomeActivity?)!!.hideToolbar()
        // Runs a full load on every resume, so returning to the screen refetches both feeds.
        executeAggregationTask(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun load(
        requestAndTaskExecutor: RequestAndTaskExecutor,
        aggregationTaskStageState: AggregationTaskStageState
    ) {
        // The two requests are independent; the schedule callback never reads
        // trackActivityResults.
        requestAndTaskExecutor.executeRequest(
            IndyFeedRequest<ScheduleFeedModel.ScheduleFeed>(
                activity,
                ScheduleFeedModel.ScheduleFeed::class.java
            ), object : SuccessListener<ScheduleFeedModel.ScheduleFeed?>() {
                override fun onRequestSuccess(schedule: ScheduleFeedModel.ScheduleFeed?) {
                    scheduleFeed = schedule
                    // The lists are rebuilt from scratch so races from an earlier load do not
                    // accumulate.
                    upcomingRaceList = mutableListOf()
                    completedRaceList = mutableListOf()
                    if (schedule != null) {
                        for (race in schedule.schedule) {
                            // A race counts as completed only when isComplete equals 1; any other
                            // value, including 0, puts it in the upcoming list in feed order.
                            if (race != null && race.isComplete == 1) {
                                completedRaceList?.add(race)
                            } else {
                                upcomingRaceList?.add(race!!)
                            }
                        }
                    }

                    // With upcoming [A, B] and completed [X, Y], the banner shows A as the next
                    // race; with no upcoming races it shows Y, the last completed, as a completed
                    // race; with both empty the banner keeps its previous content.
                    if (upcomingRaceList!!.size > 0) {
                        upcomingRaceList?.get(0)?.let { updateScheduleBanner(it, NEXT_RACE) }
                    } else if (completedRaceList != null && completedRaceList!!.size > 0) {
                        updateScheduleBanner(
                            completedRaceList?.get(completedRaceList!!.size - 1)!!,
                            COMPLETED_RACE
                        )
                    }

                    //Sending the Upcoming and completed race list to ViewModel class to share across fragments
                    userFavoriteViewModel.upcomingRaceList = upcomingRaceList
                    // The lists are shared by reference, and each later load replaces them in the
                    // view model with new instances.
                    userFavoriteViewModel.completedRaceList = completedRaceList

                    // A fresh adapter is set after the view model already holds the new lists, so
                    // its pages are created after the lists are published.
                    val scheduleAdapter = TabLayoutAdapter(this@ScheduleFragment)
                    viewPager!!.adapter = scheduleAdapter
                }
            })

        requestAndTaskExecutor.executeRequest(
            IndyFeedRequest<TrackActivityModel.TrackActivityResults>(
                activity,
                TrackActivityModel.TrackActivityResults::class.java
            ), object : SuccessListener<TrackActivityModel.TrackActivityResults?>() {
                override fun onRequestSuccess(results: TrackActivityModel.TrackActivityResults?) {
                    // Stored on success; a null result overwrites any earlier value.
                    trackActivityResults = results
                }
            })

    }

    override fun onLoadingStarted(aggregationTaskStageState: AggregationTaskStageState) {
        // Hidden while requests run so it cannot be tapped mid-load.
        findViewById<View>(R.id.schedule_refresh_btn).visibility = View.GONE
    }

    override fun onLoaded(aggregationTaskStageState: AggregationTaskStageState) {
        // Example: the first load yields no feed, so the flag stays true and the error shows; a
        // later success clears it; any load after that keeps it false even without data.
        this.hasMissedData = scheduleFeed == null && hasMissedData

        // The error text and button appear only at the REAL_LOADING stage; at any other stage a
        // missing feed only hides the button.
        if (hasMissedData && aggregationTaskStageState.taskStage == AggregationTaskStage.REAL_LOADING) {
            // The message shown is looked up by the tag that UiMessageInfo.pickDataLoadingError
            // returns.
            val dataLoadingError: CharSequence = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.pickDataLoadingError(activity))
            findViewById<TextView>(R.id.schedule_error_description).text = dataLoadingError
            findViewById<View>(R.id.schedule_refresh_btn).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.schedule_refresh_btn).visibility = View.GONE
        }
    }

    /**
     * Fills the banner from one race; racetype picks the label and whether the ticket and details
     * buttons are shown, and the same race is captured by the click listeners set here.
     */
    private fun updateScheduleBanner(nextRace: RaceModel.Race, racetype: Int) {
        Glide.with(this).load(nextRace.eventLogo).into(eventLogoImageView!!)
        Glide.with(this).load(nextRace.listing.channelLogoNeg).into(broadcasterImageView!!)

        // The placeholder is applied through onLoadStarted while the image loads, and the result
        // is set as the view's background, not its image, so the gradient foreground stays on top.
        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions.placeholderOf(
                R.drawable.static_race_hub_banner_bg
            )
        ).load(nextRace.backgroundImage).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                raceBannerBackground!!.background = resource
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                raceBannerBackground!!.background = placeholder
            }

            // Nothing happens when the request is cleared, so the last drawable stays as the
            // background.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

        // Any value other than NEXT_RACE is treated as a completed race.
        if (racetype == NEXT_RACE) {
            findViewById<View>(R.id.race_btn_tickets).visibility = View.VISIBLE
            raceDetailsButton!!.visibility = View.VISIBLE
            raceTypeTextView!!.text = attachedContext!!.getString(R.string.next_race)
        } else {
            findViewById<View>(R.id.race_btn_tickets).visibility = View.GONE
            raceDetailsButton!!.visibility = View.GONE
            raceTypeTextView!!.text = attachedContext!!.getString(R.string.completed_race)
        }

        // A known green flag time shows the date, time and zone; a TBD time shows only month and
        // day followed by " TBD".
        if (!nextRace.getGreenFlagTbdTime()) {
            raceTimeTextView!!.text =
                TimeUtil.convertWithTimeZone(
                    ScheduleFragment.CDN_RACE_DATE_INPUT_FORMAT,
                    "MMMM d, h:mma zzz",
                    nextRace.getGreenFlag(),
                    false
                )
        } else {
            raceTimeTextView!!.text = TimeUtil.convertTime(
                CDN_RACE_DATE_INPUT_FORMAT, "MMMM d",
                nextRace.getGreenFlag()
            ) + " TBD"
        }

        raceNameTextView!!.text = nextRace.name
        // The listener captures this race, and the next banner update replaces it with a new
        // listener for the new race.
        raceDetailsButton!!.setOnClickListener {
            (context as IndyBaseActivity?)!!.pushFragment(
                RaceHubFragmentRevised::class.java,
                RaceHubFragmentRevised.createArgs(nextRace.eventId, "next Race", 1, nextRace)
            )
        }

        // Countdown target: the green flag time is converted by convertWithTimeZone into the same
        // input pattern, parsed back into a Date and loaded into this Calendar for startTimer.
        val currentDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(CDN_RACE_DATE_INPUT_FORMAT, Locale.ENGLISH)

        try {
            val convertedDate: String? =TimeUtil.convertWithTimeZone(
                ScheduleFragment.CDN_RACE_DATE_INPUT_FORMAT,
                CDN_RACE_DATE_INPUT_FORMAT,
                nextRace.getGreenFlag(),
                false
            )
            // A null or empty converted string leaves the timer as it was.
            if (convertedDate != null) {
                if(convertedDate.isNotEmpty()) {
                    val date = dateFormat.parse(convertedDate)
                    date?.let {
                        currentDate.time = it
                        raceTimerView!!.startTimer(currentDate)
                    }
                }
            }
        }
        catch (e: ParseException) {
            // A malformed time only skips the timer; the ticket listener below is still set.
            e.printStackTrace()
        }

        findViewById<View>(R.id.race_btn_tickets).setOnClickListener {
            // The ticket URL is opened only when some app resolves the VIEW intent through the
            // attached context's package manager.
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(nextRace.ticketUrl))
            if (myIntent.resolveActivity(attachedContext!!.packageManager) != null) {
                attachedContext!!.startActivity(myIntent)
            }
        }
    }

    /**
     * Both broadcasts reach this method, but only MAIN_CONFIGURATION_v2 triggers a reload here;
     * favorite_driver is passed to super only.
     */
    override fun onEvent(context: Context, name: String, intent: Intent) {
        super.onEvent(context, name, intent)
        if (name == "MAIN_CONFIGURATION_v2") {
            reload()
        }
    }

    private fun reload() {
        executeAggregationTask(this)
    }

    /**
     * Restores the toolbar hidden in onStart and onResume before the view is torn down.
     */
    override fun onDestroyView() {
        (activity as HomeActivity?)!!.showToolbar()
        super.onDestroyView()
        // Stops the countdown so it does not keep ticking once the view is gone.
        raceTimerView!!.stopTimer()
    }

    /**
     * Both checks return true unconditionally, whatever the stage, so each executeAggregationTask
     * call goes through to load.
     */
    override fun isLoaded(aggregationTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun isLoadingNeeded(aggregationTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    /**
     * Adds no handling on failure; the error display comes only from the hasMissedData check in
     * onLoaded.
     */
    override fun onFailed(aggregationTaskStageState: AggregationTaskStageState) {}

}
