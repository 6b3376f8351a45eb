/*
 * Wraps the race results header layout, whose root is a LinearLayout holding nine
 * TypefacedTextView column labels, and gives callers typed references to those labels. Callers
 * either call inflate, which inflates race_results_list_header and passes the new view to bind, or
 * call bind on a view they already hold. bind looks up every column by id and either builds the
 * binding or throws naming the first id it could not find. A constructed instance therefore has
 * all ten references set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class RaceResultsListHeaderBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView raceResultsColumnAvgSpeed;

  @NonNull
  public final TypefacedTextView raceResultsColumnBestSpeed;

  @NonNull
  public final TypefacedTextView raceResultsColumnBestTime;

  @NonNull
  public final TypefacedTextView raceResultsColumnDiff;

  @NonNull
  public final TypefacedTextView raceResultsColumnDriverName;

  @NonNull
  public final TypefacedTextView raceResultsColumnEngine;

  @NonNull
  public final TypefacedTextView raceResultsColumnLapsLed;

  @NonNull
  public final TypefacedTextView raceResultsColumnTotalLaps;

  @NonNull
  public final TypefacedTextView raceResultsColumnTotalTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RaceResultsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView raceResultsColumnAvgSpeed,
      @NonNull TypefacedTextView raceResultsColumnBestSpeed,
      @NonNull TypefacedTextView raceResultsColumnBestTime,
      @NonNull TypefacedTextView raceResultsColumnDiff,
      @NonNull TypefacedTextView raceResultsColumnDriverName,
      @NonNull TypefacedTextView raceResultsColumnEngine,
      @NonNull TypefacedTextView raceResultsColumnLapsLed,
      @NonNull TypefacedTextView raceResultsColumnTotalLaps,
      @NonNull TypefacedTextView raceResultsColumnTotalTime) {
    this.rootView = rootView;
    this.raceResultsColumnAvgSpeed = raceResultsColumnAvgSpeed;
    this.raceResultsColumnBestSpeed = raceResultsColumnBestSpeed;
    this.raceResultsColumnBestTime = raceResultsColumnBestTime;
    this.raceResultsColumnDiff = raceResultsColumnDiff;
    this.raceResultsColumnDriverName = raceResultsColumnDriverName;
    this.raceResultsColumnEngine = raceResultsColumnEngine;
    this.raceResultsColumnLapsLed = raceResultsColumnLapsLed;
    this.raceResultsColumnTotalLaps = raceResultsColumnTotalLaps;
    this.raceResultsColumnTotalTime = raceResultsColumnTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceResultsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceResultsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the root's layout
    // params from parent while still returning the root itself rather than parent. Attaching is
    // then done separately. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.race_results_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceResultsListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view's id in this order. For example, if the avg speed
    // column is found but the best speed one is not, the search stops at the second check and the
    // error names race_results_column_best_speed.
    missingId: {
      id = R.id.race_results_column_avg_speed;
      TypefacedTextView raceResultsColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnAvgSpeed == null) {
        break missingId;
      }

      id = R.id.race_results_column_best_speed;
      TypefacedTextView raceResultsColumnBestSpeed = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnBestSpeed == null) {
        break missingId;
      }

      id = R.id.race_results_column_best_time;
      TypefacedTextView raceResultsColumnBestTime = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnBestTime == null) {
        break missingId;
      }

      id = R.id.race_results_column_diff;
      TypefacedTextView raceResultsColumnDiff = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnDiff == null) {
        break missingId;
      }

      id = R.id.race_results_column_driver_name;
      TypefacedTextView raceResultsColumnDriverName = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnDriverName == null) {
        break missingId;
      }

      id = R.id.race_results_column_engine;
      TypefacedTextView raceResultsColumnEngine = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnEngine == null) {
        break missingId;
      }

      id = R.id.race_results_column_laps_led;
      TypefacedTextView raceResultsColumnLapsLed = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnLapsLed == null) {
        break missingId;
      }

      id = R.id.race_results_column_total_laps;
      TypefacedTextView raceResultsColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnTotalLaps == null) {
        break missingId;
      }

      id = R.id.race_results_column_total_time;
      TypefacedTextView raceResultsColumnTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsColumnTotalTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new RaceResultsListHeaderBinding((LinearLayout) rootView, raceResultsColumnAvgSpeed,
          raceResultsColumnBestSpeed, raceResultsColumnBestTime, raceResultsColumnDiff,
          raceResultsColumnDriverName, raceResultsColumnEngine, raceResultsColumnLapsLed,
          raceResultsColumnTotalLaps, raceResultsColumnTotalTime);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
