/*
 * Presenter that keeps the last loading state and pushes each new state to the view; with no view
 * attached, the state is only stored.
 */
package co.ix.vzmve.screen.base

abstract class BaseLoadablePresenter<T : LoadableView> :
    BaseNavigablePresenter<T>(), LoadablePresenter {

    protected var currentState: LoadingViewState? = null

    override fun getViewState(): LoadingViewState? = currentState

    override fun setViewState(state: LoadingViewState) {
        this.currentState = state
        view?.updateState(state)
    }
}
