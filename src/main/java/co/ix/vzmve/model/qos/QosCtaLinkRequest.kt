/*
 * Request model for a CTA link, naming the action taken.
 */
package co.ix.vzmve.model.qos

/**
 * Platform defaults to "Android" unless a caller supplies another.
 */
data class QosCtaLinkRequest(
    val action: String,
    override val gameId: String,
    override val league: String,
    override val deviceId: String,
    override val platform: String = "Android",
    override val carrier: String
) : BaseQosRequest
