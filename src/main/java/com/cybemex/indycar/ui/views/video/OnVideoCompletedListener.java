package com.cybemex.indycar.ui.views.video;

/**
 * Told when a video plays to its end.
 */
public interface OnVideoCompletedListener {
    void onVideoCompleted();
}
