/*
 * Groups optional bitrate settings for the hero, fullscreen, thumbnails and background sections
 * and flattens them into a Parcel. Each section is written as an int flag followed, when present,
 * by that SectionBitrate's own fields. CREATOR reads them back in the same order.
 */
package co.ix.vzmve.model.bootstrap.bitrate

import android.os.Parcel
import android.os.Parcelable

class Bitrates(
    val hero: SectionBitrate? = null,
    val fullscreen: SectionBitrate? = null,
    val thumbnails: SectionBitrate? = null,
    val background: SectionBitrate? = null
): Parcelable {
    /**
     * Writes 0 for an absent section, or 1 followed by its fields. For example, only fullscreen
     * set gives 0, then 1 and its fields, then 0, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == hero) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            hero.writeToParcel(parcel, flags)
        }
        if (null == fullscreen) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            fullscreen.writeToParcel(parcel, flags)
        }
        if (null == thumbnails) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            thumbnails.writeToParcel(parcel, flags)
        }
        if (null == background) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bitrates> {
        override fun createFromParcel(parcel: Parcel): Bitrates {
            // Each argument reads one flag and then, if it is nonzero, a nested SectionBitrate,
            // which consumes its own flags. Argument order must match the write order: hero,
            // fullscreen, thumbnails, background.
            return Bitrates(
                if (parcel.readInt() == 0) null else SectionBitrate.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SectionBitrate.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SectionBitrate.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SectionBitrate.createFromParcel(parcel),

                )
        }

        override fun newArray(size: Int): Array<Bitrates?> {
            return arrayOfNulls(size)
        }
    }
}
