/*
 * Compares old and new menu lists for diff-based updates: item identity uses full equality, while
 * content checks for MenuItem look only at icon, title and subtitle.
 */
package co.ix.vzmve.screen.videos.menu.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.screen.videos.menu.MenuItem

class MenuItemDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtilCallback<Any>(oldList, newList) {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * MenuItem is a data class, so this equality covers every field, including switch state and
     * action; a row whose switch state differs counts as a different item.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldList[oldItemPosition].equals(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        return if (old is MenuItem && new is MenuItem) {
            old.icon == new.icon && old.title == new.title && old.subTitle == new.subTitle
        } else {
            old.equals(new)
        }
    }

}
