/*
 * Binds the completed race layout, a RelativeLayout root that mixes plain views with five
 * sub-layouts: a top banner, a favourite drivers block and three standing rank cards. bind looks
 * up each child by id in a fixed order. For a sub-layout it finds that sub-layout's root, then
 * hands it to the matching binding class's bind, so the result is a tree of bindings whose views
 * have all been checked. Any missing view, at this level or inside a sub-layout, stops
 * construction with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class CompletedRaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view; the sub-layout's root is reached through its getRoot.
   */
  @NonNull
  public final CompletedRaceTopBannerBinding completedRaceTopBanner;

  @NonNull
  public final CompletedRaceFavoriteDriversBinding favouriteDrivers;

  @NonNull
  public final TextView moreRaceResultsText;

  @NonNull
  public final RelativeLayout rCardsTitle;

  @NonNull
  public final RelativeLayout rRaceRecap;

  @NonNull
  public final RelativeLayout rRaceResultsBtn;

  @NonNull
  public final LinearLayout racePositionLayout;

  @NonNull
  public final TextView raceRecapBtn;

  @NonNull
  public final TextView raceResultsText;

  /**
   * The three rank cards use one binding class and differ only by the id that located each one.
   */
  @NonNull
  public final StandingRankCardItemBinding standingPositionFirst;

  @NonNull
  public final StandingRankCardItemBinding standingPositionSecond;

  @NonNull
  public final StandingRankCardItemBinding standingPositionThird;

  /**
   * Private; bind passes the five nested bindings it built and the seven plain views it found.
   */
  private CompletedRaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CompletedRaceTopBannerBinding completedRaceTopBanner,
      @NonNull CompletedRaceFavoriteDriversBinding favouriteDrivers,
      @NonNull TextView moreRaceResultsText, @NonNull RelativeLayout rCardsTitle,
      @NonNull RelativeLayout rRaceRecap, @NonNull RelativeLayout rRaceResultsBtn,
      @NonNull LinearLayout racePositionLayout, @NonNull TextView raceRecapBtn,
      @NonNull TextView raceResultsText, @NonNull StandingRankCardItemBinding standingPositionFirst,
      @NonNull StandingRankCardItemBinding standingPositionSecond,
      @NonNull StandingRankCardItemBinding standingPositionThird) {
    this.rootView = rootView;
    this.completedRaceTopBanner = completedRaceTopBanner;
    this.favouriteDrivers = favouriteDrivers;
    this.moreRaceResultsText = moreRaceResultsText;
    this.rCardsTitle = rCardsTitle;
    this.rRaceRecap = rRaceRecap;
    this.rRaceResultsBtn = rRaceResultsBtn;
    this.racePositionLayout = racePositionLayout;
    this.raceRecapBtn = raceRecapBtn;
    this.raceResultsText = raceResultsText;
    this.standingPositionFirst = standingPositionFirst;
    this.standingPositionSecond = standingPositionSecond;
    this.standingPositionThird = standingPositionThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RelativeLayout root, not parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.completed_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow field order, and each nested bind runs as soon as its root is found, before
    // any later id is checked.
    missingId: {
      id = R.id.completed_race_top_banner;
      // Typed as View because only the nested bind needs it, and that bind casts it to its own
      // root type.
      View completedRaceTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (completedRaceTopBanner == null) {
        break missingId;
      }
      // This nested bind throws its own exception naming a child missing inside the banner, so a
      // gap there is reported before any missing id later in this list.
      CompletedRaceTopBannerBinding binding_completedRaceTopBanner = CompletedRaceTopBannerBinding.bind(completedRaceTopBanner);

      id = R.id.favourite_drivers;
      View favouriteDrivers = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDrivers == null) {
        break missingId;
      }
      CompletedRaceFavoriteDriversBinding binding_favouriteDrivers = CompletedRaceFavoriteDriversBinding.bind(favouriteDrivers);

      id = R.id.more_race_results_text;
      TextView moreRaceResultsText = ViewBindings.findChildViewById(rootView, id);
      if (moreRaceResultsText == null) {
        break missingId;
      }

      id = R.id.r_cards_title;
      RelativeLayout rCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rCardsTitle == null) {
        break missingId;
      }

      id = R.id.r_race_recap;
      RelativeLayout rRaceRecap = ViewBindings.findChildViewById(rootView, id);
      if (rRaceRecap == null) {
        break missingId;
      }

      id = R.id.r_race_results_btn;
      RelativeLayout rRaceResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rRaceResultsBtn == null) {
        break missingId;
      }

      id = R.id.race_position_layout;
      LinearLayout racePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (racePositionLayout == null) {
        break missingId;
      }

      id = R.id.race_recap_btn;
      TextView raceRecapBtn = ViewBindings.findChildViewById(rootView, id);
      if (raceRecapBtn == null) {
        break missingId;
      }

      id = R.id.race_results_text;
      TextView raceResultsText = ViewBindings.findChildViewById(rootView, id);
      if (raceResultsText == null) {
        break missingId;
      }

      id = R.id.standing_position_first;
      // If the first card's root exists but lacks one of its children,
      // StandingRankCardItemBinding.bind throws naming that child, and the second and third cards
      // are never looked up.
      View standingPositionFirst = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionFirst == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingPositionFirst = StandingRankCardItemBinding.bind(standingPositionFirst);

      id = R.id.standing_position_second;
      View standingPositionSecond = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionSecond == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingPositionSecond = StandingRankCardItemBinding.bind(standingPositionSecond);

      id = R.id.standing_position_third;
      View standingPositionThird = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionThird == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingPositionThird = StandingRankCardItemBinding.bind(standingPositionThird);

      // Reached only after all twelve lookups found views and all five nested binds returned.
      return new CompletedRaceBinding((RelativeLayout) rootView, binding_completedRaceTopBanner,
          binding_favouriteDrivers, moreRaceResultsText, rCardsTitle, rRaceRecap, rRaceResultsBtn,
          racePositionLayout, raceRecapBtn, raceResultsText, binding_standingPositionFirst,
          binding_standingPositionSecond, binding_standingPositionThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only an id looked up at this level; failures inside sub-layouts surface
    // from their own bind calls instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
