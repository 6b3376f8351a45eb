/*
 * Parcels an opening menu entry whose four fields may all be null. Each nullable non-string field
 * is written behind a presence flag, and the enum is stored by its name.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.screen.videos.menu.MenuAction

data class OpeningMenu(
    val title: String? = null,
    val subTitle: String? = null,
    val type: MenuAction? = null,
    val order: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // A 0 flag means null and nothing follows, while 1 means the value comes next. A null type
        // therefore writes one int, and a set type writes an int plus its name.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    class Creator : Parcelable.Creator<OpeningMenu> {
        /**
         * If a stored name matches no MenuAction constant, valueOf throws, so renaming a constant
         * breaks reading parcels written with the old name.
         */
        override fun createFromParcel(parcel: Parcel): OpeningMenu = OpeningMenu(
            parcel.readString(),
            parcel.readString(),
            if (0 == parcel.readInt()) null else MenuAction.valueOf(parcel.readString()!!),
            if (0 == parcel.readInt()) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<OpeningMenu?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
