/*
 * Binds the race hub event details card layout to typed fields: labels, track text views,
 * containers, a track map image and six essential menu entries. Each menu entry is an included
 * sub-layout; bind finds its root by id and hands it to RaceHubEventEssentialItemBinding.bind, so
 * those fields hold nested bindings rather than raw views. inflate builds the layout and ends in
 * bind, which checks each id in a fixed order and throws naming the first one it cannot find. A
 * nested bind can throw too, for a view missing inside one entry, and then its message carries
 * that inner id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

@SuppressWarnings("all")
public final class RaceHubEventDetailsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for one included entry; the entry's icon, label and inner layouts are reached
   * through this object's own fields and getRoot.
   */
  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubDriverPerformanceMenu;

  @NonNull
  public final LinearLayout raceHubEventEssentialLayoutBottom;

  @NonNull
  public final LinearLayout raceHubEventEssentialLayoutTop;

  @NonNull
  public final TextView raceHubEventEssentialsLabel;

  @NonNull
  public final View raceHubHorizontalDivider;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubPitAssignmentMenu;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubQualificationOrderMenu;

  @NonNull
  public final LinearLayout raceHubRaceDistanceLayout;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubSpotterGuideMenu;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubStartingLineupMenu;

  @NonNull
  public final TextView raceHubTrackDescription;

  @NonNull
  public final TextView raceHubTrackDetailsLabel;

  @NonNull
  public final TextView raceHubTrackLaps;

  @NonNull
  public final TextView raceHubTrackLength;

  /**
   * Assigned in bind without a type check, so the layout element with this id must be a
   * CloudinaryImageView or a ClassCastException follows.
   */
  @NonNull
  public final CloudinaryImageView raceHubTrackMap;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubTrackMapMenu;

  /**
   * Takes nested bindings, not views, for the six menu entries, so each entry must already have
   * been bound before this runs; only bind calls it.
   */
  private RaceHubEventDetailsCardBinding(@NonNull FrameLayout rootView,
      @NonNull RaceHubEventEssentialItemBinding raceHubDriverPerformanceMenu,
      @NonNull LinearLayout raceHubEventEssentialLayoutBottom,
      @NonNull LinearLayout raceHubEventEssentialLayoutTop,
      @NonNull TextView raceHubEventEssentialsLabel, @NonNull View raceHubHorizontalDivider,
      @NonNull RaceHubEventEssentialItemBinding raceHubPitAssignmentMenu,
      @NonNull RaceHubEventEssentialItemBinding raceHubQualificationOrderMenu,
      @NonNull LinearLayout raceHubRaceDistanceLayout,
      @NonNull RaceHubEventEssentialItemBinding raceHubSpotterGuideMenu,
      @NonNull RaceHubEventEssentialItemBinding raceHubStartingLineupMenu,
      @NonNull TextView raceHubTrackDescription, @NonNull TextView raceHubTrackDetailsLabel,
      @NonNull TextView raceHubTrackLaps, @NonNull TextView raceHubTrackLength,
      @NonNull CloudinaryImageView raceHubTrackMap,
      @NonNull RaceHubEventEssentialItemBinding raceHubTrackMapMenu) {
    this.rootView = rootView;
    this.raceHubDriverPerformanceMenu = raceHubDriverPerformanceMenu;
    this.raceHubEventEssentialLayoutBottom = raceHubEventEssentialLayoutBottom;
    this.raceHubEventEssentialLayoutTop = raceHubEventEssentialLayoutTop;
    this.raceHubEventEssentialsLabel = raceHubEventEssentialsLabel;
    this.raceHubHorizontalDivider = raceHubHorizontalDivider;
    this.raceHubPitAssignmentMenu = raceHubPitAssignmentMenu;
    this.raceHubQualificationOrderMenu = raceHubQualificationOrderMenu;
    this.raceHubRaceDistanceLayout = raceHubRaceDistanceLayout;
    this.raceHubSpotterGuideMenu = raceHubSpotterGuideMenu;
    this.raceHubStartingLineupMenu = raceHubStartingLineupMenu;
    this.raceHubTrackDescription = raceHubTrackDescription;
    this.raceHubTrackDetailsLabel = raceHubTrackDetailsLabel;
    this.raceHubTrackLaps = raceHubTrackLaps;
    this.raceHubTrackLength = raceHubTrackLength;
    this.raceHubTrackMap = raceHubTrackMap;
    this.raceHubTrackMapMenu = raceHubTrackMapMenu;
  }

  /**
   * Returns the FrameLayout root of the card; the nested entries' roots are reached through their
   * own bindings.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() in the hierarchy.
   */
  @NonNull
  public static RaceHubEventDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubEventDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent instead of the card root,
    // which bind needs.
    View root = inflater.inflate(R.layout.race_hub_event_details_card, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceHubEventDetailsCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception; only a full pass of all sixteen
    // lookups and six nested binds reaches the return.
    missingId: {
      id = R.id.race_hub_driver_performance_menu;
      // Found as a plain View, since only its id is checked here; its type and children are
      // checked by the nested bind below.
      View raceHubDriverPerformanceMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubDriverPerformanceMenu == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, so an entry missing an inner view throws
      // from there, with the inner id in the message, before any later id of this card is checked.
      RaceHubEventEssentialItemBinding binding_raceHubDriverPerformanceMenu = RaceHubEventEssentialItemBinding.bind(raceHubDriverPerformanceMenu);

      id = R.id.race_hub_event_essential_layout_bottom;
      LinearLayout raceHubEventEssentialLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventEssentialLayoutBottom == null) {
        break missingId;
      }

      id = R.id.race_hub_event_essential_layout_top;
      LinearLayout raceHubEventEssentialLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventEssentialLayoutTop == null) {
        break missingId;
      }

      id = R.id.race_hub_event_essentials_label;
      TextView raceHubEventEssentialsLabel = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventEssentialsLabel == null) {
        break missingId;
      }

      id = R.id.race_hub_horizontal_divider;
      View raceHubHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (raceHubHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.race_hub_pit_assignment_menu;
      View raceHubPitAssignmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubPitAssignmentMenu == null) {
        break missingId;
      }
      RaceHubEventEssentialItemBinding binding_raceHubPitAssignmentMenu = RaceHubEventEssentialItemBinding.bind(raceHubPitAssignmentMenu);

      id = R.id.race_hub_qualification_order_menu;
      View raceHubQualificationOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubQualificationOrderMenu == null) {
        break missingId;
      }
      RaceHubEventEssentialItemBinding binding_raceHubQualificationOrderMenu = RaceHubEventEssentialItemBinding.bind(raceHubQualificationOrderMenu);

      id = R.id.race_hub_race_distance_layout;
      LinearLayout raceHubRaceDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRaceDistanceLayout == null) {
        break missingId;
      }

      id = R.id.race_hub_spotter_guide_menu;
      View raceHubSpotterGuideMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubSpotterGuideMenu == null) {
        break missingId;
      }
      RaceHubEventEssentialItemBinding binding_raceHubSpotterGuideMenu = RaceHubEventEssentialItemBinding.bind(raceHubSpotterGuideMenu);

      id = R.id.race_hub_starting_lineup_menu;
      View raceHubStartingLineupMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubStartingLineupMenu == null) {
        break missingId;
      }
      RaceHubEventEssentialItemBinding binding_raceHubStartingLineupMenu = RaceHubEventEssentialItemBinding.bind(raceHubStartingLineupMenu);

      id = R.id.race_hub_track_description;
      TextView raceHubTrackDescription = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackDescription == null) {
        break missingId;
      }

      id = R.id.race_hub_track_details_label;
      TextView raceHubTrackDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackDetailsLabel == null) {
        break missingId;
      }

      id = R.id.race_hub_track_laps;
      TextView raceHubTrackLaps = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackLaps == null) {
        break missingId;
      }

      id = R.id.race_hub_track_length;
      TextView raceHubTrackLength = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackLength == null) {
        break missingId;
      }

      id = R.id.race_hub_track_map;
      // The unchecked assignment means a view of another class with this id would fail here with a
      // ClassCastException, not with the missing-id message.
      CloudinaryImageView raceHubTrackMap = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackMap == null) {
        break missingId;
      }

      id = R.id.race_hub_track_map_menu;
      View raceHubTrackMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackMapMenu == null) {
        break missingId;
      }
      RaceHubEventEssentialItemBinding binding_raceHubTrackMapMenu = RaceHubEventEssentialItemBinding.bind(raceHubTrackMapMenu);

      // The root is cast to FrameLayout only after every child and nested binding exists.
      return new RaceHubEventDetailsCardBinding((FrameLayout) rootView,
          binding_raceHubDriverPerformanceMenu, raceHubEventEssentialLayoutBottom,
          raceHubEventEssentialLayoutTop, raceHubEventEssentialsLabel, raceHubHorizontalDivider,
          binding_raceHubPitAssignmentMenu, binding_raceHubQualificationOrderMenu,
          raceHubRaceDistanceLayout, binding_raceHubSpotterGuideMenu,
          binding_raceHubStartingLineupMenu, raceHubTrackDescription, raceHubTrackDetailsLabel,
          raceHubTrackLaps, raceHubTrackLength, raceHubTrackMap, binding_raceHubTrackMapMenu);
    }
    // id holds the last id tried, the one that came back null; for example, if every view up to
    // the race distance layout exists but the spotter guide entry is absent, the message names
    // race_hub_spotter_guide_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
