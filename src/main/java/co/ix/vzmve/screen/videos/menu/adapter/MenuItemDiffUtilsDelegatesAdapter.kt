/*
 * Plugs MenuItemDiffCallback into the generic diffing delegates adapter, so menu list updates are
 * compared with menu-specific rules; the delegates manager, which may be null, is passed straight
 * to the base class.
 */
package co.ix.vzmve.screen.videos.menu.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.adapter.DiffUtilListDelegatesAdapter
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

class MenuItemDiffUtilsDelegatesAdapter(
    delegatesManager: AdapterDelegatesManager? = null
) : DiffUtilListDelegatesAdapter<Any>(delegatesManager) {

    override fun createDiffUtilCallback(oldList: List<Any>, newList: List<Any>): DiffUtilCallback<Any> {
        return MenuItemDiffCallback(oldList, newList)
    }

}
