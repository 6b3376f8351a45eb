/*
 * Function object that maps a stream recording to its streamId, typed as a non-null String.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.StreamRecording

internal object ReplayStreamIdMapper : (StreamRecording) -> String {
    override fun invoke(streamRecording: StreamRecording) = streamRecording.streamId
}
