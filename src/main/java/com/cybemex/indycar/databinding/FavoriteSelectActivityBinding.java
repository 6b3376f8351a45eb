/*
 * Wraps the favorite_select_activity layout, whose root is itself the only bound view. inflate
 * builds the tree without attaching it, adds it to the parent only when asked, and hands it to
 * bind. bind casts the root to FrameLayout and stores it twice, so getRoot and favoriteFrame
 * return the same object.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class FavoriteSelectActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once for each field, so if the layout
   * root is not a FrameLayout, bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout favoriteFrame;

  private FavoriteSelectActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout favoriteFrame) {
    this.rootView = rootView;
    this.favoriteFrame = favoriteFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteSelectActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout favoriteFrame = (FrameLayout) rootView;

    return new FavoriteSelectActivityBinding((FrameLayout) rootView, favoriteFrame);
  }
}
