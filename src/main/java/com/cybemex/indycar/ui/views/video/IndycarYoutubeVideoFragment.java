/*
 * Fragment that hosts the YouTube Android Player, loads the video of a given media item and
 * forwards fullscreen, start and completion events to one optional listener. onViewCreated
 * initializes the player with a key from resources. On success it registers this fragment for
 * playback, fullscreen and player-state callbacks and calls playVideo. playVideo loads only when
 * both the player and a video id exist, so an item set after initialization needs another
 * playVideo call. Pausing and reaching the end send the current position and duration to Firebase
 * Analytics.
 */
package com.cybemex.indycar.ui.views.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;

import org.zuzuk.utils.Lc;

public class IndycarYoutubeVideoFragment extends YouTubePlayerSupportFragmentX implements YouTubePlayer.PlaybackEventListener,
        YouTubePlayer.OnFullscreenListener, YouTubePlayer.PlayerStateChangeListener {
    /**
     * Empty until setMediaItem runs; playVideo treats an empty id as nothing to load.
     */
    private String videoId = "";
    private YouTubePlayer youTubePlayer;
    private OnPlayerEventListener listener;
    private MediaFeedModel.MediaItem vodVideo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(getString(R.string.youtube_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
                youTubePlayer.setPlaybackEventListener(IndycarYoutubeVideoFragment.this);
                youTubePlayer.setFullscreenControlFlags(8);
                youTubePlayer.setOnFullscreenListener(IndycarYoutubeVideoFragment.this);
                youTubePlayer.setPlayerStateChangeListener(IndycarYoutubeVideoFragment.this);
                playVideo();
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Log.d("You tube error", youTubeInitializationResult.name());
            }
        });
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void removeOnPlayerEventListener() {
        this.listener = null;
    }

    public YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    public void setMediaItem(MediaFeedModel.MediaItem vodVideo) {
        this.vodVideo = vodVideo;
        // vodVideo must not be null, and its id is used directly as the YouTube video id.
        videoId = vodVideo.id;
    }

    public void playVideo() {
        try {
            if (youTubePlayer != null && !TextUtils.isEmpty(videoId)) {
                // Exceptions from loadVideo are logged rather than thrown.
                youTubePlayer.loadVideo(videoId);
            }
        } catch (Exception e) {
            Log.e("YoutubePlayer", "loadVideo failed", e);
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released before the view goes and then nulled, so a later playVideo skips
        // loading.
        if (youTubePlayer != null) {
            youTubePlayer.release();
            youTubePlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        if (listener != null) {
            listener.onFullscreen(isFullscreen);
        }
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onPaused() {
        trackStopPlaying();
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
        if (listener != null) {
            listener.onVideoStarted();
        }
    }

    /**
     * Reports the player's position and duration in milliseconds. It reads youTubePlayer without a
     * check, so it is reached only from player callbacks while the player is set.
     */
    protected void trackStopPlaying() {
        if (vodVideo!= null) {
            long time = youTubePlayer.getCurrentTimeMillis();
            long duration = youTubePlayer.getDurationMillis();
            FirebaseAnalyticsHelper.trackMediaPlayed(vodVideo, false, time, duration);
        }
    }

    @Override
    public void onVideoEnded() {
        // Tracking runs first, then the listener is notified.
        trackStopPlaying();
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        Lc.e("YoutubePlayer onError: " + errorReason);
    }

    /**
     * Implemented by the host to receive the fullscreen, completion and start events forwarded
     * above.
     */
    public interface OnPlayerEventListener {
        void onFullscreen(boolean fullscreen);

        void onVideoCompleted();

        void onVideoStarted();
    }
}
