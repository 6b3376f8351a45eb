/*
 * Binds the ticker_view_telemetry layout, rooted in a LinearLayout, to eleven final fields that
 * name its required children. It checks exactly the same ids, in the same order, as the binding
 * for ticker_view, so any given view tree satisfies both bind methods or neither. The only
 * difference between the two is the layout that inflate creates. inflate builds the layout and
 * calls bind, which gathers the children, throws on the first one missing, and otherwise
 * constructs the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class TickerViewTelemetryBinding implements ViewBinding {
  /**
   * The root view given to bind, kept so getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flagStatus;

  @NonNull
  public final LinearLayout flagStatusView;

  @NonNull
  public final LinearLayout layerChange;

  @NonNull
  public final TextView tickerViewElapsedTime;

  @NonNull
  public final LinearLayout tickerViewElapsedTimeView;

  @NonNull
  public final ImageView tickerViewFlag;

  @NonNull
  public final TextView tickerViewLapTitle;

  @NonNull
  public final LinearLayout tickerViewLapView;

  @NonNull
  public final TextView tickerViewRunInfo;

  @NonNull
  public final TextView tickerViewText;

  @NonNull
  public final TextView tickerViewTimerTitle;

  /**
   * Called only from bind, after all eleven children were found, so every field is non-null.
   */
  private TickerViewTelemetryBinding(@NonNull LinearLayout rootView, @NonNull TextView flagStatus,
      @NonNull LinearLayout flagStatusView, @NonNull LinearLayout layerChange,
      @NonNull TextView tickerViewElapsedTime, @NonNull LinearLayout tickerViewElapsedTimeView,
      @NonNull ImageView tickerViewFlag, @NonNull TextView tickerViewLapTitle,
      @NonNull LinearLayout tickerViewLapView, @NonNull TextView tickerViewRunInfo,
      @NonNull TextView tickerViewText, @NonNull TextView tickerViewTimerTitle) {
    this.rootView = rootView;
    this.flagStatus = flagStatus;
    this.flagStatusView = flagStatusView;
    this.layerChange = layerChange;
    this.tickerViewElapsedTime = tickerViewElapsedTime;
    this.tickerViewElapsedTimeView = tickerViewElapsedTimeView;
    this.tickerViewFlag = tickerViewFlag;
    this.tickerViewLapTitle = tickerViewLapTitle;
    this.tickerViewLapView = tickerViewLapView;
    this.tickerViewRunInfo = tickerViewRunInfo;
    this.tickerViewText = tickerViewText;
    this.tickerViewTimerTitle = tickerViewTimerTitle;
  }

  /**
   * Callers add this view to the hierarchy themselves when they inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no parent-derived
   * layout params until it is added somewhere.
   */
  @NonNull
  public static TickerViewTelemetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at addView, so attaching requires a real
   * parent.
   */
  @NonNull
  public static TickerViewTelemetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout's own root instead of parent, which is
    // what bind must receive. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.ticker_view_telemetry, parent, false);
    if (attachToParent) {
      // Attaching after inflation appends the root at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids with matching view types, not only one produced by
   * inflate.
   */
  @NonNull
  public static TickerViewTelemetryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // The labelled block gives every failed check a single exit. Each check sets id first, so a
    // break leaves id pointing at the first view not found; for example, ticker_view_flag if every
    // earlier lookup succeeded and that one failed.
    missingId: {
      id = R.id.flag_status;
      TextView flagStatus = ViewBindings.findChildViewById(rootView, id);
      if (flagStatus == null) {
        break missingId;
      }

      id = R.id.flag_status_view;
      LinearLayout flagStatusView = ViewBindings.findChildViewById(rootView, id);
      if (flagStatusView == null) {
        break missingId;
      }

      id = R.id.layer_change;
      LinearLayout layerChange = ViewBindings.findChildViewById(rootView, id);
      if (layerChange == null) {
        break missingId;
      }

      id = R.id.ticker_view_elapsed_time;
      TextView tickerViewElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewElapsedTime == null) {
        break missingId;
      }

      id = R.id.ticker_view_elapsed_time_view;
      LinearLayout tickerViewElapsedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewElapsedTimeView == null) {
        break missingId;
      }

      id = R.id.ticker_view_flag;
      ImageView tickerViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewFlag == null) {
        break missingId;
      }

      id = R.id.ticker_view_lap_title;
      TextView tickerViewLapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewLapTitle == null) {
        break missingId;
      }

      id = R.id.ticker_view_lap_view;
      LinearLayout tickerViewLapView = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewLapView == null) {
        break missingId;
      }

      id = R.id.ticker_view_run_info;
      TextView tickerViewRunInfo = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewRunInfo == null) {
        break missingId;
      }

      id = R.id.ticker_view_text;
      TextView tickerViewText = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewText == null) {
        break missingId;
      }

      id = R.id.ticker_view_timer_title;
      TextView tickerViewTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTimerTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven checks broke out of the block.
      return new TickerViewTelemetryBinding((LinearLayout) rootView, flagStatus, flagStatusView,
          layerChange, tickerViewElapsedTime, tickerViewElapsedTimeView, tickerViewFlag,
          tickerViewLapTitle, tickerViewLapView, tickerViewRunInfo, tickerViewText,
          tickerViewTimerTitle);
    }
    // Maps the integer id to its resource name so the error message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so a layout lacking any of these ids
    // fails immediately at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
