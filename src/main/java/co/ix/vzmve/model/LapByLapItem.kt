/*
 * Lap-by-lap entry where only entryId is required; every other field defaults to null.
 */
package co.ix.vzmve.model

data class LapByLapItem(

    val entryId: Long,

    val lap: Int? = null,

    val description: String? = null,

    val replay: LapByLapReplay? = null

)
