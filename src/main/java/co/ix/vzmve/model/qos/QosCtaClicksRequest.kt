/*
 * Request model for a CTA click, naming the clicked section.
 */
package co.ix.vzmve.model.qos

/**
 * Platform defaults to "Android" unless a caller supplies another.
 */
data class QosCtaClicksRequest(
    val section: String,
    override val gameId: String,
    override val league: String,
    override val deviceId: String,
    override val platform: String = "Android",
    override val carrier: String
) : BaseQosRequest
