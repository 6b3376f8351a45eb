/*
 * Carries a streaming token, an optional video-only token, the channel alias and the expiry, made
 * Parcelable; the write order must match Creator's read order field for field.
 */
package co.ix.vzmve.model.token

import android.os.Parcel
import android.os.Parcelable

data class StreamingTokenResponse(
    val streamingToken: String,
    val videoOnlyStreamingToken: String?,
    val channelAlias: String,
    val expiresAt: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streamingToken)
        // Nullable, so it is written as-is and read back without !!.
        parcel.writeString(videoOnlyStreamingToken)
        parcel.writeString(channelAlias)
        parcel.writeLong(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StreamingTokenResponse> {
        /**
         * Reads in write order; a null streamingToken or channelAlias fails the !! with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): StreamingTokenResponse {
            return StreamingTokenResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StreamingTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamingTokenResponse> = Creator()
    }
}
