package com.cybemex.indycar.ui.views.standings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.PitStopPerformanceStandingFeed
import com.cybemex.indycar.databinding.FragmentPitStopBinding
import com.cybemex.indycar.ui.views.standings.adapters.PitStopAdapter

/**
 * Only the pit stop feed is handled here. The other feed callbacks stay the base class no-ops.
 */
class PitStopFragment : StandingsFragmentBaseImpl() {

    private lateinit var binding: FragmentPitStopBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPitStopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
    }

    override fun showPitStopFeed(feed: PitStopPerformanceStandingFeed) {
        // feed.standings is passed as is, and each feed replaces the adapter. binding must already
        // be inflated.
        binding.recyclerview.adapter = PitStopAdapter(requireContext(), feed.standings)
    }

}
