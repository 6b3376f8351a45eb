/*
 * Binds the fragment_driver_videos layout, whose androidx NestedScrollView root must contain two
 * TextViews, a RecyclerView and a ShimmerFrameLayout. Either inflate overload passes the new tree
 * to bind, which looks up the four ids in order. bind throws a NullPointerException naming the
 * first one missing, so a returned binding has every field set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;

public final class FragmentDriverVideosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allVideos;

  @NonNull
  public final RecyclerView driverVideosRecyclerview;

  @NonNull
  public final TextView raceVideos;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutVideos;

  private FragmentDriverVideosBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allVideos, @NonNull RecyclerView driverVideosRecyclerview,
      @NonNull TextView raceVideos, @NonNull ShimmerFrameLayout shimmerLayoutVideos) {
    this.rootView = rootView;
    this.allVideos = allVideos;
    this.driverVideosRecyclerview = driverVideosRecyclerview;
    this.raceVideos = raceVideos;
    this.shimmerLayoutVideos = shimmerLayoutVideos;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. addView below attaches the root only when asked, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_driver_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverVideosBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With all_videos present and driverVideosRecyclerview absent,
    // the break leaves id at driverVideosRecyclerview and the message names it.
    missingId: {
      id = R.id.all_videos;
      TextView allVideos = ViewBindings.findChildViewById(rootView, id);
      if (allVideos == null) {
        break missingId;
      }

      id = R.id.driverVideosRecyclerview;
      RecyclerView driverVideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverVideosRecyclerview == null) {
        break missingId;
      }

      id = R.id.race_videos;
      TextView raceVideos = ViewBindings.findChildViewById(rootView, id);
      if (raceVideos == null) {
        break missingId;
      }

      id = R.id.shimmerLayout_videos;
      ShimmerFrameLayout shimmerLayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutVideos == null) {
        break missingId;
      }

      // The cast root must be an androidx NestedScrollView, or this throws ClassCastException
      // after all four children were found.
      return new FragmentDriverVideosBinding((NestedScrollView) rootView, allVideos,
          driverVideosRecyclerview, raceVideos, shimmerLayoutVideos);
    }
    // getResourceName expands id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
