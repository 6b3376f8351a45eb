/*
 * Binds the row_item_race_videos layout, a FrameLayout root with five child views: a FrameLayout,
 * a RelativeLayout, two TextViews and an ImageView. inflate builds the view tree and hands it to
 * bind. bind resolves the five children by id in field order and returns a binding whose getRoot
 * gives back the same root view. If a layout change drops or renames any of these ids, bind throws
 * instead of returning a partial binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class RowItemRaceVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout carThumbnailLayout;

  @NonNull
  public final RelativeLayout rVideoCard;

  @NonNull
  public final TextView raceTime;

  @NonNull
  public final TextView raceTitle;

  @NonNull
  public final ImageView thumbnailImage;

  private RowItemRaceVideosBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carThumbnailLayout, @NonNull RelativeLayout rVideoCard,
      @NonNull TextView raceTime, @NonNull TextView raceTitle, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.carThumbnailLayout = carThumbnailLayout;
    this.rVideoCard = rVideoCard;
    this.raceTime = raceTime;
    this.raceTitle = raceTitle;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemRaceVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRaceVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment happens in the next step. A null
    // parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_item_race_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemRaceVideosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If race_time is absent, id still holds R.id.race_time when the
    // break fires, and the message names that resource. The later ids, race_title and
    // thumbnail_image, are never checked.
    missingId: {
      id = R.id.car_thumbnail_layout;
      FrameLayout carThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (carThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.r_video_card;
      RelativeLayout rVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (rVideoCard == null) {
        break missingId;
      }

      id = R.id.race_time;
      TextView raceTime = ViewBindings.findChildViewById(rootView, id);
      if (raceTime == null) {
        break missingId;
      }

      id = R.id.race_title;
      TextView raceTitle = ViewBindings.findChildViewById(rootView, id);
      if (raceTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new RowItemRaceVideosBinding((FrameLayout) rootView, carThumbnailLayout, rVideoCard,
          raceTime, raceTitle, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
