/*
 * Gson model pairing profileId and eventId with EventCategory values. Unlike the other models, its
 * JSON keys are camelCase.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class EarnedBadgesBody(
    @SerializedName("profileId")
    val profileId: String? = null,
    @SerializedName("categories")
    val categories: List<EventCategory>? = null,
    @SerializedName("eventId")
    val eventId: String? = null
)
