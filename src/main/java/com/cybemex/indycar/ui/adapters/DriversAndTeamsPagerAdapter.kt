/*
 * Supplies the three pages of a ViewPager2 driver and team browser as fragments, which
 * FragmentStateAdapter creates on demand. Each page gets an arguments Bundle whose
 * "isLauncherMode" flag is true only when the hosting fragment is a
 * LauncherSelectFavoritesFragment.
 */
package com.cybemex.indycar.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cybemex.indycar.ui.fragments.driversandteams.DriverPagerFragment
import com.cybemex.indycar.ui.fragments.driversandteams.IndyNxtDriverPagerFragment
import com.cybemex.indycar.ui.fragments.driversandteams.TeamPagerFragment
import com.cybemex.indycar.ui.fragments.launcher.LauncherSelectFavoritesFragment

class DriversAndTeamsPagerAdapter(val parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {

    /**
     * Holds the fragment built by the latest createFragment call; it is reassigned on each call
     * and then returned, so it carries no state between pages.
     */
    private lateinit var fragment: Fragment
    override fun getItemCount(): Int {
        // Fixed page count; positions 0, 1 and 2 each map to one branch of createFragment.
        return 3
    }

    /**
     * Maps the position to a fragment class and sets the launcher flag from the host's type. For
     * example, position 1 inside a LauncherSelectFavoritesFragment yields an
     * IndyNxtDriverPagerFragment with isLauncherMode true, while position 2 in any other host
     * yields a TeamPagerFragment with the flag false.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                if (parentFragment is LauncherSelectFavoritesFragment) {
                    fragment = DriverPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            true
                        )
                    }
                } else {
                    fragment = DriverPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            false
                        )
                    }
                }
            }
            1 -> {
                if (parentFragment is LauncherSelectFavoritesFragment) {
                    fragment = IndyNxtDriverPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            true
                        )
                    }
                } else {
                    fragment = IndyNxtDriverPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            false
                        )
                    }
                }
            }
            2 -> {
                if (parentFragment is LauncherSelectFavoritesFragment) {
                    fragment = TeamPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            true
                        )
                    }
                } else {
                    fragment = TeamPagerFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(
                            "isLauncherMode",
                            false
                        )
                    }
                }
            }
        }
        return fragment
    }
}
