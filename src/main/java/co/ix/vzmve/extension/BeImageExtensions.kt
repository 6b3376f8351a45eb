/*
 * Picks the image whose width is nearest to the view width by scanning once from the first
 * element, and returns null for an empty list, where first() throws.
 */
package co.ix.vzmve.extension

import co.ix.vzmve.model.BeImage
import kotlin.math.abs

fun List<BeImage>.getImageByWidth(imageViewWidth: Int): BeImage? = this.run {
    try {
        var closestImage = first()
        var closestDiff = abs(closestImage.width - imageViewWidth)
        for (i in 1 until size) {
            val image = this[i]
            val imageDiff = abs(image.width - imageViewWidth)
            // The strict comparison keeps the earlier image on ties, e.g. widths 90 and 110 for a
            // 100 px view give 90.
            if (closestDiff > imageDiff) {
                closestImage = image
                closestDiff = imageDiff
            }
        }
        closestImage
    } catch (ignore: NoSuchElementException) {
        null
    }
}
