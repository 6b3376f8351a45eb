package co.ix.vzmve.screen.base

import androidx.fragment.app.Fragment

/**
 * A view that can open another screen in place of its content and step back from it.
 */
interface NavigableView {
    fun openScreen(screenFragment: Fragment)
    fun goBack()
}
