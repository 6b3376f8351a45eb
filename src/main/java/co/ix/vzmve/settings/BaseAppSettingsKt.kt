package co.ix.vzmve.settings

import co.ix.vzmve.model.Platform
import java.util.concurrent.TimeUnit

/**
 * Changing this name points at a new file, so settings saved under the old name would no longer be
 * read.
 */
internal const val PREFERENCES_NAME = "LGG_SETTINGS_PREFS"

internal const val PHENIX_BACKEND_URL = "PHENIX_BACKEND_URL"
internal const val GAME_KEY = "GAME_KEY"
internal const val PRODUCT = "PRODUCT"
internal const val CONTENT_API_BASE_URL = "CONTENT_API_BASE_URL"
internal const val AUTHENTICATION_TOKEN = "AUTHENTICATION_TOKEN"
/**
 * The stored key text differs from the constant name. Changing the text drops saved values.
 */
internal const val IS_VIDEO_CONFIG_DIALOG_SHOWN = "IS_SHOWN_VIDEO_CONFIG_DIALOG"
internal const val IS_TERMS_ACCEPTED = "IS_TERMS_ACCEPTED"
internal const val IS_VENUE_GEO_LOCATION_ENABLED = "IS_VENUE_GEO_LOCATION_ENABLED"
internal const val IS_IN_VENUE = "IS_IN_VENUE"
internal const val BE_PLATFORM = "BE_PLATFORM"
internal const val BE_CARRIER = "BE_CARRIER"
internal const val BE_PLAYER_OPTION = "BE_PLAYER_OPTION"
internal const val IS_DATA_SIMULATION = "IS_DATA_SIMULATION"
/**
 * The stored key text differs from the constant name. Keep the text, or saved values are lost.
 */
internal const val IS_BE_CHECKS_ENABLED = "IS_CHECKING_VERIZON_5G_DEVICE"
internal const val IS_TAKING_SCREENSHOTS_ENABLED = "IS_TAKING_SCREENSHOTS_ENABLED"
internal const val IS_MOCKING_REPLAY_TIME_ENABLED = "IS_MOCKING_REPLAY_TIME_ENABLED"
internal const val IS_QUALITY_LABEL_ENABLED = "IS_QUALITY_LABEL_ENABLED"
internal const val DEVICE_ID = "DEVICE_ID"
internal const val REQUESTING_LOCATION_PERMISSION_TIME = "REQUESTING_LOCATION_PERMISSION_TIME"
internal const val REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME = "REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME"
/**
 * The key text differs from the constant name. Changing it drops saved values.
 */
internal const val IS_REPLAY_DURATION_LONG = "IS_REPLAY_DEFAULT"
internal const val SESSION_START_TIME = "SESSION_START_TIME"
internal const val IS_CHECK_SPOOFING_LOCATION_ENABLED = "IS_CHECK_SPOOFING_LOCATION_ENABLED"
internal const val FULL_SCREEN_TOOLTIP_LAST_TIME_SHOWN = "FULL_SCREEN_TOOLTIP_LAST_TIME_SHOWN"
internal const val BITRATE_LIMITATIONS = "BITRATE_LIMITATIONS"
internal const val IS_CAMERA_ANGLES_SELECTION_ENABLED = "IS_CAMERA_ANGLES_SELECTION_ENABLED"
internal const val IS_PHENIX_LIMITED_QUALITY_LISTENER_ENABLED = "IS_PHENIX_LIMITED_QUALITY_LISTENER_ENABLED"
internal const val LIVE_LIKE_CLIENT_ID = "LIVE_LIKE_CLIENT_ID"
internal const val LIVE_LIKE_PROGRAM_ID = "LIVE_LIKE_PROGRAM_ID"
internal const val LIVE_LIKE_USER_TOKEN = "LIVE_LIKE_USER_TOKEN"
internal const val LIVE_LIKE_USER_ID = "LIVE_LIKE_USER_ID"
internal const val LIVE_LIKE_BADGE_AMOUNT = "LIVE_LIKE_BADGE_AMOUNT"
internal const val LIVE_LIKE_COINS_AMOUNT = "LIVE_LIKE_COINS_AMOUNT"

/**
 * Used only when no bitrate JSON is saved.
 */
internal const val DEFAULT_FULLSCREEN_BANDWIDTH_LIMIT_BPS: Long = -1L
internal const val DEFAULT_HERO_BANDWIDTH_LIMIT_BPS: Long = -1L
internal const val DEFAULT_THUMBNAILS_BANDWIDTH_LIMIT_BPS: Long = 400_000L
internal const val DEFAULT_BACKGROUND_BANDWIDTH_LIMIT_BPS: Long = 400_000L
/**
 * Public, unlike the other defaults. Used when no amount JSON is stored.
 */
const val DEFAULT_BADGES_AMOUNT = 0
const val DEFAULT_COINS_AMOUNT = 0

/**
 * Lengths of the random parts at the start and end of the session id.
 */
internal const val SESSION_ID_ONE_SECTION_LENGTH = 14
internal const val SESSION_ID_TWO_SECTION_LENGTH = 12

/**
 * An ordinal, so it shifts if Platform constants are reordered.
 */
internal val DEFAULT_BE_PLATFORM = Platform.VERIZON.ordinal
/**
 * 300,000 ms. The wait must be strictly exceeded.
 */
internal val DEFAULT_REQUEST_PERMISSION_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)
