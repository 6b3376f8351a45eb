/*
 * Holds one channel entry and lets Android pass it between components through a Parcel.
 * writeToParcel writes the five fields in a fixed order and CREATOR reads them back in that same
 * order, so any field added or moved must change both sides together.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class ChannelDto(
    val isBroadcast: Boolean,
    val alias: String,
    val title: String,
    val order: Int,
    val label: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isBroadcast) 1 else 0)
        out.writeString(alias)
        out.writeString(title)
        out.writeInt(order)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelDto> = object : Parcelable.Creator<ChannelDto> {
            override fun createFromParcel(parcel: Parcel): ChannelDto {
                // alias and title are read with !!, so a null string in either slot throws
                // NullPointerException; only label may come back null.
                return ChannelDto(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChannelDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
