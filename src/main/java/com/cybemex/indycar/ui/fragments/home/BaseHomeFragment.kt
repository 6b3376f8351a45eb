/*
 * Builds the home screen shared by the phone and tablet subclasses. It inflates the home layout,
 * loads a large set of feeds through an aggregation task, and pushes the results into the hero
 * carousel, schedule, standings, race, media and favorites cards. load() issues every request
 * through the executor, and each success listener stores its feed in a field; several listeners
 * first compare the response's Last-Modified header with a stored string, so unchanged data is not
 * applied again. onLoaded() then rebuilds the schedule and race cards from those fields, and a
 * Handler started in onViewCreated reruns the whole task every 3000 ms until the view or the
 * fragment is destroyed. Favorites come from an activity-scoped view model and are filtered by the
 * series id read from shared preferences; subclasses supply the item limits, the formatting of
 * Curator posts and the media display.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.EntryListModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel
import com.jalnenix.mobile.vzw.indycar.data.nano.HeroDetailModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.curator.CuratorFeed
import com.cybemex.indycar.api.requests.curator.CuratorRequest
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.ScheduleFeedIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.StandingsIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.api.requests.feeds.media.NewsByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.PhotosByCategoryRequest
import com.cybemex.indycar.api.requests.feeds.media.SpecialLiveRequest
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.biography.TeamDetailsFragment
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.model.FantasyDriver
import com.cybemex.indycar.ui.adapters.FantasyDriversAdapter
import com.cybemex.indycar.ui.adapters.FavoriteScrollAdapter
import com.cybemex.indycar.ui.adapters.HeroPagerAdapter
import com.cybemex.indycar.ui.adapters.TweetListAdapter
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.views.home.HeroViewPager
import com.cybemex.indycar.ui.views.home.HomeAgendaCard
import com.cybemex.indycar.ui.views.home.HomeFavoriteScrollView
import com.cybemex.indycar.ui.views.home.HomeFeaturesCard
import com.cybemex.indycar.ui.views.home.HomeRaceResultsCard
import com.cybemex.indycar.ui.views.home.HomeSeasonScheduleCard
import com.cybemex.indycar.ui.views.home.HomeStandingsCard
import com.cybemex.indycar.ui.views.home.HomeStandingsCardIndyNxt
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.openNavigator
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

/**
 * The annotations name the broadcast event MAIN_CONFIGURATION_v2 and the screen name Home Page;
 * onEvent below only hands events on to the base class.
 */
@BroadcastEvents(EventAnnotation("MAIN_CONFIGURATION_v2"))
@ScreenName("Home Page")
abstract class BaseHomeFragment : IndyBaseFragment(),
    HeroPagerAdapter.OnHeroItemClickListener,
    FavoriteScrollAdapter.FavoriteItemClickListeners,AdapterView.OnItemClickListener,
    AggregationTask {

    /**
     * Starts true and becomes false after the first successful standings update for series 55,
     * through the pattern !update() && flag. A later failed update leaves it false, so it never
     * returns to true.
     */
    private var hasMissedData: Boolean = true
    /**
     * Same rule as hasMissedData, driven by the INDY NXT standings update when series 56 is
     * selected.
     */
    private var hasMissedDataIndyNxt: Boolean = true
    /**
     * Read once in onViewCreated. It is empty when the configuration has no URL, and then tapping
     * the fantasy image does nothing.
     */
    private var fantasyUrl: String = ""

    /**
     * Replaced on every hero success, even when the Last-Modified check keeps the carousel
     * unchanged.
     */
    private var heroDetails: HeroDetailModel.HeroDetails ?= null
    /**
     * Event id of the next race not yet completed, or 0 when none is found. Both schedule
     * listeners can overwrite it, so its value depends on which changed schedule was applied last.
     */
    protected var nextEventId: Int = 0

    protected var isTablet: Boolean = false

    /**
     * Null makes updateFantasyCard return false without drawing anything; an empty list clears the
     * card.
     */
    internal var fantasyDrivers: List<FantasyDriver>? = null
    /**
     * Passed unchanged to every bindView call in updateFantasyCard.
     */
    internal var entryAvailable: Boolean = false

    protected var standingsFeedIndyNxt : StandingFeedModel.StandingFeed?= null
    /**
     * driverFeed, IndyNxtdriverFeed and teamsFeed are replaced only when their Last-Modified
     * header changes. Each new value is also posted to the matching LiveData of the shared view
     * model, which the favorites card observes.
     */
    var driverFeed : DriverFeedModel.DriverFeed ?= null
    var IndyNxtdriverFeed : DriverFeedModel.DriverFeed ?= null
    var teamsFeed : TeamFeedModel.TeamFeed ?= null
    /**
     * Stays null until the first schedule response with headers is applied. updateRaceCards and
     * updateSeasonSchedulesCard do nothing with their cards while it is null.
     */
    protected var scheduleFeed : ScheduleFeedModel.ScheduleFeed ?= null
    protected var scheduleFeedNxt : ScheduleFeedModel.ScheduleFeed ?= null
    /**
     * entryListFeed and startingGridFeed are overwritten on every load, even with null, without
     * any header check.
     */
    protected var entryListFeed : EntryListModel.EntryListFeed ?= null

    private var photosFeed : MediaFeedModel.PhotosFeed?=null
    protected var startingGridFeed : StartingGridFeedModel.StartingGridFeed ?= null
    /**
     * Created in onViewCreated on the calling thread's looper. Both onDestroyView and onDestroy
     * remove the pending poll from it.
     */
    private var mHandler: Handler?= null
    /**
     * The first live audio item that MediaUtils accepts as a radio channel. If a later load finds
     * none, it keeps the earlier value.
     */
    protected var mediaIndyRadioNetwork: MediaFeedModel.MediaItem?=null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException. It comes from the activity's ViewModelProvider, so
     * every fragment of the same activity shares this instance and its LiveData.
     */
    lateinit var userFavoriteViewModel : UserFavoriteViewModel


    protected var standingsFeed: StandingFeedModel.StandingFeed?=null
    /**
     * Each provider holds a list already trimmed by cutContentItems to the subclass limit, so
     * subclasses bind these without trimming again.
     */
    protected val specialLiveProvider = ListProvider<MediaFeedModel.MediaItem>()
    protected val newsProvider = ListProvider<MediaFeedModel.MediaItem>()
    protected val vodVideosProvider = ListProvider<MediaFeedModel.MediaItem>()
    protected val photosProvider = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * Filled with whatever formatCuratorFeed returns for the Curator posts.
     */
    protected val tweetsProvider = ListProvider<PostsItem?>()

    /**
     * Replaced only when the Last-Modified header of the past-event request changes. By contrast,
     * currentEventTrackActivity is replaced on every success.
     */
    var pastEventTrackActivity : TrackActivityModel.TrackActivity ?= null
    protected var currentEventTrackActivity : TrackActivityModel.TrackActivity ?= null

    /**
     * Runs reload at once and then queues itself again 3000 ms later, so from onViewCreated on the
     * aggregation task runs about every three seconds. removeCallbacks cancels only the queued
     * run; a run already in progress still queues the next one.
     */
    var mStatusChecker: Runnable = object : Runnable {
        override fun run() {

            Log.d("Schedule Log", "Counter  --- " )
            reload()
            mHandler?.postDelayed(this, 3000); }
    }

    /**
     * Each field holds the Last-Modified value of the last applied response and starts empty. A
     * listener applies a response only when the header value differs, ignoring case, and responses
     * without headers are never applied for these feeds.
     */
    var scheduleNxtLastModify : String = ""
    var scheduleLastModify : String = ""
    var driverLastModify : String = ""
    var indyNxtDriverLastModify : String = ""
    var teamsLastModify : String = ""
    var pastActivityFeedModify : String = ""
    var heroLastModify : String = ""

    companion object {
        /**
         * Tablets always get TabletHomeFragment, whatever the series. For example, series 56 on a
         * phone gives PhoneHomeFragmentIndyNxt, and series 56 on a tablet gives
         * TabletHomeFragment.
         */
        @JvmStatic
        fun getHomeFragmentClass(context: Context): Class<out BaseHomeFragment> {

            // Series 55 uses the IndyCar phone screen, any other series the INDY NXT one
            if(SharedPreferencesUtils.getSelectedIndyCarSeries(context, "selectedIndyCarSeries") == 55){
                return if (Utils.isDeviceTablet(context)) {
                    TabletHomeFragment::class.java
                } else PhoneHomeFragment::class.java

            }else{
                return if (Utils.isDeviceTablet(context)) {
                    TabletHomeFragment::class.java
                } else PhoneHomeFragmentIndyNxt::class.java
            }

        }
    }

    /**
     * Returns the same list object when it already fits, otherwise a new ArrayList of the first
     * maxValue items. For example, 12 news items with a limit of 5 keep items 0 to 4, and a limit
     * of 0 gives an empty list.
     */
    protected fun <T> cutContentItems(contentItems: List<T>, maxValue : Int) : List<T>{
        if(contentItems.size <= maxValue){
            return contentItems
        }
        if(maxValue == 0 ){ return ArrayList() }

        return ArrayList(contentItems.subList(0, maxValue))
    }

    override fun getTitle() = getString(R.string.nav_home)

    /**
     * attachToRoot is false because the fragment adds the returned view to the container itself.
     */
    override fun createContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.home_fragment, container, false)

    /**
     * The order matters: the view model must exist before its observers are registered, and the
     * poll starts last, once the click listeners are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fantasyUrl = Config.MiscellaneousConfiguration.getFantasyChallengeUrl(requireContext()) ?: ""
        isTablet = Utils.isDeviceTablet(requireContext())


        // Scoped to the activity, not the fragment, so values posted in load() outlive this view
        // and reach any other observer in the activity.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        userFavoriteViewModel?.run {
            // The series preference is read again on every emission, so after a series switch the
            // next favorites change is filtered for the new series. The observer ends with the
            // view lifecycle.
            userFavoriteList?.observe(viewLifecycleOwner, Observer { userFavoriteListData ->

                 if(SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries") == 55){

                     // Only favorites of series 55
                     val list = ArrayList<UserFavorite>()
                     userFavoriteListData.forEach { data->
                         if(data?.seriesId == 55){
                             list.add(data)
                         }
                     }
                     // Passing 55 makes updateFavoriteScrollCard check favorite drivers against
                     // the IndyCar driver feed.
                     updateFavoriteScrollCard(list, 55)

                 }else{
                     // All favorite teams plus the favorite drivers of series 56
                     val list = ArrayList<UserFavorite>()

                     // Example: a favorite team saved under series 55 is kept here, while a
                     // favorite driver saved under series 55 is dropped.
                     userFavoriteListData.forEach { data->
                         if((data?.isDriver == false) || (data?.seriesId == 56)){
                             list.add(data)
                         }
                     }
                     // Passing 56 makes favorite drivers be checked against the INDY NXT driver
                     // feed instead.
                     updateFavoriteScrollCard(list, 56)
                 }
            })

        }

        // The refresh button runs the same reload as the poll; onLoadingStarted hides it while a
        // load runs.
        requireView().findViewById<View>(R.id.home_refresh_btn)?.setOnClickListener { reload() }

        requireView().findViewById<View>(R.id.home_fantasy_image)?.setOnClickListener {

            if(fantasyUrl.isNotEmpty()){ requireContext().openNavigator(fantasyUrl) }
        }


        // startRepeatingTask calls run() directly, so the first reload happens here synchronously,
        // before onResume executes the task again.
        mHandler = Handler()
        startRepeatingTask()

    }

    /**
     * Needs an attached activity and an existing view, because requireActivity and requireView
     * throw otherwise. The cast throws ClassCastException if the stored application state is not a
     * MainConfiguration.
     */
    protected fun toggleFantasyCardView(){
        val mainConfiguration =
               Config.ApplicationState[this.requireActivity()] as MainConfigurationModel.MainConfiguration
        // App states OFF_SEASON and PRE_SEASON hide the fantasy card, and every other state shows it.
        when(mainConfiguration.appState){
            MainConfigurationModel.MainConfiguration.AppState.OFF_SEASON,
            MainConfigurationModel.MainConfiguration.AppState.PRE_SEASON -> {
                requireView().findViewById<View>(R.id.home_fantasy_image)?.visibility = View.GONE
            }
            else -> {
                requireView().findViewById<View>(R.id.home_fantasy_image)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops tweet playback; it does nothing while the subclass has not set tweetsAdapter.
     */
    protected fun onSocialGone(){
        tweetsAdapter?.onStopPlay()
    }

    /**
     * Calling run() directly rather than posting it makes the first reload immediate; every later
     * run comes from the Handler.
     */
    fun startRepeatingTask() {
        mStatusChecker.run()
    }
    /**
     * The cast throws if the host activity is not a HomeActivity.
     */
    override fun onAttach(context: Context) {
        (activity as HomeActivity).showToolbar()
        super.onAttach(context)
    }

    /**
     * Shows the toolbar again on a return, after onStop hid it.
     */
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).showToolbar()
    }

    /**
     * Shows the user's fantasy picks under the fantasy image, with race points once entry is
     * available and cost before; returns whether there were picks to show.
     */
    internal fun updateFantasyCard(): Boolean {
        // Returns false when the view is gone. The container is cleared on every call, so repeated
        // calls do not stack rows.
        val container = view?.findViewById<ViewGroup>(R.id.home_fantasy_drivers) ?: return false
        container.removeAllViews()
        val drivers = fantasyDrivers ?: return false
        // A single adapter instance binds every inflated row; rows are added in the order of the
        // fantasy driver list.
        val adapter = FantasyDriversAdapter()
        for (driver in drivers) {
            val item = layoutInflater.inflate(R.layout.home_fantasy_card_item, container, false)
            adapter.bindView(item, driver, entryAvailable)
            container.addView(item)
        }
        // An empty driver list leaves the container empty and returns false.
        return drivers.isNotEmpty()
    }

    protected abstract fun updateMedia(): Boolean

    /**
     * Every return to the foreground starts a load on top of the Handler poll and resumes tweet
     * playback.
     */
    override fun onResume() {
        super.onResume()
        executeAggregationTask(this)
        tweetsAdapter?.onResume(requireContext())
    }

    override fun onPause() {
        super.onPause()
        tweetsAdapter?.onPause()
    }

    /**
     * Stops the poll when the view goes, because the listeners and cards it refreshes look up
     * views of this layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler?.removeCallbacks(mStatusChecker)
    }

    /**
     * Repeats the removal; it has no effect when no run is queued.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacks(mStatusChecker)
    }


    /**
     * Every request is issued on every load, whether or not its data changed. The Last-Modified
     * checks only decide whether a response is applied, and the listeners fill the fields that
     * onLoaded and updateRaceCards read.
     */
    override fun load(
        executor: RequestAndTaskExecutor,
        taskStageState: AggregationTaskStageState
    ) {
        // Read once per load, so both standings listeners use the series that was selected when
        // this load started.
        var seriesId = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        // Kept in a local so the listener can read this request's lastResponseHeaders after it
        // succeeds.
        val heroRequest = IndyFeedRequest(requireContext(), HeroDetailModel.HeroDetails::class.java)
        executor.executeRequest(
            heroRequest,
            object : SuccessListener<HeroDetailModel.HeroDetails>() {
                override fun onRequestSuccess(result: HeroDetailModel.HeroDetails) {
                    heroDetails = result
                    // Like the schedule below, the carousel is refilled only when Last-Modified
                    // changes, so the polling does not jump it back to its first item.
                    val lastModified = heroRequest.lastResponseHeaders?.lastModified ?: return
                    if (!heroLastModify.equals(lastModified, ignoreCase = true)) {
                        heroLastModify = lastModified
                        // The click listener is set again each time new data is applied, before
                        // the pager is refilled.
                        view?.findViewById<HeroViewPager>(R.id.home_hero_view)?.run {
                            setOnHeroItemClickListener(this@BaseHomeFragment)
                            applyData(result)
                        }
                    }
                }
            })

        // The same Last-Modified gate as the hero request: an unchanged schedule leaves
        // scheduleFeed, the posted LiveData and nextEventId as they were.
        var scheduleFeedRequest = IndyFeedRequest(requireContext(), ScheduleFeedModel.ScheduleFeed::class.java)
        executor.executeRequest(
            scheduleFeedRequest,
            object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                override fun onRequestSuccess(result: ScheduleFeedModel.ScheduleFeed) {
                    if(scheduleFeedRequest?.lastResponseHeaders !=null){
                        if (!scheduleLastModify.equals(scheduleFeedRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                            scheduleLastModify = scheduleFeedRequest.lastResponseHeaders?.lastModified!!
                            scheduleFeed = result

                            // postValue delivers the schedule to the shared view model's observers
                            // on the main thread.
                            userFavoriteViewModel?.schedhuleFeed?.postValue(result)
                            // Starts from the configured current event, or 0 when there is none,
                            // only when a changed schedule is applied, so a poll that brings no
                            // new schedule keeps the value worked out before.
                            nextEventId = Config.ApplicationState.getCurrentEventId(requireContext()) ?: 0
                            // First race not yet completed that differs from the current event
                            for (race in result.schedule) {
                                // Example: the configured current event is 7 and the races are 5
                                // (complete), 7 (not complete) and 9 (not complete). Race 7 is
                                // skipped because it equals the current event, so nextEventId
                                // becomes 9. With no configured event, 0 lets race 7 win. If every
                                // race is complete, the configured value stays.
                                if(race.isComplete==0 && (nextEventId ==0 ||(race.eventId != nextEventId))){
                                    nextEventId = race.eventId
                                    break
                                }
                            }

                        }
                    }
                }
            })

        // Unlike the IndyCar schedule, this one does not reset nextEventId from the configuration
        // first; it starts from whatever value is already stored. Example: if nextEventId is 9 and
        // the first uncompleted INDY NXT race is 12, it becomes 12.
        var schedulenxtFeedRequest = ScheduleFeedIndyNxtRequest(requireContext())
        executor.executeRequest(
            schedulenxtFeedRequest,
            object : SuccessListener<ScheduleFeedModel.ScheduleFeed>() {
                override fun onRequestSuccess(result: ScheduleFeedModel.ScheduleFeed) {
                    if(schedulenxtFeedRequest?.lastResponseHeaders !=null){
                        if (!scheduleNxtLastModify.equals(schedulenxtFeedRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                            scheduleNxtLastModify = schedulenxtFeedRequest.lastResponseHeaders?.lastModified!!
                            scheduleFeedNxt = result

                            userFavoriteViewModel?.schedhuleFeedNxt?.postValue(result)

                            for (race in result.schedule) {
                                if(race.isComplete==0 && (nextEventId ==0 ||(race.eventId != nextEventId))){
                                    nextEventId = race.eventId
                                    break
                                }
                            }

                        }
                    }
                }
            })

        // Unlike the other gated feeds, this listener stores an empty string when the header has
        // no Last-Modified value, so the next response that carries one is applied.
        var driverRequest = DriversRequest(requireContext())

            executor.executeRequest(driverRequest,
                object : SuccessListener<DriverFeedModel.DriverFeed>() {
                    override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {
                        if(driverRequest?.lastResponseHeaders !=null){
                            if (!driverLastModify.equals(driverRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                                driverLastModify = driverRequest.lastResponseHeaders?.lastModified ?: ""
                                driverFeed = result

                                userFavoriteViewModel?.driverFeed?.postValue(result)

                            }
                        }
                    }
                })

        // Applied under the same header rule and posted to the view model's indyNxtDriverFeed,
        // which the favorites card observes for series 56.
        var indyNxtDriverRequest = DriversIndyNxtRequest(requireContext())
        executor.executeRequest(
            indyNxtDriverRequest,
            object : SuccessListener<DriverFeedModel.DriverFeed>() {
                override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {

                    if(indyNxtDriverRequest?.lastResponseHeaders !=null){
                        if (!indyNxtDriverLastModify.equals(indyNxtDriverRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                            indyNxtDriverLastModify = indyNxtDriverRequest.lastResponseHeaders?.lastModified!!
                            IndyNxtdriverFeed = result

                            userFavoriteViewModel!!.indyNxtDriverFeed.postValue(result)

                            }
                        }
                    }
                })

            // The teams feed is checked for favorites under both series, because
            // updateFavoriteScrollCard always observes teamsFeed.
            var teamRequest = TeamsRequest(requireContext())

            executor.executeRequest(teamRequest,
                object : SuccessListener<TeamFeedModel.TeamFeed>() {
                    override fun onRequestSuccess(result: TeamFeedModel.TeamFeed?)  {

                        if(teamRequest?.lastResponseHeaders !=null){
                            if (!teamsLastModify.equals(teamRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                                teamsLastModify = teamRequest.lastResponseHeaders?.lastModified!!
                                teamsFeed = result

                                userFavoriteViewModel!!.teamsFeed.postValue(result)

                            }
                        }
                    }

                })
        // Requested only when a current event id is configured. The result replaces
        // currentEventTrackActivity on every success, with no header check.
        Config.ApplicationState.getCurrentEventId(requireContext())?.let {
            executor.executeRequest(
                IndyFeedRequest(
                    requireContext(),
                    TrackActivityModel.TrackActivity::class.java,
                    it
                ),
                object : SuccessListener<TrackActivityModel.TrackActivity>() {
                    override fun onRequestSuccess(result: TrackActivityModel.TrackActivity?) {
                        currentEventTrackActivity = result
                    }
                })
        }

        // The cast throws if the stored application state is not a MainConfiguration; its
        // pastEventID selects the track activity requested below.
        val mainConfiguration =
            Config.ApplicationState[this.activity] as MainConfigurationModel.MainConfiguration
        val eventId = mainConfiguration.pastEventID

        var pastTrackActivityRequest = IndyFeedRequest(
            requireContext(),
            TrackActivityModel.TrackActivity::class.java,
            eventId
        )
        executor.executeRequest(
            pastTrackActivityRequest,
            object : SuccessListener<TrackActivityModel.TrackActivity>() {
                override fun onRequestSuccess(result: TrackActivityModel.TrackActivity?) {

                    if(pastTrackActivityRequest?.lastResponseHeaders !=null){
                        if (!pastActivityFeedModify.equals(pastTrackActivityRequest.lastResponseHeaders?.lastModified, ignoreCase = true)) {
                            pastActivityFeedModify = pastTrackActivityRequest.lastResponseHeaders?.lastModified!!
                            pastEventTrackActivity = result
                        }
                    }
                }
            })


        // The entry list and the starting grid (below) feed the agenda card in updateRaceCards,
        // which needs both to be non-null.
        executor.executeRequest(
            IndyFeedRequest(
                requireContext(),
                EntryListModel.EntryListFeed::class.java
            ),
            object : SuccessListener<EntryListModel.EntryListFeed>() {
                override fun onRequestSuccess(
                    result: EntryListModel.EntryListFeed?
                ) {
                    entryListFeed = result
                }
            })

        executor.executeRequest(
            IndyFeedRequest(
                requireContext(),
                StartingGridFeedModel.StartingGridFeed::class.java
            ),
            object : SuccessListener<StartingGridFeedModel.StartingGridFeed>() {
                override fun onRequestSuccess(
                    result: StartingGridFeedModel.StartingGridFeed?
                ) {
                    startingGridFeed = result
                }
            })

        // Always requested, but the standings card is updated only when series 56 is selected. The
        // feed is also stored on DriverStandingFeed for other screens.
        executor.executeRequest(
            StandingsIndyNxtRequest(requireContext(),StandingsType.CHAMPIONSHIP_INDY_NXT),
            object : SuccessListener<StandingFeedModel.StandingFeed>() {
                override fun onRequestSuccess(
                    standingsFeedIndyNxt: StandingFeedModel.StandingFeed?
                ) {
                    this@BaseHomeFragment.standingsFeedIndyNxt = standingsFeedIndyNxt
                    // Example: the flag is true and the card update succeeds, so the flag becomes
                    // false. A later failed update computes true && false and keeps it false.
                    if(seriesId==56)
                        this@BaseHomeFragment.hasMissedDataIndyNxt =
                            !updateIndyNxtStandingsCard(standingsFeedIndyNxt) && this@BaseHomeFragment.hasMissedDataIndyNxt
                    DriverStandingFeed.standingsFeedIndyNxt = this@BaseHomeFragment.standingsFeedIndyNxt!!
                }
            })

        // The IndyCar counterpart: always fetched, shown only when series 55 is selected, and
        // stored on DriverStandingFeed.
        executor.executeRequest(
            StandingsRequest(requireContext(),StandingsType.CHAMPIONSHIP),
            object : SuccessListener<StandingFeedModel.StandingFeed>() {
                override fun onRequestSuccess(
                    standingsFeed: StandingFeedModel.StandingFeed?
                ) {
                    this@BaseHomeFragment.standingsFeed = standingsFeed
                    if(seriesId==55)
                        this@BaseHomeFragment.hasMissedData =
                            !updateStandingsCard(standingsFeed) && this@BaseHomeFragment.hasMissedData
                    DriverStandingFeed.standingsFeed = this@BaseHomeFragment.standingsFeed!!
                }
            })

        // The news list is trimmed to getNewsMaxCount(). The same trimmed content goes to the
        // provider and to onDataAvailable, tagged "News".
        executor.executeRequest(
            NewsByCategoryRequest(
                requireContext(),
                MediaUtils.createCategory(1, "News")
            ),
            object : SuccessListener<MediaFeedModel.NewsFeed>() {
                override fun onRequestSuccess(newsFeed: MediaFeedModel.NewsFeed?) {
                    newsProvider.items = cutContentItems(newsFeed!!.items.toList(), getNewsMaxCount())
                    onDataAvailable(cutContentItems(newsFeed!!.items.toList(), getNewsMaxCount()), "News")
                }
            })

        // Videos follow the news pattern, tagged "Video" for onDataAvailable.
        executor.executeRequest(
            VodVideosByCategoryRequest(
                requireContext(),
                MediaUtils.createCategory(1, "Videos")
            ),
            object : SuccessListener<MediaFeedModel.VodVideo>() {
                override fun onRequestSuccess(vodVideo: MediaFeedModel.VodVideo?) {
                    vodVideosProvider.items = cutContentItems(vodVideo!!.items.toList(), getVodVideosMaxCount())
                    onDataAvailable(cutContentItems(vodVideo!!.items.toList(), getVodVideosMaxCount()), "Video")
                }
            })

        // Photos are stored whole in photosFeed, but only the trimmed list reaches photosProvider;
        // there is no onDataAvailable call for them.
        executor.executeRequest(
            PhotosByCategoryRequest(
                requireContext(),
                MediaUtils.createCategory(1, "Photos")
            ),
            object : SuccessListener<MediaFeedModel.PhotosFeed>() {
                override fun onRequestSuccess(photosFeed: MediaFeedModel.PhotosFeed?) {
                    this@BaseHomeFragment.photosFeed = photosFeed
                    photosProvider.items = cutContentItems(photosFeed!!.items.toList(), getPhotosMaxCount())
                }
            })

        // The posts list may be null, and formatCuratorFeed decides what that gives.
        executor.executeRequest(CuratorRequest(context, CuratorFeed::class.java), object:
            SuccessListener<CuratorFeed?>() {
            override fun onRequestSuccess(curatorFeed: CuratorFeed?) {
                tweetsProvider.items = formatCuratorFeed(curatorFeed?.posts)
            }
        })

        // Special live items are trimmed to getSpecialLiveMaxCount() before they reach the
        // provider.
        executor.executeRequest(SpecialLiveRequest(requireContext()),
            object : SuccessListener<MediaFeedModel.LiveVideo>() {
                override fun onRequestSuccess(liveVideo: MediaFeedModel.LiveVideo?) {
                    specialLiveProvider.items = cutContentItems(liveVideo!!.items.toList(), getSpecialLiveMaxCount())
                }
            })

        // Goes through executeTask, unlike the other feeds. The loop stops at the first radio
        // channel and sets both this fragment's field and IndycarRadioNetwork.
        executor.executeTask(IndyFeedRequest(requireContext(), MediaFeedModel.LiveAudio::class.java),
            object : SuccessListener<MediaFeedModel.LiveAudio>() {
                override fun onRequestSuccess(liveAudio: MediaFeedModel.LiveAudio?) {
                    if (liveAudio != null) {
                        for (mediaItem in liveAudio!!.items) {
                            if (MediaUtils.isAudioChannelRadio(mediaItem)) {
                              this@BaseHomeFragment.mediaIndyRadioNetwork = mediaItem
                                IndycarRadioNetwork.indyRadioNetwork = mediaItem;
                                break
                            }
                        }
                    }
                }
            })
    }


    /**
     * Subclasses set these per layout. cutContentItems returns the whole list when a limit is at
     * least the list size, and an empty list when the limit is 0.
     */
    protected abstract fun getNewsMaxCount(): Int
    protected abstract fun getPhotosMaxCount(): Int
    protected abstract fun getVodVideosMaxCount(): Int
    protected abstract fun getSpecialLiveMaxCount(): Int
    protected abstract fun getVodAudiosMaxCount(): Int

    /**
     * Hides the refresh button at the start of every load, whether the load came from the poll,
     * onResume or the button itself.
     */
    override fun onLoadingStarted(taskStageState: AggregationTaskStageState) {
        requireView().findViewById<View>(R.id.home_refresh_btn).visibility = View.GONE
    }

    /**
     * Shared entry point for the Handler poll and the refresh button; it runs the same aggregation
     * task as onResume.
     */
    fun reload(){
        executeAggregationTask(this)
    }

    /**
     * Runs after a load's requests finish. The season schedule card is updated before the race
     * cards, and both updates read the fields that the listeners set.
     */
    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        // Both flags use the same check: whether the season schedule card got a schedule.
        hasMissedData = !updateSeasonSchedulesCard() && hasMissedData

        hasMissedDataIndyNxt = !updateSeasonSchedulesCard() && hasMissedDataIndyNxt
        updateRaceCards()
    }

    /**
     * Feeds the features, agenda and race results cards from the feeds of the last load; a card
     * whose feeds have not all arrived keeps what it shows. The results card follows the live race
     * while one runs, otherwise it shows the podium of the past event.
     */
    protected open fun updateRaceCards() {
        val view = view ?: return
        // Returns early, so neither the features card nor any later card changes until a schedule
        // has been applied.
        val schedule = scheduleFeed ?: return
        view.findViewById<HomeFeaturesCard>(R.id.home_features_card)?.setRaceInfo(schedule)
        val eventId = Config.ApplicationState.getCurrentEventId(requireContext())
        val trackActivity = currentEventTrackActivity
        val entryList = entryListFeed
        val startingGrid = startingGridFeed
        // The agenda card changes only when all four values are present; otherwise it keeps its
        // previous content.
        if (eventId != null && trackActivity != null && entryList != null && startingGrid != null) {
            view.findViewById<HomeAgendaCard>(R.id.home_agenda_card)?.setSchedule(eventId, schedule, trackActivity, entryList, startingGrid)
        }
        // The results card needs the IndyCar driver feed. Without it, the method returns and the
        // card is left untouched.
        val drivers = driverFeed ?: return
        val resultsCard = view.findViewById<HomeRaceResultsCard>(R.id.home_race_results_card) ?: return
        val mainConfiguration = Config.ApplicationState[activity] as MainConfigurationModel.MainConfiguration
        // A live race is looked up only in the LIVE app state. Example: state LIVE with
        // liveEventID found in the schedule shows live results. Any other state, with pastEventID
        // found and its track activity loaded, shows post-race results; otherwise the card is
        // disabled.
        val liveRace = if (mainConfiguration.appState == MainConfigurationModel.MainConfiguration.AppState.LIVE) RaceUtils.getRaceByEventId(mainConfiguration.liveEventID, schedule) else null
        val pastRace = RaceUtils.getRaceByEventId(mainConfiguration.pastEventID, schedule)
        val pastActivity = pastEventTrackActivity
        when {
            liveRace != null -> resultsCard.setLiveRaceResults(liveRace, drivers)
            pastRace != null && pastActivity != null -> resultsCard.setPostRaceResults(pastRace.eventId, pastRace, pastActivity, drivers)
            else -> resultsCard.setDisabled()
        }
    }

    /**
     * Returns at most one post. It is empty when the list is null or empty or its first element is
     * null, even if later elements exist. Example: [null, a] gives [].
     */
    protected fun getFirstItem(originalPostsItem: List<PostsItem?>?): List<PostsItem> {
        val formatList = ArrayList<PostsItem>()
        if(originalPostsItem != null && !originalPostsItem.isEmpty() && originalPostsItem[0] != null){
            formatList.add(originalPostsItem[0]!!)
        }
        return formatList
    }

    /**
     * Failures are ignored, so every field and card keeps its value from the last successful load.
     */
    override fun onFailed(taskStageState: AggregationTaskStageState) {
    }

    /**
     * Both always return true, so every executeAggregationTask call runs load() again.
     */
    override fun isLoaded(taskStageState: AggregationTaskStageState) = true
    override fun isLoadingNeeded(taskStageState: AggregationTaskStageState) = true
    /**
     * Pairs with showToolbar() in onAttach and onStart.
     */
    override fun onStop() {
        super.onStop()
        (activity as HomeActivity).hideToolbar()

    }
    protected abstract fun formatCuratorFeed(originalPostsItem: List<PostsItem>?): List<PostsItem>

    /**
     * Set by subclasses; the lifecycle methods reach it only through safe calls, so null means
     * nothing is paused, resumed or stopped.
     */
    protected var tweetsAdapter: TweetListAdapter? = null

    /**
     * Returns false until a schedule has been applied. Otherwise it hands the schedule to the card
     * on every call and returns true.
     */
    protected open fun updateSeasonSchedulesCard(): Boolean {
        val feed = scheduleFeed ?: return false
        view?.findViewById<HomeSeasonScheduleCard>(R.id.home_season_schedule_card)?.setSchedules(feed)
        return true
    }



    /**
     * Collects the ids of favorites missing from the current feeds, and only the teams observer
     * passes them to the card. Example: favorite driver 12 and favorite team 4; the driver feed
     * lacks 12 and the teams feed contains 4, so the card gets [12]. Each call registers new
     * observers for the view lifecycle, and they all share this list.
     */
    private fun updateFavoriteScrollCard(userFavoriteList : List<UserFavorite>, seriesId : Int){
        // Ids of favorites that are missing from the current driver and team feeds
        val favoritesListItemsToRemove: ArrayList<Int> = ArrayList()
        if(seriesId == 55) {
            // Drivers are checked against the IndyCar driver feed. A null feed marks every
            // favorite driver for removal.
            userFavoriteViewModel?.driverFeed?.observe(viewLifecycleOwner,{
                userFavoriteList.forEach { userFavorite ->
                    if (userFavorite.isDriver && (it==null ||  !it.drivers.any { driver -> driver.driverId == userFavorite.id }) ) {
                        if(!favoritesListItemsToRemove.contains(userFavorite.id))
                            favoritesListItemsToRemove.add(userFavorite.id)
                    }
                }
            })
        }
        else {
            // The same check against the INDY NXT driver feed.
            userFavoriteViewModel?.indyNxtDriverFeed?.observe(viewLifecycleOwner,{
                userFavoriteList.forEach { userFavorite ->
                    if (userFavorite.isDriver && (it==null ||  !it.drivers.any { driver -> driver.driverId == userFavorite.id }) ) {
                        if(!favoritesListItemsToRemove.contains(userFavorite.id))
                            favoritesListItemsToRemove.add(userFavorite.id)
                    }
                }
            })
        }

        // Favorite teams are checked here, and a null teams feed marks every favorite team. The
        // card is filled only from this observer, so it updates whenever the teams feed emits.
        userFavoriteViewModel!!.teamsFeed.observe(viewLifecycleOwner,{
            userFavoriteList.forEach { userFavorite ->
                if (!userFavorite.isDriver && (it==null || !it.teams.any { team -> team.teamId == userFavorite.id })) {
                    if(!favoritesListItemsToRemove.contains(userFavorite.id))
                        favoritesListItemsToRemove.add(userFavorite.id)
                }
            }

            // Any exception while finding or filling the card is dropped, and the card keeps what
            // it showed before.
            try {
                val homeFavoriteScrollCard = requireView().findViewById<HomeFavoriteScrollView>(R.id.home_favorites_scroll_card)
                homeFavoriteScrollCard.setupCLickListeners(this)
                homeFavoriteScrollCard.setUpFavoriteData(userFavoriteList, favoritesListItemsToRemove)
            } catch (e: Exception) {

            }
        })

    }


    /**
     * The INDY NXT card is always hidden here. The IndyCar card is hidden, with false returned,
     * when the feed is null or the app state is PRE_SEASON; otherwise it is shown and true is
     * returned.
     */
    private fun updateStandingsCard(standingsFeed: StandingFeedModel.StandingFeed?): Boolean {
        val standingsCard = requireView().findViewById<HomeStandingsCard>(R.id.home_standings_card)
        val standingsCardIndyNxt = requireView().findViewById<HomeStandingsCardIndyNxt>(R.id.home_standings_card_IndyNxt)
        standingsCardIndyNxt.visibility = View.GONE

        val mainConfiguration =
            Config.ApplicationState[this.activity] as MainConfigurationModel.MainConfiguration
        if (standingsFeed == null || mainConfiguration.appState == MainConfigurationModel.MainConfiguration.AppState.PRE_SEASON) {
            standingsCard.visibility = View.GONE
            return false
        }
        // removeObservers clears every observer this view registered on favoriteDriverDetails, so
        // repeated loads leave just one. The INDY NXT method clears the same LiveData, so
        // whichever ran last drives it.
        userFavoriteViewModel?.favoriteDriverDetails?.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel?.favoriteDriverDetails?.observe(viewLifecycleOwner, Observer {
            standingsCard.setStandingsInfo(standingsFeed, userFavoriteViewModel, viewLifecycleOwner)
            standingsCard.updateFavoriteDriver(it)
        })
        standingsCard.visibility = View.VISIBLE
        return true
    }

    /**
     * The mirror of updateStandingsCard for series 56. Its pre-season test compares the text state
     * from MiscellaneousConfiguration with "PRE-SEASON" rather than the MainConfiguration app
     * state.
     */
    private fun updateIndyNxtStandingsCard(standingsFeed: StandingFeedModel.StandingFeed?): Boolean {
        val standingsCardIndyNxt = requireView().findViewById<HomeStandingsCardIndyNxt>(R.id.home_standings_card_IndyNxt)
            val standingsCard = requireView()
                .findViewById<HomeStandingsCard>(R.id.home_standings_card)
            standingsCard.visibility = View.GONE
        val status : String?= Config.MiscellaneousConfiguration.getIndynxtAppState(context)

        if (standingsFeed == null || status == "PRE-SEASON") {
            standingsCardIndyNxt.visibility = View.GONE
            standingsCard.visibility = View.GONE
            return false
        }
        // Clears this view's earlier observers on the shared LiveData before adding one, so each
        // favorite-driver change rebinds the INDY NXT card once.
        userFavoriteViewModel!!.favoriteDriverDetails.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel!!.favoriteDriverDetails.observe(viewLifecycleOwner, Observer {
            standingsCardIndyNxt.setStandingsInfo(standingsFeed, userFavoriteViewModel!!, viewLifecycleOwner)
            standingsCardIndyNxt.updateFavoriteDriver(it)
        })
        standingsCardIndyNxt.visibility = View.VISIBLE
        standingsCard.visibility = View.GONE

        return true
    }


    /**
     * Adds nothing; every event goes to the base class.
     */
    override fun onEvent(context: Context, eventName: String, eventData: Intent) {
        super.onEvent(context, eventName, eventData)
    }

    /**
     * The driver id travels under the key DRIVER_ID, which DriverBioDetailsFragment reads from its
     * arguments.
     */
    override fun onFavoriteDriverClick(driverId: Int) {
        var bundle = Bundle()
        bundle.putInt("DRIVER_ID",driverId)
        getBaseActivity().pushFragment(DriverBioDetailsFragment::class.java, bundle)
    }

    /**
     * The team id travels under the key TEAM_ID for TeamDetailsFragment.
     */
    override fun onFavoriteTeamClick(teamId: Int) {
        var bundle = Bundle()
        bundle.putInt("TEAM_ID",teamId)
        getBaseActivity().pushFragment(TeamDetailsFragment::class.java, bundle)
    }

    /**
     * Only STORY items open an article; every other media type is ignored.
     */
    override fun onHeroItemClicked(clickedItem: MediaFeedModel.MediaItem) {
        if (clickedItem.mediaType == MediaFeedModel.MediaType.STORY) {
            getBaseActivity().pushFragment(NewsArticleFragment::class.java, NewsArticleFragment.createArgs(clickedItem.id, ""))
        }
    }

    /**
     * The item at the clicked position must be a MediaItem; any other type makes the cast throw
     * ClassCastException.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item: Any? = parent.getItemAtPosition(position)
        (item as MediaFeedModel.MediaItem).mediaType
    }

    /**
     * Empty by default. Subclasses can override it to receive the trimmed news and video lists,
     * tagged "News" or "Video".
     */
    protected open fun onDataAvailable(cutContentItems: List<MediaFeedModel.MediaItem>, type: String) {

    }

}
