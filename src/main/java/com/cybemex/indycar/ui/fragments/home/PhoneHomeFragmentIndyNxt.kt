/*
 * Assembles the phone home screen for one racing series from configuration, a shared view model's
 * schedule feed and live ERP messages. An app-state string read from configuration decides which
 * child cards are hosted: a pre-race schedule, a completed-race card, news and driver videos. Each
 * schedule emission rebuilds a banner carousel of races around the next race, and an ErpManager
 * started in onResume and stopped in onPause delivers heartbeats and leaderboard rows. Heartbeats
 * set the title, session status, flag and lap or timer text, plus the session flags that
 * leaderboard updates then use to pick what the three place cards show. When the fantasy card is
 * enabled and the user is logged in, load signs in and fetches fantasy data on the IO dispatcher
 * inside coroutines owned by mainScope. Cached views are nulled in onDestroyView and mainScope is
 * cancelled in onDestroy.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.identity.client.PublicClientApplication
import com.nttdata.android.mmwf.base.generic.indycarcatalogue.utils.HorizontalMarginItemDecoration
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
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
import com.cybemex.indycar.ui.views.home.HomeFeaturesCard
import com.cybemex.indycar.ui.views.home.HomeSeasonScheduleCard
import com.cybemex.indycar.ui.views.home.HomeStandingsCard
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.home.RaceTimerView
import com.cybemex.indycar.ui.views.live.TickerView
import com.cybemex.indycar.utils.getOngoingLap
import com.cybemex.indycar.utils.MultiViewStart
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.UIUtils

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

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.ui.views.hacked.CustomScrollView
import org.zuzuk.utils.Lc

/** Home Fragment
 */
@BroadcastEvents(value = [(EventAnnotation("GENERAL_CONFIGURATION_v2"))])
/**
 * Implements the scroll, carousel-arrow, video and news click, and ERP leaderboard and heartbeat
 * listener interfaces itself. It is also its own CoroutineScope, so every launch in the class runs
 * in mainScope and ends when onDestroy cancels it.
 */
@ScreenName("home")
class PhoneHomeFragmentIndyNxt: BaseHomeFragment(), CustomScrollView.OnScrollChangedListener, CoroutineScope, VideoCarouselAdapter.OnItemClickListener, NewsListRecyclerAdapter.OnItemClickListener,
    BannerAdapter.onArrowClickedListener,ErpDataHandlers.ErpLeaderboardHandler, ErpDataHandlers.ErpHeartbeatHandler {

    // Set in onViewCreated only when the root holds a CustomScrollView at home_scroll_view. Its
    // scroll events drive the ticker offset and the social-card check, and checkScrollRestored
    // compares its scrollY.
    private var scrollView: CustomScrollView? = null

    // Hero height in pixels, read from a dimension resource in onViewCreated. onScrollChanged
    // leaves the ticker untouched until the scroll offset passes this value.
    private var heroHeight: Int = 0

    // Same root view as mainView. The leaderboard, empty-state and card-visibility methods skip
    // their work while it is null, that is before onViewCreated or after clearViews.
    private var fragmentView: View? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var standingscard: HomeStandingsCard? = null
    private var socialCard: View? = null
    private var raceTitleView: TextView? = null
    private var raceRoundView: TextView? = null
    // The full-leaderboard button. Each heartbeat replaces its click listener, and that listener
    // reads the session flags and seriesId at tap time.
    private var leaderBoardTxt: TextView? = null
    private var viewLeaderboard: TextView?=null
    private var flagStatusView: TextView? = null
    private var flagView: ImageView? = null
    private var lapCountTextView: TextView? = null
    // Container of the three place cards. toggleLeaderboardState shows it only while leaderboard
    // rows for series 56 are present.
    private var cardViewPlace: LinearLayout? = null
    private var rMultiviewHome: RelativeLayout? = null
    private var buttonContinueHome: RelativeLayout? = null
    private var rMultiView: RelativeLayout? = null
    private var divider: View? = null
    private var flagViewLayout: LinearLayout? = null
    private var leaderboardRaceDate: TextView? = null
    private var noLiveDataAvailableNonEmpty: TextView? = null
    // The three place cards share one layout, so each card's children are found under that card
    // with the same ids (rank_layout, driver_name, position, points, driver_hero_shot).
    private var firstPlaceCard: View? = null
    private var firstRankLayout: LinearLayout? = null
    private var firstDriverName: TextView? = null
    private var firstPosition: TextView? = null
    private var firstPoints: TextView? = null
    private var firstDriverHeroShot: CloudinaryImageView? = null

    private var secondPlaceCard: View? = null
    private var secondRankLayout: LinearLayout? = null
    private var secondDriverName: TextView? = null
    private var secondPosition: TextView? = null
    private var secondPoints: TextView? = null
    private var secondDriverHeroShot: CloudinaryImageView? = null

    private var thirdPlaceCard: View? = null
    private var thirdRankLayout: LinearLayout? = null
    private var thirdDriverName: TextView? = null
    private var thirdPosition: TextView? = null
    private var thirdPoints: TextView? = null
    private var thirdDriverHeroShot: CloudinaryImageView? = null
    private var imageMultiview: ImageView? = null
    // Root view used by the carousel code. loadData and the arrow handlers look up the ViewPager2
    // through it, and clearViews sets it back to null.
    var mainView: View?=null
    // These four flags are read from configuration in initData on every onViewCreated. They feed
    // the divider choice and the multiview conditions in both leaderboard toggles.
    private var liveVideoEnabled = false
    private var isMultiViewTout = false
    private var isFeatureLiveAudio = false
    private var isComp =false
    // Guards setupCarousel so the page transformer and margin decoration are added once per view.
    // The schedule observer fires on every feed update, but only the first non-null feed sets this
    // flag.
    var isBannerLoaded=false

    // Main-dispatcher scope backing coroutineContext. Cancelling it in onDestroy also cancels any
    // fantasy load still running.
    private val mainScope = MainScope()
    private var fantasyUser: User? = null
    // Created lazily by load for the asynchronous login and set back to null in the login
    // callback, so the next load builds a new client.
    private var loginClient: PublicClientApplication? = null
    // Pattern of green-flag times in the schedule feed. It is used as the input pattern when
    // converting or parsing those times.
    val CDN_RACE_DATE_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
    // Indicator dot views indexed by carousel page. setUpIndicator adds them and setSelected
    // highlights one; clearViews empties the list.
    val dots = ArrayList<ImageView>()

    private var tickerLayout: FrameLayout? = null


    // Fantasy API clients. onCreate points all five at the configured base URL when one is set,
    // and the loaders add a bearer-token header to a client before calling it.
    private val apiFantasyUsers = UsersApi()
    internal val apiFantasyRaces = RacesApi()
    internal val apiFantasyTeams = TeamsApi()
    private val apiFantasyRaceDrivers = RaceDriversApi()
    private val apiFantasyDrivers = DriversApi()

    // Read from configuration in onCreate. When it is false, or the device is a tablet, load skips
    // the fantasy sign-in entirely.
    private var fantasyCardShouldBeVisible: Boolean = false
    private var fantasyLoaded: Boolean = false
    // Re-entry guard: a loadFantasyData call made while another is running returns at once,
    // without setting fantasyLoaded.
    private var fantasyLoading: Boolean = false

    // Starts at 55 and is overwritten by every heartbeat. The heartbeat header and
    // onLeaderboardUpdate show live data only when it is 56, and it is passed to the leaderboard
    // screens.
    var seriesId = 55
    // App-state string, such as "PRE-RACE", "LIVE-RACE", "POST-RACE" or "OFF-SEASON", that selects
    // which home cards are shown. initData, setupCompletedRaceCard and onEvent refresh it from
    // configuration.
    private var indyNxtAppState = ""
    // Event id handed to HomeRaceScheduleFragment when the state is PRE-RACE.
    private var nextId=-1
    // Set in onPause so that onResume rebuilds the state-dependent cards only when returning from
    // a pause, not on the first resume after onViewCreated has already built them.
    private var isPause = false
    private var isScheduleRaceLoaded = false
    // Item limits returned to the base class through the get…MaxCount overrides below.
    private val newsMaxCount = 5
    private val vodVideosMaxCount = 5
    private val photosMaxCount = 2
    private val specialLiveMaxCount = 100


    // Event id of the live race. The empty-state and leaderboard schedule observers pick that race
    // out of the schedule by matching this id.
    private var liveEventId : Int = -1
    // Message shown where live data would be when the leaderboard has nothing to show for this
    // series.
    private var liveLBMsg : String = ""
    // Session flags that every heartbeat resets and recomputes. onLeaderboardUpdate reads them to
    // choose the value column, and the leaderboard button passes three of them on.
    var isOvalRace: Boolean = false
    var isIndy500Qualification: Boolean = false
    var isOvalQualification: Boolean = false
    var isDoubleHeader: Boolean = false
    var isOvalPractice: Boolean = false


    override fun getNewsMaxCount(): Int {
        return newsMaxCount
    }

    override fun getVodVideosMaxCount(): Int {
        return vodVideosMaxCount
    }

    override fun getPhotosMaxCount(): Int {
        return photosMaxCount
    }

    override fun getVodAudiosMaxCount(): Int {
        return vodAudiosMaxCount
    }

    override fun getSpecialLiveMaxCount(): Int {
        return specialLiveMaxCount
    }

    // Passes the posts straight to the base-class helper getFirstItem, so the home shows whatever
    // that helper keeps of the curator feed.
    override fun formatCuratorFeed(originalPostsItem: List<PostsItem>?): List<PostsItem> {
        var filerdList:List<PostsItem> = getFirstItem(originalPostsItem)
        return filerdList
    }

    // Zero, so getVodAudiosMaxCount asks the base class for no audio items on this home.
    private var vodAudiosMaxCount = 0

    // Runs once per fragment instance, before any view exists. It refreshes favourites after an
    // upgrade and points the fantasy clients at the configured server.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // Check whether the app was updated since the last launch

        var lastVersion =
            SharedPreferencesUtils.getLastVersion(requireContext(), "KEY_LAST_VERSION")
        var currentVersion = getCurrentVersion(requireContext())
        var checkFirstTime = SharedPreferencesUtils.getFirstTime(requireContext(), "firstTime")
        // Throws IllegalStateException when no version was stored; after this call lastVersion is
        // treated as non-null.
        checkNotNull(lastVersion)


        // The favourites refresh needs all four conditions: the stored and installed versions
        // differ, the user is logged in, the first-time marker is not 3, and the stored version is
        // below 16.9.0.0. For example, stored "16.8.2", installed "16.9.1" and a logged-in user
        // trigger it. The stored version is written only inside this branch, so in every other
        // case it keeps its old value and the versions still differ on the next launch.
        if(lastVersion != currentVersion)
        {
            if(UserSettings.isLogged(requireContext()))
            {
                if(checkFirstTime != 3)
                {
                    if(isVersionLessThan(lastVersion, "16.9.0.0"))
                    {
                        userFavoriteViewModel.getFavoriteDriversAndTeams()
                        if (currentVersion != null) {
                            SharedPreferencesUtils.setLastVersion(requireContext(), "KEY_LAST_VERSION", currentVersion)
                        }
                    }
                }
            }
        }

        // Both values use context, which is already attached to the activity in onCreate.
        fantasyCardShouldBeVisible = Config.MiscellaneousConfiguration.getFantasyCardVisible(context)
        // Base URL for fantasy calls. When it is absent, each client keeps its own default path.
        val options = Config.MiscellaneousConfiguration.getFantasyChallengeBaseApiUrl(context)
        if (options != null) {
            apiFantasyUsers.setBasePath(options)
            apiFantasyRaces.setBasePath(options)
            apiFantasyTeams.setBasePath(options)
            apiFantasyRaceDrivers.setBasePath(options)
            apiFantasyDrivers.setBasePath(options)
        }
    }

    // Any emission of isSwipeRefresh, whatever its value, stops the pull-to-refresh spinner.
    // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated view
    // registers a new one.
    private fun observeSwipeRefresh(){
        userFavoriteViewModel.isSwipeRefresh.observe(viewLifecycleOwner) {
            if (swipeRefresh != null && swipeRefresh!!.isRefreshing()) {
                swipeRefresh!!.isRefreshing = false
            }
        }
    }


    // Video carousel tap. It opens full-screen playback with the given media, player and post ids
    // and fixed values for the remaining createArgs parameters.
    override fun onClick(id: String?, jwpPlayerId: String?, postId: String?) {
        baseActivity.setFragment(
            FullScreenVideo::class.java,
            FullScreenVideo.createArgs(id, jwpPlayerId, postId, "",true,"")
        )
    }

    // News item tap. It opens the article by id with an empty second argument.
    override fun onNewsClick(id: String) {
        baseActivity.setFragment(
            NewsArticleFragment::class.java,
            NewsArticleFragment.createArgs(id, "")
        )
    }


    // The order matters. initData must run before the card setups, which read indyNxtAppState and
    // the live flags. setUpViews must run before any heartbeat or leaderboard callback touches the
    // cached views; those callbacks start in onResume, after this method.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view
        fragmentView = view
        initData()
        setUpViews(view)
        // Reset so the new view's ViewPager2 gets its transformer and decoration on the first
        // schedule emission.
        isBannerLoaded = false
        try {
            // Marks the first bottom-navigation item as checked. A missing view or a different
            // view type is only logged.
            val mBottomNav = requireActivity().findViewById<View>(R.id.bottomNavigationView) as BottomNavigationView
            val item:MenuItem = mBottomNav.menu.getItem(0)
            item.isChecked = true
        }catch (e:Exception){
            e.printStackTrace()
        }
        scrollView = view.findViewById<View>(R.id.home_scroll_view) as? CustomScrollView
        scrollView?.setOnScrollChangedListener(this)
        heroHeight =  resources.getDimension(R.dimen.home_hero_height).toInt()

        swipeRefresh = view.findViewById<View>(R.id.swipeRefreshLayout) as? SwipeRefreshLayout
        observeSwipeRefresh()
        // Pull-to-refresh reloads favourites through the view model, and observeSwipeRefresh stops
        // the spinner when the view model reports back.
        swipeRefresh?.setOnRefreshListener{
            userFavoriteViewModel.getFavoriteDriversAndTeams()
        }
        // Each schedule emission rebuilds the carousel adapter through loadData. The styling from
        // setupCarousel is applied only for the first non-null feed.
        userFavoriteViewModel.schedhuleFeedNxt.observe(viewLifecycleOwner){scheduleFeed ->
            if(scheduleFeed!=null && !isBannerLoaded) {
                isBannerLoaded = true
                setupCarousel(mainView!!)
            }
            loadData(scheduleFeed!!)
        }
        // These four setups read indyNxtAppState and show or hide their containers. onResume
        // (after a pause) and onEvent call the same four again to follow configuration changes.
        setupLiveLeaderboard()
        setRaceSchedule()
        setupCompletedRaceCard()
        setupLiveLeaderboardEmptyStateCard()
        setNewsCard()
        setDriverVideos()

        // Both live icons open the same leaderboard screen in its live audio/video mode.
        val imageScheduleAudioLive = findViewById<ImageView>(R.id.image_view_live_audio)
        val imageViewLiveVideo = findViewById<ImageView>(R.id.image_view_live_video)
        imageScheduleAudioLive.setOnClickListener {
            openLiveAudioVideoLeaderboard()
        }
        imageViewLiveVideo.setOnClickListener {
            openLiveAudioVideoLeaderboard()
        }
        toggleFantasyCardView()
    }

    // Reads every configuration value this fragment uses for card and multiview decisions.
    // Config.ApplicationState.get is cast to MainConfiguration here and in setupLiveLeaderboard
    // and setupLiveLeaderboardEmptyStateCard.
    private fun initData(){
        liveVideoEnabled = (Config.ApplicationState.get(this.activity) as MainConfigurationModel.MainConfiguration).featuresDetails.liveCamerasFeature.enabled
        isFeatureLiveAudio = Config.LiveFeatureConfiguration.isFeatureLive(requireContext(), Feature.LIVE_AUDIO)
        liveEventId = Config.MiscellaneousConfiguration.getIndynxtLiveRaceEventid(requireContext())
        // The string template stores whatever getLiveLBMsg returns as text, and a null value
        // becomes "null".
        liveLBMsg = "${Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())}"
        indyNxtAppState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
        isComp = Config.MiscellaneousConfiguration.getMultiViewCapability(requireContext())
        isMultiViewTout = Config.MiscellaneousConfiguration.getMultiViewTout(requireContext())
        nextId = Config.MiscellaneousConfiguration.getIndynxtPreRaceEventid(requireContext())
    }

    // Caches views once per view creation so the ERP callbacks do not search the tree on every
    // message. clearViews drops each of these references in onDestroyView.
    private fun setUpViews(view: View){
        raceTitleView = view.findViewById(R.id.race_title)
        raceRoundView = view.findViewById(R.id.round)
        flagStatusView = view.findViewById(R.id.flag_status)
        flagView = view.findViewById(R.id.ticker_view_flag)
        lapCountTextView = view.findViewById(R.id.timer_or_lap_count)
        leaderBoardTxt = view.findViewById(R.id.button_view_full_leaderboard)
        viewLeaderboard = view.findViewById(R.id.viewLeaderboard)
        firstPlaceCard = view.findViewById(R.id.card_view_first_place)
        firstRankLayout = firstPlaceCard?.findViewById(R.id.rank_layout)
        firstDriverName = firstPlaceCard?.findViewById(R.id.driver_name)
        firstPosition = firstPlaceCard?.findViewById(R.id.position)
        firstPoints = firstPlaceCard?.findViewById(R.id.points)
        firstDriverHeroShot = firstPlaceCard?.findViewById(R.id.driver_hero_shot)


        secondPlaceCard = view.findViewById(R.id.card_view_second_place)
        secondRankLayout = secondPlaceCard?.findViewById(R.id.rank_layout)
        secondDriverName = secondPlaceCard?.findViewById(R.id.driver_name)
        secondPosition = secondPlaceCard?.findViewById(R.id.position)
        secondPoints = secondPlaceCard?.findViewById(R.id.points)
        secondDriverHeroShot = secondPlaceCard?.findViewById(R.id.driver_hero_shot)

        thirdPlaceCard = view.findViewById(R.id.card_view_third_place)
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
        imageMultiview = view.findViewById(R.id.image_multiview)
        buttonContinueHome = view.findViewById(R.id.button_continue_home)
        rMultiView = view.findViewById(R.id.r_multiview)

    }

    // Returns the installed versionName, which may itself be null, or an empty string when the
    // package lookup throws NameNotFoundException.
    private fun getCurrentVersion(context: Context): String? {
        var pInfo: PackageInfo?
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        return pInfo?.versionName
    }


    // Passed to MultiViewStart.open as the callback for a device without 5G support. It only shows
    // a dialog; the returned helper is not kept.
    private fun popUpFornotCompatibleMsgWith5G() {
        val alertDialogHelper = UIUtils.geofenceDialog(activity!!,
            "You must be on a 5G mobile phone to access the Verizon 5G Multi-View",
            "5G Restriction")
    }

    // Passed to MultiViewStart.open as the callback for a user outside the allowed area. It only
    // shows a dialog.
    private fun popUpGeoFenceRange() {
        val alertDialogHelper = UIUtils.geofenceDialog(activity!!,
            "Sorry, you must be at the event to access the Verizon 5G Multi-View",
            "Geofence Restriction")
    }


    // Shows the live leaderboard widget only in LIVE-RACE with the leaderboard feature on. Inside
    // it, the audio and video icons follow their own flags, and the divider shows when either flag
    // is on. For example, audio live with video off gives a visible audio icon, a hidden video
    // icon and a visible divider. Any other state hides the whole widget.
    private fun setupLiveLeaderboard() {
        val liveLeaderboard = findViewById<View>(R.id.live_leaderboard)
        val liveLeaderboardFeatureEnabled = (Config.ApplicationState.get(this.activity) as MainConfigurationModel.MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val eventId = Config.MiscellaneousConfiguration.getIndynxtPreRaceEventid(requireContext())
        val liveRaceBroadcastEnabled = (Config.ApplicationState.get(this.activity) as MainConfigurationModel.MainConfiguration).featuresDetails.liveCamerasFeature.enabled
            if (indyNxtAppState == "LIVE-RACE" && liveLeaderboardFeatureEnabled) {
                if(Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO)){
                    fragmentView?.findViewById<ImageView>(R.id.image_view_live_audio)?.visibility = View.VISIBLE
                }else {
                    fragmentView?.findViewById<ImageView>(R.id.image_view_live_audio)?.visibility = View.GONE
                }
                if(liveRaceBroadcastEnabled) {
                    fragmentView?.findViewById<ImageView>(R.id.image_view_live_video)?.visibility = View.VISIBLE
                }else {
                    fragmentView?.findViewById<ImageView>(R.id.image_view_live_video)?.visibility = View.GONE
                }
                if(Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) || liveRaceBroadcastEnabled) {
                    fragmentView?.findViewById<View>(R.id.home_leaderboard_widget_divider)?.visibility = View.VISIBLE
                }else {
                    fragmentView?.findViewById<View>(R.id.home_leaderboard_widget_divider)?.visibility = View.GONE
                }
                liveLeaderboard.visibility = View.VISIBLE
            } else {
                liveLeaderboard.visibility = View.GONE
            }
    }

    // Re-reads the app state first, so it follows configuration even when called on its own. In
    // POST-RACE or OFF-SEASON it replaces the complete_race container with a fresh
    // CompleteRaceFragment on every call; any other state hides the container.
    private fun setupCompletedRaceCard(){
        indyNxtAppState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
        if(indyNxtAppState == "POST-RACE" || indyNxtAppState == "OFF-SEASON") {
            fragmentView?.findViewById<FrameLayout>(R.id.complete_race)?.visibility = View.VISIBLE
            val completeRaceFragment = CompleteRaceFragment()
            completeRaceFragment.arguments = CompleteRaceFragment.createArgs("HOME_PAGE")
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.complete_race, completeRaceFragment)
            // commit() schedules the replace rather than running it at once; it runs on a later
            // main-thread pass.
            transaction.commit()
            isCompleted = true
        }else {
            fragmentView?.findViewById<FrameLayout>(R.id.complete_race)?.visibility = View.GONE
        }
    }

    private var isCompleted = false

    // Stores seriesId in preferences under "LeaderboardSeriesId" before navigating and passes the
    // same value in the bundle.
    private fun openLiveAudioVideoLeaderboard(){
        val bundleHomeLeaderboard = Bundle()
        bundleHomeLeaderboard.putString("LeaderboardType", LeaderboardType.LIVE_AUDIO_VIDEO.type)
        bundleHomeLeaderboard.putInt("SERIES_ID", seriesId)
        SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", seriesId)
        baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(context), bundleHomeLeaderboard)
    }

    // Hosts the shared news card in its home mode. Any exception from the transaction is printed,
    // and then the card is not added.
    private fun setNewsCard(){
        try {
            val newsMediaFragment = NewsMediaFragment()
            newsMediaFragment.arguments = NewsMediaFragment.createArgs("HOME_PAGE")
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.home_page_card, newsMediaFragment)
            transaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Hosts driver videos the same way. createArgs is called on the new instance with its home
    // screen-name constant, and any exception is dropped without logging.
    private fun setDriverVideos(){
        try {
            val driverVideosFragment = DriverVideosFragment();
            driverVideosFragment.arguments = driverVideosFragment.createArgs(driverVideosFragment.SCEEEN_NAME_HOME_PAGE)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.driverVideosContainer, driverVideosFragment)
            transaction.commit()
        }catch (e:Exception){

        }
    }

    override fun onDataAvailable(
        cutContentItems: List<MediaFeedModel.MediaItem>,
        type: String
    ) {
        if (type == "News") {
            requireActivity().runOnUiThread(Runnable { })
        }
    }

    // Only in PRE-RACE, hosts HomeRaceScheduleFragment for event nextId and makes its container
    // visible. Any other state hides the container.
    private fun setRaceSchedule(){
        if(indyNxtAppState == "PRE-RACE"){
            fragmentView?.findViewById<FrameLayout>(R.id.race_hub_schedule_race1)?.visibility = View.VISIBLE
            val homeRaceScheduleFragment = HomeRaceScheduleFragment()
            homeRaceScheduleFragment.arguments = HomeRaceScheduleFragment.createArgs(nextId, "HOME_PAGE")
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.race_hub_schedule_race1, homeRaceScheduleFragment)
            transaction.commit()
            isScheduleRaceLoaded = true
        }else {
            fragmentView?.findViewById<FrameLayout>(R.id.race_hub_schedule_race1)?.visibility = View.GONE
        }
    }

    // The base load runs first. For fantasy data, a logged-out user or an empty user id marks
    // fantasyLoaded without any network call. Otherwise the login callback launches, in mainScope,
    // loadFantasyData followed by updateFantasyCard, so the card is updated only after the data
    // load returns.
    override fun load(executor: RequestAndTaskExecutor, taskStageState: AggregationTaskStageState) {
        super.load(executor, taskStageState)
        if (!fantasyCardShouldBeVisible || isTablet) return
        if (UserSettings.isLogged(context)) {
            if (loginClient == null) {
                loginClient = AuthHelper.initClient(activity?.applicationContext)
            }
            val userId = UserSettings.getUserId(context)
            if( !userId.isNullOrEmpty()) {
                AuthHelper.loginAsync(activity, userId, activity?.applicationContext, loginClient) { result ->
                    loginClient = null
                    launch {
                        loadFantasyData()
                        updateFantasyCard()
                    }
                    Lc.i("Silent update token and login $result")
                }
            } else {
                fantasyLoaded = true
            }
        } else {
            fantasyLoaded = true
        }

    }

    // Runs on the caller's dispatcher but makes every network call inside
    // withContext(Dispatchers.IO). It fetches the current user. If that succeeds and a fantasy
    // event id is configured, it fetches the first fantasy race for the event, the user's first
    // team in that race, and then the team data. Each failure is logged and ends only that step,
    // so fantasyLoaded still becomes true at the end.
    internal suspend fun loadFantasyData() {
        if (fantasyLoading) return
        fantasyLoading = true

        val token = UserSettings.getToken(context)
        withContext(Dispatchers.IO) {
            // The token is read once above and added to this client's headers on each call.
            apiFantasyUsers.addHeader("Authorization", "Bearer $token")
            try {
                fantasyUser = apiFantasyUsers.usersGetMe()
            } catch (e: ApiException) {
                Lc.e("Exception when calling UsersApi#usersGetMe", e)
            } catch (e: Exception) {
                Lc.e(e.message, e)
            }
        }

        // Copied to a local for the null check. Because a failed call leaves fantasyUser
        // unchanged, a user from an earlier successful call is reused here.
        val user = fantasyUser
        if (user != null) {
            val eventId = Config.ApplicationState.getFantasyEventId(activity)
            if (eventId != null) {
                val intValue: Int = eventId.toInt()
                withContext(Dispatchers.IO) {
                    // Load the fantasy race of the event and the user's team for it
                    apiFantasyRaces.addHeader("Authorization", "Bearer $token")
                    apiFantasyTeams.addHeader("Authorization", "Bearer $token")
                    try {
                        // Only the first race and the first team are used. A null or empty
                        // response leaves them null and fetchTeamData is skipped.
                        val fantasyRace = apiFantasyRaces.racesGet(intValue)?.firstOrNull()
                        val team = apiFantasyTeams.teamsGet(user.id, fantasyRace?.id)?.firstOrNull()
                        if (fantasyRace != null && team != null) {
                            fetchTeamData(token, fantasyRace, team, intValue)
                        }
                    } catch (e: Exception) {
                        Lc.e(e.message, e)
                    }
                }
            }
        }

        fantasyLoading = false
        fantasyLoaded = true
    }


    // Sets entryAvailable true only when both the race's driver list and the full driver list are
    // non-empty; a failed call counts as empty. It then hands the race, event id and team to
    // fetchTeamDataFantasy.
    internal suspend fun fetchTeamData(token: String?, fantasyRace: Race, team: Team, eventId: Int) {
        withContext(Dispatchers.IO) {
            val raceDrivers = fantasyRace.id?.let { getRaceDrivers(it) }
            val drivers = getDrivers()
            entryAvailable = !raceDrivers.isNullOrEmpty() && !drivers.isNullOrEmpty()
            fetchTeamDataFantasy(fantasyRace, eventId, team)
        }
    }

    // Logs any failure and returns null, so callers treat a failed call the same as a missing
    // list.
    internal fun getRaceDrivers(raceId: Int): List<RaceDriver>? {
        var raceDrivers: List<RaceDriver>? = null
        try {
            raceDrivers = apiFantasyRaceDrivers.raceDriversGet(raceId)
        } catch (e: ApiException) {
            Lc.e("Exception when calling RaceDriversApi#raceDriversGet", e)
        } catch (e: Exception) {
            Lc.e(e.message, e)
        }
        return raceDrivers
    }

    // Same contract as getRaceDrivers, for the full driver list.
    internal fun getDrivers(): List<Driver>? {
        var drivers: List<Driver>? = null
        try {
            drivers = apiFantasyDrivers.driversGet()
        } catch (e: ApiException) {
            Lc.e("Exception when calling DriversApi#driversGet", e)
        } catch (e: Exception) {
            Lc.e(e.message, e)
        }
        return drivers
    }


    // After a pause, the four state cards are rebuilt because configuration may have changed
    // meanwhile. The toolbar is then set up and the ERP connection started. The cast at the top is
    // outside the try, so this requires a HomeActivity host; failures in the later casts are only
    // printed.
    override fun onResume() {
        super.onResume()
        (this.activity as HomeActivity?)!!.showIndyCarToolbar()
        if (isPause) {
            isPause = false
            setupLiveLeaderboard()
            setRaceSchedule()
            setupCompletedRaceCard()
            setupLiveLeaderboardEmptyStateCard()
        }
        checkToolbar()

        try {
            if((requireActivity() as HomeActivity).isCurrentFragmentTop())
                (requireActivity() as HomeActivity).showBottomToolBar(true)
            (this.activity as HomeActivity?)!!.blackToolbar()
            (requireActivity() as HomeActivity).hideToolbar()
        }catch (e:Exception){
            e.printStackTrace()
        }

        // isResumed is already true here, so a manager is created if none is active.
        updateErpManagerConnection(true)
    }

    // Only re-checks the scroll position after resume.
    fun checkToolbar(){
        checkScrollRestored()
    }

    // Stops the ERP connection so no leaderboard or heartbeat updates reach the views while
    // paused.
    override fun onPause() {
        super.onPause()
        isPause = true
        updateErpManagerConnection(false)
    }

    // Captures scrollY now and compares it again after the posted message runs. If the scroll was
    // restored in between, onScrollChanged is replayed with the old value as oldt. For example, 0
    // before and 840 after gives onScrollChanged(0, 840, 0, 0).
    private fun checkScrollRestored() {
        val scrollView = this.scrollView
        if (scrollView != null) {
            val scroll = scrollView.scrollY
            postHandler.post {
                // Re-apply scroll effects if the position changed after layout
                if (isResumed && scrollView.scrollY != scroll) {
                    onScrollChanged(0, scrollView.scrollY, 0, scroll)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        setDefaultActionbarDrawable()
    }

    private fun setDefaultActionbarDrawable(){
    }

    // Nulls every cached view, pageTransformer and the dot list. mainScope, the fantasy state and
    // the ERP manager are not touched; the manager is already stopped by onPause.
    private fun clearViews() {
        dots.clear()
        mainView = null

        fragmentView = null
        pageTransformer = null
        tickerLayout = null
        scrollView = null
        swipeRefresh = null
        standingscard = null
        socialCard = null
        raceTitleView = null
        raceRoundView = null
        leaderBoardTxt = null
        viewLeaderboard=null

        flagStatusView = null
        flagView = null
        lapCountTextView = null

        firstPlaceCard = null
        firstRankLayout = null
        firstDriverName = null
        firstPosition = null
        firstPoints = null
        firstDriverHeroShot = null

        secondPlaceCard = null
        secondRankLayout = null
        secondDriverName = null
        secondPosition = null
        secondPoints = null
        secondDriverHeroShot = null

        thirdPlaceCard = null
        thirdRankLayout = null
        thirdDriverName = null
        thirdPosition = null
        thirdPoints = null
        thirdDriverHeroShot = null
        cardViewPlace = null
        rMultiviewHome = null
        buttonContinueHome = null
        rMultiView= null
        divider = null
        flagViewLayout = null
        leaderboardRaceDate = null
        noLiveDataAvailableNonEmpty = null
        imageMultiview = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any fantasy load launched from load or onEvent. The scope cannot be restarted,
        // so a later launch in this instance does not run.
        mainScope.cancel()
    }

    // Leaves the ticker in place until the scroll passes the hero, then shifts it down by the
    // excess so it stays at the top. With heroHeight 600, t = 750 gives translationY 150, and t =
    // 400 gives 0.
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        checkSocialCardVisibility(l, t, oldl, oldt)
        tickerLayout?.apply {
            translationY = (if (t < heroHeight) 0 else t - heroHeight).toFloat()
        }
    }

    // Uses the scroll view's hit rect to test whether the social card is visible. onSocialGone is
    // called on every scroll event while the card is off screen, and nothing happens while
    // socialCard is null.
    private fun checkSocialCardVisibility(l: Int, t: Int, oldl: Int, oldt: Int) {
        val scrollView = this.scrollView
        if (scrollView != null) {
            val scrollBounds = Rect()
            scrollView.getHitRect(scrollBounds)
            if (socialCard != null && !socialCard!!.getLocalVisibleRect(scrollBounds)) {
                onSocialGone()
            }
        }
    }

    override fun updateMedia(): Boolean {
        return false
    }

    // Returns false until the base class holds scheduleFeedNxt. Once it does, the method returns
    // true even when the season card is not in the layout.
    override fun updateSeasonSchedulesCard(): Boolean {
        val feed = scheduleFeedNxt ?: return false
        view?.findViewById<HomeSeasonScheduleCard>(R.id.home_season_schedule_card)?.setSchedules(feed)
        return true
    }

    /**
     * The features card takes this series' schedule; the home loads no agenda or results feeds of
     * this series, so those two cards are left out.
     */
    override fun updateRaceCards() {
        val view = view ?: return
        view.findViewById<View>(R.id.home_agenda_card)?.visibility = View.GONE
        view.findViewById<View>(R.id.home_race_results_card)?.visibility = View.GONE
        view.findViewById<HomeFeaturesCard>(R.id.home_features_card)?.setRaceInfo(scheduleFeedNxt ?: return)
    }


    /** carousel */

    var currentItemHorizontalMarginPx: Float = 0f
    // Carousel geometry, all set in setupCarousel from dimension resources.
    var nextItemVisiblePx: Float = 0f
    var pageTransformer: ViewPager2.PageTransformer? = null
    var pageTranslationX: Float = 0f

    // Each page is shifted left by position × (next-item peek + margin) so its neighbours show at
    // the edges, and shrunk vertically by 10% per page of distance. With a 40 px peek and a 16 px
    // margin, the page at position 1 moves −56 px and is scaled to 0.9. offscreenPageLimit 1 keeps
    // one neighbour on each side laid out so the peeking pages are drawn.
    private fun setupCarousel(view : View){
        view.findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 1
        nextItemVisiblePx = resources.getDimension(R.dimen.viewpager_next_item_visible)
        currentItemHorizontalMarginPx = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        pageTranslationX = nextItemVisiblePx + currentItemHorizontalMarginPx
        pageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            page.scaleY = 1 - 0.1f * abs(position)
        }
        view.findViewById<ViewPager2>(R.id.viewPager).setPageTransformer(pageTransformer)
        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )
        view.findViewById<ViewPager2>(R.id.viewPager).addItemDecoration(itemDecoration)
    }

    // Picks up to BANNER_SIZE races around the next race and records a label for each event id,
    // which the race hub receives.
    private fun prepareRaceList(races : List<RaceModel.Race>, nextRaceIndex : Int): Pair<List<RaceModel.Race>, HashMap<Int,String>>{
        val list = mutableListOf<RaceModel.Race>()
        val hashMap = HashMap<Int,String>()
        var isForwardLoopCompleted = false
        var isBackwardLoopCompleted = false
        val listSize = races.size
        // No uncompleted race: takes the last five, or all if there are fewer, and labels each as
        // completed.
        if(nextRaceIndex == -1) {
            val completedRacesFilteredList = races.subList(
                if ((listSize - BANNER_SIZE) >= 0) listSize - BANNER_SIZE else 0,
                listSize
            )
            completedRacesFilteredList.forEach { race -> hashMap[race.getEventId()] = "completed race"}
            return Pair(completedRacesFilteredList, hashMap)
        }
        list.add(races[nextRaceIndex])
        hashMap[races[nextRaceIndex].getEventId()] = "next Race"
        var forwardCounter = 1
        var backwardCounter = 1
        // Alternately adds one later and one earlier race until five are taken or both ends are
        // reached. For 10 races with the next at index 6, the list becomes [6, 7, 5, 8, 4].
        while (list.size < BANNER_SIZE && !(isForwardLoopCompleted && isBackwardLoopCompleted)){
            if(nextRaceIndex + forwardCounter <= listSize - 1) {
                list.add(races[nextRaceIndex + forwardCounter])
                hashMap[races[nextRaceIndex + forwardCounter].getEventId()] = "upcoming Race"
                forwardCounter++
            }else isForwardLoopCompleted = true
            if(nextRaceIndex - backwardCounter >= 0) {
                list.add(races[nextRaceIndex - backwardCounter])
                hashMap[races[nextRaceIndex - backwardCounter].getEventId()] = "completed race"
                backwardCounter++
            }else isBackwardLoopCompleted = true
        }

        // Completed races (getIsComplete() != 0) come first in reverse insertion order, then the
        // rest. In the example, [5, 4] reversed plus [6, 7, 8] gives [4, 5, 6, 7, 8] in race
        // order.
        val filteredList1 = list.filter { it.getIsComplete() != 0 }
        val filteredList2 = list.filter { it.getIsComplete() == 0 }

        val groupedAndSortedList = filteredList1.reversed() + filteredList2
        return Pair(groupedAndSortedList,hashMap)
    }

    // Rebuilds the carousel from a schedule. Any exception, for example last() on an empty
    // schedule or a green-flag time that does not parse, is printed and leaves the carousel as it
    // was.
    private fun loadData(schedule: ScheduleFeedModel.ScheduleFeed) {
        try {
            val races = schedule.schedule.toMutableList()
            val nextRaceIndex = races.indexOfFirst { it.getIsComplete() == 0 }
            var nextRaceListAndMap = prepareRaceList(races,nextRaceIndex)
            var bannerList = arrayListOf<RaceModel.Race>()
            bannerList.addAll(nextRaceListAndMap.first)
            // The last chosen race is appended a second time, so five chosen races give six banner
            // pages and six indicator dots.
            bannerList.add(nextRaceListAndMap.first.last())
            val parentRecyclerView = this.view
            val indicatorView = parentRecyclerView?.findViewById<LinearLayout>(R.id.indicator_layout)
            val selectedSeries = SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
            // Opens the race hub for the tapped race with its label from prepareRaceList's map
            // (next, upcoming or completed).
            val onItemClick: ((RaceModel.Race) -> Unit)? = { event :RaceModel.Race ->
                (context as? IndyBaseActivity)?.pushFragment(
                    RaceHubFragmentRevised::class.java,
                    RaceHubFragmentRevised.createArgs(event.getEventId(), nextRaceListAndMap.second[event.getEventId()], event))
            }
            // Opens the tickets link with ACTION_VIEW. A malformed link or a missing app to handle
            // it is ignored.
            val onTicketsClicked : ((String) -> Unit) ? = { ticketsLink : String ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ticketsLink))
                    requireContext().startActivity(intent)}
                catch (_: Exception){}
            }
            // Selected series 56 opens ScheduleFragmentIndyNxt; any other value opens
            // ScheduleFragment.
            val onReport : (() -> Unit) ? = {
                val activity = context as? IndyBaseActivity
                if(selectedSeries == 56) activity?.setFragment(ScheduleFragmentIndyNxt::class.java) else activity?.setFragment(ScheduleFragment::class.java)
            }
            val bannerAdapter = BannerAdapter(bannerList, selectedSeries,onItemClick!!, onTicketsClicked!!,onReport!!)
            bannerAdapter.setupArrowsClickListeners(this)
            bannerAdapter.raceStatusMap = nextRaceListAndMap.second
            // Both indexes look up the first uncompleted race in the ordered list, so they hold
            // the same value. With [4, 5, 6, 7, 8] both are 2, so the pager opens on item 3 and
            // dot 2 is marked. When every chosen race is complete both are −1, so the pager opens
            // on item 5 and dot 4 is marked.
            val nextRceIndex = nextRaceListAndMap.first.indexOfFirst { it.getIsComplete() == 0 }
            val completedRaceIndex = nextRaceListAndMap.first.indexOfFirst { it.getIsComplete() == 0 }
            mainView!!.findViewById<ViewPager2>(R.id.viewPager).adapter = bannerAdapter
            mainView!!.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(if (nextRceIndex<0) 5 else if (completedRaceIndex >=0) completedRaceIndex + 1 else 4, false)
            setUpIndicator(bannerList.size, indicatorView!!, if (nextRceIndex<0 || completedRaceIndex <0) 4 else completedRaceIndex)

            val liveRaceStartRightNow = Calendar.getInstance()
            // The countdown starts from a green-flag time: the next race's time, or the last
            // banner's time when all are complete. TimeUtil converts it with identical input and
            // output patterns, and the result is parsed with that same pattern.
            liveRaceStartRightNow.time = SimpleDateFormat(CDN_RACE_DATE_INPUT_FORMAT, Locale.ENGLISH).parse(
                TimeUtil.convertWithTimeZone(
                    CDN_RACE_DATE_INPUT_FORMAT,  CDN_RACE_DATE_INPUT_FORMAT ,bannerList[if (completedRaceIndex < 0) bannerList.lastIndex else completedRaceIndex].getGreenFlag(), false))
            mainView!!.findViewById<RaceTimerView>(R.id.home_race_countdown_timer).startTimer(liveRaceStartRightNow)
            onInfinitePageChangeCallback(mainView!!, bannerList.size + 2, bannerList)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
    }

    // Both configuration events re-read the app state and rebuild the four state cards.
    // MAIN_CONFIGURATION_v2 also closes the host's interstitial, rebuilds the carousel from the
    // base class's scheduleFeed if one is held, reloads fantasy data, toggles the fantasy card and
    // calls reload.
    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        Log.d("PhoneHomeFragmentIndyNxtdebug", "onEvent called with eventName: $eventName")
        if (eventName == "GENERAL_CONFIGURATION_v2") {
            indyNxtAppState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
            setupLiveLeaderboard()
            setRaceSchedule()
            setupCompletedRaceCard()
            setupLiveLeaderboardEmptyStateCard()
        }else if (eventName == "MAIN_CONFIGURATION_v2") {
            indyNxtAppState = Config.MiscellaneousConfiguration.getIndynxtAppState(requireContext())
            setupLiveLeaderboard()
            setRaceSchedule()
            setupCompletedRaceCard()
            setupLiveLeaderboardEmptyStateCard()
            (this.activity as HomeActivity?)!!.closeInterstitial()
            if (this.scheduleFeed != null) {
                loadData(this.scheduleFeed!!)
            }
            // updateFantasyCard waits for loadFantasyData inside the coroutine, but
            // toggleFantasyCardView and reload below run without waiting for either.
            launch {
                loadFantasyData()
                updateFantasyCard()
            }
            toggleFantasyCardView()
            reload()
        }
    }

    // Kept so a rebuilt carousel unregisters the previous callback instead of adding another one.
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun onInfinitePageChangeCallback(view : View, listSize : Int,races: List<RaceModel.Race>){
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val callback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // listSize is the banner count plus 2, so races.size is the bound that
                    // applies. Any position it lets through has a dot, because dots holds at least
                    // one entry per banner.
                    if (position < listSize && position < races.size) {
                        setSelected(position)
                    }
                }
            }
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
    }

    // Adds one dot per page and marks activeIndex. dots.add(i, …) inserts at index i, so dots from
    // an earlier call move behind the new ones, and indexes 0 to pageCount − 1 refer to the views
    // now in the layout. An out-of-range activeIndex is caught and logged, leaving every new dot
    // inactive.
    fun setUpIndicator(pageCount: Int, indicatorView: LinearLayout, activeIndex: Int) {
        try{
            indicatorView.removeAllViews()
            for (i in 0..pageCount-1) {
                dots.add(i, ImageView(requireContext()))
                dots[i].setImageDrawable(
                    ContextCompat.getDrawable(requireContext(),R.drawable.banner_indicator_non_active))
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 0)
                indicatorView.addView(dots[i], params)
            }
            dots[activeIndex].setImageDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.banner_indicator_active))
            indicatorView.gravity=Gravity.CENTER
        }catch (e: Exception)
        {
            Log.e("From Custom Indicator :",e.toString())
        }
    }

    // Resets every dot in the list, including any from earlier calls, and then activates the one
    // at position.
    fun setSelected(position: Int) {
        val count = dots.size
        for (j in 0..count-1) {
            dots[j].setImageDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.banner_indicator_non_active))
        }
        dots[position].setImageDrawable(
            ContextCompat.getDrawable(requireContext(),R.drawable.banner_indicator_active))
    }

    // Maximum number of races prepareRaceList takes into the carousel, before loadData appends its
    // duplicate page.
    val BANNER_SIZE = 5
    // Arrow taps move the pager one page from its current item and ignore the adapter's position
    // argument. ViewPager2 clamps a target outside the adapter's range to the nearest page.
    override fun onBackArrowClicked(position: Int) {
        val currentItem = mainView?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: return
        mainView?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem = currentItem - 1
    }

    override fun onForwardArrowClicked(position: Int) {
        val currentItem = mainView?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem ?: return
        mainView?.findViewById<ViewPager2>(R.id.viewPager)?.currentItem = currentItem + 1
    }

    // Makes every launch in this class use mainScope's context: the main dispatcher with a
    // supervisor job.
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext


    // Non-null only between a successful start in onResume and the stop in onPause.
    private var erpManager: ErpManager? = null


    // With tryStart true, it creates, subscribes and starts a manager only when none exists and
    // the fragment is resumed, so repeated calls create only one. A start that throws
    // IllegalStateException drops the manager, and the next resume tries again. With tryStart
    // false, it stops and drops any existing manager.
    private fun updateErpManagerConnection(tryStart: Boolean) {
        if (erpManager == null && isResumed && tryStart) {
            this.erpManager =  ErpManager(requireContext())
            erpManager!!.subscribeToHeartbeat(this)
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

    // Fills the three place cards from the first three non-deleted rows, in list order; further
    // rows are ignored. Cards for places with no row keep their earlier content and visibility.
    // Afterwards the live layout is shown only when the unfiltered list is non-empty and the last
    // heartbeat set seriesId to 56.
    override fun onLeaderboardUpdate(leaderboardList: MutableList<ErpMessageModel.ErpOverallResults>?) {
        val drivers = leaderboardList?.filter { !it.deleted } ?: emptyList()

        if (fragmentView != null) {
            for ((index, result) in drivers.withIndex()) {
                when (index) {
                    0 -> {
                        result.getDriverId()
                        firstPlaceCard?.visibility = View.VISIBLE
                        firstRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                        firstDriverName?.text = result.firstName + "\n" + result.lastName
                        firstPosition?.text = "${result.rank}"
                        // Leader's value: best speed in oval practice, average speed in oval
                        // qualifying, lap-one qualifying speed in a double header, gap to the
                        // leader in an oval race, and otherwise a fixed string resource.
                        firstPoints?.text =
                            if(isOvalPractice) result.getBestSpeed()
                            else if(isOvalQualification) result.getAverageSpeed()
                            else if(isDoubleHeader) result.getLap1QualSpeed()
                            else if(isOvalRace) result.behindLeader
                            else getString(R.string.leading_point_value)
                        firstPoints?.setTextColor(resources.getColor(R.color.greyish_brown))
                        // getDriverHeroShot returns an empty string when the standings feed has no
                        // match for this driver.
                        val driverHeroShot = getDriverHeroShot(result.getRcDriverId())
                        firstDriverHeroShot?.setImageUrl(driverHeroShot)
                    }
                    1 -> {
                        secondPlaceCard?.visibility = View.VISIBLE
                        secondRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                        secondDriverName?.text = result.firstName + "\n" + result.lastName
                        secondPosition?.text = "${result.rank}"
                        // Places two and three test the double header before oval qualifying and
                        // otherwise show the gap to the leader. A heartbeat sets at most one of
                        // those two flags, so the different order gives the same choice as place
                        // one.
                        secondPoints?.text =
                            if(isOvalPractice) result.getBestSpeed()
                            else if(isDoubleHeader) result.getLap1QualSpeed()
                            else if(isOvalQualification) result.getAverageSpeed()
                            else "${result.behindLeader}"
                        secondPoints?.setTextColor(resources.getColor(R.color.warm_grey))
                        val driverHeroShot = getDriverHeroShot(result.getRcDriverId())
                        secondDriverHeroShot?.setImageUrl(driverHeroShot)
                    }
                    2 -> {
                        thirdPlaceCard?.visibility = View.VISIBLE
                        thirdRankLayout?.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_black)
                        thirdDriverName?.text = result.firstName + "\n" + result.lastName
                        thirdPosition?.text = "${result.rank}"
                        thirdPoints?.text =
                            if(isOvalPractice) result.getBestSpeed()
                            else if(isDoubleHeader) result.getLap1QualSpeed()
                            else if(isOvalQualification) result.getAverageSpeed()
                            else "${result.behindLeader}"
                        thirdPoints?.setTextColor(resources.getColor(R.color.warm_grey))
                        val driverHeroShot = getDriverHeroShot(result.getRcDriverId())
                        thirdDriverHeroShot?.setImageUrl(driverHeroShot)
                    }
                }
            }
        }

        if(leaderboardList != null && leaderboardList.isNotEmpty() && seriesId == 56)
            toggleLeaderboardState(true)
        else toggleLeaderboardState(false)
    }

    // Updates the live widget header from each heartbeat: lap or timer text, event title, session
    // status, and the flag. It then records the series id, recomputes the session flags, rebinds
    // the leaderboard button, and shows the header and live controls only for series 56.
    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat?) {
        erpHeartBeat ?: return
        var state: String
        val statusBuilder = StringBuilder();
        // Commas are removed before parsing, so "1,234,567" becomes 1234567; text that does not
        // parse becomes 0.
        var timeToGoMillis = erpHeartBeat.overallTimeToGo.replace(",", "").toLongOrNull() ?: 0L
        val sessionType = SessionType.getSessionType(erpHeartBeat)
        // For any known session type, the per-session text below is set first and then overwritten
        // by the timer or lap branch after the switch. ENTRY_LIST and STARTING_GRID instead put
        // their label at the start of the status text.
        if (sessionType != SessionType.UNKNOWN) {
            when (SessionType.getSessionType(erpHeartBeat)) {
                SessionType.PRACTICE, SessionType.QUALIFYING, SessionType.INDY -> {
                    lapCountTextView?.visibility=View.VISIBLE
                    lapCountTextView?.text = "TIMER " + TickerView.formatElapsedTime(timeToGoMillis)
                }
                SessionType.RACE -> {
                    // Produces text of the form "LAP n OF total", with n from getOngoingLap given
                    // the completed and total laps.
                    state = "LAP ${
                        getOngoingLap(
                            erpHeartBeat.getCompletedLaps(),
                            erpHeartBeat.getTotalLaps()
                        )
                    } OF ${erpHeartBeat.getTotalLaps()}"
                    lapCountTextView?.visibility=View.VISIBLE
                    lapCountTextView?.text = state
                }
                SessionType.UNKNOWN -> TODO()
                SessionType.ENTRY_LIST -> {
                    state = getString(R.string.session_type_entry_list).uppercase()
                    statusBuilder.append(state)
                }
                SessionType.STARTING_GRID -> {
                    state = getString(R.string.session_type_starting_grid).uppercase()
                    statusBuilder.append(state)
                }
            }
            if (Config.MiscellaneousConfiguration.getIS_TIMER_RACE(requireContext())) {
                lapCountTextView?.visibility=View.VISIBLE
                lapCountTextView?.text = "TIMER " + TickerView.formatElapsedTime(timeToGoMillis)
            } else {
                state = "LAP ${
                    getOngoingLap(
                        erpHeartBeat.getCompletedLaps(),
                        erpHeartBeat.getTotalLaps()
                    )
                } OF ${erpHeartBeat.getTotalLaps()}"
                lapCountTextView?.visibility=View.VISIBLE
                lapCountTextView?.text = state
            }
        }
        raceTitleView?.let {
            state = erpHeartBeat.eventName.uppercase()
            it.text = state
        }
        // The upper-cased session status follows any session label already in the builder. A
        // double header with a configured session name appends " - " and that name.
        state = erpHeartBeat.getSessionStatus().uppercase()
        statusBuilder.append(state)
        if (erpHeartBeat.getIsDoubleheader()) {
           val sessionName = Config.MiscellaneousConfiguration.getDoubleHeaderSessionName(requireContext())
           if (sessionName != null) {
               statusBuilder.append(" - $sessionName")
               raceRoundView?.text = statusBuilder
           } else raceRoundView?.text = statusBuilder
        } else {
            raceRoundView?.text = statusBuilder
        }
        val flagResources = FlagStateHelper.getFlagResources(erpHeartBeat.currentFlag)
        val flagState = FlagStateHelper.getFlagStatus(erpHeartBeat.currentFlag)

        // getFlagResources returns −1 for a flag without a drawable. In that case the icon is
        // hidden and the unflagged text is shown instead of the flag status.
        if (flagResources != -1) {
            flagView?.visibility = View.VISIBLE
            flagView?.setBackgroundResource(flagResources)
            flagStatusView?.text = "" + flagState
        } else {
            flagStatusView?.text = requireContext().resources.getString(R.string.status_unflagged)
            flagView?.visibility = View.GONE
            flagStatusView?.text = requireContext().resources.getString(R.string.status_unflagged)
        }
        try {
            // Recorded before the flags are recomputed, so the next onLeaderboardUpdate decides on
            // live display using this heartbeat's series.
            seriesId = erpHeartBeat.getIcerpHeartbeat()
            // These flags are cleared and set again from each heartbeat, so they follow the
            // current session.
            isOvalPractice = false
            isOvalQualification = false
            isDoubleHeader = false
            isOvalRace = false
            isIndy500Qualification = false
            // Oval qualifying sets exactly one of isDoubleHeader or isOvalQualification. An INDY
            // session on an oval also sets the host activity's isIndy500, which is never reset
            // here.
            if(
                TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL &&
                SessionType.getSessionType(erpHeartBeat) == SessionType.QUALIFYING ) {
                if(erpHeartBeat.getIsDoubleheader()) isDoubleHeader = true
                else isOvalQualification = true
            }
            if(
                TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL &&
                SessionType.getSessionType(erpHeartBeat) == SessionType.PRACTICE ) {
              isOvalPractice = true
            }
            if(
                TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL &&
                SessionType.getSessionType(erpHeartBeat) == SessionType.RACE)
                isOvalRace = true
            if(
                TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL &&
                SessionType.getSessionType(erpHeartBeat) == SessionType.INDY) {

                (this.activity as HomeActivity).isIndy500 = true
                this.isIndy500Qualification = true

            }
            // The listener reads this fragment's fields when tapped, so it passes the latest
            // session flags and series id, and it stores the series id in preferences as
            // openLiveAudioVideoLeaderboard does.
            leaderBoardTxt?.setOnClickListener {view ->
            val bundleLiveHomeLeaderboard = Bundle()
            bundleLiveHomeLeaderboard.putBoolean("IS_OVAL_QUAL", this.isOvalQualification)
            bundleLiveHomeLeaderboard.putBoolean("IS_INDY_500", this.isIndy500Qualification)
            bundleLiveHomeLeaderboard.putBoolean("IS_DOUBLE_HEADER", this.isDoubleHeader)
            bundleLiveHomeLeaderboard.putInt("SERIES_ID", this.seriesId)
            SharedPreferencesUtils.setSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId", this.seriesId)
            baseActivity.setFragment(BaseLeaderboardFragment.getLeaderboardFragmentClass(view.context), bundleLiveHomeLeaderboard)
        }
            // Any other series hides the title, round, flag and lap views and the leaderboard
            // button, then hides the remaining live controls.
            if (erpHeartBeat.getIcerpHeartbeat() == 56) {
                toggleLeaderboardStateFromErp(true)
            } else {
                raceTitleView?.visibility = View.GONE
                raceRoundView?.visibility = View.GONE
                flagStatusView?.visibility = View.GONE
                flagView?.visibility = View.GONE
                lapCountTextView?.visibility = View.GONE
                leaderBoardTxt?.visibility = View.GONE
                toggleLeaderboardStateFromErp(false)
            }

        }catch (e:Exception){
            e.printStackTrace();
        }

    }


    // Looks the driver up by RC driver id in the cached standings feed and returns the headshot
    // URL. An uninitialised feed, null or empty standings, or no matching driver gives an empty
    // string.
    private fun getDriverHeroShot(driverId:Int):String {
        if (!DriverStandingFeed.isStandingsFeedIndyNxtInitialised()) return ""
        val standingsFeedIndyNxt = DriverStandingFeed.standingsFeedIndyNxt
        if (DriverStandingFeed.isStandingsFeedIndyNxtInitialised() && standingsFeedIndyNxt.standings != null) {
            if (standingsFeedIndyNxt.standings.isEmpty() == false) {
                val list: Array<DriverModel.Driver> = standingsFeedIndyNxt.standings
                for (standing: DriverModel.Driver in (list)) {
                    if (driverId == standing.getRcDriverId()) {
                        val headShotUrl: String = standing.getHeadShotUrl()
                        return headShotUrl
                    }
                }
            }
        }
        return ""
    }

    // Kept so each rebuild of the empty state removes its previous observer before adding a new
    // one, and observers do not pile up on the shared LiveData.
    private var emptyStateFeedObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null

    // Shows the empty-state card when the leaderboard feature is off and live audio is on. The
    // audio-and-video term adds nothing, so the test reduces to those two values. The
    // starting-lineup button and arrow are shown only when isDataAlive reports test mode. The card
    // is hidden in every other case.
    private fun setupLiveLeaderboardEmptyStateCard() {
        val isIndycarLiveSelectedVideoStream = (Config.ApplicationState.get(this.activity) as MainConfigurationModel.MainConfiguration).appState
        val isLiveLeaderboardEnabled = (Config.ApplicationState.get(this.activity) as MainConfigurationModel.MainConfiguration).featuresDetails.leaderboardFeature.enabled
        val liveAudioFeature = Config.LiveFeatureConfiguration.isFeatureLive(getContext(), Feature.LIVE_AUDIO)
        val liveVideoFeature = Config.LiveFeatureConfiguration.isFeatureLive(getContext(), Feature.RACE_BROADCAST)
        val isTestMode = Config.MiscellaneousConfiguration.isDataAlive(requireContext())

        if (fragmentView != null) {
            val liveLeaderboardEmptyState = fragmentView?.findViewById<FrameLayout>(R.id.live_leaderboard_empty_state)
            if (!isLiveLeaderboardEnabled && (liveAudioFeature || liveAudioFeature && liveVideoFeature)) {
                liveLeaderboardEmptyState!!.visibility = View.VISIBLE
                liveLeaderboardEmptyState.findViewById<TextView>(R.id.no_live_data_available).text = Config.MiscellaneousConfiguration.getLiveLBMsg(requireContext())
                if (isTestMode) {
                    liveLeaderboardEmptyState.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.VISIBLE
                    liveLeaderboardEmptyState.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.VISIBLE
                }else {
                    liveLeaderboardEmptyState.findViewById<TextView>(R.id.btn_view_starting_lineup).visibility = View.GONE
                    liveLeaderboardEmptyState.findViewById<ImageView>(R.id.full_starting_lineup_view_all).visibility = View.GONE
                }
                val schedhuleFeedNxt = userFavoriteViewModel.schedhuleFeedNxt
                emptyStateFeedObserver?.let { schedhuleFeedNxt.removeObserver(it) }
                // For the race whose event id equals liveEventId, it sets the upper-cased title
                // and makes the lineup button open that race's starting-grid link in a web view. A
                // schedule without that race leaves the card text unchanged.
                val emptyStateObserver = Observer<ScheduleFeedModel.ScheduleFeed?> { feed ->
                    if (feed != null) {
                        for (race in feed.schedule) {
                            if(race.getEventId() == liveEventId) {
                                liveLeaderboardEmptyState.findViewById<TextView>(R.id.race_title_empty_state).text = race.getName().uppercase()
                                val btnViewStartingLineup = liveLeaderboardEmptyState.findViewById<Button>(R.id.btn_view_starting_lineup)
                                btnViewStartingLineup.setOnClickListener {
                                    val startingLineup = race.getStartingGrid()
                                    (this.activity as IndyBaseActivity?)!!.pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(startingLineup, "Starting Lineup"))
                                }
                            }
                        }
                    }
                }
                emptyStateFeedObserver = emptyStateObserver
                schedhuleFeedNxt.observe(viewLifecycleOwner, emptyStateObserver)

                // Plays the radio stream only when IndycarRadioNetwork is initialised with a
                // non-null item; otherwise the tap does nothing.
                val tuneIndyRadio = liveLeaderboardEmptyState.findViewById<LinearLayout>(R.id.layout_indy_radio_broadcast)
                tuneIndyRadio.setOnClickListener {
                    if (IndycarRadioNetwork.isIndycarRadioNetworkInitialized && IndycarRadioNetwork.indyRadioNetwork != null)
                        (baseActivity as HomeActivity).playMediaItem(IndycarRadioNetwork.indyRadioNetwork, false)
                }
            } else liveLeaderboardEmptyState!!.visibility = View.GONE
        }
    }


    // Driven by heartbeats. With live data it shows the leaderboard buttons, round, flag row and
    // continue button and hides the date; the multiview entry also needs LIVE-RACE, the capability
    // flag and the tout flag. Without live data it shows the opposite set and always hides
    // multiview.
    private fun toggleLeaderboardStateFromErp(isLiveDataAvailable: Boolean){
        if (fragmentView != null) {
            if(isLiveDataAvailable){
                leaderBoardTxt?.visibility = View.VISIBLE
                viewLeaderboard?.visibility = View.VISIBLE
                raceRoundView?.visibility =  View.VISIBLE
                flagViewLayout?.visibility = View.VISIBLE
                leaderboardRaceDate?.visibility =  View.GONE
                buttonContinueHome?.visibility = View.VISIBLE
                if(indyNxtAppState == "LIVE-RACE" && isComp &&  isMultiViewTout) {
                    rMultiView?.visibility = View.VISIBLE
                } else {
                    rMultiView?.visibility = View.GONE
                }
            }else {
                leaderBoardTxt?.visibility = View.GONE
                viewLeaderboard?.visibility = View.GONE
                raceRoundView?.visibility =  View.GONE
                flagViewLayout?.visibility = View.GONE
                leaderboardRaceDate?.visibility =  View.VISIBLE
                buttonContinueHome?.visibility = View.GONE
                rMultiView?.visibility = View.GONE
            }
        }
    }

    // Same role as emptyStateFeedObserver, for the no-live-data schedule observer below.
    private var leaderboardFeedObserver: Observer<ScheduleFeedModel.ScheduleFeed?>? = null

    // Driven by leaderboard updates. Live data shows the place cards, divider, flag row and round,
    // and also the multiview button when LIVE-RACE and both multiview flags hold. Without live
    // data it hides those views, shows the date and the live message, and fills the title and date
    // from the schedule entry matching liveEventId.
    private fun toggleLeaderboardState(isLiveDataAvailable: Boolean) {
       if(fragmentView != null) {
            if (isLiveDataAvailable) {
                cardViewPlace?.visibility = View.VISIBLE
                if(indyNxtAppState == "LIVE-RACE" && isComp  && isMultiViewTout) {
                    rMultiviewHome?.visibility = View.VISIBLE
                    // The tap logs an analytics event first, then opens multiview with the two
                    // dialog methods as the callbacks for an unsupported device and for being out
                    // of range.
                    imageMultiview?.setOnClickListener {
                        FirebaseAnalyticsHelper.trackActionForVerizon(
                            "verizon_multiview_link_clicked",
                            "Home live widget button",
                            "verizon_multiview_link_clicked_leaderboard"
                        )
                        MultiViewStart.open(requireActivity(), ::popUpFornotCompatibleMsgWith5G, ::popUpGeoFenceRange)
                    }
                }else {
                    rMultiviewHome?.visibility = View.GONE
                }
                divider?.visibility = View.VISIBLE
                flagViewLayout?.visibility = View.VISIBLE
                raceRoundView?.visibility = View.VISIBLE
                noLiveDataAvailableNonEmpty?.visibility = View.GONE
                leaderboardRaceDate?.visibility = View.GONE
            } else {
                // The divider is hidden here and then shown again below when live audio or live
                // video is enabled.
                cardViewPlace?.visibility = View.GONE
                rMultiviewHome?.visibility = View.GONE
                divider?.visibility = View.GONE
                flagViewLayout?.visibility = View.GONE
                raceRoundView?.visibility = View.GONE
                leaderboardRaceDate?.visibility = View.VISIBLE
                if(isFeatureLiveAudio || liveVideoEnabled) {
                    divider?.visibility = View.VISIBLE
                }else {
                    divider?.visibility = View.GONE
                }
                val schedhuleFeedNxt = userFavoriteViewModel.schedhuleFeedNxt
                leaderboardFeedObserver?.let { schedhuleFeedNxt.removeObserver(it) }
                val observer = Observer<ScheduleFeedModel.ScheduleFeed?> { feed ->
                    if (feed != null) {
                        val schedhule: Array<RaceModel.Race>? =
                            feed.schedule
                        if (schedhule != null) {
                            for (schedhuleItem in schedhule) {
                                if (schedhuleItem.getEventId() == liveEventId) {
                                    if (raceTitleView != null)
                                        raceTitleView!!.text = schedhuleItem.getName()
                                            .uppercase()
                                    // Reformats the green-flag time to month name, day, 12-hour
                                    // time with AM/PM, and zone.
                                    leaderboardRaceDate?.text =
                                        TimeUtil.convertWithTimeZone(
                                            CDN_RACE_DATE_INPUT_FORMAT,
                                            "MMMM d, h:mma zzz",
                                            schedhuleItem.getGreenFlag(),
                                            false
                                        )
                                }
                            }
                        }
                    }
                }
                leaderboardFeedObserver = observer
                schedhuleFeedNxt.observe(viewLifecycleOwner, observer)
                noLiveDataAvailableNonEmpty?.visibility = View.VISIBLE
                noLiveDataAvailableNonEmpty?.setText(liveLBMsg)
            }
        }
    }

    fun isVersionLessThan(version1: String, version2: String): Boolean {
        val v1 = version1.split(".").map { it.toInt() }
        val v2 = version2.split(".").map { it.toInt() }
        val maxLen = maxOf(v1.size, v2.size)

        for (i in 0 until maxLen) {
            val num1 = v1.getOrElse(i) { 0 }
            val num2 = v2.getOrElse(i) { 0 }

            if (num1 < num2) return true
            if (num1 > num2) return false
        }

        return false // Equal or num1 >= num2
    }

}
