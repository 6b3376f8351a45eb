/*
 * Binds a card layout made of a LinearLayout root, one ShapeableImageView, four TextViews and a
 * nested LinearLayout, so callers hold typed references instead of repeating lookups. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed order and builds an instance
 * only when all six are found; otherwise it throws. The fields are final and set once in the
 * private constructor, so an instance keeps pointing at views under the root it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cybemex.indycar.R;

public final class ShimmerStandingRankCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shimmerDriverHeroShot;

  @NonNull
  public final TextView shimmerDriverName;

  @NonNull
  public final TextView shimmerPoints;

  @NonNull
  public final TextView shimmerPosition;

  @NonNull
  public final TextView shimmerRankLabel;

  @NonNull
  public final LinearLayout shimmerRankLayout;

  private ShimmerStandingRankCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shimmerDriverHeroShot, @NonNull TextView shimmerDriverName,
      @NonNull TextView shimmerPoints, @NonNull TextView shimmerPosition,
      @NonNull TextView shimmerRankLabel, @NonNull LinearLayout shimmerRankLayout) {
    this.rootView = rootView;
    this.shimmerDriverHeroShot = shimmerDriverHeroShot;
    this.shimmerDriverName = shimmerDriverName;
    this.shimmerPoints = shimmerPoints;
    this.shimmerPosition = shimmerPosition;
    this.shimmerRankLabel = shimmerRankLabel;
    this.shimmerRankLayout = shimmerRankLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStandingRankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a parent and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStandingRankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies layout
    // params, and the view is added by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.shimmer_standing_rank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStandingRankCardItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both shimmer_points and
      // shimmer_rank_label are absent, the exception names shimmer_points.
      id = R.id.shimmer_driver_hero_shot;
      ShapeableImageView shimmerDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDriverHeroShot == null) {
        break missingId;
      }

      id = R.id.shimmer_driver_name;
      TextView shimmerDriverName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDriverName == null) {
        break missingId;
      }

      id = R.id.shimmer_points;
      TextView shimmerPoints = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPoints == null) {
        break missingId;
      }

      id = R.id.shimmer_position;
      TextView shimmerPosition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPosition == null) {
        break missingId;
      }

      id = R.id.shimmer_rank_label;
      TextView shimmerRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRankLabel == null) {
        break missingId;
      }

      id = R.id.shimmer_rank_layout;
      LinearLayout shimmerRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRankLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ShimmerStandingRankCardItemBinding((LinearLayout) rootView, shimmerDriverHeroShot,
          shimmerDriverName, shimmerPoints, shimmerPosition, shimmerRankLabel, shimmerRankLayout);
    }
    // This gives a name such as com.cybemex.indycar:id/shimmer_points. An id unknown to these
    // resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
