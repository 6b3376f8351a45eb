/*
 * Binds the navigation_item layout, rooted at a CheckableFrameLayout, and exposes its single
 * TypefacedTextView title. inflate creates the layout detached, optionally adds it to the given
 * parent, and passes its root to bind. bind resolves the title by id. It either returns a binding
 * holding both views or throws a NullPointerException naming the missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final TypefacedTextView navigationItemTitle;

  private NavigationItemBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull TypefacedTextView navigationItemTitle) {
    this.rootView = rootView;
    this.navigationItemTitle = navigationItemTitle;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    // Returned with its CheckableFrameLayout type, so callers can use that class's own methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navigation_item_title;
      TypefacedTextView navigationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemTitle == null) {
        break missingId;
      }

      // The only required child is present at this point. A root of any other class makes this
      // cast throw ClassCastException.
      return new NavigationItemBinding((CheckableFrameLayout) rootView, navigationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
