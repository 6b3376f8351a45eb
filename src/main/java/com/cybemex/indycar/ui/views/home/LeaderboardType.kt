/*
 * Defines the leaderboard display modes, each constant carrying a readable label in type. They
 * cover race views such as gaps, lap info, hybrid, pit status and points, plus oval and Indy
 * qualifying modes split by speed, time and race.
 */
package com.cybemex.indycar.ui.views.home

enum class LeaderboardType(val type:String) {
    LEADERBOARD_DEFAULT("Visual"),
    VISUAL_LEADERBOARD("Leaderboard"),
    DIFF_AND_GAP("Diff & Gap"),
    LAP_INFO("Lap Info"),
    LAP_INFO_SPEED("Lap Info Speed"),
    LAP_INFO_TIME("Lap Info Time"),
    HYBRID_INFO("Hybrid Info"),
    PIT_AND_STATUS("Pit & Status"),
    POINTS_AS_THEY_RUN("Points as they Run"),
    LIVE_AUDIO_VIDEO("Live Audio & Video"),
    ALL_DATA("All Data"),
    /**
     * The label is not unique, because ALL_DATA also carries "All Data", so only the constant
     * tells the two apart.
     */
    ALL_DATA_FILTERED("All Data"),
    OVAL_QUAL("Oval Qualifications"),
    OVAL_QUAL_SPEED("Oval Qualifications Speed"),
    OVAL_QUAL_TIME("Oval Qualifications Time"),
    INDY_500("Indy Qualifications"),
    INDY_500_SPEED("Indy Qualifications Speed"),
    INDY_500_TIME("Indy Qualifications time"),
    OVAL_QUAL_RACE_1("OVAL QUAL - RACE 1"),
    OVAL_QUAL_RACE_2("OVAL QUAL - RACE 2"),
    OVAL_QUAL_RACE1_TIME("OVAL QUAL RACE 1 TIME"),
    OVAL_QUAL_RACE2_TIME("OVAL QUAL RACE 2 TIME")
}
