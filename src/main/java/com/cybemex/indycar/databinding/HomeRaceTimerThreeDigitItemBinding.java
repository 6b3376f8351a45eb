package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/** Generated binding for {@code home_race_timer_three_digit_item.xml}. DO NOT EDIT! */
public final class HomeRaceTimerThreeDigitItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView digitFirst;

  @NonNull public final TextView digitSecond;

  @NonNull public final TextView digitThird;

  @NonNull public final TextView timeUnit;

  private HomeRaceTimerThreeDigitItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView digitFirst, @NonNull TextView digitSecond, @NonNull TextView digitThird,
      @NonNull TextView timeUnit) {
    this.rootView = rootView;
    this.digitFirst = digitFirst;
    this.digitSecond = digitSecond;
    this.digitThird = digitThird;
    this.timeUnit = timeUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceTimerThreeDigitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceTimerThreeDigitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_timer_three_digit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceTimerThreeDigitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.digit_first;
      TextView digitFirst = ViewBindings.findChildViewById(rootView, id);
      if (digitFirst == null) {
        break missingId;
      }

      id = R.id.digit_second;
      TextView digitSecond = ViewBindings.findChildViewById(rootView, id);
      if (digitSecond == null) {
        break missingId;
      }

      id = R.id.digit_third;
      TextView digitThird = ViewBindings.findChildViewById(rootView, id);
      if (digitThird == null) {
        break missingId;
      }

      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      return new HomeRaceTimerThreeDigitItemBinding((FrameLayout) rootView, digitFirst, digitSecond,
          digitThird, timeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
