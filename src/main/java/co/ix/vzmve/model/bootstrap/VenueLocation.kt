/*
 * Holds a venue's latitude, longitude and radius, plus optional venue and arena strings, and turns
 * them into an Android Parcel and back. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class VenueLocation(
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val venue: String? = null,
    val arena: String? = null
) : Parcelable {
    /**
     * Reads three doubles, then two strings. Any reordering here or in writeToParcel shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(radius)
        // A null venue or arena is written as a null string, so it reads back as null.
        parcel.writeString(venue)
        parcel.writeString(arena)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VenueLocation> {
        override fun createFromParcel(parcel: Parcel): VenueLocation {
            return VenueLocation(parcel)
        }

        override fun newArray(size: Int): Array<VenueLocation?> {
            return arrayOfNulls(size)
        }
    }
}
