/*
 * Runs audio playback as a started Android service. Static helpers build Intents whose action
 * string names a PlayerAction, and onStartCommand decodes that action to drive a small AudioState
 * machine around an ExoPlayer instance that is rebuilt for each new track. State changes go out as
 * local broadcasts carrying state, position, duration and seekability, and these are re-sent every
 * 500 ms while playing through the Handler callback. Audio-focus callbacks, video events,
 * configuration events, headphone unplugging and network changes all feed into the same play,
 * pause and stop methods. Binding is refused, so intents and broadcasts are the only interface.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.ui.util.NetworkChangeDetector;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.DeeplinkUtils;
import com.cybemex.indycar.utils.NetworkUtils;

import java.io.File;
import java.util.UUID;

import leakcanary.AppWatcher;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.ui.services.BaseExecutorService;
import org.zuzuk.utils.Lc;

/**
 * The event names listed here are the same strings that onEvent switches on; the
 * EventListenerHelper created in onCreate is given this service as its listener.
 */
@BroadcastEvents({
    @EventAnnotation(value = "MAIN_CONFIGURATION_v2"),
    @EventAnnotation(value = "GENERAL_CONFIGURATION_v2"),
    @EventAnnotation(value = "com.cybemex.indycar.action.VideoStarted"),
    @EventAnnotation(value = "com.cybemex.indycar.action.VideoEnded"),
    @EventAnnotation(value = "com.cybemex.indycar.action.VideoStopped"),
    @EventAnnotation(value = "com.cybemex.indycar.action.VideoResumed"),
    @EventAnnotation(value = "com.cybemex.indycar.action.VideoPaused")

})
public class MediaPlayerService extends BaseExecutorService
        implements AudioFocusable, MediaPlayerListener, Handler.Callback, NetworkChangeDetector.OnNetworkChangeListener {
    // One id is shared by notify, startForeground and cancel, so the play, pause and default
    // notifications replace one another instead of stacking.
    private static final int NOTIFICATION_ID = 113453;
    // The Handler message code that makes handleMessage broadcast the current position and
    // schedule the next tick.
    private static final int POSITION_CHANGE = 1;
    // Delay in milliseconds between position broadcasts while Playing; a 60-second clip played
    // through yields about 120 STATE_UPDATE broadcasts.
    private static final int POS_CHANGE_UPDATE_PERIOD = 500;

    // Media types of the media items handled here
    private static final int PODCAST_MEDIA_TYPE = 3;
    // The two radio types are handled as live streams: they are loaded through HlsMediaSource,
    // reported as not seekable, and stopped when their live feature is switched off.
    private static final int RACE_RADIO_MEDIA_TYPE = 6;
    private static final int TEAM_RADIO_MEDIA_TYPE = 7;

    private static final String TAG = "MediaPlayerService";
    // Bound to the looper of the thread that creates the service; it runs the repeating cellular
    // broadcast, and onDestroy clears everything posted to it.
    private final Handler postHandler = new Handler();
    private NetworkChangeDetector networkChangeDetector;
    private EventListenerHelper eventListenerHelper;
    // Starts without focus; while it stays NoFocusNoDuck, configAndStartMediaPlayer pauses instead
    // of playing.
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    private AudioFocusHelper mAudioFocusHelper = null;
    private MediaFeedModel.MediaItem mMediaItem;
    private CategoryFeedModel.Category selectedCategory;
    // Retrieving means no media has been set yet: play requests are ignored and a toggle in this
    // state stops the service.
    private AudioState mPlayerState = AudioState.Retrieving;
    private SimpleExoPlayer mMediaPlayer;
    private WifiManager.WifiLock mWifiLock;
    private AudioManager mAudioManager;
    private NotificationManager mNotificationManager;
    private ComponentName mMediaButtonReceiverComponent;
    private INotificationBuilder mNotificationBuilder;
    // Set only by onLostAudioFocusTransient; onGainedAudioFocus resumes playback only when this
    // flag is set, and clears it.
    private boolean mLostAudioFocusTransient;
    // True only when the current source is an existing local file; such playback may start offline
    // and is skipped by the offline and cellular checks.
    private boolean mIsLocalFile;
    private File mLocalFile;
    private Notification mNotification;
    private ErpManager erpManager;
    // Keeps the cellular runnable from being posted twice; set when it is first posted and cleared
    // when it is removed.
    private boolean isStopAudioOnCellularConnectionEventActionActive = false;
    // After sending its broadcast the runnable re-posts itself, so once started it repeats at the
    // configured frequency until updateStopVideoOnCellularConnectionEventActionState or onDestroy
    // removes it.
    private final Runnable stopAudioOnCellularConnectionEventAction = new Runnable() {
        @Override
        public void run() {
            LocalBroadcastManager.getInstance(MediaPlayerService.this)
                    .sendBroadcast(new Intent(TRY_STOP_AUDIO_ON_CELLULAR_CONNECTION_EVENT));
            // The delay is re-read from configuration on each run, so a configuration change takes
            // effect from the next repetition.
            postHandler.postDelayed(stopAudioOnCellularConnectionEventAction, Config.MiscellaneousConfiguration
                    .getFrequencyInMillis(MediaPlayerService.this, AlarmManager.INTERVAL_HOUR));
        }
    };
    // Action of the local broadcast sent by the cellular runnable; this service only sends it and
    // does not handle it.
    public static final String TRY_STOP_AUDIO_ON_CELLULAR_CONNECTION_EVENT = "TRY_STOP_AUDIO_ON_CELLULAR_CONNECTION_EVENT";
    // Holds elapsedRealtime from the moment the state last became Playing, and 0 otherwise;
    // trackStopPlaying uses it as the played time when the player reports no position.
    private long startTime;
    // Set when focus is lost without ducking while Preparing; the READY callback then stops or
    // pauses instead of starting, and clears it.
    private boolean shouldStop = false;
    // Set when playback should resume but the device is offline; onNetworkChanged restarts live
    // audio once a connection returns, then clears it.
    private boolean shouldStartAfterOffline = false;

    // Created in onCreate with this service as its callback, so setPlayerState must not run before
    // onCreate.
    private Handler mHandler;

    private IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    // Headphones being unplugged sends a PAUSE intent back through startIntent, so the pause
    // passes through onStartCommand like any external request.
    private BroadcastReceiver becomingNoisyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                startIntent(context, PlayerAction.PAUSE);
            }

        }
    };

    // REQUEST_INFO uses plain startService because it only broadcasts the current item and never
    // enters the foreground; every other action goes through start, which calls
    // startForegroundService.
    public static void startIntent(Context context, MediaPlayerService.PlayerAction action) {
        if (action == PlayerAction.REQUEST_INFO) {
            context.startService(createIntent(context, action));
        } else {
            start(context, createIntent(context, action));
        }
    }

    // Same routing as the two-argument form, with the media item attached under BUNDLE_MEDIA_ITEM.
    public static void startIntent(Context context, MediaPlayerService.PlayerAction action, MediaFeedModel.MediaItem mediaItem) {
        if (action == PlayerAction.REQUEST_INFO) {
            context.startService(createIntent(context, action, mediaItem));
        } else {
            start(context, createIntent(context, action, mediaItem));
        }
    }

    // The seek value is an absolute position in milliseconds, stored as a long; onStartCommand
    // reads it with getLongExtra, so the extra's type and the getter must stay matched or the read
    // yields the default 0.
    public static void seekIntent(Context context, long seek) {
        Intent intent = createIntent(context, PlayerAction.SEEK, null);
        intent.putExtra("BUNDLE_MEDIA_SEEK", seek);
        Log.e("Player Service", String.valueOf(seek));
        start(context, intent);
    }

    // Any exception from startForegroundService is printed and swallowed, so callers are not told
    // when the service failed to start.
    public static void start(Context context, Intent intent) {
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The value is a relative offset in milliseconds, stored as an int and read back with
    // getIntExtra; for example -15000 rewinds 15 seconds, clamped at position 0.
    public static void seekByIntent(Context context, int seek) {
        Intent intent = createIntent(context, PlayerAction.SEEK_BY, null);
        intent.putExtra("BUNDLE_MEDIA_SEEK", seek);
        start(context, intent);
    }

    public static Intent createIntent(Context context, MediaPlayerService.PlayerAction action) {
        return createIntent(context, action, null);
    }

    public static Intent createIntent(Context context, MediaPlayerService.PlayerAction action, MediaFeedModel.MediaItem mediaItem) {
        return createIntent(context, action, mediaItem, null);
    }

    // The action string is the PlayerAction's full name, which fromActionName maps back. The local
    // file travels as a path string and the media item as a Serializable; no category is added
    // here, so extractMediaItem reads a null category from these intents.
    public static Intent createIntent(Context context, MediaPlayerService.PlayerAction action, MediaFeedModel.MediaItem mediaItem, File localFile) {
        Intent intent = new Intent(context, MediaPlayerService.class);
        intent.setAction(action.toString());
        if (localFile != null) {
            intent.putExtra("BUNDLE_AUDIO_FILE", localFile.getPath());
        }
        if (mediaItem != null) {
            intent.putExtra("BUNDLE_MEDIA_ITEM", mediaItem);
        }
        return intent;
    }


    // A call with the current state returns at once, so nothing is broadcast and startTime is
    // kept; a repeated Playing keeps the original start time.
    private void setPlayerState(AudioState newState) {

        if (mPlayerState == newState) {
            return;
        }

        mPlayerState = newState;

        // Entering Playing starts the position ticker; any other state drops pending ticks, so
        // position broadcasts stop.
        if (newState == AudioState.Playing) {
            mHandler.sendEmptyMessageDelayed(POSITION_CHANGE, POS_CHANGE_UPDATE_PERIOD);
        } else {
            mHandler.removeMessages(POSITION_CHANGE);
        }

        // Leaving Playing drops any sync subscription; unsubscribeFromSyncEvents does nothing when
        // none is held.
        if (newState != AudioState.Playing) {
            unsubscribeFromSyncEvents();
        }
        // The network rule is checked again on every transition, so the cellular broadcast starts
        // when streaming begins and is cancelled when it ends; when a stream is playing offline
        // this stops the player and re-enters this method with Stopped.
        updateStopVideoOnCellularConnectionEventActionState();
        broadcastState();
        // startTime is refreshed only on entering Playing; for example, entering Playing at
        // elapsed time 100000 and stopping at 130000 lets trackStopPlaying fall back to 30000 ms.
        if (newState != AudioState.Playing) {
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
        }

        Log.d(TAG, "Set new player state: " + mPlayerState);
    }

    /**
     * Called when the service is being created.
     */
    @Override
    public void onCreate() {
        // Order matters here: mHandler and the notification builder must exist before anything
        // calls setPlayerState or updateNotification.
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the noisy-audio receiver lives exactly
        // as long as the service.
        registerReceiver(becomingNoisyReceiver, intentFilter);
        eventListenerHelper = new EventListenerHelper(this);
        eventListenerHelper.onCreate(getApplicationContext(), this);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // A full Wi-Fi lock, acquired by playNextTrack and released by relaxResources, keeps Wi-Fi
        // on during streaming.
        mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, getString(R.string.wifi_lock));
        mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
        mNotificationBuilder = new Notification26Builder(this);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        mMediaButtonReceiverComponent = new ComponentName(this, MediaButtonsReceiver.class);
        mHandler = new Handler(this);
        // The detector reports changes to onNetworkChanged until onDestroy stops it.
        networkChangeDetector = new NetworkChangeDetector(this, this);
        networkChangeDetector.start();
        // The service goes to the foreground at creation with a default notification, which covers
        // the startForegroundService requirement before any action is handled.
        mNotification = mNotificationBuilder.defaultNotification();
        updateNotification(true);


    }

    /**
     * Called when we receive an Intent. When we receive an intent sent to us via startService(), this is
     * the method that gets called. So here we react appropriately depending on the Intent's action, which
     * specifies what is being requested of us.
     *
     * @param intent  Intent
     * @param flags   flags
     * @param startId startId
     * @return int
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An empty or unknown action does nothing and returns START_NOT_STICKY.
        PlayerAction action = PlayerAction.fromActionName(intent.getAction());
        if (action == null) {
            return START_NOT_STICKY;
        }

        // These actions come through startForegroundService but do not enter the foreground
        // themselves while nothing is playing, so it is entered and left here. While paused the
        // pause notification stays, so its play button is still there.
        if ((action == PlayerAction.PAUSE || action == PlayerAction.SEEK || action == PlayerAction.SEEK_BY)
                && mPlayerState != AudioState.Playing && mPlayerState != AudioState.Preparing) {
            startForeground(NOTIFICATION_ID, mNotification == null ? emptyPauseNotification() : mNotification);
            // For example, PAUSE while Stopped removes the notification again, while SEEK while
            // Paused passes false and keeps the pause notification.
            stopForeground(mPlayerState != AudioState.Paused);
        }

        switch (action) {
            case TOGGLE:
                processTogglePlaybackRequest();
                break;
            case BLOCKED:
                // The item is extracted first, which also posts the play notification in the
                // foreground, before playback is stopped and the state set to Blocked.
                extractMediaItem(intent);
                processBlockRequest();
                break;
            case PLAY:
                processPlayRequest();
                break;
            case PAUSE:
                processPauseRequest();
                break;
            case STOP:
                processStopRequest();
                break;
            case SET_MEDIA:
                extractMediaItem(intent);
                // Clearing mLocalFile first keeps a previous item's file from carrying over;
                // extractLocalFile then recomputes mIsLocalFile from this intent alone.
                mLocalFile = null;
                extractLocalFile(intent);
                processAddRequest();
                break;
            case REQUEST_INFO:
                broadcastMediaItem();
                break;
            case SEEK:
                if (mMediaPlayer != null && canSeek()) {
                    // The seek target is clamped only against the duration; for example 90000 on a
                    // 60000 ms clip seeks to 60000.
                    long seek = intent.getLongExtra("BUNDLE_MEDIA_SEEK", 0);
                    mMediaPlayer.seekTo(Math.min(seek, mMediaPlayer.getDuration()));
                    break;
                }
                break;
            case SEEK_BY:
                if (mMediaPlayer != null && canSeek()) {
                    int seek = intent.getIntExtra("BUNDLE_MEDIA_SEEK", 0);
                    // A zero offset does nothing; for example at position 10000 an offset of
                    // -15000 gives -5000, which clamps to 0.
                    if (seek != 0) {
                        long pos = mMediaPlayer.getCurrentPosition() + seek;
                        pos = Math.max(0, Math.min(pos, mMediaPlayer.getDuration()));
                        mMediaPlayer.seekTo(pos);
                        break;
                    }
                }
                break;
            case OPEN_PLAYER_PAGE:
                if (mMediaItem != null) {
                    // Podcasts deep-link to the podcast page and all other types to the audio
                    // page; each intent carries a fresh random id extra.
                    DeeplinkUtils.DeeplinkSection section = mMediaItem.getMediaType() == PODCAST_MEDIA_TYPE
                            ? DeeplinkUtils.DeeplinkSection.PODCAST_PAGE : DeeplinkUtils.DeeplinkSection.AUDIO_PAGE;
                    Intent pageIntent = new Intent(this, HomeActivity.getHomeActivityClass(this));
                    // NEW_TASK is needed because the activity is started from a service context
                    // rather than from an activity.
                    pageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pageIntent.setData(DeeplinkUtils.INSTANCE.createDeepLinkUri(this, section));
                    pageIntent.putExtra("EXTRA_DEEP_LINK_ID", UUID.randomUUID().toString());
                    startActivity(pageIntent);
                }
                break;
        }
        return START_NOT_STICKY; // Don't recreate the service if the system kills it
    }

    private void extractLocalFile(Intent intent) {
        // A path to a file that no longer exists is ignored, leaving mIsLocalFile false so the
        // item's URL is streamed instead.
        String path = intent.getStringExtra("BUNDLE_AUDIO_FILE");
        if (path != null) {
            File mFile = new File(path);
            if (mFile.exists()) {
                mLocalFile = mFile;
            }
        }

        mIsLocalFile = mLocalFile != null;
    }

    private void extractMediaItem(Intent intent) {
        // Analytics for the outgoing item are recorded while mMediaItem still points to it, so
        // this must run before the field is replaced.
        trackStopPlaying();
        mMediaItem = (MediaFeedModel.MediaItem) intent.getSerializableExtra("BUNDLE_MEDIA_ITEM");
        // Missing extras read as null; a null item is allowed and leads to a NO_MEDIA broadcast.
        selectedCategory = (CategoryFeedModel.Category) intent.getSerializableExtra("BUNDLE_MEDIA_CATEGORY");
        broadcastMediaItem();
        // The play notification is posted in the foreground now, before playback has been
        // prepared.
        setUpAsForeground();
    }

    private void processAddRequest() {
        // If in offline mode then stream will present only if it recorded to file
        if (isOffline() && !mIsLocalFile) {
            return;
        }

        tryToGetAudioFocus();
        playNextTrack();
    }

    private void broadcastState() {
        Intent intent = new Intent(PlayerAction.STATE_UPDATE.toString());
        intent.putExtra("BUNDLE_STATE", mPlayerState.name());
        // Position, duration and seekability are added only once a player exists and preparation
        // is over, so receivers must cope with these extras being absent.
        if (mMediaPlayer != null && mPlayerState != AudioState.Preparing && mPlayerState != AudioState.Retrieving) {
            // canSeek returns true, so seekability here depends only on the item: both radio types
            // report false.
            boolean canSeek = (canSeek() && mMediaItem != null && mMediaItem.getMediaType() != TEAM_RADIO_MEDIA_TYPE &&
                    mMediaItem.getMediaType() != RACE_RADIO_MEDIA_TYPE);
            intent.putExtra("BUNDLE_MEDIA_CAN_SEEK", canSeek);
            intent.putExtra("BUNDLE_MEDIA_DURATION", mMediaPlayer.getDuration());
            intent.putExtra("BUNDLE_MEDIA_POSITION", mMediaPlayer.getCurrentPosition());
        }
        // BUNDLE_IS_LOCAL_FILE is added on every state broadcast, whether or not a player exists.
        intent.putExtra("BUNDLE_IS_LOCAL_FILE", mIsLocalFile);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private boolean isOffline() {
        return NetworkUtils.getNetworkType(getApplicationContext()) == NetworkUtils.NetworkType.OFFLINE;
    }

    private void broadcastMediaItem() {
        // NO_MEDIA is sent when nothing is set, so the UI can tell an empty service apart from one
        // with an item.
        if (mMediaItem != null) {
            Intent intent = new Intent(PlayerAction.MEDIA_ITEM_UPDATE.toString());
            intent.putExtra("BUNDLE_MEDIA_ITEM", mMediaItem);
            intent.putExtra("BUNDLE_MEDIA_CATEGORY", selectedCategory);
            intent.putExtra("BUNDLE_STATE", mPlayerState.name());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            Intent intent = new Intent(PlayerAction.NO_MEDIA.toString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; clients communicate only through intents and local broadcasts.
        throw new UnsupportedOperationException("Not supported binding in this service");
    }

    private void processTogglePlaybackRequest() {
        // In Retrieving there is nothing to toggle, so the service briefly enters the foreground
        // with an empty pause notification to meet the startForegroundService contract, then stops
        // itself.
        if (mPlayerState == AudioState.Retrieving) {
            startForeground(NOTIFICATION_ID, emptyPauseNotification());
            stopForeground(true);
            this.stopSelf();
        } else if (AudioState.Paused == mPlayerState || mPlayerState == AudioState.Stopped) {
            processPlayRequest();
        } else {
            processPauseRequest();
        }
    }

    private void processPlayRequest() {
        // With no media set there is nothing to play; Preparing, Playing and Blocked fall through
        // and only broadcast the state.
        if (mPlayerState == AudioState.Retrieving) {
            return;
        }

        tryToGetAudioFocus();

        if (mPlayerState == AudioState.Stopped) {
            // If we're stopped, just go ahead to the next track and start playing
            playNextTrack();

        } else if (mPlayerState == AudioState.Paused) {
            // State becomes Playing before configAndStartMediaPlayer, so if focus is NoFocusNoDuck
            // the pause it triggers sees Playing and takes effect.
            setPlayerState(AudioState.Playing);
            // If we're paused, just continue playback and restore the 'foreground service' state.
            setUpAsForeground();
            configAndStartMediaPlayer();
            updateNotification(true);
        }
        broadcastState();
    }

    void tryToGetAudioFocus() {
        // Focus is requested only when not already held; a refused request leaves mAudioFocus
        // unchanged.
        if (mAudioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }


    @Override
    public void onEvent(final Context context, final String action, final Intent intent) {
        Log.d(TAG, "onEvent: eventName=" + action);
        switch (action) {
            case "com.cybemex.indycar.action.VideoStarted":
                if (mMediaItem == null) {
                    Lc.w("Media item is null during video started event");
                    break;
                }

                // A starting video stops audio that is not live; live audio keeps playing.
                if (!isAudioLive()) {
                    processStopRequest();
                    return;
                }
                break;


            case "com.cybemex.indycar.action.VideoStopped":
            case "com.cybemex.indycar.action.VideoPaused":
                if (mMediaItem == null) {
                    Lc.w("Media item is null during video stopped event");
                    return;
                }
                boolean isLiveAudioAvailable = Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.LIVE_AUDIO);
                boolean isRaceRadioStatingAvailable = isLiveAudioAvailable && Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.RACE_BROADCAST);
                boolean isTeamRadioStatingAvailable = isLiveAudioAvailable && Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.TEAM_COMMENTARIES);
                // If the live feature for the current radio type is off, the service stops itself
                // and onDestroy releases everything.
                if ((!isRaceRadioStatingAvailable && mMediaItem.getMediaType() == RACE_RADIO_MEDIA_TYPE)
                        || (!isTeamRadioStatingAvailable && mMediaItem.getMediaType() == TEAM_RADIO_MEDIA_TYPE)) {
                    // if radio feature became unavailable
                    stopSelf();
                    return;
                }
                // Focus is marked as held here without calling requestFocus.
                mAudioFocus = AudioFocus.Focused;
                // While offline the resume is deferred until onNetworkChanged sees a connection.
                if (NetworkUtils.getNetworkType(this) == NetworkUtils.NetworkType.OFFLINE) {
                    Log.d(TAG, "Currently we are in offline, will try to start audio when we will be in online");
                    shouldStartAfterOffline = true;
                    break;
                }

                // A Playing player only has its volume and playWhenReady reapplied; stopped live
                // audio is rebuilt from its source.
                if (mPlayerState == AudioState.Playing) {
                    configAndStartMediaPlayer();
                } else if (isAudioLive()) {

                    // if audio is live then start it if user selected it otherwise do nothing
                    shouldStop = false;
                    playNextTrack();
                }
                break;
            case "com.cybemex.indycar.action.VideoResumed":
                // A resumed video is handled like a non-duckable focus loss: live audio stops and
                // other audio pauses.
                onLostAudioFocus(false);
                break;
            case "MAIN_CONFIGURATION_v2":
                updateFeaturesDetails();
                break;
            case "GENERAL_CONFIGURATION_v2":
                updateFeatureConfiguration();
                break;
        }
    }

    private void updateFeatureConfiguration() {
        if (mMediaItem == null) return;

        // Team radio is checked against LIVE_IN_CAR_AUDIO and race radio against LIVE_RADIO; a
        // result other than AVAILABLE stops the service.
        final boolean isLiveAudioAvailable = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(this,
                HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO) == HandsetAndPremiumCheckResult.AVAILABLE;
        final boolean isRaceRadioStatingAvailable = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(this,
                HandsetAndPremiumFeature.LIVE_RADIO) == HandsetAndPremiumCheckResult.AVAILABLE;

        if ((mMediaItem.getMediaType() == TEAM_RADIO_MEDIA_TYPE && !isLiveAudioAvailable)
                || (mMediaItem.getMediaType() == RACE_RADIO_MEDIA_TYPE && !isRaceRadioStatingAvailable)) {
            stopSelf();
        }
    }

    private void updateFeaturesDetails() {
        if (mMediaItem == null) return;

        final boolean isLiveAudioAvailable = Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.LIVE_AUDIO);
        // Both radio types also require LIVE_AUDIO, so switching it off stops either one.
        final boolean isRaceBroadcastAvailable = isLiveAudioAvailable && Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.RACE_BROADCAST);
        final boolean isTeamCommentariesAvailable = isLiveAudioAvailable && Config.LiveFeatureConfiguration.isFeatureLive(this, Feature.TEAM_COMMENTARIES);

        if ((mMediaItem.getMediaType() == RACE_RADIO_MEDIA_TYPE && !isRaceBroadcastAvailable)
                || (mMediaItem.getMediaType() == TEAM_RADIO_MEDIA_TYPE && !isTeamCommentariesAvailable)) {
            stopSelf();
        }
    }

    private void updateStopVideoOnCellularConnectionEventActionState() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(this);

        // For streams only: offline while playing stops the player; playing on any network other
        // than Wi-Fi schedules the repeating broadcast; every other case cancels it, including
        // local-file playback.
        if (mPlayerState == AudioState.Playing && !mIsLocalFile && networkType == NetworkUtils.NetworkType.OFFLINE) {
            stopPlayerWithoutStopSelf(); //Stop playing
        } else if (mPlayerState == AudioState.Playing && !mIsLocalFile && networkType != NetworkUtils.NetworkType.WIFI) {
            if (!isStopAudioOnCellularConnectionEventActionActive) {
                postHandler.postDelayed(stopAudioOnCellularConnectionEventAction,
                        Config.MiscellaneousConfiguration
                                .getFrequencyInMillis(this, AlarmManager.INTERVAL_HOUR));
                isStopAudioOnCellularConnectionEventActionActive = true;
            }
        } else {
            if (isStopAudioOnCellularConnectionEventActionActive) {
                postHandler.removeCallbacks(stopAudioOnCellularConnectionEventAction);
                isStopAudioOnCellularConnectionEventActionActive = false;
            }
        }
    }

    /**
     * Prepares and starts playback of the current media item.
     */
    private void playNextTrack() {
        // State is set to Stopped first so the later move to Preparing is a real change and gets
        // broadcast.
        setPlayerState(AudioState.Stopped);
        // This drops the foreground state and the Wi-Fi lock; the old player is released by
        // createMediaPlayerIfNeeded.
        relaxResources(false); // release everything except MediaPlayer
        try {
            createMediaPlayerIfNeeded();
            String source = getSource();
            Log.d(TAG, "Playing source file: " + source);
            MediaSource mediaSource;

            Uri uri = Uri.parse(source);
            // Local files are loaded progressively, the two radio types through HLS, and other
            // network items progressively with the default extractors.
            if (mIsLocalFile) {

                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(
                                getApplicationContext(),
                                Util.getUserAgent(getApplicationContext(), "ExoPlayer"));

                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);

            } else {
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(
                                this,
                                Util.getUserAgent(this, "ExoPlayer"));
                if (mMediaItem.getMediaType() == RACE_RADIO_MEDIA_TYPE
                        || mMediaItem.getMediaType() == TEAM_RADIO_MEDIA_TYPE) {
                    DefaultHlsDataSourceFactory dataSourceFactory1 = new DefaultHlsDataSourceFactory(dataSourceFactory);
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory1)
                            .createMediaSource(Uri.parse(source));
                } else {
                    mediaSource = extractMediaSourceFromUri(Uri.parse(source));
                }
            }

            mMediaPlayer.prepare(mediaSource);

            // With playWhenReady set, the listener's READY callback moves the state from Preparing
            // to Playing.
            mMediaPlayer.setPlayWhenReady(true);
            setPlayerState(AudioState.Preparing);
            setUpAsForeground();

            // Route media button events to this service's receiver.
            mAudioManager.registerMediaButtonEventReceiver(mMediaButtonReceiverComponent);
            mWifiLock.acquire();
        } catch (Exception ex) {
            Log.w(TAG, "Error playing source ", ex);
            safeReleaseMediaPlayer();
        }
    }

    private MediaSource extractMediaSourceFromUri(Uri uri) {
        String userAgent = Util.getUserAgent(this, "Exo");
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, userAgent))
                .setExtractorsFactory(new DefaultExtractorsFactory())
                .createMediaSource(uri);
    }

    private void createMediaPlayerIfNeeded() {
        // A new player is always built, and any existing one is released first, so no player state
        // carries over between tracks.
        if (mMediaPlayer != null) {
            safeReleaseMediaPlayer();
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext(),
                new AdaptiveTrackSelection.Factory());
        DefaultLoadControl loadControl = new DefaultLoadControl();
        mMediaPlayer = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).build();
        // Audio only: disable the video renderers
        for (int i = 0; i < mMediaPlayer.getRendererCount(); i++) {
            if (mMediaPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(i, true));
            }
        }
        mMediaPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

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
                // READY also arrives after seeks while playing; setPlayerState then returns early,
                // but the volume and notification are applied again.
                if (playbackState == Player.STATE_READY) {

                    if (playWhenReady) {

                        // Focus was lost without ducking while preparing: live audio is stopped
                        // and other audio paused, instead of starting.
                        if (shouldStop) {
                            boolean isAudioAsLive = isAudioLive();
                            if (isAudioAsLive) {
                                stopPlayerWithoutStopSelf();
                            } else {
                                processPauseRequest();
                            }
                            shouldStop = false;

                        } else {
                            setPlayerState(AudioState.Playing);
                            configAndStartMediaPlayer();
                            updateNotification(true);
                        }
                    }

                } else if (playbackState == Player.STATE_ENDED) {
                    // Playback finished, so stop the service.
                    processStopRequest();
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
                Lc.e("MediaPLayer", error);
                // Something bad happened: stop and release the player
                setPlayerState(AudioState.Stopped);
                relaxResources(true);
                giveUpAudioFocus();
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
    }

    private String getSource() {
        // The local file is used only if it still exists at play time; otherwise the item's URL is
        // passed through NetworkUtils.parseUrl, with radio items only logging the raw URL as well.
        if (mIsLocalFile && mLocalFile != null && mLocalFile.exists()) {
            return mLocalFile.getAbsolutePath();
        } else if (mMediaItem.getMediaType() != RACE_RADIO_MEDIA_TYPE && mMediaItem.getMediaType() != TEAM_RADIO_MEDIA_TYPE) {
            return NetworkUtils.parseUrl(mMediaItem.getMediaUrl());
        } else {
            Log.e("MEDIA URL", mMediaItem.getMediaUrl());
            return NetworkUtils.parseUrl(mMediaItem.getMediaUrl());
        }
    }

    void processPauseRequest() {
        // Only Playing can be paused; all other states ignore the request.
        if (mPlayerState != AudioState.Retrieving && mPlayerState == AudioState.Playing) {
            // Analytics run before the state changes, since trackStopPlaying records only while
            // Playing.
            trackStopPlaying();
            // The player is kept so a later play resumes from the same position; only the
            // foreground state and Wi-Fi lock are released.
            relaxResources(false); // while paused, we always retain the MediaPlayer
            mMediaPlayer.setPlayWhenReady(false);
            setPlayerState(AudioState.Paused);
            // The pause notification is posted without the foreground state.
            mNotification = mNotificationBuilder.pauseNotification(mMediaItem);
            updateNotification(false);
        }
    }

    void processBlockRequest() {
        // Stopping releases the player and ends the service; Blocked is set afterwards and
        // broadcast.
        stopPlayback();
        setPlayerState(AudioState.Blocked);
    }

    void processStopRequest() {
        // Analytics must run before the state leaves Playing, or the stop would not be recorded.
        trackStopPlaying();
        setPlayerState(AudioState.Stopped);
        stopPlayback();
        broadcastState();
    }

    private void trackStopPlaying() {
        if (mPlayerState == AudioState.Playing) {
            long currentPosition = 0;
            if (mMediaPlayer != null) {
                currentPosition = mMediaPlayer.getCurrentPosition();
            }
            long duration = 0;
            if (mMediaPlayer != null) {
                duration = mMediaPlayer.getDuration();
            }
            if (currentPosition <= 0 && startTime > 0) {
                // Fallback when the player gives no position; for example startTime 100000 and now
                // 145000 record 45000 ms.
                currentPosition = SystemClock.elapsedRealtime() - startTime;
            }
            FirebaseAnalyticsHelper.trackMediaPlayed(mMediaItem, false, currentPosition, duration);
        }
    }

    private void stopPlayback() {
        // Make sure the service is in the foreground before stopping it.
        startForeground(NOTIFICATION_ID, mNotification == null ? emptyPauseNotification() : mNotification);
        // Release the player and stop the service.
        relaxResources(true);
        giveUpAudioFocus();
        // stopSelf comes after resources are released; onDestroy then releases them again, which
        // is harmless because each release checks what is held.
        stopSelf();
        dismissNotification();
    }

    void updateNotification(boolean isForeground) {
        try {
            // Exceptions from notify and from the foreground calls are swallowed, so a failed
            // notification update never stops playback.
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            if (isForeground) {
                startForeground(NOTIFICATION_ID, mNotification);
            } else {
                stopForeground(true);
            }
        } catch (Exception ignore) {
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventListenerHelper != null) {
            eventListenerHelper = null;
        }
        networkChangeDetector.stop();
        // The state goes through Stopped first so listeners get a final broadcast, then is set
        // straight to Retrieving without another broadcast.
        setPlayerState(AudioState.Stopped);
        relaxResources(true);
        giveUpAudioFocus();
        mPlayerState = AudioState.Retrieving;
        mNotificationManager.cancel(NOTIFICATION_ID);
        unsubscribeFromSyncEvents();
        // Unregistering the receivers here pairs with their registration in onCreate and
        // playNextTrack.
        unregisterReceiver(becomingNoisyReceiver);
        mAudioManager.unregisterMediaButtonEventReceiver(mMediaButtonReceiverComponent);
        postHandler.removeCallbacksAndMessages(null);
        mMediaItem = null;
        // Hands the destroyed service to LeakCanary's object watcher, which reports it if it is
        // not garbage-collected afterwards.
        AppWatcher.INSTANCE.getObjectWatcher().watch(this);

    }


    /**
     * Configures service as a foreground service. A foreground service is a service that's doing
     * something the user is actively aware of (such as playing music), and must appear to the
     * user as a notification. That's why we create the notification here.
     */
    void setUpAsForeground() {
        // The play notification is built from the current item and posted in the foreground.
        mNotification = mNotificationBuilder.playNotification(mMediaItem);
        updateNotification(true);
    }

    /**
     * Cleans up the resources used for playback: stops being the foreground service, releases
     * the Wifi lock and optionally the MediaPlayer.
     *
     * @param releaseMediaPlayer Indicates whether the MediaPlayer should also be released or not
     */
    void relaxResources(boolean releaseMediaPlayer) {
        // stop being the foreground service
        stopForeground(true);

        // stop and release the MediaPlayer, if it's available
        if (releaseMediaPlayer) {
            // When releaseMediaPlayer is false the player keeps its position, which pause relies
            // on.
            safeReleaseMediaPlayer();
        }

        // release the Wifi lock.
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    private void safeReleaseMediaPlayer() {
        // The reference is set to null either way, so later null checks treat the player as gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

    /**
     * Reconfigures MediaPlayer according to audio focus settings and starts/restarts it.
     */
    void configAndStartMediaPlayer() {
        // Without focus and without ducking, playback pauses; when ducking the volume drops to
        // 0.2, otherwise it is full at 1.0.
        if (mAudioFocus == AudioFocus.NoFocusNoDuck) {
            // If we don't have audio focus and can't duck, we have to pause.
            processPauseRequest();
            return;
        } else if (mAudioFocus == AudioFocus.NoFocusCanDuck) {
            mMediaPlayer.setVolume(0.2f); // we'll be relatively quiet
        } else {
            mMediaPlayer.setVolume(1.0f); // we can be loud.
        }
        mMediaPlayer.setPlayWhenReady(true);
    }

    /**
     * Abandons audio focus if we hold it.
     */
    void giveUpAudioFocus() {
        // mAudioFocus is reset only when abandoning succeeds; a failed abandon leaves it Focused.
        if (mAudioFocus == AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    private Notification emptyPauseNotification() {
        // A placeholder item with an empty title, so a pause notification can be built when no
        // media is set.
        MediaFeedModel.MediaItem noMedia = new MediaFeedModel.MediaItem();
        noMedia.title = "";
        return mNotificationBuilder.pauseNotification(noMedia);
    }

    /**
     * Called by AudioFocusHelper.
     */
    @Override
    public void onGainedAudioFocus() {
        Log.d(TAG, "onGainedAudioFocus");
        mAudioFocus = AudioFocus.Focused;
        // restart media player with new focus settings
        if (mLostAudioFocusTransient) {
            mLostAudioFocusTransient = false;
        } else {
            Log.d(TAG, "App gained audio focus but lose it before in not transient mode");
            return;
        }

        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NetworkType.OFFLINE) {
            Log.d(TAG, "onGainedAudioFocus: currently we are in offline, will try to start audio when we will be in online");
            shouldStartAfterOffline = true;
            return;
        }

        // A Playing player has its volume restored; stopped live audio is rebuilt from its source.
        if (mPlayerState == AudioState.Playing) {
            configAndStartMediaPlayer();
        } else if (isAudioLive()) {
            shouldStop = false;
            playNextTrack();
        }
    }

    private boolean isAudioLive() {
        return MediaUtils.isAudioLive(mMediaItem);
    }

    /**
     * Called by AudioFocusHelper.
     */
    @Override
    public void onLostAudioFocus(boolean canDuck) {
        Log.d(TAG, "onLostAudioFocus: canDuck=" + canDuck + ", mPlayerState=" + mPlayerState);
        // VideoResumed and onLostAudioFocusTransient both pass false, so they take the no-ducking
        // path.
        mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;

        // start/restart/pause media player with new focus settings
        if (mMediaPlayer != null) {

            if (mPlayerState == AudioState.Playing) {

                // Live audio is stopped rather than paused, while other audio is paused and keeps
                // its position.
                if (mAudioFocus == AudioFocus.NoFocusNoDuck) {
                    if (isAudioLive()) {
                        stopPlayerWithoutStopSelf();
                    } else {
                        processPauseRequest();
                    }

                } else {
                    configAndStartMediaPlayer(); // we don't have audio focus but can duck
                }

            } else if (mPlayerState == AudioState.Preparing) {

                // During preparation the response is deferred through shouldStop until the player
                // reports READY.
                if (mAudioFocus == AudioFocus.NoFocusNoDuck) {
                    shouldStop = true;
                } else {
                    configAndStartMediaPlayer();
                }
            }
        }
    }

    @Override
    public void onLostAudioFocusTransient() {
        Log.d(TAG, "onLostAudioFocusTransient");

        // The flag is set before delegating, so the next focus gain resumes playback.
        mLostAudioFocusTransient = true;
        onLostAudioFocus(false);

    }

    private void stopPlayerWithoutStopSelf() {
        // Unlike processStopRequest, the service stays alive so focus or network changes can
        // restart playback.
        trackStopPlaying();
        setPlayerState(AudioState.Stopped);
        relaxResources(true);
        giveUpAudioFocus();
        dismissNotification();
        broadcastState();
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        Log.d(TAG, "onPrepared: shouldStop: " + shouldStop);
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int whatError, int extra) {
        // Returning true marks every error reported through this listener as handled.
        return true;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case POSITION_CHANGE:
                broadcastState();
                // The tick re-posts itself; setPlayerState removes pending ticks when the state
                // leaves Playing.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(POSITION_CHANGE), POS_CHANGE_UPDATE_PERIOD);
                return true;
        }
        return false;
    }

    private boolean canSeek() {
        // Always true, so SEEK and SEEK_BY proceed whenever a player exists.
        return true;
    }

    private void dismissNotification() {
        mNotificationManager.cancel(NOTIFICATION_ID);
        // Below Android 12 a close-system-dialogs broadcast is also sent, which collapses open
        // system dialogs such as the notification shade.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            getApplicationContext().sendBroadcast(it);
        }
    }

    @Override
    public boolean onID3Metadata(IMediaPlayer mediaPlayer, final String value) {

        return true;
    }

    public void unsubscribeFromSyncEvents() {
        // Does nothing when no sync manager is held, so it is safe to call on every state change
        // and in onDestroy.
        if (erpManager == null) {
            return;
        }
        erpManager.stopSynchronization();
        erpManager.stopListening();
        erpManager = null;
    }

    /**
     * @return currently selected MediaItem
     */
    public MediaFeedModel.MediaItem getMediaItem() {
        // Returns the current item, or null before SET_MEDIA and after onDestroy.
        return mMediaItem;
    }

    @Override
    public void onNetworkChanged(NetworkUtils.NetworkType type) {
        Log.d(TAG, "onNetworkChanged: " + NetworkUtils.getNetworkType(this));

        // Network changes also re-evaluate the cellular rule, for example stopping a stream when
        // the connection drops.
        updateStopVideoOnCellularConnectionEventActionState();

        // For example, live radio deferred while offline restarts here when Wi-Fi returns and the
        // state is Stopped; the flag is cleared even when the item is not live.
        if (mPlayerState == AudioState.Stopped && !mIsLocalFile && shouldStartAfterOffline && type != NetworkUtils.NetworkType.OFFLINE) {
            if (isAudioLive()) {
                Log.d(TAG, "onNetworkChanged: start audio after offline");
                playNextTrack();
            }
            shouldStartAfterOffline = false;
        }
    }

    // Action names are the class name plus a suffix; they serve both as incoming commands and as
    // outgoing broadcast actions such as STATE_UPDATE, MEDIA_ITEM_UPDATE and NO_MEDIA.
    public enum PlayerAction {
        TOGGLE(MediaPlayerService.class.getName() + ".TOGGLE"),
        SET_MEDIA(MediaPlayerService.class.getName() + ".SET_MEDIA"),
        PLAY(MediaPlayerService.class.getName() + ".PLAY"),
        PAUSE(MediaPlayerService.class.getName() + ".PAUSE"),
        STOP(MediaPlayerService.class.getName() + ".STOP"),
        REQUEST_INFO(MediaPlayerService.class.getName() + ".REQUEST_INFO"),
        SEEK(MediaPlayerService.class.getName() + ".SEEK"),
        SEEK_BY(MediaPlayerService.class.getName() + ".SEEK_BY"),
        MEDIA_ITEM_UPDATE(MediaPlayerService.class.getName() + ".MEDIA_ITEM_UPDATE"),
        STATE_UPDATE(MediaPlayerService.class.getName() + ".STATE_UPDATE"),
        ID3META_UPDATE(MediaPlayerService.class.getName() + ".ID3META_UPDATE"),
        NO_MEDIA(MediaPlayerService.class.getName() + ".NO_MEDIA"),
        /**
         * The string suffix differs from the constant's name; matching uses the string, so both
         * senders and receivers must use toString.
         */
        BLOCKED(MediaPlayerService.class.getName() + ".BLOCKED_AS_BLACKLISTED_DEVICE"),
        OPEN_PLAYER_PAGE(MediaPlayerService.class.getName() + ".OPEN_PLAYER_PAGE");


        private final String actionName;

        PlayerAction(String actionName) {
            this.actionName = actionName;
        }

        /**
         * Linear search over all values by full action name; returns null for an empty or unknown
         * name, which onStartCommand ignores.
         */
        public static PlayerAction fromActionName(@Nullable String action) {
            if (TextUtils.isEmpty(action)) {
                Log.e(TAG, "empty PlayerAction " + action);
                return null;
            }

            for (PlayerAction playerAction : PlayerAction.values()) {
                if (playerAction.toString().equals(action)) {
                    return playerAction;
                }
            }

            Log.e(TAG, "unknown PlayerAction " + action);
            return null;
        }

        @NonNull
        @Override
        public String toString() {
            // Returns the full action name that createIntent and the broadcasts rely on, so
            // changing it changes every intent action.
            return actionName;
        }
    }

    // States are broadcast by name(), so renaming a constant changes the BUNDLE_STATE values
    // receivers see.
    public enum AudioState {
        Retrieving, // no media has been set up yet
        Stopped,    // media player is stopped and not prepared to play
        Preparing,    // media player is preparing
        Playing,    // playback active (media player ready!). (but the media player may actually be paused in this state if we don't have audio focus.
        // But we stay in this state so that we know we have to resume playback
        // once we get the focus back)
        Paused,     // playback paused (media player ready!)
        Blocked     // playback is blocked

    }

    /**
     * Indicates the level of audio focus the player has.
     */
    public enum AudioFocus {
        NoFocusNoDuck, // we don't have audio focus, and can't duck
        NoFocusCanDuck, // we don't have focus, but can play at a low volume ("ducking")
        Focused       // we have full audio focus
    }
}
