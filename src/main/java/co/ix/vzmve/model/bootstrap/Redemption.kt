/*
 * Redemption carries a badge id, description, optional images and call-to-action text and link,
 * and flattens itself into an Android Parcel so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order: two strings, the
 * optional image list, then two more strings.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.model.BeImage

data class Redemption(
    val badgeId: String?,
    val description: String?,
    val image: List<BeImage>?,
    val ctaText: String?,
    val ctaLink: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeId)
        parcel.writeString(description)
        val image = this.image
        // A presence flag, then the size and each image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image.size)
            for (item in image) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(ctaText)
        parcel.writeString(ctaLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Redemption> {
        override fun createFromParcel(parcel: Parcel): Redemption {
            val badgeId = parcel.readString()
            val description = parcel.readString()
            val image: ArrayList<BeImage>?
            if (parcel.readInt() == 0) {
                image = null
            } else {
                val size = parcel.readInt()
                image = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each image uses BeImage's own creator, which must consume exactly what
                    // BeImage.writeToParcel wrote, or ctaText and ctaLink are read from the wrong
                    // position.
                    image.add(BeImage.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val ctaText = parcel.readString()
            val ctaLink = parcel.readString()
            return Redemption(badgeId, description, image, ctaText, ctaLink)
        }

        override fun newArray(size: Int): Array<Redemption?> {
            return arrayOfNulls(size)
        }
    }
}
