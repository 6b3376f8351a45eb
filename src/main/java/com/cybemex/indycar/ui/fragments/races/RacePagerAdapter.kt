/*
 * Supplies the two pages of a race screen to a ViewPager2: position 0 is a race preview and
 * position 1 is event details. Each page is given the argument Bundle passed to this adapter.
 */
package com.cybemex.indycar.ui.fragments.races

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

 class RacePagerAdapter(fragment: Fragment,val args: Bundle):FragmentStateAdapter(fragment) {

     private lateinit var fragment: Fragment

     override fun getItemCount(): Int {
        // The count is fixed at two, so createFragment is only asked for positions 0 and 1, the
        // only cases its when assigns.
        return 2
    }

    override fun createFragment(position: Int): Fragment  {
            when(position){
                0 ->
                    fragment= RacePreviewFragment().also {
                        // Both pages get the adapter's args, so they read the same keys.
                        it.arguments = args
                    }

                1 -> fragment = EventDetailsFragment().also {
                    it.arguments = args
                }
    }
        return fragment
    }
}
