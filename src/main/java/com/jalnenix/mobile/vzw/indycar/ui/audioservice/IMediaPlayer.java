package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import java.io.IOException;

/**
 * An audio player as the service drives it; AndroidMediaPlayer wraps the platform MediaPlayer.
 */
public interface IMediaPlayer {

    void reset();

    void release();

    boolean canSeek();

    int getPosition();

    void seekTo(int position);

    int getDuration();

    void pause();

    void start();

    void setVolume(float left, float right);

    void prepareAsync();

    void setDataSource(String programAddress) throws IOException;

    boolean isPlaying();

    void setAudioStreamType(int streamType);
}
