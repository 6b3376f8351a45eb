/*
 * Holds two ChannelsData sets, one for inside the stadium and one for outside, and parcels them in
 * that order. A helper lets callers pick one set by the user's location.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.settings.AppSettings

data class PhenixData(
    val inStadium: ChannelsData,
    val outOfStadium: ChannelsData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        inStadium.writeToParcel(dest, flags)
        outOfStadium.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PhenixData> {
        /**
         * Reads inStadium first because writeToParcel writes it first; swapping these would swap
         * the two channel sets.
         */
        override fun createFromParcel(source: Parcel): PhenixData {
            return PhenixData(
                ChannelsData.CREATOR.createFromParcel(source),
                ChannelsData.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PhenixData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/**
 * Returns inStadium when AppSettings.isInVenue() is true, and outOfStadium otherwise.
 */
fun PhenixData.channelsDataDependingOnUserLocation(appSettings: AppSettings): ChannelsData {
    return if (appSettings.isInVenue()) this.inStadium else this.outOfStadium
}
