/*
 * Stops the presenter's replay only when playbackState is not LIVE, so live playback is left
 * alone.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.ReplayState

internal class StopReplayAction(private val presenter: BaseVideosFragmentPresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.playbackState != ReplayState.LIVE) presenter.replaysManager.stopReplay()
    }
}
