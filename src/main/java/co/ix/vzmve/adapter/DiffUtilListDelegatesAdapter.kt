/*
 * Holds a delegate adapter's items and replaces them by computing a DiffUtil diff on the
 * computation scheduler, then applying it on the main thread. updateItems cancels any diff still
 * running, remembers its target list in pendingItems, and on success swaps in the new list, clears
 * pendingItems and dispatches the change notifications. addItems builds on the pending target when
 * there is one, so quick successive calls stack instead of dropping rows. Subclasses only supply
 * the DiffUtil callback.
 */
package co.ix.vzmve.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import com.jalnenix.common.data.adapter.delegate.DelegateAdapter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

@Suppress("KDocMissingDocumentation")
abstract class DiffUtilListDelegatesAdapter<T>(
        delegatesManager: AdapterDelegatesManager? = null,
        initialItems: List<T> = emptyList()
) : DelegateAdapter<T>(delegatesManager) {

    // Always handed out and stored as a copy
    var items: List<T> = initialItems
        get() = field.toList()
        protected set(value) {
            field = value.toList()
        }

    private var computeDiffResultDisposable: Disposable = Disposables.disposed()

    // Target list of the update whose diff is still computing, if any
    private var pendingItems: List<T>? = null

    override fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount() = items.size

    fun addItems(items: List<T>) {
        // With [a, b] shown and [a, b, c] still diffing, adding [d] targets [a, b, c, d].
        updateItems((pendingItems ?: this.items) + items)
    }

    fun updateItems(items: List<T>) {
        computeDiffResultDisposable.dispose()
        pendingItems = items
        computeDiffResultDisposable = Single.fromCallable {
            DiffUtil.calculateDiff(createDiffUtilCallback(this.items, items)) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list is swapped before dispatch so counts queried during the
                    // notifications match the new list.
                    this.items = items
                    pendingItems = null
                    it.dispatchUpdatesTo(this)
                }, { Timber.e(it) })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        computeDiffResultDisposable.dispose()
    }

    protected abstract fun createDiffUtilCallback(oldList: List<T>, newList: List<T>): DiffUtilCallback<T>
}
