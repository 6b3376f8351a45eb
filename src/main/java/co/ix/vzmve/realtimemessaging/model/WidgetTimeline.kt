/*
 * Gson model for a response whose "results" array holds PNPayload items.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class WidgetTimeline(
    @SerializedName("results")
    val results: List<PNPayload>
)
