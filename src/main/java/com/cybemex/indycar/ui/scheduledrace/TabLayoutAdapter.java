/*
 * Feeds a ViewPager2 two pages: position 0 shows upcoming races and any other position shows past
 * races. The pager asks getItemCount for the page count and calls createFragment whenever it needs
 * a page, so a new fragment is built on each call.
 */
package com.cybemex.indycar.ui.scheduledrace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.cybemex.indycar.ui.scheduledrace.fragments.PastRaceFragment;
import com.cybemex.indycar.ui.scheduledrace.fragments.UpcomingRaceFragment;

import java.util.List;

public class TabLayoutAdapter extends FragmentStateAdapter {


    /**
     * This is the page count; createFragment only tells position 0 from the rest, so a larger
     * value would add more past-race pages.
     */
    final private static int CARD_ITEM_SIZE = 2;
    public static final String RACE_KEY = "race_type";

     /**
      * This is overwritten on every createFragment call, so it only ever holds the most recently
      * built page.
      */
     private Fragment fragment;
    private List<RaceModel.Race> upcomingRaceList;

    public TabLayoutAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        if (position == 0) {
            fragment = new UpcomingRaceFragment();
        } else {
            fragment = new PastRaceFragment();
        }

        // Each page is handed an empty argument bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return CARD_ITEM_SIZE;
    }
}
