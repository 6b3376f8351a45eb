/*
 * Binds the list_item_expanded_past_race layout into a holder of six required child views plus its
 * RelativeLayout root. Callers either use one of the two inflate methods, which create the tree
 * and then call bind, or call bind on an existing tree. bind looks up each child in turn and
 * builds the holder once every lookup succeeds. The first absent view aborts with a
 * NullPointerException naming its resource ID.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ListItemExpandedPastRaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps referring to
   * the views found at bind time.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout raceBottomLayout;

  @NonNull
  public final RelativeLayout racePosition3;

  @NonNull
  public final LinearLayout racePositionLayout;

  @NonNull
  public final TextView viewDetail;

  private ListItemExpandedPastRaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView location,
      @NonNull RelativeLayout raceBottomLayout, @NonNull RelativeLayout racePosition3,
      @NonNull LinearLayout racePositionLayout, @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.image = image;
    this.location = location;
    this.raceBottomLayout = raceBottomLayout;
    this.racePosition3 = racePosition3;
    this.racePositionLayout = racePositionLayout;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandedPastRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandedPastRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no layout params from a parent. When attachToParent is
    // true, the root is added to parent right after inflation.
    View root = inflater.inflate(R.layout.list_item_expanded_past_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandedPastRaceBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block jumps straight to the message lookup below, leaving id at the
    // failing required ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.race_bottom_layout;
      RelativeLayout raceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceBottomLayout == null) {
        break missingId;
      }

      id = R.id.race_position_3;
      RelativeLayout racePosition3 = ViewBindings.findChildViewById(rootView, id);
      if (racePosition3 == null) {
        break missingId;
      }

      id = R.id.race_position_layout;
      LinearLayout racePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (racePositionLayout == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout; any other view type raises
      // ClassCastException here.
      return new ListItemExpandedPastRaceBinding((RelativeLayout) rootView, image, location,
          raceBottomLayout, racePosition3, racePositionLayout, viewDetail);
    }
    // For example, a tree without view_detail reaches this point with id set to R.id.view_detail,
    // and that ID's resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
