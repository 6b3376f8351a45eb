/*
 * Gson model holding a count and a nullable list of Badge results.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class BadgeAvailableResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val results: List<Badge>? = null
)
