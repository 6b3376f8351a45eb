/*
 * Binds the home favorites carousel: an add button, a parent container, a RecyclerView, and three
 * label texts, all on a FrameLayout root. Callers inflate through either overload or bind an
 * existing tree, and bind refuses to build the binding unless all six views are found. Checks run
 * in field order, and the first missing id is reported by full resource name in a
 * NullPointerException. Because no field is optional, code that holds an instance can use every
 * view without null checks.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeFavoritesCarouselBinding implements ViewBinding {
  /**
   * The FrameLayout cast of the root made in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddFavorites;

  /**
   * A LinearLayout below the root, separate from rootView, so changes to it do not affect the
   * outer FrameLayout.
   */
  @NonNull
  public final LinearLayout favouriteCarouselParent;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TextView tvFavoritesLabel;

  @NonNull
  public final TextView tvManageLabel;

  @NonNull
  public final TextView tvNoFavoritesSelected;

  private HomeFavoritesCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddFavorites, @NonNull LinearLayout favouriteCarouselParent,
      @NonNull RecyclerView rvFavorites, @NonNull TextView tvFavoritesLabel,
      @NonNull TextView tvManageLabel, @NonNull TextView tvNoFavoritesSelected) {
    this.rootView = rootView;
    this.btnAddFavorites = btnAddFavorites;
    this.favouriteCarouselParent = favouriteCarouselParent;
    this.rvFavorites = rvFavorites;
    this.tvFavoritesLabel = tvFavoritesLabel;
    this.tvManageLabel = tvManageLabel;
    this.tvNoFavoritesSelected = tvNoFavoritesSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned carousel is not in any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through the inflater would make it
    // return the parent instead of the carousel root.
    View root = inflater.inflate(R.layout.home_favorites_carousel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFavoritesCarouselBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this block bypasses the return, so an instance exists only when all six
    // lookups succeeded.
    missingId: {
      id = R.id.btn_add_favorites;
      Button btnAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorites == null) {
        break missingId;
      }

      id = R.id.favourite_carousel_parent;
      LinearLayout favouriteCarouselParent = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCarouselParent == null) {
        break missingId;
      }

      id = R.id.rv_favorites;
      // Declared as a RecyclerView, so the view carrying this id must be a RecyclerView or a
      // subclass, or the assignment from the generic lookup fails with ClassCastException.
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_favorites_label;
      TextView tvFavoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesLabel == null) {
        break missingId;
      }

      id = R.id.tv_manage_label;
      TextView tvManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_favorites_selected;
      TextView tvNoFavoritesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavoritesSelected == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new HomeFavoritesCarouselBinding((FrameLayout) rootView, btnAddFavorites,
          favouriteCarouselParent, rvFavorites, tvFavoritesLabel, tvManageLabel,
          tvNoFavoritesSelected);
    }
    // For example, a layout without the empty-state text fails last, after five successful
    // lookups, with id equal to R.id.tv_no_favorites_selected named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
