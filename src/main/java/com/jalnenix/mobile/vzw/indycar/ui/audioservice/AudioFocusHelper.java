/*
 * Asks the system for music audio focus and turns each focus change it reports into a call on an
 * AudioFocusable. requestFocus passes this object to the AudioManager as the listener, which is
 * how onAudioFocusChange gets called; abandonFocus hands that registration back. Without an audio
 * service, both calls return false and nothing is registered.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.content.Context;
import android.media.AudioManager;

/**
 * Requests and abandons music audio focus and passes the system's focus changes on to an
 * AudioFocusable.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager mAudioManager;
    private final AudioFocusable mFocusable;

    public AudioFocusHelper(Context context, AudioFocusable focusable) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mFocusable = focusable;
    }

    /**
     * True when focus was granted.
     */
    public boolean requestFocus() {
        return mAudioManager != null && AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                == mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * True when focus was given up.
     */
    public boolean abandonFocus() {
        return mAudioManager != null
                && AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A null focusable turns every change into a no-op, so focus can still be requested with
        // no one reacting to it.
        if (mFocusable == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mFocusable.onGainedAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                mFocusable.onLostAudioFocus(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mFocusable.onLostAudioFocusTransient();
                break;
            // Ducking is reported as a loss with canDuck true, so the focusable can lower its
            // volume rather than stop.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mFocusable.onLostAudioFocus(true);
                break;
            // Any other focus code is ignored.
            default:
                break;
        }
    }
}
