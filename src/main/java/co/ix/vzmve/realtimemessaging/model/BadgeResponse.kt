/*
 * Gson model holding a count and a list of awarded badges. Each entry pairs a Badge with its
 * awarded_at string.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class BadgeResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val results: List<BadgeResults>? = null
) {
    data class BadgeResults(
        @SerializedName("awarded_at")
        val awardedAt: String? = null,
        @SerializedName("badge")
        val badge: Badge
    )
}
