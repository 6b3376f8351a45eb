/*
 * Carries an arbitrary object through a Parcel by reference instead of serialising it.
 * writeToParcel writes only a Binder owned by this instance, and CREATOR reads that Binder back
 * and returns the instance it belongs to.
 */
package com.cybemex.indycar.utils

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable

class IdentityParcelable(@JvmField val content: Any) : Parcelable {

    private val referenceBinder: ReferenceBinder


    init {
        this.referenceBinder = ReferenceBinder()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStrongBinder(referenceBinder)
    }

    override fun describeContents(): Int = 0

    private inner class ReferenceBinder : Binder() {
        fun get() : IdentityParcelable = this@IdentityParcelable
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IdentityParcelable> = object : Parcelable.Creator<IdentityParcelable> {
            override fun createFromParcel(source: Parcel): IdentityParcelable? {
                // Within the same process the Binder read back is the original object; from
                // another process it is a proxy, the cast fails and null is returned.
                return try {
                    (source.readStrongBinder() as ReferenceBinder).get()
                } catch (e: ClassCastException) {
                    null
                }
            }

            override fun newArray(size: Int): Array<IdentityParcelable?> = arrayOfNulls(size)
        }
    }
}
