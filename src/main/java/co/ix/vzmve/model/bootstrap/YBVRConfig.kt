/*
 * Wraps a single video URL string so it can be passed through an Android Parcel.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class YBVRConfig(
    val videoUrl: String
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string, but writeToParcel always writes the
     * non-null videoUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YBVRConfig> {
        override fun createFromParcel(parcel: Parcel): YBVRConfig {
            return YBVRConfig(parcel)
        }

        override fun newArray(size: Int): Array<YBVRConfig?> {
            return arrayOfNulls(size)
        }
    }
}
