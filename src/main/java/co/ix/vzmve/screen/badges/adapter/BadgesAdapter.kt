/*
 * Badge list adapter over mixed item types. The supplied delegates manager renders the rows, and
 * list changes are compared with BadgesDiffCallback.
 */
package co.ix.vzmve.screen.badges.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.adapter.DiffUtilListDelegatesAdapter
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

class BadgesAdapter(
        delegatesManager: AdapterDelegatesManager? = null,
) : DiffUtilListDelegatesAdapter<Any>(delegatesManager) {


    override fun createDiffUtilCallback(oldList: List<Any>, newList: List<Any>): DiffUtilCallback<Any> =
            BadgesDiffCallback(oldList, newList)
}
