package co.ix.vzmve.screen.videos.phenix

import android.view.ViewTreeObserver

/**
 * Waits for the next layout pass after an orientation change, then collapses the opening menu once.
 */
class WaitForLayoutListener(private val observer: ViewTreeObserver, private val fragment: BaseVideosFragment<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters first so the collapse runs once, after the layout pass.
        observer.removeOnGlobalLayoutListener(this)
        fragment.collapseExpandableMenu()
    }
}
