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

/** Generated binding for {@code home_race_timer_item.xml}. DO NOT EDIT! */
public final class HomeRaceTimerItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView digitFirst;

  @NonNull public final TextView digitSecond;

  @NonNull public final TextView timeUnit;

  private HomeRaceTimerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView digitFirst,
      @NonNull TextView digitSecond, @NonNull TextView timeUnit) {
    this.rootView = rootView;
    this.digitFirst = digitFirst;
    this.digitSecond = digitSecond;
    this.timeUnit = timeUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceTimerItemBinding bind(@NonNull View rootView) {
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

      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      return new HomeRaceTimerItemBinding((FrameLayout) rootView, digitFirst, digitSecond, timeUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
