package co.ix.vzmve.screen.base

/**
 * A presenter that keeps the load state of its LoadableView.
 */
interface LoadablePresenter {
    fun getViewState(): LoadingViewState?
    fun setViewState(state: LoadingViewState)
}
