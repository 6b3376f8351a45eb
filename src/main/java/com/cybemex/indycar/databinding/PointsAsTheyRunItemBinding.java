/*
 * Binds the points_as_they_run_item layout to non-null final fields; its RelativeLayout root holds
 * a check area and five text or image views. inflate builds the tree and passes its root to bind.
 * bind looks up all six ids under that root in a fixed order and throws on the first one that is
 * absent, so every field of a returned binding is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class PointsAsTheyRunItemBinding implements ViewBinding {
  /**
   * The layout root itself; bind casts the given view to RelativeLayout, so binding any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  @NonNull
  public final TypefacedTextView pointsAsTheyRunItemBehind;

  @NonNull
  public final CloudinaryImageView pointsAsTheyRunItemCarNumber;

  @NonNull
  public final TypefacedTextView pointsAsTheyRunItemDriverName;

  @NonNull
  public final TypefacedTextView pointsAsTheyRunItemPoints;

  @NonNull
  public final TypefacedTextView pointsAsTheyRunItemPosition;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private PointsAsTheyRunItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableFrameLayout itemCheckArea,
      @NonNull TypefacedTextView pointsAsTheyRunItemBehind,
      @NonNull CloudinaryImageView pointsAsTheyRunItemCarNumber,
      @NonNull TypefacedTextView pointsAsTheyRunItemDriverName,
      @NonNull TypefacedTextView pointsAsTheyRunItemPoints,
      @NonNull TypefacedTextView pointsAsTheyRunItemPosition) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.pointsAsTheyRunItemBehind = pointsAsTheyRunItemBehind;
    this.pointsAsTheyRunItemCarNumber = pointsAsTheyRunItemCarNumber;
    this.pointsAsTheyRunItemDriverName = pointsAsTheyRunItemDriverName;
    this.pointsAsTheyRunItemPoints = pointsAsTheyRunItemPoints;
    this.pointsAsTheyRunItemPosition = pointsAsTheyRunItemPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsAsTheyRunItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAsTheyRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and inflate
    // returns the item's root rather than the parent; the addView below then attaches it.
    View root = inflater.inflate(R.layout.points_as_they_run_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAsTheyRunItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id just searched. For
    // example, if points_as_they_run_item_points is missing, id holds that id and the earlier four
    // views have already been found.
    missingId: {
      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_item_behind;
      TypefacedTextView pointsAsTheyRunItemBehind = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunItemBehind == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_item_car_number;
      CloudinaryImageView pointsAsTheyRunItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunItemCarNumber == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_item_driver_name;
      TypefacedTextView pointsAsTheyRunItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunItemDriverName == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_item_points;
      TypefacedTextView pointsAsTheyRunItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunItemPoints == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_item_position;
      TypefacedTextView pointsAsTheyRunItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunItemPosition == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new PointsAsTheyRunItemBinding((RelativeLayout) rootView, itemCheckArea,
          pointsAsTheyRunItemBehind, pointsAsTheyRunItemCarNumber, pointsAsTheyRunItemDriverName,
          pointsAsTheyRunItemPoints, pointsAsTheyRunItemPosition);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
