/*
 * Gson model of a vote result that ties a vote id and the chosen option to its widget and a claim
 * token.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class VoteResponse(
    @SerializedName("claim_token")
    val claimToken: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("option_id")
    val optionId: String,
    @SerializedName("widget_id")
    val widgetId: String
)
