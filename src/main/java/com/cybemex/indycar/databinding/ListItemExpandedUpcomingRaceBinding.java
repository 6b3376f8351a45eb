/*
 * Binds the list_item_expanded_upcoming_race layout, a RelativeLayout root with nine required
 * children, into one immutable holder. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind can also be used on its own with a tree inflated elsewhere. Lookups run in
 * a fixed order and the object is created only after every one returns a view, so a binding never
 * holds a null field.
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

public final class ListItemExpandedUpcomingRaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lapCount;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView miles;

  @NonNull
  public final RelativeLayout raceBottomLayout;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView viewDetail;

  /**
   * The constructor does no checks of its own and relies on bind having rejected every null
   * lookup.
   */
  private ListItemExpandedUpcomingRaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView lapCount, @NonNull TextView location,
      @NonNull ImageView logo, @NonNull TextView miles, @NonNull RelativeLayout raceBottomLayout,
      @NonNull TextView separator, @NonNull TextView time, @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.image = image;
    this.lapCount = lapCount;
    this.location = location;
    this.logo = logo;
    this.miles = miles;
    this.raceBottomLayout = raceBottomLayout;
    this.separator = separator;
    this.time = time;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandedUpcomingRaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandedUpcomingRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent. The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.list_item_expanded_upcoming_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandedUpcomingRaceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It must be set before each findChildViewById so the
    // message after a break names the right view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lap_count;
      TextView lapCount = ViewBindings.findChildViewById(rootView, id);
      if (lapCount == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = ViewBindings.findChildViewById(rootView, id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.race_bottom_layout;
      RelativeLayout raceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceBottomLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Nine non-null views plus the cast root go to the constructor. Many of them share the
      // TextView type, so reordering the arguments would compile yet bind text to the wrong field.
      return new ListItemExpandedUpcomingRaceBinding((RelativeLayout) rootView, image, lapCount,
          location, logo, miles, raceBottomLayout, separator, time, viewDetail);
    }
    // Reached only by a break. The numeric ID becomes a readable name, such as package:id/time,
    // before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
