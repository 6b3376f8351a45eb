package com.cybemex.indycar.ui.views.video;

/**
 * Told every time a video view's playing state is set.
 */
public interface OnPlayingStateChangedListener {
    void onPlayingStateChanged(PlayingState playingState);
}
