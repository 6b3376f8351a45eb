package co.ix.vzmve.screen.base

import android.os.Bundle

/**
 * A presenter that saves its own state with the screen's state and restores it.
 */
interface Restorable {
    fun saveStateTo(outState: Bundle)
    fun restoreStateFrom(savedState: Bundle?)
}
