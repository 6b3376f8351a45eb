/*
 * Wraps the favorite_list_header layout, whose root is itself a single TypefacedTextView, so the
 * binding has no child fields and getRoot is the only way to reach the view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class FavoriteListHeaderBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  private FavoriteListHeaderBinding(@NonNull TypefacedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefacedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListHeaderBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails here with the message rootView rather than being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made, so any root passes except one that is not a TypefacedTextView, which
    // throws ClassCastException.
    return new FavoriteListHeaderBinding((TypefacedTextView) rootView);
  }
}
