package co.ix.vzmve.screen.base

/**
 * A presenter that is told when the host activity closes.
 */
interface NavigablePresenter {
    fun onCloseActivity()
}
