/*
 * Shows pole award driver standings as a banner plus a list. onViewCreated looks up the views and
 * sets a vertical layout manager; showStandingsFeed binds the banner from the whole feed, copies
 * the drivers into driversProvider and sets a new adapter over that provider. Banner taps arrive
 * through onItemClick and row taps through the adapter lambda, and both push
 * DriverBioDetailsFragment with a DRIVER_ID.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.StandingFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.model.utils.StandingsUtils
import com.cybemex.indycar.ui.views.standings.adapters.NttP1AwardAdapter
import org.zuzuk.providers.ListProvider

class NttP1AwardStandingsFragment : StandingsFragmentBaseImpl(), StandingsUtils.ItemClickListener {

    /**
     * Shared by showStandingsFeed, which fills it, and the adapter and its click lambda, which
     * read it.
     */
    private val driversProvider: ListProvider<Driver> = ListProvider()
    private lateinit var recyclerView: RecyclerView
    private lateinit var parent: View
    private var poleAwardLayout: RelativeLayout? = null
    private var fragmentContainerView : FragmentContainerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ntt_p1_award_standings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainerView = view.findViewById(R.id.container)
        poleAwardLayout = view.findViewById(R.id.standings_pole_award_fragment_layout)
        // The banner container; the banner's inner parent layout is looked up from it on each
        // feed.
        parent = view.findViewById(R.id.standings_rank_banner)
        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun showStandingsFeed(standingFeed: StandingFeed) {
        standingFeed.standings?.let {
                // Passing this as the listener routes banner taps to onItemClick.
                StandingsUtils.bindStandingsBanner(
                standingFeed,
                parent.findViewById<LinearLayout>(R.id.standings_rank_banner_parent),
                this
            )
            val items = mutableListOf<Driver>()
            // Both branches copy every driver in order, so the list is the same on tablets and
            // phones.
            if (Utils.isDeviceTablet(context)) {
                items.addAll(it.toList())
            } else {
                it.forEach { driver ->
                    items.add(driver)
                }
            }
            driversProvider.setItems(items)
        } ?: driversProvider.reset()
        // Rebuilt on every feed; the lambda reads the provider at tap time, so it uses the current
        // items.
        val adapter = NttP1AwardAdapter(requireContext(), driversProvider) { position ->
            val bundle = Bundle()
            bundle.putInt("DRIVER_ID", driversProvider.getItem(position).driverId)
            baseActivity.pushFragment(DriverBioDetailsFragment::class.java, bundle)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Called with a driver id from the banner rather than a list position.
     */
    override fun onItemClick(drverId: Int) {
        val bundle = Bundle()
        bundle.putInt("DRIVER_ID", drverId)
        baseActivity.pushFragment(DriverBioDetailsFragment::class.java, bundle)
    }

}
