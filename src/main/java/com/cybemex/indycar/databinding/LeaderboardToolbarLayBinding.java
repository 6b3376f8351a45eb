/*
 * Binds the toolbar layout's close image, its event-name text and its root into final fields. It
 * is used on its own through inflate, or as the leaderboard binding's nested toolbar through bind.
 * bind needs the root to be a RelativeLayout and reports the first missing child id in a
 * NullPointerException.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LeaderboardToolbarLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout headerToolBar;

  @NonNull
  public final TextView liveRaceEventName;

  private LeaderboardToolbarLayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout headerToolBar, @NonNull TextView liveRaceEventName) {
    this.rootView = rootView;
    this.close = close;
    this.headerToolBar = headerToolBar;
    this.liveRaceEventName = liveRaceEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardToolbarLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardToolbarLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaderboard_toolbar_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardToolbarLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // headerToolBar is the root itself, cast rather than looked up, because the child search
      // never matches the root. It and the private rootView hold the same object.
      RelativeLayout headerToolBar = (RelativeLayout) rootView;

      id = R.id.live_race_event_name;
      TextView liveRaceEventName = ViewBindings.findChildViewById(rootView, id);
      if (liveRaceEventName == null) {
        break missingId;
      }

      return new LeaderboardToolbarLayBinding((RelativeLayout) rootView, close, headerToolBar,
          liveRaceEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
