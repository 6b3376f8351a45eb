/*
 * Maps a measured throughput in megabits per second to a coarse level. A null value maps to
 * UNKNOWN.
 */
package co.ix.vzmve.shared.model

private const val LOW_LEVEL_LIMIT_MBPS = 40

private const val MEDIUM_LEVEL_LIMIT_MBPS = 250

enum class BandwidthLevel(val bandwidthLevelName: String) {
    HIGH("high"),
    MEDIUM("medium"),
    LOW("low"),
    UNKNOWN("unknown");

    companion object {
        fun mbpsToBandwidthLevel(megabitsPerSeconds: Double?): BandwidthLevel {
            return megabitsPerSeconds?.let {
                when {
                    it < LOW_LEVEL_LIMIT_MBPS -> LOW
                    // The bounds work out as follows: 39.9 is LOW, 40 is MEDIUM, 249.9 is still
                    // MEDIUM, and 250 or more is HIGH.
                    it >= LOW_LEVEL_LIMIT_MBPS && it < MEDIUM_LEVEL_LIMIT_MBPS -> MEDIUM
                    else -> HIGH
                }
            } ?: UNKNOWN
        }
    }
}
