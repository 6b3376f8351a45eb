package co.ix.vzmve.screen.base

/**
 * A presenter whose configuration is saved with the screen's state.
 */
interface Configurable<T> {
    val configuration: T?
}
