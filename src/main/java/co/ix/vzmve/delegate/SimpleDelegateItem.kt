/*
 * Parcelable item that carries only a view type, matched by SimpleAdapterDelegate against its
 * layout id.
 */
package co.ix.vzmve.delegate

import android.os.Parcel
import android.os.Parcelable

/**
 * A simple delegate item.
 */
data class SimpleDelegateItem(override val delegateViewType: Int) : SimpleDelegateItemInt, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds a single int, and createFromParcel must read it back in the same order.
        parcel.writeInt(delegateViewType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDelegateItem?> = object : Parcelable.Creator<SimpleDelegateItem?> {
            override fun createFromParcel(parcel: Parcel) =
                SimpleDelegateItem(
                    delegateViewType = parcel.readInt()
                )

            override fun newArray(size: Int): Array<SimpleDelegateItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
