/*
 * Defines the sidebar sections, each with a title string resource and an ordered item list built
 * from its vararg entries. Enum constants are single shared instances, so removeItem changes the
 * list that every caller of getItems sees for the rest of the process.
 */
package com.cybemex.indycar.ui.fragments.home

import com.cybemex.indycar.R

enum class SidebarGroup(@JvmField val nameResourceId: Int, vararg items: SidebarItem) {
    LIVE_RACE_GROUP(
        R.string.nav_live_race_center,
        SidebarItem.LEADERBOARD,
        SidebarItem.POINTS_AS_THEY_RUN,
        SidebarItem.FANTASY_CHALLENGE,
        SidebarItem.LIVE_AUDIO,
        SidebarItem.LIVE_VIDEOS,
        SidebarItem.WAYS_TO_WATCH
    ),
    LATEST_GROUP(
        R.string.nav_latest,
        SidebarItem.HOME,
        SidebarItem.NEWS,
        SidebarItem.VIDEOS,
        SidebarItem.PHOTOS,
        SidebarItem.PODCASTS,
        SidebarItem.SOCIAL
    ),
    SEASON_GROUP(
        R.string.nav_season,
        SidebarItem.RACES,
        SidebarItem.STANDINGS,
        SidebarItem.DRIVERS,
        SidebarItem.TEAMS,
        SidebarItem.FANTASY_LINK,
    ),
    SEASON_LIGHTS(
        R.string.nav_lights,
        SidebarItem.LIGHTS_SCHEDULE_LINK, SidebarItem.LIGHTS_DRIVERS_LINK, SidebarItem.LIGHTS_NEWS_LINK,SidebarItem.LIGHTS_VIDEOS_LINK,SidebarItem.LIGHTS_LIVE_LINK,SidebarItem.LIGHTS_LIVE_LIVESTRAM
    ),
    MORE_GROUP(
        R.string.nav_more,
        SidebarItem.INDY_101,
        SidebarItem.INDY_NATION_LINK,
        SidebarItem.INDY_STORE_LINK,
        SidebarItem.GOLD_PASS_LINK,
        SidebarItem.SETTINGS
    ),

    ;
    /**
     * Copied into a mutable list so items can be removed; getItems returns this same list, not a
     * copy.
     */
    private val itemList = items.toMutableList()

    fun getItems(): List<SidebarItem> {
        return itemList
    }

    fun removeItem(item: SidebarItem) {
        // Removes only the first matching entry and does nothing when the item is absent.
        itemList.remove(item)
    }
}
