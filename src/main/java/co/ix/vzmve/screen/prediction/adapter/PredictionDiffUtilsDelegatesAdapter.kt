/*
 * A list adapter over Any items that passes row binding to the given delegates manager and uses
 * PredictionDiffCallback to compare old and new lists.
 */
package co.ix.vzmve.screen.prediction.adapter

import co.ix.vzmve.adapter.DiffUtilCallback
import co.ix.vzmve.adapter.DiffUtilListDelegatesAdapter
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

class PredictionDiffUtilsDelegatesAdapter(
    delegatesManager: AdapterDelegatesManager? = null
) : DiffUtilListDelegatesAdapter<Any>(delegatesManager) {

    /**
     * Called with both lists on each update.
     */
    override fun createDiffUtilCallback(oldList: List<Any>, newList: List<Any>): DiffUtilCallback<Any> {
        return PredictionDiffCallback(oldList, newList)
    }
}
