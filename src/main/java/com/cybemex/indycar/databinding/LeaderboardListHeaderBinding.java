/*
 * Holds typed references to the views of the leaderboard_list_header layout, so callers can reach
 * each header column without doing their own id lookups. Creation runs one way. Either inflate
 * overload builds the view tree from R.layout.leaderboard_list_header and hands its root to bind.
 * bind finds each required descendant by id and passes all of them to the private constructor in a
 * single call. If any required view is absent, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null. All fields are final and set
 * once, so an instance stays tied to the one tree it was bound to, and inflating again yields a
 * new instance.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot(). The constructor is private, so the static inflate and bind methods are the only way
 * to get an instance.
 */
public final class LeaderboardListHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot(). bind casts the view it
   * receives to LinearLayout before storing it here, so a root of any other class fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.driver by bind, which searches beneath rootView for it. As with every public
   * field here, the declared type must match the layout element, because the lookup result is cast
   * to this type when it is assigned in bind.
   */
  @NonNull
  public final LinearLayout driver;

  /**
   * LinearLayout bound from R.id.horizontal_items_holder. Field names follow the layout ids, so
   * renaming an id in the layout means changing the R.id reference in bind, and usually this field
   * name as well.
   */
  @NonNull
  public final LinearLayout horizontalItemsHolder;

  /**
   * The only RelativeLayout reference in the binding. If the layout turns this element into a
   * different ViewGroup, this field type, the constructor parameter and the local variable in bind
   * must all change together, or binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutAllData;

  /**
   * Uses a leaderHeader prefix rather than leaderboard, matching its id
   * leader_header_text_pos_champ_rank. Unlike most TextViews here, it has no Filtered partner.
   */
  @NonNull
  public final TextView leaderHeaderTextPosChampRank;

  /**
   * Starts the run of TextViews that come in pairs, a plain field followed by one with a Filtered
   * suffix. Each member of a pair is looked up separately, so a layout that keeps one and drops
   * the other still makes bind throw.
   */
  @NonNull
  public final TextView leaderboardBehind;

  @NonNull
  public final TextView leaderboardBehindFiltered;

  @NonNull
  public final TextView leaderboardCarImageColumn;

  @NonNull
  public final TextView leaderboardCarImageColumnFiltered;

  @NonNull
  public final TextView leaderboardChampPoints;

  @NonNull
  public final TextView leaderboardChampPointsFiltered;

  /**
   * Has no Filtered partner, unlike its neighbours. The same is true of HaveVideo, Lap1Time,
   * Lap2Time, Video and WarmupTime, and of the two leaderboardHeader fields below.
   */
  @NonNull
  public final TextView leaderboardColumnAudio;

  @NonNull
  public final TextView leaderboardColumnAvgSpeed;

  @NonNull
  public final TextView leaderboardColumnAvgSpeedFiltered;

  @NonNull
  public final TextView leaderboardColumnBatteryPercent;

  @NonNull
  public final TextView leaderboardColumnBatteryPercentFiltered;

  @NonNull
  public final TextView leaderboardColumnBestLapSpeed;

  @NonNull
  public final TextView leaderboardColumnBestLapSpeedFiltered;

  @NonNull
  public final TextView leaderboardColumnBestLapTime;

  @NonNull
  public final TextView leaderboardColumnBestLapTimeFiltered;

  @NonNull
  public final TextView leaderboardColumnComment;

  @NonNull
  public final TextView leaderboardColumnCommentFiltered;

  @NonNull
  public final TextView leaderboardColumnDeployRegen;

  @NonNull
  public final TextView leaderboardColumnDeployRegenFiltered;

  @NonNull
  public final TextView leaderboardColumnDiff;

  @NonNull
  public final TextView leaderboardColumnDiffFiltered;

  @NonNull
  public final TextView leaderboardColumnEngine;

  @NonNull
  public final TextView leaderboardColumnEngineFiltered;

  @NonNull
  public final TextView leaderboardColumnGap;

  @NonNull
  public final TextView leaderboardColumnGapFiltered;

  @NonNull
  public final TextView leaderboardColumnHaveVideo;

  @NonNull
  public final TextView leaderboardColumnLap1;

  @NonNull
  public final TextView leaderboardColumnLap1Filtered;

  /**
   * Lap1 appears as three fields: plain, Filtered and Time. Lap2 matches that pattern, while Lap3
   * and Lap4 have only plain and Filtered forms.
   */
  @NonNull
  public final TextView leaderboardColumnLap1Time;

  @NonNull
  public final TextView leaderboardColumnLap2;

  @NonNull
  public final TextView leaderboardColumnLap2Filtered;

  @NonNull
  public final TextView leaderboardColumnLap2Time;

  @NonNull
  public final TextView leaderboardColumnLap3;

  @NonNull
  public final TextView leaderboardColumnLap3Filtered;

  @NonNull
  public final TextView leaderboardColumnLap4;

  @NonNull
  public final TextView leaderboardColumnLap4Filtered;

  @NonNull
  public final TextView leaderboardColumnLastLapSpeed;

  @NonNull
  public final TextView leaderboardColumnLastLapSpeedFiltered;

  @NonNull
  public final TextView leaderboardColumnLastLapTime;

  @NonNull
  public final TextView leaderboardColumnLastLapTimeFiltered;

  @NonNull
  public final TextView leaderboardColumnPositionDelta;

  @NonNull
  public final TextView leaderboardColumnPositionDeltaFiltered;

  @NonNull
  public final TextView leaderboardColumnPushToPass;

  @NonNull
  public final TextView leaderboardColumnPushToPassFiltered;

  @NonNull
  public final TextView leaderboardColumnSincePit;

  @NonNull
  public final TextView leaderboardColumnSincePitFiltered;

  @NonNull
  public final TextView leaderboardColumnStartingPosition;

  @NonNull
  public final TextView leaderboardColumnStartingPositionFiltered;

  @NonNull
  public final TextView leaderboardColumnTireType;

  @NonNull
  public final TextView leaderboardColumnTireTypeFiltered;

  @NonNull
  public final TextView leaderboardColumnTotalLaps;

  @NonNull
  public final TextView leaderboardColumnTotalLapsFiltered;

  @NonNull
  public final TextView leaderboardColumnTotalStops;

  @NonNull
  public final TextView leaderboardColumnTotalStopsFiltered;

  @NonNull
  public final TextView leaderboardColumnTotalTime;

  @NonNull
  public final TextView leaderboardColumnTotalTimeFiltered;

  @NonNull
  public final TextView leaderboardColumnVideo;

  @NonNull
  public final TextView leaderboardColumnWarmup;

  @NonNull
  public final TextView leaderboardColumnWarmupFiltered;

  @NonNull
  public final TextView leaderboardColumnWarmupTime;

  /**
   * This field and leaderboardHeaderFollow share the leaderboardHeader prefix, and their lookups
   * run after every leaderboard_column_ lookup in bind.
   */
  @NonNull
  public final TextView leaderboardHeaderDriverName;

  @NonNull
  public final TextView leaderboardHeaderFollow;

  @NonNull
  public final TextView leaderboardRacePosition;

  @NonNull
  public final TextView leaderboardRacePositionFiltered;

  /**
   * Typed as the app's ObservableHorizontalScrollView, so binding succeeds only if the element
   * with this id is that class or a subclass. Any other class fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollablePartContainer;

  /**
   * Private, so instances come only from bind. It stores each argument as given and checks
   * nothing, relying on bind to have rejected nulls first. The argument order must match the call
   * in bind exactly: nearly all parameters are TextView, so a swapped pair would still compile
   * while wiring a field to the wrong view.
   */
  private LeaderboardListHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout driver,
      @NonNull LinearLayout horizontalItemsHolder, @NonNull RelativeLayout layoutAllData,
      @NonNull TextView leaderHeaderTextPosChampRank, @NonNull TextView leaderboardBehind,
      @NonNull TextView leaderboardBehindFiltered, @NonNull TextView leaderboardCarImageColumn,
      @NonNull TextView leaderboardCarImageColumnFiltered,
      @NonNull TextView leaderboardChampPoints,
      @NonNull TextView leaderboardChampPointsFiltered,
      @NonNull TextView leaderboardColumnAudio, @NonNull TextView leaderboardColumnAvgSpeed,
      @NonNull TextView leaderboardColumnAvgSpeedFiltered,
      @NonNull TextView leaderboardColumnBatteryPercent,
      @NonNull TextView leaderboardColumnBatteryPercentFiltered,
      @NonNull TextView leaderboardColumnBestLapSpeed,
      @NonNull TextView leaderboardColumnBestLapSpeedFiltered,
      @NonNull TextView leaderboardColumnBestLapTime,
      @NonNull TextView leaderboardColumnBestLapTimeFiltered,
      @NonNull TextView leaderboardColumnComment,
      @NonNull TextView leaderboardColumnCommentFiltered,
      @NonNull TextView leaderboardColumnDeployRegen,
      @NonNull TextView leaderboardColumnDeployRegenFiltered,
      @NonNull TextView leaderboardColumnDiff, @NonNull TextView leaderboardColumnDiffFiltered,
      @NonNull TextView leaderboardColumnEngine, @NonNull TextView leaderboardColumnEngineFiltered,
      @NonNull TextView leaderboardColumnGap, @NonNull TextView leaderboardColumnGapFiltered,
      @NonNull TextView leaderboardColumnHaveVideo, @NonNull TextView leaderboardColumnLap1,
      @NonNull TextView leaderboardColumnLap1Filtered,
      @NonNull TextView leaderboardColumnLap1Time, @NonNull TextView leaderboardColumnLap2,
      @NonNull TextView leaderboardColumnLap2Filtered,
      @NonNull TextView leaderboardColumnLap2Time, @NonNull TextView leaderboardColumnLap3,
      @NonNull TextView leaderboardColumnLap3Filtered, @NonNull TextView leaderboardColumnLap4,
      @NonNull TextView leaderboardColumnLap4Filtered,
      @NonNull TextView leaderboardColumnLastLapSpeed,
      @NonNull TextView leaderboardColumnLastLapSpeedFiltered,
      @NonNull TextView leaderboardColumnLastLapTime,
      @NonNull TextView leaderboardColumnLastLapTimeFiltered,
      @NonNull TextView leaderboardColumnPositionDelta,
      @NonNull TextView leaderboardColumnPositionDeltaFiltered,
      @NonNull TextView leaderboardColumnPushToPass,
      @NonNull TextView leaderboardColumnPushToPassFiltered,
      @NonNull TextView leaderboardColumnSincePit,
      @NonNull TextView leaderboardColumnSincePitFiltered,
      @NonNull TextView leaderboardColumnStartingPosition,
      @NonNull TextView leaderboardColumnStartingPositionFiltered,
      @NonNull TextView leaderboardColumnTireType,
      @NonNull TextView leaderboardColumnTireTypeFiltered,
      @NonNull TextView leaderboardColumnTotalLaps,
      @NonNull TextView leaderboardColumnTotalLapsFiltered,
      @NonNull TextView leaderboardColumnTotalStops,
      @NonNull TextView leaderboardColumnTotalStopsFiltered,
      @NonNull TextView leaderboardColumnTotalTime,
      @NonNull TextView leaderboardColumnTotalTimeFiltered,
      @NonNull TextView leaderboardColumnVideo, @NonNull TextView leaderboardColumnWarmup,
      @NonNull TextView leaderboardColumnWarmupFiltered,
      @NonNull TextView leaderboardColumnWarmupTime,
      @NonNull TextView leaderboardHeaderDriverName,
      @NonNull TextView leaderboardHeaderFollow, @NonNull TextView leaderboardRacePosition,
      @NonNull TextView leaderboardRacePositionFiltered,
      @NonNull ObservableHorizontalScrollView scrollablePartContainer) {
    // The assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument at its constructor call,
    // ideally all in matching positions.
    this.rootView = rootView;
    this.driver = driver;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.layoutAllData = layoutAllData;
    this.leaderHeaderTextPosChampRank = leaderHeaderTextPosChampRank;
    this.leaderboardBehind = leaderboardBehind;
    this.leaderboardBehindFiltered = leaderboardBehindFiltered;
    this.leaderboardCarImageColumn = leaderboardCarImageColumn;
    this.leaderboardCarImageColumnFiltered = leaderboardCarImageColumnFiltered;
    this.leaderboardChampPoints = leaderboardChampPoints;
    this.leaderboardChampPointsFiltered = leaderboardChampPointsFiltered;
    this.leaderboardColumnAudio = leaderboardColumnAudio;
    this.leaderboardColumnAvgSpeed = leaderboardColumnAvgSpeed;
    this.leaderboardColumnAvgSpeedFiltered = leaderboardColumnAvgSpeedFiltered;
    this.leaderboardColumnBatteryPercent = leaderboardColumnBatteryPercent;
    this.leaderboardColumnBatteryPercentFiltered = leaderboardColumnBatteryPercentFiltered;
    this.leaderboardColumnBestLapSpeed = leaderboardColumnBestLapSpeed;
    this.leaderboardColumnBestLapSpeedFiltered = leaderboardColumnBestLapSpeedFiltered;
    this.leaderboardColumnBestLapTime = leaderboardColumnBestLapTime;
    this.leaderboardColumnBestLapTimeFiltered = leaderboardColumnBestLapTimeFiltered;
    this.leaderboardColumnComment = leaderboardColumnComment;
    this.leaderboardColumnCommentFiltered = leaderboardColumnCommentFiltered;
    this.leaderboardColumnDeployRegen = leaderboardColumnDeployRegen;
    this.leaderboardColumnDeployRegenFiltered = leaderboardColumnDeployRegenFiltered;
    this.leaderboardColumnDiff = leaderboardColumnDiff;
    this.leaderboardColumnDiffFiltered = leaderboardColumnDiffFiltered;
    this.leaderboardColumnEngine = leaderboardColumnEngine;
    this.leaderboardColumnEngineFiltered = leaderboardColumnEngineFiltered;
    this.leaderboardColumnGap = leaderboardColumnGap;
    this.leaderboardColumnGapFiltered = leaderboardColumnGapFiltered;
    this.leaderboardColumnHaveVideo = leaderboardColumnHaveVideo;
    this.leaderboardColumnLap1 = leaderboardColumnLap1;
    this.leaderboardColumnLap1Filtered = leaderboardColumnLap1Filtered;
    this.leaderboardColumnLap1Time = leaderboardColumnLap1Time;
    this.leaderboardColumnLap2 = leaderboardColumnLap2;
    this.leaderboardColumnLap2Filtered = leaderboardColumnLap2Filtered;
    this.leaderboardColumnLap2Time = leaderboardColumnLap2Time;
    this.leaderboardColumnLap3 = leaderboardColumnLap3;
    this.leaderboardColumnLap3Filtered = leaderboardColumnLap3Filtered;
    this.leaderboardColumnLap4 = leaderboardColumnLap4;
    this.leaderboardColumnLap4Filtered = leaderboardColumnLap4Filtered;
    this.leaderboardColumnLastLapSpeed = leaderboardColumnLastLapSpeed;
    this.leaderboardColumnLastLapSpeedFiltered = leaderboardColumnLastLapSpeedFiltered;
    this.leaderboardColumnLastLapTime = leaderboardColumnLastLapTime;
    this.leaderboardColumnLastLapTimeFiltered = leaderboardColumnLastLapTimeFiltered;
    this.leaderboardColumnPositionDelta = leaderboardColumnPositionDelta;
    this.leaderboardColumnPositionDeltaFiltered = leaderboardColumnPositionDeltaFiltered;
    this.leaderboardColumnPushToPass = leaderboardColumnPushToPass;
    this.leaderboardColumnPushToPassFiltered = leaderboardColumnPushToPassFiltered;
    this.leaderboardColumnSincePit = leaderboardColumnSincePit;
    this.leaderboardColumnSincePitFiltered = leaderboardColumnSincePitFiltered;
    this.leaderboardColumnStartingPosition = leaderboardColumnStartingPosition;
    this.leaderboardColumnStartingPositionFiltered = leaderboardColumnStartingPositionFiltered;
    this.leaderboardColumnTireType = leaderboardColumnTireType;
    this.leaderboardColumnTireTypeFiltered = leaderboardColumnTireTypeFiltered;
    this.leaderboardColumnTotalLaps = leaderboardColumnTotalLaps;
    this.leaderboardColumnTotalLapsFiltered = leaderboardColumnTotalLapsFiltered;
    this.leaderboardColumnTotalStops = leaderboardColumnTotalStops;
    this.leaderboardColumnTotalStopsFiltered = leaderboardColumnTotalStopsFiltered;
    this.leaderboardColumnTotalTime = leaderboardColumnTotalTime;
    this.leaderboardColumnTotalTimeFiltered = leaderboardColumnTotalTimeFiltered;
    this.leaderboardColumnVideo = leaderboardColumnVideo;
    this.leaderboardColumnWarmup = leaderboardColumnWarmup;
    this.leaderboardColumnWarmupFiltered = leaderboardColumnWarmupFiltered;
    this.leaderboardColumnWarmupTime = leaderboardColumnWarmupTime;
    this.leaderboardHeaderDriverName = leaderboardHeaderDriverName;
    this.leaderboardHeaderFollow = leaderboardHeaderFollow;
    this.leaderboardRacePosition = leaderboardRacePosition;
    this.leaderboardRacePositionFiltered = leaderboardRacePositionFiltered;
    this.scrollablePartContainer = scrollablePartContainer;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no container from which to build layout
   * params, so the root's layout width and height attributes are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static LeaderboardListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params for the root even when it is not
   * attached. If attachToParent is true, parent must be non-null, because addView is then called
   * on it directly.
   */
  @NonNull
  public static LeaderboardListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. When
    // LayoutInflater attaches, it returns the parent instead of the new view, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.leaderboard_list_header, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing view, the new root
      // remains in parent.
      parent.addView(root);
    }
    // Binding behaves the same whether or not the root was attached, because the lookups start
    // from root and not from parent.
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout. Required views are found by id in a fixed
   * sequence. The first absent one ends the search and is the only one reported, so a layout
   * missing several ids names just the earliest in this sequence.
   */
  @NonNull
  public static LeaderboardListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block used as a forward jump. Each break missingId skips the constructor call and
    // drops to the error code after the block. When every view is found, the block ends in a
    // return, so that error code is never reached.
    missingId: {
      // Each step writes the id before the lookup. Example: if R.id.driver resolves to no view, id
      // still holds R.id.driver when the break runs, so the exception below names driver.
      id = R.id.driver;
      // findChildViewById has a generic return type, so its result is cast to LinearLayout at this
      // assignment. A view with this id but of another class throws ClassCastException here,
      // before the null check.
      LinearLayout driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.horizontal_items_holder;
      LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalItemsHolder == null) {
        break missingId;
      }

      // The cast target here is RelativeLayout, the only lookup that uses it. The local variable
      // type must agree with the field and the constructor parameter.
      id = R.id.layout_all_data;
      RelativeLayout layoutAllData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllData == null) {
        break missingId;
      }

      id = R.id.leader_header_text_pos_champ_rank;
      TextView leaderHeaderTextPosChampRank = ViewBindings.findChildViewById(rootView, id);
      if (leaderHeaderTextPosChampRank == null) {
        break missingId;
      }

      // The plain id is checked before its Filtered partner, so when both are absent the message
      // names leaderboard_behind.
      id = R.id.leaderboard_behind;
      TextView leaderboardBehind = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardBehind == null) {
        break missingId;
      }

      id = R.id.leaderboard_behind_filtered;
      TextView leaderboardBehindFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardBehindFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_car_image_column;
      TextView leaderboardCarImageColumn = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCarImageColumn == null) {
        break missingId;
      }

      id = R.id.leaderboard_car_image_column_filtered;
      TextView leaderboardCarImageColumnFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCarImageColumnFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_champ_points;
      TextView leaderboardChampPoints = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardChampPoints == null) {
        break missingId;
      }

      id = R.id.leaderboard_champ_points_filtered;
      TextView leaderboardChampPointsFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardChampPointsFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_audio;
      TextView leaderboardColumnAudio = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAudio == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_avg_speed;
      TextView leaderboardColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAvgSpeed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_avg_speed_filtered;
      TextView leaderboardColumnAvgSpeedFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAvgSpeedFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_battery_percent;
      TextView leaderboardColumnBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBatteryPercent == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_battery_percent_filtered;
      TextView leaderboardColumnBatteryPercentFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBatteryPercentFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_speed;
      TextView leaderboardColumnBestLapSpeed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapSpeed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_speed_filtered;
      TextView leaderboardColumnBestLapSpeedFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapSpeedFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_time;
      TextView leaderboardColumnBestLapTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapTime == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_best_lap_time_filtered;
      TextView leaderboardColumnBestLapTimeFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnBestLapTimeFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_comment;
      TextView leaderboardColumnComment = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnComment == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_comment_filtered;
      TextView leaderboardColumnCommentFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnCommentFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_deploy_regen;
      TextView leaderboardColumnDeployRegen = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnDeployRegen == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_deploy_regen_filtered;
      TextView leaderboardColumnDeployRegenFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnDeployRegenFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_diff;
      TextView leaderboardColumnDiff = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnDiff == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_diff_filtered;
      TextView leaderboardColumnDiffFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnDiffFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_engine;
      TextView leaderboardColumnEngine = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnEngine == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_engine_filtered;
      TextView leaderboardColumnEngineFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnEngineFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_gap;
      TextView leaderboardColumnGap = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnGap == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_gap_filtered;
      TextView leaderboardColumnGapFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnGapFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_have_video;
      TextView leaderboardColumnHaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnHaveVideo == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap1;
      TextView leaderboardColumnLap1 = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap1 == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap1_filtered;
      TextView leaderboardColumnLap1Filtered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap1Filtered == null) {
        break missingId;
      }

      // The order of lookups decides only which missing id is reported first. It has no effect on
      // the binding returned when all views are present.
      id = R.id.leaderboard_column_lap1_time;
      TextView leaderboardColumnLap1Time = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap1Time == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap2;
      TextView leaderboardColumnLap2 = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap2 == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap2_filtered;
      TextView leaderboardColumnLap2Filtered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap2Filtered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap2_time;
      TextView leaderboardColumnLap2Time = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap2Time == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap3;
      TextView leaderboardColumnLap3 = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap3 == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap3_filtered;
      TextView leaderboardColumnLap3Filtered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap3Filtered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap4;
      TextView leaderboardColumnLap4 = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap4 == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_lap4_filtered;
      TextView leaderboardColumnLap4Filtered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLap4Filtered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_last_lap_speed;
      TextView leaderboardColumnLastLapSpeed = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLastLapSpeed == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_last_lap_speed_filtered;
      TextView leaderboardColumnLastLapSpeedFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLastLapSpeedFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_last_lap_time;
      TextView leaderboardColumnLastLapTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLastLapTime == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_last_lap_time_filtered;
      TextView leaderboardColumnLastLapTimeFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnLastLapTimeFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_position_delta;
      TextView leaderboardColumnPositionDelta = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPositionDelta == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_position_delta_filtered;
      TextView leaderboardColumnPositionDeltaFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPositionDeltaFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_push_to_pass;
      TextView leaderboardColumnPushToPass = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPushToPass == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_push_to_pass_filtered;
      TextView leaderboardColumnPushToPassFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPushToPassFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_since_pit;
      TextView leaderboardColumnSincePit = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnSincePit == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_since_pit_filtered;
      TextView leaderboardColumnSincePitFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnSincePitFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_starting_position;
      TextView leaderboardColumnStartingPosition = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnStartingPosition == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_starting_position_filtered;
      TextView leaderboardColumnStartingPositionFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnStartingPositionFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_tire_type;
      TextView leaderboardColumnTireType = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTireType == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_tire_type_filtered;
      TextView leaderboardColumnTireTypeFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTireTypeFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_laps;
      TextView leaderboardColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalLaps == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_laps_filtered;
      TextView leaderboardColumnTotalLapsFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalLapsFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_stops;
      TextView leaderboardColumnTotalStops = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalStops == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_stops_filtered;
      TextView leaderboardColumnTotalStopsFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalStopsFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_time;
      TextView leaderboardColumnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalTime == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_time_filtered;
      TextView leaderboardColumnTotalTimeFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalTimeFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_video;
      TextView leaderboardColumnVideo = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnVideo == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_warmup;
      TextView leaderboardColumnWarmup = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnWarmup == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_warmup_filtered;
      TextView leaderboardColumnWarmupFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnWarmupFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_warmup_time;
      TextView leaderboardColumnWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnWarmupTime == null) {
        break missingId;
      }

      // The header lookups follow all column lookups, so a layout missing both a column view and a
      // header view reports the column.
      id = R.id.leaderboard_header_driver_name;
      TextView leaderboardHeaderDriverName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderDriverName == null) {
        break missingId;
      }

      id = R.id.leaderboard_header_follow;
      TextView leaderboardHeaderFollow = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderFollow == null) {
        break missingId;
      }

      id = R.id.leaderboard_race_position;
      TextView leaderboardRacePosition = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRacePosition == null) {
        break missingId;
      }

      id = R.id.leaderboard_race_position_filtered;
      TextView leaderboardRacePositionFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRacePositionFiltered == null) {
        break missingId;
      }

      // Reached only when every earlier lookup succeeded. If this one fails, the message still
      // names scrollable_part_container, because id was updated just before the lookup.
      id = R.id.scrollable_part_container;
      ObservableHorizontalScrollView scrollablePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartContainer == null) {
        break missingId;
      }

      // Reached only after every lookup found its view, so each argument is non-null, as the
      // constructor's annotations require. The root is cast only here, after all lookups, so a
      // root that is not a LinearLayout and is also missing a child reports the missing child
      // first.
      return new LeaderboardListHeaderBinding((LinearLayout) rootView, driver,
          horizontalItemsHolder, layoutAllData, leaderHeaderTextPosChampRank,
          leaderboardBehind, leaderboardBehindFiltered, leaderboardCarImageColumn,
          leaderboardCarImageColumnFiltered, leaderboardChampPoints, leaderboardChampPointsFiltered,
          leaderboardColumnAudio, leaderboardColumnAvgSpeed, leaderboardColumnAvgSpeedFiltered,
          leaderboardColumnBatteryPercent, leaderboardColumnBatteryPercentFiltered,
          leaderboardColumnBestLapSpeed, leaderboardColumnBestLapSpeedFiltered,
          leaderboardColumnBestLapTime, leaderboardColumnBestLapTimeFiltered,
          leaderboardColumnComment, leaderboardColumnCommentFiltered,
          leaderboardColumnDeployRegen, leaderboardColumnDeployRegenFiltered, leaderboardColumnDiff,
          leaderboardColumnDiffFiltered, leaderboardColumnEngine, leaderboardColumnEngineFiltered,
          leaderboardColumnGap, leaderboardColumnGapFiltered, leaderboardColumnHaveVideo,
          leaderboardColumnLap1, leaderboardColumnLap1Filtered, leaderboardColumnLap1Time,
          leaderboardColumnLap2, leaderboardColumnLap2Filtered, leaderboardColumnLap2Time,
          leaderboardColumnLap3, leaderboardColumnLap3Filtered, leaderboardColumnLap4,
          leaderboardColumnLap4Filtered, leaderboardColumnLastLapSpeed,
          leaderboardColumnLastLapSpeedFiltered, leaderboardColumnLastLapTime,
          leaderboardColumnLastLapTimeFiltered, leaderboardColumnPositionDelta,
          leaderboardColumnPositionDeltaFiltered, leaderboardColumnPushToPass,
          leaderboardColumnPushToPassFiltered, leaderboardColumnSincePit,
          leaderboardColumnSincePitFiltered, leaderboardColumnStartingPosition,
          leaderboardColumnStartingPositionFiltered, leaderboardColumnTireType,
          leaderboardColumnTireTypeFiltered, leaderboardColumnTotalLaps,
          leaderboardColumnTotalLapsFiltered, leaderboardColumnTotalStops,
          leaderboardColumnTotalStopsFiltered, leaderboardColumnTotalTime,
          leaderboardColumnTotalTimeFiltered, leaderboardColumnVideo, leaderboardColumnWarmup,
          leaderboardColumnWarmupFiltered, leaderboardColumnWarmupTime,
          leaderboardHeaderDriverName, leaderboardHeaderFollow, leaderboardRacePosition,
          leaderboardRacePositionFiltered, scrollablePartContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id held in id into its full
    // resource name of the form package:type/entry, for example one ending in
    // id/leaderboard_column_gap when that view is absent. If the id is unknown to these Resources,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly built binding, so no caller ever receives an instance
    // with a null field. Callers see a NullPointerException whose message carries the full
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
