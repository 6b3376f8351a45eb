/*
 * Post-restart action that pauses the given channel again while either slate view is enabled on
 * the presenter, and leaves it playing otherwise.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.VideoChannel

internal class SlatePauseAction(
    private val presenter: BaseVideosFragmentPresenter,
    private val videoChannel: VideoChannel
) : () -> Unit {
    override fun invoke() {
        if (presenter.isSlateViewWithImageEnabled || presenter.isSlateViewEnabled) {
            videoChannel.pause()
        }
    }
}
