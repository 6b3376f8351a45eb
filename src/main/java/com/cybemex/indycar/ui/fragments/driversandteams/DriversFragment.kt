/*
 * Lists all drivers from the drivers feed and shows the user's favorite driver in a separate
 * header above the list. loadFragment fills the shared ListProvider, and onLoaded then selects a
 * start driver once and fills the favorite header from the provider's items. The favorite id is
 * read from UserSettings on resume and on each "favorite_driver" event, so a change made here or
 * anywhere else refreshes both the adapter and the header. Toggling a favorite only writes
 * UserSettings; the header is redrawn when the event handler reads the setting back.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.DriversAdapter
import com.cybemex.indycar.ui.adapters.base.SelectFavoriteAdapter
import com.cybemex.indycar.ui.fragments.base.DeviceDependentRecyclerViewFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao.UserFavoriteDao
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

@ScreenName("Drivers")
@BroadcastEvents(EventAnnotation("favorite_driver"))
class DriversFragment : DeviceDependentRecyclerViewFragment<DriverModel.Driver>(), SelectFavoriteAdapter.OnIsFavoriteChangedListener<DriverModel.Driver> {

    /**
     * Shared by the adapter, the header code and the position lookups; its initialized state also
     * decides whether isLoaded reports true.
     */
    private val driversProvider = ListProvider<DriverModel.Driver>()

    /**
     * Cached copy of the UserSettings favorite, refreshed by updateFavoriteDriver; null means no
     * favorite.
     */
    private var favoriteDriverId: Int? = null
    /**
     * Driver to select on the first load, taken from the arguments or, on tablets, from the
     * favorite.
     */
    private var startDriverId: Int? = null
    /**
     * One-shot flag so the start driver is selected only once; it is saved in the instance state
     * so recreation does not select it again.
     */
    private var isStartDriverIdUsed: Boolean = false
    private var indyCarRoomDatabase:IndyCarRoomDatabase?=null
    private var userFavoriteDao:UserFavoriteDao?=null

    override fun getTitle(): String {
        return getString(R.string.nav_drivers)
    }

    override fun isLoaded(): Boolean {
        return driversProvider.isInitialized()
    }

    /**
     * True only when a row is selected and its driverId equals the favorite id, so it is false
     * whenever there is no favorite.
     */
    private val isFavoriteSelected get() = selectedItem != null && selectedItem!!.driverId == favoriteDriverId

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // A restored flag takes priority; if it is set, the argument is not read again.
        isStartDriverIdUsed = savedInstanceState != null && savedInstanceState.getBoolean(IS_START_DRIVER_ID_USED_EXTRA)
        if (arguments != null && !isStartDriverIdUsed) {
            startDriverId = requireArguments().getInt(START_DRIVER_ID_ARG)
        }

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.drivers_and_teams_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val adapter = DriversAdapter()
        adapter.provider = driversProvider
        adapter.setOnIsFavoriteChangedListener(this)

        val favoriteDriverHeader = findViewById<TextView>(R.id.drivers_and_teams_favorite_list_header)
        val driverHeader = findViewById<TextView>(R.id.drivers_and_teams_list_header)
        favoriteDriverHeader.setText(R.string.favorite_driver)
        driverHeader.setText(R.string.drivers_header)

        val favoriteContainer = findViewById<View>(R.id.drivers_and_teams_favorite_item)
        favoriteContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping the header selects the favorite's row in the list, unless it is already
                // selected or no longer appears among the loaded items.
                if (!isFavoriteSelected) {
                    val favoritePosition = findDriverPositionById(favoriteDriverId)
                    favoritePosition?.let { selectItem(it, false) }
                }
            }
        })
        // The header checkbox always clears the favorite; the null driver makes
        // trackFavoriteDriver log only the unfavorite event.
        favoriteContainer.findViewById<View>(R.id.is_favorite).setOnClickListener {
            trackFavoriteDriver(null)
            UserSettings.FavoriteDriver.setGenericValue(activity, null)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.drivers_and_teams_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)

    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()

        // Re-read on every resume so a favorite changed while this screen was hidden is shown.
        updateFavoriteDriver()

    }

    private fun updateFavoriteDriver() {
        favoriteDriverId =  UserSettings.FavoriteDriver.getValue(activity)
        // On tablets with no start driver from the arguments, the favorite's detail opens first;
        // this is skipped once the one-shot selection has happened.
        if (!isStartDriverIdUsed && startDriverId == null && Utils.isDeviceTablet(activity)) {
            startDriverId = favoriteDriverId
        }
        (adapter as DriversAdapter).setFavoriteId(favoriteDriverId)
        // The header needs the driver list to resolve the name and image, so before loading it is
        // left to onLoaded.
        if (driversProvider.isInitialized) {
            updateHeader()
        }
    }

    private fun updateHeader() {
        if (favoriteDriverId == null) {
            findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.GONE
            findViewById<View>(R.id.drivers_and_teams_favorite_item).visibility = View.GONE
        } else {
            val containerFavorite = findViewById<View>(R.id.drivers_and_teams_favorite_item)
            // Linear scan for the favorite; on a match the header is filled and shown, and the
            // method returns early after updating the check state.
            for (i in 0 until driversProvider.totalCount) {
                val driver = driversProvider.getItem(i)
                if (!driver.hasDriverId()) {
                    continue
                }
                val favId = favoriteDriverId
                val driverId = driver.driverId
                if (favId != null && favId == driverId) {
                    val driverName = containerFavorite.findViewById<TextView>(R.id.favorite_name)
                    driverName.text = driver.getName()
                    val carNumber = containerFavorite.findViewById<CloudinaryImageView>(R.id.car_number)
                    carNumber.setImageUrl(driver.endPlateSmallUrl)
                    val checkBox = findViewById<View>(R.id.drivers_and_teams_favorite_item).findViewById<CheckBox>(R.id.is_favorite)
                    checkBox.isChecked = true
                    findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.VISIBLE
                    containerFavorite.visibility = View.VISIBLE
                    updateHeaderCheck()
                    return
                }
            }

            // The favorite id is set but not among the loaded drivers, so the header stays hidden.
            findViewById<View>(R.id.drivers_and_teams_favorite_list_header).visibility = View.GONE
            containerFavorite.visibility = View.GONE
        }
        updateHeaderCheck()
    }

    private fun updateHeaderCheck() {
        // The check area reflects whether the favorite's row is the current selection, not whether
        // a favorite exists.
        val checkable = findViewById<View>(R.id.drivers_and_teams_favorite_item).findViewById<View>(R.id.item_check_area) as Checkable
        if (isFavoriteSelected) {
            checkable.isChecked = true
            return
        }

        checkable.isChecked = false
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        executor!!.executeRequest(DriversRequest(activity), object : SuccessListener<DriverFeedModel.DriverFeed?>() {
            override fun onRequestSuccess(result: DriverFeedModel.DriverFeed?) {

                // A null result or null drivers list leaves the provider's items unchanged.
                if (result!=null && result.drivers != null) driversProvider.setItems(result.drivers.toList() as MutableList<DriverModel.Driver>?)
            }
        })
    }

    override fun onLoaded() {

        // select the start driver once on page opening
        if (!isStartDriverIdUsed) {
            // Runs before super.onLoaded so the start selection is in place first; the flag is set
            // even when the id is not found, so a missing driver is not retried.
            val position = findDriverPositionById(startDriverId)
            if (position != null) {
                selectItem(position, true)
            }
            isStartDriverIdUsed = true
        }

        super.onLoaded()

        updateHeader()

    }

    /**
     * Returns the list index of the driver with this id, or null for a null id or no match; items
     * without an id are skipped.
     */
    private fun findDriverPositionById(driverId: Int?): Int? {

        if (driverId == null) {
            return null
        }

        for (position in 0 until driversProvider.totalCount) {
            val driver = driversProvider.getItem(position)
            if (driver.hasDriverId() && driver.driverId == driverId) {
                return position
            }
        }

        return null

    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)

        when(eventName) {
            "favorite_driver" -> {
                updateFavoriteDriver()
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(DriversFragment.IS_START_DRIVER_ID_USED_EXTRA, isStartDriverIdUsed)
    }

    override fun onIsFavoriteChanged(driver: DriverModel.Driver?, isFavorite: Boolean) {
        if (driver?.hasDriverId() == true) {

            trackFavoriteDriver(driver)

            // Toggle rule: tapping the current favorite clears it (favId null), and tapping any
            // other driver makes it the favorite. For example, with favorite 7, tapping 7 gives
            // null and tapping 12 gives 12.
            var favId =
            if (favoriteDriverId != null && favoriteDriverId==driver.driverId) null
            else if (driver.hasDriverId()) driver.getDriverId()
            else null
            // Records the previous favorite, read before favoriteDriverId changes, through
            // addFavoriteDriver.
            if(favoriteDriverId!=null) UserSettings.addFavoriteDriver(favoriteDriverId!!,requireContext())

            // Only writes the setting; the local id and header are refreshed when the
            // "favorite_driver" event reaches onEvent.
            UserSettings.FavoriteDriver.setGenericValue(activity, favId)

        }
    }

    private fun trackFavoriteDriver(driver: DriverModel.Driver?) {

        // Logs an unfavorite event for the current favorite, found by id in the loaded items,
        // before any new favorite is logged.
        if (favoriteDriverId != null) {
            // unselect previous
            for (i in driversProvider.items) {
                val oldFav = i
                if (oldFav.driverId !=null && oldFav.driverId == favoriteDriverId) {
                    FirebaseAnalyticsHelper.trackFavoriteChanged(false, true, oldFav.name)
                    break
                }
            }

        }

        // A favorite event is logged only when the driver differs from the current favorite, since
        // tapping the current one just clears it.
        if (driver != null && (favoriteDriverId == null || favoriteDriverId != driver.driverId)) {
            //select new
            FirebaseAnalyticsHelper.trackFavoriteChanged(false, false, driver.name)
        }

    }


    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {

        val driver = driversProvider.getItem(position)
        CrashlyticsHelper.createEvent("Driver selected:" + driver.getDriverId())

        // Opens the tapped driver's detail with arguments built from the driver.
        pickFragment(DriverFragment::class.java, DriverFragment.createArgs(driver))

        // On tablets the list and the header are visible together, so the header check is
        // refreshed when the selection changes.
        if (Utils.isDeviceTablet(activity)) {
            updateHeaderCheck()
        }
    }

    /**
     * Items are equal by driverId alone; two nulls are equal, and a null is never equal to a
     * non-null item.
     */
    override fun checkItemsEquality(item1: DriverModel.Driver?, item2: DriverModel.Driver?): Boolean {
        if (item1 == null) {
            return item2 == null
        }

        return item2 != null && item2.driverId== item1.driverId
    }

    companion object {

        private val START_DRIVER_ID_ARG = "START_DRIVER_ID_ARG"
        private val IS_START_DRIVER_ID_USED_EXTRA = "IS_START_DRIVER_ID_USED_EXTRA"

        /**
         * Builds the arguments read in onCreate, so the given driver is selected once after the
         * first load.
         */
        fun createArgs(startDriverId: Int): Bundle {
            val args = Bundle()
            args.putInt(START_DRIVER_ID_ARG, startDriverId)
            return args
        }
    }

}
