package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

/**
 * Receives the audio focus changes that AudioFocusHelper hears from the system.
 */
public interface AudioFocusable {

    void onGainedAudioFocus();

    /**
     * Focus is lost for good or for a while that allows playing on quietly (canDuck).
     */
    void onLostAudioFocus(boolean canDuck);

    /**
     * Focus is lost for a short time; it is expected back.
     */
    void onLostAudioFocusTransient();
}
