/*
 * Holds a program record parsed from JSON with Gson: mostly addresses of related endpoints, plus
 * status, schedule, counts and a nested list of reward items. Gson fills each property from the
 * JSON key named in its @SerializedName, and data class equality and copy cover all of them.
 */
package co.ix.vzmve.model.livelike

import com.google.gson.annotations.SerializedName

/**
 * Only subscribeChannel has no default, so Kotlin code that builds this class directly must always
 * pass it, while every other argument can be left out and stays null. Renaming a Kotlin property
 * leaves the JSON format unchanged, but editing an annotation string changes which key is read and
 * written. In rewardItems both the list and each element may be null, so readers must check both:
 * for example, "reward_items": [null] gives a list of size 1 whose only entry is null. The counts
 * and widgetsEnabled are boxed nullable types, so a missing key reads as null rather than 0 or
 * false.
 */
data class ProgramDetail(
    @SerializedName("active_sessions_statistics_url")
    val activeSessionsStatisticsUrl: String?=null,
    @SerializedName("application_url")
    val applicationUrl: String?=null,
    @SerializedName("ban_url")
    val banUrl: String?=null,
    @SerializedName("banned_chat_users_url")
    val bannedChatUsersUrl: String?=null,
    @SerializedName("client_id")
    val clientId: String?=null,
    @SerializedName("created_at")
    val createdAt: String?=null,
    @SerializedName("current_active_session_count")
    val currentActiveSessionCount: Int?=null,
    @SerializedName("custom_id")
    val customId: String?=null,
    @SerializedName("delete_widgets_url")
    val deleteWidgetsUrl: String?=null,
    @SerializedName("id")
    val id: String?=null,
    @SerializedName("leaderboard_url")
    val leaderboardUrl: String?=null,
    @SerializedName("moderation_url")
    val moderationUrl: String?=null,
    @SerializedName("oembed_url")
    val oembedUrl: String?=null,
    @SerializedName("queue_order_url")
    val queueOrderUrl: String?=null,
    @SerializedName("rank_url")
    val rankUrl: String?=null,
    @SerializedName("reaction_packs_url")
    val reactionPacksUrl: String?=null,
    @SerializedName("report_url")
    val reportUrl: String?=null,
    @SerializedName("reward_items")
    val rewardItems: List<RewardItem?>?=null,
    @SerializedName("rewards_type")
    val rewardsType: String?=null,
    @SerializedName("scheduled_at")
    val scheduledAt: String?=null,
    @SerializedName("sponsors_url")
    val sponsorsUrl: String?=null,
    @SerializedName("start_program_url")
    val startProgramUrl: String?=null,
    @SerializedName("statistics_channel")
    val statisticsChannel: String?=null,
    @SerializedName("status")
    val status: String?=null,
    @SerializedName("sticker_packs_url")
    val stickerPacksUrl: String?=null,
    @SerializedName("stop_program_url")
    val stopProgramUrl: String?=null,
    @SerializedName("subscribe_channel")
    val subscribeChannel: String,
    @SerializedName("sync_sessions_url")
    val syncSessionsUrl: String?=null,
    @SerializedName("timeline_url")
    val timelineUrl: String?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("unclaimed_widget_interactions_url_template")
    val unclaimedWidgetInteractionsUrlTemplate: String?=null,
    @SerializedName("update_sticker_packs_url")
    val updateStickerPacksUrl: String?=null,
    @SerializedName("url")
    val url: String?=null,
    @SerializedName("widget_count")
    val widgetCount: Int?=null,
    @SerializedName("widget_interactions_url_template")
    val widgetInteractionsUrlTemplate: String?=null,
    @SerializedName("widget_reaction_packs_url")
    val widgetReactionPacksUrl: String?=null,
    @SerializedName("widgets_enabled")
    val widgetsEnabled: Boolean?=null,
    @SerializedName("widgets_url")
    val widgetsUrl: String?=null
) {
    // Describes one entry of reward_items, with its four JSON keys mapped the same way. Every
    // field is optional, so an empty JSON object yields an item whose fields are all null.
    data class RewardItem(
        @SerializedName("client_id")
        val clientId: String?=null,
        @SerializedName("id")
        val id: String?=null,
        @SerializedName("name")
        val name: String?=null,
        @SerializedName("url")
        val url: String?=null
    )
}
