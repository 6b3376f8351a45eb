/*
 * Shows the past races held by an activity-scoped view model, newest first, as rows that expand
 * and collapse when tapped. onViewCreated reads the race list once, sorts it and builds the
 * adapter from a copy of it plus a parallel list of expand flags. The adapter is attached only
 * inside the driver-feed observer, so any headshot lookup through getDriverImageUrl happens after
 * a feed has been stored. Item clicks flip the matching flag, redraw that row and scroll to it.
 */
package com.cybemex.indycar.ui.scheduledrace.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.databinding.FragmentUpcomingPastBinding
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.scheduledrace.adapter.CompletedRaceAdapter
import com.cybemex.indycar.utils.SharedPreferencesUtils

class PastRaceFragment : IndyBaseFragment(), CompletedRaceAdapter.OnItemClickListener {
    private lateinit var binding: FragmentUpcomingPastBinding
    private lateinit var completedRaceAdapter: CompletedRaceAdapter
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    /**
     * Stays null when the view model exposes no list; then no adapter is built and the
     * empty-message checks treat the list as non-empty.
     */
    private var completedRaceList: MutableList<RaceModel.Race>? = null
    /**
     * Holds one flag per race, at the same index as the adapter's rows, all false at first;
     * onItemClick toggles entries.
     */
    private lateinit var expandList: MutableList<Boolean>
    /**
     * Set only by the feed observer; reading it earlier throws, which the attach-in-observer order
     * avoids.
     */
    private lateinit var driverFeed: DriverFeedModel.DriverFeed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpcomingPastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        userFavoriteViewModel =
            ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
        // The cast keeps the view model's own list object, so the in-place sort below reorders
        // that shared list too.
        completedRaceList = userFavoriteViewModel.completedRaceList as MutableList<RaceModel.Race>?

        completedRaceList?.let { completedRaceList ->
            if (completedRaceList.size > 1)
                // In-place sort by broadcastTime, for example 100, 300, 200 becomes 300, 200, 100.
                completedRaceList.sortByDescending { it.broadcastTime }
        }

        binding.shimmerLayout.startShimmer()
        binding.recyclerView.layoutManager = linearLayoutManager

        if (completedRaceList?.isEmpty() == true) {
            binding.noCompletedRaceAvailable.visibility = View.VISIBLE
        } else {
            binding.noCompletedRaceAvailable.visibility = View.GONE
        }

        // toList gives the adapter a snapshot of the sorted races, and the flag list is sized to
        // match it.
        completedRaceList?.let { completedRaceList ->
            expandList = MutableList(completedRaceList.size) { false }
            completedRaceAdapter = CompletedRaceAdapter(
                requireContext(), completedRaceList.toList(), expandList, this
            )
        }

        // Series 56 uses the Indy NXT driver feed, every other series the default one
        when (SharedPreferencesUtils.getSelectedIndyCarSeries(
            requireContext(), "selectedIndyCarSeries"
        )) {
            56 -> {
                userFavoriteViewModel.indyNxtDriverFeed.observe(viewLifecycleOwner)
                { driverFeed: DriverFeedModel.DriverFeed ->
                    this@PastRaceFragment.driverFeed = driverFeed
                    // Without a list there is no adapter, so this guard skips attaching; each new
                    // feed emission reassigns the adapter, which rebinds every row.
                    if (::completedRaceAdapter.isInitialized)
                        binding.recyclerView.adapter = completedRaceAdapter
                }
            }

            else -> {
                userFavoriteViewModel.driverFeed.observe(viewLifecycleOwner)
                { driverFeed: DriverFeedModel.DriverFeed ->
                    this@PastRaceFragment.driverFeed = driverFeed
                    if (::completedRaceAdapter.isInitialized)
                        binding.recyclerView.adapter = completedRaceAdapter
                }
            }
        }

        // The race list is read synchronously above, so the placeholder shimmer is stopped and
        // hidden within the same call.
        if (binding.shimmerLayout.isShimmerVisible) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.clearAnimation()
            binding.shimmerLayout.visibility = View.GONE
        }
        binding.noCompletedRaceAvailable.text = Config.UiMessagesConfiguration.getUiMessageByTag(
            context, UiMessageInfo.SEASON_STARTED
        )

        // Final visibility decision, overriding the earlier toggle; a null list falls into the
        // else branch and shows an empty RecyclerView.
        if (completedRaceList?.isEmpty() == true) {
            binding.recyclerView.visibility = View.GONE
            binding.seasonCompletedMessage.visibility = View.GONE
            binding.noCompletedRaceAvailable.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.seasonCompletedMessage.visibility = View.GONE
            binding.noCompletedRaceAvailable.visibility = View.GONE
        }
    }

    override fun onItemClick(position: Int) {
        // The flag changes first so the rebind triggered next sees the new expanded state;
        // position must be a valid index into expandList.
        expandList[position] = !expandList[position]
        completedRaceAdapter.notifyItemChanged(position)
        binding.recyclerView.smoothScrollToPosition(position)
    }

    override fun getDriverImageUrl(driverId: Int): String {
        return getDriverHeadshot(driverId, driverFeed)
    }

    private fun getDriverHeadshot(driverId: Int, driverFeed: DriverFeedModel.DriverFeed): String {
        // map is used only to loop; the first driver with a matching id returns its headshot from
        // the whole function, and no match falls through to an empty string.
        driverFeed.drivers.map {
            if (driverId == it.driverId) return it.headShotUrl
        }
        return ""
    }

}
