/*
 * Gson wrapper that turns the JSON "results" array into the list of leaderboard entries.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("results")
    var leaderboard : List<LeaderboardDetail>? =null
)
