/*
 * Binds the video_carousel layout: a root RelativeLayout holding two required TextViews and a
 * RecyclerView, found by bind in that order. Both inflate overloads end in bind, which throws
 * naming the first id it cannot find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class VideoCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allIdeos;

  @NonNull
  public final TextView raceVideos;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private; bind stores the three views and the root here only after all three lookups succeed.
   */
  private VideoCarouselBinding(@NonNull RelativeLayout rootView, @NonNull TextView allIdeos,
      @NonNull TextView raceVideos, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.allIdeos = allIdeos;
    this.raceVideos = raceVideos;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent only shapes its layout
    // parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.video_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups stop at the first missing view, so if both all_ideos and recyclerview are
      // absent, only all_ideos is reported.
      id = R.id.all_ideos;
      TextView allIdeos = ViewBindings.findChildViewById(rootView, id);
      if (allIdeos == null) {
        break missingId;
      }

      id = R.id.race_videos;
      TextView raceVideos = ViewBindings.findChildViewById(rootView, id);
      if (raceVideos == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a RelativeLayout.
      return new VideoCarouselBinding((RelativeLayout) rootView, allIdeos, raceVideos, recyclerview);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
