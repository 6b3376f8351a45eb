/*
 * A fragment that shows the title and buffering or playing state of the audio run by
 * MediaPlayerService, with a single play/stop button. It plays nothing itself. Taps become service
 * intents, and the service answers through two local broadcasts, STATE_UPDATE and
 * MEDIA_ITEM_UPDATE, which are received only between onStart and onStop. Both receivers update
 * mAudioState and then refresh the button and texts. onResume sends REQUEST_INFO so the view
 * catches up after being hidden. An optional PlayerStateListener is told on each state broadcast
 * whether playback started or stopped.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audio;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;

import org.zuzuk.utils.Lc;

public class LiveAudioPlayer extends IndyBaseFragment implements OnRaceAndFeaturesChangedListener {

	private static final String AUDIO_STATE_BUFFERING = "Audio Buffering:";
	private static final String AUDIO_STATE_PLAYING = "Audio Playing:";
	/**
	 * Starts as Preparing, which shows the play icon but makes taps do nothing until the service
	 * reports a real state.
	 */
	private MediaPlayerService.AudioState mAudioState = MediaPlayerService.AudioState.Preparing;
	private TextView titleAudio;
	private TextView audioStateText;
	private ImageButton playBtn;
	private CategoryFeedModel.Category selectedCategory;
	private MediaFeedModel.MediaItem mMediaItem;
	private PlayerStateListener playerStateListener;
	private Dialog bufferingDialog;

	private final BroadcastReceiver mMediaInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts can arrive while the fragment is detached, when getResources in
			// updatePlayerButton would throw, so they are dropped.
			if (isAdded()) {
				String action = intent.getAction();
				try {
					MediaPlayerService.PlayerAction itentAction = MediaPlayerService.PlayerAction.fromActionName(action);
					if (itentAction == MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE) {
						// Taken before mMediaItem is overwritten so a switch to another item can
						// be detected below.
						String prevId = (mMediaItem == null) ? null : mMediaItem.id;
						mMediaItem = (MediaFeedModel.MediaItem) intent.getSerializableExtra("BUNDLE_MEDIA_ITEM");
						selectedCategory = (CategoryFeedModel.Category) intent.getSerializableExtra("BUNDLE_MEDIA_CATEGORY");
						// An unknown state name throws IllegalArgumentException, caught below;
						// mMediaItem and selectedCategory keep the values already set.
						mAudioState = MediaPlayerService.AudioState.valueOf(intent.getStringExtra("BUNDLE_STATE"));
						updatePlayerButton();

						updateUi();
						// Buffering is shown only for a live item that either replaced a different
						// earlier item or whose state is not Playing, Paused or Stopped. For
						// example, the same live item in Retrieving shows Buffering, the first
						// update in Playing shows Playing, and a non-live item always shows
						// Playing.
						if (MediaUtils.isAudioLive(mMediaItem) && (prevId != null && !TextUtils.equals(prevId, mMediaItem.id) || (mAudioState != MediaPlayerService.AudioState.Playing &&
								mAudioState != MediaPlayerService.AudioState.Paused && mAudioState != MediaPlayerService.AudioState.Stopped))) {
							audioStateText.setText(AUDIO_STATE_BUFFERING);
						} else {
							audioStateText.setText(AUDIO_STATE_PLAYING);
						}
					}
				} catch (IllegalArgumentException e) {
					Lc.w("Wrong action on media info broadcast receiver. action: " + action + e.getMessage());
				}
			}
		}
	};

	private final BroadcastReceiver mPlayerStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (isAdded()) {
				String state = intent.getStringExtra("BUNDLE_STATE");
				try {
					mAudioState = MediaPlayerService.AudioState.valueOf(state);
					updatePlayerButton();
					if (playerStateListener != null) {
						// Every state other than Stopped, including Paused and Preparing, is
						// reported as started.
						if (mAudioState == MediaPlayerService.AudioState.Stopped) {
							playerStateListener.onPlayerStopped();
						} else {
							playerStateListener.onPlayerStarted();
						}
					}
					// Only Playing changes the text here, so Buffering text set by the media info
					// receiver stays until playback starts.
					if (mAudioState == MediaPlayerService.AudioState.Playing) {
						audioStateText.setText(AUDIO_STATE_PLAYING);
					}
				} catch (IllegalArgumentException e) {
					Lc.w("Error receiving player state update. state = " + state + e.getMessage());
				}
			}
		}
	};

	private final View.OnClickListener playButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// While playing, a podcast pauses and live audio stops. getAudioPlayerType always
			// returns LIVE here, so a tap always sends STOP.
			if (mAudioState == MediaPlayerService.AudioState.Playing) {
				MediaPlayerService.startIntent(getActivity(), getAudioPlayerType() == AudioPlayerFragment.AudioPlayerType.PODCAST
						? MediaPlayerService.PlayerAction.PAUSE
						: MediaPlayerService.PlayerAction.STOP
				);
			} else if (mMediaItem != null) {
				// Stopped loads the item anew with SET_MEDIA, and Paused resumes with PLAY.
				// Preparing or Retrieving ignore the tap, as does a missing item.
				if (mAudioState == MediaPlayerService.AudioState.Stopped) {
					// Start audio
					Intent playIntent = MediaPlayerService.createIntent(getActivity(), MediaPlayerService.PlayerAction.SET_MEDIA, mMediaItem);
					MediaPlayerService.start(getActivity(), playIntent);
				} else if (mAudioState == MediaPlayerService.AudioState.Paused) {
					MediaPlayerService.startIntent(getActivity(), MediaPlayerService.PlayerAction.PLAY);
				}
			}
		}
	};

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.live_audio_player, container, false);
	}

	private AudioPlayerFragment.AudioPlayerType getAudioPlayerType() {
		return AudioPlayerFragment.AudioPlayerType.LIVE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// Also read again in initControls on each resume.
			selectedCategory = (CategoryFeedModel.Category) arguments.getSerializable("BUNDLE_MEDIA_CATEGORY");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		titleAudio = (TextView) view.findViewById(R.id.title_audio_txt);
		audioStateText = (TextView) view.findViewById(R.id.audio_state_text);
		playBtn = (ImageButton) view.findViewById(R.id.audio_play_button);
		playBtn.setOnClickListener(playButtonListener);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each filter matches only intents whose action equals the PlayerAction's toString().
		// Unregistering in onStop keeps the pair tied to the visible lifetime.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPlayerStateReceiver, new IntentFilter(MediaPlayerService.PlayerAction.STATE_UPDATE.toString()));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMediaInfoReceiver, new IntentFilter(MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE.toString()));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Receivers are already registered in onStart, so the service's reply to REQUEST_INFO is
		// caught.
		requestMediaInfo();
		// Added here and removed in onPause; both callbacks below are empty.
		getIndyActivity().addRaceAndFeaturesListener(this);
		updatePlayerButton();
		initControls();
	}

	@Override
	public void onPause() {
		super.onPause();
		getIndyActivity().removeRaceAndFeaturesListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("onStop","Live Audio Player unregistered");
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPlayerStateReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMediaInfoReceiver);
	}

	private void requestMediaInfo() {
		MediaPlayerService.startIntent(getActivity(), MediaPlayerService.PlayerAction.REQUEST_INFO);
	}

	/**
	 * Paused, Preparing and Stopped show play, while Playing and Retrieving show stop. Any other
	 * state leaves the icon as it was. The playBtn check covers calls before onViewCreated.
	 */
	void updatePlayerButton() {
		if (isAdded() && playBtn != null) {
			if (mAudioState == MediaPlayerService.AudioState.Paused ||
					mAudioState == MediaPlayerService.AudioState.Preparing ||
					mAudioState == MediaPlayerService.AudioState.Stopped) {
				playBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_in_car_audio));
			} else if (mAudioState == MediaPlayerService.AudioState.Playing || mAudioState == MediaPlayerService.AudioState.Retrieving) {
				Context context = getContext();
				playBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stop_in_car_audio));
			}
		}
	}

	/**
	 * Re-reads the category from arguments, which can overwrite one set by a media info broadcast.
	 */
	private void initControls() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			extractCategory(arguments);
		}

		updateUi();
	}

	/**
	 * Does nothing until a media item is known. With the debug preference on, the stream URL is
	 * appended after a blank line.
	 */
	private void updateUi() {
		if (mMediaItem != null) {
			if (!DebugPreferences.ShowVideoAndAudioUrls.get(getActivity())) {
				titleAudio.setText(Utils.unescapeHtml(mMediaItem.title));
			} else {
				titleAudio.setText(Utils.unescapeHtml(mMediaItem.title) + "\n\n" + mMediaItem.getMediaUrl());
			}
		}
	}

	private void extractCategory(Bundle args) {
		selectedCategory = (CategoryFeedModel.Category) args.getSerializable("BUNDLE_MEDIA_CATEGORY");
	}

	public void setPlayerStateListener(PlayerStateListener playerStateListener) {
		this.playerStateListener = playerStateListener;
	}

	@Override
	public void onFeaturesConfigurationChanged(RaceModel.Race currentRace) {
	}

	@Override
	public void onRaceStateChanged(RaceModel.Race currentRace) {
	}

	/**
	 * Implemented by the host to react to playback starting or stopping; called from the state
	 * receiver.
	 */
	public interface PlayerStateListener {

		void onPlayerStarted();

		void onPlayerStopped();
	}
}
