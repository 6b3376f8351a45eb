/*
 * Shows drivers' live points totals as a ranked list that updates with each leaderboard push. When
 * the fragment resumes and the points feature's status is AVAILABLE, an ErpManager is created and
 * subscribed. Each leaderboard update is filtered, sorted and turned into a list of distinct point
 * totals, then handed to the adapter and the list provider. During the REAL_LOADING stage, load
 * blocks a background task on a latch that opens on the first update or on onDestroy. The driver
 * feed fills the adapter's driver map, and pausing or a race or feature change re-checks whether
 * the feed connection should stay open.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.PointsAsTheyRunFragmentBinding
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.PointsAsTheyRunAdapter
import com.cybemex.indycar.ui.fragments.base.DeviceDependentRecyclerViewFragment
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersDecoration
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import kotlin.jvm.JvmStatic

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.local.LocalTask

@ScreenName(value = "Points As They Run")
@BroadcastEvents(EventAnnotation("favorite_driver"))
abstract class BasePointsAsTheyRunFragment : DeviceDependentRecyclerViewFragment<ErpOverallResults>(),
        OnRaceAndFeaturesChangedListener, ErpDataHandlers.ErpLeaderboardHandler {

    /**
     * Null whenever no feed is open. isLoaded then reports true, so loading never waits for data
     * when the feature is unavailable.
     */
    private var erpManager: ErpManager? = null
    private val resultsProvider: ListProvider<ErpOverallResults> = ListProvider()
    private var recyclerView: RecyclerView? = null
    protected var pointsAsTheyRunAdapter: PointsAsTheyRunAdapter? = null
        private set
    private var preRaceVisibilityControlView: FeatureVisibilityControlView? = null
    private var pointsAsTheyRunVisibilityControlView: FeatureVisibilityControlView? = null
    private var binding: PointsAsTheyRunFragmentBinding? = null

    /**
     * Opened once, by the first leaderboard update or by onDestroy. It is never reset, so after
     * that a waiting load task returns at once.
     */
    private val dataWaiter = CountDownLatch(1)

    /**
     * Orders by totalDriverPoints, highest first, and breaks ties by lastName in ascending order.
     * For example, (50, "B"), (40, "C") and (50, "A") sort to A, B, C.
     */
    private val mPointsAsTheyRunComparator = Comparator<ErpOverallResults> { o1, o2 ->
        if (o1.totalDriverPoints > o2.totalDriverPoints) {
            return@Comparator -1
        } else if (o1.totalDriverPoints == o2.totalDriverPoints) {
            return@Comparator o1.lastName.compareTo(o2.lastName)
        } else {
            return@Comparator 1
        }
    }


    /**
     * Distinct point totals, highest first, taken from the sorted results. The adapter holds this
     * same list, so it is cleared and refilled in place and never replaced. Points 50, 50 and 40
     * give [50, 40].
     */
    private val driversRanks = ArrayList<Int>()

    companion object {
        @JvmStatic
        fun getPointsAsTheyRunFragmentClass(context : Context?): Class<out BasePointsAsTheyRunFragment> {
            return if (Utils.isDeviceTablet(context))
                TabletPointsAsTheyRunFragment::class.java else
                PhonePointsAsTheyRunFragment::class.java
        }

    }

    /**
     * True when no manager is streaming or when the provider has already received items.
     */
    override fun isLoaded(): Boolean {
        return erpManager == null || resultsProvider.isInitialized
    }

    override fun getTitle() = getString(R.string.nav_points)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops the favorite-driver action before adding the live_cameras items.
        menu.removeItem(R.id.action_fav_driver)
        inflater.inflate(R.menu.live_cameras, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = PointsAsTheyRunFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This view may be missing from the layout. The points control view, by contrast, is
        // force-unwrapped on the next call, so the layout must contain it.
        preRaceVisibilityControlView = findViewById(R.id.live_part_visibility_control_view) as FeatureVisibilityControlView?

        pointsAsTheyRunVisibilityControlView = findViewById(R.id.points_as_they_run_feature_visibility_control_view) as FeatureVisibilityControlView?

        setOnRationaleClickListener(pointsAsTheyRunVisibilityControlView!!)

        pointsAsTheyRunVisibilityControlView?.setIsFullScreen(true)
        pointsAsTheyRunVisibilityControlView?.hideTicker(true)

        // A new adapter is built for each view. The ranks list and the provider are fragment
        // fields, so data from earlier updates reaches the new adapter.
        pointsAsTheyRunAdapter = PointsAsTheyRunAdapter()
        pointsAsTheyRunAdapter!!.setDriversRanks(driversRanks)
        pointsAsTheyRunAdapter!!.setProvider(resultsProvider)

        recyclerView = findViewById(R.id.points_as_they_run_list) as RecyclerView?
        recyclerView?.adapter = pointsAsTheyRunAdapter
        recyclerView?.addItemDecoration(StickyRecyclerHeadersDecoration(pointsAsTheyRunAdapter))

        recyclerView?.layoutManager = LinearLayoutManager(view.context)
    }

    override fun onResume() {

        updateErpManagerConnection(true)

        super.onResume()
        (activity as HomeActivity).showToolbar()

        updateFavoriteDriver()

        // Registered on every resume and removed in onPause, so race and feature callbacks only
        // come in while the fragment is resumed.
        indyActivity!!.addRaceAndFeaturesListener(this)
    }

    override fun loadFragment(taskExecutor: RequestAndTaskExecutor?) {
        // Maps each driver in the feed by driverId. A null feed still hands the adapter an empty
        // map.
        taskExecutor?.executeRequest(DriversRequest(activity), object : SuccessListener<DriverFeedModel.DriverFeed>() {
            override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {

                val driversMap = HashMap<Int, DriverModel.Driver>()

                if (driverFeed != null)
                    for (driver in driverFeed.drivers) {
                        driversMap[driver.driverId] = driver
                    }

                pointsAsTheyRunAdapter!!.setDrivers(driversMap)
            }
        })
    }

    /**
     * While loading is in REAL_LOADING and no data has arrived yet, this queues a task that blocks
     * on dataWaiter. The loading stage therefore finishes only after the first leaderboard update
     * or after onDestroy.
     */
    override fun load(taskExecutor: RequestAndTaskExecutor, taskStageState: AggregationTaskStageState) {
        super.load(taskExecutor, taskStageState)

        // wait until the first leaderboard update arrives
        if (taskStageState.taskStage === AggregationTaskStage.REAL_LOADING && !isLoaded()) {
            taskExecutor.executeTask(object : LocalTask<Any?>() {
                @Throws(Exception::class)
                override fun execute(): Void? {
                    dataWaiter.await()
                    return null
                }
            })
        }
    }

    /**
     * With start set, a manager is created only if none exists, the fragment is resumed and the
     * status is AVAILABLE. An existing manager is stopped and dropped when start is false or the
     * status is no longer AVAILABLE. If a manager exists and both checks pass, nothing changes, so
     * repeated calls are harmless.
     */
    private fun updateErpManagerConnection(start: Boolean) {

        val featureStatus = FeatureScreenUtils.getPointsAsTheyRunScreenVisibilityStatus(activity)

        if (erpManager == null && isResumed && start &&
                (featureStatus == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)) {

            erpManager = ErpManager(activity)
            erpManager?.subscribeToLeaderboard(this)
            erpManager?.startListening()

        } else if (erpManager != null && (!start ||
                        (featureStatus != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE))) {
            erpManager?.stopListening()

            erpManager = null
        }
    }

    /**
     * Entries flagged deleted are dropped before sorting and ranking.
     */
    override fun onLeaderboardUpdate(leaderboardList: List<ErpOverallResults>) {

        val resultsList = ArrayList<ErpOverallResults>(leaderboardList.size)
        for (results in leaderboardList) {
            if (!results.deleted) {
                resultsList.add(results)
            }
        }
        Collections.sort(resultsList, mPointsAsTheyRunComparator)

        // Because the list is sorted first, the distinct totals come out in descending order.
        // contains keeps each total only once.
        driversRanks.clear()
        for (erpOverallResults in resultsList) {
            if (!driversRanks.contains(erpOverallResults.totalDriverPoints))
                driversRanks.add(erpOverallResults.totalDriverPoints)
        }

        // The adapter is null between onDestroyView and the next view. The shared ranks list is
        // still refreshed, and the next adapter picks it up.
        if (pointsAsTheyRunAdapter != null)
            pointsAsTheyRunAdapter!!.setDriversRanks(driversRanks);

        resultsProvider.setItems(resultsList)

        // Only the first update finds a nonzero count, so only that update opens the latch.
        if (dataWaiter.count > 0) {
            dataWaiter.countDown()
        }

        updateProgressBarVisibility()
    }

    /**
     * The progress bar stays visible while the adapter has no items, including when the adapter is
     * null.
     */
    private fun updateProgressBarVisibility() {
        binding?.pointsAsTheyRunProgressBar?.let {
            it.visibility = if (pointsAsTheyRunAdapter?.itemCount ?: 0 > 0)
                View.GONE else View.VISIBLE
        }
    }

    public override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)

        // Of the broadcast events, only favorite_driver is acted on here.
        when (eventName) {
            "favorite_driver" -> updateFavoriteDriver()
        }
    }

    private fun updateFavoriteDriver() {
        if (pointsAsTheyRunAdapter != null)
            // Reads the stored favorite on every call, so the adapter always receives the current
            // setting.
            pointsAsTheyRunAdapter!!.setFavoriteDriverId(UserSettings.FavoriteDriver.getValue(activity))
    }

    override fun onPause() {
        super.onPause()

        indyActivity?.removeRaceAndFeaturesListener(this)

        // Closes the feed on every pause, so a later resume creates a fresh manager.
        updateErpManagerConnection(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        preRaceVisibilityControlView = null
        pointsAsTheyRunVisibilityControlView = null

        if(recyclerView != null && recyclerView != null)
            // The adapter is detached from the RecyclerView before it is disposed and released.
            recyclerView?.adapter = null

        recyclerView = null
        pointsAsTheyRunAdapter?.dispose()
        pointsAsTheyRunAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Opens the latch on destroy so that a load task blocked in await does not wait forever.
        if (dataWaiter.count > 0) {
            dataWaiter.countDown()
        }
    }

    /**
     * Any race state change can change feature availability, so the connection is checked again
     * before both control views are refreshed.
     */
    override fun onRaceStateChanged(currentRace: Race?) {

        updateErpManagerConnection(true)

        preRaceVisibilityControlView?.setVisibilityStatus(
                FeatureScreenUtils.getPreLiveVisibilityStatus(activity), currentRace)

        pointsAsTheyRunVisibilityControlView?.setVisibilityStatusAndTrackContent(
                HandsetAndPremiumFeature.POINTS_AS_THEY_RUN, currentRace)
    }

    /**
     * Does the same work as onRaceStateChanged whenever the feature configuration changes.
     */
    override fun onFeaturesConfigurationChanged(currentRace: Race?) {

        updateErpManagerConnection(true)

        preRaceVisibilityControlView?.setVisibilityStatus(
                FeatureScreenUtils.getPreLiveVisibilityStatus(activity), currentRace)

        pointsAsTheyRunVisibilityControlView?.setVisibilityStatusAndTrackContent(
                HandsetAndPremiumFeature.POINTS_AS_THEY_RUN, currentRace)
    }


    /**
     * Items count as equal when their carNumber matches, and two nulls are equal. A null is never
     * equal to a non-null item.
     */
    override fun checkItemsEquality(oldItem: ErpOverallResults?, newItem: ErpOverallResults?): Boolean {
        if (oldItem == null)
            return newItem == null

        return if (newItem == null)
            false
        else newItem.carNumber == oldItem.carNumber
    }

}
