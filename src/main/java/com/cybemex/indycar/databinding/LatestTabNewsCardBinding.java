/*
 * Binds the news card layout, which holds a header row with two TextViews, a RecyclerView for the
 * card's items and a ShimmerFrameLayout. The inflate overloads both finish by calling bind on the
 * inflated root, and bind can also be called directly on a root that has already been inflated.
 * bind searches for the five ids in turn, builds the binding only when all are present, and
 * otherwise throws with the resource name of the first one missing.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;

public final class LatestTabNewsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final RecyclerView homeMediaCardItems;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LatestTabNewsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull RecyclerView homeMediaCardItems, @NonNull TextView newsType,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.homeMediaCardItems = homeMediaCardItems;
    this.newsType = newsType;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must later
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately
    // below so the returned view is the card root, not the parent.
    View root = inflater.inflate(R.layout.latest_tab_news_card, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabNewsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the five lookups decides which id is reported when several are missing: only
    // the earliest missing one is named, since the block is left at the first null.
    missingId: {
      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.home_media_card_items;
      RecyclerView homeMediaCardItems = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardItems == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new LatestTabNewsCardBinding((LinearLayout) rootView, categoryLayout, categoryText,
          homeMediaCardItems, newsType, shimmerLayout);
    }
    // getResourceName converts the id left by the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
