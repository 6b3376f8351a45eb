/*
 * Tracks whether the app holds audio focus and passes focus changes to one optional listener. An
 * AudioFocusHelper is created with this object as its callback target. It reports gains and losses
 * through the three AudioFocusable methods, and each one records the new state in mAudioFocus
 * before notifying the listener. tryToGetAudioFocus and giveUpAudioFocus check that recorded
 * state, so repeated requests or releases are skipped, and the state changes only when the helper
 * reports success.
 */
package com.cybemex.indycar.controllers;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.ui.audioservice.AudioFocusHelper;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.AudioFocusable;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;

public class AudioFocusController implements AudioFocusable {

    private AudioFocusHelper mAudioFocusHelper;
    private MediaPlayerService.AudioFocus mAudioFocus;

    protected OnAudioFocusLostListener onAudioFocusLostListener;

    public AudioFocusController(Context context) {
        init(context);
    }

    private void init(Context context) {
        mAudioFocusHelper = new AudioFocusHelper(context, this);
    }

    @Override
    public void onGainedAudioFocus() {
        mAudioFocus = MediaPlayerService.AudioFocus.Focused;

        if (onAudioFocusLostListener != null) {
            onAudioFocusLostListener.audioFocusGained();
        }
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        mAudioFocus = canDuck ? MediaPlayerService.AudioFocus.NoFocusCanDuck :
                MediaPlayerService.AudioFocus.NoFocusNoDuck;

        if (onAudioFocusLostListener != null) {
            onAudioFocusLostListener.audioFocusLost(canDuck);
        }
    }

    /**
     * A transient loss is recorded and reported the same way as a permanent loss without ducking,
     * so the listener receives audioFocusLost(false).
     */
    @Override
    public void onLostAudioFocusTransient() {
        onLostAudioFocus(false);
    }

    public void setOnAudioFocusLostListener(OnAudioFocusLostListener onAudioFocusLostListener) {
        this.onAudioFocusLostListener = onAudioFocusLostListener;
    }


    /**
     * mAudioFocus starts null, so the first call reaches the helper; a false result from
     * requestFocus leaves the state unchanged.
     */
    public void tryToGetAudioFocus() {
        if (mAudioFocus != MediaPlayerService.AudioFocus.Focused && mAudioFocusHelper != null
                && mAudioFocusHelper.requestFocus()) {
            mAudioFocus = MediaPlayerService.AudioFocus.Focused;
        }
    }

    public void giveUpAudioFocus() {
        if (mAudioFocus == MediaPlayerService.AudioFocus.Focused && mAudioFocusHelper != null
                && mAudioFocusHelper.abandonFocus()) {
            mAudioFocus = MediaPlayerService.AudioFocus.NoFocusNoDuck;
        }
    }

}
