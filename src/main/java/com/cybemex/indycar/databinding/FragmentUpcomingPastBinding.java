/*
 * Binds the upcoming/past races layout, rooted in the AndroidX NestedScrollView, to four typed
 * children: a RecyclerView, a ShimmerFrameLayout and two message TextViews. inflate inflates the
 * layout unattached, optionally adds the root to a parent and calls bind. bind finds each child in
 * a fixed order and throws, naming the first absent one.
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

public final class FragmentUpcomingPastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView noCompletedRaceAvailable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seasonCompletedMessage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private; bind supplies each view after its lookup succeeds.
   */
  private FragmentUpcomingPastBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView noCompletedRaceAvailable, @NonNull RecyclerView recyclerView,
      @NonNull TextView seasonCompletedMessage, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.noCompletedRaceAvailable = noCompletedRaceAvailable;
    this.recyclerView = recyclerView;
    this.seasonCompletedMessage = seasonCompletedMessage;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The attach happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_upcoming_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingPastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup exits with id holding the sought ID for the error path below.
    missingId: {
      id = R.id.no_completed_race_available;
      TextView noCompletedRaceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noCompletedRaceAvailable == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.season_completed_message;
      TextView seasonCompletedMessage = ViewBindings.findChildViewById(rootView, id);
      if (seasonCompletedMessage == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The view under this ID must be a ShimmerFrameLayout, since the result is assigned to that
      // type.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rootView must be the AndroidX NestedScrollView imported here; any other root type fails
      // this cast.
      return new FragmentUpcomingPastBinding((NestedScrollView) rootView, noCompletedRaceAvailable,
          recyclerView, seasonCompletedMessage, shimmerLayout);
    }
    // For example, a missing shimmerLayout after the other three lookups succeed leaves id at
    // R.id.shimmerLayout, and getResourceName gives its full package:id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
