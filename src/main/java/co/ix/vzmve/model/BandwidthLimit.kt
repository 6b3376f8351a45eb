/*
 * Holds two Long limits, one for live and one for replay.
 */
package co.ix.vzmve.model

data class BandwidthLimit(val live: Long, val replay: Long)
