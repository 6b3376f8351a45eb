@file:JvmName("LapByLapDelegateKt")

package co.ix.vzmve.screen.videos.lapbylap.delegate

/**
 * Lap 1 is the first lap that shows its number; null and 0 both show as pre-race.
 */
internal const val START_LAP = 1 // Laps below this are shown as pre-race
