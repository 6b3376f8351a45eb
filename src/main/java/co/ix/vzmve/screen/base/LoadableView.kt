package co.ix.vzmve.screen.base

/**
 * A view that shows a loading, error or normal state.
 */
interface LoadableView {
    fun updateState(state: LoadingViewState)
}
