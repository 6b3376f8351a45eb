/*
 * Adapter whose rows are rendered by the given delegates manager, which may be null by default.
 * Updates are diffed with a CoinsDiffCallback built from the old and new lists.
 */
package co.ix.vzmve.screen.coins.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.adapter.DiffUtilListDelegatesAdapter

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

class CoinsDiffUtilsDelegatesAdapter(delegatesManager: AdapterDelegatesManager? = null) :
    DiffUtilListDelegatesAdapter<Any>(delegatesManager) {
    override fun createDiffUtilCallback(
        oldList: List<Any>,
        newList: List<Any>
    ): DiffUtilCallback<Any> =
        CoinsDiffCallback(oldList, newList)
}
