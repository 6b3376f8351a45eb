/*
 * Binds fantasy_web_view_fragment, whose only bound view is its root, a
 * FeatureVisibilityControlView. There are no child lookups, so bind never reports a missing view.
 * It only rejects a null root and casts, and the inflate overloads feed it the freshly inflated
 * tree.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;

public final class FantasyWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final FeatureVisibilityControlView fantasyVisibilityControlView;

  private FantasyWebViewFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull FeatureVisibilityControlView fantasyVisibilityControlView) {
    this.rootView = rootView;
    this.fantasyVisibilityControlView = fantasyVisibilityControlView;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root reaching bind is the layout's own root. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fantasy_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyWebViewFragmentBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FeatureVisibilityControlView.
    FeatureVisibilityControlView fantasyVisibilityControlView = (FeatureVisibilityControlView) rootView;
    return new FantasyWebViewFragmentBinding((FeatureVisibilityControlView) rootView,
        fantasyVisibilityControlView);
  }
}
