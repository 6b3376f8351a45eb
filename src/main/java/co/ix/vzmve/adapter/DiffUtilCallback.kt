package co.ix.vzmve.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over the old and the new list of a DiffUtilListDelegatesAdapter; subclasses say
 * when two items, and their contents, are the same.
 */
abstract class DiffUtilCallback<T>(
        private val oldList: List<T>,
        private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
