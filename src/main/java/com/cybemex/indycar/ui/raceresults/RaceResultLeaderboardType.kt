/*
 * Lists leaderboard session kinds, each carrying its display label as text.
 */
package com.cybemex.indycar.ui.raceresults

enum class RaceResultLeaderboardType(val type: String) {
    PRACTICE_1("PRACTICE 1"),
    PRACTICE_2("PRACTICE 2"),
    QUALIFICATION_1("QUALIFICATION 1"),
    QUALIFICATION_2("QUALIFICATION 2"),
    RACE("RACE"),
    OTHER("OTHER");
}
