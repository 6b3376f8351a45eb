/*
 * Binds the ten child views of the home_leaderboard_card_empty_state layout, whose root must be a
 * FrameLayout, to fields that are all non-null. Both inflate methods go through bind, which
 * requires every child id and throws a NullPointerException naming the first one missing.
 * HomeFragmentBinding.bind also calls bind directly on an included view, so a missing child aborts
 * that outer bind too.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeLeaderboardCardEmptyStateBinding implements ViewBinding {
  public final Button btnViewStartingLineup;

  public final View divider;

  public final ImageView fullStartingLineupViewAll;

  public final LinearLayout layoutIndyRadioBroadcast;

  public final ImageView liveNow;

  public final TextView liveRadioChannelName;

  public final TextView noLiveDataAvailable;

  public final TextView raceTitleEmptyState;

  public final ConstraintLayout topBanner;

  public final CardView topBannerCard;

  /**
   * Typed as FrameLayout so getRoot returns that type with no cast at the call site; bind casts
   * the view it is given, so any other root type fails there.
   */
  private final FrameLayout rootView;

  /**
   * Private; reached only from bind after all ten lookups succeeded.
   */
  private HomeLeaderboardCardEmptyStateBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnViewStartingLineup, @NonNull View divider,
      @NonNull ImageView fullStartingLineupViewAll,
      @NonNull LinearLayout layoutIndyRadioBroadcast, @NonNull ImageView liveNow,
      @NonNull TextView liveRadioChannelName, @NonNull TextView noLiveDataAvailable,
      @NonNull TextView raceTitleEmptyState, @NonNull ConstraintLayout topBanner,
      @NonNull CardView topBannerCard) {
    this.rootView = rootView;
    this.btnViewStartingLineup = btnViewStartingLineup;
    this.divider = divider;
    this.fullStartingLineupViewAll = fullStartingLineupViewAll;
    this.layoutIndyRadioBroadcast = layoutIndyRadioBroadcast;
    this.liveNow = liveNow;
    this.liveRadioChannelName = liveRadioChannelName;
    this.noLiveDataAvailable = noLiveDataAvailable;
    this.raceTitleEmptyState = raceTitleEmptyState;
    this.topBanner = topBanner;
    this.topBannerCard = topBannerCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLeaderboardCardEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeaderboardCardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root, which bind casts to
    // FrameLayout; the parent only supplies layout params, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_leaderboard_card_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLeaderboardCardEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup here is required and they run in field order, so if several ids are missing,
      // the exception names the earliest, beginning with btn_view_starting_lineup.
      id = R.id.btn_view_starting_lineup;
      Button btnViewStartingLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStartingLineup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_starting_lineup_view_all;
      ImageView fullStartingLineupViewAll = ViewBindings.findChildViewById(rootView, id);
      if (fullStartingLineupViewAll == null) {
        break missingId;
      }

      id = R.id.layout_indy_radio_broadcast;
      LinearLayout layoutIndyRadioBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndyRadioBroadcast == null) {
        break missingId;
      }

      id = R.id.live_now;
      ImageView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_radio_channel_name;
      TextView liveRadioChannelName = ViewBindings.findChildViewById(rootView, id);
      if (liveRadioChannelName == null) {
        break missingId;
      }

      id = R.id.no_live_data_available;
      TextView noLiveDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noLiveDataAvailable == null) {
        break missingId;
      }

      id = R.id.race_title_empty_state;
      TextView raceTitleEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (raceTitleEmptyState == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ConstraintLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.top_banner_card;
      CardView topBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (topBannerCard == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a FrameLayout throws
      // ClassCastException here even though all lookups succeeded.
      return new HomeLeaderboardCardEmptyStateBinding((FrameLayout) rootView,
          btnViewStartingLineup, divider, fullStartingLineupViewAll, layoutIndyRadioBroadcast,
          liveNow, liveRadioChannelName, noLiveDataAvailable, raceTitleEmptyState, topBanner,
          topBannerCard);
    }
    // The failing id is converted to its resource name for the message, the same way as in the
    // home fragment binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
