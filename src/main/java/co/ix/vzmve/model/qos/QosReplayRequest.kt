/*
 * Request model reporting replay quality: video counts, stream totals and failures, network and
 * bandwidth, and cache use.
 */
package co.ix.vzmve.model.qos

/**
 * Because the defaulted platform precedes carrier, positional calls must pass platform too; named
 * arguments can skip it.
 */
data class QosReplayRequest(
    val firstVideo: Int,
    val lastVideo: Int,
    val fifthVideo: Int,
    val totalStreams: Int,
    val failedStreams: Int,
    val playId: String,
    val networkType: String,
    val bandwidthLevel: String,
    val cached: Boolean,
    override val gameId: String,
    override val league: String,
    override val deviceId: String,
    override val platform: String = "Android",
    override val carrier: String
) : BaseQosRequest
