package co.ix.vzmve.screen.videos.phenix

const val TOOLTIP_DISPLAY_INTERVAL_MS = 1_800_000L // 1_800_000L ms == 30 minutes
/**
 * Milliseconds; 5000L gives a five-second interval.
 */
private const val OBSERVABLE_TIMER_INTERVAL = 5000L
private const val NO_DATA = "--"
private const val GAME_PREDICTION_ANGLES_LIMIT = 3
private const val SHOULD_DISPLAY_PORTRAIT_STATS_DEFAULT = true
private const val THRESHOLD_PORTRAIT_GAME_BANNER = 5
private const val MIN_CAMERAS_AMOUNT_TO_DISPLAY_TOOLTIP = 5
/**
 * Also milliseconds: 300L is three tenths of a second.
 */
private const val SEEK_TO_POS_THRESHOLD_MILLIS = 300L
private const val RESTART_ALL_STREAMS_BAD_QUALITY_NUMBER = 3
