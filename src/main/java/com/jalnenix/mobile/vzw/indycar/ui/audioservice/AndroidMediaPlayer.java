package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.media.MediaPlayer;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.zuzuk.utils.Lc;

/**
 * Wraps one MediaPlayer behind IMediaPlayer. Each call does nothing, or returns 0 or false, while
 * the player field is null.
 */
public class AndroidMediaPlayer implements IMediaPlayer {

	private AndroidMediaPlayerListener mListener;
	private MediaPlayer mMediaPlayer;
	private boolean canSeek = true;

	public AndroidMediaPlayer(MediaPlayerListener listener) {
		mMediaPlayer = new MediaPlayer();
		mListener = new AndroidMediaPlayerListener(this, listener);

//Android MediaPlayer doesn't tell us about canSeek state outside its event so we have to keep track and perform it manualy
		mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				// Returning true marks the event as handled. canSeek is set back to true on reset,
				// so a source that is not seekable only affects itself.
				if (what == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) { // pass MEDIA_INFO_NOT_SEEKABLE from setOnInfoListener
					canSeek = false;
					return true;
				}
				return false;
			}
		});
	}

	public void reset() {
		canSeek = true;
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
		}
	}

	public void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
	}

	public boolean canSeek() {
		return canSeek;
	}

	public int getPosition() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getCurrentPosition();
		}

		return 0;
	}

	public void seekTo(int position) {
		if (mMediaPlayer != null) {
			mMediaPlayer.seekTo(position);
		}
	}

	public int getDuration() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.getDuration();
		}

		return 0;
	}

	public void pause() {
		if (mMediaPlayer != null) {
			mMediaPlayer.pause();
		}
	}

	public void start() {
		if (mMediaPlayer != null) {
			mMediaPlayer.start();
		}
	}

	public void setVolume(float left, float right) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setVolume(left, right);
		}
	}

	public void prepareAsync() {
		if (mMediaPlayer != null) {
			mMediaPlayer.prepareAsync();
		}
	}

	public void setDataSource(String programAddress) throws IOException {
		// A null or empty address is ignored: no source is set and no error is reported. A failure
		// is not thrown, even though the method declares IOException. It goes to the listener as
		// MEDIA_ERROR_UNKNOWN with extra 1 and is logged.
		if (mMediaPlayer != null && StringUtils.isNotEmpty(programAddress)) {
			try {
				mMediaPlayer.setDataSource(programAddress);
			} catch (Exception e) {
				if (mListener != null) {
					// Reported as an unknown error, with an unknown extra code as well
					mListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 1);
				}
				Lc.e("Error on setting data sourfce", e);
			}
		}
	}

	public boolean isPlaying() {
		if (mMediaPlayer != null) {
			return mMediaPlayer.isPlaying();
		}

		return false;
	}

	public void setAudioStreamType(int streamType) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setAudioStreamType(streamType);
		}
	}

	/**
	 * Forwards MediaPlayer callbacks to the MediaPlayerListener
	 */
	private class AndroidMediaPlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

		private MediaPlayerListener mListener;
		private AndroidMediaPlayer mAndroidMediaPlayer;

		/**
		 * Registers itself on the wrapped player, so it must be built after mMediaPlayer is
		 * assigned, as the outer constructor does.
		 */
		public AndroidMediaPlayerListener(AndroidMediaPlayer androidMediaPlayer, MediaPlayerListener listener) {
			super();

			mListener = listener;
			mAndroidMediaPlayer = androidMediaPlayer;
			androidMediaPlayer.mMediaPlayer.setOnPreparedListener(this);
			mAndroidMediaPlayer.mMediaPlayer.setOnErrorListener(this);
		}

		/**
		 * Passes the wrapper, not the raw MediaPlayer, to the listener. Returning false with no
		 * listener lets MediaPlayer go on to call its completion listener.
		 */
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (mListener != null) {
				return mListener.onError(mAndroidMediaPlayer, what, extra);
			}

			return false;
		}

		public void onPrepared(MediaPlayer mp) {
			if (mListener != null) {
				mListener.onPrepared(mAndroidMediaPlayer);
			}
		}
	}
}
