/*
 * Tells DiffUtil how entries in the old and new badge lists relate. Identity is decided per item
 * type, and content equality then decides whether a matched row must be rebound.
 */
package co.ix.vzmve.screen.badges.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.screen.badges.adapter.model.BadgesAchievedItem
import co.ix.vzmve.screen.badges.adapter.model.BadgesAvailableItem
import co.ix.vzmve.screen.badges.adapter.model.BadgesHeaderItem

class BadgesDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
) : DiffUtilCallback<Any>(oldList, newList) {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Headers match by string resource and badge rows by badge id, only within the same type, so a
     * badge moving from available to achieved counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when (oldItem) {
            is BadgesHeaderItem ->
                newItem is BadgesHeaderItem && oldItem.headerRes == newItem.headerRes
            is BadgesAchievedItem ->
                newItem is BadgesAchievedItem && oldItem.badge.id == newItem.badge.id
            is BadgesAvailableItem ->
                newItem is BadgesAvailableItem && oldItem.badge.id == newItem.badge.id
            else -> oldItem == newItem
        }
    }

    /**
     * Compares only the badge and leaves out the achieved item's onClaim lambda, which data class
     * equality would include, so a new lambda instance alone never marks a row as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when (oldItem) {
            is BadgesHeaderItem ->
                newItem is BadgesHeaderItem && oldItem == newItem
            is BadgesAchievedItem ->
                newItem is BadgesAchievedItem && oldItem.badge == newItem.badge
            is BadgesAvailableItem ->
                newItem is BadgesAvailableItem && oldItem.badge == newItem.badge
            else -> oldItem == newItem
        }
    }
}
