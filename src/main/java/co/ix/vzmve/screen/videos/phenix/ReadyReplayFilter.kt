/*
 * Predicate that is true for recordings whose time shift is ready and reported no error.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.StreamRecording

internal object ReadyReplayFilter : (StreamRecording) -> Boolean {
    override fun invoke(streamRecording: StreamRecording) =
        streamRecording.onTimeShiftReady && !streamRecording.onTimeShiftError
}
