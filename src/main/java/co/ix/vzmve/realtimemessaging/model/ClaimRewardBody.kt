/*
 * Gson model carrying one nullable token under the key claim_token.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class ClaimRewardBody(
        @SerializedName("claim_token")
        val claimToken: String? = null
)
