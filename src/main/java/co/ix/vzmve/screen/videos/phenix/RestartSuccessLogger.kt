/*
 * Restart-success callback that only logs the restarted channel's alias; the isInterrupted
 * argument is never read.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.shared.util.LogUtils

internal class RestartSuccessLogger(private val videoChannel: VideoChannel) : (Boolean) -> Unit {
    override fun invoke(isInterrupted: Boolean) {
        LogUtils.dPhenixVideo("Stream ${videoChannel.channel.alias} was restarted")
    }
}
