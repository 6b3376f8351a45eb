/*
 * Binds the scheduled_race_past layout: a RelativeLayout root holding text, image and layout
 * children, a separator view and three included sections of one binding type. bind resolves
 * seventeen ids in field order and converts the three standing_position includes into
 * StandingRankCardItem2Binding instances. It takes cardView straight from the root, so the
 * returned object exposes the whole layout through final fields. Both inflate overloads end in
 * bind, and a missing id stops it with a NullPointerException naming that id.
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

public final class ScheduledRacePastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up. Changes made
   * through cardView or through getRoot act on one view.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fullResults;

  @NonNull
  public final ImageView listItemArrow;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout monthDayLayout;

  @NonNull
  public final RelativeLayout raceBottomLayout;

  @NonNull
  public final LinearLayout raceDetailsLayout;

  @NonNull
  public final ImageView raceLogo;

  @NonNull
  public final LinearLayout racePositionLayout;

  @NonNull
  public final RelativeLayout raceTopLayout;

  @NonNull
  public final View separatorTop;

  /**
   * First of three included sections that share StandingRankCardItem2Binding. They differ only by
   * the id they were found under (standing_position_first, second and third), so the field a
   * caller picks decides which section it fills.
   */
  @NonNull
  public final StandingRankCardItem2Binding standingPositionFirst;

  @NonNull
  public final StandingRankCardItem2Binding standingPositionSecond;

  @NonNull
  public final StandingRankCardItem2Binding standingPositionThird;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewDetail;

  @NonNull
  public final TextView winnerRace;

  private ScheduledRacePastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull TextView date, @NonNull TextView fullResults,
      @NonNull ImageView listItemArrow, @NonNull TextView month,
      @NonNull RelativeLayout monthDayLayout, @NonNull RelativeLayout raceBottomLayout,
      @NonNull LinearLayout raceDetailsLayout, @NonNull ImageView raceLogo,
      @NonNull LinearLayout racePositionLayout, @NonNull RelativeLayout raceTopLayout,
      @NonNull View separatorTop,
      @NonNull StandingRankCardItem2Binding standingPositionFirst,
      @NonNull StandingRankCardItem2Binding standingPositionSecond,
      @NonNull StandingRankCardItem2Binding standingPositionThird, @NonNull TextView title,
      @NonNull TextView viewDetail, @NonNull TextView winnerRace) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.fullResults = fullResults;
    this.listItemArrow = listItemArrow;
    this.month = month;
    this.monthDayLayout = monthDayLayout;
    this.raceBottomLayout = raceBottomLayout;
    this.raceDetailsLayout = raceDetailsLayout;
    this.raceLogo = raceLogo;
    this.racePositionLayout = racePositionLayout;
    this.raceTopLayout = raceTopLayout;
    this.separatorTop = separatorTop;
    this.standingPositionFirst = standingPositionFirst;
    this.standingPositionSecond = standingPositionSecond;
    this.standingPositionThird = standingPositionThird;
    this.title = title;
    this.viewDetail = viewDetail;
    this.winnerRace = winnerRace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledRacePastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledRacePastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView appends the view after parent's existing children; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.scheduled_race_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledRacePastBinding bind(@NonNull View rootView) {
    int id;
    // A failure jumps out of this block with id set to the lookup that returned null. Success
    // returns from inside the block, so the lines after it are reached only on failure.
    missingId: {
      // No lookup is made for cardView: the root itself fills the field. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before any id is checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_results;
      TextView fullResults = ViewBindings.findChildViewById(rootView, id);
      if (fullResults == null) {
        break missingId;
      }

      id = R.id.list_item_arrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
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
      RelativeLayout raceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceBottomLayout == null) {
        break missingId;
      }

      id = R.id.race_details_layout;
      LinearLayout raceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.race_logo;
      ImageView raceLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceLogo == null) {
        break missingId;
      }

      id = R.id.race_position_layout;
      LinearLayout racePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (racePositionLayout == null) {
        break missingId;
      }

      id = R.id.race_top_layout;
      RelativeLayout raceTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceTopLayout == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.standing_position_first;
      // Only the include's root is found here; StandingRankCardItem2Binding.bind builds the nested
      // binding from it. The same two steps repeat for the second and third positions.
      View standingPositionFirst = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionFirst == null) {
        break missingId;
      }
      StandingRankCardItem2Binding binding_standingPositionFirst = StandingRankCardItem2Binding.bind(standingPositionFirst);

      id = R.id.standing_position_second;
      View standingPositionSecond = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionSecond == null) {
        break missingId;
      }
      StandingRankCardItem2Binding binding_standingPositionSecond = StandingRankCardItem2Binding.bind(standingPositionSecond);

      id = R.id.standing_position_third;
      // If only this third section were absent, the first two nested bindings would already be
      // built and then dropped when the break fires. The message would name
      // standing_position_third.
      View standingPositionThird = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionThird == null) {
        break missingId;
      }
      StandingRankCardItem2Binding binding_standingPositionThird = StandingRankCardItem2Binding.bind(standingPositionThird);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.winner_race;
      TextView winnerRace = ViewBindings.findChildViewById(rootView, id);
      if (winnerRace == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the constructor receives the same
      // RelativeLayout twice, once as rootView and once as cardView.
      return new ScheduledRacePastBinding((RelativeLayout) rootView, cardView, date, fullResults,
          listItemArrow, month, monthDayLayout, raceBottomLayout, raceDetailsLayout, raceLogo,
          racePositionLayout, raceTopLayout, separatorTop, binding_standingPositionFirst,
          binding_standingPositionSecond, binding_standingPositionThird, title, viewDetail,
          winnerRace);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resource name,
    // for example the resolved name of R.id.winner_race when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
