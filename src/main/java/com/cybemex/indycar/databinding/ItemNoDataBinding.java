/*
 * Wraps the item_no_data layout, whose root is itself a TypefacedTextView and the only view
 * exposed.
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

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  private ItemNoDataBinding(@NonNull TypefacedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefacedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching returns the TypefacedTextView itself; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since the annotation alone does not stop
    // null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up; a root of any other type throws ClassCastException.
    return new ItemNoDataBinding((TypefacedTextView) rootView);
  }
}
