/*
 * Binds one podcast_item row: a LinearLayout root holding an action frame, an icon, a circular
 * progress view, and title and date texts. bind looks up the five children in a fixed order, stops
 * at the first absent ID, and turns it into a NullPointerException. The inflate overloads inflate
 * the row detached, optionally add it to a parent, and then bind it. rootLayout and getRoot both
 * give the same root object.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.CircleProgressView;

public final class PodcastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout podcastAction;

  @NonNull
  public final TextView podcastDate;

  @NonNull
  public final ImageView podcastIcon;

  @NonNull
  public final CircleProgressView podcastProgress;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Refers to the root itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private PodcastItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout podcastAction,
      @NonNull TextView podcastDate, @NonNull ImageView podcastIcon,
      @NonNull CircleProgressView podcastProgress, @NonNull TextView podcastTitle,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.podcastAction = podcastAction;
    this.podcastDate = podcastDate;
    this.podcastIcon = podcastIcon;
    this.podcastProgress = podcastProgress;
    this.podcastTitle = podcastTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. inflate returns the row's own root because attaching
    // is never requested here.
    View root = inflater.inflate(R.layout.podcast_item, parent, false);
    if (attachToParent) {
      // The row becomes a child of parent before bind checks it, so a failed bind leaves it
      // attached. parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if podcast_progress is the first child absent, id equals R.id.podcast_progress
    // at the break, and podcast_title is never looked up.
    missingId: {
      id = R.id.podcast_action;
      FrameLayout podcastAction = ViewBindings.findChildViewById(rootView, id);
      if (podcastAction == null) {
        break missingId;
      }

      id = R.id.podcast_date;
      TextView podcastDate = ViewBindings.findChildViewById(rootView, id);
      if (podcastDate == null) {
        break missingId;
      }

      id = R.id.podcast_icon;
      ImageView podcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastIcon == null) {
        break missingId;
      }

      id = R.id.podcast_progress;
      CircleProgressView podcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastProgress == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      // Filled from the root instead of a child lookup, so it needs no null check. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PodcastItemBinding((LinearLayout) rootView, podcastAction, podcastDate,
          podcastIcon, podcastProgress, podcastTitle, rootLayout);
    }
    // The message ends with the resource name of the one child that was not found, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
