/*
 * Carries a title and a fragment class as one value that can travel in a Parcel or through Java
 * serialization. writeToParcel writes the title and then the class, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that order, so the two must change
 * together.
 */
package com.cybemex.indycar.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import java.io.Serializable

class FragmentInfoPair(@JvmField val title: String?, @JvmField val fragmentClass: Class<*>?) : Parcelable, Serializable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Class<*>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        try {
            parcel.writeString(title)
            // writeSerializable accepts the class because Class is Serializable; an exception here
            // is only logged, not rethrown.
            parcel.writeSerializable(fragmentClass)
        } catch (ex: Exception) {
            Log.d("Parcel Error ","Parcel Error -- " + FragmentInfoPair::class.java)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentInfoPair> = object : Parcelable.Creator<FragmentInfoPair> {
            override fun createFromParcel(parcel: Parcel): FragmentInfoPair {
                return FragmentInfoPair(parcel)
            }

            override fun newArray(size: Int): Array<FragmentInfoPair?> {
                return arrayOfNulls(size)
            }
        }
    }

}
