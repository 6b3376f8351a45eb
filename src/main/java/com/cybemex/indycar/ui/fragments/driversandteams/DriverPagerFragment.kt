/*
 * Shows a scrollable list of drivers that the user can mark as favourites or open for biography
 * details. On each resume the fragment runs itself as an aggregation task. The load step fetches
 * the driver feed into driversProvider and the championship standings into standingsFeed. onLoaded
 * then observes the favourites list and rebuilds the adapter whenever that list changes. Checking
 * a driver stores a favourite plus a detail record built from the cached standings, while
 * unchecking removes the favourite and the followed-driver setting.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.os.Bundle
import android.util.Log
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
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.api.requests.feeds.StandingsRequest
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.erp.service.ErpService
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.adapters.DriversAdapterNew
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel

import java.time.LocalDateTime

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class DriverPagerFragment : IndyBaseFragment(), AggregationTask, DriversAdapterNew.Listener
{
    // Backs the adapter; load replaces its items with the feed's drivers, and a feed with no
    // drivers leaves the previous items in place.
    private val driversProvider = ListProvider<DriverModel.Driver>()
    private lateinit var driverRecyclerView: RecyclerView
    private lateinit var driversAdapter: DriversAdapterNew
    // Set only by the standings request; onItemChecked forces it non-null, so a check before it
    // arrives throws, and the catch there logs the error and skips both inserts.
    private var standingsFeed: StandingFeedModel.StandingFeed? = null
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    // Last value emitted by the observed favourites LiveData; it stays null until the first
    // emission after onLoaded.
    private var userFavoriteList: List<UserFavorite>? = null
    private var seasonStats: DriverModel.Stats? = null
    private var seasonStatsPoint: DriverModel.Point? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_driver_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driverRecyclerView = view.findViewById(R.id.rv_drivers)
        driverRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // Scoped to the activity rather than the fragment, so the same instance survives this
        // fragment's view being recreated.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen requests both feeds again.
        executeAggregationTask(this)
    }

    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState) = true
    // Both requests share one executor, and their listeners only store results; building the list
    // from those results is left to onLoaded.
    override fun load(executor: RequestAndTaskExecutor, currentTaskStageState: AggregationTaskStageState) {
        executor.executeRequest(DriversRequest(activity), object : SuccessListener<DriverFeedModel.DriverFeed>() {
            override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed) {
                // Spreads the feed's array into a List for the provider.
                driverFeed.drivers?.let { driversProvider.items = listOf(*it) }
            }
        })
        executor.executeRequest(StandingsRequest(activity, StandingsType.CHAMPIONSHIP), object : SuccessListener<StandingFeedModel.StandingFeed>() {
            override fun onRequestSuccess(result: StandingFeedModel.StandingFeed) {
                standingsFeed = result
            }

        })
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState) = true
    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {}
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        // Clearing earlier observers stops repeated loads from stacking one observer per resume,
        // each of which would rebuild the adapter.
        userFavoriteViewModel.userFavoriteList.removeObservers(viewLifecycleOwner)
        userFavoriteViewModel.userFavoriteList.observe(viewLifecycleOwner) { list ->
            userFavoriteList = list
            // With ten or more favourites the adapter's last argument is true, so 10 stored
            // favourites pass true and 9 pass false; every emission builds a fresh adapter.
            driversAdapter = if (userFavoriteList!!.size >= 10) {
                DriversAdapterNew(requireContext(), driversProvider, this, true)

            }
            else {
                DriversAdapterNew(requireContext(), driversProvider, this, false)
            }
            driverRecyclerView.adapter = driversAdapter
        }
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {}

    override fun onItemChecked(driver: DriverModel.Driver, seriesId: Int) {
        try {
            // Looks up this driver's Stats and Point in the championship standings; if either is
            // missing, the matching fields below fall back to 0.
            val driverStandingsInfo =
                DriversAndTeamsUtils.getDriverStandingsInfo(standingsFeed!!, driver.getDriverId()!!)
            seasonStats = driverStandingsInfo?.first as DriverModel.Stats?
            seasonStatsPoint = driverStandingsInfo?.second as DriverModel.Point?

            val position = if (userFavoriteList!!.isNotEmpty()) {
                userFavoriteList!![userFavoriteList!!.size - 1].position
            }else{
                0
            }

            userFavoriteViewModel.insertFavorite(
                UserFavorite(
                    driver.getDriverId(),
                    driver.getName(),
                    driver.getHeadShotUrl(),
                    true,
                    LocalDateTime.now().toString(),
                    seriesId,
                    position + 1
                )
            )

            // A second insert stores the driver's season figures next to the favourite, using 0
            // for any standings value not found.
            userFavoriteViewModel.insertFavorite(
                DriverDetail(
                    driver.getDriverId(), driver.getRcDriverId(), driver.getHeroShotUrl(),
                    driver.getEndPlateSmallUrl(), driver.getFlagUrl(),
                    seasonStatsPoint?.getOverallPosition() ?: 0,
                    seasonStatsPoint?.getOverallPoints() ?: 0,
                    seasonStatsPoint?.getOverallBehind() ?: 0,
                    seasonStats?.getWins() ?: 0,
                    seasonStats?.getPoles() ?: 0,
                    seasonStats?.getLapsLed() ?: 0,
                    seasonStats?.getRunning() ?: 0,
                    driver.getNumber()
                )
            )

            userFavoriteViewModel.getfavoritesList()
            userFavoriteViewModel.getDriverDetails()
        }
        catch(e: java.lang.Exception){
            Log.d("asd", e.message.toString())
        }

    }

    override fun onItemUnchecked(driver: DriverModel.Driver, seriesId: Int) {
        // Removes the follow setting, keyed by an id built from the driver's rc id and the driver
        // number as a string.
        UserSettings.removeFollowingDriver(ErpService.getUniqueId(driver.getRcDriverId(), "" + driver.getNumber()), context)

        // Finds this driver's stored position in the last observed favourites list, so the delete
        // carries the same position.
        val position = DriversAndTeamsUtils.findFavoritePosition(userFavoriteList, driver.getDriverId())

        userFavoriteViewModel.deleteFavorite(
            UserFavorite(
                driver.getDriverId(),
                driver.getName(),
                driver.getHeroShotUrl(),
                true,
                LocalDateTime.now().toString(),
                seriesId,
                position
            )
        )
        userFavoriteViewModel.getfavoritesList()
        userFavoriteViewModel.getDriverDetails()
    }

    override fun handleCheckBox(driverId: Int): Boolean {
        // Sets the check box from the LiveData's current value, so no driver shows as checked
        // before the first emission.
        return userFavoriteViewModel.userFavoriteList.value?.find { it.id == driverId } != null
    }

    override fun onClick(driverId: Int, seriesId: Int) {
        // In launcher mode a tap does nothing; otherwise the bio screen opens with the driver and
        // series ids, and requireArguments throws if the fragment has no arguments.
        if(!requireArguments().getBoolean("isLauncherMode")){
            val args = Bundle()
            args.putInt("DRIVER_SERIES_ID", seriesId)
            args.putInt("DRIVER_ID", driverId)
            baseActivity.pushFragment(DriverBioDetailsFragment::class.java, args)
        }
    }

    fun ProductsFragment() {}
}
