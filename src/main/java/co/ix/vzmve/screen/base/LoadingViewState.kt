/*
 * States a loadable view can show: normal content, an error, or loading in progress.
 */
package co.ix.vzmve.screen.base

enum class LoadingViewState {
    NORMAL, ERROR, LOADING
}
