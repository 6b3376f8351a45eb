/*
 * Describes a user record parsed from JSON by Gson, mapping snake_case keys onto properties such
 * as the access token, points, subscribe channel and the URLs for reward item balances, credit,
 * debit and transfer.
 */
package co.ix.vzmve.model.livelike

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a response that lacks any key still yields
 * an object, and callers must null-check each field before use.
 */
data class LiveLikeUser(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("reported_count") val reportedCount: Int? = null,
    @SerializedName("reward_item_balances_url") val rewardItemBalancesUrl: String? = null,
    @SerializedName("reward_item_credit_url") val rewardItemCreditUrl: String? = null,
    @SerializedName("reward_item_debit_url") val rewardItemDebitUrl: String? = null,
    @SerializedName("reward_item_transfer_url") val rewardItemTransferUrl: String? = null,
    @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
    @SerializedName("url") val url: String? = null
)
