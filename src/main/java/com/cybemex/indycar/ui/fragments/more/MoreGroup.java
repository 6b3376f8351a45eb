/*
 * Defines the named sections of the More menu, each pairing a string resource with an ordered list
 * of menu entries. getLoggedInItems and getLoggedOutItems filter that list by each entry's
 * availability checks and keep the original order. removeItem changes the list in place. Because
 * each enum constant is a single shared instance, a removal is seen by every later caller of that
 * group.
 */
package com.cybemex.indycar.ui.fragments.more;

import com.cybemex.indycar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MoreGroup {
    MY_ACCOUNT_GROUP(
            R.string.nav_my_account,
            MoreItem.FAVORITES,
            MoreItem.SIGN_IN,
            MoreItem.LOGOUT
    ),

    LIVE_RACE_CENTER_GROUP(
            R.string.nav_live_race_center,
            MoreItem.VERIZON_MULTIVIEW,
            MoreItem.LIVE_LEADERBOARD,
            MoreItem.LIVE_AUDIO_AND_VIDEO,
            MoreItem.INDYCAR_RADIO_NETWORK,
            MoreItem.POINTS_AS_THEY_RUN,
            MoreItem.LIVE_FANTASY_CHALLENGE,
            MoreItem.WAYS_TO_WATCH
    ),
    /**
     * Same entries as LIVE_RACE_CENTER_GROUP but without its first one, and with its own title.
     */
    LIVE_RACE_CENTER_GROUP_WITH_MULTIVIEW(
            R.string.nav_live_race_center_with_multiview,
            MoreItem.LIVE_LEADERBOARD,
            MoreItem.LIVE_AUDIO_AND_VIDEO,
            MoreItem.INDYCAR_RADIO_NETWORK,
            MoreItem.POINTS_AS_THEY_RUN,
            MoreItem.LIVE_FANTASY_CHALLENGE,
            MoreItem.WAYS_TO_WATCH
    ),

    CURRENT_SEASON_GROUP(
            R.string.nav_current_season,
            MoreItem.SCHEDULE,
            MoreItem.DRIVERS_AND_TEAMS,
            MoreItem.STANDINGS,
            MoreItem.LATEST_MEDIA,
            MoreItem.CURRENT_SEASON_FANTASY_CHALLENGE
    ),

    INDY_NXT(
            R.string.nav_indy_nxt,
            MoreItem.INDY_NXT_SCHEDULE,
            MoreItem.INDY_NXT_DRIVERS,
            MoreItem.INDY_NXT_NEWS,
            MoreItem.INDY_NXT_VIDEOS,
            MoreItem.INDY_NXT_LIVE_TIMING,
            MoreItem.INDY_NXT_LIVESTREAM
    ),

    ADDITIONAL_FEATURES(
            R.string.nav_additional_features,
            MoreItem.INDYCAR_101,
            MoreItem.INDYCAR_NATION,
            MoreItem.INDYCAR_STORE
    ),

    SETTINGS(
            R.string.nav_settings,
            MoreItem.NOTIFICATIONS,
            MoreItem.RECOMMEND_TO_A_FRIEND,
            MoreItem.RATE_US,
            MoreItem.TERMS_OF_USE,
            MoreItem.PRIVACY_POLICY,
            MoreItem.CONTACT_SUPPORT,
            MoreItem.DELETE_ACCOUNT
    );

    public int getNameResourceId() {
        return nameResourceId;
    }

    /**
     * Returns the internal list itself, so callers see later removals and can change it.
     */
    public List<MoreItem> getItems() {
        return items;
    }

    MoreGroup(int nameResourceId, MoreItem... items) {
        this.nameResourceId = nameResourceId;
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw
        // UnsupportedOperationException on remove.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    private final int nameResourceId;
    private final List<MoreItem> items;

    /**
     * Builds a new list on each call; an entry available both ways appears in both this result and
     * getLoggedOutItems.
     */
    public List<MoreItem> getLoggedInItems(){
        List<MoreItem> result = new ArrayList<>();

        for (int i = 0;i<items.size();i++){
            if (items.get(i).availableWhenLoggedIn()){
                result.add(items.get(i));
            }
        }

        return result;
    }

    public List<MoreItem> getLoggedOutItems(){
        List<MoreItem> result = new ArrayList<>();

        for (int i = 0;i<items.size();i++){
            if (items.get(i).availableWhenLoggedOut()){
                result.add(items.get(i));
            }
        }

        return result;
    }

    /**
     * Removes only the first matching entry and does nothing if the entry is absent.
     */
    public void removeItem(MoreItem item){
        items.remove(item);
    }



}
