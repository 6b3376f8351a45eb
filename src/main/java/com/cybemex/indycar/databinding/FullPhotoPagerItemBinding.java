/*
 * Wraps the full_photo_pager_item layout, whose root is a ConstraintLayout. It exposes six
 * required children: two image views, three text views and a nested ConstraintLayout that holds
 * the image count. inflate always inflates without attaching, adds the result to the parent only
 * on request, and passes the root to bind. bind checks the six ids in a fixed order and stops at
 * the first that has no matching view. That view's resource name goes into a NullPointerException,
 * so a layout missing several views reports only one of them. The constructor is private, so bind
 * is the only way a binding is built.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FullPhotoPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView driverName;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final ConstraintLayout imageCountLay;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView shareTxt;

  private FullPhotoPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView driverName, @NonNull AppCompatTextView imageCount,
      @NonNull ConstraintLayout imageCountLay, @NonNull AppCompatImageView photoImage,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView shareTxt) {
    this.rootView = rootView;
    this.driverName = driverName;
    this.imageCount = imageCount;
    this.imageCountLay = imageCountLay;
    this.photoImage = photoImage;
    this.shareIcon = shareIcon;
    this.shareTxt = shareTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the item's own root, not the parent, which the
    // ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.full_photo_pager_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPhotoPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.driverName;
      AppCompatTextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      // The ids are checked alphabetically, from driverName to shareTxt; if both photoImage and
      // shareTxt are missing, only photoImage is reported, because the break leaves the block at
      // the first failure.
      id = R.id.imageCount;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // The container is typed as ConstraintLayout, so the view with this id must be a
      // ConstraintLayout or a subclass, or the assignment from the generic lookup fails with a
      // ClassCastException.
      id = R.id.imageCountLay;
      ConstraintLayout imageCountLay = ViewBindings.findChildViewById(rootView, id);
      if (imageCountLay == null) {
        break missingId;
      }

      id = R.id.photoImage;
      AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareTxt;
      AppCompatTextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      // All six references are non-null at this point, which is what the @NonNull fields promise
      // to callers.
      return new FullPhotoPagerItemBinding((ConstraintLayout) rootView, driverName, imageCount,
          imageCountLay, photoImage, shareIcon, shareTxt);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
