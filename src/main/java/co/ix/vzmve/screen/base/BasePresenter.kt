/*
 * Holds the view through a weak reference and collects Rx subscriptions, which are disposed when
 * the view detaches.
 */
package co.ix.vzmve.screen.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BasePresenter<T> : MvpPresenter<T> {

    private val disposables = CompositeDisposable()
    private var viewReference = WeakReference<T>(null)

    override fun attachView(view: T) {
        this.viewReference = WeakReference(view)
    }

    override fun detachView(view: T) {
        // Clearing disposes every subscription added so far, and the container still accepts new
        // ones after a reattach.
        this.viewReference.clear()
        disposables.clear()
    }

    protected val view: T?
        get() = viewReference.get()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun removeDisposable(disposable: Disposable?) {
        disposable?.let { disposables.remove(disposable) }
    }
}
