/*
 * Shows live data for one driver: a video and map switch view, a telemetry or overview child
 * fragment, position info, and a tappable toolbar title that opens a leaderboard bottom sheet. The
 * driver state comes from the arguments or the saved state through loadState and is written back
 * in onSaveInstanceState. It is replaced when the user picks another car on the map or in the
 * bottom sheet. While the fragment is resumed and the pre-live feature is available, an ErpManager
 * feeds heartbeat, leaderboard and overall-results updates into the handler methods, which refresh
 * the position views, the bottom-sheet data and the driver track state. loadFragment fetches the
 * driver list and the live video map, and updateSwitcherVideo joins the two by driver id to choose
 * the in-car stream.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.api.client.util.Objects
import com.octo.android.robospice.persistence.exception.SpiceException
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel.DriverFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.LiveVideo
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.map.Car
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.DriverLiveFragmentBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.erp.ItemErpOverallResults
import com.cybemex.indycar.erp.toItemErpOverallResultsList
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.DriverTrackState
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.fragments.base.VideoExpandHelper
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import com.cybemex.indycar.ui.views.live.LiveSwitchView
import com.cybemex.indycar.ui.views.video.BaseVideoView
import com.cybemex.indycar.utils.EdgeToEdgeUtil
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener
import com.cybemex.indycar.utils.UIUtils

import java.util.HashMap

import kotlin.jvm.JvmStatic

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.ui.fragments.BaseFragment

/**
 * onEvent reacts to the same "favorite_driver" event name that is declared here, by rereading the
 * favourite driver and rebuilding the toolbar.
 */
@ScreenName("Telemetry")
@BroadcastEvents(EventAnnotation("favorite_driver"))
class DriverLiveFragment : IndyLoadingFragment(), ErpDataHandlers.ErpHeartbeatHandler,
    OnRaceAndFeaturesChangedListener, ErpDataHandlers.ErpLeaderboardHandler,
    ErpDataHandlers.ErpOverallResultsHandler, VideoExpandHelper.ExpandingVideoHolder,
    ChangeDriverListener {
    /**
     * Video view
     */
    private var liveSwitchView: LiveSwitchView? = null
    /**
     * Used as the key into drivers and for the ERP results subscription; it stays 0 until
     * loadState or a driver change sets it.
     */
    private var driverId = 0

    /**
     * To show video view immediately on load and if there is a video
     */
    private var showVideo = false
    /**
     * Shown as the toolbar title; it is null when the fragment was opened with only a driver id,
     * until the first overall results arrive.
     */
    private var driverName: String? = null
    /**
     * When non-null, ERP results are subscribed by unique id and TelemetryFragment gets full car
     * info; when null, only the driver id is used, and the Overview tab does nothing.
     */
    private var carNumber: String? = null
    /**
     * Non-null only while subscribed; it is created and cleared only in
     * updateErpManagerConnection.
     */
    private var erpManager: ErpManager? = null

    /**
     * Providers to work with leaderboardlist
     */
    private val resultsProvider = ListProvider<ItemErpOverallResults>()
    /**
     * Latest heartbeat. It is reset to null on a driver change, so no track state is computed for
     * the new driver until the next heartbeat arrives.
     */
    private var heartBeat: ErpHeartBeat? = null
    private var videoExpandHelper: VideoExpandHelper? = null
    private var binding: DriverLiveFragmentBinding? = null
    protected var toolbar: View? = null
    @get:JvmName("getTitle_2")
    var title: TextView? = null
    /**
     * A new instance is made on every configureActionBar call; onLeaderboardUpdate pushes fresh
     * data into whichever instance is current.
     */
    var bottomSheetFragment: LeaderbordBottomSheetFragment? = null
    /**
     * Last computed track state; configureActionBar reruns only when a newly computed state
     * differs from this one.
     */
    private var driverTrackState: DriverTrackState? = null
    /**
     * Read from UserSettings on resume and on the "favorite_driver" event, and passed into each
     * DriverTrackState computation.
     */
    private var favoriteDriverId: Int? = null
    /**
     * Keyed by driver id as a string; it stays empty until the LiveVideo request succeeds, so no
     * in-car video is offered before then.
     */
    private var videoStreams =
        HashMap<String, MediaItem>()
    /**
     * Keyed by rcDriverId and filled by the driver feed in loadFragment; updateSwitcherVideo looks
     * up driverId here.
     */
    private val drivers = SparseArray<Driver>()
    /**
     * Starts at 56 but is overwritten by loadState (Bundle.getInt gives 0 if the key is absent)
     * and by every heartbeat; it selects the overview-only layout in onViewCreated and the driver
     * request in loadFragment.
     */
    var seriesId = 56


    /**
     * Fragment shown for telemetry data
     */
    private var telemetryFragment: TelemetryFragment? = null
    private var preRaceVisibilityControlView: FeatureVisibilityControlView? = null
    private var results: ErpOverallResults? = null
    /**
     * Rebuilds the custom toolbar view on every call: from onResume, the favourite event,
     * track-state changes and driver changes. Any exception, for example from a missing action
     * bar, is caught and ignored, which can leave the bar only partly set up.
     */
    override fun configureActionBar() {
        try {
        super.configureActionBar()

        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        baseActivity.supportActionBar!!.setHomeButtonEnabled(true)

        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        baseActivity.supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        val inflater = LayoutInflater.from(activity)

        // Inflated with no parent because the view is attached as the action bar's custom view
        // rather than into a layout.
        toolbar = inflater.inflate(R.layout.driver_live_title, null)
        baseActivity.supportActionBar!!.setDisplayShowCustomEnabled(true)
        baseActivity.supportActionBar!!.customView = toolbar
        title = toolbar?.findViewById(R.id.driver_live_title_driver_name)
        title?.text = driverName
        // The click lambda reads the field, so it always opens the most recently created sheet.
        bottomSheetFragment = LeaderbordBottomSheetFragment()
        title?.setOnClickListener {
            // The isAdded guard keeps a quick second tap from showing the same sheet twice.
            if (!bottomSheetFragment!!.isAdded) {
                bottomSheetFragment!!.setupData(
                    resultsProvider,
                    drivers,
                    driverId,
                    videoStreams
                )
                bottomSheetFragment!!.show(childFragmentManager, bottomSheetFragment!!.tag)
                // The listener routes the sheet's selection to onDriverChanged.
                bottomSheetFragment!!.setChangeDriverListener(this)
            }
        }
        } catch (e: Exception) {
        }
    }

    override fun getVideoView(): BaseVideoView? {
        return liveSwitchView?.videoView
    }

    /**
     * Saved state wins over arguments; with no saved state the arguments must be present, or the
     * !! throws. The options menu is enabled only on phones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            loadState(savedInstanceState)
        } else {
            loadState(arguments!!)
        }
        if (!Utils.isDeviceTablet(activity)) {
            setHasOptionsMenu(true)
        }
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded()
    }

    /**
     * Restores the screen state from a bundle
     * @param savedInstanceState
     */
    private fun loadState(savedInstanceState: Bundle) {
        // Missing keys fall back to Bundle defaults. Example: arguments from createArgs(12, true)
        // give driverId 12 and showVideo true, but carNumber and driverName null and seriesId 0.
        driverId = savedInstanceState.getInt(DRIVER_ID_ARG)
        carNumber = savedInstanceState.getString(CAR_NUMBER_ARG)
        driverName = savedInstanceState.getString(DRIVER_NAME_ARG)
        showVideo = savedInstanceState.getBoolean(SHOW_VIDEO_ARG)
        seriesId = savedInstanceState.getInt(SERIES_ID)
    }

    /**
     * The cast requires the host activity to be a HomeActivity; the audio player is stopped as
     * soon as the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (baseActivity as HomeActivity).stopAudioPlayer()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DriverLiveFragmentBinding.inflate(inflater, container, false)

        EdgeToEdgeUtil.applyInsets(binding!!.livePartVisibilityControlView, false, true)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A saved bundle is applied again here, before the base class sets up the view.
        if (savedInstanceState != null) {
            loadState(savedInstanceState)
        }
        super.onViewCreated(view, savedInstanceState)
        // The old helper is destroyed first because the view can be recreated while this fragment
        // instance lives on; onDestroy only releases the last helper.
        videoExpandHelper?.destroy()
        videoExpandHelper = VideoExpandHelper(activity, this)
        preRaceVisibilityControlView = findViewById(R.id.live_part_visibility_control_view) as FeatureVisibilityControlView?
        setOnRationaleClickListener(preRaceVisibilityControlView!!)
        liveSwitchView = findViewById(R.id.driver_live_switcher) as LiveSwitchView?
        liveSwitchView?.setOnCarClickListener { car: Car ->
            onDriverSelected(
                car.erpOverallResults
            )
        }
        // Orientation events are listened to only while the switch view reports itself open.
        liveSwitchView?.setOnStateChangeListener { isOpened: Boolean ->
            if (isOpened) {
                videoExpandHelper!!.orientationEventListener.enable()
            } else {
                videoExpandHelper!!.orientationEventListener.disable()
            }
        }
        activity!!.supportInvalidateOptionsMenu()

        // Series 56 hides the tab labels and divider and shows only OverviewFragment, which needs
        // a car number; without one, the container stays empty.
        if (seriesId == 56) {
            binding!!.telemetryTxt.visibility = View.GONE
            binding!!.overviewTxt.visibility = View.GONE
            binding!!.divider.visibility = View.GONE
            results =
                if (arguments != null && arguments!!.containsKey(OVERALL_RESULTS_ARG)) arguments!!.getSerializable(
                    OVERALL_RESULTS_ARG
                ) as ErpOverallResults? else null
            if (carNumber != null) {
                val overViewfragment =
                    OverviewFragment.newInstance(results, driverId, carNumber!!, seriesId);
                // newInstance can return null, in which case no transaction is made.
                if (overViewfragment != null) {
                    childFragmentManager.beginTransaction().replace(
                        R.id.driver_live_telemetry,
                        overViewfragment,
                        OverviewFragment::class.java.name
                    ).commit()
                }
            }
        } else {
            results =
                if (arguments != null && arguments!!.containsKey(OVERALL_RESULTS_ARG)) arguments!!.getSerializable(
                    OVERALL_RESULTS_ARG
                ) as ErpOverallResults? else null
            // The telemetry child is added only when the container is empty, so a recreated view
            // does not stack a second one on top of the fragment that FragmentManager restored.
            if (childFragmentManager.findFragmentById(R.id.driver_live_telemetry) == null) {
                val fragment: Fragment = TelemetryFragment.newInstance(results)
                childFragmentManager.beginTransaction().add(
                    R.id.driver_live_telemetry,
                    fragment,
                    TelemetryFragment::class.java.name
                )
                    .commit()
            }
        }


        // The same button toggles the state: it collapses when full screen and expands otherwise.
        liveSwitchView?.setOnExpandClickListener(View.OnClickListener {
            if (videoExpandHelper!!.isInFullScreen) {
                videoExpandHelper!!.collapseVideoView(true)
            } else {
                videoExpandHelper!!.expandVideoView(true)
            }
        })
        // Seeds the position views and the title state from the argument results before any ERP
        // update arrives.
        if (this.results != null) {
            onErpOverallResultsUpdate(this.results!!)
        }
        setUpClickListeners()
    }

    /**
     * Captures the telemetry child whenever it starts, including after a tab switch, and gives it
     * the car info, or only the driver id when the car number is still unknown.
     */
    override fun onFragmentStarted(fragment: BaseFragment) {
        super.onFragmentStarted(fragment)
        if (fragment is TelemetryFragment) {
            telemetryFragment = fragment
            if (carNumber != null) {
                fragment.setCarInfo(driverId, carNumber!!)
            } else {
                fragment.updateDriverId(driverId)
            }
        }
    }


    override fun onResume() {
        // The connection attempt succeeds only if the pre-live feature is AVAILABLE; otherwise an
        // existing manager is torn down.
        updateErpManagerConnection(true)
        if (videoExpandHelper != null) {
            videoExpandHelper!!.onResume()
        }
        super.onResume()
        val activity = activity as HomeActivity?
        activity?.showToolbar()
        // Registered here and removed in onPause, so race and feature changes are handled only
        // while resumed.
        indyActivity?.addRaceAndFeaturesListener(this)
        // The feature status or the streams may have changed while paused, so the in-car video
        // choice is worked out again.
        updateSwitcherVideo()
        if (driverName != null && results != null) {
            FirebaseAnalyticsHelper.trackTelemetryViewed(driverName, results!!.rank)
        }
        // Read before configureActionBar so later heartbeats and results use the current
        // favourite.
        favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
        configureActionBar()
        liveSwitchView?.callOnResumeToVideoView()
        // An expanded view is refreshed after resume so the full-screen layout is applied again.
        if (videoExpandHelper != null && videoExpandHelper!!.isInFullScreen) {
            videoExpandHelper?.refreshExpandedView()
        }
    }

    /**
     * Each tap replaces the child with a new instance built from the original argument results,
     * not from the latest results field. The telemetry tap stores the instance at once, and
     * onFragmentStarted later gives it the car info.
     */
    private fun setUpClickListeners() {
        binding?.telemetryTxt?.setOnClickListener {
            binding?.telemetryTxt?.setTextColor(resources.getColor(R.color.dark_grey))
            binding?.overviewTxt?.setTextColor(resources.getColor(R.color.warm_grey))
            val results =
                if (arguments != null && arguments!!.containsKey(OVERALL_RESULTS_ARG))
                    arguments!!.getSerializable(OVERALL_RESULTS_ARG) as ErpOverallResults?
                else null

            telemetryFragment = TelemetryFragment.newInstance(results)
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.driver_live_telemetry,
                    telemetryFragment!!, TelemetryFragment::class.java.name
                )
                .commit()

        }
        // The Overview tab does nothing while carNumber is null.
        binding?.overviewTxt?.setOnClickListener {

            binding?.telemetryTxt?.setTextColor(resources.getColor(R.color.warm_grey))
            binding?.overviewTxt?.setTextColor(resources.getColor(R.color.dark_grey))

            val results =
                if (arguments != null && arguments!!.containsKey(OVERALL_RESULTS_ARG)) arguments!!.getSerializable(
                    OVERALL_RESULTS_ARG
                ) as ErpOverallResults? else null

            if (carNumber != null) {
                val fragment =
                    OverviewFragment.newInstance(results, driverId, carNumber!!, seriesId);
                if (fragment != null) {
                    childFragmentManager.beginTransaction().replace(
                        R.id.driver_live_telemetry, fragment, OverviewFragment::class.java.name
                    )
                        .commit()
                }

            }
        }
    }

    /**
     * Subscribes for required data to ERP service if we have/need it and unsubscribes if we don't/shouldn't
     * @param tryStart defines if we could try establish connection. If false, it only stops listening
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        // Creates the manager only when none exists, the fragment is resumed, tryStart is true and
        // the status is AVAILABLE. It tears the manager down when one exists and tryStart is false
        // or the status is not AVAILABLE. In every other case it does nothing, so repeated calls
        // while connected keep the current subscriptions. Example: onPause passes false, which
        // stops listening and clears the field.
        val erpStatus = FeatureScreenUtils.getPreLiveVisibilityStatus(activity)
        if (erpManager == null && isResumed && tryStart
            && erpStatus == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE
        ) {
            erpManager = ErpManager(activity)
            erpManager?.subscribeToHeartbeat(this)
            erpManager?.subscribeToLeaderboard(this)
            // A known car number gives a unique-id subscription; otherwise results are matched by
            // driver id alone.
            if (carNumber != null) {
                erpManager?.subscribeToErpOverallResultsByUniqueId(
                    this, ErpService.getUniqueId(
                        driverId, carNumber!!
                    )
                )
            } else {
                erpManager?.subscribeToErpOverallResultsByDriverId(this, driverId)
            }
            erpManager?.startListening()
            // A fresh connection also calls reload().
            reload()
        } else if (erpManager != null && (!tryStart ||
                    erpStatus != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)
        ) {
            erpManager?.stopListening()
            erpManager = null
        }
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // The series chooses which driver feed is requested; both feeds fill the same drivers
        // array.
        if (seriesId == 56) {
            executor?.executeRequest(
                DriversIndyNxtRequest(
                    activity
                ),
                object : SuccessListener<DriverFeed?>() {
                    override fun onRequestSuccess(driverFeed: DriverFeed?) {
                        for (driver in driverFeed?.drivers!!) {
                            // Entries without a driver id are skipped; a repeated rcDriverId
                            // overwrites the earlier entry.
                            if (driver.hasDriverId()) {
                                drivers.put(driver.rcDriverId, driver)
                            }
                        }
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                    }
                })
        } else {
            executor?.executeRequest(
                DriversRequest(
                    activity
                ),
                object : SuccessListener<DriverFeed?>() {
                    override fun onRequestSuccess(driverFeed: DriverFeed?) {
                        for (driver in driverFeed?.drivers!!) {
                            if (driver.hasDriverId()) {
                                drivers.put(driver.rcDriverId, driver)
                            }
                        }
                    }

                    override fun onRequestFailure(spiceException: SpiceException) {
                        super.onRequestFailure(spiceException)
                    }
                })
        }

        executor?.executeRequest(
            IndyFeedRequest(
                activity,
                LiveVideo::class.java
            ), object : SuccessListener<LiveVideo?>() {
                override fun onRequestSuccess(liveVideo: LiveVideo?) {
                    // Replaces the whole map, then reapplies the current driver's stream.
                    videoStreams = MediaUtils.convertVideosToHashMap(liveVideo!!)
                    updateSwitcherVideo()
                }

                override fun onRequestFailure(spiceException: SpiceException) {
                    // Retries are posted on postHandler, whose pending callbacks onDestroy
                    // removes.
                    super.onRequestFailure(spiceException)
                    // retry loading after 30 seconds
                    postHandler.postDelayed({ reload() }, 30000L)
                }
            })
    }

    /**
     * Updates video view to check if we have a video to show
     */
    private fun updateSwitcherVideo() {
        // Three outcomes: the video feature is unavailable, so the video is cleared; the driver is
        // known, so the stream is chosen; or the driver is unknown, so the video is cleared. Full
        // screen is collapsed whenever the video is cleared.
        if (FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context)
            != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE
        ) {
            liveSwitchView?.setDriverInCarVideo(null)
            if (videoExpandHelper?.isInFullScreen == true) {
                videoExpandHelper?.collapseVideoView(false)
            }
            return
        }
        if (null != drivers[driverId]) {
            // drivers is keyed by rcDriverId, but the stream key is the Driver's own driverId.
            // Example: drivers[7] with driverId 1234 looks up videoStreams["1234"].
            val driverIdStr = drivers[driverId]!!.driverId.toString()
            val video = videoStreams[driverIdStr]
            liveSwitchView!!.setDriverInCarVideo(video)
            // showVideo opens the player once; clearing it keeps later refreshes from reopening
            // the video, and the cleared value is what gets saved.
            if (video != null && showVideo) {
                liveSwitchView!!.showVideo()
                showVideo = false
            }
        } else {
            liveSwitchView?.setDriverInCarVideo(null)
            if (videoExpandHelper?.isInFullScreen == true) {
                videoExpandHelper?.collapseVideoView(false)
            }
        }
    }

    /**
     * Runs on the UI thread. A button press allows sensor orientation; otherwise the helper's
     * preferred orientation is used. The telemetry, ticker, position info and map toggle are
     * hidden, the switcher fills its parent, and content_frame, which must be a FrameLayout in the
     * host, loses its padding.
     */
    override fun expandVideoView(fromButton: Boolean) {
        activity?.runOnUiThread {
            UIUtils.setFullScreen(activity)
            if (activity != null) {
                activity!!.requestedOrientation =
                    if (fromButton) ActivityInfo.SCREEN_ORIENTATION_SENSOR else videoExpandHelper!!.preferredActivityOrientation
            }
            baseActivity.supportActionBar?.hide()
            val layout = activity?.findViewById<View>(R.id.content_frame) as FrameLayout
            binding?.driverLiveTelemetry?.visibility = View.GONE
            binding?.ticker?.visibility = View.GONE
            binding?.driverLiveSwitcher?.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding?.telemetryPositionInfo?.visibility = View.GONE
            layout.setPadding(0, 0, 0, 0)
            findViewById<View>(R.id.cam_map_toggle).visibility = View.GONE
        }
    }

    /**
     * Reverses the expanded layout: the switcher goes back to wrap-content height, the hidden
     * views are shown again, the action bar returns and the orientation is locked to sensor
     * portrait.
     */
    override fun collapseVideoView(fromButton: Boolean) {
        activity?.runOnUiThread {
            UIUtils.clearFullScreen(activity!!)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding?.driverLiveSwitcher?.layoutParams = params
            findViewById<View>(R.id.cam_map_toggle).visibility = View.VISIBLE
            if (activity != null) {
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            baseActivity.supportActionBar?.show()
            binding?.telemetryPositionInfo?.visibility = View.VISIBLE
            binding?.driverLiveTelemetry?.visibility = View.VISIBLE
            binding?.ticker?.visibility = View.VISIBLE
        }
    }

    /**
     * The base class handles the event first; this fragment then rereads the favourite driver and
     * rebuilds the toolbar.
     */
    override fun onEvent(context: Context, event: String, intent: Intent) {
        super.onEvent(context, event, intent)
        if (event == "favorite_driver") {
            favoriteDriverId = UserSettings.FavoriteDriver.getValue(activity)
            configureActionBar()
        }
    }

    /**
     * The host must be a HomeActivity here, or the !! throws. The listener is removed and the ERP
     * connection is stopped; playback is tracked before the video is stopped and paused.
     */
    override fun onPause() {
        super.onPause()
        val homeActivity = activity as HomeActivity?
        homeActivity!!.hideToolbar()
        indyActivity?.removeRaceAndFeaturesListener(this)
        updateErpManagerConnection(false)
        liveSwitchView?.trackMediaPlayed2d()
        liveSwitchView?.performStop()
        liveSwitchView?.callOnPauseToVideoView()
    }

    /**
     * Clears pending retry reloads so they cannot run after destruction.
     */
    override fun onDestroy() {
        videoExpandHelper?.destroy()
        postHandler.removeCallbacksAndMessages(null)
        videoExpandHelper = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Leaves full screen before the view goes away so the activity's bars and orientation are
        // restored.
        if (videoExpandHelper!!.isInFullScreen) {
            videoExpandHelper?.collapseVideoView(true)
        }
        videoExpandHelper?.orientationEventListener?.disable()
        super.onDestroyView()
        liveSwitchView?.destroyVideoView()
        liveSwitchView = null
        preRaceVisibilityControlView = null
        telemetryFragment = null
    }

    /**
     * Saves the same keys that loadState reads; the overall results are not saved and are read
     * only from the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DRIVER_ID_ARG, driverId)
        outState.putBoolean(SHOW_VIDEO_ARG, showVideo)
        outState.putString(DRIVER_NAME_ARG, driverName)
        outState.putString(CAR_NUMBER_ARG, carNumber)
        outState.putInt(SERIES_ID, seriesId)
    }

    override fun onErpHeartbeat(erpHeartBeat: ErpHeartBeat) {
        heartBeat = erpHeartBeat
        // The series follows the heartbeat; this affects later driver requests and the saved
        // state, but not the child fragment already shown.
        seriesId = erpHeartBeat.icerpHeartbeat
        // In a double-header race the separate double-header view replaces the normal position
        // view.
        if (heartBeat != null && heartBeat!!.isDoubleheader) {
            binding?.telemetryPositionInfo?.visibility = View.GONE
            binding?.telemetryPositionDoubleHeaderInfo?.visibility = View.VISIBLE
            binding?.telemetryPositionDoubleHeaderInfo?.applyHeartBeat(heartBeat!!)
        } else {
            binding?.telemetryPositionInfo?.applyHeartBeat(heartBeat!!)
        }
        // A track state needs both a heartbeat and results; without results it becomes null, and
        // the toolbar is rebuilt only when the value changes.
        val newDriverState = if (results != null) DriverTrackState.fromErpOverallResults(
            favoriteDriverId, heartBeat!!, results!!
        ) else null
        if (!Objects.equal(driverTrackState, newDriverState)) {
            driverTrackState = newDriverState
            configureActionBar()
        }
    }

    /**
     * Steps when user clicks to see another driver
     * @param results to display
     */
    private fun onDriverSelected(results: ErpOverallResults) {
        FirebaseAnalyticsHelper.trackTelemetryViewed(
            DriversAndTeamsUtils.getFullName(results),
            results.rank
        )
        carNumber = results.carNumber
        driverName = DriversAndTeamsUtils.getFullName(results)
        driverId = results.driverId
        heartBeat = null
        this.results = results
        driverTrackState = null
        configureActionBar()
        updateSwitcherVideo()
        erpManager?.subscribeToErpOverallResultsByUniqueId(this, ErpService.getUniqueId(results))
        telemetryFragment?.setCarInfo(results)
        val curFragment = childFragmentManager.findFragmentById(R.id.driver_live_telemetry)
        if (curFragment is OverviewFragment) {
            (curFragment as OverviewFragment?)!!.updatedriverId(driverId)
        }
    }

    /**
     * The race state can change the pre-live status, so the connection is rechecked and the
     * visibility control view is updated.
     */
    override fun onRaceStateChanged(currentRace: Race?) {
        updateErpManagerConnection(true)
        if (preRaceVisibilityControlView != null) {
            preRaceVisibilityControlView!!.setVisibilityStatus(
                FeatureScreenUtils.getPreLiveVisibilityStatus(
                    activity
                ), currentRace
            )
        }
    }

    /**
     * Also rechecks video, since the live-video feature status may have changed.
     */
    override fun onFeaturesConfigurationChanged(currentRace: Race?) {
        updateSwitcherVideo()
        updateErpManagerConnection(true)
        if (preRaceVisibilityControlView != null) {
            preRaceVisibilityControlView!!.setVisibilityStatus(
                FeatureScreenUtils.getPreLiveVisibilityStatus(
                    activity
                ), currentRace
            )
        }
    }

    /**
     * In full screen, back is consumed by simulating the collapse click, which goes through the
     * expand listener to collapse the video.
     */
    override fun onBackPressed(): Boolean {
        if (liveSwitchView != null && videoExpandHelper!!.isInFullScreen) {
            if (liveSwitchView != null) {
                liveSwitchView!!.simulateCollapseClicked()
            }
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Called from the bottom sheet; driver must be non-null, or the !! on results throws. The
     * steps otherwise match onDriverSelected.
     */
    override fun onDriverChanged(driver: ErpOverallResults?) {

        results = driver
        FirebaseAnalyticsHelper.trackTelemetryViewed(
            DriversAndTeamsUtils.getFullName(driver),
            results!!.rank
        )
        carNumber = results!!.carNumber
        driverName = DriversAndTeamsUtils.getFullName(results!!)
        driverId = results!!.driverId
        heartBeat = null
        results = results
        driverTrackState = null
        configureActionBar()
        updateSwitcherVideo()
        erpManager?.subscribeToErpOverallResultsByUniqueId(this, ErpService.getUniqueId(results))
        if (telemetryFragment != null && results != null) {
            telemetryFragment!!.setCarInfo(results!!)
        }
        val curFragment = childFragmentManager.findFragmentById(R.id.driver_live_telemetry)
        if (curFragment is OverviewFragment) {
            (curFragment as OverviewFragment?)!!.updatedriverId(driverId)
        }
    }

    override fun onErpOverallResultsUpdate(erpOverallResults: ErpOverallResults) {
        results = erpOverallResults
        // Opened with the driver id alone (camera list, points as they run): the car and name
        // come with the driver's first results.
        if (carNumber == null) {
            carNumber = erpOverallResults.carNumber
            driverName = DriversAndTeamsUtils.getFullName(erpOverallResults)
            telemetryFragment?.setCarInfo(erpOverallResults)
        }
        // The position views are updated only after a heartbeat, because the heartbeat decides
        // between the single and double-header views.
        if (heartBeat != null) {
            if (heartBeat!!.isDoubleheader) {
                binding?.telemetryPositionInfo?.visibility = View.GONE
                binding?.telemetryPositionDoubleHeaderInfo?.visibility = View.VISIBLE
                binding?.telemetryPositionDoubleHeaderInfo?.applyOverallResults(results!!)
            } else {
                binding?.telemetryPositionInfo?.applyOverallResults(results!!)
            }
        }
        val newDriverState =
            if (heartBeat != null) DriverTrackState.fromErpOverallResults(
                favoriteDriverId,
                heartBeat!!, results!!
            ) else null
        if (!Objects.equal(driverTrackState, newDriverState)) {
            driverTrackState = newDriverState
            configureActionBar()
        }
    }

    /**
     * Handles leaderboard list to send it to bottom sheet
     * @param leaderboardList the list to use
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpOverallResults>) {
        // Deleted entries are dropped before the points maximum is taken. Example: active points
        // 50 and 42 give maxPoints 50; an empty list gives null.
        val activeList = leaderboardList.filterNot { it.deleted }
        val driversList = activeList.map { it.rcDriverId }
        val maxPoints: Int? = activeList.maxByOrNull { it.totalDriverPoints }?.totalDriverPoints
        val newErpDetails = activeList.toItemErpOverallResultsList(maxPoints, driversList)

        resultsProvider.setItems(newErpDetails)
        val bottomsheetfrag = bottomSheetFragment
        // The sheet receives the fresh data only if one has been created; otherwise
        // configureActionBar passes this provider when it opens.
        bottomsheetfrag?.setupData(resultsProvider, drivers, driverId, videoStreams)
    }

    companion object {
        private const val DRIVER_ID_ARG = "DRIVER_ID_ARG"
        private const val CAR_NUMBER_ARG = "CAR_NUMBER_ARG"
        private const val DRIVER_NAME_ARG = "DRIVER_NAME_ARG"
        private const val SHOW_VIDEO_ARG = "SHOW_VIDEO_ARG"
        private const val SERIES_ID = "SERIES_ID"
        private const val OVERALL_RESULTS_ARG = "OVERALL_RESULTS_ARG"

        /**
         * Gives only a driver id and the video flag; car number, name, results and series are
         * filled later, and the series reads as 0 in loadState.
         */
        @JvmStatic
        fun createArgs(
            driverId: Int,
            showVideo: Boolean
        ): Bundle {
            val args = Bundle()
            args.putInt(DRIVER_ID_ARG, driverId)
            args.putBoolean(SHOW_VIDEO_ARG, showVideo)
            return args
        }

        /**
         * Always asks to open the video and fills every key that loadState reads, plus the results
         * that are used to seed the child fragment and the position views.
         */
        @JvmStatic
        fun createArgs(driverId: Int, results: ErpOverallResults, seriesId: Int): Bundle {
            val args = Bundle()
            args.putInt(DRIVER_ID_ARG, driverId)
            args.putBoolean(SHOW_VIDEO_ARG, true)
            args.putString(CAR_NUMBER_ARG, results.carNumber)
            args.putString(DRIVER_NAME_ARG, DriversAndTeamsUtils.getFullName(results))
            args.putInt(SERIES_ID, seriesId)
            args.putSerializable(OVERALL_RESULTS_ARG, results)
            return args
        }
    }
}
