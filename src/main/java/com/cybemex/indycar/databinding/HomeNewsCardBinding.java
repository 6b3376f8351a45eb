/*
 * Binds the home_news_card layout, rooted at a NestedScrollView, to nine required child views.
 * These include a RecyclerView for the items and a ShimmerFrameLayout next to a separate
 * parentLayout. Control always passes from inflate to bind, which resolves each id in turn. An
 * instance exists only when all nine are present, otherwise a NullPointerException names the first
 * missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/**
 * Shares several ids with HomeMediaCardBinding, but here home_media_card_items must be a
 * RecyclerView, so each layout has to use the view type its own binding expects.
 */
public final class HomeNewsCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnViewAllStandings;

  @NonNull
  public final TypefacedTextView homeMediaCardFooter;

  @NonNull
  public final TypefacedTextView homeMediaCardHeader;

  @NonNull
  public final RecyclerView homeMediaCardItems;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout standingHeaderLayout;

  @NonNull
  public final TextView standingLabel;

  @NonNull
  public final TextView standingViewAllLabel;

  /**
   * Private, so bind's null checks are the only way to obtain an instance.
   */
  private HomeNewsCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnViewAllStandings, @NonNull TypefacedTextView homeMediaCardFooter,
      @NonNull TypefacedTextView homeMediaCardHeader, @NonNull RecyclerView homeMediaCardItems,
      @NonNull LinearLayout parentLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout standingHeaderLayout, @NonNull TextView standingLabel,
      @NonNull TextView standingViewAllLabel) {
    this.rootView = rootView;
    this.btnViewAllStandings = btnViewAllStandings;
    this.homeMediaCardFooter = homeMediaCardFooter;
    this.homeMediaCardHeader = homeMediaCardHeader;
    this.homeMediaCardItems = homeMediaCardItems;
    this.parentLayout = parentLayout;
    this.shimmerLayout = shimmerLayout;
    this.standingHeaderLayout = standingHeaderLayout;
    this.standingLabel = standingLabel;
    this.standingViewAllLabel = standingViewAllLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned as NestedScrollView rather than plain View, so callers can use its scrolling API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static HomeNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false for attach lets the parent's type decide the root's layout
    // params without attaching it yet.
    View root = inflater.inflate(R.layout.home_news_card, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the same order as the fields, so, for example, a missing shimmerLayout
    // stops the search before standing_header_layout, standing_label and standing_view_all_label
    // are tried.
    missingId: {
      id = R.id.btn_view_all_standings;
      ImageView btnViewAllStandings = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllStandings == null) {
        break missingId;
      }

      id = R.id.home_media_card_footer;
      TypefacedTextView homeMediaCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardFooter == null) {
        break missingId;
      }

      id = R.id.home_media_card_header;
      TypefacedTextView homeMediaCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardHeader == null) {
        break missingId;
      }

      id = R.id.home_media_card_items;
      // A view under this id that is not a RecyclerView fails the assignment's cast with a
      // ClassCastException, not with the missing-view error.
      RecyclerView homeMediaCardItems = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardItems == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // ShimmerFrameLayout comes from the imported com.facebook.shimmer library, so the layout
      // must declare that exact class or a subclass.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.standing_header_layout;
      LinearLayout standingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.standing_label;
      TextView standingLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingLabel == null) {
        break missingId;
      }

      id = R.id.standing_view_all_label;
      TextView standingViewAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingViewAllLabel == null) {
        break missingId;
      }

      // The root passed to bind must be a NestedScrollView, or this cast throws a
      // ClassCastException.
      return new HomeNewsCardBinding((NestedScrollView) rootView, btnViewAllStandings,
          homeMediaCardFooter, homeMediaCardHeader, homeMediaCardItems, parentLayout,
          shimmerLayout, standingHeaderLayout, standingLabel, standingViewAllLabel);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
