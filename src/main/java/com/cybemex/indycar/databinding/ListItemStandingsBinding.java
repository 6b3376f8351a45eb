/*
 * Binds a list-item layout rooted at a ConstraintLayout to its single title view; inflate creates
 * the view, and bind does one lookup and either returns the binding or throws.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ListItemStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemStandingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsBinding bind(@NonNull View rootView) {
      // With a single required view no labelled block is needed; the lookup searches only the
      // root's descendants, so a title id placed on the root itself is not found.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
          String missingId =
                  rootView.getResources().getResourceName(R.id.title);
          // The message carries the full resource name of title, in the same form as the other
          // bindings' missing-view errors.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast follows the lookup, so a root that holds a title but is not a ConstraintLayout
      // throws ClassCastException here.
      return new ListItemStandingsBinding((ConstraintLayout) rootView, title);
  }
}
