/*
 * Binds the schedule_race layout, whose RelativeLayout root contains text views, layouts, an
 * image, a RecyclerView, a separator view and two included sections. bind walks the ids one by
 * one. For each included section it finds the include's root view and turns it into a nested
 * RaceScheduleSpotterViewBinding, so callers reach those sections through binding objects instead
 * of raw views. Both inflate overloads funnel into bind, and a missing id aborts with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ScheduleRaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout broadcastInfoLayout;

  @NonNull
  public final TextView completedRaceText;

  @NonNull
  public final RelativeLayout completedRaceTopLayout;

  @NonNull
  public final TextView moreRaceResultsText;

  @NonNull
  public final RelativeLayout rCardsTitle;

  @NonNull
  public final ImageView raceImage;

  @NonNull
  public final TextView raceResultsText;

  /**
   * Built from the view found under race_schedule_spotter_view, so its type and inner fields come
   * from RaceScheduleSpotterViewBinding rather than from this class.
   */
  @NonNull
  public final RaceScheduleSpotterViewBinding raceScheduleSpotterView;

  /**
   * Uses the same binding type as raceScheduleSpotterView although it is found under
   * race_starting_grid_view. The two sections are reached through identical fields and told apart
   * only by which field holds them.
   */
  @NonNull
  public final RaceScheduleSpotterViewBinding raceStartingGridView;

  @NonNull
  public final TextView raceTime;

  @NonNull
  public final TextView raceTitleText;

  /**
   * Bound as a plain RecyclerView with no adapter or layout manager set here, so it shows no items
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView recycleViewRaceSchedule;

  @NonNull
  public final View separator;

  private ScheduleRaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout broadcastInfoLayout, @NonNull TextView completedRaceText,
      @NonNull RelativeLayout completedRaceTopLayout, @NonNull TextView moreRaceResultsText,
      @NonNull RelativeLayout rCardsTitle, @NonNull ImageView raceImage,
      @NonNull TextView raceResultsText,
      @NonNull RaceScheduleSpotterViewBinding raceScheduleSpotterView,
      @NonNull RaceScheduleSpotterViewBinding raceStartingGridView, @NonNull TextView raceTime,
      @NonNull TextView raceTitleText, @NonNull RecyclerView recycleViewRaceSchedule,
      @NonNull View separator) {
    this.rootView = rootView;
    this.broadcastInfoLayout = broadcastInfoLayout;
    this.completedRaceText = completedRaceText;
    this.completedRaceTopLayout = completedRaceTopLayout;
    this.moreRaceResultsText = moreRaceResultsText;
    this.rCardsTitle = rCardsTitle;
    this.raceImage = raceImage;
    this.raceResultsText = raceResultsText;
    this.raceScheduleSpotterView = raceScheduleSpotterView;
    this.raceStartingGridView = raceStartingGridView;
    this.raceTime = raceTime;
    this.raceTitleText = raceTitleText;
    this.recycleViewRaceSchedule = recycleViewRaceSchedule;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView yields the same tree as attaching
    // directly. It also keeps bind working on the inflated root, because LayoutInflater.inflate
    // returns parent instead when it attaches.
    View root = inflater.inflate(R.layout.schedule_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleRaceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it identifies the view that was
    // not found. For example, a layout lacking separator passes twelve checks, fails on the
    // thirteenth and reports R.id.separator.
    missingId: {
      id = R.id.broadcast_info_layout;
      RelativeLayout broadcastInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoLayout == null) {
        break missingId;
      }

      id = R.id.completed_race_text;
      TextView completedRaceText = ViewBindings.findChildViewById(rootView, id);
      if (completedRaceText == null) {
        break missingId;
      }

      id = R.id.completed_race_top_layout;
      RelativeLayout completedRaceTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedRaceTopLayout == null) {
        break missingId;
      }

      id = R.id.more_race_results_text;
      TextView moreRaceResultsText = ViewBindings.findChildViewById(rootView, id);
      if (moreRaceResultsText == null) {
        break missingId;
      }

      id = R.id.r_cards_title;
      RelativeLayout rCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rCardsTitle == null) {
        break missingId;
      }

      id = R.id.raceImage;
      ImageView raceImage = ViewBindings.findChildViewById(rootView, id);
      if (raceImage == null) {
        break missingId;
      }

      id = R.id.race_results_text;
      TextView raceResultsText = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsText == null) {
        break missingId;
      }

      id = R.id.race_schedule_spotter_view;
      // Typed as View because only the include's root is needed here; the nested bind call below
      // turns it into a binding.
      View raceScheduleSpotterView = ViewBindings.findChildViewById(rootView, id);
      if (raceScheduleSpotterView == null) {
        break missingId;
      }
      // Anything thrown by this nested bind propagates directly and does not pass through the
      // missing-id message at the end of this method.
      RaceScheduleSpotterViewBinding binding_raceScheduleSpotterView = RaceScheduleSpotterViewBinding.bind(raceScheduleSpotterView);

      id = R.id.race_starting_grid_view;
      View raceStartingGridView = ViewBindings.findChildViewById(rootView, id);
      if (raceStartingGridView == null) {
        break missingId;
      }
      RaceScheduleSpotterViewBinding binding_raceStartingGridView = RaceScheduleSpotterViewBinding.bind(raceStartingGridView);

      id = R.id.race_time;
      TextView raceTime = ViewBindings.findChildViewById(rootView, id);
      if (raceTime == null) {
        break missingId;
      }

      id = R.id.race_title_text;
      TextView raceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (raceTitleText == null) {
        break missingId;
      }

      id = R.id.recycle_view_race_schedule;
      RecyclerView recycleViewRaceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRaceSchedule == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ScheduleRaceBinding((RelativeLayout) rootView, broadcastInfoLayout,
          completedRaceText, completedRaceTopLayout, moreRaceResultsText, rCardsTitle, raceImage,
          raceResultsText, binding_raceScheduleSpotterView, binding_raceStartingGridView, raceTime,
          raceTitleText, recycleViewRaceSchedule, separator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
