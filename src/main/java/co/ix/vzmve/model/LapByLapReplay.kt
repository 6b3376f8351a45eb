/*
 * Timestamp and duration pair, both Long; no units are enforced here.
 */
package co.ix.vzmve.model

data class LapByLapReplay(

    val timestamp: Long,

    val duration: Long

)
