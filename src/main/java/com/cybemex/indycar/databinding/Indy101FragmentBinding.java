/*
 * Binds the indy_101_fragment layout, keeping its root as a plain View alongside an optional
 * right-side content frame. bind makes a single lookup and has no failure path, so it returns a
 * binding whether or not the frame exists.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class Indy101FragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout lacks right_side_content_frame, so check it before use.
   */
  @Nullable
  public final FrameLayout rightSideContentFrame;

  private Indy101FragmentBinding(@NonNull View rootView,
      @Nullable FrameLayout rightSideContentFrame) {
    this.rootView = rootView;
    this.rightSideContentFrame = rightSideContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Indy101FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Indy101FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.indy_101_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Indy101FragmentBinding bind(@NonNull View rootView) {
    // The frame is optional and may be absent in some layout variants.
    FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView,
        R.id.right_side_content_frame);

    // No cast is needed because the root is typed as View, so a root of any type binds.
    return new Indy101FragmentBinding(rootView, rightSideContentFrame);
  }
}
