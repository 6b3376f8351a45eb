package com.cybemex.indycar.erp

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import java.io.Serializable

/**
 * Java serialization writes every property, so the result type must itself be Serializable or
 * writing this object throws NotSerializableException. leaderboardItemPosition is the only
 * defaulted parameter, and required ones follow it, so omitting it means passing the later
 * arguments by name.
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
