/*
 * Shows a challenge standings list holding only drivers with a positive peopleReadyPosition,
 * sorted ascending by that position. onCreateView stores the binding, onViewCreated gives the list
 * a vertical layout manager, and showStandingsFeed filters, binds the rank banner and sets a new
 * adapter, so it needs the view to exist first. Tapping a row opens DriverBioDetailsFragment with
 * the tapped driver's DRIVER_ID.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.StandingFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.cybemex.indycar.biography.DriverBioDetailsFragment
import com.cybemex.indycar.databinding.FragmentGoodChallengeStandingsBinding
import com.cybemex.indycar.model.utils.StandingsUtils
import com.cybemex.indycar.ui.views.standings.adapters.GoodChallengeAdapter

class GoodChallengeFragment : StandingsFragmentBaseImpl() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGoodChallengeStandingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodChallengeStandingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
    }

    /**
     * When standings is null nothing changes and the previous adapter stays in place.
     */
    override fun showStandingsFeed(standingFeed: StandingFeed) {
        standingFeed.standings?.let { standings ->
            // Only drivers that have a position in this challenge are shown
            val positionedDrivers = ArrayList<Driver>()
            // The counter runs alongside forEach, so standings[i] is the element being visited.
            var i = 0
            standings.forEach {
                // Example: positions 3, 0, 1 keep the drivers at 3 and 1 and drop the one at 0.
                if (standings[i].peopleReadyPosition > 0) {
                    positionedDrivers.add(standings[i])
                }
                i++
            }
            if (positionedDrivers.size > 1) {
                // Continuing the example, the list becomes the drivers at 1 then 3.
                positionedDrivers.sortBy { it.peopleReadyPosition }
            }
            StandingsUtils.bindGoodChallengeStandings(
                positionedDrivers,
                binding.standingsRankBanner.standingsRankBannerParent
            )
            val adapter =
                GoodChallengeAdapter(requireContext(), positionedDrivers) { position ->
                    val bundle = Bundle()
                    // The row position indexes the filtered, sorted list, so the adapter's row
                    // order must match it.
                    bundle.putInt("DRIVER_ID", positionedDrivers[position].driverId)
                    baseActivity.pushFragment(DriverBioDetailsFragment::class.java, bundle)
                }
            binding.recyclerview.adapter = adapter
        }
    }

}
