/*
 * Binds the views of the leaderboard_item layout to typed fields, so a caller can reach every
 * widget of one row without repeated lookups. A caller can inflate the layout with either inflate
 * overload, and both of them end in bind. A caller can also pass an already inflated view to bind
 * directly. bind looks up 85 child views by id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names its id. If every lookup succeeds, bind
 * passes all the views to the private constructor. The resulting object keeps those references,
 * plus the root RelativeLayout returned by getRoot, in final fields that are never reassigned.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

/**
 * Implements ViewBinding, so generic code can treat this holder like any other binding and reach
 * the row through getRoot. The only way to get an instance is the static inflate or bind methods,
 * because the constructor is private.
 */
public final class LeaderboardItemBinding implements ViewBinding {
  /**
   * The exact view object given to bind, cast to RelativeLayout there. It is private and is
   * exposed only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it. Its id is
   * written dividerLine in camelCase, as are mainItemLayout and mainLayout, while the other ids
   * use underscores.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Typed as AppCompatImageView rather than ImageView, matching the local it is copied from in
   * bind. A view of another class under this id fails with ClassCastException at lookup time, not
   * later.
   */
  @NonNull
  public final AppCompatImageView driverInCarAudioStatus;

  /**
   * Plain ImageView reference, required like every other field here. The layout must contain a
   * child with the driver_preference_icon id, or bind reports that id as missing.
   */
  @NonNull
  public final ImageView driverPreferenceIcon;

  /**
   * LinearLayout found under the root by the horizontal_items_holder id. The field holds the
   * container itself; none of its children are looked up through it.
   */
  @NonNull
  public final LinearLayout horizontalItemsHolder;

  /**
   * Typed as CheckableFrameLayout from the org.zuzuk library, so the item_check_area view in the
   * layout must be that class or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  /**
   * A RelativeLayout found by the layout_all_data id under the root. It is a separate view from
   * rootView, because the lookup helper searches only beneath the root and never matches the root
   * itself.
   */
  @NonNull
  public final RelativeLayout layoutAllData;

  /**
   * Both arrow fields are plain ImageViews with their own ids. Each is checked separately in bind,
   * down before up, so when both are absent the error names leaderboard_arrow_down.
   */
  @NonNull
  public final ImageView leaderboardArrowDown;

  @NonNull
  public final ImageView leaderboardArrowUp;

  /**
   * First of many field pairs where a name and the same name plus Filtered are two distinct views
   * with distinct ids. bind fetches each one independently, so the layout must carry both; having
   * only one of a pair is still a missing-view error.
   */
  @NonNull
  public final TextView leaderboardBehind;

  @NonNull
  public final TextView leaderboardBehindFiltered;

  /**
   * Declared as CloudinaryImageView, a project view class, and its Filtered partner has the same
   * declared type. Changing the layout class of either view means changing the field type here as
   * well.
   */
  @NonNull
  public final CloudinaryImageView leaderboardCarImageColumn;

  @NonNull
  public final CloudinaryImageView leaderboardCarImageColumnFiltered;

  /**
   * Another TextView pair whose members are looked up and stored independently; nothing in this
   * class ties their contents together.
   */
  @NonNull
  public final TextView leaderboardChampPoints;

  @NonNull
  public final TextView leaderboardChampPointsFiltered;

  /**
   * FrameLayout container with no Filtered partner. It is one of the unpaired fields in this
   * binding, alongside the video column, the follow button and the per-lap time fields.
   */
  @NonNull
  public final FrameLayout leaderboardColumnAudio;

  /**
   * Declared as TypefacedTextView, while its Filtered partner at the next field is a plain
   * TextView. Code that handles both views of this pair through one variable must use a type
   * common to the two.
   */
  @NonNull
  public final TypefacedTextView leaderboardColumnAvgSpeed;

  @NonNull
  public final TextView leaderboardColumnAvgSpeedFiltered;

  /**
   * Each of the following column pairs is two TextViews with separate ids. Their declaration order
   * here, their order in the constructor and their lookup order in bind all follow the same
   * sequence.
   */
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

  /**
   * This CloudinaryImageView is paired with a Filtered field that is declared as a plain
   * ImageView. Here the two members of the pair do not share one declared type, which matters when
   * swapping layout classes.
   */
  @NonNull
  public final CloudinaryImageView leaderboardColumnEngine;

  @NonNull
  public final ImageView leaderboardColumnEngineFiltered;

  /**
   * Plain ImageView with no Filtered partner. Like the other unpaired fields, it is looked up
   * once, in sequence, between its neighbours in bind.
   */
  @NonNull
  public final ImageView leaderboardColumnFollowBtn;

  @NonNull
  public final TextView leaderboardColumnGap;

  @NonNull
  public final TextView leaderboardColumnGapFiltered;

  /**
   * AppCompatImageView, the second field using that class after driverInCarAudioStatus. It is a
   * single view with no Filtered partner.
   */
  @NonNull
  public final AppCompatImageView leaderboardColumnHaveVideo;

  /**
   * Lap fields run from 1 to 4, and each has a Filtered partner. Only laps 1 and 2 also have a
   * separate Time field, so there is no leaderboardColumnLap3Time or leaderboardColumnLap4Time to
   * bind.
   */
  @NonNull
  public final TextView leaderboardColumnLap1;

  @NonNull
  public final TextView leaderboardColumnLap1Filtered;

  /**
   * One of two per-lap Time TextViews, with no Filtered partner. It is looked up right after the
   * Lap1 pair in bind.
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

  /**
   * TextView pair. The unfiltered view is looked up and stored first, matching the order used
   * throughout this class.
   */
  @NonNull
  public final TextView leaderboardColumnPositionDelta;

  @NonNull
  public final TextView leaderboardColumnPositionDeltaFiltered;

  /**
   * Single ImageView with no Filtered partner. It sits between the position-delta pair and the
   * push-to-pass pair in every ordering in this class.
   */
  @NonNull
  public final ImageView leaderboardColumnPositionMove;

  @NonNull
  public final TextView leaderboardColumnPushToPass;

  @NonNull
  public final TextView leaderboardColumnPushToPassFiltered;

  /**
   * This TextView pair is followed by leaderboardColumnSincePitInPit, a third, separate ImageView
   * under its own id. The three are distinct views that bind looks up one after another.
   */
  @NonNull
  public final TextView leaderboardColumnSincePit;

  @NonNull
  public final TextView leaderboardColumnSincePitFiltered;

  @NonNull
  public final ImageView leaderboardColumnSincePitInPit;

  @NonNull
  public final TextView leaderboardColumnStartingPosition;

  @NonNull
  public final TextView leaderboardColumnStartingPositionFiltered;

  /**
   * CloudinaryImageView pair in which both members share the declared type, unlike the engine pair
   * above.
   */
  @NonNull
  public final CloudinaryImageView leaderboardColumnTireType;

  @NonNull
  public final CloudinaryImageView leaderboardColumnTireTypeFiltered;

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
  public final FrameLayout leaderboardColumnVideo;

  @NonNull
  public final TextView leaderboardColumnWarmup;

  @NonNull
  public final TextView leaderboardColumnWarmupFiltered;

  /**
   * Single TextView with no Filtered partner, following the Warmup pair. It and the two lap Time
   * fields are the only Time columns with no partner.
   */
  @NonNull
  public final TextView leaderboardColumnWarmupTime;

  /**
   * Plain ImageView with no Filtered partner. It is looked up after the warmup fields and before
   * the driver-name fields.
   */
  @NonNull
  public final ImageView leaderboardDriverCamStatus;

  /**
   * The driver first-name and last-name fields are separate TextViews. The favorite and number
   * fields between them are ImageViews, so this group mixes view types.
   */
  @NonNull
  public final TextView leaderboardItemDriverFirstName;

  @NonNull
  public final ImageView leaderboardItemDriverIsFavorite;

  @NonNull
  public final TextView leaderboardItemDriverLastName;

  @NonNull
  public final ImageView leaderboardItemDriverNumber;

  /**
   * Standalone TextView for the item position. The race-position pair that follows is a different
   * pair of views with its own ids.
   */
  @NonNull
  public final TextView leaderboardItemPosition;

  @NonNull
  public final TextView leaderboardRacePosition;

  @NonNull
  public final TextView leaderboardRacePositionFiltered;

  /**
   * Both members of this pair are RelativeLayouts, so they are containers rather than text or
   * image views. Like every field, each is required and cannot be null once bind returns.
   */
  @NonNull
  public final RelativeLayout leaderboardStatusInPit;

  @NonNull
  public final RelativeLayout leaderboardStatusInPitFiltered;

  /**
   * LinearLayout registered under the mainItemLayout id. It is distinct from mainLayout, which
   * follows and is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout mainItemLayout;

  /**
   * RelativeLayout found under the mainLayout id beneath the root. It is never the root object,
   * even though both are RelativeLayouts, because the lookup does not inspect the root itself.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout positionLayout;

  /**
   * Last field in every ordering in this class, typed as the project's
   * ObservableHorizontalScrollView. A plain HorizontalScrollView under this id would fail the type
   * cast in bind.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollablePartContainer;

  /**
   * Private constructor, reached only from bind after all lookups succeed, so no argument is ever
   * null. Most parameters share the TextView type. Swapping two arguments in the call from bind
   * would still compile and would silently store the wrong view in a field, so both lists must
   * keep the same order.
   */
  private LeaderboardItemBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull AppCompatImageView driverInCarAudioStatus, @NonNull ImageView driverPreferenceIcon,
      @NonNull LinearLayout horizontalItemsHolder, @NonNull CheckableFrameLayout itemCheckArea,
      @NonNull RelativeLayout layoutAllData, @NonNull ImageView leaderboardArrowDown,
      @NonNull ImageView leaderboardArrowUp, @NonNull TextView leaderboardBehind,
      @NonNull TextView leaderboardBehindFiltered,
      @NonNull CloudinaryImageView leaderboardCarImageColumn,
      @NonNull CloudinaryImageView leaderboardCarImageColumnFiltered,
      @NonNull TextView leaderboardChampPoints, @NonNull TextView leaderboardChampPointsFiltered,
      @NonNull FrameLayout leaderboardColumnAudio,
      @NonNull TypefacedTextView leaderboardColumnAvgSpeed,
      @NonNull TextView leaderboardColumnAvgSpeedFiltered,
      @NonNull TextView leaderboardColumnBatteryPercent,
      @NonNull TextView leaderboardColumnBatteryPercentFiltered,
      @NonNull TextView leaderboardColumnBestLapSpeed,
      @NonNull TextView leaderboardColumnBestLapSpeedFiltered,
      @NonNull TextView leaderboardColumnBestLapTime,
      @NonNull TextView leaderboardColumnBestLapTimeFiltered,
      @NonNull TextView leaderboardColumnComment, @NonNull TextView leaderboardColumnCommentFiltered,
      @NonNull TextView leaderboardColumnDeployRegen,
      @NonNull TextView leaderboardColumnDeployRegenFiltered, @NonNull TextView leaderboardColumnDiff,
      @NonNull TextView leaderboardColumnDiffFiltered,
      @NonNull CloudinaryImageView leaderboardColumnEngine,
      @NonNull ImageView leaderboardColumnEngineFiltered,
      @NonNull ImageView leaderboardColumnFollowBtn, @NonNull TextView leaderboardColumnGap,
      @NonNull TextView leaderboardColumnGapFiltered,
      @NonNull AppCompatImageView leaderboardColumnHaveVideo,
      @NonNull TextView leaderboardColumnLap1, @NonNull TextView leaderboardColumnLap1Filtered,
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
      @NonNull ImageView leaderboardColumnPositionMove,
      @NonNull TextView leaderboardColumnPushToPass,
      @NonNull TextView leaderboardColumnPushToPassFiltered,
      @NonNull TextView leaderboardColumnSincePit,
      @NonNull TextView leaderboardColumnSincePitFiltered,
      @NonNull ImageView leaderboardColumnSincePitInPit,
      @NonNull TextView leaderboardColumnStartingPosition,
      @NonNull TextView leaderboardColumnStartingPositionFiltered,
      @NonNull CloudinaryImageView leaderboardColumnTireType,
      @NonNull CloudinaryImageView leaderboardColumnTireTypeFiltered,
      @NonNull TextView leaderboardColumnTotalLaps,
      @NonNull TextView leaderboardColumnTotalLapsFiltered,
      @NonNull TextView leaderboardColumnTotalStops,
      @NonNull TextView leaderboardColumnTotalStopsFiltered,
      @NonNull TextView leaderboardColumnTotalTime,
      @NonNull TextView leaderboardColumnTotalTimeFiltered,
      @NonNull FrameLayout leaderboardColumnVideo, @NonNull TextView leaderboardColumnWarmup,
      @NonNull TextView leaderboardColumnWarmupFiltered,
      @NonNull TextView leaderboardColumnWarmupTime,
      @NonNull ImageView leaderboardDriverCamStatus,
      @NonNull TextView leaderboardItemDriverFirstName,
      @NonNull ImageView leaderboardItemDriverIsFavorite,
      @NonNull TextView leaderboardItemDriverLastName,
      @NonNull ImageView leaderboardItemDriverNumber, @NonNull TextView leaderboardItemPosition,
      @NonNull TextView leaderboardRacePosition,
      @NonNull TextView leaderboardRacePositionFiltered,
      @NonNull RelativeLayout leaderboardStatusInPit,
      @NonNull RelativeLayout leaderboardStatusInPitFiltered,
      @NonNull LinearLayout mainItemLayout, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout positionLayout,
      @NonNull ObservableHorizontalScrollView scrollablePartContainer) {
    // Stores the reference as given; the constructor does no checks or casts, because bind has
    // already done both.
    this.rootView = rootView;
    // Each following line copies one parameter into the public final field of the same name. The
    // fields are final, so a binding always points at the views found when it was built, even if
    // the layout is changed later.
    this.dividerLine = dividerLine;
    this.driverInCarAudioStatus = driverInCarAudioStatus;
    this.driverPreferenceIcon = driverPreferenceIcon;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.itemCheckArea = itemCheckArea;
    this.layoutAllData = layoutAllData;
    this.leaderboardArrowDown = leaderboardArrowDown;
    this.leaderboardArrowUp = leaderboardArrowUp;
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
    this.leaderboardColumnFollowBtn = leaderboardColumnFollowBtn;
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
    this.leaderboardColumnPositionMove = leaderboardColumnPositionMove;
    this.leaderboardColumnPushToPass = leaderboardColumnPushToPass;
    this.leaderboardColumnPushToPassFiltered = leaderboardColumnPushToPassFiltered;
    this.leaderboardColumnSincePit = leaderboardColumnSincePit;
    this.leaderboardColumnSincePitFiltered = leaderboardColumnSincePitFiltered;
    this.leaderboardColumnSincePitInPit = leaderboardColumnSincePitInPit;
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
    this.leaderboardDriverCamStatus = leaderboardDriverCamStatus;
    this.leaderboardItemDriverFirstName = leaderboardItemDriverFirstName;
    this.leaderboardItemDriverIsFavorite = leaderboardItemDriverIsFavorite;
    this.leaderboardItemDriverLastName = leaderboardItemDriverLastName;
    this.leaderboardItemDriverNumber = leaderboardItemDriverNumber;
    this.leaderboardItemPosition = leaderboardItemPosition;
    this.leaderboardRacePosition = leaderboardRacePosition;
    this.leaderboardRacePositionFiltered = leaderboardRacePositionFiltered;
    this.leaderboardStatusInPit = leaderboardStatusInPit;
    this.leaderboardStatusInPitFiltered = leaderboardStatusInPitFiltered;
    this.mainItemLayout = mainItemLayout;
    this.mainLayout = mainLayout;
    this.positionLayout = positionLayout;
    // Last assignment. After this, every field is set once and the instance holds no other state.
    this.scrollablePartContainer = scrollablePartContainer;
  }

  /**
   * Overrides the View-returning getRoot of ViewBinding with the narrower RelativeLayout type, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object each time, the one bind received, and not a copy or a new
    // inflation.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent container. Because it passes a null parent,
   * LayoutInflater does not create layout params from the root's layout_* attributes, so the
   * caller supplies them when adding the row.
   */
  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The three-argument path therefore
    // never reaches addView, and the null parent is safe here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates leaderboard_item and binds it. When parent is given, its type decides the layout
   * params of the new root; attachToParent then decides whether the root is added to parent right
   * away.
   */
  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the inflated root and not the
    // parent. If true were passed, LayoutInflater would return parent, and bind would search the
    // parent and cast it to RelativeLayout instead.
    View root = inflater.inflate(R.layout.leaderboard_item, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because a null parent makes the addView call below throw NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater built from
      // parent.
      parent.addView(root);
    }
    // bind runs after addView. If a lookup fails, the exception propagates while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ViewGroup whose descendants contain all 85 ids below, each
   * view of the declared class, and rootView itself must be a RelativeLayout. The lookup helper
   * scans the root's direct children in order and calls findViewById on each. When two views share
   * an id, the one under the earliest child wins.
   */
  @NonNull
  public static LeaderboardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error below.
    int id;
    // Labelled block: a break at any lookup skips the constructor call and lands on the error path
    // after the block. The return inside the block runs only if all 85 lookups found a view.
    missingId: {
      // First lookup. If rootView is not a ViewGroup, the helper returns null for every id, so
      // this step fails and the error names dividerLine.
      id = R.id.dividerLine;
      // The helper returns a generic View type. Java casts the result to each local's declared
      // type, so a view of an unrelated class under an id throws ClassCastException at that lookup
      // instead of the missing-view error.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Every following step repeats the same three moves: record the id, look it up, and break on
      // null. Only the most recent id survives, which is why the error path can report it.
      id = R.id.driver_in_car_audio_status;
      AppCompatImageView driverInCarAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (driverInCarAudioStatus == null) {
        break missingId;
      }

      id = R.id.driver_preference_icon;
      ImageView driverPreferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverPreferenceIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_items_holder;
      LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalItemsHolder == null) {
        break missingId;
      }

      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.layout_all_data;
      RelativeLayout layoutAllData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllData == null) {
        break missingId;
      }

      id = R.id.leaderboard_arrow_down;
      ImageView leaderboardArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardArrowDown == null) {
        break missingId;
      }

      id = R.id.leaderboard_arrow_up;
      ImageView leaderboardArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardArrowUp == null) {
        break missingId;
      }

      // Example of the order rule: if both leaderboard_behind and mainLayout are absent, the break
      // happens here first, and the error names leaderboard_behind; mainLayout is never checked.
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
      CloudinaryImageView leaderboardCarImageColumn = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCarImageColumn == null) {
        break missingId;
      }

      id = R.id.leaderboard_car_image_column_filtered;
      CloudinaryImageView leaderboardCarImageColumnFiltered = ViewBindings.findChildViewById(rootView, id);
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
      FrameLayout leaderboardColumnAudio = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAudio == null) {
        break missingId;
      }

      // The local here is a TypefacedTextView, so a plain TextView under
      // leaderboard_column_avg_speed fails the cast. Its Filtered partner, looked up next, accepts
      // any TextView.
      id = R.id.leaderboard_column_avg_speed;
      TypefacedTextView leaderboardColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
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

      // The engine view must be a CloudinaryImageView, while the lookup for its Filtered partner,
      // two steps down, accepts any ImageView.
      id = R.id.leaderboard_column_engine;
      CloudinaryImageView leaderboardColumnEngine = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnEngine == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_engine_filtered;
      ImageView leaderboardColumnEngineFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnEngineFiltered == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_follow_btn;
      ImageView leaderboardColumnFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnFollowBtn == null) {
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
      AppCompatImageView leaderboardColumnHaveVideo = ViewBindings.findChildViewById(rootView, id);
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

      // Lap time lookups exist only for laps 1 and 2. Adding a lap 3 time view to the layout
      // requires a new field, a constructor parameter, an assignment and a lookup step here.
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

      id = R.id.leaderboard_column_position_move;
      ImageView leaderboardColumnPositionMove = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPositionMove == null) {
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

      // Third lookup in the since-pit group, after both TextViews. A missing in-pit ImageView is
      // reported only if the two TextViews before it were found.
      id = R.id.leaderboard_column_since_pit_in_pit;
      ImageView leaderboardColumnSincePitInPit = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnSincePitInPit == null) {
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
      CloudinaryImageView leaderboardColumnTireType = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTireType == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_tire_type_filtered;
      CloudinaryImageView leaderboardColumnTireTypeFiltered = ViewBindings.findChildViewById(rootView, id);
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
      FrameLayout leaderboardColumnVideo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.leaderboard_driver_cam_status;
      ImageView leaderboardDriverCamStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardDriverCamStatus == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_first_name;
      TextView leaderboardItemDriverFirstName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverFirstName == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_is_favorite;
      ImageView leaderboardItemDriverIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverIsFavorite == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_last_name;
      TextView leaderboardItemDriverLastName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverLastName == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_number;
      ImageView leaderboardItemDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverNumber == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_position;
      TextView leaderboardItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemPosition == null) {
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

      id = R.id.leaderboard_status_in_pit;
      RelativeLayout leaderboardStatusInPit = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardStatusInPit == null) {
        break missingId;
      }

      id = R.id.leaderboard_status_in_pit_filtered;
      RelativeLayout leaderboardStatusInPitFiltered = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardStatusInPitFiltered == null) {
        break missingId;
      }

      // The mainItemLayout and mainLayout ids, like dividerLine, are referenced in camelCase;
      // renaming them in the layout changes the R.id constant names used here.
      id = R.id.mainItemLayout;
      LinearLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.position_layout;
      RelativeLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      // Final lookup. Reaching the constructor below means all 85 locals are non-null and of their
      // declared types.
      id = R.id.scrollable_part_container;
      ObservableHorizontalScrollView scrollablePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a non-RelativeLayout root that
      // still contains every child id throws ClassCastException here. The arguments must follow
      // the constructor's parameter order exactly.
      return new LeaderboardItemBinding((RelativeLayout) rootView, dividerLine,
          driverInCarAudioStatus, driverPreferenceIcon, horizontalItemsHolder, itemCheckArea,
          layoutAllData, leaderboardArrowDown, leaderboardArrowUp, leaderboardBehind,
          leaderboardBehindFiltered, leaderboardCarImageColumn, leaderboardCarImageColumnFiltered,
          leaderboardChampPoints, leaderboardChampPointsFiltered, leaderboardColumnAudio,
          leaderboardColumnAvgSpeed, leaderboardColumnAvgSpeedFiltered,
          leaderboardColumnBatteryPercent, leaderboardColumnBatteryPercentFiltered,
          leaderboardColumnBestLapSpeed, leaderboardColumnBestLapSpeedFiltered,
          leaderboardColumnBestLapTime, leaderboardColumnBestLapTimeFiltered,
          leaderboardColumnComment, leaderboardColumnCommentFiltered, leaderboardColumnDeployRegen,
          leaderboardColumnDeployRegenFiltered, leaderboardColumnDiff, leaderboardColumnDiffFiltered,
          leaderboardColumnEngine, leaderboardColumnEngineFiltered, leaderboardColumnFollowBtn,
          leaderboardColumnGap, leaderboardColumnGapFiltered, leaderboardColumnHaveVideo,
          leaderboardColumnLap1, leaderboardColumnLap1Filtered, leaderboardColumnLap1Time,
          leaderboardColumnLap2, leaderboardColumnLap2Filtered, leaderboardColumnLap2Time,
          leaderboardColumnLap3, leaderboardColumnLap3Filtered, leaderboardColumnLap4,
          leaderboardColumnLap4Filtered, leaderboardColumnLastLapSpeed,
          leaderboardColumnLastLapSpeedFiltered, leaderboardColumnLastLapTime,
          leaderboardColumnLastLapTimeFiltered, leaderboardColumnPositionDelta,
          leaderboardColumnPositionDeltaFiltered, leaderboardColumnPositionMove,
          leaderboardColumnPushToPass, leaderboardColumnPushToPassFiltered,
          leaderboardColumnSincePit, leaderboardColumnSincePitFiltered,
          leaderboardColumnSincePitInPit, leaderboardColumnStartingPosition,
          leaderboardColumnStartingPositionFiltered, leaderboardColumnTireType,
          leaderboardColumnTireTypeFiltered, leaderboardColumnTotalLaps,
          leaderboardColumnTotalLapsFiltered, leaderboardColumnTotalStops,
          leaderboardColumnTotalStopsFiltered, leaderboardColumnTotalTime,
          leaderboardColumnTotalTimeFiltered, leaderboardColumnVideo, leaderboardColumnWarmup,
          leaderboardColumnWarmupFiltered, leaderboardColumnWarmupTime, leaderboardDriverCamStatus,
          leaderboardItemDriverFirstName, leaderboardItemDriverIsFavorite, leaderboardItemDriverLastName,
          leaderboardItemDriverNumber, leaderboardItemPosition, leaderboardRacePosition,
          leaderboardRacePositionFiltered, leaderboardStatusInPit, leaderboardStatusInPitFiltered,
          mainItemLayout, mainLayout, positionLayout, scrollablePartContainer);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives the package:type/entry form; for example, a missing leaderboard_behind
    // yields a name ending in :id/leaderboard_behind.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix joined to
    // that resource name. Callers that catch it see only the first missing view, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
