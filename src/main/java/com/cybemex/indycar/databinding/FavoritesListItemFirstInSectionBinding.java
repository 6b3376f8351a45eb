/*
 * Wraps the favorites_list_item_first_in_section layout, which binds no child views. inflate
 * creates the LinearLayout root unattached and optionally adds it to the parent. bind only casts
 * the root and stores it for getRoot.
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

public final class FavoritesListItemFirstInSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FavoritesListItemFirstInSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListItemFirstInSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListItemFirstInSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_list_item_first_in_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListItemFirstInSectionBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case bind rejects by name.
    // Any other root that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FavoritesListItemFirstInSectionBinding((LinearLayout) rootView);
  }
}
