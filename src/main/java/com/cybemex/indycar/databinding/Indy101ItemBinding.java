/*
 * Gives typed access to the views of the indy_101_item layout. The inflate overloads build the
 * view tree and hand it to bind, which looks up the title and check-area children and wraps them,
 * with the RelativeLayout root, in one object whose fields never change. The constructor is
 * private and only bind calls it, so a binding exists only when both child views were found.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class Indy101ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView indy101ItemTitle;

  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  private Indy101ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView indy101ItemTitle, @NonNull CheckableFrameLayout itemCheckArea) {
    this.rootView = rootView;
    this.indy101ItemTitle = indy101ItemTitle;
    this.itemCheckArea = itemCheckArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Indy101ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root from a
    // container, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Indy101ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item view itself rather than the parent;
    // attaching happens below, and attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.indy_101_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Indy101ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indy_101_item_title;
      TypefacedTextView indy101ItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (indy101ItemTitle == null) {
        break missingId;
      }

      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new Indy101ItemBinding((RelativeLayout) rootView, indy101ItemTitle, itemCheckArea);
    }
    // Example: if only item_check_area is absent, id still holds R.id.item_check_area, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
