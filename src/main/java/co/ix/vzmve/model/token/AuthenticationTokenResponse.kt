/*
 * Carries an authentication token with its expiry and an optional pCastUri, made Parcelable;
 * writeToParcel and Creator must keep the same field order.
 */
package co.ix.vzmve.model.token

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationTokenResponse(
    val authenticationToken: String,
    val expiresAt: Long,
    val pCastUri: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authenticationToken)
        parcel.writeLong(expiresAt)
        // pCastUri may be null: writeString accepts null, and readString returns it as null.
        parcel.writeString(pCastUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthenticationTokenResponse> {
        /**
         * Reads fields in the order writeToParcel wrote them; a null token fails the !! with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AuthenticationTokenResponse {
            return AuthenticationTokenResponse(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthenticationTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationTokenResponse> = Creator()
    }
}
