/*
 * Shows the leaderboard screen as the view side of LeaderboardContract. onViewCreated wires the
 * header's right button to the parent navigation controller, sets up the list with its adapter and
 * dividers, and makes the retry view ask the presenter again. The presenter then drives what is
 * shown through showLeaderboard, showLoading and showRetry.
 */
package co.ix.vzmve.screen.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.ix.vzmve.R
import co.ix.vzmve.adapter.PositionDividerItemDecoration
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.view.ScreenHeaderLayout

class LeaderboardFragment : BaseFragment<LeaderboardContract.Presenter>(R.layout.fragment_vzmve_leaderboard), LeaderboardContract.View {

    private var gamificationNavigationController: GamificationNavigationController? = null
    private lateinit var adapter: LeaderboardAdapter

    companion object {
        fun newInstance() = LeaderboardFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the parent fragment is not a GamificationNavigationController, and
        // then the header's right button does nothing.
        gamificationNavigationController = parentFragment as? GamificationNavigationController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notch adjustment is skipped when the fragment has no activity or window.
        activity?.window?.let { window ->
            UiUtils.adjustToolbarMarginForNotch(window, requireView().findViewById<ScreenHeaderLayout>(R.id.leaderboard_header))
        }
        requireView().findViewById<ScreenHeaderLayout>(R.id.leaderboard_header)
            .enableRightButton {
                gamificationNavigationController?.closeCurrentScreen()
            }
        // The adapter is lateinit, so showLeaderboard must not run before onViewCreated, or
        // reading the property throws.
        adapter = LeaderboardAdapter()
        requireView().findViewById<RecyclerView>(R.id.leaderboard).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.leaderboard)
            .addItemDecoration(PositionDividerItemDecoration(requireContext()))
        requireView().findViewById<View>(R.id.leaderboardRetry).setOnClickListener {
            presenter?.getLeaderboard()
        }
    }

    override fun showLeaderboard(leaderboardItems: List<LeaderboardItem>) {
        // This only makes the list visible. Hiding the loading and retry views is left to their
        // own calls.
        requireView().findViewById<RecyclerView>(R.id.leaderboard).isVisible = true
        adapter.showData(leaderboardItems)
    }

    override fun showLoading(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.leaderboardLoading).isVisible = isVisible
    }

    override fun showRetry(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.leaderboardRetry).isVisible = isVisible
    }
}
