/*
 * Builds the phone home screen and keeps it in step with app configuration and live race data.
 * Configuration picks which cards to show: live leaderboard, next-race schedule, completed race or
 * empty state. News, driver videos, schedule and completed-race content are hosted as child
 * fragments in fixed containers. A race banner carousel is fed by the schedule feed of an
 * activity-scoped view model. While the screen is resumed, a live message connection fills the
 * top-three cards, the flag, the session text and the lap text; the heartbeat sets session flags
 * that later leaderboard updates read. onCreate must run before onViewCreated, which runs initData
 * before the card setup methods, and onResume and onPause open and close the live connection.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.identity.client.PublicClientApplication
import com.nttdata.android.mmwf.base.generic.indycarcatalogue.utils.HorizontalMarginItemDecoration
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.ui.util.FlagStateHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.auth.AuthHelper
import com.cybemex.indycar.biography.DriverVideosFragment
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.model.FantasyDriver
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Config.LiveFeatureConfiguration
import com.cybemex.indycar.preferences.config.Config.MiscellaneousConfiguration
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.BannerAdapter
import com.cybemex.indycar.ui.adapters.NewsListRecyclerAdapter
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork
import com.cybemex.indycar.ui.fragments.commoncomponents.NewsMediaFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.races.RaceHubFragmentRevised
import com.cybemex.indycar.ui.fragments.races.ScheduleFragment
import com.cybemex.indycar.ui.fragments.races.ScheduleFragmentIndyNxt
import com.cybemex.indycar.ui.fragments.racevideos.VideoCarouselAdapter
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.home.RaceTimerView
import com.cybemex.indycar.ui.views.live.TickerView
import com.cybemex.indycar.utils.MultiViewStart
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.UIUtils
import com.cybemex.indycar.utils.getOngoingLap

import io.swagger.client.ApiException
import io.swagger.client.api.DriversApi
import io.swagger.client.api.RaceDriversApi
import io.swagger.client.api.RacesApi
import io.swagger.client.api.TeamsApi
import io.swagger.client.api.UsersApi
import io.swagger.client.model.Driver
import io.swagger.client.model.Race
import io.swagger.client.model.RaceDriver
import io.swagger.client.model.Team
import io.swagger.client.model.User

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.ui.views.hacked.CustomScrollView
import org.zuzuk.utils.Lc

/**
 * Runs its launched coroutines on a MainScope that onDestroy cancels. Acts as the listener for
 * video, news and banner-arrow clicks and for scroll changes, and handles live leaderboard and
 * heartbeat messages. onEvent reacts to the GENERAL_CONFIGURATION_v2 and MAIN_CONFIGURATION_v2
 * event names.
 */
@ScreenName("home")
@BroadcastEvents(EventAnnotation("GENERAL_CONFIGURATION_v2"))
class PhoneHomeFragment : BaseHomeFragment(), CustomScrollView.OnScrollChangedListener, CoroutineScope by MainScope(),
    VideoCarouselAdapter.OnItemClickListener, NewsListRecyclerAdapter.OnItemClickListener, BannerAdapter.onArrowClickedListener,
    ErpDataHandlers.ErpLeaderboardHandler, ErpDataHandlers.ErpHeartbeatHandler {

    /**
     * Set to the same root view as fragmentView in onViewCreated. Only fragmentView is cleared in
     * onDestroyView, and loadData and the arrow handlers read this one with !!.
     */
    var mainView: View? = null
    private var fragmentView: View? = null
    /**
     * Stops setupCarousel from adding a second page transformer and item decoration when the
     * schedule feed emits again. It is reset for each new view.
     */
    var isBannerLoaded = false

    private var socialCard: View? = null
    private var scrollView: CustomScrollView? = null

    /**
     * Pixel height of the hero area, read from a dimension resource. onScrollChanged holds the
     * ticker still until the scroll passes this height.
     */
    private var heroHeight: Int = 0
    /**
     * Multiview capability from configuration. It is one of the three conditions, along with app
     * state LIVE and isMultiViewTout, that show a multiview entry.
     */
    private var isComp: Boolean = false
    private var swipeRefresh: SwipeRefreshLayout? = null

    private var tickerLayout: FrameLayout? = null

    /**
     * Views of the first-place card. The three place cards use the same child ids, so setUpViews
     * searches inside each card to get that card's own views. onLeaderboardUpdate fills list
     * position 0 here.
     */
    private var firstPlaceCard: View? = null
    private var firstRankLayout: LinearLayout? = null
    private var firstDriverName: TextView? = null
    private var firstPosition: TextView? = null
    private var firstPoints: TextView? = null
    private var firstDriverHeroShot: CloudinaryImageView? = null

    /**
     * Second-place card views, filled by onLeaderboardUpdate for list position 1.
     */
    private var secondPlaceCard: View? = null
    private var secondRankLayout: LinearLayout? = null
    private var secondDriverName: TextView? = null
    private var secondPosition: TextView? = null
    private var secondPoints: TextView? = null
    private var secondDriverHeroShot: CloudinaryImageView? = null

    /**
     * Third-place card views, filled by onLeaderboardUpdate for list position 2. Entries past the
     * third are not shown.
     */
    private var thirdPlaceCard: View? = null
    private var thirdRankLayout: LinearLayout? = null
    private var thirdDriverName: TextView? = null
    private var thirdPosition: TextView? = null
    private var thirdPoints: TextView? = null
    private var thirdDriverHeroShot: CloudinaryImageView? = null

    /**
     * rMultiView is toggled by the heartbeat path (toggleLeaderboardStateFromErp), and
     * rMultiviewHome by the leaderboard-list path (toggleLeaderboardState).
     */
    private var rMultiView: RelativeLayout? = null
    private var buttonContinueHome: RelativeLayout? = null
    private var rMultiviewHome: RelativeLayout? = null
    private var cardViewPlace: LinearLayout? = null
    private var flagViewLayout: LinearLayout? = null
    private var divider: View? = null
    private var noLiveDataAvailableNonEmpty: TextView? = null
    private var leaderboardRaceDate: TextView? = null
    private var raceTitle: TextView? = null
    private var roundTextView: TextView? = null
    private var imageMultiview: ImageView? = null


    private var flagView: ImageView? = null
    private var flagStatusView: TextView? = null
    /**
     * Holds -1 until initData runs. onEvent reads it again on each configuration event, and the
     * setup methods compare it against the MainConfiguration.AppState constants.
     */
    private var appState = -1
    private var lapCountTextView: TextView? = null
    private var leaderBoardTxt: TextView? = null
    private var viewLeaderBoard: TextView? = null

    /**
     * Next event id from configuration, passed to the schedule card built in setRaceSchedule.
     */
    private var nextId = -1
    private var isFeatureLiveAudio: Boolean = false
    private var liveVideoEnabled: Boolean = false
    private var leaderBoardEnabled: Boolean = false
    /**
     * Live event id. toggleLeaderboardState reads it again from configuration before its schedule
     * observer matches races against it.
     */
    private var liveEventId = -1
    /**
     * Read from configuration in onCreate. Together with the phone check it decides whether load
     * starts the fantasy login and fetch.
     */
    private var fantasyCardShouldBeVisible: Boolean = false

    /**
     * Guard against re-entry for loadFantasyData. It is checked and set before the first switch to
     * the IO dispatcher, so two launches on the main scope cannot both pass it.
     */
    private var fantasyLoading = false
    /**
     * Session flags that onErpHeartbeat clears and sets again on each heartbeat.
     * onLeaderboardUpdate reads them to choose which speed or gap value the place cards show, and
     * the leaderboard button passes them as arguments.
     */
    var isOvalPractice = false
    var isOvalRace = false
    var isDoubleHeader = false
    var isIndy500Qualification = false
    var isOvalQualification = false
    private var isScheduleRaceLoaded: Boolean = false
    private var isCompleted: Boolean = false
    private var isMultiViewTout = false
    private var isPause: Boolean = false
    /**
     * The observers are kept so the previous one can be removed from schedhuleFeed before a new
     * one is registered. Without this, repeated card setup would stack observers that each rewrite
     * the same views.
     */
    private var emptyStateScheduleObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null
    private var liveEventScheduleObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null
    /**
     * Starts at 55 and is replaced by icerpHeartbeat from each heartbeat. It goes to the
     * leaderboard screens and preferences, and it is compared with 55 to decide the live state.
     */
    var seriesId = 55

    /**
     * Fixed per-type counts this screen reports to the base home fragment: five videos, no audio,
     * two photos, five news items and 100 special live items.
     */
    override fun getVodVideosMaxCount() = 5
    override fun getVodAudiosMaxCount() = 0
    override fun getPhotosMaxCount() = 2
    override fun getNewsMaxCount() = 5
    override fun getSpecialLiveMaxCount() = 100

    /**
     * Non-null only while a live connection is open. updateErpManagerConnection creates and drops
     * it.
     */
    private var erpManager: ErpManager? = null

    /**
     * Opens the full-screen player with the clicked video, its playlist and its index. The other
     * arguments are empty strings and true.
     */
    override fun onClick(videoId: String?, playListId: String?, index: String?) {
        getBaseActivity().setFragment(
            FullScreenVideo::class.java,
            FullScreenVideo.createArgs(videoId, playListId, index, "", true, "")

        )
    }

    override fun onNewsClick(newsId: String) {
        getBaseActivity()
            .setFragment(NewsArticleFragment::class.java, NewsArticleFragment.createArgs(newsId, ""))
    }

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share its
     * favorites, schedule feed and refresh state. The version check below refreshes favorites once
     * after an upgrade from a version below 16.9.0.0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userFavoriteViewModel= ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]

        val storedVersion = SharedPreferencesUtils.getLastVersion(requireContext(), "KEY_LAST_VERSION")

        val currentVersion = getCurrentVersion(requireContext())

        val firstTime = SharedPreferencesUtils.getFirstTime(requireContext(), "firstTime")
        // checkNotNull throws IllegalStateException when no version was stored. storedVersion is
        // not null past this line.
        checkNotNull(storedVersion)
        if (storedVersion != currentVersion && UserSettings.isLogged(requireContext())&& firstTime != 3) {
            val isVersionLess = isVersionLessThan(storedVersion, "16.9.0.0")

            if (isVersionLess) {
                userFavoriteViewModel.getFavoriteDriversAndTeams()
                if (currentVersion != null) {
                    SharedPreferencesUtils.setLastVersion(requireContext(),"KEY_LAST_VERSION",currentVersion)
                }
            }
        }
        // The base URL is applied to all five fantasy API clients together. When configuration
        // gives null, each client keeps the base path it was built with.
        fantasyCardShouldBeVisible = Config.MiscellaneousConfiguration.getFantasyCardVisible(context)

        val basePath = Config.MiscellaneousConfiguration.getFantasyChallengeBaseApiUrl(context)
        if (basePath != null) {
            apiFantasyUsers.basePath = basePath
            apiFantasyRaces.basePath = basePath
            apiFantasyTeams.basePath = basePath
            apiFantasyRaceDrivers.basePath = basePath
            apiFantasyDrivers.basePath = basePath
        }
    }

    /**
     * Reads versionName for this app's own package. The lookup failing with NameNotFoundException
     * yields an empty string. The return type stays nullable because versionName can be null.
     */
    private fun getCurrentVersion(context: Context): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName // Returns the version name
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "" // Return an empty string if version not found
        }
    }
    /**
     * Order matters here: initData must fill appState and the feature flags before the card setup
     * methods read them, and setUpViews must bind views before any observer can fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView = view
        fragmentView = view
        isBannerLoaded = false
        // Marks the first bottom navigation item as checked. Any exception here, such as the
        // activity lacking that view, is printed and ignored.
        try {
            val bottomNavigationView =
                requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            val homeTab = bottomNavigationView.menu.getItem(0)
            homeTab.isChecked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initData()
        setUpViews(view)
        scrollView = view.findViewById<View>(R.id.home_scroll_view) as? CustomScrollView
        scrollView?.setOnScrollChangedListener(this)

        heroHeight = resources.getDimension(R.dimen.home_hero_height).toInt()

        swipeRefresh = view.findViewById<View>(R.id.swipeRefreshLayout) as? SwipeRefreshLayout
        // The refresh-state observer is set before the listener, so the spinner started by a pull
        // stops when the view model reports after reloading favorites.
        observeSwipeRefresh()
            swipeRefresh?.setOnRefreshListener {

                userFavoriteViewModel.getFavoriteDriversAndTeams()

            }

        // The first non-null feed sets up the carousel once. loadData then runs for each emission
        // and rebuilds the adapter, indicator and timer. The !! requires each emitted value to be
        // non-null.
        userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner) { scheduleFeed ->

            if (scheduleFeed != null && !isBannerLoaded){
                isBannerLoaded = true
                setupCarousel(mainView!!)
            }
            loadData(scheduleFeed!!)

        }

        // Each setup method shows or hides its own card from appState, so all of them run on every
        // build, and onResume and onEvent run them again.
        setupLiveLeaderboard()
        setRaceSchedule()
        setupCompletedRaceCard()
        setupLiveLeaderboardEmptyStateCard()
        setNewsCard()
        setDriverVideos()
        // Both the audio and the video icon open the same live audio/video leaderboard.
        findViewById<ImageView>(R.id.image_view_live_audio).setOnClickListener {
            openLiveAudioVideoLeaderboard()
        }
        findViewById<ImageView>(R.id.image_view_live_video).setOnClickListener {
            openLiveAudioVideoLeaderboard()
        }

        toggleFantasyCardView()

    }

    /**
     * Takes one snapshot of the configuration. After this, only appState and liveEventId are read
     * again elsewhere, so the other fields keep these values for the life of the view.
     */
    private fun initData() {

        appState = (Config.ApplicationState.get(requireActivity()) as MainConfiguration).appState
        leaderBoardEnabled =
            (Config.ApplicationState.get(requireActivity()) as MainConfiguration).featuresDetails.leaderboardFeature.enabled
        liveVideoEnabled =
            (Config.ApplicationState.get(requireActivity()) as MainConfiguration).featuresDetails.liveCamerasFeature.enabled
        nextId =
            (Config.ApplicationState.get(requireActivity()) as MainConfiguration).nextEventID
        isComp =
            MiscellaneousConfiguration.getMultiViewCapability(requireContext())




        isFeatureLiveAudio =
            LiveFeatureConfiguration.isFeatureLive(requireContext(), Feature.LIVE_AUDIO)
            isMultiViewTout =
                MiscellaneousConfiguration.getMultiViewTout(requireContext())
        liveEventId =
            (Config.ApplicationState.get(activity) as MainConfiguration).liveEventID
    }

    /**
     * The lookups are written with ?. but run right after onViewCreated, so the root view is
     * present. Missing ids leave the fields null, and the later ?. calls then do nothing.
     */
    private fun setUpViews(view: View) {
        firstPlaceCard = view?.findViewById(R.id.card_view_first_place)
        firstRankLayout = firstPlaceCard?.findViewById(R.id.rank_layout)

        firstDriverName = firstPlaceCard?.findViewById(R.id.driver_name)
        firstPosition = firstPlaceCard?.findViewById(R.id.position)
        firstPoints = firstPlaceCard?.findViewById(R.id.points)
        firstDriverHeroShot = firstPlaceCard?.findViewById(R.id.driver_hero_shot)

        secondPlaceCard = view?.findViewById(R.id.card_view_second_place)
        secondRankLayout = secondPlaceCard?.findViewById(R.id.rank_layout)
        secondDriverName = secondPlaceCard?.findViewById(R.id.driver_name)
        secondPosition = secondPlaceCard?.findViewById(R.id.position)
        secondPoints = secondPlaceCard?.findViewById(R.id.points)
        secondDriverHeroShot = secondPlaceCard?.findViewById(R.id.driver_hero_shot)

        thirdPlaceCard = view?.findViewById(R.id.card_view_third_place)
        thirdRankLayout = thirdPlaceCard?.findViewById(R.id.rank_layout)
        thirdDriverName = thirdPlaceCard?.findViewById(R.id.driver_name)
        thirdPosition = thirdPlaceCard?.findViewById(R.id.position)
        thirdPoints = thirdPlaceCard?.findViewById(R.id.points)
        thirdDriverHeroShot = thirdPlaceCard?.findViewById(R.id.driver_hero_shot)

        cardViewPlace = view.findViewById(R.id.card_view_place)
        rMultiviewHome = view.findViewById(R.id.r_multiview_home)
        divider = view.findViewById(R.id.divider)
        flagViewLayout = view.findViewById(R.id.flag_view)
        leaderboardRaceDate = view.findViewById(R.id.leaderboard_race_date)
        noLiveDataAvailableNonEmpty = view.findViewById(R.id.no_live_data_available_non_empty)
        raceTitle = view.findViewById(R.id.race_title)
        roundTextView = view.findViewById(R.id.round)

        flagStatusView = view.findViewById(R.id.flag_status)
        flagView = view.findViewById(R.id.ticker_view_flag)
        lapCountTextView = view.findViewById(R.id.timer_or_lap_count)
        leaderBoardTxt = view.findViewById(R.id.button_view_full_leaderboard)
        imageMultiview = view.findViewById(R.id.image_multiview)
        viewLeaderBoard = view.findViewById(R.id.viewLeaderboard)
        buttonContinueHome= view.findViewById(R.id.button_continue_home)
        rMultiView= view.findViewById(R.id.r_multiview)


    }



    /**
     * Any emission, whatever its value, stops the spinner if a refresh is running. An emission
     * while idle changes nothing.
     */
    private fun observeSwipeRefresh(){
        val loading : MutableLiveData<Boolean> = userFavoriteViewModel.isSwipeRefresh
        loading.observe(viewLifecycleOwner) {
            if(swipeRefresh != null && swipeRefresh!!.isRefreshing)
                swipeRefresh?.isRefreshing = false
        }
    }



    /**
     * Passed to MultiViewStart.open as the callback for a device that cannot use multiview.
     * activity!! needs the fragment to still be attached.
     */
    private fun popUpFornotCompatibleMsgWith5G() {

        UIUtils.geofenceDialog(activity!!, "You must be on a 5G mobile phone to access the Verizon 5G Multi-View", "5G Restriction")
    }

    /**
     * Passed to MultiViewStart.open as the callback for a user outside the event location.
     */
    private fun popUpGeoFenceRange() {

        UIUtils.geofenceDialog(activity!!, "Sorry, you must be at the event to access the Verizon 5G Multi-View", "Geofence Restriction")
    }

    /**
     * The leaderboard, audio and video flags are read fresh from configuration here, shadowing the
     * fields set in initData, so a configuration event shows up without a new view. appState still
     * comes from the field.
     */
    private fun setupLiveLeaderboard() {
        val liveLeaderboard = findViewById<View>(R.id.live_leaderboard)
        val leaderBoardEnabled =
            (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.leaderboardFeature.enabled

        val isFeatureLive =
            LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)

        val liveVideoEnabled =
            (Config.ApplicationState.get(requireActivity()) as MainConfiguration).featuresDetails.liveCamerasFeature.enabled

        // App state LIVE with the leaderboard feature on shows the live widget. The audio and video
        // icons and their divider each follow their own feature flag.
        if (appState == MainConfiguration.AppState.LIVE && leaderBoardEnabled) {
            fragmentView?.let {
                if (isFeatureLive) {
                    it.findViewById<ImageView>(R.id.image_view_live_audio).visibility = View.VISIBLE

                } else {
                    it.findViewById<ImageView>(R.id.image_view_live_audio).visibility = View.GONE
                }
                if (liveVideoEnabled) {
                    it.findViewById<ImageView>(R.id.image_view_live_video).visibility = View.VISIBLE
                } else {
                    it.findViewById<ImageView>(R.id.image_view_live_video).visibility = View.GONE
                }
            }

            if (isFeatureLive || liveVideoEnabled) {
                fragmentView?.findViewById<View>(R.id.home_leaderboard_widget_divider)?.visibility =
                    View.VISIBLE
            } else {
                fragmentView?.findViewById<View>(R.id.home_leaderboard_widget_divider)?.visibility =
                    View.GONE
            }
            liveLeaderboard.visibility = View.VISIBLE
        } else {
            liveLeaderboard.visibility = View.GONE
        }
    }

    /**
     * isCompleted is set when the card is shown, and nothing here resets it.
     */
    private fun setupCompletedRaceCard() {

        // App states POST_RACE and OFF_SEASON show the completed-race card. replace swaps in a
        // fresh child on each call, so calling this again on resume or on a config event does not
        // stack copies.
        if (appState == MainConfiguration.AppState.POST_RACE || appState == MainConfiguration.AppState.OFF_SEASON) {

            fragmentView?.findViewById<FrameLayout>(R.id.complete_race)?.visibility = View.VISIBLE

            val completeRaceFragment: Fragment = CompleteRaceFragment()
            completeRaceFragment.arguments = CompleteRaceFragment.createArgs("HOME_PAGE")
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.complete_race, completeRaceFragment)
            ft.commit()

            isCompleted = true
        } else {

            fragmentView?.findViewById<FrameLayout>(R.id.complete_race)?.visibility = View.GONE

        }

    }

    /**
     * Writes seriesId both into the arguments and into preferences before opening the leaderboard.
     * The leaderboard class is chosen from the current context.
     */
    private fun openLiveAudioVideoLeaderboard() {
        val args = Bundle()
        args.putString(
            "LeaderboardType",
            LeaderboardType.LIVE_AUDIO_VIDEO.type
        )
        args.putInt("SERIES_ID", seriesId)
        SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", seriesId)
        getBaseActivity().setFragment(
            BaseLeaderboardFragment.getLeaderboardFragmentClass(context),
            args
        )
    }

    /**
     * Puts a fresh news fragment in the home card container. Any exception, including a commit
     * after state has been saved, is printed and the card stays empty.
     */
    private fun setNewsCard() {

        try {
            val newsFragment: Fragment = NewsMediaFragment()
            newsFragment.arguments = NewsMediaFragment.createArgs("HOME_PAGE")
            val childFragmentManager = childFragmentManager
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.home_page_card, newsFragment)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Same pattern as setNewsCard for the driver videos container, but here exceptions are dropped
     * without logging.
     */
    private fun setDriverVideos() {

        try {
            val newsFragment = DriverVideosFragment()
            newsFragment.arguments = newsFragment.createArgs(newsFragment.SCEEEN_NAME_HOME_PAGE )
            val childFragmentManager = childFragmentManager
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.driverVideosContainer, newsFragment)
            ft.commit()
        } catch (e: Exception) {
        }
    }

    private fun setRaceSchedule() {


        // App state PRE_RACE shows the next-race schedule card, built for nextEventID.
        if (appState == MainConfiguration.AppState.PRE_RACE) {
            fragmentView?.findViewById<FrameLayout>(R.id.race_hub_schedule_race1)?.visibility =
                View.VISIBLE
            val schedule_race_race1: Fragment = HomeRaceScheduleFragment()
            schedule_race_race1.arguments = HomeRaceScheduleFragment.createArgs(
                nextId,
                "HOME_PAGE"
            )
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.race_hub_schedule_race1, schedule_race_race1)
            ft.commit()
            // Marks that the schedule card was committed. The else branch only hides the container
            // and leaves this flag as it was.
            isScheduleRaceLoaded = true
        } else {
            fragmentView?.findViewById<FrameLayout>(R.id.race_hub_schedule_race1)?.visibility =
                View.GONE
        }

    }

    /**
     * Hands the curator posts to the base helper getFirstItem and returns its result unchanged.
     */
    protected override fun formatCuratorFeed(originalPostsItem: List<PostsItem>?): List<PostsItem> {

        return getFirstItem(originalPostsItem)
    }

    override fun updateMedia(): Boolean {
        return false
    }

    /**
     * Runs after the base load. The fantasy path needs the feature flag and a phone. A logged-out
     * user or an empty user id marks fantasy as loaded without any request.
     */
    override fun load(executor: RequestAndTaskExecutor, taskStageState: AggregationTaskStageState) {
        super.load(executor, taskStageState)

        if(fantasyCardShouldBeVisible && !isTablet) {
            if (UserSettings.isLogged(context)) {

                // The login client is built lazily from the application context and cleared in the
                // login callback, so each load after a finished login builds a new one.
                if (loginClient == null) {
                    loginClient = AuthHelper.initClient(activity?.applicationContext)
                }

                val userId = UserSettings.getUserId(context)

                if (userId.isNullOrEmpty()) {
                    fantasyLoaded = true
                    return
                }

                // The login finishes in a callback. The fetch and card update are launched on the
                // main scope, so they are cancelled if the fragment is destroyed first.
                AuthHelper.loginAsync(activity, userId, activity?.applicationContext, loginClient) {
                    loginClient = null

                    launch {
                        loadFantasyData()
                        updateFantasyCard()
                    }

                    Lc.i("Silent update token and login $it")
                }
            } else {
                fantasyLoaded = true
            }
        }
    }

    /**
     * Holds the login client only between its creation in load and the end of the login callback.
     */
    private var loginClient: PublicClientApplication? = null

    private var fantasyLoaded = false
    private var fantasyUser: User? = null
    /**
     * These API clients get their base path in onCreate and an Authorization header before each
     * fetch. Their internal visibility lets other code in the module use them.
     */
    internal val apiFantasyRaces: RacesApi = RacesApi()
    internal val apiFantasyTeams: TeamsApi = TeamsApi()
    private val apiFantasyUsers: UsersApi = UsersApi()
    private val apiFantasyRaceDrivers: RaceDriversApi = RaceDriversApi()
    private val apiFantasyDrivers: DriversApi = DriversApi()



    /**
     * Fetches the signed-in fantasy user, then the first race and first team for the configured
     * fantasy event, then the team's race data. Network work runs on the IO dispatcher, and each
     * failure is logged and ends that step. A failed user request leaves fantasyUser as it was
     * from an earlier load.
     */
    internal suspend fun loadFantasyData() {
        if (fantasyLoading) {
            return
        }
        fantasyLoading = true
        val token = UserSettings.getToken(context)
        withContext(Dispatchers.IO) {
            apiFantasyUsers.addHeader("Authorization", "Bearer $token")
            try {
                fantasyUser = apiFantasyUsers.usersGetMe()
            } catch (e: ApiException) {
                Lc.e("Exception when calling UsersApi#usersGetMe", e)
            } catch (e: Exception) {
                Lc.e(e.message, e)
            }
        }

        // The fetch needs both a user and a fantasy event id from configuration. If either is null
        // the race and team requests are skipped, but the flags below are still updated.
        fantasyUser?.let { user ->
            Config.ApplicationState.getFantasyEventId(getActivity())?.let { eventIdValue ->
                val eventId = eventIdValue.toInt()
                withContext(Dispatchers.IO) {
                    // Load the event's fantasy race and the user's team, then the team's race data
                    apiFantasyRaces.addHeader("Authorization", "Bearer $token")
                    apiFantasyTeams.addHeader("Authorization", "Bearer $token")
                    try {
                        val fantasyRace = apiFantasyRaces.racesGet(eventId)?.firstOrNull()
                        val team = apiFantasyTeams.teamsGet(user.id, eventId)?.firstOrNull()
                        if (fantasyRace != null && team != null) {
                            fetchTeamData(token, fantasyRace, team, eventId)
                        }
                    } catch (e: ApiException) {
                        Lc.e("Exception when calling RacesApi#racesGet", e)
                    } catch (e: Exception) {
                        Lc.e(e.message, e)
                    }
                }
            }
        }

        // The flags are set even when nothing was fetched, so fantasyLoaded means an attempt
        // finished, not that data is present.
        fantasyLoading = false
        fantasyLoaded = true
    }
    /**
     * Runs on the IO dispatcher. If either list request failed and returned null, it returns early
     * and leaves entryAvailable unchanged. Two empty lists still go on, with entryAvailable set to
     * false.
     */
    private suspend fun fetchTeamData(token: String?, fantasyRace: Race, team: Team, eventIdValue: Int) {
        withContext(Dispatchers.IO) {
            // Collect the race entries and driver details for the team's race
            val raceDrivers = getRaceDrivers(fantasyRace.id) ?: return@withContext
            val drivers = getDrivers() ?: return@withContext
            entryAvailable = raceDrivers.isNotEmpty() && drivers.isNotEmpty()
            // The named eventId picks the extension that builds fantasyDrivers from the team's picks
            fetchTeamData(token.orEmpty(), fantasyRace, team, eventId = eventIdValue)
        }
    }
    /**
     * Returns null on any exception after logging it. The caller treats null as a failed request,
     * unlike an empty list.
     */
    internal fun getRaceDrivers(raceId: Int): List<RaceDriver>? {
        try {
            return apiFantasyRaceDrivers.raceDriversGet(raceId)
        } catch (e: ApiException) {
            Lc.e("Exception when calling RaceDriversApi#raceDriversGet", e)
        } catch (e: Exception) {
            Lc.e(e.message, e)
        }
        return null
    }
    /**
     * Same contract as getRaceDrivers: null means the request failed, and an empty list means no
     * drivers.
     */
    internal fun getDrivers(): List<Driver>? {
        try {
            return apiFantasyDrivers.driversGet()
        } catch (e: ApiException) {
            Lc.e("Exception when calling DriversApi#driversGet", e)
        } catch (e: Exception) {
            Lc.e(e.message, e)
        }
        return null
    }

    /**
     * The cards are rebuilt only after a pause, because onViewCreated already built them for a
     * fresh view. The toolbar calls cast the activity to HomeActivity, and failures inside the try
     * are printed. The live connection opens last, and only if isResumed reports true at that
     * point.
     */
    override fun onResume() {
        super.onResume()

        (activity as HomeActivity).showIndyCarToolbar()
        if (isPause) {
            isPause = false
            setupLiveLeaderboard()
            setRaceSchedule()
            setupCompletedRaceCard()
            setupLiveLeaderboardEmptyStateCard()
        }
        checkToolbar()
        try {
            if ((requireActivity() as HomeActivity).isCurrentFragmentTop)
                (requireActivity() as HomeActivity).showBottomToolBar(true)

            (activity as HomeActivity).blackToolbar()
            (requireActivity() as HomeActivity).hideToolbar()


        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateErpManagerConnection(true)


    }


    /**
     * Delegates to checkScrollRestored, so ticker placement catches up with a scroll position
     * restored after resume.
     */
    fun checkToolbar() {
        checkScrollRestored()
    }

    /**
     * isPause tells onResume to rebuild the cards. Closing the live connection stops heartbeat and
     * leaderboard callbacks while the screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
        updateErpManagerConnection(false)
    }

    /**
     * Records the scroll position now and checks it again on the next main-thread message, after a
     * restore may have moved it. If it changed, onScrollChanged is replayed so the ticker offset
     * matches. Nothing happens if the fragment is no longer resumed by then.
     */
    private fun checkScrollRestored() {
        val scrollView = scrollView ?: return
        // check restore scroll
        val oldScrollY = scrollView.scrollY
        getPostHandler().post {
            if (!isResumed) return@post
            if (scrollView.scrollY != oldScrollY) {
                onScrollChanged(
                    0,
                    scrollView.scrollY,
                    0,
                    oldScrollY
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * fragmentView set to null makes the card setup and toggle methods skip their view work until
     * the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollView = null
        tickerLayout = null
        swipeRefresh = null
        fragmentView = null
    }

    /**
     * Cancelling the MainScope stops any fantasy load still running from load or onEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * The ticker stays in place until the scroll passes the hero, then moves down by the overshoot
     * so it stays pinned at the top. With heroHeight 300, scroll 120 gives translation 0 and
     * scroll 450 gives 150.
     */
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {

        checkSocialCardVisibility(x, y, oldX, oldY)

        tickerLayout?.run {
            val heroHeight = this@PhoneHomeFragment.heroHeight
            val translationY = if (y < heroHeight) { 0 } else { y - heroHeight }
            this.translationY = translationY.toFloat()
        }
    }

    private fun checkSocialCardVisibility(x: Int, y: Int, oldX: Int, oldY: Int) {
        val scrollView = scrollView ?: return
        val rect = Rect()
        scrollView.getHitRect(rect)
        val socialCard = socialCard
        if (socialCard != null && !socialCard.getLocalVisibleRect(rect)) {
            onSocialGone()
        }
    }

    override fun onDataAvailable(cutContentItems: List<MediaFeedModel.MediaItem>, type: String) {

    }

    // SEASON SCHEDULES
    override fun updateSeasonSchedulesCard(): Boolean {
        return super.updateSeasonSchedulesCard()
    }

    /**
     * Carousel geometry in pixels, kept as fields and set in setupCarousel.
     */
    var nextItemVisiblePx = 0f
    var currentItemHorizontalMarginPx = 0f
    var pageTransformer: ViewPager2.PageTransformer? = null
    var pageTranslationX = 0f

    /**
     * Each side page is drawn pageTranslationX pixels closer to the centre per unit of position
     * and scaled down by 10 percent per unit. With 24 px visible and a 16 px margin, the
     * translation is 40. A page at position 1 moves -40 px with scaleY 0.9, and the current page
     * at 0 is unchanged. Keeping one page offscreen on each side keeps the neighbours laid out, so
     * their edges show.
     */
    private fun setupCarousel(view: View) {

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager.offscreenPageLimit = 1 // How many pages will be kept offscreen in each side



        nextItemVisiblePx = resources.getDimension(R.dimen.viewpager_next_item_visible)

        currentItemHorizontalMarginPx = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)



        pageTranslationX = nextItemVisiblePx + currentItemHorizontalMarginPx

        pageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            page.scaleY = 1 - (0.1f * abs(position)) // Scale effect

        }

        viewPager.setPageTransformer(pageTransformer)



        viewPager.addItemDecoration(HorizontalMarginItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin))
    }

    /**
     * Upper limit on how many races prepareRaceList puts in the carousel.
     */
    val BANNER_SIZE = 5

    /**
     * Picks up to BANNER_SIZE races around activeIndex and labels each one in raceStatusMap by
     * eventId. The result lists completed races first, then incomplete ones. When activeIndex is
     * -1, meaning every race is complete, it takes the last five, or the whole list if it is
     * shorter. Eight races give subList(3, 8), and three give subList(0, 3).
     */
    private fun prepareRaceList(scheduleList: List<RaceModel.Race>, activeIndex: Int): Pair<List<RaceModel.Race>, HashMap<Int, String>> {
        val carouselList = mutableListOf<RaceModel.Race>()
        val raceStatusMap = HashMap<Int, String>()
        val upcomingRaceList = scheduleList
        val upcomingRaceListSize = scheduleList.size
        if (activeIndex == -1){
            var raceDone = upcomingRaceListSize - BANNER_SIZE
            for (race in scheduleList.subList(if (raceDone >= 0) raceDone else 0, upcomingRaceListSize)){
                raceStatusMap[race.eventId] = "completed race"
            }
            return Pair(scheduleList.subList(if (raceDone >= 0) raceDone else 0, upcomingRaceListSize),raceStatusMap)
        }


        // Add next race
        carouselList.add(upcomingRaceList[activeIndex])
        raceStatusMap[upcomingRaceList[activeIndex].eventId] = "next Race"

        var nextIndex = activeIndex + 1
        var prevIndex = activeIndex - 1
        var isNextRaceDone = false
        var isPrevRaceDone = false

        // Each pass adds one race after and one before the next race. While both sides still have
        // races the size stays odd (1, 3, 5), so the list never goes past BANNER_SIZE. The loop
        // stops early when both sides run out. For eight races with activeIndex 3, the list
        // becomes [3, 4, 2, 5, 1].
        while (carouselList.size < BANNER_SIZE && (!isNextRaceDone || !isPrevRaceDone)) {
            // Add next upcoming race
            if (nextIndex <= upcomingRaceListSize - 1) {

                carouselList.add(upcomingRaceList[nextIndex])
                raceStatusMap[upcomingRaceList[nextIndex].eventId] = "upcoming Race"
                nextIndex++
            } else {
                isNextRaceDone = true
            }

            // Add previous completed race
            if (prevIndex >= 0) {
                carouselList.add(upcomingRaceList[prevIndex])
                raceStatusMap[upcomingRaceList[prevIndex].eventId] = "completed race"
                prevIndex--
            } else {
                isPrevRaceDone = true
            }
        }
        // Completed races are reversed back into schedule order and placed before the incomplete
        // ones. Continuing the example, where races 0 to 2 are complete, [3, 4, 2, 5, 1] becomes
        // [1, 2, 3, 4, 5].
        val first = carouselList
            .filter { it.isComplete != 0 }
        val raceCarousel = first
            .reversed() + carouselList
            .filter { it.isComplete == 0 }

        return Pair(raceCarousel, raceStatusMap)

    }
    /**
     * Rebuilds the banner adapter, pager position, indicator, page callback and countdown from one
     * schedule feed. Every step is inside the try, so any exception ends the rebuild early, with
     * earlier steps applied and later ones not. An empty schedule makes last() throw before
     * anything changes.
     */
    private fun loadData(scheduleFeed: ScheduleFeedModel.ScheduleFeed) {
        try {
            val scheduleFeedSchedule = scheduleFeed.schedule

            val upcomingRaceList = scheduleFeedSchedule.toList()


            var indexOfFirstIncompleteRace = upcomingRaceList
                .indexOfFirst { it.isComplete == 0 }

            val raceCarousel = prepareRaceList(upcomingRaceList, indexOfFirstIncompleteRace)

            // Create a mutable list
            val raceListFinal = ArrayList<RaceModel.Race>()

            raceListFinal.addAll(raceCarousel.first)
            // The final list repeats the last carousel race, so five carousel races give six
            // adapter items and six indicator dots.
            raceListFinal.add(raceCarousel.first.last())

            // Find the layout where you'll set up the indicator
            val indicatorView = view?.findViewById<LinearLayout>(R.id.indicator_layout)

            val selectedSeries = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
            // Initialize your BannerAdapter with data and listener
            val bannerAdapter = BannerAdapter(raceListFinal,selectedSeries, { clickedRace ->
                val indyBaseActivity = context as? IndyBaseActivity
                indyBaseActivity?.pushFragment(
                    RaceHubFragmentRevised::class.java,
                    RaceHubFragmentRevised.createArgs(clickedRace.eventId, raceCarousel.second[clickedRace.eventId], clickedRace)
                )
            }, { ticketUrl ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketUrl))
                context?.startActivity(intent)
            }, {
                val indyBaseActivity = context as? IndyBaseActivity
                if (selectedSeries == 56) {
                    indyBaseActivity?.setFragment(ScheduleFragmentIndyNxt::class.java)
                } else {
                    indyBaseActivity?.setFragment(ScheduleFragment::class.java)
                }
            })
            bannerAdapter.setupArrowsClickListeners(this)
            bannerAdapter.raceStatusMap = raceCarousel.second


            // Both values hold the carousel index of the first incomplete race, or -1 when none is
            // left.
            val firtIndexOfComplatedRace = raceCarousel.first.indexOfFirst { it.isComplete == 0 }
            val lastComplatedRace = raceCarousel.first.indexOfFirst { it.isComplete == 0 }


            mainView!!.findViewById<ViewPager2>(R.id.viewPager).adapter = bannerAdapter



            // Scroll to race index
            mainView!!.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                if (firtIndexOfComplatedRace < 0) 5 else
                    if (lastComplatedRace >= 0) lastComplatedRace + 1 else 4, false
            )




            val listSize = raceListFinal.size


            // The active dot is the first incomplete race's index, or 4 when no race is
            // incomplete. In the example above that is dot 2.
            setUpIndicator(
                listSize, indicatorView!!, if (firtIndexOfComplatedRace >= 0 && lastComplatedRace >= 0) {
                    lastComplatedRace

                } else 4
            )





            onInfinitePageChangeCallback(mainView!!, raceListFinal.size + 2, raceListFinal)

            // The countdown targets the green flag of raceListFinal[lastComplatedRace]. When that
            // index is -1 the lookup throws, and the catch below then skips the timer. The date
            // string is run through convertWithTimeZone with the same
            // input and output pattern, and is then parsed with an English locale.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = SimpleDateFormat(CDN_RACE_DATE_INPUT_FORMAT, Locale.ENGLISH)
                .parse(
                    TimeUtil.convertWithTimeZone(
                        CDN_RACE_DATE_INPUT_FORMAT,
                        CDN_RACE_DATE_INPUT_FORMAT,
                        raceListFinal[lastComplatedRace].greenFlag,
                        false
                    )
                )!!.time
            mainView!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer).startTimer(calendar)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Date pattern of the green flag strings in the schedule feed. It is used both to parse the
     * countdown time and as the input pattern for the formatted race date.
     */
    val CDN_RACE_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"





    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
    }

    /**
     * appState is read again for any event name. GENERAL_CONFIGURATION_v2 refreshes only the
     * empty-state card. MAIN_CONFIGURATION_v2 rebuilds every card, closes the interstitial and
     * reloads the carousel from the base scheduleFeed when one is held. It also runs the fantasy
     * fetch, which here is not gated by the visibility flag or the phone check, and then calls
     * reload.
     */
    override fun onEvent(context: Context, name: String, intent: Intent) {
        super.onEvent(context, name, intent)

        appState = (Config.ApplicationState.get(requireActivity()) as MainConfiguration).appState
        if (name == "GENERAL_CONFIGURATION_v2") {
            appState = (Config.ApplicationState.get(requireActivity()) as MainConfiguration).appState
            setupLiveLeaderboardEmptyStateCard()
        } else if (name == "MAIN_CONFIGURATION_v2") {
            appState = (Config.ApplicationState.get(requireActivity()) as MainConfiguration).appState
            setupLiveLeaderboard()
            setRaceSchedule()
            setupCompletedRaceCard()
            setupLiveLeaderboardEmptyStateCard()
            (activity as HomeActivity).closeInterstitial()

            scheduleFeed?.let { loadData(it) }
            launch {
                loadFantasyData()
                updateFantasyCard()
            }
            toggleFantasyCardView()
            reload ()
        }
    }

    /**
     * Moves the indicator as the pager changes page. Only the races list is used to size the
     * modulo.
     */
    private fun onInfinitePageChangeCallback(view: View,listSize: Int,races: List<RaceModel.Race>){


            val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            val callback =
                object : ViewPager2.OnPageChangeCallback() {
                    // With six races, position 7 selects dot 1 and position 3 selects dot 3.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Keep the indicator in step with the visible banner
                        if (races.isNotEmpty()) {
                            // The modulo keeps the dot index inside the race list when the pager
                            // position goes past it. The previous callback is removed before
                            // loadData registers a new one.
                            setSelected(position % races.size)
                        }
                    }
                }
            pageChangeCallback = callback
            viewPager.registerOnPageChangeCallback(callback)




    }

    /**
     * Holds the callback registered last, so the next loadData can unregister it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Indicator dot views, filled by setUpIndicator and switched by setSelected.
     */
    val dots = ArrayList<ImageView>()
    /**
     * Clears the indicator layout, adds pageCount inactive dots with zero margins and makes the
     * dot at activeIndex active. An activeIndex outside the dots throws, and the exception is
     * logged instead of propagating.
     */
    fun setUpIndicator(pageCount: Int, indicatorView: LinearLayout, activeIndex : Int) {
        try {
            indicatorView.removeAllViews()
            for (i in 0 until pageCount) {
                dots.add(i, ImageView(requireContext()))
                dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.banner_indicator_non_active))
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(0, 0, 0, 0)
                indicatorView.addView(dots[i], params)
            }
            dots[activeIndex]
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.banner_indicator_active
                    )
                )
            indicatorView.gravity = Gravity.CENTER

        } catch (ex: Exception) {
            Log.e("From Custom Indicator :", ex.toString())
        }
    }

    /**
     * Turns every dot inactive, then turns one active. position must be a valid index into dots,
     * because this call is not wrapped in a try.
     */
    fun setSelected(position:Int){
        for (i in 0 until dots.size) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.banner_indicator_non_active))
        }
        dots[position].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.banner_indicator_active))
    }

    /**
     * Steps the pager one page back from its current item.
     */
    override fun onBackArrowClicked(position: Int) {
        var newPos = mainView!!.findViewById<ViewPager2>(R.id.viewPager).currentItem
        mainView!!.findViewById<ViewPager2>(R.id.viewPager).currentItem = newPos - 1
    }

    /**
     * Steps the pager one page forward from its current item.
     */
    override fun onForwardArrowClicked(position: Int) {
        var newPos = mainView!!.findViewById<ViewPager2>(R.id.viewPager).currentItem
        mainView!!.findViewById<ViewPager2>(R.id.viewPager).currentItem = newPos + 1
    }

    /**
     * Opens a connection only when none exists, the fragment is resumed and a start is requested.
     * The heartbeat and leaderboard handlers subscribe before listening starts, so no early
     * message is missed. If startListening throws IllegalStateException, the instance is dropped
     * so the next resume can try again. A stop request closes and drops any open connection.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        if (erpManager == null && isResumed && tryStart) {
            erpManager = ErpManager(activity)
            erpManager?.subscribeToHeartbeat(this)
            erpManager?.subscribeToLeaderboard(this)

            try {
                erpManager?.startListening()
            } catch (e: IllegalStateException) {
                erpManager = null
                Lc.e("error on erpManager.startListening()", e)
            }
        } else if (erpManager != null && !tryStart) {
            erpManager!!.stopListening()
            erpManager = null
        }
    }

    /**
     * Deleted entries are skipped. The remaining entries fill the place cards by list order, not
     * by their rank field. The cards are only shown here, never hidden. Whether the podium counts
     * as live depends on the list before filtering and on seriesId being 55.
     */
    override fun onLeaderboardUpdate(erpResultsModels: MutableList<ErpOverallResults>?) {
        val overallResultsFiltered = erpResultsModels
            ?.filter { e -> !e.deleted }
            .orEmpty()
        val iterator = overallResultsFiltered.listIterator()
        var position = 0
        while (iterator.hasNext()) {

            val item = iterator.next()
            when (position) {
                0 -> {
                    firstPlaceCard?.visibility = View.VISIBLE
                    firstRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    firstDriverName?.text =  "${item.firstName}\n${item.lastName}"
                    firstPosition?.text =  "${item.rank}"
                    // The first card shows a value that depends on the session flags: best speed
                    // in oval practice, average speed in oval qualifying, lap-1 speed in a
                    // doubleheader, and the gap in an oval race. Otherwise it shows the
                    // leading-points string. onErpHeartbeat sets isDoubleHeader and
                    // isOvalQualification as alternatives, so the different check order on the
                    // other cards picks the same field.
                    firstPoints?.text = if (isOvalPractice) {
                        item.bestSpeed
                    } else if (isOvalQualification) {
                        item.averageSpeed
                    } else if (isDoubleHeader) {
                        item.lap1QualSpeed
                    } else if (isOvalRace) {
                        item.behindLeader.toString()
                    } else {
                        getString(R.string.leading_point_value)
                    }
                    firstPoints?.setTextColor(resources.getColor(R.color.greyish_brown))
                    firstDriverHeroShot?.setImageUrl(getDriverHeroShot(item.rcDriverId))

                }
                1 -> {
                    secondPlaceCard?.visibility = View.VISIBLE
                    secondRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    secondDriverName?.text =  "${item.firstName}\n${item.lastName}"
                    secondPosition?.text =  "${item.rank}"
                    // Second and third place show the gap to the leader in every case not covered
                    // by the practice, doubleheader or qualifying flags. That includes oval races.
                    secondPoints?.text = if (isOvalPractice) item.bestSpeed else if (isDoubleHeader) item.lap1QualSpeed else if(isOvalQualification) item.averageSpeed else item.behindLeader.toString()
                    secondPoints?.setTextColor(resources.getColor(R.color.warm_grey))
                    secondDriverHeroShot?.setImageUrl(getDriverHeroShot(item.rcDriverId))
                }
                2 -> {
                    thirdPlaceCard?.visibility = View.VISIBLE
                    thirdRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                    thirdDriverName?.text =  "${item.firstName}\n${item.lastName}"
                    thirdPosition?.text =  "${item.rank}"
                    thirdPoints?.text = if (isOvalPractice) item.bestSpeed else if (isDoubleHeader) item.lap1QualSpeed else if (isOvalQualification) item.averageSpeed else item.behindLeader.toString()
                    thirdPoints?.setTextColor(resources.getColor(R.color.warm_grey))
                    thirdDriverHeroShot?.setImageUrl(getDriverHeroShot(item.rcDriverId))

                }
            }
            position++
        }
        if (erpResultsModels != null && !erpResultsModels.isEmpty() && seriesId == 55) {
            toggleLeaderboardState(true)
        } else {
            toggleLeaderboardState(false)
        }
    }

    /**
     * Ignores a null heartbeat. Otherwise it updates the lap or timer text, the race title, the
     * round text and the flag, and then the session flags, seriesId and the live state that the
     * other methods read.
     */
    override fun onErpHeartbeat(erpHeartBeat: ErpHeartBeat?) {
        if (erpHeartBeat == null) {
            return
        }
        val roundStringBuilder = StringBuilder()
        // Commas are stripped before parsing. "1,234,567" becomes 1234567, and a value that is not
        // a number becomes 0.
        val elapsedTimeMs = erpHeartBeat.overallTimeToGo.replace(",", "").toLongOrNull() ?: 0L
        val sessionType = SessionType.getSessionType(erpHeartBeat)
        if (sessionType != SessionType.UNKNOWN) {
            // Entry-list and starting-grid sessions put their upper-cased label in front of the
            // round text. Race, practice, qualifying and INDY sessions write lap or timer text. A
            // text that is already equal is not written again.
            when (sessionType) {
                SessionType.ENTRY_LIST -> roundStringBuilder.append(
                    getString(R.string.session_type_entry_list).uppercase()
                )
                SessionType.STARTING_GRID -> roundStringBuilder.append(
                    getString(R.string.session_type_starting_grid).uppercase()
                )
                SessionType.RACE -> {

                    val lapCount = "LAP ${getOngoingLap(
                        erpHeartBeat.completedLaps,
                        erpHeartBeat.totalLaps
                    )} OF ${erpHeartBeat.totalLaps}"
                    if (lapCountTextView?.text != lapCount) {
                        lapCountTextView?.visibility = View.VISIBLE
                        lapCountTextView?.text = lapCount
                    }

                }
                SessionType.PRACTICE -> {
                    val timeCount = "TIMER ${TickerView.formatElapsedTime(elapsedTimeMs)}"
                    if (lapCountTextView?.text != timeCount) {
                        lapCountTextView?.visibility = View.VISIBLE
                        lapCountTextView?.visibility = View.VISIBLE
                        lapCountTextView?.text = timeCount
                    }
                }
                SessionType.QUALIFYING -> {
                    val timeCount = "TIMER ${TickerView.formatElapsedTime(elapsedTimeMs)}"
                    if (lapCountTextView?.text != timeCount) {
                        lapCountTextView?.visibility = View.VISIBLE
                        lapCountTextView?.text = timeCount
                    }

                }
                SessionType.INDY -> {
                    val timeCount = "TIMER ${TickerView.formatElapsedTime(elapsedTimeMs)}"
                    if (lapCountTextView?.text != timeCount) {
                        lapCountTextView?.visibility = View.VISIBLE
                        lapCountTextView?.text = timeCount
                    }
                }
                SessionType.UNKNOWN -> {
                }
            }

            // This runs after the switch for every known session type, so the text it writes is
            // the one that stays. A timer race shows the timer form, and any other race shows the
            // lap form. For an unknown session type the lap text is left as it was.
            if(Config.MiscellaneousConfiguration.getIS_TIMER_RACE(requireContext())){
                lapCountTextView?.visibility = View.VISIBLE
                lapCountTextView?.text = "TIMER ${TickerView.formatElapsedTime(elapsedTimeMs)}"} else {
                val lapCount = "LAP ${getOngoingLap(
                    erpHeartBeat.completedLaps,
                    erpHeartBeat.totalLaps
                )} OF ${erpHeartBeat.totalLaps}"

                if (lapCountTextView?.text != lapCount) {
                    lapCountTextView?.visibility = View.VISIBLE
                    lapCountTextView?.text = lapCount
                }
            }
        }

        raceTitle?.text = erpHeartBeat.eventName.uppercase()

        // The session status is added straight after any session label, with no separator. For
        // doubleheaders, a configured session name is added after " - ".
        val round = erpHeartBeat.sessionStatus.uppercase()
        roundStringBuilder.append(round)

        if (erpHeartBeat.isDoubleheader) {
            val doubleHeaderSessionName =
                Config.MiscellaneousConfiguration.getDoubleHeaderSessionName(requireContext())
            if (doubleHeaderSessionName != null) {
                roundStringBuilder.append(" - $doubleHeaderSessionName")
                roundTextView?.text = roundStringBuilder
            } else roundTextView?.text = roundStringBuilder
        } else {
            roundTextView?.text = roundStringBuilder
        }

        // FlagStateHelper returns -1 when no drawable matches the current flag. The flag icon is
        // then hidden and the unflagged text is shown.
        val flagResources = FlagStateHelper.getFlagResources(erpHeartBeat.currentFlag)
        val flagTxt = FlagStateHelper.getFlagStatus(erpHeartBeat.currentFlag)

        if (flagResources != -1) {
            flagView?.visibility = View.VISIBLE
            flagView?.setBackgroundResource(flagResources)
            flagStatusView?.text = "$flagTxt"
        } else {
            flagStatusView?.text = resources.getString(R.string.status_unflagged)
            flagView?.visibility = View.GONE
            flagStatusView?.text = resources.getString(R.string.status_unflagged)
        }
        try {
            seriesId = erpHeartBeat.icerpHeartbeat
            // These flags are cleared and set again from each heartbeat, so they follow the
            // current session.
            isOvalPractice = false
            isOvalQualification = false
            isDoubleHeader = false
            isOvalRace = false
            isIndy500Qualification = false
            // Only oval tracks set a flag. Qualifying sets isDoubleHeader or isOvalQualification,
            // practice sets isOvalPractice, race sets isOvalRace, and the INDY session sets
            // isIndy500Qualification. The INDY branch also sets isIndy500 on the host activity,
            // and this method only ever sets that to true.
            if (TrackType.getTrackType(erpHeartBeat) === TrackType.OVAL && SessionType.getSessionType(
                    erpHeartBeat
                ) === SessionType.QUALIFYING
            ) {
                if (erpHeartBeat.isDoubleheader) {
                    isDoubleHeader = true
                } else {
                    isOvalQualification = true
                }
            }

            if (TrackType.getTrackType(erpHeartBeat) === TrackType.OVAL && SessionType.getSessionType(
                    erpHeartBeat
                ) === SessionType.PRACTICE
            ) {
                isOvalPractice = true
            }

            if (TrackType.getTrackType(erpHeartBeat) === TrackType.OVAL && SessionType.getSessionType(
                    erpHeartBeat
                ) === SessionType.RACE
            ) {
                isOvalRace = true
            }

            if (TrackType.getTrackType(erpHeartBeat) === TrackType.OVAL && SessionType.getSessionType(
                    erpHeartBeat
                ) === SessionType.INDY
            ) {
                (activity as HomeActivity).isIndy500 = true
                isIndy500Qualification = true
            }


            // The click listener is set again on each heartbeat, but it reads the fields when
            // clicked, so it always sends the latest flags and seriesId. The series id also goes
            // to preferences before the leaderboard opens.
            leaderBoardTxt?.setOnClickListener { btnView: View ->
                val args = Bundle()
                args.putBoolean("IS_OVAL_QUAL", isOvalQualification)
                args.putBoolean("IS_INDY_500", isIndy500Qualification)
                args.putBoolean("IS_DOUBLE_HEADER", isDoubleHeader)
                args.putInt("SERIES_ID", seriesId)
                SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", seriesId)
                getBaseActivity().setFragment(
                    BaseLeaderboardFragment.getLeaderboardFragmentClass(btnView.context),
                    args,
                )
            }


                if (erpHeartBeat.getIcerpHeartbeat() == 55) {
                    toggleLeaderboardStateFromErp(true)
                } else {
                    toggleLeaderboardStateFromErp(false)
                }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the headshot URL for the given driver id in the driver standings feed, first match
     * first. It returns an empty string when the feed is not initialised, when standings are null
     * or empty, or when no standing matches.
     */
    private fun getDriverHeroShot(enteredDriverId: Int): String {
        var url = ""

        if(!DriverStandingFeed.isStandingsFeedInitialised()) return url

        val driverStandingFeed = DriverStandingFeed.standingsFeed

        if (DriverStandingFeed.isStandingsFeedInitialised() && driverStandingFeed.standings != null) {
            val standingsList =
                driverStandingFeed.standings

            if (standingsList.isEmpty()) return url


            for (standing in standingsList) {
                val driverId = standing.rcDriverId
                if (enteredDriverId == driverId) {
                    url = standing.headShotUrl


                    return url
                }
            }
        }

        return url
    }

    /**
     * Shows the empty-state card when the leaderboard feature is off but live audio is on. The
     * condition reduces to that, because the grouped second clause also needs live audio. For
     * example, leaderboard off and audio on shows the card whatever the broadcast flag is.
     * Leaderboard on hides it.
     */
    private fun setupLiveLeaderboardEmptyStateCard() {
        val leaderBoardEnabled =
            (Config.ApplicationState.get(activity) as MainConfiguration).featuresDetails.leaderboardFeature.enabled

        val isFeatureLive =
            LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)

        val isRaceBroadcastFeatureLive =
            LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)

        val isDataAlive = MiscellaneousConfiguration.isDataAlive(requireContext())
        // The race lookup below matches on this id.
        val configLiveEventId = (Config.ApplicationState.get(activity) as MainConfiguration).liveEventID
        fragmentView?.let {

            val liveLeaderboardFrame = it.findViewById<FrameLayout>(R.id.live_leaderboard_empty_state)

            if (!leaderBoardEnabled && (isFeatureLive || (isFeatureLive && isRaceBroadcastFeatureLive))) {

                    liveLeaderboardFrame.visibility = View.VISIBLE
                    liveLeaderboardFrame.findViewById<TextView>(R.id.no_live_data_available).text = MiscellaneousConfiguration.getLiveLBMsg(requireContext())

                // The starting-lineup button and its arrow show only when configuration reports
                // live data.
                if(isDataAlive){
                    liveLeaderboardFrame.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.VISIBLE
                    liveLeaderboardFrame.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.VISIBLE
                }else{
                    liveLeaderboardFrame.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.GONE
                    liveLeaderboardFrame.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.GONE

                }

                // The old observer is removed before the new one, which captures this view's
                // frame, is registered. The race whose eventId matches the configured live event
                // sets the title and a starting-lineup button that opens the race's starting grid
                // in a web view.
                emptyStateScheduleObserver?.let { userFavoriteViewModel.schedhuleFeed.removeObserver(it) }
                val emptyStateObserver = Observer<ScheduleFeedModel.ScheduleFeed?> { scheduleFeed ->

                    if (scheduleFeed != null) {

                        val schedule = scheduleFeed.schedule

                        for (race in schedule) {
                            if (race.eventId == configLiveEventId) {



                                liveLeaderboardFrame.findViewById<TextView>(R.id.race_title_empty_state).text = race.name.uppercase()

                                liveLeaderboardFrame.findViewById<Button>(R.id.btn_view_starting_lineup)
                                    .setOnClickListener {
                                        val startingGrid = race.getStartingGrid()
                                        val baseActivity = activity as IndyBaseActivity?
                                        baseActivity!!.pushFragment(WebViewFragment::class.java,
                                            WebViewFragment.createArgs(startingGrid, "Starting Lineup")
                                        )
                                    }


                            }
                        }
                    }

                }
                emptyStateScheduleObserver = emptyStateObserver
                userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, emptyStateObserver)

                // Plays the radio network item only when it has been initialised and is not null.
                // Otherwise the tap does nothing.
                liveLeaderboardFrame.findViewById<LinearLayout>(R.id.layout_indy_radio_broadcast)
                        .setOnClickListener(View.OnClickListener {
                            if (IndycarRadioNetwork.isIndycarRadioNetworkInitialized
                                    && IndycarRadioNetwork.indyRadioNetwork != null) {
                                (baseActivity as HomeActivity).playMediaItem(
                                        IndycarRadioNetwork.indyRadioNetwork,false)
                            }
                        })
            }else{
                liveLeaderboardFrame.visibility = View.GONE
            }
        }
    }

    /**
     * Shows or hides the heartbeat-driven parts of the live widget: the leaderboard links, round
     * text, flag row and continue button. The race date is shown only when the state is not live.
     * Nothing happens after the view is destroyed.
     */
    private fun toggleLeaderboardStateFromErp(isLive: Boolean) {

        if (fragmentView != null) {
            if (isLive) {

                leaderBoardTxt?.visibility = View.VISIBLE
                viewLeaderBoard?.visibility = View.VISIBLE
                roundTextView?.visibility = View.VISIBLE
                flagViewLayout?.visibility = View.VISIBLE
                leaderboardRaceDate?.visibility = View.GONE
                buttonContinueHome?.visibility = View.VISIBLE

                // The multiview entry needs app state LIVE, multiview capability and the tout
                // setting, all read in initData.
                if(appState == MainConfiguration.AppState.LIVE && isComp && isMultiViewTout){
                    rMultiView?.visibility = View.VISIBLE
                }else{
                    rMultiView?.visibility = View.GONE
                }

            } else {
                //LIVE DATA NOT AVAILABLE STATE
                leaderBoardTxt?.visibility = View.GONE
                viewLeaderBoard?.visibility = View.GONE
                roundTextView?.visibility = View.GONE
                flagViewLayout?.visibility = View.GONE
                leaderboardRaceDate?.visibility = View.VISIBLE
                buttonContinueHome?.visibility = View.GONE
                rMultiView?.visibility = View.GONE

            }
        }
    }



    /**
     * Not live hides the podium, flag row, round text and multiview entry. It then shows the race
     * date and the no-live-data message and keeps the divider only when live audio or video is
     * enabled. Live reverses this. Nothing happens after the view is destroyed.
     */
    private fun toggleLeaderboardState(isLive: Boolean) {

        if (fragmentView != null) {
            if (!isLive) {
                cardViewPlace?.visibility = View.GONE
                rMultiviewHome?.visibility = View.GONE
                divider?.visibility = View.GONE
                flagViewLayout?.visibility = View.GONE
                roundTextView?.visibility = View.GONE

                leaderboardRaceDate?.visibility = View.VISIBLE

                if (isFeatureLiveAudio || liveVideoEnabled) {
                    divider?.visibility = View.VISIBLE
                } else {
                    divider?.visibility = View.GONE
                }
                // The live event id is read again and the previous observer removed, so only one
                // observer writes the title and date. The matching race's green flag is formatted
                // as month name, day, 12-hour time with an AM/PM marker, and time zone name.
                liveEventId = (Config.ApplicationState.get(activity) as MainConfiguration).liveEventID
                liveEventScheduleObserver?.let { userFavoriteViewModel.schedhuleFeed.removeObserver(it) }
                val liveEventObserver = Observer<ScheduleFeedModel.ScheduleFeed?> { scheduleFeed ->

                    if (scheduleFeed != null) {

                        val schedule = scheduleFeed.schedule

                        for (race in schedule) {
                            if (race.eventId == liveEventId) {



                                raceTitle?.text =  race.name.uppercase()
                                leaderboardRaceDate?.text =  TimeUtil.convertWithTimeZone(
                                    CDN_RACE_DATE_INPUT_FORMAT,
                                                                       "MMMM d, h:mma zzz", race.greenFlag,
                                                                false
                                )
                            }
                        }
                    }

                }
                liveEventScheduleObserver = liveEventObserver
                userFavoriteViewModel.schedhuleFeed.observe(viewLifecycleOwner, liveEventObserver)

                noLiveDataAvailableNonEmpty?.visibility = View.VISIBLE


                noLiveDataAvailableNonEmpty?.text = MiscellaneousConfiguration.getLiveLBMsg(requireContext())


            } else {
                cardViewPlace?.visibility = View.VISIBLE


                // The multiview entry needs the same three conditions as in
                // toggleLeaderboardStateFromErp. The click handler records an analytics event and
                // opens the multi-view experience.
                if(appState == MainConfiguration.AppState.LIVE && isComp && isMultiViewTout){
                     rMultiviewHome?.visibility = View.VISIBLE
                    imageMultiview?.setOnClickListener {
                        FirebaseAnalyticsHelper.trackActionForVerizon("verizon_multiview_link_clicked","Home live widget button","verizon_multiview_link_clicked_leaderboard")
                        MultiViewStart.open(requireActivity(), ::popUpFornotCompatibleMsgWith5G, ::popUpGeoFenceRange)
                    }
                }else{
                     rMultiviewHome?.visibility = View.GONE
                }

                divider?.visibility = View.VISIBLE
                flagViewLayout?.visibility = View.VISIBLE
                roundTextView?.visibility = View.VISIBLE
                noLiveDataAvailableNonEmpty?.visibility = View.GONE
                leaderboardRaceDate?.visibility = View.GONE
            }
        }
    }


    /**
     * Callbacks a video carousel host provides: showing a toast message and receiving the provider
     * of media items.
     */
    interface VideoCarouselFragmentListener {
        fun showToast(message: String)
        fun setVideoData(
            data: ListProvider<MediaFeedModel.MediaItem>
        )
    }


    fun isVersionLessThan(version1: String, version2: String): Boolean {
        val v1 = version1.split(".").map { it.toInt() }
        val v2 = version2.split(".").map { it.toInt() }

        val maxLength = maxOf(v1.size, v2.size)
        for (i in 0 until maxLength) {
            val v1Part = if (i in v1.indices) v1[i] else 0
            val v2Part = if (i in v2.indices) v2[i] else 0

            if (v1Part < v2Part) return true
            if (v1Part > v2Part) return false
        }
        return false // If all parts are equal
    }
}
