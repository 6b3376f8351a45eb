@file:JvmName("PlaybackConfigKt")

package co.ix.vzmve.model.bootstrap

/**
 * Accepts a null config; a missing config or a missing field falls back to 30.
 */
val PlaybackConfig?.badQualityRestartInterval: Long
    get() = this?.phenixBadQualityRestartInterval
        ?: BAD_QUALITY_WAITING_INTERVAL_SEC

val PlaybackConfig?.limitedQualityInterval: Long
    get() = this?.phenixLimitedQualityInterval
        ?: LIMITED_QUALITY_WAITING_INTERVAL_SEC

private const val BAD_QUALITY_WAITING_INTERVAL_SEC = 30L
private const val LIMITED_QUALITY_WAITING_INTERVAL_SEC = 30L
