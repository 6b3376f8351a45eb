/*
 * Holds typed references to the teams_driver_list_item layout: a LinearLayout root, three image
 * views of one type, a TextView and a CardView. inflate builds the tree and passes its root to
 * bind. bind looks up the five ids in order, stores them through the private constructor only when
 * all are present, and otherwise throws, naming the first missing one.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class TeamsDriverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CloudinaryImageView carImage;

  @NonNull
  public final CloudinaryImageView listItemDriverHeroShot;

  @NonNull
  public final TextView listItemDriverName;

  @NonNull
  public final CardView listItemImageFrame;

  @NonNull
  public final CloudinaryImageView numberImage;

  /**
   * Only bind constructs this, passing views it has already checked for null.
   */
  private TeamsDriverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CloudinaryImageView carImage,
      @NonNull CloudinaryImageView listItemDriverHeroShot, @NonNull TextView listItemDriverName,
      @NonNull CardView listItemImageFrame, @NonNull CloudinaryImageView numberImage) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.listItemDriverHeroShot = listItemDriverHeroShot;
    this.listItemDriverName = listItemDriverName;
    this.listItemImageFrame = listItemImageFrame;
    this.numberImage = numberImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsDriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the item root; when attachToParent is
    // true the root is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.teams_driver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsDriverListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the constructor call to the error code, with id left
    // set to the failing lookup.
    missingId: {
      id = R.id.car_image;
      CloudinaryImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.list_item_driver_hero_shot;
      // findChildViewById is generic, so a view that has this id but a different type fails on
      // this assignment with ClassCastException, not with the missing-view error.
      CloudinaryImageView listItemDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (listItemDriverHeroShot == null) {
        break missingId;
      }

      id = R.id.list_item_driver_name;
      TextView listItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (listItemDriverName == null) {
        break missingId;
      }

      id = R.id.list_item_image_frame;
      CardView listItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (listItemImageFrame == null) {
        break missingId;
      }

      id = R.id.number_image;
      CloudinaryImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TeamsDriverListItemBinding((LinearLayout) rootView, carImage,
          listItemDriverHeroShot, listItemDriverName, listItemImageFrame, numberImage);
    }
    // Example: if list_item_image_frame is missing, id holds R.id.list_item_image_frame,
    // number_image is never looked up, and the message ends with id/list_item_image_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
