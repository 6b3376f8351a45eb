/*
 * Restart-failure callback that only logs the channel alias; the isInterrupted argument is never
 * read.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.shared.util.LogUtils

internal class RestartFailureLogger(private val videoChannel: VideoChannel) : (Boolean) -> Unit {
    override fun invoke(isInterrupted: Boolean) {
        LogUtils.dPhenixVideo("Couldn't restart stream ${videoChannel.channel.alias}")
    }
}
