/*
 * Binds one fantasy entry row, meaning a car number image, a driver name and a value, to typed
 * fields on a LinearLayout root. inflate produces the row layout and hands its root to bind, which
 * requires all three views and throws a NullPointerException naming the first absent one.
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

public final class HomeFantasyCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CloudinaryImageView fantasyItemCarNumber;

  @NonNull
  public final TypefacedTextView fantasyItemDriverName;

  @NonNull
  public final TypefacedTextView fantasyItemValue;

  private HomeFantasyCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CloudinaryImageView fantasyItemCarNumber,
      @NonNull TypefacedTextView fantasyItemDriverName, @NonNull TypefacedTextView fantasyItemValue) {
    this.rootView = rootView;
    this.fantasyItemCarNumber = fantasyItemCarNumber;
    this.fantasyItemDriverName = fantasyItemDriverName;
    this.fantasyItemValue = fantasyItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFantasyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller owns placing the returned row, for example when an
    // adapter adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFantasyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row; the flag is applied by hand just
    // after.
    View root = inflater.inflate(R.layout.home_fantasy_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFantasyCardItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // The three required lookups run in order, and the first null breaks out with its id kept for
    // the message.
    missingId: {
      id = R.id.fantasy_item_car_number;
      CloudinaryImageView fantasyItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (fantasyItemCarNumber == null) {
        break missingId;
      }

      id = R.id.fantasy_item_driver_name;
      TypefacedTextView fantasyItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (fantasyItemDriverName == null) {
        break missingId;
      }

      id = R.id.fantasy_item_value;
      TypefacedTextView fantasyItemValue = ViewBindings.findChildViewById(rootView, id);
      if (fantasyItemValue == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new HomeFantasyCardItemBinding((LinearLayout) rootView, fantasyItemCarNumber,
          fantasyItemDriverName, fantasyItemValue);
    }
    // For example, if fantasy_item_value is missing, the first two lookups succeed, id equals
    // R.id.fantasy_item_value, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
