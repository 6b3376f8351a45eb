/*
 * Wraps the full_screen_bottom_overlay layout, whose only bound view is its LinearLayout root, so
 * bind does no child lookups. inflate follows the same inflate-then-attach-then-bind sequence as
 * the other bindings.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class FullScreenBottomOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FullScreenBottomOverlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenBottomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBottomOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the overlay root rather than the parent; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.full_screen_bottom_overlay, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBottomOverlayBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView", before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; other view types fail this cast with a ClassCastException.
    return new FullScreenBottomOverlayBinding((LinearLayout) rootView);
  }
}
