/*
 * Turns a list of ErpOverallResults messages into Serializable display rows whose fields are
 * mostly preformatted strings. The extension function walks the input in order and, for each
 * message, works out a position change from start position to rank. It formats lap and qualifying
 * times through LeaderboardHelper.convertLapValues, finds a leaderboard position in driversRanks
 * and computes a points difference against maxBehindValue. The data class carries the original
 * message next to these strings.
 */
package com.cybemex.indycar.erp

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.jalnenix.mobile.vzw.indycar.ui.leaderboard.LeaderboardHelper
import java.io.Serializable
import kotlin.math.abs

/**
 * Keeps the raw result alongside its formatted strings. leaderboardItemPosition defaults to empty,
 * but the mapper below always passes a value for it.
 */
data class ItemErpOverallResults(val result: ErpMessageModel.ErpOverallResults,
                                 val driverId: String,
                                 val delta: Int,
                                 val viewDelta: String,
                                 val viewFormatBestLapTime: String,
                                 val viewFormatLastLapTime: String,
                                 val viewFormatTotalQualTime: String,
                                 val viewFormatLastWarmUpQualTime: String,
                                 val viewFormatLap1QualTime: String,
                                 val viewFormatLap2QualTime: String,
                                 val viewFormatLap3QualTime: String,
                                 val viewFormatLap4QualTime: String,
                                 val leaderboardItemPosition: String = "",
                                 val viewRankRace2: String,
                                 val viewRank: String,
                                 val viewStartPosition: String,
                                 val viewSincePitLaps: String,
                                 val viewLaps: String,
                                 val viewPitStops: String,
                                 val viewTotalDriverPoints: String,
                                 val viewLeaderboardBehind: String,
                                 val viewOverallRank: String,
                                 val viewOvertakeRemain: String) : Serializable

/**
 * The output has the same order and size as the input, and an empty input gives an empty list. A
 * null maxBehindValue counts as 0. A rcDriverId missing from driversRanks gives indexOf -1, so its
 * position becomes "0"; for example, ranks [12, 7, 3] with id 7 give "2".
 */
fun List<ErpMessageModel.ErpOverallResults>.toItemErpOverallResultsList(maxBehindValue: Int?, driversRanks: List<Int>): List<ItemErpOverallResults> {
    val list: MutableList<ItemErpOverallResults> = mutableListOf()
    forEach { item ->
        list.add(
                item.run {
                    // A positive trend means places gained. Start 8 and rank 3 give 5, shown as
                    // "+5". Start 2 and rank 6 give -4, shown as "-4". Equal positions show "0".
                    val trend = startPosition - rank
                    // The sign is chosen here because abs drops it; zero gets no prefix.
                    val plus = if (trend > 0) {
                        "+"
                    } else if (trend < 0) {
                        "-"
                    } else {
                        ""
                    }
                    // Arguments are positional, so their order must match the constructor. For
                    // example, 420 points with maxBehindValue 450 gives viewLeaderboardBehind
                    // "-30".
                    ItemErpOverallResults(
                            item,
                            driverId.toString(),
                            trend,
                            String.format("%s%d", plus, abs(trend)),
                            LeaderboardHelper.convertLapValues(bestLapTime),
                            LeaderboardHelper.convertLapValues(lastLapTime),
                            LeaderboardHelper.convertLapValues(totalQualTime),
                            LeaderboardHelper.convertLapValues(lastWarmUpQualTime),
                            LeaderboardHelper.convertLapValues(lap1QualTime),
                            LeaderboardHelper.convertLapValues(lap2QualTime),
                            LeaderboardHelper.convertLapValues(lap3QualTime),
                            LeaderboardHelper.convertLapValues(lap4QualTime),
                            (driversRanks.indexOf(rcDriverId) + 1).toString(),
                            rankRace2.toString(),
                            rank.toString(),
                            startPosition.toString(),
                            sincePitLaps.toString(),
                            laps.toString(),
                            pitStops.toString(),
                            totalDriverPoints.toString(),
                            (totalDriverPoints - (maxBehindValue ?: 0)).toString(),
                            overallRank.toString(),
                            overtakeRemain.toString()
                    )
                }
        )
    }

    return list

}
