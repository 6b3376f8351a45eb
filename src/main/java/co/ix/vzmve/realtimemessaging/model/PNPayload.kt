/*
 * Maps a JSON object with snake_case keys onto immutable Kotlin data classes that Gson fills
 * through the @SerializedName annotations. The top-level payload holds scalar fields plus lists of
 * nested follow-ups, options, sponsors and widget attributes, and each option may hold its own
 * reward list. No parsing, validation or derived values happen here, so callers must handle every
 * null themselves. Timestamps, delays, timeouts and the engagement percent stay as the raw strings
 * from the JSON.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, id is the only parameter without a default, so it must always be passed;
 * every other property is nullable and defaults to null. Because it is a data class, two payloads
 * are equal when every property matches, with lists compared element by element in order. Scalar
 * fields such as kind, options and correctOptionId describe the widget itself, while followUps
 * lists related widgets as their own objects.
 */
data class PNPayload(
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("confirmation_message") val confirmationMessage: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("engagement_count") val engagementCount: Int? = null,
    @SerializedName("engagement_percent") val engagementPercent: String? = null,
    @SerializedName("follow_up_url") val followUpUrl: String? = null,
    @SerializedName("follow_ups") val followUps: List<FollowUp>? = null,
    @SerializedName("id") val id: String,
    @SerializedName("impression_count") val impressionCount: Int? = null,
    @SerializedName("impression_url") val impressionUrl: String? = null,
    @SerializedName("interaction_url") val interactionUrl: String? = null,
    @SerializedName("correct_option_id") val correctOptionId: String? = null,
    @SerializedName("kind") val kind: EventKind? = null,
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("program_id") val programId: String? = null,
    @SerializedName("text_prediction_id") val textPredictionId: String? = null,
    @SerializedName("publish_delay") val publishDelay: String? = null,
    @SerializedName("published_at") val publishedAt: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("schedule_url") val scheduleUrl: String? = null,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
    @SerializedName("timeout") val timeout: String? = null,
    @SerializedName("translatable_fields") val translatableFields: List<String>? = null,
    @SerializedName("unique_impression_count") val uniqueImpressionCount: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("widget_interactions_url_template") val widgetInteractionsUrlTemplate: String? = null,
    @SerializedName("claim_url") val claimUrl: String? = null,
    @SerializedName("link_url") val linkUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("sponsors") val sponsors: List<Sponsor>? = null,
    @SerializedName("widget_attributes") val widgetAttributes: List<WidgetAttribute>? = null,
) {
    // Each parameter has a null default, so on the JVM Kotlin also generates a no-argument
    // constructor, and any key missing from the JSON stays null. Unlike the top-level payload, id
    // is optional here and kind is a plain String rather than EventKind, so follow-up kinds are
    // not checked against a fixed set of values.
    data class FollowUp(
        @SerializedName("correct_option_id") val correctOptionId: String? = null,
        @SerializedName("claim_url") val claimUrl: String? = null,
        @SerializedName("client_id") val clientId: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("impression_count") val impressionCount: Int? = null,
        @SerializedName("impression_url") val impressionUrl: String? = null,
        @SerializedName("interaction_url") val interactionUrl: String? = null,
        @SerializedName("kind") val kind: String? = null,
        @SerializedName("options") val options: List<Option>? = null,
        @SerializedName("program_id") val programId: String? = null,
        @SerializedName("publish_delay") val publishDelay: String? = null,
        @SerializedName("question") val question: String? = null,
        @SerializedName("schedule_url") val scheduleUrl: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
        @SerializedName("text_prediction_id") val textPredictionId: String? = null,
        @SerializedName("text_prediction_url") val textPredictionUrl: String? = null,
        @SerializedName("timeout") val timeout: String? = null,
        @SerializedName("unique_impression_count") val uniqueImpressionCount: Int? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("widget_interactions_url_template") val widgetInteractionsUrlTemplate: String? = null,
    )

    // Both the payload and its follow-ups reuse this type. isCorrect and the payload's
    // correctOptionId both carry correctness data, and nothing here checks that they agree.
    // voteCount is a nullable Int, so a missing count reads as null rather than zero.
    data class Option(
        @SerializedName("description") val description: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("is_correct") val isCorrect: Boolean? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("vote_count") val voteCount: Int? = null,
        @SerializedName("vote_url") val voteUrl: String? = null,
        @SerializedName("earnable_rewards") val earnableRewards: List<EarnableReward>? = null,
    ) {
        // Only the reward amount is mapped; any other keys in a reward object are ignored when
        // Gson reads it.
        data class EarnableReward(
            @SerializedName("reward_item_amount") val rewardItemAmount: Int? = null,
        )
    }

    // Every field is an optional string, so a sponsor object with no keys still yields an instance
    // whose fields are all null.
    data class Sponsor(
        @SerializedName("clickthrough_url") val clickthroughUrl: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("logo_url") val logoUrl: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("name") val name: String? = null,
    )

    // Attributes arrive as a list of key/value pairs rather than a map, so duplicate keys survive
    // in their original order and callers must pick which one wins.
    data class WidgetAttribute(
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: String? = null,
    )
}
