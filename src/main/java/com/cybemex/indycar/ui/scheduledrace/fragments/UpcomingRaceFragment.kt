/*
 * Shows the upcoming races in a RecyclerView, using the list held by the activity-scoped
 * UserFavoriteViewModel, and lets the user tap a row to expand it. onViewCreated sets up the
 * layout manager and builds the adapter from that list together with a list of expanded flags at
 * matching indexes. It then stops the shimmer and chooses between showing the list and showing a
 * season-completed message. onItemClick flips the flag for the tapped index, which is the same
 * list object given to the adapter, and asks the adapter to redraw only that row.
 */
package com.cybemex.indycar.ui.scheduledrace.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.databinding.FragmentUpcomingPastBinding
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.scheduledrace.adapter.UpcomingRaceAdapter

class UpcomingRaceFragment : IndyBaseFragment(), UpcomingRaceAdapter.ItemClickListener {
    private lateinit var binding: FragmentUpcomingPastBinding
    private var adapter: UpcomingRaceAdapter? = null
    private var upcomingRaceList: List<RaceModel.Race>? = null
    /**
     * One expanded flag per race, at the same index as the race. It is assigned only when the view
     * model's list is non-null.
     */
    private lateinit var expandList: MutableList<Boolean>
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpcomingPastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shimmerLayout.startShimmer()

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        // Scoping to requireActivity makes this fragment read the same view model instance as
        // other fragments of the same activity.
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(
            UserFavoriteViewModel::class.java
        )
        upcomingRaceList = userFavoriteViewModel.upcomingRaceList
        upcomingRaceList?.let { list ->
            expandList = MutableList(list.size) { false }
            adapter = UpcomingRaceAdapter(
                requireContext(),
                list.toList(),
                expandList,
                this@UpcomingRaceFragment
            )
        }
        binding.recyclerView.adapter = adapter

        // The data is already in memory at this point, so the shimmer is hidden as soon as the
        // adapter is attached.
        if (binding.shimmerLayout.isShimmerVisible) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }

        binding.seasonCompletedMessage.text = Config.UiMessagesConfiguration.getUiMessageByTag(
            context,
            UiMessageInfo.SEASON_COMPLETED
        )
        // A null list still shows the RecyclerView, which is empty because it has no adapter. Only
        // a non-null empty list shows the season-completed message. For example, null shows the
        // list, [] shows the message, and [race] shows the list.
        if (upcomingRaceList == null || upcomingRaceList?.isNotEmpty() == true) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.seasonCompletedMessage.visibility = View.GONE
            binding.noCompletedRaceAvailable.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.seasonCompletedMessage.visibility = View.VISIBLE
            binding.noCompletedRaceAvailable.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * position indexes both expandList and the adapter's rows. Tapping the same row twice restores
     * its original state.
     */
    override fun onItemClick(position: Int) {
        // Toggle expanded state
        expandList[position] = !expandList[position]
        adapter?.notifyItemChanged(position)
        // Scrolls so that the row just expanded or collapsed is brought into view.
        binding.recyclerView.smoothScrollToPosition(position)
    }
}
