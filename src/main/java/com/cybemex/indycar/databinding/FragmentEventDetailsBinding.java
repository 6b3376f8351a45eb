/*
 * Holds typed references to the views of the event details layout, so callers reach them without
 * their own id lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id, wraps the six menu rows in their own RaceHubEventEssentialItemBinding, and
 * passes everything to the private constructor. Every reference is resolved once, at bind time,
 * and kept in a final field, so an instance stays tied to the one view tree it was bound to. A
 * layout lacking any required id fails in bind with a NullPointerException that names that id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind.
 */
public final class FragmentEventDetailsBinding implements ViewBinding {
  /**
   * The view that was passed to bind; getRoot is the only way to read it from outside the class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout framePastYearWinners;

  @NonNull
  public final LinearLayout frameTrackDetails;

  @NonNull
  public final FragmentContainerView homeSocialCard;

  /**
   * Not a view but a nested binding over the child found under race_hub_driver_performance_menu,
   * so that row's own views are reached through this object. The other
   * RaceHubEventEssentialItemBinding fields work the same way.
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
   * Typed as CloudinaryImageView, so the view under race_hub_track_map must be that class or a
   * subclass; findChildViewById is generic, and a different class fails at the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final CloudinaryImageView raceHubTrackMap;

  @NonNull
  public final RaceHubEventEssentialItemBinding raceHubTrackMapMenu;

  @NonNull
  public final RecyclerView rvPreviousYearWinners;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this runs, which
   * is what lets every field be NonNull.
   */
  private FragmentEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout framePastYearWinners, @NonNull LinearLayout frameTrackDetails,
      @NonNull FragmentContainerView homeSocialCard,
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
      @NonNull RaceHubEventEssentialItemBinding raceHubTrackMapMenu,
      @NonNull RecyclerView rvPreviousYearWinners) {
    this.rootView = rootView;
    this.framePastYearWinners = framePastYearWinners;
    this.frameTrackDetails = frameTrackDetails;
    this.homeSocialCard = homeSocialCard;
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
    this.rvPreviousYearWinners = rvPreviousYearWinners;
  }

  /**
   * Returns the same object that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no container, so the root gets
   * no layout parameters from a parent and is left detached.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.fragment_event_details and binds it; parent must be non-null
   * when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent still lets the
    // inflater derive the root's layout parameters, and the call then returns the new root rather
    // than parent, which is what bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and stops at the first one missing; for example,
   * if race_hub_track_laps is absent, the lookups through race_hub_track_details_label succeed,
   * the next null check breaks out with id still equal to R.id.race_hub_track_laps, the exception
   * names it, and the later ids are never looked up.
   */
  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Labeled block that gives every missing view a single exit; each failed check breaks out of
    // it, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.frame_past_year_winners;
      LinearLayout framePastYearWinners = ViewBindings.findChildViewById(rootView, id);
      if (framePastYearWinners == null) {
        break missingId;
      }

      id = R.id.frame_track_details;
      LinearLayout frameTrackDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameTrackDetails == null) {
        break missingId;
      }

      id = R.id.home_social_card;
      FragmentContainerView homeSocialCard = ViewBindings.findChildViewById(rootView, id);
      if (homeSocialCard == null) {
        break missingId;
      }

      id = R.id.race_hub_driver_performance_menu;
      // Found as a plain View first; the nested binding is built only after the null check, so
      // RaceHubEventEssentialItemBinding.bind is never handed null, and the other menu rows follow
      // the same order.
      View raceHubDriverPerformanceMenu = ViewBindings.findChildViewById(rootView, id);
      if (raceHubDriverPerformanceMenu == null) {
        break missingId;
      }
      // Anything thrown by this nested bind is not caught here, so it propagates out of this
      // method before the remaining ids are checked.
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

      id = R.id.rv_previous_year_winners;
      RecyclerView rvPreviousYearWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviousYearWinners == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a rootView that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id error.
      return new FragmentEventDetailsBinding((LinearLayout) rootView, framePastYearWinners,
          frameTrackDetails, homeSocialCard, binding_raceHubDriverPerformanceMenu,
          raceHubEventEssentialLayoutBottom, raceHubEventEssentialLayoutTop,
          raceHubEventEssentialsLabel, raceHubHorizontalDivider, binding_raceHubPitAssignmentMenu,
          binding_raceHubQualificationOrderMenu, raceHubRaceDistanceLayout,
          binding_raceHubSpotterGuideMenu, binding_raceHubStartingLineupMenu,
          raceHubTrackDescription, raceHubTrackDetailsLabel, raceHubTrackLaps, raceHubTrackLength,
          raceHubTrackMap, binding_raceHubTrackMapMenu, rvPreviousYearWinners);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.cybemex.indycar:id/race_hub_track_map", so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
