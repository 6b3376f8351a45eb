/*
 * Binds the race_hub_previous_year_winner_item layout. inflate builds it, and bind finds two
 * TextViews by id and keeps them with the FrameLayout root in final fields. Lookups run name
 * first, then year, so if both are absent, the error names past_winner_name.
 */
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

public final class RaceHubPreviousYearWinnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pastWinnerName;

  @NonNull
  public final TextView pastWinnerYear;

  /**
   * Private, so the only way to get an instance is through bind, after both TextViews are found.
   */
  private RaceHubPreviousYearWinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pastWinnerName, @NonNull TextView pastWinnerYear) {
    this.rootView = rootView;
    this.pastWinnerName = pastWinnerName;
    this.pastWinnerYear = pastWinnerYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceHubPreviousYearWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubPreviousYearWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root. A given parent only
    // shapes its LayoutParams, and adding is left to the next lines.
    View root = inflater.inflate(R.layout.race_hub_previous_year_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. A missing TextView ends in NullPointerException naming its id,
   * and a root of another type ends in ClassCastException.
   */
  @NonNull
  public static RaceHubPreviousYearWinnerItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.past_winner_name;
      TextView pastWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (pastWinnerName == null) {
        break missingId;
      }

      id = R.id.past_winner_year;
      TextView pastWinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (pastWinnerYear == null) {
        break missingId;
      }

      return new RaceHubPreviousYearWinnerItemBinding((FrameLayout) rootView, pastWinnerName,
          pastWinnerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
