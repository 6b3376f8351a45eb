/*
 * Binds the item_leaderboard_content_1 layout: end-plate and position-status image views and
 * driver-name and position text views, with the RelativeLayout root also exposed as mainLayout.
 * bind checks four child ids in turn and, if all exist, returns one object whose final fields stay
 * fixed. The inflate overloads only add inflating and optional attaching in front of bind.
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

public final class ItemLeaderboardContent1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView endPlate;

  @NonNull
  public final TextView leaderboardItemDriverName;

  /**
   * Refers to the same view object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView positionStatus;

  private ItemLeaderboardContent1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView endPlate, @NonNull TextView leaderboardItemDriverName,
      @NonNull RelativeLayout mainLayout, @NonNull TextView position,
      @NonNull ImageView positionStatus) {
    this.rootView = rootView;
    this.endPlate = endPlate;
    this.leaderboardItemDriverName = leaderboardItemDriverName;
    this.mainLayout = mainLayout;
    this.position = position;
    this.positionStatus = positionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so root is always the item view and never the parent;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_leaderboard_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardContent1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.end_plate;
      ImageView endPlate = ViewBindings.findChildViewById(rootView, id);
      if (endPlate == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_name;
      TextView leaderboardItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverName == null) {
        break missingId;
      }

      // The root itself is mainLayout, so it is cast instead of searched for;
      // ViewBindings.findChildViewById searches only inside the root's children and would not
      // match the root.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Example: if only position_status is missing, the earlier lookups pass, id ends as
      // R.id.position_status, and that name appears in the exception.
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

      // rootView is passed twice, once as the root and once as mainLayout.
      return new ItemLeaderboardContent1Binding((RelativeLayout) rootView, endPlate,
          leaderboardItemDriverName, mainLayout, position, positionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
