/*
 * Holds typed references to the views of one race-results leaderboard row, whose root is a
 * RelativeLayout. A row is created through inflate, or an already inflated row view is wrapped
 * through bind, and both routes end in bind. bind finds each of the nineteen required children by
 * id in a fixed order, then either builds an instance with final fields or throws naming the first
 * id not found. Several children are declared with custom view classes, so the layout must use
 * those exact types, or subclasses of them, under these ids.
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
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class LeaderboardItemRaceResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a plain View, so any view class placed under dividerLine satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView driverHeadShot;

  @NonNull
  public final TextView driverPosition;

  @NonNull
  public final ImageView driverPreferenceIcon;

  @NonNull
  public final LinearLayout horizontalItemsHolder;

  /**
   * The field is declared as the imported CheckableFrameLayout, so the view under item_check_area
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  /**
   * This is the only column held as TypefacedTextView; the other text columns are plain TextView.
   * Only this column therefore exposes that subclass's members without a cast.
   */
  @NonNull
  public final TypefacedTextView leaderboardColumnAvgSpeed;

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
  public final ImageView leaderboardColumnPositionMove;

  @NonNull
  public final TextView leaderboardColumnTotalLaps;

  @NonNull
  public final TextView leaderboardItemDriverFirstNameRace;

  @NonNull
  public final ImageView leaderboardItemDriverIsFavorite;

  @NonNull
  public final LinearLayout mainItemLayout;

  /**
   * This is a RelativeLayout found beneath the root, distinct from the root RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Holding this view as ObservableHorizontalScrollView lets callers use that class's own methods
   * without casting.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollablePartContainer;

  /**
   * The constructor is private, so every instance passes through the null checks in bind first.
   */
  private LeaderboardItemRaceResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView driverHeadShot,
      @NonNull TextView driverPosition, @NonNull ImageView driverPreferenceIcon,
      @NonNull LinearLayout horizontalItemsHolder, @NonNull CheckableFrameLayout itemCheckArea,
      @NonNull TypefacedTextView leaderboardColumnAvgSpeed,
      @NonNull TextView leaderboardColumnBestLapSpeed,
      @NonNull TextView leaderboardColumnBestLapTime, @NonNull TextView leaderboardColumnComment,
      @NonNull TextView leaderboardColumnDiff, @NonNull TextView leaderboardColumnLapsLed,
      @NonNull ImageView leaderboardColumnPositionMove,
      @NonNull TextView leaderboardColumnTotalLaps,
      @NonNull TextView leaderboardItemDriverFirstNameRace,
      @NonNull ImageView leaderboardItemDriverIsFavorite, @NonNull LinearLayout mainItemLayout,
      @NonNull RelativeLayout mainLayout,
      @NonNull ObservableHorizontalScrollView scrollablePartContainer) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.driverHeadShot = driverHeadShot;
    this.driverPosition = driverPosition;
    this.driverPreferenceIcon = driverPreferenceIcon;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.itemCheckArea = itemCheckArea;
    this.leaderboardColumnAvgSpeed = leaderboardColumnAvgSpeed;
    this.leaderboardColumnBestLapSpeed = leaderboardColumnBestLapSpeed;
    this.leaderboardColumnBestLapTime = leaderboardColumnBestLapTime;
    this.leaderboardColumnComment = leaderboardColumnComment;
    this.leaderboardColumnDiff = leaderboardColumnDiff;
    this.leaderboardColumnLapsLed = leaderboardColumnLapsLed;
    this.leaderboardColumnPositionMove = leaderboardColumnPositionMove;
    this.leaderboardColumnTotalLaps = leaderboardColumnTotalLaps;
    this.leaderboardItemDriverFirstNameRace = leaderboardItemDriverFirstNameRace;
    this.leaderboardItemDriverIsFavorite = leaderboardItemDriverIsFavorite;
    this.mainItemLayout = mainItemLayout;
    this.mainLayout = mainLayout;
    this.scrollablePartContainer = scrollablePartContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the row root typed as RelativeLayout, narrower than the View required by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static LeaderboardItemRaceResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardItemRaceResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can still supply layout params, and the add
    // is done explicitly below. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.leaderboard_item_race_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardItemRaceResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets each failed lookup jump to the error path below while id keeps the
    // constant of the lookup that failed. The order of the lookups decides which id is reported
    // when several views are missing.
    missingId: {
      // findChildViewById searches the views below rootView. An id set on the root itself is
      // therefore not found by these lookups.
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.driver_head_shot;
      ImageView driverHeadShot = ViewBindings.findChildViewById(rootView, id);
      if (driverHeadShot == null) {
        break missingId;
      }

      id = R.id.driver_position;
      TextView driverPosition = ViewBindings.findChildViewById(rootView, id);
      if (driverPosition == null) {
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
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // an unrelated class raises ClassCastException instead of reaching the missing-view path.
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_avg_speed;
      TypefacedTextView leaderboardColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.leaderboard_column_position_move;
      ImageView leaderboardColumnPositionMove = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnPositionMove == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_total_laps;
      TextView leaderboardColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnTotalLaps == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_first_name_race;
      TextView leaderboardItemDriverFirstNameRace = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverFirstNameRace == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_driver_is_favorite;
      ImageView leaderboardItemDriverIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemDriverIsFavorite == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case names while the field names follow one style.
      // Renaming an id in the layout changes the R.id constant this line needs.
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

      id = R.id.scrollable_part_container;
      ObservableHorizontalScrollView scrollablePartContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePartContainer == null) {
        break missingId;
      }

      // The root cast comes last, after all nineteen lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LeaderboardItemRaceResultsBinding((RelativeLayout) rootView, dividerLine,
          driverHeadShot, driverPosition, driverPreferenceIcon, horizontalItemsHolder,
          itemCheckArea, leaderboardColumnAvgSpeed, leaderboardColumnBestLapSpeed,
          leaderboardColumnBestLapTime, leaderboardColumnComment, leaderboardColumnDiff,
          leaderboardColumnLapsLed, leaderboardColumnPositionMove, leaderboardColumnTotalLaps,
          leaderboardItemDriverFirstNameRace, leaderboardItemDriverIsFavorite, mainItemLayout,
          mainLayout, scrollablePartContainer);
    }
    // This line is reached only by a break. For example, a row that has every view except
    // scrollable_part_container reaches it with id still equal to R.id.scrollable_part_container.
    // getResourceName expands that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
