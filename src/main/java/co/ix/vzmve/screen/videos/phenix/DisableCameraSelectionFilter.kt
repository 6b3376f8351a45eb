/*
 * Predicate that is true for channels whose isEnabled flag is false.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.VideoChannel

internal object DisableCameraSelectionFilter : (VideoChannel) -> Boolean {
    override fun invoke(videoChannel: VideoChannel) = !videoChannel.isEnabled
}
