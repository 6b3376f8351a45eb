package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

/**
 * Events of an IMediaPlayer.
 */
public interface MediaPlayerListener {

    void onPrepared(IMediaPlayer mediaPlayer);

    /**
     * True when the error was handled.
     */
    boolean onError(IMediaPlayer mediaPlayer, int whatError, int extra);

    /**
     * An ID3 metadata value read from the stream; true when it was handled.
     */
    boolean onID3Metadata(IMediaPlayer mediaPlayer, String value);
}
