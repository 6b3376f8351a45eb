/*
 * Holds direct references to the child views of the scheduled_race_upcoming layout, so callers can
 * reach each one without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated view to bind. bind
 * looks up all twenty-one child views by resource ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that ID. Only when every lookup
 * succeeds does it build the binding, whose final fields then stay fixed for its lifetime, with
 * getRoot returning the view it was bound from.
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

public final class ScheduledRaceUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout expandedLayout;

  @NonNull
  public final ImageView expandedViewImageView;

  @NonNull
  public final ImageView listItemArrow;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationTop;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout monthDayLayout;

  @NonNull
  public final LinearLayout raceBottomLayout;

  @NonNull
  public final RelativeLayout raceInfoLayout;

  @NonNull
  public final TextView raceLaps;

  @NonNull
  public final ImageView raceLogo;

  @NonNull
  public final TextView raceMiles;

  @NonNull
  public final RelativeLayout raceTopLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView timeTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final TextView viewDetail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ScheduledRaceUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView broadcasterLogo, @NonNull TextView date,
      @NonNull RelativeLayout expandedLayout, @NonNull ImageView expandedViewImageView,
      @NonNull ImageView listItemArrow, @NonNull TextView location, @NonNull TextView locationTop,
      @NonNull TextView month, @NonNull RelativeLayout monthDayLayout,
      @NonNull LinearLayout raceBottomLayout, @NonNull RelativeLayout raceInfoLayout,
      @NonNull TextView raceLaps, @NonNull ImageView raceLogo, @NonNull TextView raceMiles,
      @NonNull RelativeLayout raceTopLayout, @NonNull View separatorBottom,
      @NonNull View separatorTop, @NonNull TextView timeTop, @NonNull TextView title,
      @NonNull ImageView trackImage, @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.broadcasterLogo = broadcasterLogo;
    this.date = date;
    this.expandedLayout = expandedLayout;
    this.expandedViewImageView = expandedViewImageView;
    this.listItemArrow = listItemArrow;
    this.location = location;
    this.locationTop = locationTop;
    this.month = month;
    this.monthDayLayout = monthDayLayout;
    this.raceBottomLayout = raceBottomLayout;
    this.raceInfoLayout = raceInfoLayout;
    this.raceLaps = raceLaps;
    this.raceLogo = raceLogo;
    this.raceMiles = raceMiles;
    this.raceTopLayout = raceTopLayout;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.timeTop = timeTop;
    this.title = title;
    this.trackImage = trackImage;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledRaceUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into layout params, so whoever
    // adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledRaceUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent is used
    // only to build layout params and the returned root is the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.scheduled_race_upcoming, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here,
      // despite the Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledRaceUpcomingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the failing view; for
      // example, if only date is absent, broadcaster_logo is found, id becomes R.id.date, and the
      // break carries that value out.
      id = R.id.broadcaster_logo;
      // The result type is taken from the variable, so a view that has this ID but is of another
      // class fails with ClassCastException rather than reaching the missing-view error.
      ImageView broadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcasterLogo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expanded_layout;
      RelativeLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.expanded_view_image_view;
      ImageView expandedViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewImageView == null) {
        break missingId;
      }

      id = R.id.list_item_arrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_top;
      TextView locationTop = ViewBindings.findChildViewById(rootView, id);
      if (locationTop == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_day_layout;
      RelativeLayout monthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthDayLayout == null) {
        break missingId;
      }

      id = R.id.race_bottom_layout;
      LinearLayout raceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceBottomLayout == null) {
        break missingId;
      }

      id = R.id.race_info_layout;
      RelativeLayout raceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceInfoLayout == null) {
        break missingId;
      }

      id = R.id.race_laps;
      TextView raceLaps = ViewBindings.findChildViewById(rootView, id);
      if (raceLaps == null) {
        break missingId;
      }

      id = R.id.race_logo;
      ImageView raceLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceLogo == null) {
        break missingId;
      }

      id = R.id.race_miles;
      TextView raceMiles = ViewBindings.findChildViewById(rootView, id);
      if (raceMiles == null) {
        break missingId;
      }

      id = R.id.race_top_layout;
      RelativeLayout raceTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceTopLayout == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.time_top;
      TextView timeTop = ViewBindings.findChildViewById(rootView, id);
      if (timeTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_image;
      ImageView trackImage = ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast here, after
      // the lookups, so a root of the wrong type is reported only once every child has been found.
      return new ScheduledRaceUpcomingBinding((RelativeLayout) rootView, broadcasterLogo, date,
          expandedLayout, expandedViewImageView, listItemArrow, location, locationTop, month,
          monthDayLayout, raceBottomLayout, raceInfoLayout, raceLaps, raceLogo, raceMiles,
          raceTopLayout, separatorBottom, separatorTop, timeTop, title, trackImage, viewDetail);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
