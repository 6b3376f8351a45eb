/*
 * Binds a row rooted at a RelativeLayout to a rank image, a points text and a team name text, with
 * headerLayout referring to the root itself. bind looks up the three child ids in order and stops
 * at the first missing one, throwing a NullPointerException that carries its resource name. The
 * inflate overloads only create the view tree and delegate to bind.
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

public final class ListItemPitStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView driverRank;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView teamName;

  /**
   * Stores views bind has already checked; rootView and headerLayout are the same object.
   */
  private ListItemPitStopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView driverRank,
      @NonNull RelativeLayout headerLayout, @NonNull TextView points, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.driverRank = driverRank;
    this.headerLayout = headerLayout;
    this.points = points;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPitStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPitStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_item_pit_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPitStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.driver_rank;
      ImageView driverRank = ViewBindings.findChildViewById(rootView, id);
      if (driverRank == null) {
        break missingId;
      }

      // The cast runs after driver_rank is found, so a root that is a ViewGroup but not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ListItemPitStopBinding((RelativeLayout) rootView, driverRank, headerLayout, points,
          teamName);
    }
    // Reached only by a break, so id is the first of driver_rank, points and team_name that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
