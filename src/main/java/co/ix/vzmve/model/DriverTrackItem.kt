/*
 * Pairs one label with an optional circle, which is null unless given.
 */
package co.ix.vzmve.model

data class DriverTrackItem(
    val driverLabel: DriverLabel,
    val driverCircle: DriverCircle? = null
)
