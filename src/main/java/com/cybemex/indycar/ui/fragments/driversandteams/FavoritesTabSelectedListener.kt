/*
 * Keeps a ViewPager2 in step with tab taps. Selecting a tab moves the pager to that tab's index
 * and recolors the indicator. Positions 0, 1 and 2 each map to a color resource; any other
 * position falls back to Color.BLACK. Unselect and reselect do nothing.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.cybemex.indycar.R

internal class FavoritesTabSelectedListener(
    private val viewPager: ViewPager2,
    private val fragment: FavoritesFragment,
    private val tabLayout: TabLayout
) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.currentItem = tab.position
        val color = when (tab.position) {
            // requireContext throws if the fragment is no longer attached when a tab is selected.
            0 -> ContextCompat.getColor(
                fragment.requireContext(),
                R.color.tab_background_color
            )
            1 -> ContextCompat.getColor(
                fragment.requireContext(),
                R.color.red_indy_nxt
            )
            2 -> ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black
            )
            else -> Color.BLACK
        }

        tabLayout.setSelectedTabIndicatorColor(color)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
