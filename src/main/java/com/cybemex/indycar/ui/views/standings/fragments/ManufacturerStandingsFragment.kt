/*
 * Shows manufacturer standings in a vertical list. onCreateView stores the binding, onViewCreated
 * sets the layout manager, and each call to showManufacturerFeed swaps in a fresh
 * ManufacturerStandingsAdapter built from the feed's standings, so the view must exist before a
 * feed arrives.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.ManufacturerStandingFeed
import com.cybemex.indycar.databinding.FragmentManufacturerStandingBinding
import com.cybemex.indycar.ui.views.standings.adapters.ManufacturerStandingsAdapter

class ManufacturerStandingsFragment : StandingsFragmentBaseImpl() {
    /**
     * Assigned in onCreateView; any earlier access throws.
     */
    private lateinit var binding: FragmentManufacturerStandingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManufacturerStandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
    }

    /**
     * No click handling is wired here, unlike the driver standings screens.
     */
    override fun showManufacturerFeed(feed: ManufacturerStandingFeed) {
        binding.recyclerview.adapter =
            ManufacturerStandingsAdapter(requireContext(), feed.standings)

    }

}
