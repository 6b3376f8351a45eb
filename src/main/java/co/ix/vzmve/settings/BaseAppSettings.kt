/*
 * Stores the app's settings as key-value pairs in one private SharedPreferences file. Most getters
 * read one key and fall back to a default when it is missing; that default is null, a fixed value,
 * or a boolean resource. Each setter writes through its own editor with apply(). Enums are stored
 * by their ordinal, and objects are stored as Gson JSON. Two permission-request timestamps are
 * checked against a five-minute interval, and the session id is built in memory and never written
 * to the file.
 */
package co.ix.vzmve.settings

import android.content.Context
import android.content.SharedPreferences
import co.ix.vzmve.R
import co.ix.vzmve.model.Carrier
import co.ix.vzmve.model.GamificationAmount
import co.ix.vzmve.model.Platform
import co.ix.vzmve.model.VidepPlayerOption
import co.ix.vzmve.model.bootstrap.bitrate.Bitrates
import co.ix.vzmve.model.bootstrap.bitrate.SectionBitrate
import co.ix.vzmve.shared.extension.isPermissionGranted
import co.ix.vzmve.shared.extension.isPermissionsGranted
import co.ix.vzmve.shared.util.CryptoUtils
import co.ix.vzmve.util.Constants
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

abstract class BaseAppSettings(val context: Context) {

    /**
     * Every key in this class and in the AppSettings subclass lives in this one file, so keys must
     * be unique across both classes.
     */
    protected val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The app session id is generated once per settings instance, on first use.
     */
    private val appSessionId by lazy {
        // The id joins four hyphen-separated parts: 14 random characters, this instance's
        // hashCode, the current epoch millis and 12 random characters. Kotlin's default lazy is
        // synchronized, so concurrent first calls still get one value. The id is not persisted, so
        // each new settings instance produces a different one.
        CryptoUtils.getRandomString(SESSION_ID_ONE_SECTION_LENGTH) + "-" + this.hashCode() + "-" + System.currentTimeMillis() +
                "-" +
                CryptoUtils.getRandomString(SESSION_ID_TWO_SECTION_LENGTH)
    }

    fun getBackendUrl(): String? {
        return preferences.getString(PHENIX_BACKEND_URL, null)
    }

    /**
     * Putting a null string removes the key in SharedPreferences, so getBackendUrl returns null
     * afterwards.
     */
    fun setPhenixBackendUrl(url: String?) {
        preferences.edit().putString(PHENIX_BACKEND_URL, url).apply()
    }

    /**
     * Assigning null removes GAME_KEY, and the getter then returns null.
     */
    var gameKey: String?
        get() {
            return preferences.getString(GAME_KEY, null)
        }
        set(gameKey) {
            preferences.edit().putString(GAME_KEY, gameKey).apply()
        }

    fun getProduct(): String? {
        return preferences.getString(PRODUCT, null)
    }

    fun setProduct(product: String) {
        preferences.edit().putString(PRODUCT, product).apply()
    }

    /**
     * The elvis repeats the getString default so the property type can stay non-null. Setting a
     * value replaces that default until the key is removed.
     */
    var contentApiBaseUrl: String
        get() {
            return preferences.getString(CONTENT_API_BASE_URL, "https://api.streaming.example/content/")
                ?: "https://api.streaming.example/content/"
        }
        set(contentApiBaseUrl) {
            preferences.edit().putString(CONTENT_API_BASE_URL, contentApiBaseUrl).apply()
        }

    fun getAuthenticationToken(): String? {
        return preferences.getString(AUTHENTICATION_TOKEN, null)
    }

    fun setPhenixAuthenticationToken(accessToken: String?) {
        preferences.edit().putString(AUTHENTICATION_TOKEN, accessToken).apply()
    }

    /**
     * When the key was never written, the result comes from a boolean resource that is read on
     * each call. The same pattern holds for the other resource-backed flags below.
     */
    fun isVideoConfigDialogShown(): Boolean = preferences.getBoolean(
        IS_VIDEO_CONFIG_DIALOG_SHOWN,
        context.resources.getBoolean(R.bool.default_is_video_config_dialog_shown)
    )

    fun setIsVideoConfigDialogShown(@Suppress("SameParameterValue") isShown: Boolean) {
        preferences.edit().putBoolean(IS_VIDEO_CONFIG_DIALOG_SHOWN, isShown).apply()
    }

    fun isTermsOfUseAccepted(): Boolean = preferences.getBoolean(
        IS_TERMS_ACCEPTED,
        context.resources.getBoolean(R.bool.default_is_terms_accepted)
    )

    fun saveIsTermsOfUseAccepted(isTermsOfUseAccepted: Boolean) {
        preferences.edit().putBoolean(IS_TERMS_ACCEPTED, isTermsOfUseAccepted).apply()
    }

    fun isVenueGeoLocationEnabled(): Boolean = preferences.getBoolean(
        IS_VENUE_GEO_LOCATION_ENABLED,
        context.resources.getBoolean(R.bool.default_is_venue_geo_location_enabled)
    )

    fun setIsVenueGeoLocationEnabled(isVenueGeoLocationEnabled: Boolean) {
        preferences.edit().putBoolean(IS_VENUE_GEO_LOCATION_ENABLED, isVenueGeoLocationEnabled).apply()
    }

    fun isInVenue(): Boolean = preferences.getBoolean(IS_IN_VENUE, context.resources.getBoolean(R.bool.default_is_in_venue))

    fun setIsInVenue(isInVenue: Boolean) {
        preferences.edit().putBoolean(IS_IN_VENUE, isInVenue).apply()
    }

    /**
     * Only the ordinal is stored, so reordering or removing Platform constants changes what saved
     * values mean. A saved ordinal at or beyond values().size makes getPlatform throw.
     */
    fun setPlatform(platform: Platform) {
        preferences.edit().putInt(BE_PLATFORM, platform.ordinal).apply()
    }

    fun getPlatform(): Platform {
        // With no saved value, the ordinal of Platform.VERIZON from DEFAULT_BE_PLATFORM is used.
        return Platform.values()[preferences.getInt(BE_PLATFORM, DEFAULT_BE_PLATFORM)]
    }

    fun setCarrier(carrier: Carrier) {
        preferences.edit().putInt(BE_CARRIER, carrier.ordinal).apply()
    }

    fun getCarrier(): Carrier {
        // The unset default is PERFORM_CHECK. As with Platform, the enum order must stay stable
        // for saved values to keep their meaning.
        return Carrier.values()[preferences.getInt(BE_CARRIER, Carrier.PERFORM_CHECK.ordinal)]
    }

    fun setPlayerOption(playerOption: VidepPlayerOption) {
        preferences.edit().putInt(BE_PLAYER_OPTION, playerOption.ordinal).apply()
    }

    fun getPlayerOption(): VidepPlayerOption {
        // The unset default is VidepPlayerOption.DEFAULT, indexed by ordinal like the other enum
        // getters.
        return VidepPlayerOption.values()[preferences.getInt(BE_PLAYER_OPTION, VidepPlayerOption.DEFAULT.ordinal)]
    }

    fun isDataSimulation(): Boolean = preferences.getBoolean(
        IS_DATA_SIMULATION,
        context.resources.getBoolean(R.bool.default_is_data_simulation)
    )

    fun saveIsDataSimulation(isDataSimulation: Boolean) {
        preferences.edit().putBoolean(IS_DATA_SIMULATION, isDataSimulation).apply()
    }

    fun saveBeChecksEnabled(isBeChecksEnabled: Boolean) {
        preferences.edit().putBoolean(IS_BE_CHECKS_ENABLED, isBeChecksEnabled).apply()
    }

    /**
     * This flag defaults to true when unset, unlike most fixed-default flags here, which default
     * to false.
     */
    fun isBeChecksEnabled(): Boolean {
        return preferences.getBoolean(IS_BE_CHECKS_ENABLED, true)
    }

    fun saveIsQualityLabelEnabled(isQualityLabelEnabled: Boolean) {
        preferences.edit().putBoolean(IS_QUALITY_LABEL_ENABLED, isQualityLabelEnabled).apply()
    }

    /**
     * This is read-only; writes go through saveIsQualityLabelEnabled.
     */
    val isQualityLabelEnabled: Boolean
        get() {
            return preferences.getBoolean(IS_QUALITY_LABEL_ENABLED, false)
        }

    fun getDeviceId(): String? {
        return preferences.getString(DEVICE_ID, null)
    }

    fun saveDeviceId(deviceId: String) {
        preferences.edit().putString(DEVICE_ID, deviceId).apply()
    }

    /**
     * The same string is returned for the whole lifetime of this instance.
     */
    fun getSessionId(): String {
        return appSessionId
    }

    fun isTakingScreenshotsEnabled(): Boolean {
        return preferences.getBoolean(IS_TAKING_SCREENSHOTS_ENABLED, false)
    }

    fun setIsTakingScreenshotsEnabled(isPortalEnabled: Boolean) {
        preferences.edit().putBoolean(IS_TAKING_SCREENSHOTS_ENABLED, isPortalEnabled).apply()
    }

    fun isMockingReplayTimeEnabled(): Boolean {
        return preferences.getBoolean(
            IS_MOCKING_REPLAY_TIME_ENABLED,
            context.resources.getBoolean(R.bool.default_is_mocking_replay_time_enabled)
        )
    }

    fun setIsMockingReplayTimeEnabled(isMockingReplayTimeEnabled: Boolean) {
        preferences.edit().putBoolean(IS_MOCKING_REPLAY_TIME_ENABLED, isMockingReplayTimeEnabled).apply()
    }

    /**
     * A missing timestamp reads as -1, which counts as completed, so the first request is never
     * blocked.
     */
    fun isRequestingLocationPermissionTimeoutCompleted(): Boolean {
        return isRequestPermissionTimeoutCompleted(
            requestingPermissionTimeMillis = preferences.getLong(REQUESTING_LOCATION_PERMISSION_TIME, -1)
        )
    }

    fun setRequestingLocationPermissionTime(timeMillis: Long) {
        preferences.edit().putLong(REQUESTING_LOCATION_PERMISSION_TIME, timeMillis).apply()
    }

    /**
     * This applies the same five-minute check as the location variant, but to its own timestamp
     * key.
     */
    fun isRequestingExtraNetworkPermissionsTimeoutCompleted(): Boolean {
        return isRequestPermissionTimeoutCompleted(
            requestingPermissionTimeMillis = preferences.getLong(REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME, -1)
        )
    }

    fun setRequestingExtraNetworkPermissionsTime(timeMillis: Long) {
        preferences.edit().putLong(REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME, timeMillis).apply()
    }

    fun saveIsReplayDurationLong(isReplayDurationLong: Boolean) {
        preferences.edit().putBoolean(IS_REPLAY_DURATION_LONG, isReplayDurationLong).apply()
    }

    fun isReplayDurationLong(): Boolean {
        return preferences.getBoolean(IS_REPLAY_DURATION_LONG, false)
    }

    /**
     * This returns -1 when no start time has been saved.
     */
    fun getSessionStartTime(): Long {
        return preferences.getLong(SESSION_START_TIME, -1)
    }

    fun setSessionStartTime(timeMillis: Long) {
        preferences.edit().putLong(SESSION_START_TIME, timeMillis).apply()
    }

    fun getLastTimeFullScreenTooltipShown(): Long {
        return preferences.getLong(FULL_SCREEN_TOOLTIP_LAST_TIME_SHOWN, -1)
    }

    /**
     * Null is saved as -1, the same value the getter returns when nothing was saved.
     */
    fun setLastTimeFullScreenTooltipShown(timeMillis: Long?) {
        preferences.edit().putLong(FULL_SCREEN_TOOLTIP_LAST_TIME_SHOWN, timeMillis ?: -1).apply()
    }

    /**
     * Despite its name, timeLeft holds the millis elapsed since the request. For example, a
     * request at 1,000,000 checked at 1,200,000 gives 200,000 minus 300,000, which is negative, so
     * the result is false. At 1,300,001 the difference is 1, so the result is true. At exactly
     * 1,300,000 the difference is 0, which is not greater than 0, so the result is still false.
     */
    private fun isRequestPermissionTimeoutCompleted(requestingPermissionTimeMillis: Long): Boolean {
        val timeLeft = System.currentTimeMillis() - requestingPermissionTimeMillis
        return requestingPermissionTimeMillis == -1L || timeLeft - DEFAULT_REQUEST_PERMISSION_INTERVAL_MILLIS > 0
    }

    fun isCheckSpoofingLocationEnabled() =
        preferences.getBoolean(IS_CHECK_SPOOFING_LOCATION_ENABLED, false)

    fun setIsCheckSpoofingLocationEnabled(isCheckSpoofingLocationEnabled: Boolean) {
        preferences.edit().putBoolean(IS_CHECK_SPOOFING_LOCATION_ENABLED, isCheckSpoofingLocationEnabled).apply()
    }

    /**
     * Gson returns null both for a missing key and for the string "null" that
     * setBitrateLimitations(null) stores. In either case the hard-coded Bitrates below is
     * returned. A new Gson is built on every call.
     */
    fun getBitrateLimitations(): Bitrates {
        val json: String? = preferences.getString(BITRATE_LIMITATIONS, null)
        // Each default section pairs its own limit with the shared replay limit from Constants.
        // Thumbnails and background use 400,000, and hero and fullscreen use -1.
        return Gson().fromJson(json, Bitrates::class.java) ?: Bitrates(
            hero = SectionBitrate(DEFAULT_HERO_BANDWIDTH_LIMIT_BPS, Constants.DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS),
            fullscreen = SectionBitrate(DEFAULT_FULLSCREEN_BANDWIDTH_LIMIT_BPS, Constants.DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS),
            thumbnails = SectionBitrate(DEFAULT_THUMBNAILS_BANDWIDTH_LIMIT_BPS, Constants.DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS),
            background = SectionBitrate(DEFAULT_BACKGROUND_BANDWIDTH_LIMIT_BPS, Constants.DEFAULT_REPLAYS_BANDWIDTH_LIMIT_BPS)
        )
    }

    fun setBitrateLimitations(bitrates: Bitrates?) {
        // A null argument is serialized as "null" rather than removing the key, and it reads back
        // as the defaults.
        preferences.edit().putString(BITRATE_LIMITATIONS, Gson().toJson(bitrates)).apply()
    }

    fun isCameraAnglesSelectionEnabled(): Boolean = preferences.getBoolean(
        IS_CAMERA_ANGLES_SELECTION_ENABLED,
        context.resources.getBoolean(R.bool.default_is_camera_angles_selection_enabled)
    )

    /**
     * A null argument writes the resource default explicitly rather than removing the key.
     */
    fun setIsCameraAnglesSelectionEnabled(enabled: Boolean?) {
        preferences.edit().putBoolean(
            IS_CAMERA_ANGLES_SELECTION_ENABLED,
            enabled ?: context.resources.getBoolean(R.bool.default_is_camera_angles_selection_enabled)
        ).apply()
    }

    fun isPhenixLimitedQualityListenerEnabled(): Boolean = preferences.getBoolean(
        IS_PHENIX_LIMITED_QUALITY_LISTENER_ENABLED,
        context.resources.getBoolean(R.bool.default_is_phenix_limited_quality_listener_required)
    )

    /**
     * As with camera angles, null stores the resource default instead of clearing the key.
     */
    fun setIsPhenixLimitedQualityListenerEnabled(enabled: Boolean?) {
        preferences.edit().putBoolean(
            IS_PHENIX_LIMITED_QUALITY_LISTENER_ENABLED,
            enabled ?: context.resources.getBoolean(R.bool.default_is_phenix_limited_quality_listener_required)
        ).apply()
    }

    /**
     * The spread operator passes the array's elements as the extension's vararg arguments.
     */
    fun isPermissionsGranted(permissions: Array<String>) = context.isPermissionsGranted(*permissions)

    fun isPermissionGranted(permission: String) = context.isPermissionGranted(permission)

    fun getLiveLikeClientId(): String? {
        return preferences.getString(LIVE_LIKE_CLIENT_ID, null)
    }

    fun setLiveLikeClientId(clientId: String?) {
        preferences.edit().putString(LIVE_LIKE_CLIENT_ID, clientId).apply()
    }

    fun getLiveLikeLiveProgramId(): String? {
        return preferences.getString(LIVE_LIKE_PROGRAM_ID, null)
    }

    fun setLiveLikeLiveProgramId(programId: String?) {
        preferences.edit().putString(LIVE_LIKE_PROGRAM_ID, programId).apply()
    }

    fun getLiveLikeUserToken(): String? {
        return preferences.getString(LIVE_LIKE_USER_TOKEN, null)
    }

    fun setLiveLikeUserToken(userToken: String) {
        preferences.edit().putString(LIVE_LIKE_USER_TOKEN, userToken).apply()
    }

    fun getLiveLikeUserId(): String? {
        return preferences.getString(LIVE_LIKE_USER_ID, null)
    }

    fun setLiveLikeUserId(userId: String) {
        preferences.edit().putString(LIVE_LIKE_USER_ID, userId).apply()
    }

    /**
     * When nothing has been saved, the result is an amount of DEFAULT_BADGES_AMOUNT (0) with
     * isHandled set to true.
     */
    fun getLiveLikeBadgesAmount(): GamificationAmount {
        val json = preferences.getString(LIVE_LIKE_BADGE_AMOUNT, null)
        return Gson().fromJson(json, GamificationAmount::class.java) ?: GamificationAmount(
            amount = DEFAULT_BADGES_AMOUNT,
            isHandled = true
        )
    }

    fun setLiveLikeBadgesAmount(amount: GamificationAmount) {
        preferences.edit().putString(LIVE_LIKE_BADGE_AMOUNT, Gson().toJson(amount)).apply()
    }

    /**
     * The coins fallback mirrors the badges one: DEFAULT_COINS_AMOUNT (0) with isHandled set to
     * true.
     */
    fun getLiveLikeCoinsAmount(): GamificationAmount {
        val json = preferences.getString(LIVE_LIKE_COINS_AMOUNT, null)
        return Gson().fromJson(json, GamificationAmount::class.java)
            ?: GamificationAmount(amount = DEFAULT_COINS_AMOUNT, isHandled = true)
    }

    fun setLiveLikeCoinsAmount(amount: GamificationAmount) {
        preferences.edit().putString(LIVE_LIKE_COINS_AMOUNT, Gson().toJson(amount)).apply()
    }

    /**
     * Each key is removed through its own editor and its own asynchronous apply. Only these six
     * client, program, user and gamification keys are cleared; all other settings stay.
     */
    fun clearLiveLikeMemory() {
        preferences.edit().remove(LIVE_LIKE_CLIENT_ID).apply()
        preferences.edit().remove(LIVE_LIKE_PROGRAM_ID).apply()
        preferences.edit().remove(LIVE_LIKE_USER_TOKEN).apply()
        preferences.edit().remove(LIVE_LIKE_USER_ID).apply()
        preferences.edit().remove(LIVE_LIKE_BADGE_AMOUNT).apply()
        preferences.edit().remove(LIVE_LIKE_COINS_AMOUNT).apply()
    }
}

/**
 * Changing this file name would start from an empty file, so every saved setting would fall back
 * to its default.
 */
internal const val PREFERENCES_NAME = "LGG_SETTINGS_PREFS"

internal const val PHENIX_BACKEND_URL = "PHENIX_BACKEND_URL"
internal const val GAME_KEY = "GAME_KEY"
internal const val PRODUCT = "PRODUCT"
internal const val CONTENT_API_BASE_URL = "CONTENT_API_BASE_URL"
internal const val AUTHENTICATION_TOKEN = "AUTHENTICATION_TOKEN"
/**
 * The stored key string differs from the constant's name. Renaming the constant keeps saved data,
 * but editing the string does not.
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
 * The key string does not match the constant name, so only the string value determines where saved
 * data lives.
 */
internal const val IS_BE_CHECKS_ENABLED = "IS_CHECKING_VERIZON_5G_DEVICE"
internal const val IS_TAKING_SCREENSHOTS_ENABLED = "IS_TAKING_SCREENSHOTS_ENABLED"
internal const val IS_MOCKING_REPLAY_TIME_ENABLED = "IS_MOCKING_REPLAY_TIME_ENABLED"
internal const val IS_QUALITY_LABEL_ENABLED = "IS_QUALITY_LABEL_ENABLED"
internal const val DEVICE_ID = "DEVICE_ID"
internal const val REQUESTING_LOCATION_PERMISSION_TIME = "REQUESTING_LOCATION_PERMISSION_TIME"
internal const val REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME = "REQUESTING_EXTRA_NETWORK_PERMISSIONS_TIME"
/**
 * Here too the stored key differs from the constant name and must stay unchanged to keep reading
 * existing values.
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
 * These four limits are used only to build the fallback Bitrates in getBitrateLimitations.
 */
internal const val DEFAULT_FULLSCREEN_BANDWIDTH_LIMIT_BPS: Long = -1L
internal const val DEFAULT_HERO_BANDWIDTH_LIMIT_BPS: Long = -1L
internal const val DEFAULT_THUMBNAILS_BANDWIDTH_LIMIT_BPS: Long = 400_000L
internal const val DEFAULT_BACKGROUND_BANDWIDTH_LIMIT_BPS: Long = 400_000L
/**
 * This is public, unlike the keys, and serves as the unset amount for badges; DEFAULT_COINS_AMOUNT
 * plays the same role for coins.
 */
const val DEFAULT_BADGES_AMOUNT = 0
const val DEFAULT_COINS_AMOUNT = 0

/**
 * These set the lengths of the first and last random parts of the session id.
 */
internal const val SESSION_ID_ONE_SECTION_LENGTH = 14
internal const val SESSION_ID_TWO_SECTION_LENGTH = 12

/**
 * This cannot be a const because an enum ordinal is not a compile-time constant.
 */
internal val DEFAULT_BE_PLATFORM = Platform.VERIZON.ordinal
/**
 * The interval is 300,000 ms, which both permission-timeout checks subtract from the elapsed time.
 */
internal val DEFAULT_REQUEST_PERMISSION_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)
