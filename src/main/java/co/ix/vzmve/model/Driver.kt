/*
 * A driver's track position against full lap distance, color, and pit-lane flag, which defaults to
 * false.
 */
package co.ix.vzmve.model

data class Driver(
    val tricode: String, val driverNumber: String, val currentTrackPositionMeters: Float,
    val fullDistanceMeters: Float, val color: Int, val isInPitLane: Boolean = false
)
