/*
 * Supplies the diff comparisons for the highlights list, which can hold any item type. Two entries
 * are the same item when they are equal. Two `Highlight` entries have the same content when their
 * id and duration match.
 */
package co.ix.vzmve.screen.videos.highlight.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.model.Highlight

class HighlightsDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) :
    DiffUtilCallback<Any>(oldList, newList) {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Two Highlights with the same id and duration count as unchanged content even if their
        // label or other fields differ. Any other pair, including mixed types, falls back to plain
        // equality.
        return if (oldItem is Highlight && newItem is Highlight) {
            oldItem.id == newItem.id && oldItem.duration == newItem.duration
        } else {
            oldItem == newItem
        }
    }
}
