/*
 * Holds optional playback settings that can be passed between Android components as a Parcel. Each
 * field is written as an int marker (0 for null, or 1 followed by the value), and the parcel
 * constructor reads the same markers in the same field order, so both sides must change together.
 * The nested delay and bitrate objects use their own parcel code. The two extension properties
 * give callers a non-null interval by falling back to a default.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.model.bootstrap.bitrate.Bitrates

data class PlaybackConfig(
    val phenixBadQualityRestartInterval: Long? = null,
    val phenixLimitedQualityInterval: Long? = null,
    val inStadium: PlayoutDelay? = null,
    val outOfStadium: PlayoutDelay? = null,
    val bitrates: Bitrates? = null,
    val defaultAngles: Int? = null,
    val availableAngles: List<Int>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, since a mismatch would shift
     * every later read. For example, a null first interval reads marker 0 and skips readLong, so
     * the next readInt is the second field's marker.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else PlayoutDelay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PlayoutDelay.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Bitrates.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.takeIf { it.readInt() != 0 }?.run {
            // The list is stored as a count followed by that many ints. A size of 0 gives an empty
            // list, which is distinct from the null case signalled by marker 0.
            val size = readInt()
            ArrayList<Int>(size).apply {
                for (i in 0 until size) add(readInt())
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (phenixBadQualityRestartInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(phenixBadQualityRestartInterval)
        }
        if (phenixLimitedQualityInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(phenixLimitedQualityInterval)
        }
        if (inStadium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inStadium.writeToParcel(parcel, flags)
        }
        if (outOfStadium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outOfStadium.writeToParcel(parcel, flags)
        }
        if (bitrates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bitrates.writeToParcel(parcel, flags)
        }
        if (defaultAngles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultAngles)
        }
        if (availableAngles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ints to consume.
            parcel.writeInt(availableAngles.size)
            availableAngles.forEach { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaybackConfig> {
        override fun createFromParcel(parcel: Parcel): PlaybackConfig {
            return PlaybackConfig(parcel)
        }

        override fun newArray(size: Int): Array<PlaybackConfig?> {
            return arrayOfNulls(size)
        }
    }


}

/**
 * Works on a null config too: a missing config or a missing field both yield the fallback of 30.
 */
val PlaybackConfig?.badQualityRestartInterval: Long
    get() = this?.phenixBadQualityRestartInterval
        ?: BAD_QUALITY_WAITING_INTERVAL_SEC

val PlaybackConfig?.limitedQualityInterval: Long
    get() = this?.phenixLimitedQualityInterval
        ?: LIMITED_QUALITY_WAITING_INTERVAL_SEC

private const val BAD_QUALITY_WAITING_INTERVAL_SEC = 30L
private const val LIMITED_QUALITY_WAITING_INTERVAL_SEC = 30L
