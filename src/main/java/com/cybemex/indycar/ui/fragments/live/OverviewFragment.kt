/*
 * Shows one driver's profile images and, when telemetry is available, live engine, tire and
 * telemetry data for that driver. onViewCreated reads driverId, carNumber and seriesId from the
 * arguments bundle. onResume then registers for race changes, runs this fragment as its own
 * aggregation task and tries to connect the ErpManager. The task fills driversMap from a driver
 * feed, and onLoaded renders the current driver from it. ERP callbacks refresh the icons and the
 * telemetry view until onPause unregisters the listener and stops the manager.
 */
package com.cybemex.indycar.ui.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.FragmentOverviewBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.model.enums.TireType
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener
import com.cybemex.indycar.utils.TextUtils
import java.io.Serializable
import kotlin.properties.Delegates
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskExecutor
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class OverviewFragment : IndyBaseFragment(),
    ErpDataHandlers.ErpOverallResultsHandler,
    ErpDataHandlers.ErpHeartbeatHandler,
    OnRaceAndFeaturesChangedListener,
    AggregationTaskExecutor,
    AggregationTask {

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOverviewBinding

    private var carNumber: String? = null

    /**
     * Set to true by checkForSameCarDrivers when another leaderboard entry has this fragment's car
     * number.
     */
    private var hasDriverWithSameCarNumber = false

    /**
     * Each URL is resolved from the current context on first use and cached for the fragment's
     * lifetime.
     */
    private val tireBlack by lazy { Config.MiscellaneousConfiguration.getTireBlackIconUrl(context) }
    private val tireBlue by lazy { Config.MiscellaneousConfiguration.getTireBlueIconUrl(context) }
    private val tireRed by lazy { Config.MiscellaneousConfiguration.getTireRedIconUrl(context) }

    private val engineIconC by lazy { Config.MiscellaneousConfiguration.getEngineIconCUrl(context) }
    private val engineIconH by lazy { Config.MiscellaneousConfiguration.getEngineIconHUrl(context) }

    /**
     * Non-null only while a connection is active; created and cleared solely by
     * updateErpManagerConnection.
     */
    private var erpManager: ErpManager? = null

    /**
     * Reading this before onViewCreated or updatedriverId assigns it throws IllegalStateException.
     */
    var driverId: Int by Delegates.notNull()

    /**
     * Overwritten from the arguments in onViewCreated; load only checks whether it equals 56.
     */
    private var seriesId = 55

    /**
     * Keyed by rcDriverId and filled by load; if a feed has two entries with the same id, the
     * later one replaces the earlier. Both onLoaded and updatedriverId read it.
     */
    private val driversMap = mutableMapOf<Int, DriverModel.Driver>()

    companion object {
        private val DRIVER = "Driver"
        private val DRIVER_ID_ARG = "DRIVER_ID_ARG"
        private val CAR_NUMBER_EXTRA = "CAR_NUMBER_EXTRA"
        private val SERIES_ID = "SERIES_ID"

        @JvmStatic
        fun newInstance(
            driver: ErpMessageModel.ErpOverallResults?,
            driverId: Int,
            carNumber: String,
            seriesId: Int
        ): OverviewFragment {
            // Only driverId, carNumber and seriesId go into the bundle, and onViewCreated reads
            // them back under the same keys.
            val result = OverviewFragment()
            val args = Bundle()
            args.putSerializable(DRIVER_ID_ARG, driverId as Serializable)
            args.putSerializable(CAR_NUMBER_EXTRA, carNumber as Serializable)
            args.putSerializable(SERIES_ID, seriesId as Serializable)
            result.arguments = args
            return result
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        indyActivity?.addRaceAndFeaturesListener(this)
        // driverId is already set here because onViewCreated runs before onResume. The task and
        // the ERP subscription both read it.
        executeAggregationTask(this)
        // isResumed is already true after super.onResume, so the start branch can run.
        updateErpManagerConnection(true)
    }

    override fun onPause() {
        super.onPause()
        indyActivity?.removeRaceAndFeaturesListener(this)
        // Passing false makes updateErpManagerConnection stop and drop any existing manager.
        updateErpManagerConnection(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing driver id or series id throws here, because null cannot be cast to Int.
        driverId = arguments?.getSerializable(DRIVER_ID_ARG) as Int
        carNumber = arguments?.getSerializable(CAR_NUMBER_EXTRA) as String?
        seriesId = arguments?.getSerializable(SERIES_ID) as Int
    }

    /**
     * A null driver or a null URL skips that image, so the view keeps whatever image it had
     * before.
     */
    fun updateUI(driver: DriverModel.Driver?) {
        binding.driverNameTxt.text = TextUtils.multiLineString(driver?.name)
        binding.teamName.text = driver?.team

        driver?.endPlateSmallUrl?.apply {
            loadImageView(binding.rank, this)
        }
        driver?.flagUrl?.apply {
            loadImageView(binding.flagIcon, this)
        }
        driver?.heroShotUrl?.apply {
            loadImageView(binding.driverImage, this)
        }
        driver?.manufacturer?.engine?.apply {
            loadImageView(binding.liveOverviewEngineType, this)
        }
        driver?.carIllustrationUrl?.apply {
            loadImageView(binding.carImage, this)
        }
    }

    /**
     * Moves the ERP subscription to the new driver if connected, then shows the cached entry.
     * Before the feed loads, the map has no entry, so updateUI gets null.
     */
    fun updatedriverId(driverId: Int) {
        this.driverId = driverId
        erpManager?.apply {
            subscribeToErpOverallResultsByDriverId(this@OverviewFragment, driverId)
        }
        updateUI(driversMap[driverId])
    }

    private fun loadImageView(imageView: ImageView, url: String) {
        Glide.with(this).load(url).into(imageView)
    }

    /**
     * Both branches fill driversMap through the executor. onLoaded runs after this completes.
     */
    override fun load(
        executor: RequestAndTaskExecutor?,
        currentTaskStageState: AggregationTaskStageState?
    ) {
        // series 56 loads the Indy NXT driver feed
        if (seriesId == 56) {
            executor?.executeRequest(
                DriversIndyNxtRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {
                    override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                        driverFeed?.let { feed ->
                            feed.drivers?.asSequence()?.forEach { driver ->
                                driver.rcDriverId.let {
                                    driversMap[it] = driver
                                }
                            }
                        }
                    }
                }
            )

        } else {
            executor?.executeRequest(DriversRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {
                    override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                        driverFeed?.let { feed ->
                            feed.drivers?.asSequence()?.forEach { driver ->
                                driver.rcDriverId.let {
                                    driversMap[it] = driver
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Together with isLoadingNeeded returning true, this makes every run of the task call load
     * again.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?) = true

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean = true

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {
        updateUI(driversMap[driverId])
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {
    }

    /**
     * Starts only when there is no manager, the fragment is resumed, tryStart is true and
     * telemetry is AVAILABLE. Stops when a manager exists and either tryStart is false or
     * telemetry is not AVAILABLE. For example, a race change while already connected and AVAILABLE
     * matches neither branch and does nothing, so no second manager is created.
     */
    fun updateErpManagerConnection(tryStart: Boolean) {
        val showErpStatistics = FeatureScreenUtils.getTelemetryVisibilityStatus(activity)
        if (erpManager == null &&
            isResumed &&
            tryStart &&
            showErpStatistics == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE
        ) {
            erpManager = ErpManager(activity)
            erpManager?.subscribeToHeartbeat(this)
            erpManager?.subscribeToErpOverallResultsByDriverId(this, driverId)
            // Runs once, after the service connects, when the leaderboard can be read.
            erpManager?.setOnServiceConnectedSingleTimeReaction {
                checkForSameCarDrivers()
            }
            erpManager?.startListening()
        } else if (erpManager != null &&
            (tryStart.not() || showErpStatistics != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)
        ) {
            erpManager!!.stopListening()
            erpManager = null
        }
    }

    fun checkForSameCarDrivers() {
        // Skips the scan unless the fragment is resumed and the manager reports ready.
        if (isResumed && erpManager != null && erpManager?.isReady()!!) {
            erpManager!!.leaderboard.forEach { result ->
                if (driverId != result.driverId && result.carNumber == carNumber) {
                    hasDriverWithSameCarNumber = true
                }
            }
        }
    }

    override fun onErpOverallResultsUpdate(erpOverallResults: ErpMessageModel.ErpOverallResults) {
        // Only the first occurrence counts and it must be at index 2. For equipment "abC" the C
        // icon is shown, and 'C' wins over 'H' when checked first. For "Cab", indexOf returns 0,
        // so the H check runs next.
        when (erpOverallResults.equipment.indexOf('C')) {
            2 -> {
                Glide.with(requireContext()).load(engineIconC).into(binding.liveOverviewEngineType)
            }
            else -> when (erpOverallResults.equipment.indexOf('H')) {
                2 -> {
                    Glide.with(requireContext()).load(engineIconH)
                        .into(binding.liveOverviewEngineType)
                }
                else -> {
                    Glide.with(requireContext()).load("")
                        .into(binding.liveOverviewEngineType)
                }
            }
        }
        // Each tire type maps to one icon: PRIMARY to black, ALTERNATE to red and WEST to blue.
        val tireType = TireType.getTireType(erpOverallResults)
        when (tireType) {
            TireType.PRIMARY -> {
                Glide.with(requireContext()).load(tireBlack).into(binding.liveOverviewTireType)
            }
            TireType.ALTERNATE -> {
                Glide.with(requireContext()).load(tireRed).into(binding.liveOverviewTireType)
            }
            TireType.WEST -> {
                Glide.with(requireContext()).load(tireBlue).into(binding.liveOverviewTireType)
            }
            TireType.UNKNOWN -> {
                Glide.with(requireContext()).load("")
                    .into(binding.liveOverviewTireType)
            }
        }
        // Runs after both icons are set, on every overall-results update.
        binding.telemetryInfo.applyOverallResults(erpOverallResults)
    }

    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat) {
        binding.telemetryInfo.applyHeartBeat(erpHeartBeat)
    }

    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        // Re-evaluates with tryStart true, so a telemetry visibility change either starts or stops
        // the connection.
        updateErpManagerConnection(true)
    }

    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        // Same re-check as a race change, since the feature configuration can change telemetry
        // visibility.
        updateErpManagerConnection(true)
    }
}
