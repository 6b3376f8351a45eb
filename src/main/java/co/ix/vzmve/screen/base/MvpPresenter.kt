package co.ix.vzmve.screen.base

/**
 * A presenter that a view attaches to while it is shown and detaches from when it goes away.
 */
interface MvpPresenter<T> {
    fun attachView(view: T)
    fun detachView(view: T)
}
