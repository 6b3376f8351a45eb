/*
 * Binds the standings layout, rooted in a LinearLayout, to five typed child fields, including a
 * TickerView and a PinnedHeaderListView. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent by hand and then call bind. bind finds each child by ID in a fixed
 * order and throws, naming the first absent one. No nested bindings are involved, so every field
 * is a direct view reference.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class FragmentStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView championshipStandingsTxt;

  @NonNull
  public final RelativeLayout indyNxtStandingsHeader;

  @NonNull
  public final TickerView latestEventFrame;

  @NonNull
  public final FragmentContainerView standingsChildFragment;

  @NonNull
  public final PinnedHeaderListView standingsList;

  /**
   * Private; bind is the only caller and supplies every view after its lookup succeeds.
   */
  private FragmentStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView championshipStandingsTxt,
      @NonNull RelativeLayout indyNxtStandingsHeader, @NonNull TickerView latestEventFrame,
      @NonNull FragmentContainerView standingsChildFragment,
      @NonNull PinnedHeaderListView standingsList) {
    this.rootView = rootView;
    this.championshipStandingsTxt = championshipStandingsTxt;
    this.indyNxtStandingsHeader = indyNxtStandingsHeader;
    this.latestEventFrame = latestEventFrame;
    this.standingsChildFragment = standingsChildFragment;
    this.standingsList = standingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and its layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while leaving the attach to the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps past the constructor call with id holding the ID that was not found.
    missingId: {
      id = R.id.championship_standings_txt;
      TextView championshipStandingsTxt = ViewBindings.findChildViewById(rootView, id);
      if (championshipStandingsTxt == null) {
        break missingId;
      }

      id = R.id.indy_nxt_standings_header;
      RelativeLayout indyNxtStandingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (indyNxtStandingsHeader == null) {
        break missingId;
      }

      id = R.id.latest_event_frame;
      // The result is assigned to a TickerView, so the view with this ID must be a TickerView or
      // the assignment throws ClassCastException.
      TickerView latestEventFrame = ViewBindings.findChildViewById(rootView, id);
      if (latestEventFrame == null) {
        break missingId;
      }

      id = R.id.standings_child_fragment;
      FragmentContainerView standingsChildFragment = ViewBindings.findChildViewById(rootView, id);
      if (standingsChildFragment == null) {
        break missingId;
      }

      id = R.id.standings_list;
      PinnedHeaderListView standingsList = ViewBindings.findChildViewById(rootView, id);
      if (standingsList == null) {
        break missingId;
      }

      // Only reached when all five children were found; rootView must itself be a LinearLayout for
      // the cast to succeed.
      return new FragmentStandingsBinding((LinearLayout) rootView, championshipStandingsTxt,
          indyNxtStandingsHeader, latestEventFrame, standingsChildFragment, standingsList);
    }
    // Order matters for the message. If both latest_event_frame and standings_list are absent,
    // only latest_event_frame is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
