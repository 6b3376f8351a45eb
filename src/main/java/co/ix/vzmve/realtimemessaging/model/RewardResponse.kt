/*
 * Gson model for the result of a reward claim: an id, a claim time and a url, plus a nested list
 * of Reward entries. Each entry pairs a leaderboard's new rank, score and percentile with the item
 * granted and its amount.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class RewardResponse(
    @SerializedName("claimed_at")
    val claimedAt: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("rewards")
    val rewards: List<Reward>? = null,
    @SerializedName("url")
    val url: String? = null
) {
    /**
     * Each entry names its leaderboard by both id and name; every field is nullable, so absent
     * keys stay null.
     */
    data class Reward(
        @SerializedName("leaderboard_id")
        val leaderboardId: String? = null,
        @SerializedName("leaderboard_name")
        val leaderboardName: String? = null,
        @SerializedName("new_percentile_rank")
        val newPercentileRank: String? = null,
        @SerializedName("new_rank")
        val newRank: Int? = null,
        @SerializedName("new_score")
        val newScore: Int? = null,
        @SerializedName("reward_action")
        val rewardAction: String? = null,
        @SerializedName("reward_item_amount")
        val rewardItemAmount: Int? = null,
        @SerializedName("reward_item_id")
        val rewardItemId: String? = null,
        @SerializedName("reward_item_name")
        val rewardItemName: String? = null
    )
}
