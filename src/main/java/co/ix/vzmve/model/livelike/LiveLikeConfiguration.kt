/*
 * Holds configuration read from JSON by Gson, where each SerializedName annotation maps a
 * snake_case key onto a camelCase property.
 */
package co.ix.vzmve.model.livelike

import com.google.gson.annotations.SerializedName

data class LiveLikeConfiguration(
    @SerializedName("profile_url") val profileUrl: String,
    @SerializedName("pubnub_heartbeat_interval") val pubnubHeartbeatInterval: Int,
    @SerializedName("pubnub_presence_timeout") val pubnubPresenceTimeout: Int,
    @SerializedName("pubnub_subscribe_key") val pubnubSubscribeKey: String
)
