/*
 * Holds three channel settings that travel through a Parcel as plain strings, written and read in
 * the same fixed order. Parcel's string calls carry null directly, so no presence marker is
 * needed.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class RealtimeConfig(
        val subscribeKey: String? = null,
        val publishKey: String? = null,
        val channelName: String? = null
) : Parcelable {

    /**
     * True only when all three values are non-null and non-empty, so a single blank value makes it
     * false.
     */
    fun isAvailable() = subscribeKey.isNullOrEmpty().not() && publishKey.isNullOrEmpty().not() && channelName.isNullOrEmpty().not()

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscribeKey)
        parcel.writeString(publishKey)
        parcel.writeString(channelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealtimeConfig> {
        override fun createFromParcel(parcel: Parcel): RealtimeConfig {
            return RealtimeConfig(parcel)
        }

        override fun newArray(size: Int): Array<RealtimeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
