/*
 * Maps the item_leaderboard_content_end layout onto typed fields: driver-name and position text
 * views and end-plate and position-status image views under a RelativeLayout root. It shares the
 * end_plate, position and position_status ids with item_leaderboard_content_1 but uses driver_name
 * for the name view. Instances come only from bind; the inflate overloads inflate the layout and
 * delegate to it.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ItemLeaderboardContentEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView endPlate;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView positionStatus;

  private ItemLeaderboardContentEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driverName, @NonNull ImageView endPlate, @NonNull TextView position,
      @NonNull ImageView positionStatus) {
    this.rootView = rootView;
    this.driverName = driverName;
    this.endPlate = endPlate;
    this.position = position;
    this.positionStatus = positionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardContentEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container gives the root layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardContentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_content_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardContentEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so driver_name is the id reported whenever it is missing, whatever else is
      // absent.
      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.end_plate;
      ImageView endPlate = ViewBindings.findChildViewById(rootView, id);
      if (endPlate == null) {
        break missingId;
      }

      // findChildViewById returns the type the variable asks for, so if the layout gave position
      // or position_status to a different view type, the assignment would throw
      // ClassCastException.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_status;
      ImageView positionStatus = ViewBindings.findChildViewById(rootView, id);
      if (positionStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemLeaderboardContentEndBinding((RelativeLayout) rootView, driverName, endPlate,
          position, positionStatus);
    }
    // Example: with end_plate and position both missing, the block exits at end_plate, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
