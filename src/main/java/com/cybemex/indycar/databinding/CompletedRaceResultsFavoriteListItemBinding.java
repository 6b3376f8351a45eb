/*
 * Binds the five views of the completed_race_results_favorite_list_item layout, one image view and
 * four TextViews, under a LinearLayout root. The inflate methods create the tree and hand its root
 * to bind. bind resolves each view by id in a fixed order and throws on the first one that is
 * absent, so a returned binding never holds a null field. Callers then reach the views through the
 * public final fields and place the tree through getRoot.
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

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class CompletedRaceResultsFavoriteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CloudinaryImageView favouriteDriverImage;

  @NonNull
  public final TextView favouriteDriverLaps;

  @NonNull
  public final TextView favouriteDriverLapsLed;

  @NonNull
  public final TextView favouriteDriverName;

  @NonNull
  public final TextView favouriteDriverRank;

  private CompletedRaceResultsFavoriteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CloudinaryImageView favouriteDriverImage, @NonNull TextView favouriteDriverLaps,
      @NonNull TextView favouriteDriverLapsLed, @NonNull TextView favouriteDriverName,
      @NonNull TextView favouriteDriverRank) {
    this.rootView = rootView;
    this.favouriteDriverImage = favouriteDriverImage;
    this.favouriteDriverLaps = favouriteDriverLaps;
    this.favouriteDriverLapsLed = favouriteDriverLapsLed;
    this.favouriteDriverName = favouriteDriverName;
    this.favouriteDriverRank = favouriteDriverRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedRaceResultsFavoriteListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRaceResultsFavoriteListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params here; the explicit addView
    // below does the attaching, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.completed_race_results_favorite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRaceResultsFavoriteListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order image, laps, laps led, name, rank; id is overwritten before each
    // one, so after a break it names exactly the view that was not found and no later lookup runs.
    missingId: {
      id = R.id.favourite_driver_image;
      CloudinaryImageView favouriteDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverImage == null) {
        break missingId;
      }

      id = R.id.favourite_driver_laps;
      TextView favouriteDriverLaps = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverLaps == null) {
        break missingId;
      }

      id = R.id.favourite_driver_laps_led;
      TextView favouriteDriverLapsLed = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverLapsLed == null) {
        break missingId;
      }

      id = R.id.favourite_driver_name;
      TextView favouriteDriverName = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverName == null) {
        break missingId;
      }

      id = R.id.favourite_driver_rank;
      TextView favouriteDriverRank = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverRank == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type, even when every child id was found.
      return new CompletedRaceResultsFavoriteListItemBinding((LinearLayout) rootView,
          favouriteDriverImage, favouriteDriverLaps, favouriteDriverLapsLed, favouriteDriverName,
          favouriteDriverRank);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for a missing rank
    // view the message ends with id/favourite_driver_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
