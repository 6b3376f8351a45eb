/*
 * Holds a finished flag plus quarter, clock, down and distance, all nullable.
 */
package co.ix.vzmve.model

data class Header(
    val isFinished: Boolean,
    val quarter: String?,
    val clock: String?,
    val down: Int?,
    val distance: Int?
)
