/*
 * Holds optional refresh intervals for several content areas and parcels them so that each null
 * survives the trip. Every field is written as an int flag, either 1 followed by the value or 0
 * alone when null. createFromParcel reads the same six pairs in constructor argument order.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class RefreshIntervals(
    val highlights: Int? = null,
    val bigPlays: Int? = null,
    val gameState: Int? = null,
    val eventState: Int? = null,
    val portalAssets: Int? = null,
    val lapByLap: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run returns the Unit from writeInt, which is non-null, so the elvis branch writes 0 only
        // when highlights itself is null.
        highlights?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        bigPlays?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        gameState?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        eventState?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        portalAssets?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        // lapByLap is the only Long and is written with writeLong, so the reader must use readLong
        // in the matching sixth slot.
        lapByLap?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefreshIntervals> {
        override fun createFromParcel(parcel: Parcel): RefreshIntervals {
            // Arguments are evaluated left to right, so each flag read is followed by its value
            // read; for example 0, then 1 and 30, gives highlights null and bigPlays 30.
            return RefreshIntervals(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RefreshIntervals?> {
            return arrayOfNulls(size)
        }
    }
}
