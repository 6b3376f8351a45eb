package co.ix.vzmve.screen.videos.highlight

/**
 * Number of replays kept; the lowest start time is evicted first.
 */
const val DEFAULT_CACHE_SIZE: Int = 2
const val DEFAULT_REPLAY_LOOP_DURATION_MILLIS = 20_000L
const val DEFAULT_REPLAY_LOAD_TIMEOUT_MILLIS = 10_000L

const val REPLAY_DURATION_MULTIPLIER = 2

/**
 * Position of the fifth-fastest time in the sorted list.
 */
internal const val FIFTH_ITEM_INDEX = 4
internal const val MAX_ANALYTICS_VIDEO_LOADING_TIME_SEC = 10

/**
 * Period of the bandwidth-limit update timer.
 */
internal const val BANDWIDTH_LIMIT_TIMER_INTERVAL_MILLIS: Long = 5000

// Sent as the QOS is_cached value when it is unknown.
internal const val UNKNOWN_IS_CACHED = false
