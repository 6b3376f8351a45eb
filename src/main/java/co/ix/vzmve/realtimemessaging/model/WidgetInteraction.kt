/*
 * Gson model for a JSON object whose "interactions" object holds a "text-prediction" array. Each
 * entry is a flat record of ids, the chosen option, a correctness flag, a claim token and a URL.
 * Every property is nullable and defaults to null, so absent keys yield nulls instead of parse
 * errors.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class WidgetInteraction(
    @SerializedName("interactions")
    val interactions: Interactions? = null
) {
    data class Interactions(
        @SerializedName("text-prediction")
        val textPrediction: List<TextPrediction>? = null
    ) {
        /**
         * Timestamps and ids stay raw strings here; nothing is parsed or validated.
         */
        data class TextPrediction(
            @SerializedName("claim_token")
            val claimToken: String? = null,
            @SerializedName("created_at")
            val createdAt: String? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("is_correct")
            val isCorrect: Boolean? = null,
            @SerializedName("option_id")
            val optionId: String? = null,
            @SerializedName("profile_id")
            val profileId: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("widget_id")
            val widgetId: String? = null,
            @SerializedName("widget_kind")
            val widgetKind: String? = null
        )
    }
}
