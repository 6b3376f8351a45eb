package co.ix.vzmve.dataprovider

/**
 * Time taken to move from the current positions to the next target.
 */
internal const val ANIMATION_INTERVAL_MILLIS = 250L

/**
 * Range of the random advance per interval; the maximum is exclusive.
 */
internal const val MIN_MOVING_STEP_METERS = 40

internal const val MAX_MOVING_STEP_METERS = 60
