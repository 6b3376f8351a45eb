package com.cybemex.indycar.ui.views.video;

/**
 * Playback state of a video view, kept by PlaybackController and reported to
 * OnPlayingStateChangedListener.
 */
public enum PlayingState {
    PREPARING,
    STOPPED,
    BUFFERING,
    PLAYING,
    PAUSED
}
