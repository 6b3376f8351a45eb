/*
 * Builds the audio player notifications for API 26 and later, where every notification must name a
 * channel. Every notification starts from getBuilder(Context), which first makes sure the
 * low-importance audio channel exists and then sets the open action, the app-name title and the
 * icons. The play and pause variants add the media title and a custom RemoteViews player layout.
 * They then toggle the play, pause and stop buttons in that layout before calling build(). All
 * methods read the context through mContext from BaseNotificationBuilder.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.utils.MediaUtils;

public class Notification26Builder extends BaseNotificationBuilder
{

  private static final String TAG = Notification26Builder.class.getSimpleName();

  /**
   * Package-private, so only code in this package can create it; the context goes to the base
   * class, where it becomes mContext.
   */
  Notification26Builder(Context context)
  {
    super(context);
  }

  @Nullable
  @Override
  public Notification defaultNotification()
  {
    // Needs no media item: the result has the title, open action and icons but no content text or
    // player view.
    return getBuilder(mContext).build();
  }

  @TargetApi(26)
  @Nullable
  @Override
  public Notification playNotification(@Nullable MediaItem mediaItem)
  {
    Log.v(TAG, "Creating play audio player notification.");
    // A missing media item yields null rather than a notification, so callers must handle a null
    // result.
    if (mediaItem == null)
    {
      Log.w(TAG, "Can't create notification for empty media item.");
      return null;
    }
    RemoteViews playerView = getRemoteViews(mediaItem);
    Notification.Builder builder = getBuilder(mContext, mediaItem, playerView);
    // Live audio shows stop and hides pause; on-demand audio shows pause and hides stop. Play is
    // hidden in both cases because audio is playing. The view is changed after it was handed to
    // the builder, and build() is called only after every change.
    boolean isLive = MediaUtils.isAudioLive(mediaItem);
    playerView.setViewVisibility(R.id.notification_pause, isLive ? View.GONE : View.VISIBLE);
    playerView.setViewVisibility(R.id.notification_stop, isLive ? View.VISIBLE : View.GONE);
    playerView.setViewVisibility(R.id.notification_play, View.GONE);
    return builder.build();
  }

  @TargetApi(26)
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
    Notification.Builder builder = getBuilder(mContext, mediaItem, playerView);
    // Paused state: only play is visible, whether or not the item is live.
    playerView.setViewVisibility(R.id.notification_stop, View.GONE);
    playerView.setViewVisibility(R.id.notification_pause, View.GONE);
    playerView.setViewVisibility(R.id.notification_play, View.VISIBLE);
    return builder.build();
  }

  @TargetApi(26)
  private Notification.Builder getBuilder(Context context, MediaItem mediaItem, RemoteViews playerView)
  {

    Notification.Builder builder = getBuilder(context);
    // The title is unescaped from HTML before use, so escaped entities do not show in the text
    // line.
    builder.setContentText(Utils.unescapeHtml(mediaItem.title));
    builder.setContent(playerView);
    return builder;
  }

  @TargetApi(26)
  private Notification.Builder getBuilder(Context context)
  {
    // Runs on every builder creation; the Notification.Builder(Context, String) constructor ties
    // the notification to this channel id.
    String channelId = createNotificationChannel();
    Notification.Builder builder = new Notification.Builder(context, channelId)
        .setContentIntent(getOpenAction())
        .setContentTitle(mContext.getString(co.ix.vzmve.R.string.app_name));
    setNotificationIcon(builder);
    return builder;
  }

  private void setNotificationIcon(@NonNull Notification.Builder notificationBuilder)
  {
    notificationBuilder.setSmallIcon(R.drawable.app_logo_push);
    // The large icon bitmap is decoded from resources again on every notification built.
    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_logo));
  }

  @TargetApi(26)
  private String createNotificationChannel()
  {
    // The same string serves as the channel id and as its user-visible name, passed as the first
    // and second constructor arguments.
    String channelId = "IndyCar Audio Notifications";
    NotificationManager notificationManager =
            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel is created only when the service is available and no channel with this id exists
    // yet. Low importance means no sound, vibration is off, and the lock screen shows the full
    // content.
    if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null)
    {
      NotificationChannel notificationChannel = new NotificationChannel(channelId,
          channelId,
          NotificationManager.IMPORTANCE_LOW);
      notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      notificationChannel.enableVibration(false);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    // The id is returned even when the manager was null and no channel was created.
    return channelId;
  }
}
