/*
 * Binds the driver_live_title layout, a LinearLayout root holding one required TextView under
 * driver_live_title_driver_name. inflate builds the tree and defers to bind. bind throws with that
 * id's resource name if the TextView is absent, so a returned binding always has both fields set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class DriverLiveTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverLiveTitleDriverName;

  private DriverLiveTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driverLiveTitleDriverName) {
    this.rootView = rootView;
    this.driverLiveTitleDriverName = driverLiveTitleDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.driver_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLiveTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.driver_live_title_driver_name;
      TextView driverLiveTitleDriverName = ViewBindings.findChildViewById(rootView, id);
      if (driverLiveTitleDriverName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DriverLiveTitleBinding((LinearLayout) rootView, driverLiveTitleDriverName);
    }
    // Only reached after the break, where id still holds R.id.driver_live_title_driver_name, the
    // single view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
