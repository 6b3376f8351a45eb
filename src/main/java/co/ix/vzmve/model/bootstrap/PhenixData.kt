package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class PhenixData(
    val inStadium: ChannelsData,
    val outOfStadium: ChannelsData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two ChannelsData blocks have no marker between them, so inStadium must stay first to
     * match the Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        inStadium.writeToParcel(dest, flags)
        outOfStadium.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PhenixData> {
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
