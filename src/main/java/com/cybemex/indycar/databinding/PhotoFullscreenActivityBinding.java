/*
 * Binds the photo_fullscreen_activity layout the same way as PhotoDetailActivityBinding. inflate
 * inflates it, bind requires a container FrameLayout and a Toolbar under the root, and a missing
 * child makes bind throw with the first absent ID. The two bindings use the same child IDs but
 * inflate different layouts.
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

public final class PhotoFullscreenActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar photoToolbar;

  private PhotoFullscreenActivityBinding(@NonNull FrameLayout rootView,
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
  public static PhotoFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.photo_fullscreen_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFullscreenActivityBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported.
    int id;
    // A break jumps to the throw with id set to the ID just searched. container is checked first,
    // so when both views are missing, container is the one reported.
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new PhotoFullscreenActivityBinding((FrameLayout) rootView, container, photoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
