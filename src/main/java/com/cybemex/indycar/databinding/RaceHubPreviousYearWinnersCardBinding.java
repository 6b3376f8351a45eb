/*
 * Binds the race_hub_previous_year_winners_card layout, whose one looked-up child is a
 * RecyclerView kept next to the FrameLayout root. inflate builds the tree and hands its root to
 * bind. Because there is only one lookup, the error path can only name rv_previous_year_winners.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class RaceHubPreviousYearWinnersCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Returned as found: bind sets neither an adapter nor a layout manager, so the caller has to
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvPreviousYearWinners;

  private RaceHubPreviousYearWinnersCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPreviousYearWinners) {
    this.rootView = rootView;
    this.rvPreviousYearWinners = rvPreviousYearWinners;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceHubPreviousYearWinnersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubPreviousYearWinnersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.race_hub_previous_year_winners_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceHubPreviousYearWinnersCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the break can still read it.
    int id;
    missingId: {
      id = R.id.rv_previous_year_winners;
      RecyclerView rvPreviousYearWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviousYearWinners == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The cast requires the layout's root to be a
      // FrameLayout.
      return new RaceHubPreviousYearWinnersCardBinding((FrameLayout) rootView,
          rvPreviousYearWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
