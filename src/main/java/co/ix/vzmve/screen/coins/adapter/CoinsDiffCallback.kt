/*
 * Tells a list differ which Coins rows are the same row and whether a row changed. CoinsItemModel
 * rows are matched by question and all other rows by equality, while contents are always compared
 * by equality.
 */
package co.ix.vzmve.screen.coins.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.screen.coins.adapter.model.CoinsItemModel

class CoinsDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
) : DiffUtilCallback<Any>(oldList, newList) {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Coins rows have no id, so a row is the same prediction when its question is the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The branch is chosen by the old item's type, so a CoinsItemModel replaced by a row of
        // another type never counts as the same item. Two rows with the same question and
        // different other fields pass here, then differ in areContentsTheSame.
        return when (oldItem) {
            is CoinsItemModel ->
                newItem is CoinsItemModel && oldItem.question == newItem.question
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
}
