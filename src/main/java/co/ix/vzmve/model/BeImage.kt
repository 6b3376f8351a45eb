/*
 * Carries an image URL, optional dimension text and pixel size, and implements Parcelable so
 * Android can pass it between components.
 */
package co.ix.vzmve.model

import android.os.Parcel
import android.os.Parcelable

data class BeImage(val dimension: String? = null, val url: String, val width: Int, val height: Int) :
        Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so both must change together; a
     * null url throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dimension)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeImage> {
        override fun createFromParcel(parcel: Parcel): BeImage {
            return BeImage(parcel)
        }

        /**
         * Array slots start null until the caller fills them.
         */
        override fun newArray(size: Int): Array<BeImage?> {
            return arrayOfNulls(size)
        }
    }
}
