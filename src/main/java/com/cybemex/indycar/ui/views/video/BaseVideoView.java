/*
 * Abstract video view that inflates a layout, builds media-control, subtitle, playback and
 * audio-focus controllers, and runs a small play, pause and stop state machine driven by taps and
 * outside events. A tap on the root view or on the play/pause button goes through
 * onPlayPauseClicked, which picks stop, pause, resume or preparePlayerAndPlay from the
 * PlaybackController state. Each of these updates the playback state, audio focus, the control
 * look and the screen-on flag, and stop, pause and resume also send a local broadcast. Subclasses
 * supply the layout, slate controller and seek ability and hook in through onVideoSet and
 * onPlayerPrepared. While attached, the view listens for the audio service's state updates and
 * pauses or stops itself when audio starts playing.
 */
package com.cybemex.indycar.ui.views.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;
import com.cybemex.indycar.R;
import com.cybemex.indycar.controllers.AudioFocusController;
import com.cybemex.indycar.controllers.ISlateController;
import com.cybemex.indycar.controllers.MediaControllsController;
import com.cybemex.indycar.controllers.PlaybackController;
import com.cybemex.indycar.controllers.SubtitlesController;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.utils.NetworkUtils;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.utils.Lc;

/**
 * The connectivity action is flagged isGlobalBroadcast, while the other two events use the
 * annotation's default.
 */
@BroadcastEvents( {
        @EventAnnotation(value = "android.net.conn.CONNECTIVITY_CHANGE", isGlobalBroadcast = true),
        @EventAnnotation(value = "UI_MESSAGES_CONFIGURATION_v2"),
        @EventAnnotation("TRY_STOP_VIDEO_ON_CELLULAR_CONNECTION_EVENT")
})
public abstract class BaseVideoView extends FrameLayout implements EventListener {

    public static final String VIDEO_PLAYING_STARTED = "VIDEO_PLAYING_STARTED";
    public static final String SAVED_STATE_EXTRA = "VIDEO_ITEM";
    // Same string as the third event name in the annotation above.
    public static final String TRY_STOP_VIDEO_ON_CELLULAR_CONNECTION_EVENT = "TRY_STOP_VIDEO_ON_CELLULAR_CONNECTION_EVENT";

    protected MediaFeedModel.MediaItem videoItem;
    protected String category;
    protected TypefacedTextView videoTitleView;
    protected SubtitlesController subtitlesController;
    protected MediaControllsController mediaController;
    protected PlaybackController playbackController;
    protected AudioFocusController audioFocusController;
    protected Dialog currentlyShowingDialog;
    // Set from the last setVideo argument and exposed to subclasses through shouldPlayImideatly.
    private boolean playImideatly;
    protected Context context;
    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
    // Elapsed-realtime milliseconds recorded by preparePlayerAndPlay; it stays zero until then,
    // and trackStopPlaying uses it as a fallback start point.
    private long startTime;

    public BaseVideoView(Context context) {
        super(context);
        initialize(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public MediaFeedModel.MediaItem getMediaItem() {
        return videoItem;
    }

    protected boolean shouldPlayImideatly() {
        return playImideatly;
    }

    protected void setShouldPlayImideatly(boolean shouldPlay) {
        this.playImideatly = shouldPlay;
    }

    // Called from every constructor, so in a subclass it runs before that subclass's own field
    // initializers; overrides must not rely on them. It inflates getContentRootViewResource() into
    // this view and then wires the tap handler and the controllers.
    protected void initialize(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(getContentRootViewResource(), this, true);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the controls are visible and no seek is in progress acts as
                // play/pause. Otherwise the tap shows the controls, with seeking enabled only if
                // the subclass can seek, and schedules them to hide.
                if (mediaController.isControllsVisible() && !mediaController.isSeekInProgress()) {
                    onPlayPauseClicked();
                } else {
                    mediaController.showControls(mediaPlayerCanSeek());
                    mediaController.hideControlsDelayed();
                }
            }
        });
        videoTitleView = (TypefacedTextView) findViewById(R.id.video_view_title);
        // Must come after inflation because the controllers look up views inside rootView. It must
        // also come before setOnPlayPauseButtonListener, which needs mediaController.
        initControllers(context, rootView);
        mediaController.setOnPlayPauseButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayPauseClicked();
            }
        });
    }

    // Checks are made in this order. A playing live item is stopped rather than paused, and a
    // playing on-demand item is paused. A buffering player ignores the click, and a paused one
    // resumes. Any other state, such as stopped or never started, goes to preparePlayerAndPlay.
    protected void onPlayPauseClicked() {
        if (playbackController.isPlaying() && isLiveVideo()) {
            stop();
        } else {
            if (playbackController.isPlaying()) {
                pause();
            } else {
                if (playbackController.getState() == PlayingState.BUFFERING) {
                    // ignore this click while media player prepearing
                    Lc.d("ignoring click while buffering");
                } else {
                    if (playbackController.getState() == PlayingState.PAUSED) {
                        resume();
                    } else {
                        preparePlayerAndPlay();
                    }
                }
            }
        }
    }

    protected abstract boolean mediaPlayerCanSeek();

    protected void stop() {
        stop(true);
    }

    // Each controller is null-checked, so this also runs after releaseControllers.
    // getSlateController is dereferenced, so the subclass must return a non-null slate controller.
    // Passing false skips the VideoStopped broadcast.
    protected void stop(boolean sendEvent) {
        if (playbackController != null) {
            playbackController.setState(PlayingState.STOPPED);
        }
        if (audioFocusController != null) {
            audioFocusController.giveUpAudioFocus();
        }
        if (mediaController != null) {
            mediaController.setViewControl(0);
        }
        getSlateController().showSlate();
        setKeepScreenOn(false);
        if (sendEvent) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.cybemex.indycar.action.VideoStopped"));
        }
    }
    protected abstract ISlateController getSlateController();

    // Uses every controller without checks, so it must not run after releaseControllers.
    // setViewControl gets 1 for a live item and 2 otherwise, the same rule that
    // preparePlayerAndPlay and onPlayerPrepared follow.
    protected void resume() {
        playbackController.setState(PlayingState.PLAYING);
        audioFocusController.tryToGetAudioFocus();
        mediaController.setViewControl(isLiveVideo() ? 1
                : 2);
        setKeepScreenOn(true);
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent("com.cybemex.indycar.action.VideoResumed"));
    }

    // Moves a subclass's prepared player to PLAYING. Audio focus and screen-on are left alone
    // because preparePlayerAndPlay already set them.
    protected void onPlayerPrepared() {
        playbackController.setState(PlayingState.PLAYING);
        mediaController.setViewControl(isLiveVideo() ? 1
                : 2);
    }

    public static enum State {
        STOPPED, PAUSED, PLAYING, LOADING, NOT_AVAILABLE, BLOCKED_AS_DISABLED_FEATURE, BLOCKED_AS_PREMIUM, BLOCKED_BY_CONNECTION_TO_1X_NETWORK
    }

    // Delegates to playbackController, so it must be called after initialize and before
    // releaseControllers.
    public void setOnPlayingStateChangedListener(OnPlayingStateChangedListener playingStateChangedLisener) {
        playbackController.setOnPlaybackStateChangedListener(playingStateChangedLisener);
    }

    public void setOnVideoCompletedListener(OnVideoCompletedListener listener) {
    }

    // Every lookup is scoped to the inflated layout, so that layout must contain
    // video_view_controls, subtitle_value and subtitle_switch.
    protected void initControllers(Context context, View rootControll) {
        mediaController = new MediaControllsController(rootControll.findViewById(R.id.video_view_controls));
        subtitlesController = new SubtitlesController(context, (TextView) rootControll.findViewById(R.id.subtitle_value),
                (TextView) rootControll.findViewById(R.id.subtitle_switch));
        playbackController = new PlaybackController();
        audioFocusController = new AudioFocusController(context);
    }

    public void setVideo(MediaFeedModel.MediaItem item, String category) {
        setVideo(item, category, false);
    }

    public void setVideo(MediaFeedModel.MediaItem item, String category, boolean showControlls) {
        setVideo(item, category, showControlls, false);
    }

    public void setVideo(MediaFeedModel.MediaItem item, String category, boolean showControlls, boolean playImideatlyIfHasNotControlls) {
        internallySetVideo(item, category, showControlls, playImideatlyIfHasNotControlls);
    }

    protected void internallySetVideo(MediaFeedModel.MediaItem item, String category, boolean showControlls, boolean playImideatlyIfHasNotControlls) {
        // Setting an item with the same id as the current one returns early and keeps the playback
        // and subtitle state. item must not be null, because its title is read below.
        if (this.videoItem != null && item != null && this.videoItem.id.equals(item.id))
            return;
        this.videoItem = item;
        this.category = category;
        this.playImideatly = playImideatlyIfHasNotControlls;
        updateVideoTitle(item.title);
        subtitlesController.resetSubtitles();
        if (showControlls) {
            mediaController.showControls(false);
        }
        // The subclass hook runs last, so it sees the new item, category and play flag.
        onVideoSet();
    }

    protected void onVideoSet() {
    }

    // The base version starts no player. It only keeps the screen on, takes audio focus, sets
    // BUFFERING, picks the control look and records the start time.
    protected void preparePlayerAndPlay() {
        setKeepScreenOn(true);
        audioFocusController.tryToGetAudioFocus();
        playbackController.setState(PlayingState.BUFFERING);
        mediaController.setViewControl(isLiveVideo() ?
                1 :
                2);
        startTime = SystemClock.elapsedRealtime();
    }

    protected void onVideoStarted() {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.cybemex.indycar.action.VideoStarted"));
    }

    protected void onVideoCompleted() {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.cybemex.indycar.action.VideoEnded"));
    }

    protected void pause() {
        pause(true);
    }

    // The state becomes PAUSED only when the controller already holds a state. Passing false skips
    // the VideoPaused broadcast.
    protected void pause(boolean sendEvent) {
        if (playbackController.getState() != null) {
            playbackController.setState(PlayingState.PAUSED);
        }
        mediaController.setViewControl(0);
        setKeepScreenOn(false);
        if (sendEvent) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.cybemex.indycar.action.VideoPaused"));
        }
    }

    protected void updateVideoTitle(String text) {
        // The title is HTML-unescaped before display.
        videoTitleView.setText(Utils.unescapeHtml(text));
    }

    public void resetVideoViewSize() {
    }

    public void setExpandedState() {
        mediaController.setExpandedState();
    }

    public void setCollapsedState() {
        mediaController.setCollapsedState();
    }

    protected String getMediaUrl() {
        return videoItem.getMediaUrl();
    }


    // Only the connectivity event is acted on here. When airplane mode is on and no dialog is up,
    // an error dialog is shown. The stored dialog keeps repeated connectivity changes from
    // stacking dialogs, and its dismiss listener clears it so that a later change can show one
    // again. The cast requires the view's context to be an Activity.
    @Override
    public void onEvent(Context context, String name, Intent intent) {
        switch (name) {
            case "android.net.conn.CONNECTIVITY_CHANGE":
                if (getContext() != null && NetworkUtils.isAirplaneModeOn(getContext()) && currentlyShowingDialog == null) {
                    currentlyShowingDialog = UIUtils.showErrorDialog((Activity) getContext(), UiMessageInfo.ERROR_AIRPLANE_MODE_AND_NO_DATA,
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    hideCurrentlyShowingDialog();
                                }
                            });
                }
                break;
        }
    }

    protected int getContentRootViewResource() {
        return R.layout.base_video_view;
    }

    // Clears the field whether or not a dialog was showing, which lets onEvent show a new one
    // later.
    protected void hideCurrentlyShowingDialog() {
        if (currentlyShowingDialog != null) {
            currentlyShowingDialog.dismiss();
        }
        currentlyShowingDialog = null;
    }

    public void setOnExpandButtonListener(View.OnClickListener onExpandButtonListener) {
        mediaController.setOnExpandButtonListener(onExpandButtonListener);
    }

    public void simulateCollapseClicked() {
        mediaController.collapseViewClicked();
    }


    // The last BUNDLE_STATE seen, so the receiver reacts only when the state changes into Playing,
    // not to repeated Playing updates.
    private String lastAudioState;

    // pauses or stops the video when the audio service starts playing
    private BroadcastReceiver audioStateUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), MediaPlayerService.PlayerAction.STATE_UPDATE.toString())) {
                String audioState = intent.getStringExtra("BUNDLE_STATE");
                // For example, the updates Paused, Playing, Playing act only once, on the first
                // Playing.
                if (!TextUtils.equals(lastAudioState, audioState)
                        && TextUtils.equals(audioState, MediaPlayerService.AudioState.Playing.toString())) {
                    if (isLiveVideo()) {
                        stop();
                    } else {
                        pause();
                    }
                }
                lastAudioState = audioState;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered on attach and unregistered on detach, so it exists only while
        // the view is in a window.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(audioStateUpdateReceiver,
                new IntentFilter(MediaPlayerService.PlayerAction.STATE_UPDATE.toString()));
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(audioStateUpdateReceiver);
        super.onDetachedFromWindow();
    }

    // Order matters here. releasePlayer gives up audio focus while audioFocusController is still
    // set, before releaseControllers nulls it.
    public void releaseVideoView() {
        releasePlayer();
        releaseControllers();
        hideCurrentlyShowingDialog();
        setKeepScreenOn(false);
    }

    protected void releasePlayer() {
        if (audioFocusController != null) {
            audioFocusController.giveUpAudioFocus();
        }
    }

    // Listeners are cleared before the controllers are dropped, so the controllers stop calling
    // back into this view.
    protected void releaseControllers() {
        this.mediaController = null;
        this.subtitlesController = null;
        if (this.playbackController != null) {
            this.playbackController.setOnPlaybackStateChangedListener(null);
        }
        this.playbackController = null;
        if (this.audioFocusController != null) {
            this.audioFocusController.setOnAudioFocusLostListener(null);
        }
        this.audioFocusController = null;
    }

    public void performPause() {
        pause();
    }

    public void performStop() {
        stop();
    }

    public void performResume() {
        resume();
    }

    public void setSlateScaleType(ImageView.ScaleType scaleType) {
        getSlateController().setSlateScaleType(scaleType);
    }

    // Media types 4, 5 and 10 count as live, and a missing item is never live.
    protected boolean isLiveVideo() {
        return getMediaItem() != null && (getMediaItem().getMediaType() == 4
                || getMediaItem().getMediaType() == 5
                || getMediaItem().getMediaType() == 10);
    }

    // When the caller passes no start value (zero or less) and a start time was recorded, the
    // value becomes the time since then. For example, recorded at 10000 ms with now at 25000 ms
    // gives 15000. A value that is still zero or less is logged instead of tracked.
    protected void trackStopPlaying(long startTime, long elapsedTime) {
        if (startTime <= 0 && this.startTime > 0) {
            startTime = SystemClock.elapsedRealtime() - this.startTime;
        }
        if (getMediaItem() != null) {
            if (startTime <= 0) {
                Lc.e("Start time can't be less then zero: " + startTime + " duration: " + elapsedTime);
            } else {
                FirebaseAnalyticsHelper.trackMediaPlayed(getMediaItem(), false, startTime, elapsedTime);
            }
        }
    }
}
