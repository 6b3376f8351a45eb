/*
 * Holds a FrameLayout root and five children of R.layout.shimmer_driver_videos, each stored with
 * its own widget type, one of them a Material ShapeableImageView. inflate builds the tree and
 * hands it to bind. bind looks the children up in a fixed order and builds the binding only when
 * all five are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cybemex.indycar.R;

public final class ShimmerDriverVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout shimmerCarThumbnailLayout;

  @NonNull
  public final RelativeLayout shimmerRVideoCard;

  @NonNull
  public final TextView shimmerRaceTime;

  @NonNull
  public final TextView shimmerRaceTitle;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView shimmerThumbnailImage;

  private ShimmerDriverVideosBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shimmerCarThumbnailLayout, @NonNull RelativeLayout shimmerRVideoCard,
      @NonNull TextView shimmerRaceTime, @NonNull TextView shimmerRaceTitle,
      @NonNull ShapeableImageView shimmerThumbnailImage) {
    this.rootView = rootView;
    this.shimmerCarThumbnailLayout = shimmerCarThumbnailLayout;
    this.shimmerRVideoCard = shimmerRVideoCard;
    this.shimmerRaceTime = shimmerRaceTime;
    this.shimmerRaceTitle = shimmerRaceTitle;
    this.shimmerThumbnailImage = shimmerThumbnailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDriverVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true; parent also goes to the inflater so
   * the root's layout params match that parent's type.
   */
  @NonNull
  public static ShimmerDriverVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_driver_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDriverVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id still set to the lookup that failed, which is how the code
    // after the block knows what to report.
    missingId: {
      id = R.id.shimmer_car_thumbnail_layout;
      FrameLayout shimmerCarThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCarThumbnailLayout == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters; e.g. with both
      // shimmer_r_video_card and shimmer_race_time absent, the message names only
      // shimmer_r_video_card.
      id = R.id.shimmer_r_video_card;
      RelativeLayout shimmerRVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRVideoCard == null) {
        break missingId;
      }

      id = R.id.shimmer_race_time;
      TextView shimmerRaceTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRaceTime == null) {
        break missingId;
      }

      id = R.id.shimmer_race_title;
      TextView shimmerRaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRaceTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_thumbnail_image;
      ShapeableImageView shimmerThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThumbnailImage == null) {
        break missingId;
      }

      return new ShimmerDriverVideosBinding((FrameLayout) rootView, shimmerCarThumbnailLayout,
          shimmerRVideoCard, shimmerRaceTime, shimmerRaceTitle, shimmerThumbnailImage);
    }
    // Only the failing lookup is named and later ids were never checked, so fixing one missing id
    // can expose another on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
