/*
 * Shared compile-time values: two string keys, bandwidth limits, a refresh interval in seconds,
 * three angle counts, a -1 time sentinel and a platform name.
 */
package co.ix.vzmve.util

object Constants {
    const val PRODUCT = "PRODUCT"
    const val GAME_KEY = "GAME_KEY"

    const val BANDWIDTH_UNLIMITED = -1L
    const val DEFAULT_REFRESH_INTERVAL_SEC = 15L
    const val DEFAULT_LOCKED_BANDWIDTH_LIMIT_BPS = 400_000L
    /**
     * Internal, so only code in this module sees it, unlike the other limits.
     */
    internal const val DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS = 3_000_000L

    const val ALL_ANGLES = 7
    const val TWO_ROW_ANGLES = 5
    const val ONE_ROW_ANGLES = 3

    const val EMPTY_TIME = -1L
    const val LIVE_DATA_INITIAL_DELAY = 0L

    const val PLATFORM_NAME = "Android";
}
