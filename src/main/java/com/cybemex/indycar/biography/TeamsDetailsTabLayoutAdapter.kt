/*
 * Supplies a ViewPager2 with four tab pages for one team, building a new fragment for each
 * position and handing it a Bundle taken from the team feed given at construction. Positions 0, 2
 * and 3 get the team id as a string, and position 1 gets the team description.
 */
package com.cybemex.indycar.biography

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.commoncomponents.NewsMediaFragment

class TeamsDetailsTabLayoutAdapter (fm : FragmentManager,
                                    lifecycle : Lifecycle,
                                    private val teamFeed: TeamFeedModel.Team) :
FragmentStateAdapter(fm,lifecycle){
    /**
     * Overwritten on every createFragment call, so it only holds the most recently created page.
     */
    private lateinit var fragment : Fragment
    companion object {
        /**
         * The page count is fixed, so positions run from 0 to 3 and the else branch below serves
         * position 3.
         */
        private const val CARD_ITEM_SIZE = 4
        /**
         * TeamsDriverFragment reads the literal "Teams_Feed_Id", so changing KEY_TEAMS_FEED_ID's
         * value would leave that page without a team id.
         */
        const val KEY_TEAMS_FEED = "Teams_Feed"
        const val KEY_TEAMS_FEED_DESCRIPTION = "Teams_Feed_Description"
        const val KEY_TEAMS_FEED_ID = "Teams_Feed_Id"
    }

    override fun getItemCount(): Int = CARD_ITEM_SIZE

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        when(position){
            0 -> {
                val teamDriverFragment = TeamsDriverFragment()
                // The int id is sent as a string, and the receiving fragment parses it back with
                // toIntOrNull.
                bundle.putString(KEY_TEAMS_FEED_ID,teamFeed.teamId.toString())
                fragment = teamDriverFragment

            }
            1 -> {
                val teamsAboutFragment = TeamsAboutFragment()
                bundle.putString(KEY_TEAMS_FEED_DESCRIPTION,teamFeed.description)
                fragment = teamsAboutFragment
            }
            2 ->{
                val newsMediaFragment = NewsMediaFragment()
                bundle.putString(KEY_TEAMS_FEED_ID,teamFeed.teamId.toString())
                fragment = newsMediaFragment

            }
            else -> {
                val driverVideosFragment : IndyBaseFragment = DriverVideosFragment()
                bundle.putString(KEY_TEAMS_FEED_ID,teamFeed.teamId.toString())
                fragment = driverVideosFragment
            }
        }
        // Each page is given only the single argument put by its branch.
        fragment.arguments = bundle
        return fragment
    }
}
