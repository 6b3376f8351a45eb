/*
 * Binds the photo_detail_activity layout. inflate inflates it and passes the root to bind, which
 * requires a container FrameLayout and a Toolbar under that root and wraps them with it. A missing
 * child makes bind throw with the first absent ID, so a returned binding never has null fields.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class PhotoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar photoToolbar;

  private PhotoDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar photoToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.photoToolbar = photoToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout's own root for bind; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.photo_detail_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported.
    int id;
    // Each break lands on the throw with id holding the ID just searched. If container is missing,
    // photo_toolbar is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.photo_toolbar;
      Toolbar photoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new PhotoDetailActivityBinding((FrameLayout) rootView, container, photoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
