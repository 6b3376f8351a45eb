/*
 * Ties the views of the driver_live_fragment layout to typed fields so callers can use them
 * without doing their own lookups. Each inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and only then builds the
 * instance through the private constructor. Every field is set once and never changes. The root is
 * a FeatureVisibilityControlView and is exposed both by getRoot and by
 * livePartVisibilityControlView. If any required child is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.LiveSwitchView;
import com.cybemex.indycar.ui.views.live.TelemetryPositionDoubleHeaderInfoView;
import com.cybemex.indycar.ui.views.live.TelemetryPositionInfoView;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class DriverLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LiveSwitchView driverLiveSwitcher;

  @NonNull
  public final LinearLayout driverLiveTabs;

  @NonNull
  public final FrameLayout driverLiveTelemetry;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both, so both
   * references act on a single view.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final AppCompatTextView overviewTxt;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TelemetryPositionDoubleHeaderInfoView telemetryPositionDoubleHeaderInfo;

  @NonNull
  public final TelemetryPositionInfoView telemetryPositionInfo;

  @NonNull
  public final AppCompatTextView telemetryTxt;

  @NonNull
  public final TickerView ticker;

  private DriverLiveFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull View divider, @NonNull LiveSwitchView driverLiveSwitcher,
      @NonNull LinearLayout driverLiveTabs, @NonNull FrameLayout driverLiveTelemetry,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull AppCompatTextView overviewTxt, @NonNull ConstraintLayout relativeLayout2,
      @NonNull TelemetryPositionDoubleHeaderInfoView telemetryPositionDoubleHeaderInfo,
      @NonNull TelemetryPositionInfoView telemetryPositionInfo,
      @NonNull AppCompatTextView telemetryTxt, @NonNull TickerView ticker) {
    this.rootView = rootView;
    this.divider = divider;
    this.driverLiveSwitcher = driverLiveSwitcher;
    this.driverLiveTabs = driverLiveTabs;
    this.driverLiveTelemetry = driverLiveTelemetry;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.overviewTxt = overviewTxt;
    this.relativeLayout2 = relativeLayout2;
    this.telemetryPositionDoubleHeaderInfo = telemetryPositionDoubleHeaderInfo;
    this.telemetryPositionInfo = telemetryPositionInfo;
    this.telemetryTxt = telemetryTxt;
    this.ticker = ticker;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout parameters. Attaching is
    // done separately below, which keeps the value handed to bind the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.driver_live_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. For example, if every view but ticker is found, id is R.id.ticker when the block is
    // left.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.driver_live_switcher;
      LiveSwitchView driverLiveSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (driverLiveSwitcher == null) {
        break missingId;
      }

      id = R.id.driver_live_tabs;
      LinearLayout driverLiveTabs = ViewBindings.findChildViewById(rootView, id);
      if (driverLiveTabs == null) {
        break missingId;
      }

      id = R.id.driver_live_telemetry;
      FrameLayout driverLiveTelemetry = ViewBindings.findChildViewById(rootView, id);
      if (driverLiveTelemetry == null) {
        break missingId;
      }

      // The root itself is taken by casting rather than by an id lookup. The cast throws
      // ClassCastException if the layout's root is not a FeatureVisibilityControlView.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      id = R.id.overviewTxt;
      AppCompatTextView overviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.telemetry_position_double_header_info;
      TelemetryPositionDoubleHeaderInfoView telemetryPositionDoubleHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionDoubleHeaderInfo == null) {
        break missingId;
      }

      id = R.id.telemetry_position_info;
      TelemetryPositionInfoView telemetryPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionInfo == null) {
        break missingId;
      }

      id = R.id.telemetryTxt;
      AppCompatTextView telemetryTxt = ViewBindings.findChildViewById(rootView, id);
      if (telemetryTxt == null) {
        break missingId;
      }

      id = R.id.ticker;
      TickerView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded, so every value passed here is non-null.
      return new DriverLiveFragmentBinding((FeatureVisibilityControlView) rootView, divider,
          driverLiveSwitcher, driverLiveTabs, driverLiveTelemetry, livePartVisibilityControlView,
          overviewTxt, relativeLayout2, telemetryPositionDoubleHeaderInfo, telemetryPositionInfo,
          telemetryTxt, ticker);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in a
    // name such as id/ticker rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
