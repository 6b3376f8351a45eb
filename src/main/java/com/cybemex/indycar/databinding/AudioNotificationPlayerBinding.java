/*
 * Wraps the notification player layout, whose root is a LinearLayout, and exposes its pause, play
 * and stop buttons and its title and subtitle texts as final fields. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id in a fixed order. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first child
 * it could not find, so callers never receive a partly filled binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class AudioNotificationPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton notificationPause;

  @NonNull
  public final ImageButton notificationPlay;

  @NonNull
  public final ImageButton notificationStop;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private AudioNotificationPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton notificationPause, @NonNull ImageButton notificationPlay,
      @NonNull ImageButton notificationStop, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.notificationPause = notificationPause;
    this.notificationPlay = notificationPlay;
    this.notificationStop = notificationStop;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioNotificationPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioNotificationPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the root gets layout params suited to that
    // parent while staying detached; it is added below only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.audio_notification_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioNotificationPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notification_pause;
      ImageButton notificationPause = ViewBindings.findChildViewById(rootView, id);
      if (notificationPause == null) {
        break missingId;
      }

      id = R.id.notification_play;
      ImageButton notificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlay == null) {
        break missingId;
      }

      id = R.id.notification_stop;
      ImageButton notificationStop = ViewBindings.findChildViewById(rootView, id);
      if (notificationStop == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Unlike the other lookups, the title is found under the platform id android.R.id.title
      // rather than an id from the app's own resources.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AudioNotificationPlayerBinding((LinearLayout) rootView, notificationPause,
          notificationPlay, notificationStop, subtitle, title);
    }
    // Reached only through a break, so id still holds the lookup that returned null; a layout
    // lacking the stop button, for example, is reported with the full resource name of
    // notification_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
