/*
 * Supplies the four pages of a ViewPager2 driver view. For each position, createFragment builds a
 * fresh Bundle that always holds the series id, adds that page's driver data, and attaches it as
 * the new fragment's arguments. The key constants are public, and DriverBiographyFragment reads
 * its HTML back with KEY_DRIVER_FEED_BIO.
 */
package com.cybemex.indycar.biography

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.ui.fragments.commoncomponents.NewsMediaFragment
import com.cybemex.indycar.ui.fragments.driversandteams.DriverDetailsStatsFragment

import java.io.Serializable

class DriverBioTabLayoutAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val driverFeed: DriverModel.Driver,
                                private val selectedSeriesId: Int)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds only the most recently created page, since createFragment overwrites it on every call.
     */
    private lateinit var fragment: Fragment

    override fun getItemCount(): Int {
        return CARD_ITEM_SIZE
    }

    companion object {
        private const val CARD_ITEM_SIZE = 4
        const val KEY_DRIVER_ID = "Driver_Id"
        const val KEY_DRIVER_FEED = "Driver_Feed"
        const val KEY_DRIVER_FEED_BIO = "Driver_Feed_Bio"
        const val KEY_DRIVER_FEED_STATS = "Driver_Feed_Stats"
        const val KEY_DRIVER_FEED_CAREER = "Driver_Feed_Career"
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Every page gets this key, which is a string literal rather than one of the companion
        // constants.
        bundle.putInt("DRIVER_SERIES_ID", selectedSeriesId)
        fragment = when (position) {
            0 -> {
                bundle.putString(KEY_DRIVER_FEED_BIO, driverFeed.bio)
                DriverBiographyFragment()
            }
            1 -> {
                bundle.putInt(KEY_DRIVER_ID, driverFeed.driverId)
                // These casts throw ClassCastException at run time if stats or careerStats is not
                // actually Serializable.
                bundle.putSerializable(KEY_DRIVER_FEED_STATS, driverFeed.stats as Serializable)
                bundle.putSerializable(KEY_DRIVER_FEED_CAREER, driverFeed.careerStats as Serializable)
                DriverDetailsStatsFragment()
            }
            2 -> {
                // KEY_DRIVER_ID holds a String here but an Int at position 1, so each page must
                // read it with the matching getter.
                bundle.putString(KEY_DRIVER_ID,  driverFeed.driverId.toString())
                NewsMediaFragment()
            }
            else -> {
                bundle.putString(KEY_DRIVER_ID, driverFeed.driverId.toString())
                DriverVideosFragment()
            }
        }
        fragment.arguments = bundle
        return fragment
    }

}
