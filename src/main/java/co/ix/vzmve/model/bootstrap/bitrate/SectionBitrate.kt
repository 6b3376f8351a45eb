/*
 * Holds optional live and replay bitrates as Longs and parcels each one behind an int presence
 * flag. This lets a null round-trip distinctly from any number.
 */
package co.ix.vzmve.model.bootstrap.bitrate

import android.os.Parcel
import android.os.Parcelable

data class SectionBitrate(
    val live: Long? = null,
    val replay: Long? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel: for each field, a flag of 0 yields null, and otherwise the following
     * long is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, live=5000 and replay=null writes int 1, long 5000, int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == live) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(live)
        }
        if (null == replay) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(replay)
        }
    }

    companion object CREATOR : Parcelable.Creator<SectionBitrate> {
        override fun createFromParcel(parcel: Parcel): SectionBitrate {
            return SectionBitrate(parcel)
        }

        override fun newArray(size: Int): Array<SectionBitrate?> {
            return arrayOfNulls(size)
        }
    }
}
