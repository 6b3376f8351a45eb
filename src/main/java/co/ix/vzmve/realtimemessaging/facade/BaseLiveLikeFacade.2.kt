package co.ix.vzmve.realtimemessaging.facade

private const val CATEGORY_NAME = "category"

private const val COUNT_DOWN_INTERVAL_MS: Long = 1000  // 1 second
/**
 * Four countdown ticks: 4 * 1000 ms = 4000 ms before the confirmation message timer ends.
 */
private const val CONFIRMATION_MESSAGE_TIMER_MS = 4L * COUNT_DOWN_INTERVAL_MS
/**
 * Zero lets the no-confirmation path finish at once.
 */
private const val NO_CONFIRMATION_MESSAGE_TIMER_MS = 0L
private const val THRESHOLD_TO_UPDATE_TIMER_SEC = 2
private const val DELAY_TO_FETCH_PREDICTION_PERCENTAGES_SEC = 4
private const val EMPTY_GAMIFICATION_ENTITY_ID = "-1"
private const val DEFAULT_PREDICTIONS_AMOUNT = 0

private const val LIVELIKE_PROGRAM_ID_PREFIX = "program."
private const val LIVELIKE_EVENT_GENERAL_CATEGORY = "GENERAL"

private const val ATTRIBUTE_KEY_CONTAINER = "container"
private const val ATTRIBUTE_VALUE_INFORMATION = "INFORMATION"
private const val ATTRIBUTE_VALUE_PREDICTION = "PREDICTION"

private const val CHECK_BADGE_TIME_MS = 3000L
private const val PERCENTAGE_CONVERSION = 100
/**
 * Multiplies seconds into milliseconds, e.g. 4 s becomes 4000 ms.
 */
private const val SECS_TO_MS_MULTIPLIER = 1000

private const val GAME_PREDICTION_OPTIONS_HANDLED = 2
