/*
 * Supplies the diff comparisons for the lap-by-lap list, which can hold any item type. Entries are
 * the same item when they are equal. Two `LapByLapItem` entries have the same content when their
 * entryId and description match.
 */
package co.ix.vzmve.screen.videos.lapbylap.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.model.LapByLapItem

class LapByLapDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) :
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

        // Items that differ only outside entryId and description count as unchanged content. Other
        // pairs, including mixed types, use plain equality.
        return if (oldItem is LapByLapItem && newItem is LapByLapItem) {
            oldItem.entryId == newItem.entryId && oldItem.description == newItem.description
        } else {
            oldItem == newItem
        }
    }
}
