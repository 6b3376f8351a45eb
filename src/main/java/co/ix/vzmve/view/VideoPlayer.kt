/*
 * The contract for a video player that renders into a SurfaceView: set it up with a channel, play,
 * pause, and give a minimum and maximum bitrate for filtering.
 */
package co.ix.vzmve.view

import android.view.SurfaceView
import co.ix.vzmve.model.VideoChannel

interface VideoPlayer {
    val surface: SurfaceView
    fun setUp(videoChannel: VideoChannel)
    fun play()
    fun pause()
    fun setPreferredBitrateFiltering(minBitrate: Int, maxBitrate: Int)
}
