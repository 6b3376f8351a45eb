/*
 * Shows the championship standings screen: shimmer placeholders run until a standings feed
 * arrives, then showStandingsFeed binds the rank banner and fills driversProvider, which backs the
 * main list and its click handling. A favorites card is driven by the activity-scoped
 * UserFavoriteViewModel: setUpFavorites observes the stored favorites, keeps those found in the
 * driver feed of the selected series and passes them to showFavorites. onEvent compares stored
 * favorite stats against the drivers in driversProvider after a race, so it only sees the latest
 * feed that showStandingsFeed loaded. Views are looked up in onViewCreated, and the non-null
 * assertions in showStandingsFeed rely on that having run first.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.model.utils.StandingsUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.adapters.FavoriteDriversAdapter
import com.cybemex.indycar.ui.adapters.ViewType
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.views.standings.adapters.ChampionshipAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils

import org.zuzuk.providers.ListProvider

class ChampionshipStandingsFragment : StandingsFragmentBaseImpl(), StandingsUtils.ItemClickListener {
    /**
     * Holds the drivers of the latest standings feed; read by the list adapter, its click callback
     * and the post-race favorite refresh in onEvent.
     */
    private val driversProvider = ListProvider<DriverModel.Driver>()
    private lateinit var recyclerView: RecyclerView

    private lateinit var favoriteLayout: RelativeLayout
    private lateinit var favoriteTitle: TextView
    private var championshipLayout: RelativeLayout? = null
    /**
     * Set in onViewCreated; showStandingsFeed does nothing while it is still null.
     */
    private var parent: View? = null
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    private lateinit var FavRecyclerView: RecyclerView
    private var fragmentContainerView: FragmentContainerView? = null
    private var shimmerFrameLayoutRankBanner: ShimmerFrameLayout? = null
    private var shimmerFrameLayoutChampionshipStandings: ShimmerFrameLayout? = null
    private var standingsRankBanner:FrameLayout? = null
    private var shimmerStandingsRankBanner:FrameLayout? = null
    private var standingsRankBannerBackground:LinearLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_championship_standings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerFrameLayoutRankBanner = view.findViewById(R.id.shimmerLayout_standings_rank_banner)
        // The placeholders animate from view creation until the first feed with standings stops
        // and hides them.
        shimmerFrameLayoutRankBanner!!.startShimmer()

        shimmerFrameLayoutChampionshipStandings = view.findViewById(R.id.shimmerLayout_championship_standings)
        shimmerFrameLayoutChampionshipStandings!!.startShimmer()

        standingsRankBanner = view.findViewById(R.id.standings_rank_banner)
        // The banner stays hidden until showStandingsFeed has data to bind into it.
        standingsRankBanner!!.visibility = View.GONE
        // This is the same view as standingsRankBanner, kept as the readiness marker checked in
        // showStandingsFeed.
        parent = view.findViewById(R.id.standings_rank_banner)
        // Scoped to the activity, so favorite data is shared with other fragments of that activity
        // rather than tied to this fragment.
        userFavoriteViewModel = ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]
        fragmentContainerView = view.findViewById(R.id.container)
        championshipLayout = view.findViewById(R.id.standings_championship_fragment_layout)
        favoriteTitle = view.findViewById(R.id.favorite_header_title)
        favoriteLayout = view.findViewById(R.id.favorite_standings_card) as RelativeLayout
        FavRecyclerView = view.findViewById(R.id.favorite_standings_recyclerview)
        FavRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Needs userFavoriteViewModel and the favorites views assigned above, so it must stay
        // last.
        setUpFavorites()
    }

        /**
         * On the main configuration event in the post-race state, compares each stored favorite
         * with the same driver in driversProvider and writes a new DriverDetail only when a
         * ranking or stat value differs.
         */
        override fun onEvent(context: Context?, eventName: String, intent: Intent?) {
            super.onEvent(context, eventName, intent)

            if (eventName == "MAIN_CONFIGURATION_v2") {
                if ((Config.ApplicationState.get(activity) as MainConfigurationModel.MainConfiguration).appState == AppState.POST_RACE) {
                    // A null favorites value skips the loop entirely.
                    userFavoriteViewModel.favoriteDriverDetails.value?.forEach {
                        val update = it.driverDetail
                        val driver =
                            StandingsUtils.getDriverbyId(update.driverId, driversProvider.items)
                        // Any one mismatch triggers an update; for example, a stored overallPoints
                        // of 300 against a feed value of 325 rewrites the record even if every
                        // other field matches. The feed's stats.running is compared with the
                        // stored laps field.
                        if (driver.point.overallPosition != update.overallPositon || driver.point.overallBehind != update.overallBehind
                            || driver.point.overallPoints != update.overallPoints || driver.stats.poles != update.poles
                            || driver.stats.wins != update.wins || driver.stats.lapsLed != update.lapsLed
                            || driver.stats.running != update.laps
                        ) {

                            // Identity, image URLs and car number come from the stored record,
                            // while position, points, gap, wins, poles, laps led and running come
                            // from the feed driver, in the constructor's argument order.
                            val driverDetail = DriverDetail(update.driverId,
                                update.rcDriverId,
                                update.heroShotURL,
                                update.endPlateURL,
                                update.countryFlagURL,
                                driver.point.overallPosition,
                                driver.point.overallPoints,
                                driver.point.overallBehind,
                                driver.stats.wins,
                                driver.stats.poles,
                                driver.stats.lapsLed,
                                driver.stats.running,
                                update.carNumber)

                            userFavoriteViewModel.updateFavorite(driverDetail)
                        }

                    }
                }
            }
        }



    override fun showStandingsFeed(standingFeed: StandingFeedModel.StandingFeed) {

        // Guards against a feed arriving before onViewCreated has looked up the views.
        if (this.parent == null) {
            return
        }
        val standings = standingFeed.standings
        if (standings != null) {

            // Checking visibility first lets a later feed skip work that is already done.
            if (shimmerFrameLayoutRankBanner!!.isShimmerVisible) {
                shimmerFrameLayoutRankBanner!!.stopShimmer()
                shimmerFrameLayoutRankBanner!!.visibility =  View.GONE
            }
            if (shimmerFrameLayoutChampionshipStandings!!.isShimmerVisible){
                shimmerFrameLayoutChampionshipStandings!!.stopShimmer()
                shimmerFrameLayoutChampionshipStandings!!.visibility =  View.GONE
            }
            standingsRankBanner!!.visibility =  View.VISIBLE
            standingsRankBannerBackground = standingsRankBanner?.findViewById(R.id.standings_rank_banner_parent)
            standingsRankBannerBackground?.setBackgroundColor(resources.getColor(R.color.schedule_race_bg_color))
            // Passes this fragment as the click listener, so clicks on the banner arrive in
            // onItemClick.
            StandingsUtils.bindStandingsBanner(
                standingFeed,
                this.parent!!.findViewById(R.id.standings_rank_banner_parent),
                this
            )
            val drivers: MutableList<DriverModel.Driver> = mutableListOf()
            // Both branches copy every standing entry in feed order.
            if (Utils.isDeviceTablet(context)) {
                drivers.addAll(standingFeed.standings.asList())
            } else {
                for (i in 0 until standingFeed.standings.count()) {
                    drivers.add(standingFeed.standings[i])
                }
            }

            driversProvider.items = drivers
        } else {
            // A feed without standings empties the provider, so the list renders no rows and the
            // shimmer keeps running.
            driversProvider.reset()
        }

        // A new adapter is built on every feed. The click maps the row position back to a driver
        // through driversProvider, so the provider must still hold the list the rows were bound
        // from.
        this.recyclerView.adapter = ChampionshipAdapter(requireContext(), driversProvider, { position ->
            val bundle = Bundle()
            bundle.putInt(
                "DRIVER_ID",
                driversProvider.getItem(position).driverId
            )

            getBaseActivity().pushFragment(
                DriverBioDetailsFragment::class.java, bundle
            )
        })

    }

    fun setUpFavorites() {
        // Observed with the view lifecycle owner, so this runs on every change to the favorites
        // and stops when the view is destroyed.
        userFavoriteViewModel.favoriteDriverDetails.observe(viewLifecycleOwner) { driverWithDetails ->
            val selectedSeries =  SharedPreferencesUtils.getSelectedIndyCarSeries(
                requireContext(),
                "selectedIndyCarSeries"
            )

            // Keep only the favorites present in the driver feed of the selected series
            val driversWithDetails: MutableList<DriverAndDetails> = mutableListOf()
            // Removes the feed observers added for the previous favorites emission, so only one
            // feed observer is active and showFavorites is not called once per past emission.
            userFavoriteViewModel.driverFeed.removeObservers(viewLifecycleOwner)
            userFavoriteViewModel.indyNxtDriverFeed.removeObservers(viewLifecycleOwner)
            // A stored series value of 55 matches against driverFeed; any other value uses
            // indyNxtDriverFeed with the same matching.
            if (selectedSeries == 55) {
                userFavoriteViewModel.driverFeed.observe(viewLifecycleOwner) { driverFeed ->
                    driversWithDetails.clear()
                    // Keeps favorites in their stored order; for example, favorites with ids 7 and
                    // 9 against a feed with ids 9 and 3 leave only the favorite with id 9.
                    for (i in 0 until driverWithDetails.count()) {
                        for (j in driverFeed.drivers.indices) {
                            if (driverWithDetails[i].favorite == null) {
                                continue
                            }
                            if (driverFeed.drivers[j].driverId == driverWithDetails[i].favorite!!.id) {
                                driversWithDetails.add(driverWithDetails[i])
                                // Stops at the first match so each favorite is added at most once.
                                break
                            }
                        }
                    }
                    showFavorites(driversWithDetails)
                }
            } else {
                userFavoriteViewModel.indyNxtDriverFeed.observe(viewLifecycleOwner) { driverFeed ->
                    driversWithDetails.clear()
                    for (i in 0 until driverWithDetails.count()) {
                        for (j in driverFeed.drivers.indices) {
                            if (driverWithDetails[i].favorite == null) {
                                continue
                            }
                            if (driverFeed.drivers[j].driverId == driverWithDetails[i].favorite!!.id) {
                                driversWithDetails.add(driverWithDetails[i])
                                break
                            }
                        }
                    }
                    showFavorites(driversWithDetails)
                }
            }
        }
    }

    private fun showFavorites(driversWithDetails: MutableList<DriverAndDetails>) {
        // An empty list hides the title, card and list, but an adapter is still set either way.
        if (driversWithDetails.isEmpty()) {
            favoriteTitle.visibility = View.GONE
            favoriteLayout.visibility = View.GONE
            FavRecyclerView.visibility = View.GONE
        } else {
            favoriteTitle.visibility = View.VISIBLE
            favoriteLayout.visibility = View.VISIBLE
            FavRecyclerView.visibility = View.VISIBLE
        }
        // The value passed to the click callback is stored unchanged as DRIVER_ID, unlike the main
        // list, which looks the id up from the row position.
        FavRecyclerView.adapter =  FavoriteDriversAdapter(requireContext(), ViewType.CHAMPIONSHIP_STANDINGS_FAVORITES, driversWithDetails, { position ->
            val bundle = Bundle()
            bundle.putInt(
                "DRIVER_ID",
                position
            )

            getBaseActivity().pushFragment(
                DriverBioDetailsFragment::class.java, bundle
            )
        })
    }

    /**
     * Called for clicks from the standings banner; opens the driver bio screen for the given id.
     */
    override fun onItemClick(drverId: Int) {
        val bundle = Bundle()
        bundle.putInt(
            "DRIVER_ID",
            drverId
        )
        getBaseActivity().pushFragment(
            DriverBioDetailsFragment::class.java, bundle
        )
    }
}
