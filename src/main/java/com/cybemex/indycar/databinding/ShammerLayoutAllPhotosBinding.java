/*
 * Holds the ConstraintLayout root of R.layout.shammer_layout_all_photos and four child views found
 * by id, using the same inflate, bind and private-constructor path as the other bindings here. The
 * children are typed as plain View, so any view class under these ids is accepted, and only the
 * root cast can fail on type.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ShammerLayoutAllPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers must cast it before using methods of a specific widget.
   */
  @NonNull
  public final View headerImg;

  @NonNull
  public final View item1;

  @NonNull
  public final View subTitle;

  @NonNull
  public final View title;

  private ShammerLayoutAllPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerImg, @NonNull View item1, @NonNull View subTitle, @NonNull View title) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.item1 = item1;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShammerLayoutAllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShammerLayoutAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; when attaching is asked
    // for, addView does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.shammer_layout_all_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShammerLayoutAllPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.headerImg;
      View headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Last of the four lookups; a missing headerImg is reported before any later id, because the
      // lookups stop at the first null.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShammerLayoutAllPhotosBinding((ConstraintLayout) rootView, headerImg, item1,
          subTitle, title);
    }
    // The message names the failed lookup's id, e.g. <package>:id/title when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
