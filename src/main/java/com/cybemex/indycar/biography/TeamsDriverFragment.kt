/*
 * Shows the drivers of one team in two lists, one from the main driver feed and one from the Indy
 * NXT feed, and lets the user mark them as favorites. Each resume runs an aggregation task: load
 * fires three requests that fill the two list providers and keep the championship standings, then
 * onLoaded observes the activity-scoped favorites list and rebuilds both adapters on every
 * emission. The adapter calls back into the checkbox handlers, which add or remove favorite rows.
 * Checking a driver needs both the standings from load and the favorites snapshot from onLoaded,
 * so it only works after both have completed.
 */
package com.cybemex.indycar.biography

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import java.time.LocalDateTime
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class TeamsDriverFragment : IndyBaseFragment(), AggregationTask, TeamsDriversAdapterNew.Listener {
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    private lateinit var driversAdapter: TeamsDriversAdapterNew
    private lateinit var driverRecyclerView: RecyclerView
    private lateinit var driverRecyclerViewIndyNext: RecyclerView
    /**
     * Filled by the request callbacks in load, and read by the adapters built in onLoaded.
     */
    private val driversProvider = ListProvider<DriverModel.Driver>()
    private val driversProviderIndyNext = ListProvider<DriverModel.Driver>()
    /**
     * Set only when the standings request succeeds, and dereferenced with !! in onItemChecked.
     */
    private var standingsFeed: StandingFeedModel.StandingFeed? = null
    /**
     * Team id kept as text and parsed per request: "12" gives 12, while null or "abc" falls back
     * to 0.
     */
    private var team: String? = null
    private var seasonStatsPoint: DriverModel.Point? = null
    private var seasonStats: DriverModel.Stats? = null
    /**
     * Latest favorites snapshot from the observer, used to number new favorites and to find
     * positions on removal.
     */
    private var userFavoriteList: List<UserFavorite>? = null


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_teams_driver, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        team = arguments?.getString("Teams_Feed_Id")

        driverRecyclerView = rootView.findViewById<RecyclerView>(R.id.rv_drivers)!!
        driverRecyclerViewIndyNext = rootView.findViewById<RecyclerView>(R.id.rv_drivers_indy_nxt)!!
        driverRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        driverRecyclerViewIndyNext.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity, so every fragment of the same activity shares this favorites
        // list.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a driver's bio fetches all three feeds again.
        executeAggregationTask(this)
    }

    override fun load(requestExecutor: RequestAndTaskExecutor, taskState: AggregationTaskStageState) {

        requestExecutor
            .executeRequest(
                DriversRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {
                    override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed) {
                        // When drivers is null the provider keeps whatever items it already had.
                        if (driverFeed.drivers!=null) {
                            val teamDrivers =
                                DriversAndTeamsUtils.getTeamDrivers(driverFeed, team?.toIntOrNull() ?: 0)
                            Log.d("driverlog.example", "Driver array $teamDrivers")
                            driversProvider.setItems(teamDrivers)
                        }
                    }
                }
            )
        requestExecutor
            .executeRequest(
                DriversIndyNxtRequest(activity),
                object : SuccessListener<DriverFeedModel.DriverFeed>() {
                    override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed) {
                        if (driverFeed.drivers!=null) {
                            val teamDrivers =
                                DriversAndTeamsUtils.getTeamDrivers(driverFeed, team?.toIntOrNull() ?: 0)
                            driversProviderIndyNext.setItems(teamDrivers)
                        }
                    }
                }
            )
        // The standings are only stored here, and onItemChecked uses them later to look up a
        // driver's points and stats.
        requestExecutor
            .executeRequest(
                StandingsRequest(activity, StandingsType.CHAMPIONSHIP),
                object : SuccessListener<StandingFeedModel.StandingFeed>() {
                    override fun onRequestSuccess(result: StandingFeedModel.StandingFeed) {
                        standingsFeed = result
                    }
                }
            )
    }

    override fun onLoaded(taskState: AggregationTaskStageState) {
        // Removing observers first keeps repeated onLoaded calls, one per resume, from stacking
        // duplicate observers.
        userFavoriteViewModel.userFavoriteList.removeObservers(viewLifecycleOwner)
        // Every favorites change rebuilds both adapters, so the checkboxes are redrawn against the
        // new list through handleCheckBox.
        userFavoriteViewModel.userFavoriteList.observe(viewLifecycleOwner) {
            userFavoriteList = it
            driversAdapter = TeamsDriversAdapterNew(requireContext(), driversProvider, this, false)
            driverRecyclerView.adapter = driversAdapter
            // The driversAdapter field is reused and ends up holding the Indy NXT adapter.
            driversAdapter = TeamsDriversAdapterNew(requireContext(), driversProviderIndyNext, this, false)
            driverRecyclerViewIndyNext.adapter = driversAdapter
        }
    }

    override fun onLoadingStarted(taskState: AggregationTaskStageState) {}


    override fun onFailed(taskState: AggregationTaskStageState) {}

    /**
     * Both flags return true whatever the task state is.
     */
    override fun isLoaded(taskState: AggregationTaskStageState): Boolean = true

    override fun isLoadingNeeded(taskState: AggregationTaskStageState): Boolean = true

    /**
     * Needs standingsFeed, userFavoriteList and a standings entry for the driver; without any of
     * them a !! dereference throws NullPointerException.
     */
    override fun onItemChecked(driver: DriverModel.Driver) {
        val pointAndStats: Pair<DriverModel.Stats, DriverModel.Point>? =
            DriversAndTeamsUtils.getDriverStandingsInfo(standingsFeed!!, driver.driverId)
        this.seasonStats = pointAndStats?.first
        this.seasonStatsPoint = pointAndStats?.second
        // The new position is one past the last entry's position: if the last favorite has
        // position 3 the new one gets 4, and an empty list gives 1.
        val listSize = if (userFavoriteList!!.isNotEmpty()) userFavoriteList!![userFavoriteList!!.size - 1].position else 0
        userFavoriteViewModel.insertFavorite(
            UserFavorite(
                id = driver.driverId,
                name = driver.name,
                imageUrl = driver.heroShotUrl,
                isDriver = false,
                createdAt = LocalDateTime.now().toString(),
                seriesId = 55,
                position = listSize + 1
            )
        )
        // A second row stores the driver's images, car number and season standings figures
        // alongside the favorite.
        userFavoriteViewModel.insertFavorite(
            DriverDetail(
                driverId = driver.driverId,
                rcDriverId = driver.rcDriverId,
                heroShotURL = driver.heroShotUrl,
                endPlateURL = driver.endPlateSmallUrl,
                countryFlagURL = driver.flagUrl,
                overallPositon = this.seasonStatsPoint!!.overallPosition,
                overallPoints = this.seasonStatsPoint!!.overallPoints,
                overallBehind = this.seasonStatsPoint!!.overallBehind,
                wins = this.seasonStats!!.wins,
                poles = this.seasonStats!!.poles,
                lapsLed = this.seasonStats!!.lapsLed,
                laps = this.seasonStats!!.running,
                carNumber = driver.number
            )
        )

        // After the inserts, both the favorites list and the driver details are requested again.
        userFavoriteViewModel.getfavoritesList()
        userFavoriteViewModel.getDriverDetails()
    }

    override fun onItemUnchecked(driver: DriverModel.Driver) {
        // The following setting is cleared under an id built from rcDriverId and car number before
        // the favorite row is deleted.
        UserSettings.removeFollowingDriver(ErpService.getUniqueId(driver.rcDriverId, driver.number.toString()), context)
        // The position comes from the snapshot so that the deleted entity carries the same
        // position as the stored one.
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, driver.driverId)
        userFavoriteViewModel.deleteFavorite(
            UserFavorite(
                id = driver.driverId,
                name = driver.name,
                imageUrl = driver.heroShotUrl,
                isDriver = false,
                createdAt = LocalDateTime.now().toString(),
                seriesId = 55,
                position = position
            )
        )
        userFavoriteViewModel.getfavoritesList()
        userFavoriteViewModel.getDriverDetails()
    }

    /**
     * Reads the LiveData's current value rather than the snapshot field, and returns true if any
     * favorite's id matches; a null list gives false.
     */
    override fun handleCheckBox(driverId: Int): Boolean {
        val favoriteDrivers = userFavoriteViewModel.userFavoriteList.value
        if (favoriteDrivers != null) {
            for (favoriteDriver in favoriteDrivers) {
                if (favoriteDriver.id == driverId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Opens the driver's bio page, passing the driver and series ids under the keys the bio
     * fragment reads.
     */
    override fun onClick(driverId: Int, seriesId: Int) {
        val bundle = Bundle().also {
            it.putInt("DRIVER_ID", driverId)
            it.putInt("DRIVER_SERIES_ID", seriesId)
        }
        baseActivity.pushFragment(DriverBioDetailsFragment::class.java, bundle)
    }
}
