/*
 * Carries an optional delay value and an optional adjust flag through a Parcel, with a 0/1
 * presence marker before each field, so reading and writing must stay in the same order.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable

data class PlayoutDelay(
    val playoutDelay: Float? = null,
    val adjustPhenixPlayoutDelay: Boolean? = false
) : Parcelable {
    /**
     * A present flag is stored as int 1 or 0 after its marker, so reading restores three states:
     * marker 0 gives null, marker 1 then 1 gives true, and marker 1 then 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (playoutDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(playoutDelay)
        }
        if (adjustPhenixPlayoutDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (adjustPhenixPlayoutDelay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayoutDelay> {
        override fun createFromParcel(parcel: Parcel): PlayoutDelay {
            return PlayoutDelay(parcel)
        }

        override fun newArray(size: Int): Array<PlayoutDelay?> {
            return arrayOfNulls(size)
        }
    }


}
