/*
 * Plugs `LapByLapDiffCallback` into the shared diffing adapter for an any-typed list, and passes
 * the optional delegates manager through to the base class.
 */
package co.ix.vzmve.screen.videos.lapbylap.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.adapter.DiffUtilListDelegatesAdapter
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

class LapByLapDiffUtilsDelegatesAdapter(delegatesManager: AdapterDelegatesManager? = null) :
    DiffUtilListDelegatesAdapter<Any>(delegatesManager) {

    override fun createDiffUtilCallback(oldList: List<Any>, newList: List<Any>): DiffUtilCallback<Any> {
        return LapByLapDiffCallback(oldList, newList)
    }

    /**
     * Reads the base class's current `items` on each access.
     */
    val isEmpty: Boolean
        get() = items.isEmpty()
}
