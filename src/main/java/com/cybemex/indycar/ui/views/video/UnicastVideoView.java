/*
 * Plays HLS streams through a SimpleExoPlayer shown in a PlayerView, checking feature, premium and
 * network rules before each start and driving a slate (thumbnail, loading blocker, messages) and a
 * media controller around playback. initialize builds the player and wires its state listener, the
 * audio-focus callbacks and the thumbnail click. Setting a video or clicking the thumbnail leads
 * to preparePlayerAndPlay, which prepares a fresh HlsMediaSource; the first ready state then
 * reaches onPlayerPrepared, which starts or stops playback. On non-Wi-Fi connections each start
 * schedules an "are you there" dialog that stops or pauses video if it is not dismissed in time.
 * Race, feature and network callbacks can stop live video or show errors.
 */
package com.cybemex.indycar.ui.views.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.ui.util.NetworkChangeDetector;
import com.cybemex.indycar.R;
import com.cybemex.indycar.controllers.ISlateController;
import com.cybemex.indycar.controllers.MediaDurationInfoProvider;
import com.cybemex.indycar.controllers.OnAudioFocusLostListener;
import com.cybemex.indycar.controllers.SlateController;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.utils.RaceUtils;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.ClipboardUtils;
import com.cybemex.indycar.utils.FeatureScreenUtils;
import com.cybemex.indycar.utils.NetworkUtils;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;
import com.cybemex.indycar.utils.RaceAndFeaturesObserver;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.utils.Lc;

public class UnicastVideoView extends BaseVideoView implements OnRaceAndFeaturesChangedListener, NetworkChangeDetector.OnNetworkChangeListener {

    /**
     * Main-looper handler created in initialize; it carries the delayed "are you there" action and
     * the pause task, and is null before initialize, which the dismiss listener below checks.
     */
    private Handler handler;
    private RaceAndFeaturesObserver currentRaceAndFeaturesStatusObserver;

    /**
     * True while stopVideoOnCellularConnectionEventAction is queued or has run, so
     * tryToAddAreYouThereMessage posts at most one; only removeAreYouThereMessage clears it.
     */
    private boolean isStopVideoOnCellularConnectionEventActionActive = false;
    /**
     * When set, the next onPlayerPrepared stops instead of starting and clears the flag;
     * internallySetVideo and releasePlayer reset it to false.
     */
    private boolean shouldStop = false;
    private boolean beenPausedBeforeSeek = false;
    /**
     * Set once the first ready state after a prepare has been handled; cleared before each prepare.
     */
    private boolean readyHandledSincePrepare = false;
    /**
     * Set on audio focus loss and cleared at each preparePlayerAndPlay; its negation is passed to
     * the base class stop and pause.
     */
    private boolean stoppedByLosingFocus = false;

    private PlayerView playerView;
    private SimpleExoPlayer mediaPlayer;
    private RaceModel.Race currentRace;
    private NetworkChangeDetector networkChangeDetector;
    private ErpManager erpManager;

    // uses for debug, display video url
    private boolean needToDisplayLinkDialog;

    /**
     * Installed as the base class listener in initialize, so listeners given through the public
     * setter are always routed through it.
     */
    private OnPlayingStateChangedListenerWrapper playingStateChangedListenerWrapper;

    protected SlateController slateController;
    private OnVideoCompletedListener onVideoCompletedListener;
    private OnVideoStartedListener onVideoStartedListener;

    /**
     * Sits between the base class and the caller's listener: on a playing-state change it may
     * first show the debug link dialog, then forwards the change unchanged.
     */
    private class OnPlayingStateChangedListenerWrapper implements OnPlayingStateChangedListener {

        private OnPlayingStateChangedListener playingStateChangedListener;

        void setPlayingStateChangedListener(final OnPlayingStateChangedListener playingStateChangedListener) {
            this.playingStateChangedListener = playingStateChangedListener;
        }

        @Override
        public void onPlayingStateChanged(final PlayingState playingState) {
            // The flag is cleared after the dialog is shown, so the dialog appears at most once
            // per initialize, and only once a media item is set.
            if (needToDisplayLinkDialog && getMediaItem() != null) {
                final String fullUrl = NetworkUtils.parseUrl(getMediaItem().getMediaUrl());

                new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.dialog_theme)).setTitle(R.string.debug_dialog_title_link).setMessage(fullUrl).setNegativeButton(R.string.debug_dialog_copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardUtils.copyAsText(getContext(), fullUrl);
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                needToDisplayLinkDialog = false;
            }

            // Forwarding happens on every change, dialog or not; with no listener set, changes
            // stop here.
            if (playingStateChangedListener != null) {
                playingStateChangedListener.onPlayingStateChanged(playingState);
            }
        }
    }

    /**
     * Runs when the "are you there" dialog was not dismissed in time: live video is stopped
     * through stop(), on-demand video is paused so it can continue, and the current dialog is
     * replaced by a stopped-video error dialog.
     */
    private final Runnable pauseVideoTask = new Runnable() {
        @Override
        public void run() {
            if (isLiveVideo()) {
                stop();
            } else {
                pause();
            }
            hideCurrentlyShowingDialog();
            FirebaseAnalyticsHelper.trackAlert(null, "ok", "alert", null, UiMessageInfo.VIDEO_STOPPED_BECAUSE_DID_NOT_RESPOND, getContext());
            currentlyShowingDialog = UIUtils.showErrorDialog((Activity) getContext(), UiMessageInfo.VIDEO_STOPPED_BECAUSE_DID_NOT_RESPOND, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
    };

    /**
     * Posted after the configured frequency on non-Wi-Fi networks; it shows the "are you there"
     * dialog and arms pauseVideoTask, and dismissing that dialog removes the pending pause.
     */
    private Runnable stopVideoOnCellularConnectionEventAction = new Runnable() {
        @Override
        public void run() {
            // 5 * 60 * 1000 evaluates to 300000 ms, five minutes, and is passed to the
            // response-time lookup together with the context.
            handler.postDelayed(pauseVideoTask, Config.MiscellaneousConfiguration.getExpectedResponseTimeInMillis(getContext(), 5 * 60 * 1000L));
            FirebaseAnalyticsHelper.trackAlert(null, "ok", "alert", null, UiMessageInfo.VIDEO_ARE_YOU_THERE, getContext());
            currentlyShowingDialog = UIUtils.showErrorDialog((Activity) getContext(), UiMessageInfo.VIDEO_ARE_YOU_THERE, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    if (handler != null) {
                        handler.removeCallbacks(pauseVideoTask);
                    }
                }
            });
        }
    };

    public UnicastVideoView(final Context context) {
        super(context);
    }

    public UnicastVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UnicastVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The progress value goes to the player as a position in milliseconds, so the seek bar's
     * progress must be on that scale.
     */
    protected void seekTo(int seekProgress) {
        mediaPlayer.seekTo(seekProgress);
    }

    /**
     * Returns null before initControllers and after releaseControllers.
     */
    @Override
    protected ISlateController getSlateController() {
        return slateController;
    }

    @Override
    protected void initialize(final Context context) {
        super.initialize(context);

        handler = new Handler(context.getMainLooper());
        playerView = (PlayerView) findViewById(R.id.player_view);

        // Adaptive selection lets the player switch between the HLS variant bitrates while
        // playing.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());

        final SimpleExoPlayer mainPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        mediaPlayer = mainPlayer;
        playerView.setPlayer(mainPlayer);
        playerView.setKeepScreenOn(true);
        mainPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Lc.d("onPlayerStateChanged: playWhenReady->" + playWhenReady + ",  playbackState->" + playbackState);
                // This callback also fires when playWhenReady changes or buffering ends. After the
                // first ready state following a prepare, only ready states with playWhenReady set
                // reach onPlayerPrepared, so a pause is not undone.
                if (playbackState == Player.STATE_READY && (playWhenReady || !readyHandledSincePrepare)) {
                    // Example: after pause() sets playWhenReady to false, a READY callback arrives
                    // with playWhenReady false and readyHandledSincePrepare true, so it is ignored
                    // and playback is not restarted.
                    readyHandledSincePrepare = true;
                    onPlayerPrepared();
                } else if (playbackState == Player.STATE_ENDED) {
                    if (onVideoCompletedListener != null) {
                        onVideoCompletedListener.onVideoCompleted();
                    }
                    onVideoCompleted();
                    resetPlayerToStoppedState();
                    mediaController.showControls(false);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Lc.w("ExoPLayer", error);
                try {
                    if (!isPlaying()) {
                        stop();
                    }
                } catch (final Exception e) {
                    Lc.e("Media player ON ERROR exception", e);
                    CrashlyticsHelper.INSTANCE.logHandledException(e);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        // Both values are read from the player on each call, so the controller always shows the
        // current position.
        mediaController.setMediaDurationInfoProvider(new MediaDurationInfoProvider() {
            @Override
            public long getCurrentPosition() {
                return mediaPlayer.getCurrentPosition();
            }

            @Override
            public long getDuration() {
                return mediaPlayer.getDuration();
            }

        });

        // Regaining focus restarts only live video, through a full prepare with restriction
        // checks; on-demand video stays paused.
        audioFocusController.setOnAudioFocusLostListener(new OnAudioFocusLostListener() {
            @Override
            public void audioFocusLost(final boolean canDuck) {
                onLostAudioFocus(canDuck);
            }

            @Override
            public void audioFocusGained() {
                if (isLiveVideo()) {
                    preparePlayerAndPlay();
                }
            }
        });
        // A thumbnail click goes through preparePlayerAndPlay, so restrictions are checked again
        // before anything plays.
        slateController.setOnThumbnailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                preparePlayerAndPlay();
            }
        });

        this.needToDisplayLinkDialog = DebugPreferences.DisplayUplynkPopup.get(getContext());
        // Assigning inside the call keeps the field and the base listener the same wrapper object;
        // the public setter below depends on this field, so it needs initialize to have run.
        super.setOnPlayingStateChangedListener(playingStateChangedListenerWrapper = new OnPlayingStateChangedListenerWrapper());

        // The detector is started and stopped in onAttachedToWindow and onDetachedFromWindow.
        this.networkChangeDetector = new NetworkChangeDetector(context, this);
    }

    /**
     * The flag is set even when ducking is allowed, so later stops and pauses pass false to the
     * base until the next preparePlayerAndPlay; playback is halted only when ducking is not
     * allowed and the playback controller reports playing.
     */
    private void onLostAudioFocus(final boolean canDuck) {
        stoppedByLosingFocus = true;
        if (!canDuck && playbackController.isPlaying()) {
            if (isLiveVideo()) {
                stop();
            } else {
                pause();
            }
        }
    }

    /**
     * Stores the listener in the wrapper instead of replacing it in the base class.
     */
    @Override
    public void setOnPlayingStateChangedListener(final OnPlayingStateChangedListener playingStateChangedLisener) {
        playingStateChangedListenerWrapper.setPlayingStateChangedListener(playingStateChangedLisener);
    }

    /**
     * Common teardown: tracking uses position and duration read before the reset, the pending "are
     * you there" action is cancelled, and controls are hidden; it does not stop the player itself,
     * so callers stop it first when needed.
     */
    private void resetPlayerToStoppedState() {
        trackStopPlaying(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        removeAreYouThereMessage();
        super.stop(!stoppedByLosingFocus);
        slateController.hideBlocker();
        if (mediaController != null) {
            mediaController.setControlsVisible(false);
        }
    }

    /**
     * Stops video and resets playback progress
     */
    @Override
    protected void stop() {
        Lc.d("actually stopping");
        mediaPlayer.stop();
        resetPlayerToStoppedState();
    }

    @Override
    protected void initControllers(final Context context, final View view) {
        super.initControllers(context, view);
        // The slate controller is created here and used by initialize without a null check; the
        // observer created below is not resumed until parentHolderResume.
        slateController = new SlateController(context, view);

        currentRaceAndFeaturesStatusObserver = new RaceAndFeaturesObserver(this);

    }

    @Override
    protected void onVideoSet() {
        super.onVideoSet();
        // The seek listener is attached again each time a video is set.
        mediaController.setOnSeekChangedListener(seekBarChangeListener);
    }

    @Override
    protected void resume() {
        // When blocked, checkRestrictions has already put a message on the slate, and nothing
        // resumes.
        if (!checkRestrictions()) {
            return;
        }

        super.resume();
        startMediaPlayer();
    }

    @Override
    protected void onPlayerPrepared() {
        // Returns early once controllers are released, so a late ready state after teardown does
        // nothing.
        if (playbackController == null || mediaController == null) {
            return;
        }
        super.onPlayerPrepared();
        slateController.hideBlocker();
        if (shouldStop) {
            shouldStop = false;
            stop();
        } else {
            startMediaPlayer();
        }
    }

    /**
     * Called from onPlayerPrepared and resume; each call restarts the "are you there" timer, since
     * tryToAddAreYouThereMessage removes any pending one first, and notifies the external listener
     * before the base hook.
     */
    private void startMediaPlayer() {
        mediaPlayer.setPlayWhenReady(true);
        tryToAddAreYouThereMessage();
        if (onVideoStartedListener != null) {
            onVideoStartedListener.onVideoStarted();
        }
        onVideoStarted();
    }

    /**
     * Only user drags update seekProgress, so progress updates made by code do not change the
     * stored target. Example: dragging to 90000 and releasing sets the bar to 90000 and seeks to
     * 90 s. A release with no user-driven change seeks to the previous drag's value, or 0 before
     * any drag.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        private int seekProgress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                seekProgress = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mediaController.preventControllsFading();
            mediaController.setPlayAndExpandButtonsEnabled(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar is disabled before the seek is issued, so no new drag can start while this
            // one is running.
            mediaController.setSeekInProgress(true);
            mediaController.hideControlsDelayed();
            correctSeekValue(seekBar);
            mediaController.setEnabledSeekBar(false);
            seekTo(seekProgress);
        }

        private void correctSeekValue(SeekBar seekBar) {
            seekBar.setProgress(seekProgress);
        }
    };

    @Override
    protected void internallySetVideo(final MediaFeedModel.MediaItem mediaItem, final String category, final boolean showControlls, final boolean playImideatly) {
        // The base call sets videoItem, which the slate reads on the next lines;
        // preparePlayerAndPlay runs below whatever playImideatly is.
        super.internallySetVideo(mediaItem, category, showControlls, playImideatly);
        slateController.updateThumbnail(mediaItem.getThumbnailUrl());
        slateController.setVideoItem(videoItem);
        // Cleared so a stop requested for the previous item does not stop this one.
        shouldStop = false;

        preparePlayerAndPlay();
    }

    private boolean isPlaying() {
        // Buffering and idle states count as not playing; only a ready player set to play returns
        // true.
        return mediaPlayer != null && mediaPlayer.getPlaybackState() == Player.STATE_READY && mediaPlayer.getPlayWhenReady();
    }

    @Override
    protected void preparePlayerAndPlay() {
        // Cleared first so stops and pauses after a fresh start pass true to the base class.
        stoppedByLosingFocus = false;
        slateController.showBlockerLoading();
        mediaController.setControlsVisible(false);


        // Blocked path: the player is stopped if playing, state is reset and controls are shown,
        // leaving the slate message set by checkRestrictions visible.
        if (!checkRestrictions()) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            slateController.hideBlocker();
            resetPlayerToStoppedState();
            mediaController.setControlsVisible(true);
            return;
        }
        super.preparePlayerAndPlay();
        mediaController.hideControlsDelayed();
        slateController.hideSlate();
        slateController.showBlockerLoading();

        final String mediaUrl = getMediaUrl();
        try {
            // Stopping with reset drops the previous media and position before the new source is
            // prepared.
            mediaPlayer.stop(true);
            Uri uri = Uri.parse(mediaUrl);
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayer"));
            DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
            HlsMediaSource src = new HlsMediaSource.Factory(hlsDataSourceFactory).createMediaSource(uri);
            // Must be cleared right before prepare so the first READY of the new source reaches
            // onPlayerPrepared even with playWhenReady false.
            readyHandledSincePrepare = false;
            mediaPlayer.prepare(src);
            Lc.d("Video starts playing: " + mediaUrl);
        } catch (Exception e) {
            Lc.w("Error playing Video " + mediaUrl + ": " + e.getMessage());
            CrashlyticsHelper.INSTANCE.logHandledException(e);
            hideCurrentlyShowingDialog();

            if (isPlaying()) {
                mediaPlayer.stop();
            }
            slateController.hideBlocker();
            resetPlayerToStoppedState();
            mediaController.setControlsVisible(true);

            currentlyShowingDialog = UIUtils.showErrorDialog((Activity) getContext(), UiMessageInfo.ERROR_UNDEFINED, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    hideCurrentlyShowingDialog();
                }
            });
        }
    }

    /**
     * Returns true only when checkIfFeatureAvailable gives null and the network is not 1X.
     * Example: state NOT_AVAILABLE puts the FeatureDisabled message on the slate and returns
     * false; a non-null state not listed in the switch returns false with no message.
     */
    private boolean checkRestrictions() {
        final BaseVideoView.State state = checkIfFeatureAvailable();
        if (state != null) {
            switch (state) {
                case BLOCKED_AS_PREMIUM:
                    slateController.showMessage(UiMessageInfo.FeatureOnlyForPremiumUser, false);
                    break;
                case NOT_AVAILABLE:
                    slateController.showMessage(UiMessageInfo.FeatureDisabled, false);
                    break;
                case BLOCKED_AS_DISABLED_FEATURE:
                    slateController.showMessage(UiMessageInfo.FeatureDisabled, false);
                    break;
                default:
                    break;
            }
            return false;
        }

        if (NetworkUtils.getNetworkType(context) == NetworkUtils.NetworkType.ONE_X) {
            slateController.showMessage(UiMessageInfo.NETWORK_1X_NOT_SUPPORTED, false);
            FirebaseAnalyticsHelper.trackAlert(null, "ok", "error", null, UiMessageInfo.NETWORK_1X_NOT_SUPPORTED, getContext());
            return false;
        }
        return true;
    }

    /**
     * Null means allowed. On-demand video is checked only for the premium block. Live video needs
     * a media item and is checked in order: premium block for type 4, type 10, or an item with a
     * driver id; the live-feature flag for its type; type 10 then passes whatever the app state;
     * otherwise LIVE allows all and PRE_RACE allows only type 4. Example: live type 5 with
     * LIVE_VIDEO live in PRE_RACE gives NOT_AVAILABLE.
     */
    protected BaseVideoView.State checkIfFeatureAvailable() {
        int appState;
        if (!isLiveVideo()) {
            HandsetAndPremiumCheckResult checkResult = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.VOD_VIDEO);
            switch (checkResult) {
                case BLOCKED_AS_PREMIUM:
                    return BaseVideoView.State.BLOCKED_AS_PREMIUM;
                default:
                    break;
            }
        } else {
            // The app state is read before any check, but only the final switch uses it.
            appState = Config.ApplicationState.get(context).appState;
            if (getMediaItem().getMediaType() == 4) {
                if (Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_NON_DRIVER_VIDEO) == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM) {
                    return BaseVideoView.State.BLOCKED_AS_PREMIUM;
                }
            } else if (getMediaItem().getMediaType() == 10) {
                if (Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.SPECIAL_LIVE) == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM) {
                    return BaseVideoView.State.BLOCKED_AS_PREMIUM;
                }
            } else if (!TextUtils.isEmpty(getMediaItem().getDriverId())) {
                if (Config.FeatureConfiguration.checkHandsetAndPremiumFeature(context, HandsetAndPremiumFeature.LIVE_IN_CAR_VIDEO) == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM) {
                    return BaseVideoView.State.BLOCKED_AS_PREMIUM;
                }
            }

            if ((getMediaItem().getMediaType() != 10) && (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO))) {
                return BaseVideoView.State.BLOCKED_AS_DISABLED_FEATURE;
            }
            if ((getMediaItem().getMediaType() == 10) && (!Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.SPECIAL_LIVE))) {
                return BaseVideoView.State.BLOCKED_AS_DISABLED_FEATURE;
            }
            if (getMediaItem().getMediaType() == 10) {
                return null;
            }

            switch (appState) {
                case AppState.LIVE:
                    return null;
                case AppState.PRE_RACE:
                    if (getMediaItem().getMediaType() == 4) {
                        return null;
                    }
                    return BaseVideoView.State.NOT_AVAILABLE;
                default:
                    return BaseVideoView.State.NOT_AVAILABLE;
            }
        }
        return null;
    }

    @Override
    protected void pause() {
        // Does nothing unless the player is ready and set to play, so a second pause has no
        // effect.
        if (isPlaying()) {
            super.pause(!stoppedByLosingFocus);
            removeAreYouThereMessage();
            // Checked again after the base pause; the player still has playWhenReady set here, so
            // tracking records the position at the moment of pausing.
            if (isPlaying()) {
                trackStopPlaying(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
            if (playbackController.isPlaying()) {
                slateController.hideBlocker();
            }
            // This fires a READY callback with playWhenReady false, which the listener's guard
            // ignores, so playback is not restarted.
            mediaPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected boolean mediaPlayerCanSeek() {
        // Only on-demand video can seek; live streams cannot.
        return !isLiveVideo();
    }

    @Override
    public void setOnVideoCompletedListener(final OnVideoCompletedListener onVideoCompletedListener) {
        this.onVideoCompletedListener = onVideoCompletedListener;
    }

    public void setOnVideoStartedListener(final OnVideoStartedListener onVideoStartedListener) {
        this.onVideoStartedListener = onVideoStartedListener;
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();
        removeAreYouThereMessage();

        shouldStop = false;
        try {
            mediaPlayer.stop(true);
            mediaPlayer.release();
        } catch (IllegalStateException e) {
            Lc.e("Can't release not initialized player." + e.getMessage());
        }
    }

    @Override
    protected void releaseControllers() {
        super.releaseControllers();
        if (currentRaceAndFeaturesStatusObserver.isResumed()) {
            currentRaceAndFeaturesStatusObserver.onPause();
        }
        slateController = null;
    }

    /**
     * Replaces any pending action; nothing is scheduled on Wi-Fi or when offline. The second
     * argument, 60 * 60 * 1000 = 3600000 ms, one hour, is passed to the frequency lookup.
     */
    private void tryToAddAreYouThereMessage() {
        removeAreYouThereMessage();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
        if (networkType != NetworkUtils.NetworkType.WIFI) {
            if (networkType != NetworkUtils.NetworkType.OFFLINE && !isStopVideoOnCellularConnectionEventActionActive) {
                handler.postDelayed(stopVideoOnCellularConnectionEventAction, Config.MiscellaneousConfiguration.getFrequencyInMillis(context, 60 * 60 * 1000L));
                isStopVideoOnCellularConnectionEventActionActive = true;
            }
        }
    }


    /**
     * Clears the flag even when nothing was queued, so the next start can schedule again.
     */
    private void removeAreYouThereMessage() {
        if (isStopVideoOnCellularConnectionEventActionActive) {
            handler.removeCallbacks(stopVideoOnCellularConnectionEventAction);
        }
        isStopVideoOnCellularConnectionEventActionActive = false;
    }

    /**
     * The isResumed guard makes repeated calls harmless; initControllers must have run, since the
     * observer is used without a null check.
     */
    public void parentHolderResume() {
        if (context != null) {
            if (!currentRaceAndFeaturesStatusObserver.isResumed()) {
                currentRaceAndFeaturesStatusObserver.onResume(context);
            }
        } else {
            Lc.e("Context is null on video view");
        }
    }

    public void parentHolderPause() {
        if (currentRaceAndFeaturesStatusObserver.isResumed()) {
            currentRaceAndFeaturesStatusObserver.onPause();
        }
    }

    @Override
    public void onRaceStateChanged(final RaceModel.Race currentRace) {
        // The stored race is replaced whenever a different race arrives, so later races are
        // compared with the latest one. A difference stops only live video.
        if (this.currentRace == null) {
            // The first race seen is only stored, so nothing is stopped on the first callback.
            this.currentRace = currentRace;
            return;
        }
        if (!RaceUtils.equals(this.currentRace, currentRace)) {
            this.currentRace = currentRace;
            if (isLiveVideo()) {
                stop();
            }
        }
    }

    /**
     * Runs the race comparison first, which may already stop live video. Since && binds tighter
     * than ||, the condition is two cases: type 10 when the special-live screen is not AVAILABLE,
     * or type 4 or 5 when the live-videos screen is not AVAILABLE.
     */
    @Override
    public void onFeaturesConfigurationChanged(final RaceModel.Race currentRace) {
        onRaceStateChanged(currentRace);
        final MediaFeedModel.MediaItem mediaItem = getMediaItem();
        if (mediaItem != null && isLiveVideo()) {
            if (mediaItem.getMediaType() == 10 && FeatureScreenUtils.getSpecialLiveVisibilityStatus(getContext()) != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE || (mediaItem.getMediaType() == 4 || mediaItem.getMediaType() == 5) && FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(getContext()) != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE) {
                stop();
            }
        }
    }

    @Override
    public void releaseVideoView() {
        super.releaseVideoView();
    }

    /**
     * Returns early once controllers are gone. Airplane mode is checked first for every non-Wi-Fi
     * type, OFFLINE included, so being offline with airplane mode on shows the airplane message.
     * Other network types show nothing.
     */
    @Override
    public void onNetworkChanged(final NetworkUtils.NetworkType networkType) {
        if (slateController == null) {
            return;
        }

        if (mediaController == null) {
            return;
        }

        UiMessageInfo uiMessageInfo = null;

        if (networkType != NetworkUtils.NetworkType.WIFI && NetworkUtils.isAirplaneModeOn(context)) {
            uiMessageInfo = UiMessageInfo.ERROR_AIRPLANE_MODE_ON;
        } else if (networkType == NetworkUtils.NetworkType.OFFLINE) {
            uiMessageInfo = UiMessageInfo.ERROR_NO_NETWORK;
        }
        if (uiMessageInfo == null) {
            return;
        }

        // With a dialog already showing, playback and that dialog are left as they are, so two
        // error dialogs never stack here.
        if (currentlyShowingDialog == null) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            slateController.hideBlocker();
            resetPlayerToStoppedState();
            mediaController.setControlsVisible(true);
            currentlyShowingDialog = UIUtils.showErrorDialog((Activity) getContext(), uiMessageInfo, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    hideCurrentlyShowingDialog();
                }
            });
        }
    }

    /**
     * Network changes are watched only while the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        networkChangeDetector.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here pairs with the start in onAttachedToWindow, so callbacks end when the view
        // leaves the window.
        networkChangeDetector.stop();
    }
}
