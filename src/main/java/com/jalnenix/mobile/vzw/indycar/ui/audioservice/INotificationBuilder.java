/*
 * Lists the three notification variants a player must be able to show: default, paused and
 * playing.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.app.Notification;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

public interface INotificationBuilder {

	Notification defaultNotification();

	Notification pauseNotification(MediaFeedModel.MediaItem mMediaItem);

	Notification playNotification(MediaFeedModel.MediaItem mMediaItem);
}
