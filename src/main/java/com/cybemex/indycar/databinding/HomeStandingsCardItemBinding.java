/*
 * Binds one standings row from home_standings_card_item: position, driver name, car-number image,
 * points and standingsItemBehind. inflate creates a fresh row and binds it. bind alone wraps a row
 * that already sits inside another layout, as HomeStandingsCardBinding does for its favorite
 * entry. Every view is required, so success yields five non-null fields and failure throws before
 * any holder is built.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HomeStandingsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView standingsItemBehind;

  @NonNull
  public final CloudinaryImageView standingsItemCarNumber;

  @NonNull
  public final TypefacedTextView standingsItemDriverName;

  @NonNull
  public final TypefacedTextView standingsItemPoints;

  @NonNull
  public final TypefacedTextView standingsItemPosition;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeStandingsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView standingsItemBehind,
      @NonNull CloudinaryImageView standingsItemCarNumber,
      @NonNull TypefacedTextView standingsItemDriverName,
      @NonNull TypefacedTextView standingsItemPoints,
      @NonNull TypefacedTextView standingsItemPosition) {
    this.rootView = rootView;
    this.standingsItemBehind = standingsItemBehind;
    this.standingsItemCarNumber = standingsItemCarNumber;
    this.standingsItemDriverName = standingsItemDriverName;
    this.standingsItemPoints = standingsItemPoints;
    this.standingsItemPosition = standingsItemPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the row's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params that suit that
    // parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_standings_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsCardItemBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    missingId: {
      // Views are checked in this order, so if points and position are both missing, the message
      // names standings_item_points.
      id = R.id.standings_item_behind;
      TypefacedTextView standingsItemBehind = ViewBindings.findChildViewById(rootView, id);
      if (standingsItemBehind == null) {
        break missingId;
      }

      id = R.id.standings_item_car_number;
      CloudinaryImageView standingsItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (standingsItemCarNumber == null) {
        break missingId;
      }

      id = R.id.standings_item_driver_name;
      TypefacedTextView standingsItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (standingsItemDriverName == null) {
        break missingId;
      }

      id = R.id.standings_item_points;
      TypefacedTextView standingsItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (standingsItemPoints == null) {
        break missingId;
      }

      id = R.id.standings_item_position;
      TypefacedTextView standingsItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (standingsItemPosition == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A row with any other root type throws
      // ClassCastException here, even when all five children exist.
      return new HomeStandingsCardItemBinding((LinearLayout) rootView, standingsItemBehind,
          standingsItemCarNumber, standingsItemDriverName, standingsItemPoints,
          standingsItemPosition);
    }
    // When this bind is called from HomeStandingsCardBinding, this exception passes through that
    // caller unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
