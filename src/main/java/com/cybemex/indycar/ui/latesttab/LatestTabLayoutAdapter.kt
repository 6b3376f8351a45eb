/*
 * Creates the four media page fragments by position and gives each page an id from a list.
 * Changing those ids makes ViewPager2 drop and recreate the page fragments. The ids start as 0..3,
 * and refreshTabs replaces them with time-based values and notifies the pager.
 */
package com.cybemex.indycar.ui.latesttab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalnenix.mobile.vzw.indycar.ui.podcast.PodcastFragment
import com.cybemex.indycar.ui.latesttab.video.VideoLatestTabFragment

class LatestTabLayoutAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object{
        private const val CARD_ITEM_SIZE = 4
    }

    /**
     * getItemId indexes this list by position, so it must hold exactly CARD_ITEM_SIZE entries.
     */
    private val fragmentIds: MutableList<Long> = ArrayList(CARD_ITEM_SIZE)

    init {
        for (i in 0 until CARD_ITEM_SIZE) {
            fragmentIds.add(i.toLong())
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NewsMediaLatestTabFragment()
            1 -> VideoLatestTabFragment()
            2 -> MediaPhotosFragment()
            3 -> PodcastFragment()
            else -> PodcastFragment()
        }
    }

    override fun getItemCount(): Int {
        return CARD_ITEM_SIZE
    }

    override fun getItemId(position: Int): Long {
        return fragmentIds[position]
    }

    /**
     * FragmentStateAdapter uses this to decide which kept fragments are still valid. After a
     * refresh, the old ids return false, so those fragments are removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.contains(itemId)
    }


    fun refreshTabs() {
        for (i in fragmentIds.indices) {
            // Current time plus the index keeps the four new ids distinct from each other and from
            // the previous set. For example, time T gives T, T+1, T+2 and T+3.
            fragmentIds[i] = (System.currentTimeMillis() + i).toLong()
        }
        notifyDataSetChanged()
    }
}
