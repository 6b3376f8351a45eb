/*
 * Shared base for the audio notification builders. It makes the RemoteViews layout whose play,
 * stop and pause buttons fire PendingIntents that start MediaPlayerService with the matching
 * action. getOpenAction builds an OPEN_PLAYER_PAGE intent for subclasses to attach. The
 * INotificationBuilder methods are left to subclasses.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;

abstract class BaseNotificationBuilder implements INotificationBuilder {

	final Context mContext;

	BaseNotificationBuilder(Context context) {
		mContext = context;
	}

	private PendingIntent getPlayAction() {
		Intent intentTogglePlayer = MediaPlayerService.createIntent(mContext, MediaPlayerService.PlayerAction.PLAY);

		// All four actions use request code 1, so they stay separate PendingIntents only while
		// createIntent gives intents that differ under Intent.filterEquals. FLAG_UPDATE_CURRENT
		// refreshes extras of a matching one.
		return PendingIntent.getService(mContext, 1, intentTogglePlayer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent getStopAction() {
		Intent intentTogglePlayer = MediaPlayerService.createIntent(mContext, MediaPlayerService.PlayerAction.STOP);

		return PendingIntent.getService(mContext, 1, intentTogglePlayer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent getPauseAction() {
		Intent intentTogglePlayer = MediaPlayerService.createIntent(mContext, MediaPlayerService.PlayerAction.PAUSE);

		return PendingIntent.getService(mContext, 1, intentTogglePlayer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	PendingIntent getOpenAction() {
		Intent intentTogglePlayer = MediaPlayerService.createIntent(mContext, MediaPlayerService.PlayerAction.OPEN_PLAYER_PAGE);

		return PendingIntent.getService(mContext, 1, intentTogglePlayer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * mMediaItem must be non-null, since its title fills the subtitle. All three buttons get click
	 * actions, and which ones show is not decided here.
	 */
	RemoteViews getRemoteViews(MediaFeedModel.MediaItem mMediaItem) {
		RemoteViews rv = new RemoteViews(mContext.getApplicationContext().getPackageName(), R.layout.audio_notification_player);
		rv.setOnClickPendingIntent(R.id.notification_play, getPlayAction());
		rv.setOnClickPendingIntent(R.id.notification_stop, getStopAction());
		rv.setOnClickPendingIntent(R.id.notification_pause, getPauseAction());
		rv.setTextViewText(android.R.id.title, mContext.getString(co.ix.vzmve.R.string.app_name));
		rv.setTextViewText(R.id.subtitle, Utils.unescapeHtml(mMediaItem.title));
		return rv;
	}
}
