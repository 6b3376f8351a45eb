/*
 * Stand-in for the YouTube Android Player API (a jar never published to a registry), written from
 * the project's callers; YouTubePlayerSupportFragmentX is the AndroidX port of its support
 * fragment. A plain stand-in: like the library on a device without the YouTube service, it reports
 * SERVICE_MISSING when initialized and plays nothing.
 */
package com.google.android.youtube.player;

/**
 * A player handed to OnInitializedListener.onInitializationSuccess.
 */
public interface YouTubePlayer {

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setFullscreenControlFlags(int controlFlags);

    void setFullscreen(boolean fullscreen);

    void loadVideo(String videoId);

    void release();

    int getCurrentTimeMillis();

    int getDurationMillis();

    /**
     * The view or fragment that hosts a player.
     */
    interface Provider {
    }

    enum ErrorReason {
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNKNOWN
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
