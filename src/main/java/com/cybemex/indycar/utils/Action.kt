/*
 * String keys for race states and video events, where only the video keys carry the shared prefix.
 */
package com.cybemex.indycar.utils

object Action {
    private const val PREFIX = "com.cybemex.indycar.action."
    const val UPCOMING_RACE = "upcoming Race"
    const val NEXT_RACE = "next Race"
    const val COMPLETED = "completed race"
    const val VIDEO_STARTED = PREFIX + "VideoStarted"
    const val VIDEO_RESUMED = PREFIX + "VideoResumed"
    const val VIDEO_PAUSED = PREFIX + "VideoPaused"
    const val VIDEO_STOPPED = PREFIX + "VideoStopped"
    /**
     * The value ends in VideoEnded, not its constant name, so compare against the constant.
     */
    const val VIDEO_COMPLETED = PREFIX + "VideoEnded"
}
