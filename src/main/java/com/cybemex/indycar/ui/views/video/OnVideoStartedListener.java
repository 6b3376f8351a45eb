package com.cybemex.indycar.ui.views.video;

/**
 * Told when a video starts playing.
 */
public interface OnVideoStartedListener {
    void onVideoStarted();
}
