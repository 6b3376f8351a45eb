/*
 * Holds typed references to the four value text views of the item_leaderboard_content_2 layout
 * (laps since pit, p2p left, status, total stops) plus its RelativeLayout root, which is also
 * exposed as mainLayout. inflate creates the tree and bind resolves the text views in order,
 * throwing on the first missing one so callers never receive a binding with null fields.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ItemLeaderboardContent2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lapsSincePitValue;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView p2pLeftValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView totalStopsValue;

  private ItemLeaderboardContent2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView lapsSincePitValue, @NonNull RelativeLayout mainLayout,
      @NonNull TextView p2pLeftValue, @NonNull TextView statusValue,
      @NonNull TextView totalStopsValue) {
    this.rootView = rootView;
    this.lapsSincePitValue = lapsSincePitValue;
    this.mainLayout = mainLayout;
    this.p2pLeftValue = p2pLeftValue;
    this.statusValue = statusValue;
    this.totalStopsValue = totalStopsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached and the caller must add it; with true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_leaderboard_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardContent2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Being checked first, laps_since_pit_value is named ahead of any other missing view.
      id = R.id.laps_since_pit_value;
      TextView lapsSincePitValue = ViewBindings.findChildViewById(rootView, id);
      if (lapsSincePitValue == null) {
        break missingId;
      }

      // No lookup is needed because the root is mainLayout; this cast comes before the later
      // lookups, so a non-RelativeLayout root fails here with ClassCastException before
      // p2p_left_value and the rest are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.p2p_left_value;
      TextView p2pLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (p2pLeftValue == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.total_stops_value;
      TextView totalStopsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalStopsValue == null) {
        break missingId;
      }

      // The root argument and mainLayout are the same RelativeLayout.
      return new ItemLeaderboardContent2Binding((RelativeLayout) rootView, lapsSincePitValue,
          mainLayout, p2pLeftValue, statusValue, totalStopsValue);
    }
    // Example: if only total_stops_value is missing, id still holds that value from the last
    // assignment, so the message names total_stops_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
