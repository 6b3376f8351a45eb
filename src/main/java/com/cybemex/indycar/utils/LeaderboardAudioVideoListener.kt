package com.cybemex.indycar.utils

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel

/**
 * Listener for Audio and Video Click
 */
interface LeaderboardAudioVideoListener {
    /**
     * stream may be null, so implementations must handle a missing item.
     */
    fun onAudioClick(position:Int, stream: MediaFeedModel.MediaItem?)
    fun onVideoClick(position: Int,stream: MediaFeedModel.MediaItem?)
}
