package co.ix.vzmve.screen.videos.phenix

import android.view.ViewTreeObserver
import co.ix.vzmve.view.PlaybackControlsLayout

/**
 * Shows the landscape swipe tooltip once, as a drop-down placed from the anchor's laid-out width.
 */
class SwipeLandscapeTooltipLayoutListener(
    private val observer: ViewTreeObserver,
    private val anchorView: PlaybackControlsLayout,
    private val marginBottom: Int,
    private val fragment: BaseVideosFragment<*>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first because global layout fires repeatedly; the tooltip shows once.
        observer.removeOnGlobalLayoutListener(this)
        val distanceFromSides = (anchorView.width / 3) - marginBottom
        fragment.swipeLandscapeTooltip.showAsDropDown(anchorView, anchorView.width - distanceFromSides, marginBottom)
    }
}
