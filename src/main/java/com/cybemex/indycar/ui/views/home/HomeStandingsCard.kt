/*
 * Home-screen card that shows the leading drivers of the standings and a short list of the user's
 * favorite drivers. Each constructor inflates the layout and caches the child views.
 * setStandingsInfo loads the feed into the provider, writes fresh stats back to stored favorites
 * on phones, and has StandingsUtils bind the top-three banner with this card as its click
 * listener. updateFavoriteDriver then observes the view model's driver feed and shows at most
 * three favorites found in it. Call setStandingsInfo first, because updateFavoriteDriver
 * dereferences the view model and lifecycle owner with !!.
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
import com.cybemex.indycar.ui.fragments.StandingsFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.views.FrameLayoutWithEventListener
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.providers.ListProvider

@BroadcastEvents(EventAnnotation("favorite_driver"))
class HomeStandingsCard : FrameLayoutWithEventListener, StandingsUtils.ItemClickListener{
    /**
     * With no primary constructor, the property initializers run after super and before this body,
     * so the views that initialize assigns are not reset to null afterwards.
     */
    constructor(context: Context) : super(context) { initialize(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize(context) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(context) }

    private var view: View? = null
    private var rankCardsView: LinearLayout? = null
    private var rankLayout: LinearLayout? = null
    private var standing_position_first: LinearLayout? = null
    private var standing_position_second: LinearLayout? = null
    private var standing_position_third: LinearLayout? = null
    private var favoriteCardLayout: RecyclerView? = null
    private var standingFeed: StandingFeedModel.StandingFeed? = null
    private var userFavoriteViewModel: UserFavoriteViewModel? = null
    private var lifeCycleOwner: LifecycleOwner? = null
    private var favoriteDriverList: List<DriverAndDetails> = listOf()
    private var favoriteDriverIdList: List<Int> = listOf()
    /**
     * Filled only on the phone path and never cleared, so entries from an earlier feed remain
     * until the same driverId is written again.
     */
    private val driverMap: HashMap<Int, DriverModel.Driver> = HashMap()
    private val driversProvider: ListProvider<DriverModel.Driver> = ListProvider()
    /**
     * Holds the last list accepted by updateFavoriteDriver so that an unchanged list can be
     * skipped.
     */
    private var cachedFavoriteDrivers: List<DriverAndDetails> = listOf()

    fun getRankCardsView() = rankCardsView

    fun setRankCardsView(rankCardsView: LinearLayout?) {
        this.rankCardsView = rankCardsView
    }

    fun getRankLayout() = rankLayout

    fun setRankLayout(rankLayout: LinearLayout?) {
        this.rankLayout = rankLayout
    }

    fun getStanding_position_first() = standing_position_first

    fun setStanding_position_first(standing_position_first: LinearLayout?) {
        this.standing_position_first = standing_position_first
    }

    fun getStanding_position_second() = standing_position_second

    fun setStanding_position_second(standing_position_second: LinearLayout?) {
        this.standing_position_second = standing_position_second
    }

    fun getStanding_position_third() = standing_position_third

    fun setStanding_position_third(standing_position_third: LinearLayout?) {
        this.standing_position_third = standing_position_third
    }

    fun getFavoriteCardLayout() = favoriteCardLayout

    fun setFavoriteCardLayout(favoriteCardLayout: RecyclerView?) {
        this.favoriteCardLayout = favoriteCardLayout
    }

    fun setStandingsInfo(
        standingFeed: StandingFeedModel.StandingFeed,
        userFavoriteViewModel: UserFavoriteViewModel?, lifeCycleOwner: LifecycleOwner?
    ) {
        this.lifeCycleOwner = lifeCycleOwner
        this.userFavoriteViewModel = userFavoriteViewModel
        this.standingFeed = standingFeed
        // Reads the current LiveData snapshot once; a null view model or a value not yet emitted
        // leaves an empty list, and then no favorite is refreshed below.
        favoriteDriverList = userFavoriteViewModel?.favoriteDriverDetails?.value ?: listOf()
        favoriteDriverIdList = userFavoriteViewModel?.favoriteDriverIdList?.value ?: listOf()
        if (standingFeed.standings != null) {
            val drivers = mutableListOf<DriverModel.Driver>()
            // On tablets every standing is copied, but driverMap is not filled and stored
            // favorites are not refreshed; both happen only in the else branch.
            if (Utils.isDeviceTablet(context)) {
                drivers.addAll(standingFeed.standings.toList())
            } else {
            for (i in standingFeed.standings.indices) {
                    drivers.add(standingFeed.standings[i])
                    driverMap[standingFeed.standings[i].driverId] = standingFeed.standings[i]
            }
            // Refresh stored favorites whose stats differ from the latest standings
            for (item in favoriteDriverList) {
                    // A favorite whose driverId is not in the current feed is skipped. If any one
                    // of the seven stats differs, for example a stored position of 5 against 3 in
                    // the feed, the whole record is rewritten.
                    driverMap[item.driverDetail.driverId]?.let { driver ->
                        if (driver.point.overallPosition != item.driverDetail.overallPositon ||
                            driver.point.overallBehind != item.driverDetail.overallBehind ||
                            driver.point.overallPoints != item.driverDetail.overallPoints ||
                            driver.stats.poles != item.driverDetail.poles ||
                            driver.stats.wins != item.driverDetail.wins ||
                            driver.stats.lapsLed != item.driverDetail.lapsLed ||
                            driver.stats.running != item.driverDetail.laps
                        ) {
                            // DriverDetail is built positionally, so this argument order must
                            // match its constructor. Ids, image URLs and car number come from the
                            // stored record, the stats come from the feed, and stats.running goes
                            // into the laps field.
                            userFavoriteViewModel?.updateFavorite(
                                DriverDetail(
                                    item.driverDetail.driverId,
                                    item.driverDetail.rcDriverId,
                                    item.driverDetail.heroShotURL,
                                    item.driverDetail.endPlateURL,
                                    item.driverDetail.countryFlagURL,
                                    driver.point.overallPosition,
                                    driver.point.overallPoints,
                                    driver.point.overallBehind,
                                    driver.stats.wins,
                                    driver.stats.poles,
                                    driver.stats.lapsLed,
                                    driver.stats.running,
                                    item.driverDetail.carNumber
                                )
                            )
                        }

                    }
                }
            }

            driversProvider.setItems(drivers)
        } else {
            // A feed without standings empties the provider, yet the banner below is still bound
            // with that feed.
            driversProvider.reset()
        }
        // Passing this as the ItemClickListener sends banner taps to onItemClick.
        StandingsUtils.bindStandingsBanner(standingFeed, rankCardsView, this)
    }

    /**
     * True when the favorites list loaded by setStandingsInfo holds an entry with this driverId;
     * an empty list always gives false.
     */
    private fun findDriverById(id: Int): Boolean {
        return favoriteDriverList.firstOrNull { it.driverDetail.driverId == id } != null
    }

    private fun initialize(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so inflate returns this card itself, and the findViewById calls
        // below search its new children.
        view = layoutInflater.inflate(R.layout.home_standings_card_new, this, true)
        rankCardsView = view?.findViewById(R.id.standings_positions_layout)
        rankLayout = view?.findViewById(R.id.rank_layout)
        standing_position_first = view?.findViewById(R.id.standing_position_first)
        standing_position_second = view?.findViewById(R.id.standing_position_second)
        standing_position_third = view?.findViewById(R.id.standing_position_third)
        favoriteCardLayout = view?.findViewById(R.id.favourite_driver_recycler_view)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        favoriteCardLayout?.layoutManager = layoutManager
        // The cast requires the view's context to be an IndyBaseActivity; any other context throws
        // ClassCastException on tap.
        view?.findViewById<View>(R.id.standing_view_all_label)?.setOnClickListener {
            (this.context as IndyBaseActivity).setFragment(StandingsFragment::class.java)
        }
    }

    fun updateFavoriteDriver(favoriteDrivers: List<DriverAndDetails>) {
        // The set comparison ignores order and duplicates, so [A, B] after [B, A] returns early.
        // Whether lists match depends on DriverAndDetails equality.
        if (cachedFavoriteDrivers.toSet() == favoriteDrivers.toSet()) return
        cachedFavoriteDrivers = favoriteDrivers
        val favoriteList: MutableList<DriverAndDetails> = mutableListOf()

        // Every call that passes the check registers an observer on driverFeed, and the callback
        // rebuilds favoriteList from scratch on each non-null emission.
        userFavoriteViewModel!!.driverFeed.observe(lifeCycleOwner!!) { it ->
            if (it != null) {
                favoriteList.clear()
                // The outer loop keeps the order of favoriteDrivers, and break stops a favorite
                // from being added twice. For favorites A(id 7), B(id 9) and C(no favorite)
                // against feed ids {9, 12}, the result is [B].
                for (i in 0 until favoriteDrivers.size) {
                    for (item in it.drivers) {
                        if (favoriteDrivers[i].favorite == null) continue

                        if (item.driverId == favoriteDrivers[i].favorite?.id) {
                            favoriteList.add(favoriteDrivers[i])
                            break
                        }
                    }
                }

                // With no match, both the label and the list are hidden, so an empty section is
                // not shown.
                if (favoriteList.isEmpty()) {
                    view!!.findViewById<TextView>(R.id.favourite_drivers_label).visibility =
                        View.GONE
                    favoriteCardLayout!!.visibility = View.GONE
                } else {
                    // For example, five matches give the first three, in favorites order.
                    val list= favoriteList.take(DRIVERS_MAX_COUNT_WITH_RESULTS_CARD)
                    view!!.findViewById<TextView>(R.id.favourite_drivers_label).visibility = View.VISIBLE
                    favoriteCardLayout!!.visibility = View.VISIBLE
                    // Each emission installs a new adapter. A tap opens the driver bio through
                    // setFragment, and a null id is sent as 0.
                    favoriteCardLayout!!.adapter = FavoriteDriversAdapter(context, ViewType.HOME_STANDINGS_CARD_FAVORITES, list) { driverId ->
                        val bundle = Bundle()
                        bundle.putInt("DRIVER_ID", driverId ?: 0)
                        (context as IndyBaseActivity).setFragment(DriverBioDetailsFragment::class.java, bundle)
                    }
                }
            }
        }
    }
    companion object {
        /**
         * The most favorite cards shown under the standings banner.
         */
        private const val DRIVERS_MAX_COUNT_WITH_RESULTS_CARD = 3
    }

    /**
     * Handles taps from the standings banner bound in setStandingsInfo. It opens the bio with
     * pushFragment, while the favorites list uses setFragment.
     */
    override fun onItemClick(drverId: Int) {
        val bundle = Bundle()
        bundle.putInt("DRIVER_ID", drverId)
        (context as IndyBaseActivity).pushFragment(
            DriverBioDetailsFragment::class.java,
            bundle
        )
    }
}
