/*
 * Carries an optional Status and a reason text and makes them Parcelable. The status is written as
 * a presence flag plus its enum name and is read back through Status.valueOf, which throws
 * IllegalArgumentException for a name that matches no constant.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class Entitlement(val status: Status? = null, val reason: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null status writes a single 0 and no name, so the reader must check the flag before
        // reading any string.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        out.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entitlement> = object : Parcelable.Creator<Entitlement> {
            override fun createFromParcel(parcel: Parcel): Entitlement {
                return Entitlement(
                    if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Entitlement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
