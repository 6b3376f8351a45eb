/*
 * Holds replay loading settings, with the timeout kept in seconds as a Float. It is parceled as a
 * float followed by an int.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.extension.secondsToMillis

data class ReplayConfig(
    val loadTimeout: Float,
    val numberOfCachedReplays: Int
) : Parcelable {

    /**
     * This is recomputed from loadTimeout on every access and nothing is cached.
     */
    val loadTimeoutInMillis: Long
        get() = loadTimeout.secondsToMillis()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(loadTimeout)
        parcel.writeInt(numberOfCachedReplays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplayConfig> {
        override fun createFromParcel(parcel: Parcel): ReplayConfig {
            // The reads must stay in the order float then int to match writeToParcel.
            return ReplayConfig(parcel.readFloat(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReplayConfig?> {
            return arrayOfNulls(size)
        }
    }
}
