/*
 * Wraps the navigation_header layout: a LinearLayout root containing an icon ImageView and a
 * TypefacedTextView title. Both inflate overloads end in bind, which looks up the icon first and
 * the title second. It constructs the binding only when both exist, so the public fields are
 * always set. If a child is absent, bind throws a NullPointerException whose message names that
 * child's resource.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationHeaderIcon;

  @NonNull
  public final TypefacedTextView navigationHeaderTitle;

  private NavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationHeaderIcon,
      @NonNull TypefacedTextView navigationHeaderTitle) {
    this.rootView = rootView;
    this.navigationHeaderIcon = navigationHeaderIcon;
    this.navigationHeaderTitle = navigationHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false is the same as calling the three-argument form without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params. Attaching happens below, so the returned view
    // is the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navigation_header_icon;
      ImageView navigationHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderIcon == null) {
        break missingId;
      }

      id = R.id.navigation_header_title;
      TypefacedTextView navigationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderTitle == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((LinearLayout) rootView, navigationHeaderIcon,
          navigationHeaderTitle);
    }
    // id still holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
