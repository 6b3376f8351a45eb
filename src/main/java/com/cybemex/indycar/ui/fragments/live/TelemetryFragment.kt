/*
 * Shows live telemetry for one car: gauges for battery, energy deploy or regen, engine speed,
 * gear, brake, throttle and steering, plus race position and an off-track message. While the
 * fragment is resumed and telemetry visibility is AVAILABLE, an ErpManager feeds it telemetry,
 * overall-results and heartbeat callbacks; onPause and visibility changes stop and discard that
 * manager. The target car is held in driverId and carNumber, which setCarInfo or updateDriverId
 * can change and saved state restores. Overall-results updates set carInPit, and
 * checkForSameCarDrivers sets hasDriverWithSameCarNumber; when both are true, telemetry and
 * heartbeats are ignored.
 */
package com.cybemex.indycar.ui.fragments.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.jalnenix.mobile.vzw.indycar.ui.live.view.TelemetryHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.TelemetryFragmentBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.erp.service.TelemetryCorrector
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.glideLoadImage
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener

import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class TelemetryFragment : IndyLoadingFragment(), ErpDataHandlers.ErpTelemetryUpdateHandler,
    ErpDataHandlers.ErpOverallResultsHandler, ErpDataHandlers.ErpHeartbeatHandler,
    OnRaceAndFeaturesChangedListener {
    /**
     * Filled in onLoaded and keyed by driver id; feed entries without a driver id are skipped.
     */
    private val drivers = SparseArray<DriverModel.Driver>()
    /**
     * Null means no driver is known; checkForSameCarDrivers then treats every leaderboard entry
     * with a matching car number as another driver.
     */
    private var driverId: Int? = null
    /**
     * Telemetry is subscribed by this number, and together with driverId it forms the unique id
     * used for the overall-results subscription.
     */
    private var carNumber: String? = null
    private var erpManager: ErpManager? = null
    /**
     * Set from the negated onTrack flag of each non-deleted overall-results update.
     */
    private var carInPit = false
    /**
     * Recomputed from the leaderboard by checkForSameCarDrivers, which first resets it to false.
     */
    private var hasDriverWithSameCarNumber = false
    private var telemetryVisibilityControlView: FeatureVisibilityControlView? = null

    lateinit var binding: TelemetryFragmentBinding
    /**
     * The angle the steering view was last animated to; it starts at 0, so a first reading of 0
     * triggers no animation.
     */
    var steeringPrev: Float = 0F
    var hr = Handler(Looper.getMainLooper())
    /**
     * If no manager is running, nothing is resubscribed here; the new values are read when
     * onResume creates the manager. The view is reset only once it exists.
     */
    fun setCarInfo(driverId: Int, carNumber: String) {
        this.driverId = driverId
        this.carNumber = carNumber
        updateErpCarSubscription()
        if (view != null) {
            resetData()
        }
    }

    /**
     * Also applies the results at once, so position and the off-track state appear without waiting
     * for the next update.
     */
    fun setCarInfo(results: ErpMessageModel.ErpOverallResults) {
        setCarInfo(results.driverId, results.carNumber)
        if (view != null) {
            onErpOverallResultsUpdate(results)
        }
    }

    /**
     * Keeps carNumber, so the telemetry subscription targets the same car while the
     * overall-results unique id is rebuilt.
     */
    fun updateDriverId(driverId: Int) {
        this.driverId = driverId
        updateErpCarSubscription()
        if (view != null) {
            resetData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value is restored only if its key is present, so a missing driver id stays null
        // instead of getInt's default of 0.
        savedInstanceState?.let {
            driverId = if (it.containsKey(DRIVER_ID_EXTRA)) {
                it.getInt(DRIVER_ID_EXTRA)
            } else {
                null
            }
            carNumber = if (it.containsKey(CAR_NUMBER_EXTRA)) {
                it.getString(CAR_NUMBER_EXTRA)
            } else {
                null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The driver id is written only when non-null, which is why onCreate checks containsKey.
        driverId?.let { outState.putInt(DRIVER_ID_EXTRA, it) }
        outState.putString(CAR_NUMBER_EXTRA, carNumber)
        super.onSaveInstanceState(outState)
    }

    protected override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TelemetryFragmentBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain this view, because the next lines dereference it with !!.
        telemetryVisibilityControlView = findViewById(R.id.telemetry_feature_visibility_control_view) as FeatureVisibilityControlView?
        telemetryVisibilityControlView?.setIsFullScreen(false)
        setOnRationaleClickListener(telemetryVisibilityControlView!!)
        // The off-track message stays hidden until an overall-results update reports the car as
        // off track.
        binding.telemetryOffTrackMessage.setVisibility(View.GONE)
        binding.telemetryOffTrackMessage.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.DRIVER_OFFTRACK_MESSAGE))
    }

    override fun onResume() {
        super.onResume()
        val indyActivity: IndyBaseActivity? = indyActivity
        indyActivity?.addRaceAndFeaturesListener(this)
        // Passing true creates and starts a manager only if none exists and telemetry visibility
        // is AVAILABLE.
        updateErpManagerConnection(true)
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
        // The drivers request is issued only for the REAL_LOADING stage, not for the other stages.
        if (taskStageState.getTaskStage() === AggregationTaskStage.REAL_LOADING) {
            getTaskExecutorHelper().getRemoteSpiceManager().execute(DriversRequest(activity), object : SuccessListener<DriverFeedModel.DriverFeed?>() {
                override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {
                    for (driver: DriverModel.Driver in result?.drivers!!) {
                        if (driver.hasDriverId()) {
                            drivers.put(driver.driverId, driver)
                        }
                    }
                }
            })
        }
    }

    // Flags whether another leaderboard entry uses this car number with a different driver
    private fun checkForSameCarDrivers() {
        // It is reset first, so every early return below leaves it false.
        hasDriverWithSameCarNumber = false
        // Before the service connects, the manager is not ready. That is why this check runs again
        // from the manager's one-time connection callback.
        if (!isResumed || erpManager == null || !erpManager!!.isReady()) {
            return
        }
        erpManager?.let {
            val leaderboard: List<ErpMessageModel.ErpOverallResults?>? = erpManager!!.getLeaderboard()
            if (leaderboard != null) {
                for (erpOverallResults: ErpMessageModel.ErpOverallResults? in leaderboard) {
                    // Example: tracking driver 5 in car "10", a leaderboard entry for driver 7 in
                    // car "10" sets the flag; an entry for driver 5 in car "10" does not.
                    if ((driverId == null || driverId != erpOverallResults!!.getDriverId()) && erpOverallResults!!.carNumber == carNumber) {
                        hasDriverWithSameCarNumber = true
                    }
                }
            }
        }
    }

    /**
     * Starting needs no existing manager, a resumed fragment, tryStart and AVAILABLE status.
     * Stopping happens when a manager exists and either tryStart is false (onPause) or the status
     * is no longer AVAILABLE. Any other combination leaves the current state as it is, so repeated
     * calls are harmless.
     */
    private fun updateErpManagerConnection(tryStart: Boolean) {
        val telemetryVisibilityStatus: FeatureScreenUtils.ScreenVisibilityStatus? = FeatureScreenUtils.getTelemetryVisibilityStatus(getActivity())
        if (erpManager == null && isResumed && tryStart && telemetryVisibilityStatus == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE) {
            erpManager = ErpManager(getActivity())
            erpManager!!.subscribeToRealErpTelemetryByCarNumber(this@TelemetryFragment, carNumber)
            erpManager?.subscribeToHeartbeat(this@TelemetryFragment)
            erpManager?.subscribeToErpOverallResultsByUniqueId(
                this@TelemetryFragment,
                ErpService.getUniqueId(driverId, carNumber)
            )
            // All subscriptions and the one-time connection reaction are registered before
            // startListening, so the first messages find their handlers.
            erpManager?.setOnServiceConnectedSingleTimeReaction {
                checkForSameCarDrivers()
            }
            erpManager?.startListening()
        } else if (erpManager != null && (!tryStart || telemetryVisibilityStatus != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)) {
            erpManager?.stopListening()
            // Dropping the reference lets the next start condition build a fresh manager with the
            // current car info.
            erpManager = null
        }
    }

    /**
     * Only resubscribes a manager that is already running; without one, the new car info is used
     * when a manager is next created.
     */
    private fun updateErpCarSubscription() {
        val telemetryVisibilityStatus: FeatureScreenUtils.ScreenVisibilityStatus? = FeatureScreenUtils.getTelemetryVisibilityStatus(getActivity())
        if (erpManager != null && isResumed && telemetryVisibilityStatus == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE) {
            erpManager?.subscribeToErpTelemetryByCarNumber(this@TelemetryFragment, carNumber)
            erpManager?.subscribeToErpOverallResultsByUniqueId(
                this@TelemetryFragment,
                ErpService.getUniqueId(driverId, carNumber)
            )
            checkForSameCarDrivers()
        }
    }

    override fun onPause() {
        super.onPause()
        val indyActivity: IndyBaseActivity? = indyActivity
        indyActivity?.removeRaceAndFeaturesListener(this)
        // Passing false always stops and discards a running manager, whatever the visibility
        // status.
        updateErpManagerConnection(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later race or feature callbacks reach this view only through safe calls, so clearing it
        // makes them skip it.
        telemetryVisibilityControlView = null
    }

    override fun onErpTelemetryUpdate(erpTelemetry: ErpMessageModel.ErpTelemetry) {
        // Ignores telemetry while the car is not on track and another driver shares its number.
        if (carInPit && hasDriverWithSameCarNumber) {
            setEmptyGauges()
            return
        }
        // The corrected speed is shown below in mphTxt, truncated to an integer.
        val kph: Float = TelemetryCorrector.getCorrectVehicleSpeed(erpTelemetry)
        val pctRemain = erpTelemetry.pctRemain
        binding.batteryPercent?.text = pctRemain.toString() + "%"
        // Battery levels map to four images: 0–25, 26–50, 51–75 and 76 or more. For example, 50
        // loads level two. A negative value leaves the previous image in place.
        if (pctRemain >= 0 && pctRemain <= 25) {
            context?.let {
                it.glideLoadImage(
                    R.drawable.battery_level_one,
                    binding.batteryImage
                )
            }
        } else if (pctRemain >= 26 && pctRemain <= 50) {
            context?.let {
                it.glideLoadImage(
                    R.drawable.battery_level_two,
                    binding.batteryImage
                )
            }
        } else if (pctRemain >= 51 && pctRemain <= 75) {
            context?.let {
                it.glideLoadImage(
                    R.drawable.battery_level_three,
                    binding.batteryImage
                )
            }
        } else if (pctRemain >= 76) {
            context?.let {
                it.glideLoadImage(
                    R.drawable.battery_level_four,
                    binding.batteryImage
                )
            }
        }

        val deployActive = erpTelemetry.deployActive
        val regenActive = erpTelemetry.regenActive

        // Deploy alone shows the deploy icon and sets the speedometer to 100 with the flag true.
        // Regen alone shows the recharge icon. Both or neither clear the icon. Outside
        // deploy-only, the speedometer gets engineSpeed / 130, so 11700 gives 90.
        when {
            deployActive && !regenActive -> {
                context?.let {
                    it.glideLoadImage(
                        R.drawable.deploy_icon,
                        binding.chargingImage
                    )
                }
                binding.speedometer?.setSpeed(100.0f, true)
            }
            !deployActive && regenActive -> {
                context?.let {
                    it.glideLoadImage(
                        R.drawable.recharge_icon,
                        binding.chargingImage
                    )
                }
                binding.speedometer?.setSpeed(
                    (erpTelemetry.engineSpeed / 130).toFloat(),
                    false
                )
            }
            else -> {
                binding.chargingImage?.setImageDrawable(null)
                binding.speedometer?.setSpeed(
                    (erpTelemetry.engineSpeed / 130).toFloat(),
                    false
                )
            }
        }

        binding.rpmTxt?.text = erpTelemetry.engineSpeed.toString()
        binding.mphTxt?.text = kph.toInt().toString()
        val gear = erpTelemetry.gear
        // Gear 0 shows N with blank neighbours. Otherwise the centre shows the gear, with the
        // previous gear on the left above 1 and the next gear on the right below 6: gear 1 shows "
        // 1 2", gear 3 shows "2 3 4" and gear 6 shows "5 6 ".
        if (gear == 0) {
            binding.gearCenterTxt?.setText(R.string.gear_N)
            binding.gearLeftTxt?.text = ""
            binding.gearRightTxt?.text = ""
        } else {
            if (gear > 1) {
                binding.gearLeftTxt?.setText((gear - 1).toString())
            } else {
                binding.gearLeftTxt?.text = ""
            }
            if (gear < 6) {
                binding.gearRightTxt?.setText((gear + 1).toString())
            } else {
                binding.gearRightTxt?.text = ""
            }
            binding.gearCenterTxt?.setText(gear.toString())
        }
        // The raw percentage drives the rotation, while the text rounds it: 42.6 shows "43 %".
        binding.breakingView?.setRotateDegree(erpTelemetry.breakPercentage)
        binding.breakingTxt?.text = String.format("%s %%", Math.round(erpTelemetry.breakPercentage))

        binding.throttleView?.setRotateDegree(erpTelemetry.throttle)
        binding.throttleTxt?.text = String.format("%s %%", Math.round(erpTelemetry.throttle))

        // On counter-clockwise tracks, both the displayed steering value and the rotation change
        // sign, so a reading that converts to 15 becomes -15°.
        val counterClockwise: Boolean = Config.MiscellaneousConfiguration.getRaceCounterClockwise(requireContext())
        var steering: Int = TelemetryHelper.steeringFloatToInt(erpTelemetry.steering)
        if (counterClockwise) {
            steering *= -1
        }
        if (steering < 0) {
            binding.steeringTxt?.text = steering.toString() + "°"
        } else {
            binding.steeringTxt?.text = steering.toString() + "°"
        }
        var angleToRotate: Float = TelemetryHelper.steeringFloatToInt(erpTelemetry.steering).toFloat()
        if (counterClockwise) {
            angleToRotate *= -1
        }
        // The early return is the method's last step, so skipping an unchanged angle drops no
        // other update. Other angles are animated over 200 ms at linear speed.
        if (steeringPrev == angleToRotate) {
            return
        }
        binding.steeringView?.animate()?.rotation(angleToRotate)?.setDuration(200)?.setInterpolator(LinearInterpolator())?.start()
        steeringPrev = angleToRotate
    }

    override fun onErpOverallResultsUpdate(results: ErpMessageModel.ErpOverallResults) {
        // Deleted results are ignored, so carInPit keeps its previous value.
        if (results.deleted) {
            return
        }
        // Set before the check below, so later telemetry and heartbeats are suppressed in the same
        // way.
        carInPit = !results.onTrack
        if (!results.onTrack && hasDriverWithSameCarNumber) {
            setEmptyGauges()
            return
        }
        // Off track, the gauges are hidden behind the message. On tablets the info panel is hidden
        // as well.
        if (results.offTrack && results.offTrack) {
            binding.telemetryContent?.visibility = View.GONE
            binding.telemetryOffTrackMessage.setVisibility(View.VISIBLE)
            if (Utils.isDeviceTablet(activity)) {
                binding.telemetryInfo?.visibility = View.GONE
            }
        } else {
            binding.telemetryOffTrackMessage.setVisibility(View.GONE)
            binding.telemetryContent?.visibility = View.VISIBLE
            if (Utils.isDeviceTablet(activity)) {
                binding.telemetryInfo?.visibility = View.VISIBLE
            }
        }
        // Position is updated only when the updates above do not return early.
        binding.telemetryPosition?.text = results.rank.toString()
    }

    override fun onErpHeartbeat(heartBeat: ErpMessageModel.ErpHeartBeat) {
        // The same suppression rule applies to telemetry updates.
        if (carInPit && hasDriverWithSameCarNumber) {
            setEmptyGauges()
            return
        }
        binding.telemetryInfo?.applyHeartBeat(heartBeat)
    }

    /**
     * Hides the off-track message and clears the info panel. The gauges keep their values until
     * the next telemetry update.
     */
    private fun resetData() {
        setEmptyGauges()
        binding.telemetryInfo?.resetData()
    }

    /**
     * Only hides the off-track message; the gauge views are not changed here.
     */
    private fun setEmptyGauges() {
        binding.telemetryOffTrackMessage.setVisibility(View.GONE)
    }

    /**
     * The control view is refreshed first. The manager is then started or stopped to match the new
     * telemetry visibility.
     */
    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        telemetryVisibilityControlView?.setVisibilityStatusAndTrackContent(
            HandsetAndPremiumFeature.TELEMETRY,
            currentRace
        )
        updateErpManagerConnection(true)
    }

    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        telemetryVisibilityControlView?.setVisibilityStatusAndTrackContent(
            HandsetAndPremiumFeature.TELEMETRY,
            currentRace
        )
        updateErpManagerConnection(true)
    }

    /**
     * No loading work is done here; the drivers request is issued from onLoaded.
     */
    protected override fun loadFragment(executor: RequestAndTaskExecutor?) {}

    companion object {
        private const val CAR_NUMBER_EXTRA: String = "CAR_NUMBER_EXTRA"
        private const val ARG_OVERALL_RESULTS: String = "ARG_OVERALL_RESULTS"
        private const val DRIVER_ID_EXTRA: String = "DRIVER_ID_EXTRA"
        private const val ZERO_VALUE: String = "0"
        /**
         * Returns a fresh fragment; the car to show reaches it through setCarInfo or restored
         * state.
         */
        fun newInstance(results: ErpMessageModel.ErpOverallResults?): TelemetryFragment {
            return TelemetryFragment()
        }
    }
}
