/*
 * Sorts highlights newest first: b is compared with a, so a larger timeOfDay comes earlier.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.Highlight

import kotlin.comparisons.compareValues

class ReplaysReadyToShowComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((b as Highlight).timeOfDay, (a as Highlight).timeOfDay)
}
