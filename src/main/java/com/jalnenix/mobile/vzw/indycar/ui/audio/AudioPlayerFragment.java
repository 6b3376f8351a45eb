/*
 * Shows the audio player screen for live radio or podcasts and drives a MediaPlayerService by
 * sending it intents, while the service reports back through local broadcasts. The two local
 * receivers store the current media item, playback state and duration in shared fields, and then
 * refresh the play button, timeline, title and the blocking message built from the premium,
 * feature and app state checks. Receivers are registered in onStart and removed in onStop, and
 * race listeners are added in onResume and removed in onPause. onResume asks the service for its
 * current info, so the receivers must already be registered by then. A system volume receiver and
 * the volume seek bar keep the music stream volume and the bar in step.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audio;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel.Category;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaType;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService.AudioState;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService.PlayerAction;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;
import com.cybemex.indycar.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.zuzuk.utils.Lc;

public class AudioPlayerFragment extends IndyBaseFragment implements
        OnRaceAndFeaturesChangedListener {

    private static final String VOLUME_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * Moves the volume bar to the music stream's current volume when the system reports a change;
     * setting progress also runs the bar's listener from initControls.
     */
    private final BroadcastReceiver mAudioVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts can arrive after the fragment is detached, when its views and context are
            // not usable.
            if (!isAdded())
                return;

            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Intent.ACTION_MEDIA_BUTTON) || action.equals(VOLUME_ACTION)) {
                    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    volumeSeekBar.setProgress(volume);
                }

            }
        }
    };

    /**
     * Each of these jumps only moves the volume bar; the bar's listener then applies the value to
     * the music stream.
     */
    private final View.OnClickListener soundChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sound_off:
                    volumeSeekBar.setProgress(0);
                    break;
                case R.id.sound_on_max:
                    // SeekBar caps progress at its max, so 100 lands on the stream's maximum
                    // volume whenever that maximum is lower.
                    volumeSeekBar.setProgress(100);
                    break;
            }
        }
    };


    private AudioManager audioManager = null;


    private SeekBar volumeSeekBar;
    private TextView titleAudio;
    private ImageButton playBtn;
    private View mSeekView;
    private TextView mPosition;
    private TextView mDuration;
    private SeekBar mTimeSeekBar;
    /**
     * Duration in milliseconds, as last reported by the service in a state update; the time seek
     * bar uses it to turn its position into a seek target.
     */
    private long duration;
    /**
     * Non-null only while the buffering dialog is showing, so at most one is shown at a time.
     */
    private Dialog bufferingDialog;


    @Nullable
    private MediaItem mMediaItem;
    private String selectedCategoryName;

    /**
     * Handles MEDIA_ITEM_UPDATE broadcasts, which replace the current item and state and may open
     * the buffering dialog.
     */
    private final BroadcastReceiver mMediaInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded())
                return;

            String action = intent.getAction();
            try {
                PlayerAction actionName = PlayerAction.fromActionName(action);
                if (actionName == PlayerAction.MEDIA_ITEM_UPDATE) {
                    // The previous id is read before the field is overwritten so that a switch to
                    // a different item can be detected.
                    String oldId = (mMediaItem == null) ? null : mMediaItem.id;

                    mMediaItem = (MediaItem) intent.getSerializableExtra("BUNDLE_MEDIA_ITEM");
                    mAudioState = AudioState.valueOf(intent.getStringExtra("BUNDLE_STATE"));

                    updatePlayerButton();
                    updateUi();

                    // For live audio the dialog opens when the item id changed from a known
                    // earlier one, or when the state is none of Playing, Paused or Stopped. For
                    // example, a new id arriving while Preparing shows it, unless a dialog is
                    // already up.
                    if (MediaUtils.isAudioLive(mMediaItem) &&
                            ((oldId != null && !TextUtils.equals(oldId, mMediaItem.id)) || (mAudioState != AudioState.Playing && mAudioState != AudioState.Paused && mAudioState != AudioState.Stopped)) &&
                            bufferingDialog == null) {
                        bufferingDialog = UIUtils.showErrorDialog(getActivity(), UiMessageInfo.AudioBuffering, false, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Clearing the field on dismiss lets a later update show the
                                // dialog again.
                                bufferingDialog = null;
                            }
                        });
                    }

                }

            } catch (IllegalArgumentException e) {
                // An action or state name that does not parse ends up here, and the update is
                // skipped after logging.
                Lc.w("Wrong action on media info broadcast receiver. action: " + action + e.getMessage());
            }


        }
    };

    /**
     * Starts as Preparing, so the play button shows its play icon and clicks do nothing until the
     * service reports a state.
     */
    private AudioState mAudioState = AudioState.Preparing;

    /**
     * Handles STATE_UPDATE broadcasts carrying state, seekability, duration and position. Missing
     * extras default to false or 0, which hides the seek area and leaves the timeline bar
     * unchanged.
     */
    private final BroadcastReceiver mPlayerStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded())
                return;

            String action = intent.getStringExtra("BUNDLE_STATE");

            boolean isRewindEnabled = intent.getBooleanExtra("BUNDLE_MEDIA_CAN_SEEK", false);
            // Seekability is applied before the state is parsed, so it takes effect even when the
            // state name is rejected.
            setCanSeek(isRewindEnabled);

            duration = intent.getLongExtra("BUNDLE_MEDIA_DURATION", 0);
            long position = intent.getLongExtra("BUNDLE_MEDIA_POSITION", 0);

            try {
                mAudioState = AudioState.valueOf(action);
                updatePlayerButton();
                updateTimeline(position, duration);

                // The buffering dialog stays open until playback actually starts.
                if (bufferingDialog != null && mAudioState == AudioState.Playing) {
                    bufferingDialog.dismiss();
                    bufferingDialog = null;
                }

            } catch (IllegalArgumentException e) {
                Lc.w("Error receiving player state update. state = " + action + e.getMessage());
            }
        }
    };

    /**
     * Builds fragment arguments from a player type and an optional category. With a null category,
     * selectedCategoryName stays null, and that null is what analytics calls receive.
     */
    public static Bundle createArguments(AudioPlayerType type, Category category) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_AUDIO_PLAYER_TYPE", type);
        if(category != null) args.putString("BUNDLE_MEDIA_CATEGORY", category.name);
        return args;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Podcast mode uses its own layout; every other type, including a missing one, uses the
        // live layout.
        if (getAudioPlayerType() == AudioPlayerType.PODCAST)
            return inflater.inflate(R.layout.audio_podcast_player, container, false);
        else
            return inflater.inflate(R.layout.audio_player, container, false);
    }

    /**
     * With no arguments the type is LIVE. With arguments that lack the key, the result is null,
     * which fails every PODCAST comparison and so acts like live.
     */
    private AudioPlayerType getAudioPlayerType() {
        AudioPlayerType type;

        if (getArguments() != null)
            type = (AudioPlayerType) getArguments().getSerializable("BUNDLE_AUDIO_PLAYER_TYPE");
        else
            type = AudioPlayerType.LIVE;

        return type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            extractCategory(args);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept for initControls, which reads the music stream's range and current volume on each
        // resume.
        this.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        volumeSeekBar = (SeekBar) view.findViewById(R.id.seekBar);

        titleAudio = (TextView) view.findViewById(R.id.title_audio_txt);
        FontHelper.setFont(titleAudio, FontHelper.Font.UNIVERSE_LT_STD_LIGHT);

        ImageButton soundOffBtn = (ImageButton) view.findViewById(R.id.sound_off);
        ImageButton soundOnMaxBtn = (ImageButton) view.findViewById(R.id.sound_on_max);

        playBtn = (ImageButton) view.findViewById(R.id.audio_play_button);
        playBtn.setOnClickListener(playButtonListener);

        // The rewind and forward buttons are only given listeners in podcast mode.
        if (getAudioPlayerType() == AudioPlayerType.PODCAST) {
            view.findViewById(R.id.audio_rewind_button).setOnClickListener(rewindButtonListener);
            view.findViewById(R.id.audio_forward_button).setOnClickListener(forwardButtonListener);
        }

        soundOffBtn.setOnClickListener(soundChangeListener);
        soundOnMaxBtn.setOnClickListener(soundChangeListener);
        mSeekView = view.findViewById(R.id.audio_seek);
        mPosition = (TextView) view.findViewById(R.id.audio_time_position);
        mDuration = (TextView) view.findViewById(R.id.audio_time_left);

        FontHelper.setFont(mDuration, FontHelper.Font.UNIVERSE_LT_STD_LIGHT);
        FontHelper.setFont(mPosition, FontHelper.Font.UNIVERSE_LT_STD_LIGHT);


        mTimeSeekBar = (SeekBar) mSeekView.findViewById(R.id.audio_time_seek);
        mTimeSeekBar.setThumbOffset(0);
        // A max of 1000 gives the timeline per-mille resolution regardless of track length.
        mTimeSeekBar.setMax(1000);
        mTimeSeekBar.setProgress(0);
        mTimeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Progress set by updateTimeline is ignored here, so
                // the service is not sent seek requests for updates it sent itself.
                if (fromUser) {
                    int max = seekBar.getMax();
                    // The local variable shadows the field, which is why the field is reached
                    // through AudioPlayerFragment.this. For example, progress 250 of 1000 with a
                    // 200,000 ms duration seeks to 50,000 ms.
                    float duration = ((float) progress) / (float) max;
                    duration *= AudioPlayerFragment.this.duration;
                    MediaPlayerService.seekIntent(getActivity(), (long) duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getAudioPlayerType() == AudioPlayerType.PODCAST) {
                    FirebaseAnalyticsHelper.trackPodcastNavigated(mMediaItem, selectedCategoryName, "drag bar");
                }
            }
        });
    }

    /**
     * Toggles playback based on the last reported state. Playing pauses a podcast but stops live
     * audio. Stopped sends SET_MEDIA with the current item to restart it, and Paused resumes with
     * PLAY. Preparing or Retrieving, or a missing item, does nothing.
     */
    private final View.OnClickListener playButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAudioState == AudioState.Playing) {
                MediaPlayerService.startIntent(getActivity(), getAudioPlayerType() == AudioPlayerType.PODCAST ? PlayerAction.PAUSE : PlayerAction.STOP);
            } else if (mMediaItem != null) {
                if (mAudioState == AudioState.Stopped) {
                    Intent intent = MediaPlayerService.createIntent(getActivity(), PlayerAction.SET_MEDIA, mMediaItem);
                    MediaPlayerService.start(getActivity(), intent);

                } else if (mAudioState == AudioState.Paused) {
                    MediaPlayerService.startIntent(getActivity(), PlayerAction.PLAY);
                }
            }
        }
    };

    /**
     * Skips 15,000 ms forward relative to the current position, only while playing.
     */
    private final View.OnClickListener forwardButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAudioState == AudioState.Playing) {
                MediaPlayerService.seekByIntent(getActivity(), 15000);
                FirebaseAnalyticsHelper.trackPodcastNavigated(mMediaItem, selectedCategoryName, "forward 15");
            }
        }
    };

    /**
     * Skips 15,000 ms back relative to the current position, only while playing.
     */
    private final View.OnClickListener rewindButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAudioState == AudioState.Playing) {
                MediaPlayerService.seekByIntent(getActivity(), -15000);
                FirebaseAnalyticsHelper.trackPodcastNavigated(mMediaItem, selectedCategoryName, "reverse 15");
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Throws IllegalStateException if the fragment is not attached, before any receiver is
        // registered.
        requireContext();
        // The volume change is a system broadcast, so it is registered on the activity rather than
        // through LocalBroadcastManager. The two player receivers listen for the service's local
        // broadcasts, keyed by PlayerAction names.
        getActivity().registerReceiver(mAudioVolumeReceiver, new IntentFilter(VOLUME_ACTION));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPlayerStateReceiver, new IntentFilter(PlayerAction.STATE_UPDATE.toString()));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMediaInfoReceiver, new IntentFilter(PlayerAction.MEDIA_ITEM_UPDATE.toString()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service's reply comes back through the receivers registered in onStart, which fill
        // in the item and state.
        requestMediaInfo();
        getIndyActivity().addRaceAndFeaturesListener(this);
        updatePlayerButton();
        // Reads the current arguments and item before the feature message is evaluated, because
        // initControls ends in updateUi.
        initControls();
        updateFeatureStatus();
    }

    /**
     * Sets the blocking message from the current item. The premium check comes first, and podcasts
     * that pass it always hide the message. Next comes the live audio feature flag, then the app
     * state: LIVE allows everything, PRE_RACE allows only LIVE_AUDIO, and any other state blocks.
     * For example, in-car audio during PRE_RACE, with the feature live and not blocked as premium,
     * shows FeatureDisabled.
     */
    private void updateFeatureStatus() {
        // Race and feature callbacks can arrive before the view exists or after it is gone.
        if (getView() == null)
            return;

        TextView message = (TextView) findViewById(org.zuzuk.R.id.message);

        if (mMediaItem == null) {
            message.setVisibility(View.GONE);
            return;
        }

        int appState = Config.MainConfiguration.get(getActivity()).appState;

        //check premium
        HandsetAndPremiumFeature checkedFeature = null;
        if (mMediaItem.getMediaType() == MediaType.LIVE_AUDIO) {
            checkedFeature = HandsetAndPremiumFeature.LIVE_RADIO;
        } else if (mMediaItem.getMediaType() == MediaType.LIVE_AUDIO_DRIVER) {
            checkedFeature = HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO;
        } else if (mMediaItem.getMediaType() == MediaType.VOD_AUDIO) {
            checkedFeature = HandsetAndPremiumFeature.PODCAST;
        }

        // Media types outside the three mapped ones skip the premium check, and their analytics
        // calls receive a null feature.
        if (checkedFeature != null) {
            switch (Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getActivity(), checkedFeature)) {
                case BLOCKED_AS_PREMIUM:
                    message.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.FeatureOnlyForPremiumUser));
                    message.setVisibility(View.VISIBLE);
                    FirebaseAnalyticsHelper.trackBlockedContent(checkedFeature, UiMessageInfo.FeatureOnlyForPremiumUser);
                    return;
                default:
                    // podcasts skip the remaining checks
                    if (mMediaItem.getMediaType() == MediaType.VOD_AUDIO) {
                        message.setVisibility(View.GONE);
                        return;
                    }
                    break;
            }
        }

        if (!Config.LiveFeatureConfiguration.isFeatureLive(getActivity(), Feature.LIVE_AUDIO)) {
            message.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.FeatureDisabled));
            message.setVisibility(View.VISIBLE);
            FirebaseAnalyticsHelper.trackBlockedContent(checkedFeature, UiMessageInfo.FeatureDisabled);
            return;
        }

        switch (appState) {
            case AppState.LIVE:
                message.setVisibility(View.GONE);
                break;
            case AppState.PRE_RACE:
                if (mMediaItem.getMediaType() == MediaType.LIVE_AUDIO) {
                    message.setVisibility(View.GONE);
                } else {
                    message.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.FeatureDisabled));
                    message.setVisibility(View.VISIBLE);
                    FirebaseAnalyticsHelper.trackBlockedContent(checkedFeature, UiMessageInfo.FeatureDisabled);
                }
                break;
            default:
                message.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.FeatureDisabled));
                message.setVisibility(View.VISIBLE);
                FirebaseAnalyticsHelper.trackBlockedContent(checkedFeature, UiMessageInfo.FeatureDisabled);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getIndyActivity().removeRaceAndFeaturesListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each unregistration pairs with a registration in onStart; unregistering a receiver that
        // was never registered throws.
        getActivity().unregisterReceiver(mAudioVolumeReceiver);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPlayerStateReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMediaInfoReceiver);

        // Dismissed here so the dialog does not stay on screen after the fragment stops.
        if (bufferingDialog != null) {
            bufferingDialog.dismiss();
            bufferingDialog = null;
        }
    }

    private void requestMediaInfo() {
        MediaPlayerService.startIntent(getActivity(), PlayerAction.REQUEST_INFO);
    }

    /**
     * Formats the position and the remaining time as HH:mm:ss. The cleared calendar is set by a
     * lenient millisecond overflow and formatted in the same default time zone. For example,
     * position 65,000 with duration 200,000 shows 00:01:05 and 00:02:15, and the bar is set to
     * 65,000*1000/200,000 = 325. Times of 24 hours or more wrap around.
     */
    void updateTimeline(long position, long duration) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.MILLISECOND, (int) position);
        mPosition.setText(format.format(calendar.getTime()));
        calendar.clear();
        calendar.set(Calendar.MILLISECOND, (int) (duration - position));
        mDuration.setText(format.format(calendar.getTime()));

        // A zero duration, as for live streams or missing extras, would divide by zero, so the bar
        // is left as it is.
        if (duration > 0) {
            mTimeSeekBar.setProgress((int) (position * mTimeSeekBar.getMax() / duration));
        }
    }

    void updatePlayerButton() {

        // getResources needs an attached fragment, and playBtn is null until the view is created.
        if (!isAdded()) return;

        if (playBtn != null) {

            // States other than these five leave the icon unchanged.
            if (mAudioState == AudioState.Paused || mAudioState == AudioState.Preparing || mAudioState == AudioState.Stopped) {
                playBtn.setImageDrawable(getResources().getDrawable(R.drawable.play_btn_audio));
            } else if (mAudioState == AudioState.Playing || mAudioState == AudioState.Retrieving) {
                int stopResource = (getAudioPlayerType() == AudioPlayerType.PODCAST) ? R.drawable.pause_btn : R.drawable.stop_btn_audio;
                playBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), stopResource));
            }

        }
    }

    /**
     * Fits the volume bar to the music stream's range and current level each time the screen
     * resumes. It then re-reads the category and refreshes the title and message.
     */
    private void initControls() {
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies every progress change, including ones set in code by the sound buttons
                // or the volume receiver. Flag 0 changes the volume without showing the system
                // volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Bundle args = getArguments();
        if (args != null) {
            extractCategory(args);
        }
        updateUi();
    }

    /**
     * Leaves the title unchanged when no item is known yet, but always re-evaluates the feature
     * message.
     */
    private void updateUi() {
        if (mMediaItem != null) {
            if (!DebugPreferences.ShowVideoAndAudioUrls.get(getActivity())) {
                titleAudio.setText(Utils.unescapeHtml(mMediaItem.title));
            } else {
                // With the debug preference on, the stream URL is shown under the title.
                titleAudio.setText(Utils.unescapeHtml(mMediaItem.title) + "\n\n" + mMediaItem.getMediaUrl());
            }
        }
        updateFeatureStatus();
    }

    private void extractCategory(Bundle args) {
        selectedCategoryName = args.getString("BUNDLE_MEDIA_CATEGORY");
    }

    /**
     * INVISIBLE keeps the seek area's space in the layout, so the controls around it do not shift.
     */
    public void setCanSeek(boolean isCanSeek) {
        if (isCanSeek) {
            mSeekView.setVisibility(View.VISIBLE);
        } else {
            mSeekView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Race or feature configuration changes can alter whether the current item is allowed, so the
     * message is recomputed.
     */
    @Override
    public void onRaceStateChanged(@Nullable Race race) {
        updateFeatureStatus();
    }

    @Override
    public void onFeaturesConfigurationChanged(@Nullable Race race) {
        updateFeatureStatus();
    }

    /**
     * LIVE is also the fallback when the fragment has no arguments.
     */
    public enum AudioPlayerType {
        LIVE,
        PODCAST
    }
}
