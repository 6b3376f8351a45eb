/*
 * Shows the leaderboard tab. When its view is created, it wires a leaderboard adapter and a
 * position divider into the list and routes retry taps to the presenter. The presenter then drives
 * the tab through the View callbacks, which toggle the loading, retry and container visibility and
 * push rows into the adapter.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tableaderboard

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.ix.vzmve.R
import co.ix.vzmve.adapter.PositionDividerItemDecoration
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.leaderboard.LeaderboardAdapter
import co.ix.vzmve.screen.leaderboard.LeaderboardContract
import co.ix.vzmve.screen.leaderboard.LeaderboardItem

class TabLeaderboardFragment : BaseFragment<LeaderboardContract.Presenter>(
    R.layout.fragment_tab_leaderboard
), LeaderboardContract.View {

    /**
     * Set only in onViewCreated. Calling showLeaderboard before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LeaderboardAdapter

    companion object {
        fun newInstance() = TabLeaderboardFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is created for every view creation, so rows from an earlier view do not
        // carry over.
        this.adapter = LeaderboardAdapter()
        requireView().findViewById<RecyclerView>(R.id.leaderboard).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.leaderboard).addItemDecoration(
            PositionDividerItemDecoration(requireContext())
        )

        // With no presenter attached, the tap does nothing.
        requireView().findViewById<View>(R.id.leaderboardRetry).setOnClickListener { presenter?.getLeaderboard() }
    }

    override fun showLeaderboard(leaderboardItems: List<LeaderboardItem>) {
        // Only reveals the container. Hiding the loading and retry views is left to their own
        // callbacks.
        requireView().findViewById<CardView>(R.id.leaderboardContainer).visibility =
            View.VISIBLE
        adapter.showData(leaderboardItems)
    }

    override fun showLoading(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.leaderboardLoading).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showRetry(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.leaderboardRetry).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
