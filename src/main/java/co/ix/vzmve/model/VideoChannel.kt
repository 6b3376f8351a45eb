package co.ix.vzmve.model

/**
 * 5 * 1000 = 5000 ms (5 seconds), computed as Int and then widened to Long.
 */
private const val BANDWIDTH_LIMIT_TIMER_INTERVAL_MILLIS = (5 * 1000).toLong()
