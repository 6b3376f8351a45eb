/*
 * Shows a live race leaderboard fed by pushed heartbeat and standings messages. It also gathers
 * driver and audio-stream feeds for the rows and the audio list. An ErpManager is connected while
 * the fragment is resumed and the leaderboard screen is available, and it is dropped on pause or
 * when availability changes. Heartbeats set the session flags and the toolbar title. Standings
 * updates are sorted off the main thread according to the screen chosen through updateColumns and
 * then pushed into leaderboardData. The real-loading stage blocks on dataWaiter until the first
 * standings arrive, and onDestroy releases it so the wait always ends. Subclasses pick column
 * layouts through updateColumns, updateHeaderColumns and updateAllDataColumns.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.octo.android.robospice.persistence.exception.SpiceException
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService
import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyAudioNxtFeedRequest
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.LeaderboardRevisedFragmentBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.erp.ItemErpOverallResults
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.erp.toItemErpOverallResultsList
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.AudioStreamsAdapter
import com.cybemex.indycar.ui.adapters.LeaderboardAdapter
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.fragments.base.DeviceDependentRecyclerViewFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView
import com.cybemex.indycar.ui.views.OnFollowingDriverClickedListener
import com.cybemex.indycar.ui.views.ScrollViewListener
import com.cybemex.indycar.ui.views.home.LeaderboardType
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import com.cybemex.indycar.ui.views.stickyheaderslayout.LeaderboardStickyRecyclerHeadersDecoration
import com.cybemex.indycar.utils.BaseLeaderboardAdapterViewHolder
import com.cybemex.indycar.utils.EdgeToEdgeUtil
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.LeaderboardAudioVideoListener
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener
import com.cybemex.indycar.utils.SharedPreferencesUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.StringUtils
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.base.Task
import org.zuzuk.tasks.local.LocalTask
import org.zuzuk.utils.Lc

@ScreenName("Leaderboard")
@BroadcastEvents(
    EventAnnotation("favorite_driver"),
    EventAnnotation("sign_in")
)
/**
 * Base for the phone and tablet leaderboards chosen in the companion. It is both the ERP heartbeat
 * and leaderboard listener and the horizontal-scroll listener that keeps the header columns in
 * line with the rows.
 */
abstract class BaseLeaderboardFragment : DeviceDependentRecyclerViewFragment<ErpMessageModel.ErpOverallResults>(), OnRaceAndFeaturesChangedListener, ErpDataHandlers.ErpHeartbeatHandler, LeaderboardAudioVideoListener, ErpDataHandlers.ErpLeaderboardHandler, ScrollViewListener {
    /**
     * Wraps the fixed header row. It is created in onViewCreated and cleared in onDestroyView, so
     * header work after the view is gone must tolerate null.
     */
    private var headerHolder: BaseLeaderboardAdapterViewHolder? = null
    private var preRaceVisibilityControlView: FeatureVisibilityControlView? = null
    private var leaderboardVisibilityControlView: FeatureVisibilityControlView? = null

    var binding: LeaderboardRevisedFragmentBinding? = null

    /**
     * Latest heartbeat, stored even when a throttled heartbeat skips the UI work. loadFragment
     * reads it to choose which driver and audio request classes to run.
     */
    var erpHeartBeat: ErpMessageModel.ErpHeartBeat? = null
    protected var isOvalQualification = false
    protected var isSessionRace = false
    /**
     * Set only by updateColumns. It is read on a background thread in onLeaderboardUpdate to
     * decide how each batch is sorted.
     */
    private var currentScreen: LeaderboardType? = null

    var decorator: LeaderboardStickyRecyclerHeadersDecoration? = null

    /**
     * Time in milliseconds of the last heartbeat that was fully processed, compared against the
     * 500 ms interval below.
     */
    private var lastHearbeatProcessTime = 0L
    private val MIN_HEARTBEAT_PROCESS_INTERVAL_MS = 500L

    /**
     * Non-null only while connected. updateErpManagerConnection is the only place that creates or
     * clears it.
     */
    private var erpManager: ErpManager? = null
    /**
     * Reports loaded when there is no connection, because no data will come to wait for, or once
     * the provider has received its first items. load() uses this to decide whether to block on
     * dataWaiter.
     */
    override fun isLoaded(): Boolean
        = erpManager == null || leaderboardData.isInitialized()

    /**
     * Backing list for the leaderboard adapter. It is replaced whole on the main thread for each
     * accepted standings update.
     */
    protected val leaderboardData: ListProvider<ItemErpOverallResults> = ListProvider<ItemErpOverallResults>()
    /**
     * Starts at one. It is counted down once by the first standings update, or by onDestroy, which
     * wakes the LocalTask waiting in load().
     */
    internal val dataWaiter = CountDownLatch(1)
    override fun getTitle(): String? {
            return getString(R.string.nav_leaderboard)
        }

    /**
     * Drivers from the driver feed, keyed by rcDriverId and handed to the adapter. It is filled in
     * loadFragment and emptied in onDestroyView.
     */
    private val drivers = SparseArray<DriverModel.Driver>()
    protected var toolbar: View? = null
    protected var leaderboardAdapter: LeaderboardAdapter? = null
        private set
    protected var isDoubleHeader = false
    private var currentScrollPosition = 0
    /**
     * Orders by totalDriverPoints descending, and by lastName ascending when points are equal. For
     * example, 50 points against 40 returns -1, so the 50-point driver comes first. Two drivers on
     * 40 points are ordered alphabetically by last name.
     */
    internal val mPointsAsTheyRunComparator: Comparator<ErpMessageModel.ErpOverallResults> = object : Comparator<ErpMessageModel.ErpOverallResults> {
        override fun compare(lhs: ErpMessageModel.ErpOverallResults, rhs: ErpMessageModel.ErpOverallResults): Int {
            val lhsPoints = lhs.totalDriverPoints
            val rhsPoints = rhs.totalDriverPoints

            if (lhsPoints > rhsPoints) return -1
            if (lhsPoints == rhsPoints) return lhs.lastName.compareTo(rhs.lastName)
            return 1
        }
    }
    /**
     * Full filtered and sorted audio stream list. updateListAndPlayerStates searches it to find
     * which row matches the playing item.
     */
    private val actualAudioStreamsProvider = ListProvider<MediaFeedModel.MediaItem>()

    /**
     * Holds only the radio and scan streams, set in sortAudioStreams. It backs the
     * AudioStreamsAdapter that onLoaded attaches.
     */
    private val scannersAndOtherAudioStreams = ListProvider<MediaFeedModel.MediaItem>()
    /**
     * In-car streams keyed by their driver id, passed to the leaderboard adapter so rows can offer
     * their driver's audio. Entries are put here but never removed in this class.
     */
    private val driverInCarAudioStreams = HashMap<String?, MediaFeedModel.MediaItem>()
    /**
     * Feed drivers keyed by driverId as a string. It is rebuilt on each feed load and is used to
     * order in-car streams by car number.
     */
    private val driversIcons = HashMap<String?, DriverModel.Driver>()
    private var recyclerView: RecyclerView? = null

    private var audioStreamsAdapter: AudioStreamsAdapter? = null
    private var currentMediaItem: MediaFeedModel.MediaItem? = null
    private var currentMediaState: MediaPlayerService.AudioState? = null
    private var liveAudioFeed: MediaFeedModel.LiveAudio? = null
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    protected var isIndyQual500 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved horizontal scroll offset, or 0 when there is no saved state.
        // onViewCreated reads it again and passes it to the adapter.
        currentScrollPosition = (savedInstanceState?.getInt(SCROLL_POSITION)) ?: 0
        setHasOptionsMenu(true)
    }

    /**
     * Hides the default up arrow and enables a custom action bar view. The layout's close button
     * pops this fragment off the back stack.
     */
    override fun configureActionBar() {
        super.configureActionBar()

        baseActivity.supportActionBar!!.setDefaultDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        toolbar = findViewById(R.id.leaderBoardToolbar)
        toolbar!!.findViewById<View>(R.id.close).setOnClickListener {
            fragmentManager!!.popBackStack()
        }
    }

    /**
     * The screen is kept on only while the fragment is started. onStop turns it off again, and
     * onRaceStateChanged may also change it.
     */
    override fun onStart() {
        super.onStart()
        if (view != null) {
            requireView().keepScreenOn = true
        }
    }

    /**
     * Besides letting the screen sleep, removes the custom action bar view so it does not stay on
     * the next screen.
     */
    override fun onStop() {
        super.onStop()
        if (view != null) {
            requireView().keepScreenOn = false
            if (baseActivity.supportActionBar != null) {
                baseActivity.supportActionBar!!.setCustomView(null)
            }
        }
    }

    /**
     * Clears any items added by other screens before the superclass builds the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardRevisedFragmentBinding.inflate(layoutInflater, viewGroup, false)
        // Applies system window insets to the root view for edge-to-edge layout, using the flags
        // as given.
        EdgeToEdgeUtil.applyInsets(binding!!.rootView, false, true)
        return binding!!.root
    }

    /**
     * Builds the header, the adapter, following-driver handling and the RecyclerView. The adapter
     * gets its provider and listeners before it is attached to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentScrollPosition = (savedInstanceState?.getInt(SCROLL_POSITION)) ?: 0
        preRaceVisibilityControlView = (findViewById(R.id.live_part_visibility_control_view) as FeatureVisibilityControlView?)
        leaderboardVisibilityControlView = findViewById(R.id.leaderboard_feature_visibility_control_view) as FeatureVisibilityControlView?
        setOnRationaleClickListener(leaderboardVisibilityControlView!!)
        // The stored leaderboard series id is passed to the header holder, which uses it to set up
        // its columns.
        val selectedLeaderBoardIndyCarSeriesId = SharedPreferencesUtils.getSelectedLeaderBoardIndyCarSeriesId(requireContext(), "LeaderboardSeriesId")
        headerHolder =
            BaseLeaderboardAdapterViewHolder(
                findViewById(R.id.leaderboard_header),
                selectedLeaderBoardIndyCarSeriesId
            )

        leaderboardVisibilityControlView?.setIsFullScreen(true)
        if (Utils.isDeviceTablet(context)) {
            leaderboardVisibilityControlView?.hideTicker(true)
        }
        leaderboardAdapter = LeaderboardAdapter(view.context, this)
        userFavoriteViewModel = ViewModelProvider(activity!!)[UserFavoriteViewModel::class.java]
        val favoriteDriverDetails = userFavoriteViewModel!!.favoriteDriverDetails
        // For each favourite entry that is a driver, adds a following id built by
        // ErpService.getUniqueId from its rcDriverId and its car number as a string. It then
        // pushes the full following list to the adapter. Entries without a favourite, or whose
        // favourite is not a driver, are skipped.
        favoriteDriverDetails.observe(viewLifecycleOwner) { favoriteDriverDetails2: List<DriverAndDetails> ->
            val maxSize = favoriteDriverDetails2.size
            for (i in 0..<maxSize) {
                if (favoriteDriverDetails2[i].favorite != null) {
                    val favorite = favoriteDriverDetails2[i].favorite
                    if (favorite != null && favorite.isDriver) {
                        UserSettings.addFollowingDriver(ErpService.getUniqueId(favoriteDriverDetails2[i].driverDetail!!.rcDriverId, (favoriteDriverDetails2[i].driverDetail!!.carNumber).toString() + ""), context)
                    }
                }
            }
            updateFollowingDrivers(UserSettings.getFollowingDrivers(context))
        }
        // Follow and unfollow taps update the stored following list first. That list is then
        // re-read and pushed to both the adapter and the leaderboard map, so the two show the same
        // set.
        leaderboardAdapter!!.setOnFollowingButtonClickListener(object : OnFollowingDriverClickedListener {
            override fun onFollowingDeleted(driverCarId: String?) {
                UserSettings.removeFollowingDriver(driverCarId, context)
                leaderboardAdapter!!.setFollowingDrivers(UserSettings.getFollowingDrivers(this@BaseLeaderboardFragment.context))
                val followingDrivers = UserSettings.getFollowingDrivers(this@BaseLeaderboardFragment.context)
                val mapView = view.findViewById<MapView>(R.id.leaderboard_map)
                mapView.updateFollowingDrivers(followingDrivers)
            }

            override fun onFollowingAdded(driverCarId: String?) {
                UserSettings.addFollowingDriver(driverCarId, context)
                leaderboardAdapter!!.setFollowingDrivers(UserSettings.getFollowingDrivers(this@BaseLeaderboardFragment.context))
                val followingDrivers = UserSettings.getFollowingDrivers(this@BaseLeaderboardFragment.context)
                val mapView = view.findViewById<MapView>(R.id.leaderboard_map)
                mapView.updateFollowingDrivers(followingDrivers)
            }
        })
        leaderboardAdapter?.currentScrollValue = currentScrollPosition
        // The header scroll is reset after layout through the post handler. The header is made
        // untouchable, so it moves only through onScrollChanged mirroring the rows.
        postHandler.post{ headerHolder!!.horizontallScrollView.scrollTo(0, 0) }
        headerHolder!!.horizontallScrollView.setTouchable(false)
        leaderboardAdapter?.setProvider(leaderboardData)
        recyclerView = findViewById(R.id.leaderboard_list) as RecyclerView?
        decorator = LeaderboardStickyRecyclerHeadersDecoration(leaderboardAdapter)
        leaderboardAdapter!!.setAudioVideoListener(this)
        recyclerView?.setAdapter(leaderboardAdapter)
        recyclerView?.addItemDecoration(decorator!!)
        recyclerView?.setLayoutManager(LinearLayoutManager(view.context))
        // Nested scrolling is turned off so the list does not pass scrolls to an enclosing
        // scrolling parent.
        recyclerView?.setNestedScrollingEnabled(false)
    }

    /**
     * Connects to ERP when allowed, asks the media service for its current state, and registers
     * for race and feature changes. Any exception is caught and ignored, so the steps after a
     * failing call are skipped.
     */
    override fun onResume() {
        super.onResume()
        try {
            (activity as HomeActivity?)?.hideToolbar()
            updateErpManagerConnection(true)
            updateFavoriteDriver()
            // Starts the player service with REQUEST_INFO, which asks the service for its current
            // player information.
            MediaPlayerService.startIntent(activity, MediaPlayerService.PlayerAction.REQUEST_INFO)
            updateFavoriteDriver()
            indyActivity!!.addRaceAndFeaturesListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Holder so one background task can return the driver feed and the live audio feed together.
     */
    private class Feed {
        var driverFeed: DriverFeedModel.DriverFeed? = null
        var liveAudio: MediaFeedModel.LiveAudio? = null
    }

    /**
     * Runs two jobs on the executor. One is a task that loads driver icons and the audio feed. The
     * other is a request that fills the rcDriverId-keyed drivers for the adapter. Both choose the
     * same request classes depending on the stored heartbeat.
     */
    override fun loadFragment(aggregationTaskExecutor: RequestAndTaskExecutor?) {
        val appContext = requireContext().applicationContext
        if (aggregationTaskExecutor != null) {
            // The background task's exceptions are logged and then rethrown, so the executor sees
            // the failure.
            aggregationTaskExecutor.executeTask(object : Task<Feed?>(Feed::class.java) {
                override fun execute(): Feed? {
                    val result = Feed()
                    try {
                        // When the last heartbeat's getIcerpHeartbeat() equals 56, the Nxt request
                        // classes are used. Otherwise, and when no heartbeat has arrived yet, the
                        // standard DriversRequest and IndyFeedRequest are used.
                        if (erpHeartBeat != null && erpHeartBeat!!.getIcerpHeartbeat() == 56) {
                            result.driverFeed = DriversIndyNxtRequest(appContext).execute()
                            result.liveAudio = IndyAudioNxtFeedRequest(appContext, MediaFeedModel.LiveAudio::class.java).execute()
                        } else {
                            result.driverFeed = DriversRequest(appContext).execute()
                            result.liveAudio = IndyFeedRequest(appContext, MediaFeedModel.LiveAudio::class.java).execute()
                        }
                    } catch (e: Exception) {
                        Log.w("TAG", e)
                        throw e
                    }
                    return result
                }
            }, object : SuccessListener<Feed?>() {
                override fun onRequestSuccess(result: Feed?) {
                    // The stored audio feed is what updateAudioStreamsList filters. onLoaded calls
                    // that list update after this stage completes.
                    liveAudioFeed = result?.liveAudio
                    driversIcons.clear()
                    // The icon map is cleared first, so drivers missing from the new feed
                    // disappear. Only drivers that have a driver id are added, keyed by that id as
                    // a string.
                    if (result?.driverFeed != null && result.driverFeed!!.drivers != null) {
                        for (driver in result.driverFeed!!.drivers) {
                            if (driver.hasDriverId()) {
                                driversIcons[driver.driverId.toString() + ""] = driver
                            }
                        }
                    }
                }
            })
        }
        // The same heartbeat check as in the task chooses the driver request here.
        if (erpHeartBeat != null && erpHeartBeat!!.getIcerpHeartbeat() == 56) {
            aggregationTaskExecutor?.executeRequest(
                DriversIndyNxtRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed?>() {
                    override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {
                        val driverList = result?.drivers!!
                        for (driver in driverList) {
                            if (driver.hasDriverId()) {
                                // Drivers without a driver id are skipped. A later driver with the
                                // same rcDriverId replaces the earlier one in the SparseArray.
                                drivers.put(driver.getRcDriverId(), driver)
                            }
                        }
                        leaderboardAdapter?.setDriversFromFeed(drivers)
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                    }
                })

        } else {
            aggregationTaskExecutor?.executeRequest(
                DriversRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed?>() {
                    override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {
                        val driverList = result?.drivers!!
                        for (driver in driverList) {
                            if (driver.hasDriverId()) {
                                drivers.put(driver.getRcDriverId(), driver)
                            }
                        }
                        leaderboardAdapter?.setDriversFromFeed(drivers)
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                    }
                })
        }
    }

    /**
     * After loading completes, rebuilds the audio stream lists and attaches a new
     * AudioStreamsAdapter. That adapter shows only the radio and scan streams gathered in
     * sortAudioStreams.
     */
    override fun onLoaded(state: AggregationTaskStageState) {
        super.onLoaded(state)
        updateAudioStreamsList()
        audioStreamsAdapter = AudioStreamsAdapter(requireContext(), scannersAndOtherAudioStreams)
        audioStreamsAdapter!!.setAudioVideoListener(this)
        binding?.audioStreamRecyclerview?.setAdapter(audioStreamsAdapter)
    }

    /**
     * At REAL_LOADING, when a connection exists but no data has arrived, queues a task that blocks
     * its thread on dataWaiter. The stage therefore finishes only after the first standings update
     * or after onDestroy.
     */
    override fun load(executor: RequestAndTaskExecutor, state: AggregationTaskStageState) {
        super.load(executor, state)
        if (state.getTaskStage() == AggregationTaskStage.REAL_LOADING) {
            if (!isLoaded()) {
                // Hold the real loading stage until the first leaderboard data has arrived
                executor.executeTask(object : LocalTask<Void?>() {
                    override fun execute(): Void? {
                        dataWaiter.await()
                        return null
                    }
                })
            }
        }
    }

    /**
     * Decides whether a connection should exist and makes the state match. It connects only when
     * there is none, the fragment is resumed, tryStart is true and the screen status is AVAILABLE.
     * It disconnects when a connection exists and either tryStart is false or the status is not
     * AVAILABLE. Calling it again with the same inputs changes nothing.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        val leaderboardScreenVisibilityStatus = FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(activity)
        if (erpManager == null && this.isResumed() && tryStart &&
            leaderboardScreenVisibilityStatus == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE
        ) {
            erpManager = ErpManager(activity)
            erpManager?.subscribeToHeartbeat(this)
            erpManager?.subscribeToLeaderboard(this)
            // Both subscriptions are made before listening starts, so no message arrives without a
            // handler. reload() then restarts loading with a manager present, which makes isLoaded
            // wait for data.
            try {
                erpManager?.startListening()
                reload()
            } catch (ex: IllegalStateException) {
                // Dropping the manager on failure leaves isLoaded true. A later call with tryStart
                // true can try again.
                erpManager = null
                Lc.e("error on erpManager.startListening()", ex)
            }
        } else {
            if (erpManager != null && (!tryStart || leaderboardScreenVisibilityStatus != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)) {
                erpManager?.stopListening()
                erpManager = null
            }
        }
    }

    /**
     * Heartbeats are processed at most once per 500 ms. Skipped ones still replace erpHeartBeat,
     * so the request choice in loadFragment uses the newest heartbeat.
     */
    override fun onErpHeartbeat(heartbeat: ErpMessageModel.ErpHeartBeat) {
        val currentTime = System.currentTimeMillis()
        // Strictly greater than the interval. For example, if the last processed heartbeat was at
        // 1000 ms, one at 1400 only updates erpHeartBeat, while one at 1501 is fully processed.
        if (currentTime - lastHearbeatProcessTime > MIN_HEARTBEAT_PROCESS_INTERVAL_MS) {
            lastHearbeatProcessTime = currentTime
            erpHeartBeat = heartbeat
            leaderboardAdapter!!.setHeartbeat(heartbeat)
            // For oval qualifying, a doubleheader sets isDoubleHeader rather than
            // isOvalQualification. Any other track or session clears both.
            if (TrackType.getTrackType(heartbeat) == TrackType.OVAL &&
                SessionType.getSessionType(heartbeat) == SessionType.QUALIFYING
            ) {
                if (heartbeat.getIsDoubleheader()) {
                    isDoubleHeader = true
                } else {
                    isOvalQualification = true
                }
            } else {
                isOvalQualification = false
                isDoubleHeader = false
            }
            // True only for an oval track in the INDY session type. Unlike the qualifying flags,
            // it is recomputed on every processed heartbeat.
            isIndyQual500 = TrackType.getTrackType(heartbeat) == TrackType.OVAL &&
                    SessionType.getSessionType(heartbeat) == SessionType.INDY
            isSessionRace = SessionType.getSessionType(heartbeat) == SessionType.RACE
            // Builds the toolbar title as the upper-cased event name, the common hyphen string and
            // the session status. The status is upper-cased only for non-doubleheader sessions.
            val stringBuilder = StringBuilder().append(heartbeat.eventName.uppercase(Locale.ROOT)).append(this.getString(R.string.common_hyphen))
            if (heartbeat.getIsDoubleheader()) {
                stringBuilder.append(heartbeat.getSessionStatus().toString())
            } else {
                stringBuilder.append(heartbeat.getSessionStatus().toString().uppercase(Locale.ROOT))
            }
            // The toolbar and its title view may not exist yet, so the title is set only when both
            // are found.
            if (toolbar != null) {
                val tv = toolbar!!.findViewById<TextView?>(R.id.live_race_event_name)
                if (tv != null) {
                    tv.text = stringBuilder
                }
            }
        } else {
            this.erpHeartBeat = heartbeat
        }
    }

    /**
     * Accepts a batch only if at least 500 ms have passed since the last accepted one. The
     * timestamp is in the companion, so it is shared by every instance. A batch at 1499 ms after
     * one accepted at 1000 is dropped, while one at 1500 is accepted.
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpMessageModel.ErpOverallResults>) {
        // Throttle UI updates
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUIUpdateTime.get() < UI_UPDATE_THROTTLE_MS) {
            return // Skip this update if it's too soon
        }
        lastUIUpdateTime.set(currentTime)

        // Sorting and item conversion run on the IO dispatcher. Only the provider update and the
        // latch release go back to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val leaderboardList2 = leaderboardList.toMutableList()

            // On the points-as-they-run screen the copy is sorted with mPointsAsTheyRunComparator.
            // The rcDriverIds in that order are passed on as mostRecentDrivers. On every other
            // screen an empty list is passed.
            val mostRecentDrivers = if (currentScreen != null && currentScreen == LeaderboardType.POINTS_AS_THEY_RUN) {
                Collections.sort(leaderboardList2, mPointsAsTheyRunComparator)
                leaderboardList2.map { it.rcDriverId }
            } else {
                emptyList()
            }

            // Both race-2 oval qualifying screens sort by getRankRace2 ascending. This replaces
            // any earlier order of the copy.
            if (
                currentScreen == LeaderboardType.OVAL_QUAL_RACE_2 ||
                currentScreen == LeaderboardType.OVAL_QUAL_RACE2_TIME
            ) {
                leaderboardList2.sortWith(
                    Comparator.comparingInt { driver: ErpMessageModel.ErpOverallResults? ->
                        driver!!.getRankRace2()
                    }
                )
            }
            // The top points total is found after sorting and passed to the converter. For an
            // empty batch, maxByOrNull gives null and a null total is passed.
            val maxObject = leaderboardList2.maxByOrNull { it.totalDriverPoints }
            // Prepare data on background thread
            val modifiedData = leaderboardList2.toItemErpOverallResultsList(maxObject?.totalDriverPoints, mostRecentDrivers)

            // Update UI on main thread
            withContext(Dispatchers.Main) {
                leaderboardData.setItems(modifiedData)
                // The count check means only the first accepted batch releases the latch. Later
                // batches skip the countDown.
                if (dataWaiter.count > 0) dataWaiter.countDown()
            }
        }
    }

    /**
     * A sign-in may make the screen available, so the connection is re-evaluated. A
     * favourite-driver change refreshes the adapter's favourite.
     */
    override fun onEvent(context: Context, event: String, data: Intent) {
        super.onEvent(context, event, data)
        if ("sign_in" == event) {
            updateErpManagerConnection(true)
        } else if ("favorite_driver" == event) {
            updateFavoriteDriver()
        }
    }

    /**
     * Always passes null to the adapter, whatever the stored favourite driver is.
     */
    private fun updateFavoriteDriver() {
        leaderboardAdapter?.setFavoriteDriverId(null)
    }

    /**
     * Forwards the following ids to the adapter, and is also called from the favourites observer
     * in onViewCreated.
     */
    fun updateFollowingDrivers(followingDrivers: MutableList<String?>?) {
        leaderboardAdapter?.setFollowingDrivers(followingDrivers)
    }

    /**
     * The race listener is removed and the connection is dropped before the superclass pause runs.
     * onResume adds both back.
     */
    override fun onPause() {
        if (indyActivity != null) {
            indyActivity?.removeRaceAndFeaturesListener(this)
        }
        updateErpManagerConnection(false)
        super.onPause()
    }

    /**
     * Drops view-bound references so they are not kept after the view is gone. The adapter is
     * detached from the list before it is disposed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        preRaceVisibilityControlView = null
        leaderboardVisibilityControlView = null
        drivers.clear()
        recyclerView?.setAdapter(null)
        headerHolder = null
        recyclerView = null
        leaderboardAdapter?.dispose()
        leaderboardAdapter = null
    }

    /**
     * Releases a still-waiting load task so its executor thread is not blocked after the fragment
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dataWaiter.count > 0) {
            dataWaiter.countDown()
        }
    }

    /**
     * Saves the adapter's horizontal scroll value, or 0 when there is no adapter. onCreate and
     * onViewCreated read it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SCROLL_POSITION, leaderboardAdapter?.currentScrollValue ?: 0)
    }

    /**
     * A race change can change availability. It reconnects or disconnects, rebuilds the audio
     * lists, refreshes both visibility views, and keeps the screen on only while the leaderboard
     * is available.
     */
    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        updateErpManagerConnection(true)
        updateAudioStreamsList()
        preRaceVisibilityControlView?.setVisibilityStatus(
            FeatureScreenUtils.getPreLiveVisibilityStatus(activity),
            currentRace
        )
        leaderboardVisibilityControlView?.setVisibilityStatusAndTrackContent(
            HandsetAndPremiumFeature.LEADERBOARD,
            currentRace
        )
        // The same availability check as updateErpManagerConnection decides keepScreenOn. It runs
        // only when the view exists.
        if (view != null) {
            requireView().keepScreenOn = (FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(
                context
            ) == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)
        }
    }

    /**
     * Repeats the race-change refresh, except for the audio lists. It also leaves the screen when
     * the leaderboard feature is no longer live.
     */
    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        updateErpManagerConnection(true)
        preRaceVisibilityControlView?.setVisibilityStatus(
            FeatureScreenUtils.getPreLiveVisibilityStatus(activity),
            currentRace
        )
        leaderboardVisibilityControlView?.setVisibilityStatusAndTrackContent(
            HandsetAndPremiumFeature.LEADERBOARD,
            currentRace
        )
        if (view != null) {
            requireView().keepScreenOn = (FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(
                context
            ) == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)
        }
        // The back-stack pop is delayed by 3000 ms. Any exception from it, such as one thrown
        // after the fragment is detached, is caught and logged.
        if (!Config.LiveFeatureConfiguration.isFeatureLive(requireContext(), Feature.LEADERBOARD)) {
            Handler().postDelayed(Runnable {
                try {
                    fragmentManager!!.popBackStack()
                } catch (e: Exception) {
                    Log.e("Pop Stack Exception", "Exception while moving back to previous screen from leaderboard")
                }
            }, 3000)
        }
    }

    /**
     * Two results count as the same item when their car numbers are equal. Two nulls are equal,
     * and null against a non-null item is not.
     */
    override fun checkItemsEquality(
        item1: ErpMessageModel.ErpOverallResults?,
        item2: ErpMessageModel.ErpOverallResults?
    ): Boolean {
        return if (item1 == null) item2 == null
        else item2 != null && item2.carNumber == item1.carNumber
    }

    /**
     * Mirrors the horizontal offset of the scrolled rows onto the header, ignoring the vertical
     * offset.
     */
    override fun onScrollChanged(scrollView: ObservableHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        headerHolder!!.horizontallScrollView.scrollTo(x, 0)
    }

    /**
     * Stores the screen type that onLeaderboardUpdate later reads for sorting, and changes the
     * adapter's columns. It renames the sticky header with the number of followed drivers, when
     * that list is non-null.
     */
    protected fun updateColumns(leaderboardType: LeaderboardType?) {
        currentScreen = leaderboardType
        leaderboardAdapter?.modifyColumns(leaderboardType)
        val followingDrivers = UserSettings.getFollowingDrivers(context)
        if (followingDrivers != null) {
            decorator?.renameHeaderTitle(recyclerView, followingDrivers.size)
        }
    }

    /**
     * Sets header labels for the chosen type and switches the header from the all-data layout back
     * to the fixed columns. It then reloads.
     */
    protected fun updateHeaderColumns(leaderboardType: LeaderboardType) {
        leaderboardAdapter?.setDefaultLeaderboardType(leaderboardType)
        val headerBinding = binding?.leaderboardHeader
        if (headerBinding != null) {
            // Types are compared by their type values. The first header column reads the
            // champ-rank string on the points-as-they-run screen and "Pos" on the others.
            if (leaderboardType.type == LeaderboardType.POINTS_AS_THEY_RUN.type) {
                headerBinding.leaderHeaderTextPosChampRank.setText(R.string.champ_rank)
            } else {
                headerBinding.leaderHeaderTextPosChampRank.setText("Pos")
            }
            if (leaderboardType.type == LeaderboardType.INDY_500_SPEED.type || leaderboardType.type == LeaderboardType.INDY_500.type) {
                headerBinding.leaderboardColumnWarmup.setText("Warmup\nSpeed")
                headerBinding.leaderboardColumnLap1.setText("Lap 1\nSpeed")
                headerBinding.leaderboardColumnLap2.setText("Lap 2\nSpeed")
                headerBinding.leaderboardColumnLap3.setText("Lap 3\nSpeed")
                headerBinding.leaderboardColumnLap4.setText("Lap 4\nSpeed")
            } else if (leaderboardType.type == LeaderboardType.INDY_500_TIME.type) {
                headerBinding.leaderboardColumnWarmup.setText("Warmup\nTime")
                headerBinding.leaderboardColumnLap1.setText("Lap 1\nTime")
                headerBinding.leaderboardColumnLap2.setText("Lap 2\nTime")
                headerBinding.leaderboardColumnLap3.setText("Lap 3\nTime")
                headerBinding.leaderboardColumnLap4.setText("Lap 4\nTime")
            }
        }
        // The collapse view is shown only for the live audio and video type.
        if (leaderboardType.type == LeaderboardType.LIVE_AUDIO_VIDEO.type) {
            binding?.collapse?.setVisibility(View.VISIBLE)
        } else {
            binding?.collapse?.setVisibility(View.GONE)
        }
        headerHolder?.layoutAllData?.setVisibility(View.GONE)
        headerHolder?.horizontalItemsHolder?.setVisibility(View.VISIBLE)
        headerHolder?.updateColumns(leaderboardType)
        reload()
    }

    /**
     * Builds a user-configured header. Each setting's view is given its width in dp and an 11 dp
     * end margin, and is shown or hidden by its checked flag. The adapter and header then switch
     * to ALL_DATA_FILTERED, and loading restarts.
     */
    protected fun updateAllDataColumns(itemsList: List<LeaderboardSetting>) {
        headerHolder?.layoutAllData?.setVisibility(View.VISIBLE)
        headerHolder?.horizontalItemsHolder?.setVisibility(View.GONE)
        binding?.collapse?.setVisibility(View.GONE)

        // The context comes from the all-data layout. If that layout or the header is missing,
        // context!! throws inside the try, and the error is logged.
        val context: Context? = headerHolder?.layoutAllData?.getContext()

        try {
            for (i in itemsList.indices) {
                val item = itemsList[i]
                val tv = headerHolder?.getSelectedViewFiltered(item)
                val layoutParams = RelativeLayout.LayoutParams(convertDpToPx(context!!, item.widthInDp.toFloat()), RelativeLayout.LayoutParams.MATCH_PARENT)
                layoutParams.setMarginEnd(convertDpToPx(context, 11f))
                // The views form a left-to-right chain. The first is aligned to the parent's
                // start, and each later one is placed at the end of the previous setting's view.
                if (i == 0) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                } else {
                    layoutParams.addRule(RelativeLayout.END_OF, headerHolder!!.getSelectedViewFiltered(itemsList[i - 1]).id)
                }
                tv?.setLayoutParams(layoutParams)
                if (item.isChecked) {
                    tv?.setVisibility(View.VISIBLE)
                } else {
                    tv?.setVisibility(View.GONE)
                }
            }
            // With an empty list, the loop does nothing and this index throws. The catch logs it,
            // so the filtered header and adapter columns are not set, but reload() still runs.
            val drivername = itemsList[0].name
            headerHolder?.showFilteredData(itemsList)
            leaderboardAdapter?.modifyColumns(LeaderboardType.ALL_DATA_FILTERED, itemsList)
            headerHolder?.updateColumns(LeaderboardType.ALL_DATA_FILTERED)
        } catch (e: Exception) {
            Log.d("firebase crash Base leaderboard crash", e.toString() + "")
        }

        reload()
    }

    /**
     * Starts playback of the tapped stream through the home activity, passing false as the second
     * argument.
     */
    override fun onAudioClick(position: Int, selectedChannel: MediaFeedModel.MediaItem?) {
        (baseActivity as HomeActivity?)?.playMediaItem(selectedChannel, false)
    }

    override fun onVideoClick(position: Int, item: MediaFeedModel.MediaItem?) {
    }

    /**
     * Multiplies by the display density and truncates. For example, 80 dp at density 2.75 gives
     * 220 px, and 11 dp at density 1.5 gives 16.5, truncated to 16.
     */
    fun convertDpToPx(context: Context, dp: Float): Int {
        val density = context.getResources().getDisplayMetrics().density
        return (dp * density).toInt()
    }

    /**
     * Copies the live audio items and removes the types that the current app state and feature
     * configuration rule out, then sorts them. It requires liveAudioFeed to be non-null, which
     * updateAudioStreamsList checks before reading it.
     */
    private val actualAudioStreams: List<MediaFeedModel.MediaItem>
        get() {
            val items: MutableList<MediaFeedModel.MediaItem> = liveAudioFeed!!.items.toMutableList()
            val appState = (Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState
            val isNonrace = appState == MainConfigurationModel.MainConfiguration.AppState.PRE_RACE
            val inCarAudioAvailable =
                Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO) == HandsetAndPremiumCheckResult.AVAILABLE
            val radioAvailable =
                Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_RADIO) == HandsetAndPremiumCheckResult.AVAILABLE

            // The removal walks the indices in reverse, so removing an item does not shift the
            // ones still to be visited.
            for (i in items.indices.reversed()) {
                val mediaItem = items[i]
                // Items with no media type are always removed. LIVE_AUDIO_DRIVER is removed when
                // appState is PRE_RACE, when TEAM_COMMENTARIES is not live, or when in-car audio is
                // unavailable. LIVE_AUDIO is removed when RACE_BROADCAST is not live or radio is
                // unavailable.
                if (!mediaItem.hasMediaType()
                    || (isNonrace && mediaItem.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER)
                    || (!Config.LiveFeatureConfiguration.isFeatureLive(activity, Feature.TEAM_COMMENTARIES) && mediaItem.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER)
                    || (!Config.LiveFeatureConfiguration.isFeatureLive(activity, Feature.RACE_BROADCAST) && mediaItem.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO)
                    || (mediaItem.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER && !inCarAudioAvailable)
                    || (mediaItem.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO && !radioAvailable)
                ) {
                    items.removeAt(i)
                }
            }
            return sortAudioStreams(items)
        }

    /**
     * Splits the streams into favourite, radio, scan and in-car groups. It returns them in that
     * order, with in-car sorted by car number. As side effects it fills the in-car map and
     * replaces the radio-and-scan provider.
     */
    private fun sortAudioStreams(actualAudioStreams: List<MediaFeedModel.MediaItem>): List<MediaFeedModel.MediaItem> {
        val favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
        val favorite = ArrayList<MediaFeedModel.MediaItem>()
        val radio = ArrayList<MediaFeedModel.MediaItem>()
        val scans = ArrayList<MediaFeedModel.MediaItem>()
        val inCar = ArrayList<MediaFeedModel.MediaItem>()
        val isLiveAudioFeatureAvailable = Config.LiveFeatureConfiguration.isFeatureLive(activity, Feature.LIVE_AUDIO)
        for (item in actualAudioStreams) {
            // The favourite check comes first, so a stream for the favourite driver lands in the
            // favourite group even if it is also a scan or radio channel.
            if (favoriteDriverId != null && item.hasDriverId() && favoriteDriverId.toString() == item.getDriverId()) {
                favorite.add(item)
            } else if (isLiveAudioFeatureAvailable && MediaUtils.isAudioChannelScanAllDrivers(item)) {
                scans.add(item)
            } else if (isLiveAudioFeatureAvailable && MediaUtils.isAudioChannelRadio(item)) {
                radio.add(item)
            } else {
                inCar.add(item)
                driverInCarAudioStreams[item.getDriverId()] = item
            }
        }
        // Streams whose driver is not found in driversIcons sort before any known driver. Known
        // drivers sort by number ascending. For example, numbers 9 and 3 come out as 3 then 9, and
        // a stream with no icon entry comes before both.
        inCar.sortWith(object : Comparator<MediaFeedModel.MediaItem> {
            override fun compare(lhs: MediaFeedModel.MediaItem, rhs: MediaFeedModel.MediaItem): Int {
                val leftDriverId = if (lhs.hasDriverId()) lhs.getDriverId() else null
                val rightDriverId = if (rhs.hasDriverId()) rhs.getDriverId() else null
                val leftDriver = if (leftDriverId != null) driversIcons[leftDriverId] else null
                val rightDriver = if (rightDriverId != null) driversIcons[rightDriverId] else null

                if (leftDriver == null) return if (rightDriver == null) 0 else -1
                if (rightDriver == null) return 1

                return leftDriver.getNumber() - rightDriver.getNumber()
            }
        })
        val result = ArrayList<MediaFeedModel.MediaItem>()
        result.addAll(favorite)
        result.addAll(radio)
        result.addAll(scans)
        result.addAll(inCar)
        // The list for the separate audio adapter holds only radio and scan streams, without the
        // favourite or in-car streams.
        val winterScreenList = ArrayList<MediaFeedModel.MediaItem>()
        winterScreenList.addAll(radio)
        winterScreenList.addAll(scans)
        scannersAndOtherAudioStreams.setItems(winterScreenList)
        return result
    }

    /**
     * Syncs list checks with the player state. Stopped clears all checks. Playing, paused or
     * preparing checks the stream that equals the current item. Any other state leaves the checks
     * unchanged.
     */
    private fun updateListAndPlayerStates() {
        try {
            if (currentMediaState == MediaPlayerService.AudioState.Stopped) {
                leaderboardAdapter!!.clearChecks()
            } else if (currentMediaState == MediaPlayerService.AudioState.Playing || currentMediaState == MediaPlayerService.AudioState.Paused || currentMediaState == MediaPlayerService.AudioState.Preparing) {
                if (currentMediaItem != null) {
                    var selectedItem = -1
                    val streams = actualAudioStreamsProvider.items
                    if (streams != null && streams.size > 0) {
                        for (i in streams.indices) {
                            val mediaItem = streams[i]
                            // A row matches only if its title, media URL and id all equal the
                            // current item's, compared null-safely. If more than one row matches,
                            // the last one wins.
                            if (StringUtils.equals(mediaItem.title, currentMediaItem!!.title) && StringUtils.equals(mediaItem.getMediaUrl(), currentMediaItem!!.getMediaUrl()) && StringUtils.equals(mediaItem.id, currentMediaItem!!.id)
                            ) {
                                selectedItem = i
                            }
                        }
                        // When no row matches, selectedItem is still -1 and that value is passed
                        // to the adapter.
                        leaderboardAdapter?.setItemChecked(selectedItem, true, true)
                    }
                }
            }
        } catch (e: Exception) {
            Lc.e("Error on updating live audio list state", e)
        }
    }

    /**
     * Does nothing until the audio feed has loaded. The in-car map handed to the adapter is filled
     * as a side effect of building actualAudioStreams.
     */
    private fun updateAudioStreamsList() {
        if (liveAudioFeed != null) {
            val actualAudioStreams = actualAudioStreams
            actualAudioStreamsProvider.setItems(actualAudioStreams)
            leaderboardAdapter?.setDriverInCarAudioStreams(driverInCarAudioStreams)
        }
    }

    /**
     * The throttle timestamp here is static, so leaderboard fragments share it for as long as the
     * process lives.
     */
    companion object {
        private const val SCROLL_POSITION = "SCROLL_POSITION"
        private const val UI_UPDATE_THROTTLE_MS = 500
        private val lastUIUpdateTime = AtomicLong(0)

        /**
         * Picks the tablet or phone subclass from the device type, so callers can create the right
         * leaderboard without knowing the subclasses.
         */
        @JvmStatic
        fun getLeaderboardFragmentClass(context: Context?): Class<out BaseLeaderboardFragment> {
            return if (Utils.isDeviceTablet(context)) {
                TabletLeaderboardFragment::class.java
            } else {
                PhoneLeaderboardFragment::class.java
            }
        }
    }
}
