/*
 * Sorts ascending by OpeningMenu.order; any other argument type makes the cast throw
 * ClassCastException.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.bootstrap.OpeningMenu

import kotlin.comparisons.compareValues

class OpeningMenuOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as OpeningMenu).order, (b as OpeningMenu).order)
}
