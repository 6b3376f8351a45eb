/*
 * Wraps a layout whose root is itself a FragmentContainerView and exposes that one view twice, as
 * the root and as fragmentsContainer. bind does no child lookup, only a null check and a cast.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class FragmentStandingsNewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than searching its children.
   */
  @NonNull
  public final FragmentContainerView fragmentsContainer;

  private FragmentStandingsNewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentsContainer) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsNewBinding bind(@NonNull View rootView) {
    // Rejects null up front, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    FragmentContainerView fragmentsContainer = (FragmentContainerView) rootView;

    return new FragmentStandingsNewBinding((FragmentContainerView) rootView, fragmentsContainer);
  }
}
