/*
 * Binds the custom_action_bar_with_back_button layout, a ConstraintLayout root with one required
 * TextView child. inflate builds the tree and passes its root to bind. bind looks up the title
 * view by id and returns a binding only if that view exists and the root is a ConstraintLayout,
 * otherwise it throws.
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

public final class CustomActionBarWithBackButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleDriversAndTeams;

  private CustomActionBarWithBackButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleDriversAndTeams) {
    this.rootView = rootView;
    this.titleDriversAndTeams = titleDriversAndTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent can only supply layout params; addView then attaches the
    // root, and would throw on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_bar_with_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarWithBackButtonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // With a single lookup, any failure reports title_drivers_and_teams; the labeled block keeps
    // the same exit path as the bindings with several views.
    missingId: {
      id = R.id.title_drivers_and_teams;
      TextView titleDriversAndTeams = ViewBindings.findChildViewById(rootView, id);
      if (titleDriversAndTeams == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // even though the title view was found.
      return new CustomActionBarWithBackButtonBinding((ConstraintLayout) rootView,
          titleDriversAndTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
