/*
 * Binds the driver_list_section_header layout, whose root is itself the only bound view, a
 * TextView. bind does no child lookup: it checks the root for null and casts it. As a result,
 * favoriteHeaderTitle and getRoot() return the same object.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class DriverListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView favoriteHeaderTitle;

  private DriverListSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView favoriteHeaderTitle) {
    this.rootView = rootView;
    this.favoriteHeaderTitle = favoriteHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListSectionHeaderBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because no id lookup runs here that would fail first. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root that is not a TextView throws ClassCastException
    // here.
    TextView favoriteHeaderTitle = (TextView) rootView;

    return new DriverListSectionHeaderBinding((TextView) rootView, favoriteHeaderTitle);
  }
}
