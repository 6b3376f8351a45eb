/*
 * Listener that can be registered for ExoPlayer player, metadata, audio and video renderer, media
 * source, DRM, video and latency events at once, but writes only a few of them to the environment
 * Logger. Debug lines cover playback parameter changes, load start, completion and cancellation,
 * and latency changes; load errors go out at info level. Load messages name only the last path
 * segment of the requested URI. Every other callback has an empty body, so the class keeps no
 * state and each call stands alone.
 */
package com.phenixrts.media.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.phenixrts.environment.Logger;
import com.phenixrts.media.android.exoplayer2.dashdrm.LatencyAdjuster;

import java.io.IOException;

/**
 * Default implementation listener responsible for logging exo player events
 */
public class EventLogger implements Player.EventListener, MetadataOutput, AudioRendererEventListener, VideoRendererEventListener, MediaSourceEventListener, DefaultDrmSessionManager.EventListener, SimpleExoPlayer.VideoListener, LatencyAdjuster.LatencyEventListener {

    /**
     * Tag passed with every log line from this class.
     */
    private static final String TAG = "EventLogger";

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // No need to log
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // No need to log
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // No need to log
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // No need to log
    }

    /**
     * Discontinuities, seeks, and track or timeline changes are all ignored, so the log shows no
     * seek activity.
     */
    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
        // No need to log
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // The bracketed text comes from PlaybackParameters.toString.
        Logger.debug(TAG, "Playback params changed: [" + playbackParameters + "]");
    }

    @Override
    public void onSeekProcessed() {
        // No need to log
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // No need to log
    }

    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // No need to log
    }


    public void onLoadStarted(
            DataSpec dataSpec,
            int dataType,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs,
            long elapsedRealtimeMs) {
        // Android's Uri.getLastPathSegment gives null for a URI without path segments, which the
        // concatenation prints as "null"; the other load messages behave the same way.
        Logger.debug(TAG, "Start loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    public void onLoadCompleted(
            DataSpec dataSpec,
            int dataType,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        // For a URI ending in seg1 that took 120 ms to load, the line reads "Finished loading:
        // [seg1] (in [120ms])". bytesLoaded and the media times are not logged.
        Logger.debug(TAG, String.format("Finished loading: [%s] (in [%sms])", dataSpec.uri.getLastPathSegment(), loadDurationMs));
    }

    public void onLoadCanceled(
            DataSpec dataSpec,
            int dataType,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded) {
        // Cancellations are logged at debug level like completions, but without the duration.
        Logger.debug(TAG, "Canceled loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    public void onLoadError(
            DataSpec dataSpec,
            int dataType,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long mediaStartTimeMs,
            long mediaEndTimeMs,
            long elapsedRealtimeMs,
            long loadDurationMs,
            long bytesLoaded,
            IOException error,
            boolean wasCanceled) {
        // Logged at info, a higher level than the other messages, but the IOException and the
        // wasCanceled flag are not included, so the cause must be found elsewhere.
        Logger.info(TAG, "Error loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    public void onDownstreamFormatChanged(
            int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {
        // No need to Log
    }

    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        // No need to Log
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // No need to log
    }

    /**
     * The decoder counters passed to the audio and video enable and disable callbacks are ignored.
     */
    @Override
    public void onAudioEnabled(DecoderCounters counters) {
        // No need to log
    }

    public void onAudioSessionId(int audioSessionId) {
        // No need to log
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // No need to log
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        // No need to log
    }

    public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // No need to log
    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
        // No need to log
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        // No need to log
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // No need to log
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        // No need to log
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        // No need to log
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        // No need to log
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        // No need to log
    }

    /**
     * Video size changes and dropped-frame counts are ignored, so frame drops never appear in the
     * log.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // No need to log
    }

    /**
     * Player errors are not logged here; in PlayerRenderDevice a separate listener passes them to
     * the render device listener as permanent failures.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // No need to log
    }

    public void onDrmKeysLoaded() {
        // No need to log
    }

    /**
     * DRM session errors are swallowed here without a log line.
     */
    public void onDrmSessionManagerError(Exception e) {
        // No need to log
    }

    public void onDrmKeysRestored() {
        // No need to log
    }

    public void onDrmKeysRemoved() {
        // No need to log
    }

    /**
     * No-argument variant, separate from onRenderedFirstFrame(Surface) above; both are empty.
     */
    public void onRenderedFirstFrame() {
        // No need to log
    }

    @Override
    public void onLatencyChanged(long currentLatencyMs) {
        // A latency of 250 produces "Latency changed: [250 ms]".
        Logger.debug(TAG, "Latency changed: [" + currentLatencyMs + " ms]");
    }

}
