/*
 * Holds the current PlayingState and reports each change to one optional listener. The state
 * starts null, so isPlaying and isInReadyToPlayState return false and getState returns null until
 * setState is first called.
 */
package com.cybemex.indycar.controllers;

import com.cybemex.indycar.ui.views.video.OnPlayingStateChangedListener;
import com.cybemex.indycar.ui.views.video.PlayingState;

public class PlaybackController {

    private PlayingState currentState;

    private OnPlayingStateChangedListener onPlayingStateChangedListener;

    public boolean isInReadyToPlayState() {
        return currentState == PlayingState.PREPARING
                || currentState == PlayingState.STOPPED
                || currentState == PlayingState.BUFFERING;
    }

    /**
     * The listener is notified on every call, even when the new state equals the old one.
     */
    public void setState(PlayingState currentState) {
        this.currentState = currentState;
        if (onPlayingStateChangedListener != null) {
            onPlayingStateChangedListener.onPlayingStateChanged(currentState);
        }
    }

    public boolean isPlaying() {
        return currentState == PlayingState.PLAYING;
    }

    public PlayingState getState() {
        return currentState;
    }

    public void setOnPlaybackStateChangedListener(OnPlayingStateChangedListener playingStateChangedLisener) {
        onPlayingStateChangedListener = playingStateChangedLisener;
    }

}
