/*
 * Presenter base that reports multi-window support and ignores activity closing unless overridden.
 */
package co.ix.vzmve.screen.base

abstract class BaseNavigablePresenter<T> : BasePresenter<T>(), NavigablePresenter {
    val isSupportedMultiWindow: Boolean
        get() = true

    override fun onCloseActivity() {
        //no-op
    }
}
