/*
 * Holds typed references to the five required views of the team_driver_item layout under a
 * FrameLayout root. inflate builds the view tree and passes its root to bind. bind looks up each
 * child id in order and either stores all five through the private constructor or throws for the
 * first one that is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CarImageView;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class TeamDriverItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarImageView teamDriverItemCarImage;

  @NonNull
  public final CloudinaryImageView teamDriverItemCarNumber;

  @NonNull
  public final CloudinaryImageView teamDriverItemHeadShot;

  @NonNull
  public final ImageView teamDriverItemIsFavorite;

  @NonNull
  public final TypefacedTextView teamDriverName;

  private TeamDriverItemBinding(@NonNull FrameLayout rootView,
      @NonNull CarImageView teamDriverItemCarImage,
      @NonNull CloudinaryImageView teamDriverItemCarNumber,
      @NonNull CloudinaryImageView teamDriverItemHeadShot,
      @NonNull ImageView teamDriverItemIsFavorite, @NonNull TypefacedTextView teamDriverName) {
    this.rootView = rootView;
    this.teamDriverItemCarImage = teamDriverItemCarImage;
    this.teamDriverItemCarNumber = teamDriverItemCarNumber;
    this.teamDriverItemHeadShot = teamDriverItemHeadShot;
    this.teamDriverItemIsFavorite = teamDriverItemIsFavorite;
    this.teamDriverName = teamDriverName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the item root rather than parent;
    // attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.team_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamDriverItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves this block with id still set to that view's id.
    // For example, a layout without team_driver_item_head_shot fails there, and is_favorite and
    // team_driver_name are never looked up.
    missingId: {
      id = R.id.team_driver_item_car_image;
      CarImageView teamDriverItemCarImage = ViewBindings.findChildViewById(rootView, id);
      if (teamDriverItemCarImage == null) {
        break missingId;
      }

      id = R.id.team_driver_item_car_number;
      CloudinaryImageView teamDriverItemCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamDriverItemCarNumber == null) {
        break missingId;
      }

      id = R.id.team_driver_item_head_shot;
      CloudinaryImageView teamDriverItemHeadShot = ViewBindings.findChildViewById(rootView, id);
      if (teamDriverItemHeadShot == null) {
        break missingId;
      }

      id = R.id.team_driver_item_is_favorite;
      ImageView teamDriverItemIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (teamDriverItemIsFavorite == null) {
        break missingId;
      }

      id = R.id.team_driver_name;
      TypefacedTextView teamDriverName = ViewBindings.findChildViewById(rootView, id);
      if (teamDriverName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException instead of
      // the missing-view error.
      return new TeamDriverItemBinding((FrameLayout) rootView, teamDriverItemCarImage,
          teamDriverItemCarNumber, teamDriverItemHeadShot, teamDriverItemIsFavorite,
          teamDriverName);
    }
    // Turns the missing id into its package-qualified resource name, so the exception names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
