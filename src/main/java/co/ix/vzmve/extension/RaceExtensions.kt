/*
 * Finds the drawing size covering all paths as the largest right and bottom edges of their exact
 * bounds, measured from the origin; an empty list gives (0, 0).
 */
package co.ix.vzmve.extension

import android.graphics.RectF
import co.ix.vzmve.model.VectorPath

fun List<VectorPath>.getFullImageSize(): Pair<Float, Float> {
    var width = 0f
    var height = 0f

    for (path in this) {
        val bounds = RectF()
        path.path.computeBounds(bounds, true)

        if (width < bounds.right) {
            width = bounds.right
        }

        if (height < bounds.bottom) {
            height = bounds.bottom
        }
    }

    return Pair(width, height)
}
