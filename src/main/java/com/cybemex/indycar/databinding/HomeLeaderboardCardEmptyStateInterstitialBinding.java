/*
 * Holds typed references to the eleven required child views of the
 * home_leaderboard_card_empty_state_interstitial layout, plus its FrameLayout root. Both inflate
 * overloads end in bind, and bind can also wrap a view that is already inflated. bind looks up
 * each child by id in a fixed order and builds an instance only when every lookup succeeds. The
 * first missing child ends the lookup and raises a NullPointerException naming its id, so no
 * instance ever holds a null view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Only bind calls the private constructor, so every public field refers to a view found under the
 * same root.
 */
public final class HomeLeaderboardCardEmptyStateInterstitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnViewStartingLineup;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fullStartingLineupViewAll;

  @NonNull
  public final LinearLayout layoutIndyRadioBroadcast;

  @NonNull
  public final ImageView liveNow;

  @NonNull
  public final TextView liveRadioChannelName;

  @NonNull
  public final TextView noLiveDataAvailable;

  @NonNull
  public final TextView raceTitleEmptyState;

  @NonNull
  public final ConstraintLayout topBanner;

  @NonNull
  public final CardView topBannerCard;

  /**
   * Stores the views as given and checks nothing; the non-null guarantee comes from bind.
   */
  private HomeLeaderboardCardEmptyStateInterstitialBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnViewStartingLineup, @NonNull RelativeLayout closeBtn,
      @NonNull View divider, @NonNull ImageView fullStartingLineupViewAll,
      @NonNull LinearLayout layoutIndyRadioBroadcast, @NonNull ImageView liveNow,
      @NonNull TextView liveRadioChannelName, @NonNull TextView noLiveDataAvailable,
      @NonNull TextView raceTitleEmptyState, @NonNull ConstraintLayout topBanner,
      @NonNull CardView topBannerCard) {
    this.rootView = rootView;
    this.btnViewStartingLineup = btnViewStartingLineup;
    this.closeBtn = closeBtn;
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
  public static HomeLeaderboardCardEmptyStateInterstitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the view detached, with no parent to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeaderboardCardEmptyStateInterstitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but never allowed to attach, so parent can shape the root's
    // layout params while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.home_leaderboard_card_empty_state_interstitial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Routing through bind makes a layout that lacks any required id fail at inflation time.
    return bind(root);
  }

  @NonNull
  public static HomeLeaderboardCardEmptyStateInterstitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if btn_view_starting_lineup is found but close_btn is not, id stays at
    // R.id.close_btn and the return is skipped. Later views are not checked, so only the first gap
    // is reported.
    missingId: {
      id = R.id.btn_view_starting_lineup;
      // findChildViewById searches the descendants of rootView and returns null if none has the id
      // or if rootView is not a ViewGroup.
      Button btnViewStartingLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStartingLineup == null) {
        break missingId;
      }

      id = R.id.close_btn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      // This is reached only when all eleven lookups succeed; the cast throws a ClassCastException
      // unless the view passed to bind is a FrameLayout.
      return new HomeLeaderboardCardEmptyStateInterstitialBinding((FrameLayout) rootView,
          btnViewStartingLineup, closeBtn, divider, fullStartingLineupViewAll,
          layoutIndyRadioBroadcast, liveNow, liveRadioChannelName, noLiveDataAvailable,
          raceTitleEmptyState, topBanner, topBannerCard);
    }
    // Turns the numeric id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
