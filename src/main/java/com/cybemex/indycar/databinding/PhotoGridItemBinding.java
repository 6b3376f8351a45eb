/*
 * Binds the photo_grid_item layout, whose root is an AspectRatioFrameLayout holding a
 * CheckableFrameLayout and a CloudinaryImageView. inflate inflates it and calls bind, which
 * requires both children and throws with the first missing ID, so a returned binding has all
 * fields non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;
import org.zuzuk.ui.views.CheckableFrameLayout;

public final class PhotoGridItemBinding implements ViewBinding {
  /**
   * Typed as AspectRatioFrameLayout, so getRoot returns that type directly, with no cast needed by
   * callers.
   */
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  @NonNull
  public final CloudinaryImageView photoGridThumbnail;

  private PhotoGridItemBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull CheckableFrameLayout itemCheckArea,
      @NonNull CloudinaryImageView photoGridThumbnail) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.photoGridThumbnail = photoGridThumbnail;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item's own root for bind; parent only lends layout params.
    View root = inflater.inflate(R.layout.photo_grid_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridItemBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported.
    int id;
    // A break jumps to the throw with id holding the ID just searched. item_check_area is checked
    // first, so if it is missing the thumbnail is never looked up.
    missingId: {
      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.photo_grid_thumbnail;
      CloudinaryImageView photoGridThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoGridThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not an AspectRatioFrameLayout.
      return new PhotoGridItemBinding((AspectRatioFrameLayout) rootView, itemCheckArea,
          photoGridThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
