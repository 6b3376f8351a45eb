/*
 * A home-screen card that shows the IndyNXT standings banner, the top three positions and up to
 * three favorite-driver cards. Every constructor inflates the layout and wires its views through
 * initialize. setStandingsInfo stores the feed and view model and loads the driver provider; on
 * phones it also writes fresh feed stats back to stored favorites before binding the banner.
 * updateFavoriteDriver dereferences the view model and lifecycle owner with !!, so
 * setStandingsInfo must be called first with both non-null. It then observes the driver feed and
 * fills the favorites list.
 */
package com.cybemex.indycar.ui.views.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.model.utils.StandingsUtils
import com.cybemex.indycar.ui.adapters.FavoriteDriversAdapter
import com.cybemex.indycar.ui.adapters.ViewType
import com.cybemex.indycar.ui.fragments.StandingsFragmentIndyNxt
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener
import com.cybemex.indycar.utils.SharedPreferencesUtils
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider

@BroadcastEvents(EventAnnotation("favorite_driver"))
class HomeStandingsCardIndyNxt: FrameLayoutWithEventListener,
    StandingsUtils.ItemClickListener {
    var rankCardsView: LinearLayout? = null
    var rankLayout: LinearLayout? = null
    private val driversProvider: ListProvider<DriverModel.Driver> = ListProvider()

    private var view: View? = null
    private var standingFeed: StandingFeedModel.StandingFeed? = null
    var favoriteCardLayout: RecyclerView? = null
    var standing_position_first: LinearLayout? = null
    var standing_position_second: LinearLayout? = null
    var standing_position_third: LinearLayout? = null
    private var favoriteDriverList: List<DriverAndDetails>? = null
    private var favoriteDriverIdList: List<Int>? = null
    /**
     * Keyed by driverId and filled only on phones; it is never cleared, so entries from earlier
     * feeds stay and a repeated id is overwritten by the newest driver.
     */
    private val driverMap = HashMap<Int, DriverModel.Driver>()
    /**
     * Holds the last list accepted by updateFavoriteDriver; comparison is by set, so a reordered
     * or duplicated list with the same members counts as unchanged.
     */
    private var cachedFavoriteDrivers:List<DriverAndDetails> = emptyList()



    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    private var lifeCycleOwner: LifecycleOwner? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }
    companion object {
        /**
         * Limits the favorites list to its first three entries.
         */
        private const val DRIVERS_MAX_COUNT_WITH_RESULTS_CARD = 3
    }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initialize(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context)
    }
    fun setStandingsInfo(standingFeed: StandingFeedModel.StandingFeed, userFavoriteViewModel: UserFavoriteViewModel?,lifeCycleOwner: LifecycleOwner?){
        this.lifeCycleOwner = lifeCycleOwner
        this.userFavoriteViewModel = userFavoriteViewModel
        this.standingFeed = standingFeed
        // These read the LiveData values at call time, so they are null if nothing has loaded yet,
        // and later changes are not seen until the next call.
        this.favoriteDriverList = userFavoriteViewModel?.favoriteDriverDetails?.value
        this.favoriteDriverIdList = userFavoriteViewModel?.favoriteDriverIdList?.value
        // Initialize Driver list
        standingFeed.standings?.let {
            // On tablets the standings are copied as is, with no driver map and no favorite sync;
            // a feed with no standings resets the provider instead.
            var temp : ArrayList<DriverModel.Driver> = ArrayList<DriverModel.Driver>()
            if(Utils.isDeviceTablet(context)){
                temp.addAll(it.toList())
            }else{
                for(i in 0..it.size-1){
                    temp.add(it[i])
                    driverMap.put(it[i].driverId,it[i])

                }
                // For each stored favorite found in the feed, seven fields are compared, and any
                // difference writes a new DriverDetail. Example: stored overallPoints 120 against
                // feed 135 gives an update carrying 135. Ids, image URLs and car number come from
                // the stored record, while position, points, behind, wins, poles, laps led and
                // running come from the feed. Running is saved as laps.
                for(i in favoriteDriverList.orEmpty()){

                    if(null != driverMap.get(i.driverDetail.driverId)){
                        if(driverMap.get(i.driverDetail.driverId)!!.point.overallPosition != i.driverDetail.overallPositon ||
                            driverMap.get(i.driverDetail.driverId)!!.point.overallBehind != i.driverDetail.overallBehind ||
                            driverMap.get(i.driverDetail.driverId)!!.point.overallPoints != i.driverDetail.overallPoints ||
                            driverMap.get(i.driverDetail.driverId)!!.stats.poles != i.driverDetail.poles ||
                            driverMap.get(i.driverDetail.driverId)!!.stats.wins != i.driverDetail.wins ||
                            driverMap.get(i.driverDetail.driverId)!!.stats.lapsLed != i.driverDetail.lapsLed ||
                            driverMap.get(i.driverDetail.driverId)!!.stats.running != i.driverDetail.laps){
                            val updateDriverDetail = DriverDetail(
                                driverId = i.driverDetail.driverId,
                                rcDriverId = i.driverDetail.rcDriverId,
                                heroShotURL =  i.driverDetail.heroShotURL,
                                endPlateURL = i.driverDetail.endPlateURL,
                                countryFlagURL = i.driverDetail.countryFlagURL,
                                overallPositon = driverMap.get(i.driverDetail.driverId)!!.point.overallPosition,
                                overallPoints= driverMap.get(i.driverDetail.driverId)!!.point.overallPoints,
                                overallBehind = driverMap.get(i.driverDetail.driverId)!!.point.overallBehind,
                                wins = driverMap.get(i.driverDetail.driverId)!!.stats.wins,
                                poles = driverMap.get(i.driverDetail.driverId)!!.stats.poles,
                                lapsLed = driverMap.get(i.driverDetail.driverId)!!.stats.lapsLed,
                                laps = driverMap.get(i.driverDetail.driverId)!!.stats.running,
                                carNumber = i.driverDetail.carNumber,
                            )
                            userFavoriteViewModel?.updateFavorite(updateDriverDetail)
                        }
                    }
                }
            }

            // The provider receives every driver in feed order.
            driversProvider.setItems(temp)
        } ?: kotlin.run { driversProvider.reset() }
        // The banner is bound even when the feed has no standings, with this view as the click
        // listener that leads to onItemClick.
        StandingsUtils.bindStandingsBanner(standingFeed,rankCardsView,this)
    }
    /**
     * Returns true when the id matches any favorite in the snapshot taken by setStandingsInfo, and
     * false when that snapshot is null or empty.
     */
    private fun findDriverById(id: Int): Boolean {
        val dirverDetails = this.favoriteDriverList ?: emptyList()
        for (driver in dirverDetails){
            if(driver.driverDetail.driverId == id)
                return true
        }
        return false
    }
    private fun initialize(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated into this view itself, so every later findViewById searches the
        // card's own children.
        view = inflater.inflate(R.layout.home_standings_card_new, this)
        SharedPreferencesUtils.getSelectedIndyCarSeries(getContext(), "selectedIndyCarSeries")
        // rank cards view
        rankCardsView = view?.findViewById(R.id.standings_positions_layout)
        rankLayout = view?.findViewById(R.id.rank_layout)
        standing_position_first = view?.findViewById(R.id.standing_position_first)
        standing_position_second = view?.findViewById(R.id.standing_position_second)
        standing_position_third = view?.findViewById(R.id.standing_position_third)
        // Each of the three podium rows has its rank header tinted with the IndyNXT red.
        standing_position_first?.findViewById<LinearLayout>(R.id.rank_layout)?.setBackgroundColor(resources.getColor(R.color.red_indy_nxt))
        standing_position_second?.findViewById<LinearLayout>(R.id.rank_layout)?.setBackgroundColor(resources.getColor(R.color.red_indy_nxt))
        standing_position_third?.findViewById<LinearLayout>(R.id.rank_layout)?.setBackgroundColor(resources.getColor(R.color.red_indy_nxt))
        // Favorites
        favoriteCardLayout = view?.findViewById(R.id.favourite_driver_recycler_view)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        favoriteCardLayout?.layoutManager = layoutManager
        // The cast requires the hosting context to be an IndyBaseActivity, otherwise the tap
        // throws ClassCastException.
        view?.findViewById<View>(R.id.standing_view_all_label)?.setOnClickListener {
            (getContext() as IndyBaseActivity).setFragment(StandingsFragmentIndyNxt::class.java)
        }
    }

    /**
     * A banner tap pushes the bio fragment onto the stack, whereas a favorites tap replaces the
     * fragment through setFragment.
     */
    override fun onItemClick(drverId: Int) {
        val bundle = Bundle()
        bundle.putInt("DRIVER_ID",drverId)
        (context as IndyBaseActivity).pushFragment(DriverBioDetailsFragment::class.java, bundle)
    }
    fun updateFavoriteDriver(favoriteDrivers: List<DriverAndDetails>) {
        // An unchanged set returns early, so no new observer or adapter is created.
        if (this.cachedFavoriteDrivers.toSet() != favoriteDrivers.toSet()) {
            this.cachedFavoriteDrivers = favoriteDrivers
        }else{
            return
        }
        val addedFavoriteDrivers = mutableListOf<DriverAndDetails>()
        // Each feed emission rebuilds the shown list from the favoriteDrivers passed to this call.
        userFavoriteViewModel!!.indyNxtDriverFeed.observe(lifeCycleOwner!!) { feed->
            feed?.let {
                addedFavoriteDrivers.clear()
                // Favorites are kept in their own order when their favorite id matches a feed
                // driver, and favorites with a null favorite are skipped. The break prevents
                // adding one favorite twice. Example: favorites with ids 5, null and 9 against a
                // feed holding only 9 leave just the third.
                for (i in favoriteDrivers.indices) {
                    for (driver in feed.drivers) {
                        if(null == favoriteDrivers.get(i).favorite){
                            continue
                        }
                        if ( null != favoriteDrivers.get(i).favorite && driver.driverId ==
                            favoriteDrivers.get(i).favorite?.id) {
                            addedFavoriteDrivers.add(favoriteDrivers[i])
                            break
                        }
                    }
                }
                // With no match, both the label and the list are hidden so the card shows no empty
                // section.
                if(addedFavoriteDrivers.isEmpty()){
                    view!!.findViewById<TextView>(R.id.favourite_drivers_label).visibility = View.GONE
                    favoriteCardLayout!!.visibility = View.GONE
                    return@observe
                }
                // Example: five matches give the first three, while two matches are shown
                // unchanged.
                val maxTopTwoList = if (addedFavoriteDrivers.size > DRIVERS_MAX_COUNT_WITH_RESULTS_CARD) {
                    addedFavoriteDrivers.subList(0, DRIVERS_MAX_COUNT_WITH_RESULTS_CARD)
                } else {
                    addedFavoriteDrivers
                }
                view!!.findViewById<TextView>(R.id.favourite_drivers_label).visibility = View.VISIBLE
                favoriteCardLayout!!.visibility = View.VISIBLE
                val favoriteDriversAdapter = FavoriteDriversAdapter(context, ViewType.HOME_STANDINGS_CARD_FAVORITES, maxTopTwoList)  { driverId ->
                    val bundle = Bundle()
                    // A null driver id is sent as 0.
                    bundle.putInt("DRIVER_ID",driverId ?: 0)
                    (context as IndyBaseActivity).setFragment(DriverBioDetailsFragment::class.java,bundle)
                }
                // A new adapter is attached on every emission instead of updating the old one.
                favoriteCardLayout!!.adapter = favoriteDriversAdapter
            }
        }
    }
}
