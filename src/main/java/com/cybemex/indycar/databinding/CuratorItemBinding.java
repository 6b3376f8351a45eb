/*
 * Wraps the curator_item layout, whose root is a FrameLayout, and exposes no child views, only
 * that root through getRoot. Both inflate methods end in bind, which needs nothing but a non-null
 * root of the right type.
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

public final class CuratorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CuratorItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuratorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the new root joins parent only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.curator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuratorItemBinding bind(@NonNull View rootView) {
    // Gives a failure naming rootView before the cast runs; a non-null root that is not a
    // FrameLayout instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CuratorItemBinding((FrameLayout) rootView);
  }
}
