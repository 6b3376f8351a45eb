/*
 * Stat holds a title, a value, an optional second value and optional units, and is parcelled as
 * four strings in field order. Replay writes and reads each Stat inline within its own parcel
 * data.
 */
package co.ix.vzmve.model

import android.os.Parcel
import android.os.Parcelable

data class Stat(
        val title: String,
        val value: String,
        val secondValue: String? = null,
        val units: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(value)
        out.writeString(secondValue)
        out.writeString(units)
    }

    class Creator : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat {
            // The four reads follow the write order, and a null title or value throws at the !!.
            return Stat(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<out Stat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stat> = Creator()
    }
}
