/*
 * Wraps the views of the telemetry_position_info_view layout so callers reach each required child
 * through a typed final field instead of repeated lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds all eleven children by id, checks that each one is
 * present, and passes them with the root to the private constructor. bind can also be called
 * directly on a view tree inflated elsewhere. The fields are set once and never reassigned, so an
 * instance stays tied to the one tree it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class TelemetryPositionInfoViewBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout, so the other fields all
   * point into its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView telemetryDriverRank;

  @NonNull
  public final ImageView telemetryMarkerDeclined;

  @NonNull
  public final ImageView telemetryMarkerImproved;

  @NonNull
  public final AppCompatTextView telemetryPositionLabel;

  @NonNull
  public final LinearLayout telemetryPositionLayout;

  @NonNull
  public final LinearLayout telemetryPositionMarker;

  /**
   * Declared only as View, so any subclass-specific call needs a cast by the caller.
   */
  @NonNull
  public final View telemetryPositionSpace;

  @NonNull
  public final AppCompatTextView telemetryPtpLabel;

  @NonNull
  public final LinearLayout telemetryPtpLayout;

  @NonNull
  public final AppCompatTextView telemetryPtpRemaining;

  @NonNull
  public final ImageView telemetryStatusInPit;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private TelemetryPositionInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView telemetryDriverRank,
      @NonNull ImageView telemetryMarkerDeclined, @NonNull ImageView telemetryMarkerImproved,
      @NonNull AppCompatTextView telemetryPositionLabel,
      @NonNull LinearLayout telemetryPositionLayout,
      @NonNull LinearLayout telemetryPositionMarker, @NonNull View telemetryPositionSpace,
      @NonNull AppCompatTextView telemetryPtpLabel,
      @NonNull LinearLayout telemetryPtpLayout,
      @NonNull AppCompatTextView telemetryPtpRemaining, @NonNull ImageView telemetryStatusInPit) {
    this.rootView = rootView;
    this.telemetryDriverRank = telemetryDriverRank;
    this.telemetryMarkerDeclined = telemetryMarkerDeclined;
    this.telemetryMarkerImproved = telemetryMarkerImproved;
    this.telemetryPositionLabel = telemetryPositionLabel;
    this.telemetryPositionLayout = telemetryPositionLayout;
    this.telemetryPositionMarker = telemetryPositionMarker;
    this.telemetryPositionSpace = telemetryPositionSpace;
    this.telemetryPtpLabel = telemetryPtpLabel;
    this.telemetryPtpLayout = telemetryPtpLayout;
    this.telemetryPtpRemaining = telemetryPtpRemaining;
    this.telemetryStatusInPit = telemetryStatusInPit;
  }

  /**
   * Returns the outermost view of the layout, which the caller must add to a parent itself when it
   * inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params until the caller places getRoot() somewhere.
   */
  @NonNull
  public static TelemetryPositionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   */
  @NonNull
  public static TelemetryPositionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the explicit addView below. The returned view is therefore always the
    // layout's own root rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.telemetry_position_info_view, parent, false);
    // addView with no index appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and throws on the first one absent. rootView
   * must be a ConstraintLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static TelemetryPositionInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view. If
    // both the rank text and the pit icon are absent, only telemetry_driver_rank is reported
    // because it is checked first.
    missingId: {
      id = R.id.telemetry_driver_rank;
      AppCompatTextView telemetryDriverRank = ViewBindings.findChildViewById(rootView, id);
      if (telemetryDriverRank == null) {
        break missingId;
      }

      id = R.id.telemetry_marker_declined;
      ImageView telemetryMarkerDeclined = ViewBindings.findChildViewById(rootView, id);
      if (telemetryMarkerDeclined == null) {
        break missingId;
      }

      id = R.id.telemetry_marker_improved;
      ImageView telemetryMarkerImproved = ViewBindings.findChildViewById(rootView, id);
      if (telemetryMarkerImproved == null) {
        break missingId;
      }

      id = R.id.telemetry_position_label;
      AppCompatTextView telemetryPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionLabel == null) {
        break missingId;
      }

      id = R.id.telemetry_position_layout;
      LinearLayout telemetryPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionLayout == null) {
        break missingId;
      }

      id = R.id.telemetry_position_marker;
      LinearLayout telemetryPositionMarker = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionMarker == null) {
        break missingId;
      }

      id = R.id.telemetry_position_space;
      View telemetryPositionSpace = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPositionSpace == null) {
        break missingId;
      }

      id = R.id.telemetry_ptp_label;
      AppCompatTextView telemetryPtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPtpLabel == null) {
        break missingId;
      }

      id = R.id.telemetry_ptp_layout;
      LinearLayout telemetryPtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPtpLayout == null) {
        break missingId;
      }

      id = R.id.telemetry_ptp_remaining;
      AppCompatTextView telemetryPtpRemaining = ViewBindings.findChildViewById(rootView, id);
      if (telemetryPtpRemaining == null) {
        break missingId;
      }

      id = R.id.telemetry_status_in_pit;
      ImageView telemetryStatusInPit = ViewBindings.findChildViewById(rootView, id);
      if (telemetryStatusInPit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new TelemetryPositionInfoViewBinding((ConstraintLayout) rootView, telemetryDriverRank,
          telemetryMarkerDeclined, telemetryMarkerImproved, telemetryPositionLabel,
          telemetryPositionLayout, telemetryPositionMarker, telemetryPositionSpace,
          telemetryPtpLabel, telemetryPtpLayout, telemetryPtpRemaining, telemetryStatusInPit);
    }
    // Converts the integer id back to its full resource name, so the message shows a readable name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
