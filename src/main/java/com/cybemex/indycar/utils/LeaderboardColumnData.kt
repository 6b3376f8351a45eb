/*
 * Holds the leaderboard column identifiers and a shared, mutable list of per-column settings,
 * built once when the object is first used. Three selection flags, all starting out true, sit
 * alongside. Each constant's value equals the position of its setting in the list, so index 5
 * holds the POSITION entry.
 */
package com.cybemex.indycar.utils

import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting

object LeaderboardColumnData {

    /**
     * Identifiers 0 to 17 in list order; each is passed as both the first and the last constructor
     * argument of its setting.
     */
    const val ENGINE = 0
    const val TYRE = 1
    const val DIFF = 2
    const val GAP = 3
    const val STARTED = 4
    const val POSITION = 5
    const val BEST_LAP_TIME = 6
    const val LAST_LAP_TIME = 7
    const val BEST_LAP_SPEED = 8
    const val LAST_LAP_SPEED = 9
    const val AVG_SPEED = 10
    const val TOTAL_LAPS = 11
    const val LAPS_SINCE_PIT = 12
    const val LAPS_BATTERY_PERCENT = 13
    const val LAPS_DEPLOY_REGEN = 14
    const val P2P_LEFT = 15
    const val STATUS = 16
    const val CAR_IMAGE = 17

    /**
     * Filled by the init block; because it is a var, callers can replace it, and any lookup by
     * constant relies on the list keeping that order.
     */
    var leaderboardListDB = ArrayList<LeaderboardSetting>();
    /**
     * Global flags shared by all readers; nothing in this object changes them.
     */
    var isFavSelected: Boolean = true
    var isFollowingSelected : Boolean = true
    var isLapBehindSelected: Boolean = true

    init {
        initialiseLeaderboardSettings();
    }

    /**
     * Appends eighteen settings in identifier order, each with the boolean argument true. It adds
     * without clearing, so a second call leaves thirty-six entries, with the first eighteen still
     * at indices 0 to 17.
     */
    fun initialiseLeaderboardSettings() {

        //ENGINE Tab
        val engineDBData = LeaderboardSetting(ENGINE, "Engine", 54f, true, ENGINE)
        leaderboardListDB.add(engineDBData)

        //TIRE Tab
        val tyreDBData = LeaderboardSetting(TYRE, "Tire", 54f, true, TYRE)
        leaderboardListDB.add(tyreDBData)

        //DIFF Tab
        val diffDBData = LeaderboardSetting(DIFF, "Diff", 76f, true, DIFF)
        leaderboardListDB.add(diffDBData)

        //GAP Tab
        val gapDBData = LeaderboardSetting(GAP, "Gap", 64f, true, GAP)
        leaderboardListDB.add(gapDBData)

        //STARTED Tab
        val startedDBData = LeaderboardSetting(STARTED, "Started", 50f, true, STARTED)
        leaderboardListDB.add(startedDBData)

        //POSITION TAB
        val positionDBData = LeaderboardSetting(POSITION, "Position +/-", 50f, true, POSITION)
        leaderboardListDB.add(positionDBData)

        //BEST LAP TIME TAB
        val bestLapTimeDBData = LeaderboardSetting(BEST_LAP_TIME, "Best Lap Time", 75f, true, BEST_LAP_TIME)
        leaderboardListDB.add(bestLapTimeDBData)

        //LAST LAP TIME TAB
        val lastLapTimeDBData = LeaderboardSetting(LAST_LAP_TIME, "Last Lap Time", 75f, true, LAST_LAP_TIME)
        leaderboardListDB.add(lastLapTimeDBData)

        //BEST LAP SPEED TAB
        val bestLapSpeedDBData = LeaderboardSetting(BEST_LAP_SPEED, "Best Lap Speed", 60f, true, BEST_LAP_SPEED)
        leaderboardListDB.add(bestLapSpeedDBData)

        //LAST LAP SPEED TAB
        val lastLapSpeedDBData = LeaderboardSetting(LAST_LAP_SPEED, "Last Lap Speed", 65f, true, LAST_LAP_SPEED)
        leaderboardListDB.add(lastLapSpeedDBData)

        //AVG SPEED TAB
        val AvgSpeedDBData = LeaderboardSetting(AVG_SPEED, "Avg. Speed", 60f, true, AVG_SPEED)
        leaderboardListDB.add(AvgSpeedDBData)

        //TOTAL LAPS TAB
        val LapsTab = LeaderboardSetting(TOTAL_LAPS, "Total Laps", 54f, true, TOTAL_LAPS)
        leaderboardListDB.add(LapsTab)

        //LAPS SINCE PIT TAB
        val LapsSincePit = LeaderboardSetting(LAPS_SINCE_PIT, "Laps Since Pit", 80f, true, LAPS_SINCE_PIT)
        leaderboardListDB.add(LapsSincePit)

        //LAPS BATTERY TAB
        val LapsBatteryPercent = LeaderboardSetting(LAPS_BATTERY_PERCENT, "Battery Percent", 80f, true, LAPS_BATTERY_PERCENT)
        leaderboardListDB.add(LapsBatteryPercent)

        //LAPS DEPLOY REGEN TAB
        val LapsDeployRegen = LeaderboardSetting(LAPS_DEPLOY_REGEN, "Deploy Regen", 80f, true, LAPS_DEPLOY_REGEN)
        leaderboardListDB.add(LapsDeployRegen)

        //P2p LEFT TAB
        val P2PLeft = LeaderboardSetting(P2P_LEFT, "P2P Left", 54f, true, P2P_LEFT)
        leaderboardListDB.add(P2PLeft)

        //STATUS TAB
        val Status = LeaderboardSetting(STATUS, "Status", 90f, true, STATUS)
        leaderboardListDB.add(Status)

        //CAR IMAGE TAB
        val CarImage = LeaderboardSetting(CAR_IMAGE, "Car Images", 102f, true, CAR_IMAGE)
        leaderboardListDB.add(CarImage)
    }
}
