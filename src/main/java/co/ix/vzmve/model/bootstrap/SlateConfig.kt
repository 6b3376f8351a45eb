/*
 * Holds optional halftime and video overlay image lists and parcels both with the same layout: an
 * int presence flag, then the size and each BeImage. writeToParcel writes the halftime list first
 * and the overlay list second, and createFromParcel reads them back in that order. A zero flag
 * restores null, so null and empty lists stay distinct.
 */
package co.ix.vzmve.model.bootstrap

import android.os.Parcel
import android.os.Parcelable
import co.ix.vzmve.model.BeImage

data class SlateConfig(
    val halftimeImage: List<BeImage>? = null,
    val videoOverlayImage: List<BeImage>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val halftimeImage = this.halftimeImage
        // Each list: a presence flag, then the size and each image
        if (halftimeImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(halftimeImage.size)
            for (image in halftimeImage) {
                image.writeToParcel(parcel, flags)
            }
        }
        val videoOverlayImage = this.videoOverlayImage
        if (videoOverlayImage == null) {
            parcel.writeInt(0)
            // The early return skips nothing only because the overlay list is the last field
            // written; a field added after it would go unwritten whenever the overlay is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(videoOverlayImage.size)
        for (image in videoOverlayImage) {
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlateConfig> {
        override fun createFromParcel(parcel: Parcel): SlateConfig {
            val halftimeImage: ArrayList<BeImage>?
            if (parcel.readInt() == 0) {
                halftimeImage = null
            } else {
                val size = parcel.readInt()
                halftimeImage = ArrayList(size)
                var i = 0
                // The loop runs until i equals size, so a size of 0 yields an empty list.
                while (i != size) {
                    halftimeImage.add(BeImage.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // This starts as null and becomes a list only for a nonzero flag, which mirrors the
            // halftime branch in a different shape.
            var videoOverlayImage: ArrayList<BeImage>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                videoOverlayImage = ArrayList(size)
                var i = 0
                while (i != size) {
                    videoOverlayImage.add(BeImage.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SlateConfig(halftimeImage, videoOverlayImage)
        }

        override fun newArray(size: Int): Array<SlateConfig?> {
            return arrayOfNulls(size)
        }
    }
}
