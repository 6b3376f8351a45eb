/*
 * Shows the Indy NXT driver list. Each time the fragment resumes, an aggregation task loads the
 * drivers and the championship standings, and the RecyclerView adapter is built once the favorites
 * LiveData from an activity-scoped view model emits. The adapter sends checkbox and click events
 * back here. Checking a driver stores a favorite plus a driver detail row built from the
 * standings, unchecking removes the favorite and a followed-driver setting, and clicking opens the
 * biography screen. The standings feed and the last emitted favorites list are kept in fields so
 * these later callbacks can use them.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.StandingsIndyNxtRequest
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.adapters.IndyNxtDriversAdapter
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import java.time.LocalDateTime

class IndyNxtDriverPagerFragment : IndyBaseFragment(), AggregationTask,
    IndyNxtDriversAdapter.Listener {

    /**
     * Filled by the drivers request; each adapter built in onLoaded is given this same provider,
     * so it reads whatever items the request stored.
     */
    private val driversProvider = ListProvider<DriverModel.Driver>()
    private lateinit var driverRecyclerView: RecyclerView
    private lateinit var driversAdapter: IndyNxtDriversAdapter
    /**
     * Null until the standings request succeeds; onItemChecked dereferences it with !!, and while
     * it is null that whole method ends in its catch block without inserting anything.
     */
    private var standingsFeed: StandingFeedModel.StandingFeed? = null
    private var seasonStats: DriverModel.Stats? = null
    private var seasonStatsPoint: DriverModel.Point? = null
    /**
     * Latest list emitted by the favorites LiveData, cached for onItemChecked (next position) and
     * onItemUnchecked (position lookup); null before the first emission.
     */
    private var userFavoriteList: List<UserFavorite>? = null
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_driver_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driverRecyclerView = view.findViewById(R.id.rv_drivers)
        driverRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Obtained from the activity's ViewModelProvider, so every fragment of the same activity
        // gets the same instance and the same favorites data.
        userFavoriteViewModel =
            ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads both feeds.
        executeAggregationTask(this)
    }

    /**
     * Both this and isLoadingNeeded return true for every stage state, so loading is never
     * skipped.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return true
    }

    override fun load(
        executor: RequestAndTaskExecutor?,
        currentTaskStageState: AggregationTaskStageState?,
    ) {
        // The two requests are handed to the executor together; their listeners only store
        // results, and the list is built later in onLoaded.
        executor?.executeRequest(
            DriversIndyNxtRequest(requireContext()),
            object : SuccessListener<DriverFeedModel.DriverFeed>() {
                override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                    driverFeed?.drivers?.let { drivers ->
                        drivers.forEach { driver ->
                            driversProvider.setItems((drivers.copyOf())!!.asList())
                        }
                    }
                }
            }
        )

        executor?.executeRequest(
            StandingsIndyNxtRequest(activity, StandingsType.CHAMPIONSHIP_INDY_NXT),
            object : SuccessListener<StandingFeedModel.StandingFeed?>() {
                override fun onRequestSuccess(result: StandingFeedModel.StandingFeed?) {
                    standingsFeed = result
                }
            }
        )
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {

    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {

    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {
        // Clearing earlier observers first matters because onLoaded runs after every resume;
        // without it each pass would add another observer that rebuilds the adapter.
        userFavoriteViewModel!!.userFavoriteList.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel!!.userFavoriteList.observe(viewLifecycleOwner,
            Observer { userFavoriteList ->
                this.userFavoriteList = userFavoriteList
                // The only difference between the branches is the last constructor argument: 9
                // favorites gives false, 10 or more gives true.
                if (userFavoriteList.size >= 10) {
                    driversAdapter = IndyNxtDriversAdapter(
                        requireContext(),
                        driversProvider,
                        this@IndyNxtDriverPagerFragment,
                        true
                    )
                } else {
                    driversAdapter = IndyNxtDriversAdapter(
                        requireContext(),
                        driversProvider,
                        this@IndyNxtDriverPagerFragment,
                        false
                    )
                }
                // A fresh adapter is attached on every emission, so any change to favorites
                // redraws the whole list.
                driverRecyclerView.adapter = driversAdapter
            }

        )
    }

    override fun onItemChecked(driver: DriverModel.Driver, seriesId: Int) {
        try {
            val info = DriversAndTeamsUtils.getDriverStandingsInfo(
                standingsFeed!!,
                driver.driverId
            )
            seasonStats = info?.first
            seasonStatsPoint = info?.second
            // The new favorite takes the last entry's position plus one: if the last cached row
            // has position 4, the new row gets 5; an empty list gives 0 + 1 = 1. This reads the
            // last element, not the largest position.
            val position: Int = if (userFavoriteList!!.isNotEmpty()) {
                userFavoriteList!![userFavoriteList!!.size - 1].position
            } else {
                0
            }
            // Two rows are written: the favorite itself, then a DriverDetail whose standings
            // figures fall back to 0 when the driver has no standings entry.
            userFavoriteViewModel!!.insertFavorite(
                UserFavorite(
                    driver.driverId,
                    driver.name,
                    driver.headShotUrl,
                    true,
                    LocalDateTime.now().toString(),
                    seriesId,
                    position + 1
                )
            )

            userFavoriteViewModel!!.insertFavorite(
                DriverDetail(
                    driver.driverId,
                    driver.rcDriverId,
                    driver.heroShotUrl,
                    driver.endPlateSmallUrl,
                    driver.flagUrl,
                    seasonStatsPoint?.overallPosition ?: 0,
                    seasonStatsPoint?.overallPoints ?: 0,
                    seasonStatsPoint?.overallBehind ?: 0,
                    seasonStats?.wins ?: 0,
                    seasonStats?.poles ?: 0,
                    seasonStats?.lapsLed ?: 0,
                    seasonStats?.running ?: 0,
                    driver.number
                )
            )
            // Both fetches are issued after the two inserts, so they run once the writes have been
            // queued.
            userFavoriteViewModel!!.getfavoritesList()
            userFavoriteViewModel!!.getDriverDetails()
        } catch (ex: Exception) {

        }

    }

    override fun onItemUnchecked(driver: DriverModel.Driver, seriesId: Int) {
        // The followed-driver key is built from rcDriverId and the car number turned into a
        // string.
        UserSettings.removeFollowingDriver(ErpService.getUniqueId(driver.rcDriverId, "" + driver.number),
            context)
        // Looked up in the cached favorites so the row passed to deleteFavorite carries the
        // driver's stored position.
        val position = DriversAndTeamsUtils.findFavoritePosition(
            userFavoriteList,
            driver.driverId
        )
        userFavoriteViewModel!!.deleteFavorite(
            UserFavorite(
                driver.driverId,
                driver.name,
                driver.heroShotUrl,
                true,
                LocalDateTime.now().toString(),
                seriesId,
                position
            )
        )
        userFavoriteViewModel!!.getfavoritesList()
        userFavoriteViewModel!!.getDriverDetails()
    }

    /**
     * Reads the LiveData's current value rather than the cached field, and returns false until a
     * value has been emitted or when no favorite has this id.
     */
    override fun handleCheckBox(driverId: Int): Boolean {
        userFavoriteViewModel!!.userFavoriteList.value?.let { userFavoriteList ->
            for (userFavorite in userFavoriteList) {
                if (userFavorite.id == driverId) {
                    return true
                }
            }
        }
        return false
    }

    override fun onClick(driverId: Int, seriesId: Int) {
        // Requires arguments to be set; in launcher mode a click does nothing, otherwise the
        // driver and series ids are passed to the biography fragment under the keys below.
        if (!arguments!!.getBoolean("isLauncherMode")) {
            val bundle = Bundle()
            bundle.putInt("DRIVER_SERIES_ID", seriesId)
            bundle.putInt("DRIVER_ID", driverId)
            baseActivity.pushFragment(
                DriverBioDetailsFragment::class.java, bundle)
        }
    }

    fun ProductsFragment() {}
}
