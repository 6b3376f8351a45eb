/*
 * Builds the same audio player notifications as the API 26 variant, but through
 * NotificationCompat.Builder and without a notification channel. getBuilder(Context) supplies the
 * open action, the app-name title and the icons. The play and pause variants add the unescaped
 * media title and a RemoteViews player, then set which of the play, pause and stop buttons are
 * visible before build().
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.utils.MediaUtils;

public class NotificationBuilder extends BaseNotificationBuilder
{

  private static final String TAG = NotificationBuilder.class.getSimpleName();

  /**
   * Package-private; the context is kept by the base class as mContext.
   */
  NotificationBuilder(Context context)
  {
    super(context);
  }

  @Nullable
  @Override
  public Notification defaultNotification()
  {
    // Works without a media item; the result has no content text and no player layout.
    return getBuilder(mContext).build();
  }

  @Nullable
  @Override
  public Notification playNotification(@Nullable MediaItem mediaItem)
  {
    Log.v(TAG, "Creating play audio player notification.");
    // Returns null for a missing media item instead of building a notification, so callers must
    // check for null.
    if (mediaItem == null)
    {
      Log.w(TAG, "Can't create notification for empty media item.");
      return null;
    }
    RemoteViews playerView = getRemoteViews(mediaItem);
    NotificationCompat.Builder builder = getBuilder(mContext, mediaItem, playerView);
    // For a live item the stop button replaces pause; play stays hidden while playing. These
    // changes are made before build(), which is the last step.
    boolean isLive = MediaUtils.isAudioLive(mediaItem);
    playerView.setViewVisibility(R.id.notification_pause, isLive ? View.GONE : View.VISIBLE);
    playerView.setViewVisibility(R.id.notification_stop, isLive ? View.VISIBLE : View.GONE);
    playerView.setViewVisibility(R.id.notification_play, View.GONE);
    return builder.build();
  }

  @Nullable
  @Override
  public Notification pauseNotification(@Nullable MediaItem mediaItem)
  {
    Log.v(TAG, "Creating pause audio player notification.");
    if (mediaItem == null)
    {
      Log.w(TAG, "Can't create notification for empty media item.");
      return null;
    }
    RemoteViews playerView = getRemoteViews(mediaItem);
    NotificationCompat.Builder builder = getBuilder(mContext, mediaItem, playerView);
    // Paused state shows only the play button, for live and on-demand items alike.
    playerView.setViewVisibility(R.id.notification_stop, View.GONE);
    playerView.setViewVisibility(R.id.notification_pause, View.GONE);
    playerView.setViewVisibility(R.id.notification_play, View.VISIBLE);
    return builder.build();
  }

  private NotificationCompat.Builder getBuilder(Context context, MediaItem mediaItem, RemoteViews playerView)
  {

    NotificationCompat.Builder builder = getBuilder(context);
    // The HTML-unescaped media title becomes the content text; the custom player view becomes the
    // content.
    builder.setContentText(Utils.unescapeHtml(mediaItem.title));
    builder.setContent(playerView);
    return builder;
  }

  private NotificationCompat.Builder getBuilder(Context context)
  {
    // The builder is created without a channel id, so nothing here registers or selects a channel.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setContentIntent(getOpenAction())
        .setContentTitle(mContext.getString(co.ix.vzmve.R.string.app_name));
    setNotificationIcon(builder);
    return builder;
  }

  private void setNotificationIcon(@NonNull NotificationCompat.Builder notificationBuilder)
  {
    notificationBuilder.setSmallIcon(R.drawable.app_logo_push);
    // The large icon is decoded from resources each time a notification is built.
    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_logo));
  }
}
