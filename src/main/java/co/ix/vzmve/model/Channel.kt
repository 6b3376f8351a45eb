/*
 * Describes a channel; only streamToken is mutable, and it may be null.
 */
package co.ix.vzmve.model

data class Channel(val isBroadcast: Boolean, val alias: String, val title: String,
    var streamToken: String?, val order: Int, val label: String?) {
}
