/*
 * Binds the photos_bottom_sheet_layout tree, rooted in a ConstraintLayout, to fields for a close
 * icon, a divider, a favorites text and a header text. The inflate overloads inflate the layout
 * detached, optionally attach it to the given parent, and then call bind. bind resolves the four
 * children in order and throws an error naming the first one not present.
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

public final class PhotosBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView crossIcon;

  /**
   * Declared as plain View, so any view type carrying the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView favoritesTxt;

  @NonNull
  public final AppCompatTextView header;

  private PhotosBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView crossIcon, @NonNull View divider,
      @NonNull AppCompatTextView favoritesTxt, @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.divider = divider;
    this.favoritesTxt = favoritesTxt;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the root rather than the parent. parent must be
    // non-null when attaching is requested below.
    View root = inflater.inflate(R.layout.photos_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Search order is crossIcon, divider, favoritesTxt, header. A break from any step skips the
    // construction below, leaving id set to the failed lookup.
    missingId: {
      id = R.id.crossIcon;
      AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoritesTxt;
      AppCompatTextView favoritesTxt = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTxt == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast happens after the four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new PhotosBottomSheetLayoutBinding((ConstraintLayout) rootView, crossIcon, divider,
          favoritesTxt, header);
    }
    // Only a break reaches this point, so id is always the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
