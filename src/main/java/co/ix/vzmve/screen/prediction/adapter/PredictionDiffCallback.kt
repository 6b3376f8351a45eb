/*
 * Tells a list differ how the prediction list changed. That list mixes title, header and
 * prediction rows. Identity is decided per row type by one key field, and contents are then
 * compared by whole-object equality. A row with the same key and new values is therefore the same
 * row with changed contents.
 */
package co.ix.vzmve.screen.prediction.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.screen.prediction.adapter.model.PredictionHeaderItemModel
import co.ix.vzmve.screen.prediction.adapter.model.PredictionItemModel
import co.ix.vzmve.screen.prediction.adapter.model.PredictionTitleItemModel

class PredictionDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
) : DiffUtilCallback<Any>(oldList, newList) {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Rows match only when both have the same type and key: the title resource for titles, the
     * label resource for headers, the question for predictions.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // The branch follows the old item's type, and each branch also checks that the new item
        // has that type. A title row replaced by a header row with an equal value is therefore
        // never the same item.
        return when (oldItem) {
            is PredictionTitleItemModel ->
                newItem is PredictionTitleItemModel && oldItem.title == newItem.title
            is PredictionHeaderItemModel ->
                newItem is PredictionHeaderItemModel && oldItem.coinsLabel == newItem.coinsLabel
            is PredictionItemModel ->
                newItem is PredictionItemModel && oldItem.question == newItem.question
            else -> oldItem == newItem
        }
    }

    /**
     * Only reached for rows already judged the same, and any difference in equality counts as
     * changed contents.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
}
