/*
 * Binds the views of the race-result leaderboard header layout to typed fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each of the twelve child views by resource ID in a fixed order and stops at the first one
 * that is absent. It returns one binding that holds all of them. The root view is cast to
 * LinearLayout, so the layout's top-level element must be one.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * final and set to a view that was found.
 */
public final class LeaderboardListHeaderRaceResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout driver;

  @NonNull
  public final LinearLayout horizontalItemsHolder;

  @NonNull
  public final LinearLayout horizontalScrollColumnLayout;

  @NonNull
  public final TextView leaderboardColumnAvgSpeed;

  @NonNull
  public final TextView leaderboardColumnBestLapSpeed;

  @NonNull
  public final TextView leaderboardColumnBestLapTime;

  @NonNull
  public final TextView leaderboardColumnComment;

  @NonNull
  public final TextView leaderboardColumnDiff;

  @NonNull
  public final TextView leaderboardColumnLapsLed;

  @NonNull
  public final TextView leaderboardColumnTotalLaps;

  @NonNull
  public final TextView leaderboardHeaderDriverName;

  /**
   * bind assigns the looked-up view straight to this type, so the view in the layout with this ID
   * must be an ObservableHorizontalScrollView or a subclass of it.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollablePartContainer;

  private LeaderboardListHeaderRaceResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout driver, @NonNull LinearLayout horizontalItemsHolder,
      @NonNull LinearLayout horizontalScrollColumnLayout, @NonNull TextView leaderboardColumnAvgSpeed,
      @NonNull TextView leaderboardColumnBestLapSpeed, @NonNull TextView leaderboardColumnBestLapTime,
      @NonNull TextView leaderboardColumnComment, @NonNull TextView leaderboardColumnDiff,
      @NonNull TextView leaderboardColumnLapsLed, @NonNull TextView leaderboardColumnTotalLaps,
      @NonNull TextView leaderboardHeaderDriverName,
      @NonNull ObservableHorizontalScrollView scrollablePartContainer) {
    this.rootView = rootView;
    this.driver = driver;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.horizontalScrollColumnLayout = horizontalScrollColumnLayout;
    this.leaderboardColumnAvgSpeed = leaderboardColumnAvgSpeed;
    this.leaderboardColumnBestLapSpeed = leaderboardColumnBestLapSpeed;
    this.leaderboardColumnBestLapTime = leaderboardColumnBestLapTime;
    this.leaderboardColumnComment = leaderboardColumnComment;
    this.leaderboardColumnDiff = leaderboardColumnDiff;
    this.leaderboardColumnLapsLed = leaderboardColumnLapsLed;
    this.leaderboardColumnTotalLaps = leaderboardColumnTotalLaps;
    this.leaderboardHeaderDriverName = leaderboardHeaderDriverName;
    this.scrollablePartContainer = scrollablePartContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind or inflated, not a copy.
    return rootView;
  }

  @NonNull
  public static LeaderboardListHeaderRaceResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardListHeaderRaceResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so root is the
    // layout's own top view rather than the parent that inflate would otherwise return, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.leaderboard_list_header_race_result, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardListHeaderRaceResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID and skips the return. Control reaches the code after the block only when a view was
    // missing.
    missingId: {
      id = R.id.driver;
      // findChildViewById searches the children of rootView and returns null when none has this
      // ID, which sends control to the error path.
      LinearLayout driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.horizontal_items_holder;
      LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalItemsHolder == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_column_layout;
      LinearLayout horizontalScrollColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollColumnLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_avg_speed;
      TextView leaderboardColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAvgSpeed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_speed;
      TextView leaderboardColumnBestLapSpeed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapSpeed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_time;
      TextView leaderboardColumnBestLapTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapTime == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_comment;
      TextView leaderboardColumnComment = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnComment == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_diff;
      TextView leaderboardColumnDiff = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnDiff == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_laps_led;
      TextView leaderboardColumnLapsLed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLapsLed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_laps;
      TextView leaderboardColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalLaps == null) {
        break missingId;
      }

      id = R.id.leaderboard_header_driver_name;
      TextView leaderboardHeaderDriverName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderDriverName == null) {
        break missingId;
      }

      id = R.id.scrollable_part_container;
      // This is the last lookup. Once it succeeds, all twelve child views are known to be present.
      ObservableHorizontalScrollView scrollablePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartContainer == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout, and a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new LeaderboardListHeaderRaceResultBinding((LinearLayout) rootView, driver,
          horizontalItemsHolder, horizontalScrollColumnLayout, leaderboardColumnAvgSpeed,
          leaderboardColumnBestLapSpeed, leaderboardColumnBestLapTime, leaderboardColumnComment,
          leaderboardColumnDiff, leaderboardColumnLapsLed, leaderboardColumnTotalLaps,
          leaderboardHeaderDriverName, scrollablePartContainer);
    }
    // Turns the numeric ID into its full resource name, such as "com.cybemex.indycar:id/driver", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only leaderboard_column_diff is absent, the seven lookups before it succeed
    // and id holds R.id.leaderboard_column_diff, so the message ends with that view's resource
    // name. Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
