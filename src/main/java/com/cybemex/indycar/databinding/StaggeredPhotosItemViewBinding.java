/*
 * Binds a RelativeLayout item with a single AppCompatImageView. bind looks up that one id under
 * the root and either builds the binding or throws NullPointerException naming imgSource.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class StaggeredPhotosItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding exposes, found by id under the root in bind.
   */
  @NonNull
  public final AppCompatImageView imgSource;

  private StaggeredPhotosItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSource) {
    this.rootView = rootView;
    this.imgSource = imgSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredPhotosItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredPhotosItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; the caller's flag decides the
    // addView below.
    View root = inflater.inflate(R.layout.staggered_photos_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredPhotosItemViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.imgSource;
      // Found only under this root, so other layouts that use the same imgSource id do not
      // interfere.
      AppCompatImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new StaggeredPhotosItemViewBinding((RelativeLayout) rootView, imgSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
