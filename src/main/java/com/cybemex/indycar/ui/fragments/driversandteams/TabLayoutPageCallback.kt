/*
 * Mirrors ViewPager2 page changes onto a TabLayout by selecting the tab at the new page index;
 * scroll progress is ignored.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

internal class TabLayoutPageCallback(private val tabLayout: TabLayout) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }
}
