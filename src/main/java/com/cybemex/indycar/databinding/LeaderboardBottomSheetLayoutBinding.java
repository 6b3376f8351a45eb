/*
 * Gives typed access to the leaderboard bottom sheet: its containers, a close icon, a
 * current-leaderboard label and a column of TextView entries. Both inflate methods build the
 * layout and call bind, which looks up twenty-one children by id in a fixed order and throws on
 * the first one that is absent. The root fills two slots, the private rootView and the public
 * bottomSheet, so both refer to one ConstraintLayout. Once built, the instance holds plain
 * references and never searches the tree again.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LeaderboardBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root here, so it is never null and needs no check.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout bottomSheet1;

  @NonNull
  public final LinearLayout bottomSheet2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currentLeaderboard;

  @NonNull
  public final View divider;

  /**
   * The item fields from itemAllData to itemVisualLeaderboard are all TextViews; bind requires
   * each one, so none is null after construction.
   */
  @NonNull
  public final TextView itemAllData;

  @NonNull
  public final TextView itemDiffAndGap;

  @NonNull
  public final TextView itemDoubleHeaderLiveAudioAndVideo;

  @NonNull
  public final TextView itemHybridInfo;

  @NonNull
  public final TextView itemIndyInfo;

  @NonNull
  public final TextView itemLapInfo;

  @NonNull
  public final TextView itemLeaderboard;

  @NonNull
  public final TextView itemLiveAudioAndVideo;

  @NonNull
  public final TextView itemOvalQualInfo;

  @NonNull
  public final TextView itemPitAndStatus;

  @NonNull
  public final TextView itemPointsAsTheyRun;

  @NonNull
  public final TextView itemRace1;

  @NonNull
  public final TextView itemRace2;

  @NonNull
  public final TextView itemVisualLeaderboard;

  @NonNull
  public final LinearLayout layoutCurrentScreen;

  @NonNull
  public final View view2;

  private LeaderboardBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout bottomSheet1,
      @NonNull LinearLayout bottomSheet2, @NonNull ImageView close,
      @NonNull TextView currentLeaderboard, @NonNull View divider, @NonNull TextView itemAllData,
      @NonNull TextView itemDiffAndGap, @NonNull TextView itemDoubleHeaderLiveAudioAndVideo,
      @NonNull TextView itemHybridInfo, @NonNull TextView itemIndyInfo,
      @NonNull TextView itemLapInfo, @NonNull TextView itemLeaderboard,
      @NonNull TextView itemLiveAudioAndVideo, @NonNull TextView itemOvalQualInfo,
      @NonNull TextView itemPitAndStatus, @NonNull TextView itemPointsAsTheyRun,
      @NonNull TextView itemRace1, @NonNull TextView itemRace2,
      @NonNull TextView itemVisualLeaderboard, @NonNull LinearLayout layoutCurrentScreen,
      @NonNull View view2) {
    // These assignments only store references; no view is searched or changed here, so the
    // constructor relies on bind having checked each argument.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheet1 = bottomSheet1;
    this.bottomSheet2 = bottomSheet2;
    this.close = close;
    this.currentLeaderboard = currentLeaderboard;
    this.divider = divider;
    this.itemAllData = itemAllData;
    this.itemDiffAndGap = itemDiffAndGap;
    this.itemDoubleHeaderLiveAudioAndVideo = itemDoubleHeaderLiveAudioAndVideo;
    this.itemHybridInfo = itemHybridInfo;
    this.itemIndyInfo = itemIndyInfo;
    this.itemLapInfo = itemLapInfo;
    this.itemLeaderboard = itemLeaderboard;
    this.itemLiveAudioAndVideo = itemLiveAudioAndVideo;
    this.itemOvalQualInfo = itemOvalQualInfo;
    this.itemPitAndStatus = itemPitAndStatus;
    this.itemPointsAsTheyRun = itemPointsAsTheyRun;
    this.itemRace1 = itemRace1;
    this.itemRace2 = itemRace2;
    this.itemVisualLeaderboard = itemVisualLeaderboard;
    this.layoutCurrentScreen = layoutCurrentScreen;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.leaderboard_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so at the break id names exactly the child that was
    // absent; with close and divider both missing, only close is reported because it is checked
    // first.
    missingId: {
      // The root is taken as the bottom sheet directly; the cast throws ClassCastException if the
      // top element is not a ConstraintLayout, before any child is searched.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet1;
      // The found view is assigned as a ConstraintLayout, so a view with this id of another type
      // fails at this assignment with ClassCastException.
      ConstraintLayout bottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet2;
      LinearLayout bottomSheet2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_leaderboard;
      TextView currentLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (currentLeaderboard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_all_data;
      TextView itemAllData = ViewBindings.findChildViewById(rootView, id);
      if (itemAllData == null) {
        break missingId;
      }

      id = R.id.item_diff_and_gap;
      TextView itemDiffAndGap = ViewBindings.findChildViewById(rootView, id);
      if (itemDiffAndGap == null) {
        break missingId;
      }

      // Checked like any other item: its absence stops the chain here, so later items such as
      // item_hybrid_info are not searched.
      id = R.id.item_double_header_live_audio_and_video;
      TextView itemDoubleHeaderLiveAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemDoubleHeaderLiveAudioAndVideo == null) {
        break missingId;
      }

      id = R.id.item_hybrid_info;
      TextView itemHybridInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemHybridInfo == null) {
        break missingId;
      }

      id = R.id.item_indy_info;
      TextView itemIndyInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemIndyInfo == null) {
        break missingId;
      }

      id = R.id.item_lap_info;
      TextView itemLapInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemLapInfo == null) {
        break missingId;
      }

      id = R.id.item_leaderboard;
      TextView itemLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (itemLeaderboard == null) {
        break missingId;
      }

      id = R.id.item_live_audio_and_video;
      TextView itemLiveAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveAudioAndVideo == null) {
        break missingId;
      }

      id = R.id.item_oval_qual_info;
      TextView itemOvalQualInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemOvalQualInfo == null) {
        break missingId;
      }

      id = R.id.item_pit_and_status;
      TextView itemPitAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPitAndStatus == null) {
        break missingId;
      }

      id = R.id.item_points_as_they_run;
      TextView itemPointsAsTheyRun = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsAsTheyRun == null) {
        break missingId;
      }

      id = R.id.item_race1;
      TextView itemRace1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRace1 == null) {
        break missingId;
      }

      id = R.id.item_race2;
      TextView itemRace2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRace2 == null) {
        break missingId;
      }

      id = R.id.item_visual_leaderboard;
      TextView itemVisualLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (itemVisualLeaderboard == null) {
        break missingId;
      }

      // Looked up as a LinearLayout, like bottom_sheet2, so a view of a different type with this
      // id fails at this assignment.
      id = R.id.layout_current_screen;
      LinearLayout layoutCurrentScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentScreen == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all twenty-one lookups succeeded.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as bottomSheet; this
      // second cast cannot fail, because the same cast already succeeded before the lookups began.
      return new LeaderboardBottomSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheet1, bottomSheet2, close, currentLeaderboard, divider, itemAllData,
          itemDiffAndGap, itemDoubleHeaderLiveAudioAndVideo, itemHybridInfo, itemIndyInfo,
          itemLapInfo, itemLeaderboard, itemLiveAudioAndVideo, itemOvalQualInfo, itemPitAndStatus,
          itemPointsAsTheyRun, itemRace1, itemRace2, itemVisualLeaderboard, layoutCurrentScreen,
          view2);
    }
    // Resource names read as package:type/entry. A missing close view gives "Missing required view
    // with ID: com.cybemex.indycar:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
