package com.cybemex.indycar.controllers;

/**
 * Told by AudioFocusController when the audio focus is lost or regained.
 */
public interface OnAudioFocusLostListener {

    /**
     * @param canDuck true when playback may go on at a lower volume
     */
    void audioFocusLost(boolean canDuck);

    void audioFocusGained();
}
