/*
 * Gives ViewPager2 its two tabs, prediction at position 0 and leaderboard at position 1, and
 * builds a new fragment whenever the pager asks for one.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.ix.vzmve.screen.gamificationfullscreen.tableaderboard.TabLeaderboardFragment
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragment

class HomeGamificationFragmentStateAdapter(fragment: HomeGamificationFragment) :
    FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = NUM_TABS

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TabPredictionFragment.newInstance()
            1 -> TabLeaderboardFragment.newInstance()
            else -> TabPredictionFragment.newInstance()
        }
    }
}

/**
 * Must equal the number of positions handled in createFragment.
 */
internal const val NUM_TABS = 2
