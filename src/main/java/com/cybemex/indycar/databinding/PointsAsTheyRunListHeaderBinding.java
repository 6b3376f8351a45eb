/*
 * Binds the points_as_they_run_list_header layout, a LinearLayout root with one required
 * driver-name text view, to typed fields. inflate builds the tree, and bind looks up the single
 * id, throwing a NullPointerException that names it if the view is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class PointsAsTheyRunListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView pointsAsTheyRunHeaderDriverName;

  private PointsAsTheyRunListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView pointsAsTheyRunHeaderDriverName) {
    this.rootView = rootView;
    this.pointsAsTheyRunHeaderDriverName = pointsAsTheyRunHeaderDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsAsTheyRunListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAsTheyRunListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches through addView instead, so bind receives
    // the header's root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.points_as_they_run_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAsTheyRunListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing required view.
    int id;
    missingId: {
      id = R.id.points_as_they_run_header_driver_name;
      TypefacedTextView pointsAsTheyRunHeaderDriverName = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunHeaderDriverName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new PointsAsTheyRunListHeaderBinding((LinearLayout) rootView,
          pointsAsTheyRunHeaderDriverName);
    }
    // Only one id is checked, so the message always names points_as_they_run_header_driver_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
