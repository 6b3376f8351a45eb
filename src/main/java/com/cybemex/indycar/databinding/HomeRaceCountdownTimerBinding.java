package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/** Generated binding for {@code home_race_countdown_timer.xml}. DO NOT EDIT! */
public final class HomeRaceCountdownTimerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView colon1;

  @NonNull public final TextView colon2;

  @NonNull public final TextView colon3;

  @NonNull public final LinearLayout layoutThreeDigit;

  @NonNull public final LinearLayout layoutTwoDigit;

  @NonNull public final LinearLayout timerParentLayout;

  @NonNull public final HomeRaceTimerThreeDigitItemBinding timerRemainingDaysThreeDigit;

  @NonNull public final HomeRaceTimerItemBinding timerRemainingDaysTwoDigit;

  @NonNull public final HomeRaceTimerItemBinding timerRemainingHrs;

  @NonNull public final HomeRaceTimerItemBinding timerRemainingMin;

  @NonNull public final HomeRaceTimerItemBinding timerRemainingSec;

  @NonNull public final ImageView timerSponsorLogo;

  @NonNull public final View timerStartSpaceThreeDigit;

  @NonNull public final View timerStartSpaceTwoDigit;

  private HomeRaceCountdownTimerBinding(@NonNull FrameLayout rootView, @NonNull TextView colon1,
      @NonNull TextView colon2, @NonNull TextView colon3,
      @NonNull LinearLayout layoutThreeDigit, @NonNull LinearLayout layoutTwoDigit,
      @NonNull LinearLayout timerParentLayout,
      @NonNull HomeRaceTimerThreeDigitItemBinding timerRemainingDaysThreeDigit,
      @NonNull HomeRaceTimerItemBinding timerRemainingDaysTwoDigit,
      @NonNull HomeRaceTimerItemBinding timerRemainingHrs,
      @NonNull HomeRaceTimerItemBinding timerRemainingMin,
      @NonNull HomeRaceTimerItemBinding timerRemainingSec, @NonNull ImageView timerSponsorLogo,
      @NonNull View timerStartSpaceThreeDigit, @NonNull View timerStartSpaceTwoDigit) {
    this.rootView = rootView;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.colon3 = colon3;
    this.layoutThreeDigit = layoutThreeDigit;
    this.layoutTwoDigit = layoutTwoDigit;
    this.timerParentLayout = timerParentLayout;
    this.timerRemainingDaysThreeDigit = timerRemainingDaysThreeDigit;
    this.timerRemainingDaysTwoDigit = timerRemainingDaysTwoDigit;
    this.timerRemainingHrs = timerRemainingHrs;
    this.timerRemainingMin = timerRemainingMin;
    this.timerRemainingSec = timerRemainingSec;
    this.timerSponsorLogo = timerSponsorLogo;
    this.timerStartSpaceThreeDigit = timerStartSpaceThreeDigit;
    this.timerStartSpaceTwoDigit = timerStartSpaceTwoDigit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceCountdownTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colon_1;
      TextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon_2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.colon_3;
      TextView colon3 = ViewBindings.findChildViewById(rootView, id);
      if (colon3 == null) {
        break missingId;
      }

      id = R.id.layout_three_digit;
      LinearLayout layoutThreeDigit = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeDigit == null) {
        break missingId;
      }

      id = R.id.layout_two_digit;
      LinearLayout layoutTwoDigit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoDigit == null) {
        break missingId;
      }

      id = R.id.timer_parent_layout;
      LinearLayout timerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerParentLayout == null) {
        break missingId;
      }

      id = R.id.timer_remaining_days_three_digit;
      View timerRemainingDaysThreeDigit = ViewBindings.findChildViewById(rootView, id);
      if (timerRemainingDaysThreeDigit == null) {
        break missingId;
      }
      HomeRaceTimerThreeDigitItemBinding binding_timerRemainingDaysThreeDigit = HomeRaceTimerThreeDigitItemBinding.bind(timerRemainingDaysThreeDigit);

      id = R.id.timer_remaining_days_two_digit;
      View timerRemainingDaysTwoDigit = ViewBindings.findChildViewById(rootView, id);
      if (timerRemainingDaysTwoDigit == null) {
        break missingId;
      }
      HomeRaceTimerItemBinding binding_timerRemainingDaysTwoDigit = HomeRaceTimerItemBinding.bind(timerRemainingDaysTwoDigit);

      id = R.id.timer_remaining_hrs;
      View timerRemainingHrs = ViewBindings.findChildViewById(rootView, id);
      if (timerRemainingHrs == null) {
        break missingId;
      }
      HomeRaceTimerItemBinding binding_timerRemainingHrs = HomeRaceTimerItemBinding.bind(timerRemainingHrs);

      id = R.id.timer_remaining_min;
      View timerRemainingMin = ViewBindings.findChildViewById(rootView, id);
      if (timerRemainingMin == null) {
        break missingId;
      }
      HomeRaceTimerItemBinding binding_timerRemainingMin = HomeRaceTimerItemBinding.bind(timerRemainingMin);

      id = R.id.timer_remaining_sec;
      View timerRemainingSec = ViewBindings.findChildViewById(rootView, id);
      if (timerRemainingSec == null) {
        break missingId;
      }
      HomeRaceTimerItemBinding binding_timerRemainingSec = HomeRaceTimerItemBinding.bind(timerRemainingSec);

      id = R.id.timer_sponsor_logo;
      ImageView timerSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (timerSponsorLogo == null) {
        break missingId;
      }

      id = R.id.timer_start_space_three_digit;
      View timerStartSpaceThreeDigit = ViewBindings.findChildViewById(rootView, id);
      if (timerStartSpaceThreeDigit == null) {
        break missingId;
      }

      id = R.id.timer_start_space_two_digit;
      View timerStartSpaceTwoDigit = ViewBindings.findChildViewById(rootView, id);
      if (timerStartSpaceTwoDigit == null) {
        break missingId;
      }

      return new HomeRaceCountdownTimerBinding((FrameLayout) rootView, colon1, colon2, colon3,
          layoutThreeDigit, layoutTwoDigit, timerParentLayout, binding_timerRemainingDaysThreeDigit,
          binding_timerRemainingDaysTwoDigit, binding_timerRemainingHrs, binding_timerRemainingMin,
          binding_timerRemainingSec, timerSponsorLogo, timerStartSpaceThreeDigit,
          timerStartSpaceTwoDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
