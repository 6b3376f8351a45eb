/*
 * Common game, league, device, carrier and platform fields shared by QoS request models.
 */
package co.ix.vzmve.model.qos

interface BaseQosRequest {
    val gameId: String
    val league: String
    val deviceId: String
    val carrier: String
    val platform: String
}
