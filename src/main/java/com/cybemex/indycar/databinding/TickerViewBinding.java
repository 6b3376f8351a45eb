/*
 * Wraps the ticker_view layout, whose root is a LinearLayout, in an object that exposes its eleven
 * required children as final typed fields. The inflate overloads build the layout and pass its
 * root to bind. bind finds each child by id, stops at the first one absent, and otherwise hands
 * all of them to the private constructor. bind also accepts a tree inflated by other means. Each
 * instance stays tied for its whole life to the one tree it was bound to.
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

public final class TickerViewBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayout, so getRoot returns the very view
   * whose descendants the other fields point to.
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
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * child lookup succeeded.
   */
  private TickerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView flagStatus,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Neither attaches the root nor gives it parent-derived layout params; the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static TickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise it is used for addView.
   */
  @NonNull
  public static TickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout's root, which bind needs
    // for its cast. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.ticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing views with all eleven ids; any other root
   * type fails the cast at the end.
   */
  @NonNull
  public static TickerViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // id is reassigned before each search, so after a break it still holds the id that failed. If
    // both flag_status and ticker_view_text are missing, the exception names flag_status because
    // it is checked earlier.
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

      // Reached only after every check above found its view.
      return new TickerViewBinding((LinearLayout) rootView, flagStatus, flagStatusView, layerChange,
          tickerViewElapsedTime, tickerViewElapsedTimeView, tickerViewFlag, tickerViewLapTitle,
          tickerViewLapView, tickerViewRunInfo, tickerViewText, tickerViewTimerTitle);
    }
    // getResourceName turns the integer id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
