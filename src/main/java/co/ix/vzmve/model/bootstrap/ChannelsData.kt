/*
 * Bundles a list of channels with an optional endpoint string and makes the bundle Parcelable. The
 * list is written as a count followed by each ChannelDto's own fields, and the reader uses that
 * count to know how many channel records to read before the trailing string.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class ChannelsData(val channels: List<ChannelDto>, val backendEndpointUri: String? = null) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first so createFromParcel knows where the channel records end; for 3
        // channels the parcel holds 3, then three channel records, then the endpoint string.
        out.writeInt(channels.size)
        channels.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(backendEndpointUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelsData> = object : Parcelable.Creator<ChannelsData> {
            override fun createFromParcel(parcel: Parcel): ChannelsData {
                val size = parcel.readInt()
                // The count doubles as the initial capacity; a negative count would make ArrayList
                // throw IllegalArgumentException.
                val channels = ArrayList<ChannelDto>(size)
                repeat(size) {
                    channels.add(ChannelDto.CREATOR.createFromParcel(parcel))
                }
                return ChannelsData(channels, parcel.readString())
            }

            override fun newArray(size: Int): Array<ChannelsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
