/*
 * One-shot layout listener that shows the swipe tooltip once the controls have a measured width.
 */
package co.ix.vzmve.screen.videos.phenix

import android.view.ViewTreeObserver
import co.ix.vzmve.view.PlaybackControlsLayout

class SwipeTooltipLayoutListener(private val observer: ViewTreeObserver, private val anchorView: PlaybackControlsLayout, private val dimensionPixelSize: Int, private val fragment: BaseVideosFragment<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        observer.removeOnGlobalLayoutListener(this)
        // For width 900 and size 30: 300−30 gives 270, so the x offset is 630 and the y offset 30.
        val distanceFromSides = (anchorView.width / 3) - dimensionPixelSize
        fragment.swipeLandscapeTooltip.showAsDropDown(anchorView, anchorView.width - distanceFromSides, dimensionPixelSize)
    }
}
