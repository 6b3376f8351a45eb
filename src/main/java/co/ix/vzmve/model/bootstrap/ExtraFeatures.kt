/*
 * Holds optional feature switches received at bootstrap and resolves each one to a definite
 * Boolean. Parcelling writes fifteen flag and value entries in declaration order, and
 * createFromParcel must read them in that same order because the reader is purely positional. The
 * first seven extension functions fall back to boolean resources when a switch or the whole object
 * is null, and the remaining eight fall back to private constants that are all false.
 */
package co.ix.vzmve.model.bootstrap

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import co.ix.vzmve.R

/**
 * Feature switches from the bootstrap ("extraFeatures"). A missing switch is null, and the
 * extensions below then use the default. Each switch is parcelled as a 0/1 presence flag, followed
 * by its value only when the flag is 1.
 */
data class ExtraFeatures(
    val gameClock: Boolean? = null,
    val competitorWifiPopUp: Boolean? = null,
    val cameraAnglesConfig: Boolean? = null,
    val openingMenu: Boolean? = null,
    val phenixBadQualityRestart: Boolean? = null,
    val phenixLimitedQuality: Boolean? = null,
    val halftimeSlate: Boolean? = null,
    val gamification: Boolean? = null,
    val leaderboard: Boolean? = null,
    val marchingAnts: Boolean? = null,
    val subHeadline: Boolean? = null,
    val lapByLap: Boolean? = null,
    val banner: Boolean? = null,
    val cameraAnglesLabel: Boolean? = null,
    val videoOverlaySlate: Boolean? = null
) : Parcelable {

    /**
     * Each switch takes one int (0) when absent or two ints (1, then 0 or 1) when present;
     * gameClock = false writes 1,0 while gameClock = null writes just 0. The ?: branch runs only
     * for a null switch, because run returns a non-null Unit for a present value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gameClock?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        competitorWifiPopUp?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        cameraAnglesConfig?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        openingMenu?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        phenixBadQualityRestart?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        phenixLimitedQuality?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        halftimeSlate?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        gamification?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        leaderboard?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        marchingAnts?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        subHeadline?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        lapByLap?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        banner?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        cameraAnglesLabel?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)

        // videoOverlaySlate is written last, so it must also be read last; a switch added to the
        // constructor needs its entry written after this one and read in the matching position.
        videoOverlaySlate?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraFeatures> {
        /**
         * The i-th argument maps to the i-th constructor parameter, so reordering constructor
         * parameters without changing writeToParcel would silently swap switches.
         */
        override fun createFromParcel(parcel: Parcel): ExtraFeatures {
            // Arguments are evaluated left to right, so each flag read is followed by its value
            // read, in the order writeToParcel writes them.
            return ExtraFeatures(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ExtraFeatures?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A null receiver and a null switch both fall back to the resource default, so callers may pass an
 * ExtraFeatures that was never received; an explicit false from bootstrap still wins over a true
 * default.
 */
fun ExtraFeatures?.isGameClockEnabled(resources: Resources): Boolean {
    return this?.gameClock ?: resources.getBoolean(R.bool.default_is_game_clock_enabled)
}

fun ExtraFeatures?.isCompetitorWifiPopUpEnabled(resources: Resources): Boolean {
    return this?.competitorWifiPopUp ?: resources.getBoolean(R.bool.default_is_competitor_wifi_pop_up_enabled)
}

fun ExtraFeatures?.isCameraAnglesConfigEnabled(resources: Resources): Boolean {
    return this?.cameraAnglesConfig ?: resources.getBoolean(R.bool.default_is_camera_angles_config_enabled)
}

fun ExtraFeatures?.isOpeningMenuEnabled(resources: Resources): Boolean {
    return this?.openingMenu ?: resources.getBoolean(R.bool.default_is_opening_menu_enabled)
}

fun ExtraFeatures?.isPhenixBadQualityRestartRequired(resources: Resources): Boolean {
    return this?.phenixBadQualityRestart ?: resources.getBoolean(R.bool.default_is_phenix_bad_quality_restart_required)
}

fun ExtraFeatures?.isPhenixLimitedQualityListenerRequired(resources: Resources): Boolean {
    return this?.phenixLimitedQuality ?: resources
        .getBoolean(R.bool.default_is_phenix_limited_quality_listener_required)
}

fun ExtraFeatures?.isHalftimeSlateEnabled(resources: Resources): Boolean {
    return this?.halftimeSlate ?: resources.getBoolean(R.bool.default_is_halftime_slate_enabled)
}

/**
 * From here on the defaults are compile-time constants rather than resources, so these calls need
 * no Resources and yield false whenever the switch or the object is absent.
 */
fun ExtraFeatures?.isGamificationEnabled(): Boolean {
    return this?.gamification ?: DEFAULT_IS_GAMIFICATION_ENABLED
}

fun ExtraFeatures?.isLeaderboardEnabled(): Boolean {
    return this?.leaderboard ?: DEFAULT_IS_LEADERBOARD_ENABLED
}

fun ExtraFeatures?.isMarchingAntsEnabled(): Boolean {
    return this?.marchingAnts ?: DEFAULT_IS_MARCHING_ANTS_ENABLED
}

/**
 * Reads the subHeadline switch; the function name differs from the field name, so search by the
 * field when tracing where this switch is used.
 */
fun ExtraFeatures?.isRaceStateHeaderEnabled(): Boolean {
    return this?.subHeadline ?: DEFAULT_IS_RACE_STATE_HEADER_ENABLED
}

fun ExtraFeatures?.isLapByLapEnabled(): Boolean {
    return this?.lapByLap ?: DEFAULT_IS_LAP_BY_LAP_ENABLED
}

fun ExtraFeatures?.isBannerEnabled(): Boolean {
    return this?.banner ?: DEFAULT_IS_BANNER_ENABLED
}

fun ExtraFeatures?.isCameraAnglesLabelEnabled(): Boolean {
    return this?.cameraAnglesLabel ?: DEFAULT_IS_CAMERA_ANGLES_LABEL_ENABLED
}

fun ExtraFeatures?.isVideoOverlaySlateEnabled(): Boolean {
    return this?.videoOverlaySlate ?: DEFAULT_IS_VIDEO_OVERLAY_SLATE_ENABLED
}

/**
 * All eight constants are false, so these switches stay off unless bootstrap sends true.
 */
private const val DEFAULT_IS_GAMIFICATION_ENABLED = false
private const val DEFAULT_IS_LEADERBOARD_ENABLED = false
private const val DEFAULT_IS_MARCHING_ANTS_ENABLED = false
private const val DEFAULT_IS_RACE_STATE_HEADER_ENABLED = false
private const val DEFAULT_IS_LAP_BY_LAP_ENABLED = false
private const val DEFAULT_IS_BANNER_ENABLED = false
private const val DEFAULT_IS_CAMERA_ANGLES_LABEL_ENABLED = false
private const val DEFAULT_IS_VIDEO_OVERLAY_SLATE_ENABLED = false
