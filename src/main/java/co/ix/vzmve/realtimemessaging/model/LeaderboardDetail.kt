/*
 * Gson model for one leaderboard entry: a profile's id and nickname, with its rank, score and
 * percentile rank.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON stay null.
 */
data class LeaderboardDetail(
    @SerializedName("percentile_rank")
    val percentileRank: String?=null,

    @SerializedName("profile_id")
    val profileId: String?=null,
    @SerializedName("profile_nickname")
    val profileNickname: String?=null,

    @SerializedName("rank")
    val rank: Int?=null,

    @SerializedName("score")
    val score: Int?=null
)
