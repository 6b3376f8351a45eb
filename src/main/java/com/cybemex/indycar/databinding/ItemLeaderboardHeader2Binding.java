/*
 * Binds the item_leaderboard_header_2 layout's four text views (laps count, p2p left, status,
 * total stops) under a RelativeLayout root. The inflate overloads produce the view tree and bind
 * checks and collects the children. A missing child causes a NullPointerException that names the
 * first absent id.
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

public final class ItemLeaderboardHeader2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lapsCount;

  @NonNull
  public final TextView p2pLeft;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView totalStops;

  private ItemLeaderboardHeader2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView lapsCount, @NonNull TextView p2pLeft, @NonNull TextView status,
      @NonNull TextView totalStops) {
    this.rootView = rootView;
    this.lapsCount = lapsCount;
    this.p2pLeft = p2pLeft;
    this.status = status;
    this.totalStops = totalStops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header view; the separate addView lets
    // the caller choose whether it joins parent.
    View root = inflater.inflate(R.layout.item_leaderboard_header_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardHeader2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these four lookups decides which id the exception reports when several are
      // missing.
      id = R.id.laps_count;
      TextView lapsCount = ViewBindings.findChildViewById(rootView, id);
      if (lapsCount == null) {
        break missingId;
      }

      id = R.id.p2p_left;
      TextView p2pLeft = ViewBindings.findChildViewById(rootView, id);
      if (p2pLeft == null) {
        break missingId;
      }

      // Example: if status is the first missing view, id has just been set to R.id.status and the
      // block exits, so total_stops is never looked up.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.total_stops;
      TextView totalStops = ViewBindings.findChildViewById(rootView, id);
      if (totalStops == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ItemLeaderboardHeader2Binding((RelativeLayout) rootView, lapsCount, p2pLeft,
          status, totalStops);
    }
    // Works for any of the four ids because each lookup overwrites id just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
