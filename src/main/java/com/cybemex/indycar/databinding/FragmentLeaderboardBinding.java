/*
 * Holds typed references to the views of the fragment_leaderboard layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up every child by id in a fixed
 * order and keeps each one in a final field. Three of the lookups are not stored as raw views:
 * each is wrapped at once in a StandingRankCardItemBinding, so callers reach those cards' inner
 * views through a nested binding. Construction is all or nothing: one absent id makes bind throw a
 * NullPointerException naming it, and no partly filled object is returned.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonViewFullLeaderboard;

  /**
   * A nested binding created by StandingRankCardItemBinding.bind from the view found under
   * card_view_first_place; the second and third place fields below are built the same way.
   */
  @NonNull
  public final StandingRankCardItemBinding cardViewFirstPlace;

  /**
   * Unlike the three card fields, this is the raw LinearLayout found under card_view_place, with
   * no nested binding.
   */
  @NonNull
  public final LinearLayout cardViewPlace;

  @NonNull
  public final StandingRankCardItemBinding cardViewSecondPlace;

  @NonNull
  public final StandingRankCardItemBinding cardViewThirdPlace;

  @NonNull
  public final RelativeLayout commonView;

  @NonNull
  public final RecyclerView favouriteDriverLayout;

  @NonNull
  public final TextView flagStatus;

  @NonNull
  public final LinearLayout flagView;

  /**
   * Typed only as View, so the lookup accepts any widget placed under
   * home_leaderboard_widget_divider.
   */
  @NonNull
  public final View homeLeaderboardWidgetDivider;

  @NonNull
  public final ImageView imageMultiview;

  @NonNull
  public final ImageView imageRace;

  @NonNull
  public final ImageView imageViewLiveAudio;

  @NonNull
  public final ImageView imageViewLiveVideo;

  @NonNull
  public final TextView leaderboardRaceDate;

  @NonNull
  public final LinearLayout leaderboardWidgetRaceInfo;

  @NonNull
  public final ImageView liveNow;

  @NonNull
  public final TextView noLiveDataAvailableNonEmpty;

  @NonNull
  public final RelativeLayout rMultiviewHome;

  @NonNull
  public final TextView raceTitle;

  @NonNull
  public final ImageView redFlag;

  @NonNull
  public final TextView round;

  @NonNull
  public final LinearLayout statusLiveAudioVideo;

  @NonNull
  public final TextView textViewFavoritesHeading;

  @NonNull
  public final TextView textViewStandingsHeading;

  @NonNull
  public final ImageView tickerViewFlag;

  @NonNull
  public final TextView timerOrLapCount;

  @NonNull
  public final ConstraintLayout topBanner;

  @NonNull
  public final CardView topBannerCard;

  @NonNull
  public final TextView viewLeaderboard;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores references and does no lookups itself.
   */
  private FragmentLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonViewFullLeaderboard,
      @NonNull StandingRankCardItemBinding cardViewFirstPlace,
      @NonNull LinearLayout cardViewPlace,
      @NonNull StandingRankCardItemBinding cardViewSecondPlace,
      @NonNull StandingRankCardItemBinding cardViewThirdPlace,
      @NonNull RelativeLayout commonView, @NonNull RecyclerView favouriteDriverLayout,
      @NonNull TextView flagStatus, @NonNull LinearLayout flagView,
      @NonNull View homeLeaderboardWidgetDivider, @NonNull ImageView imageMultiview,
      @NonNull ImageView imageRace, @NonNull ImageView imageViewLiveAudio,
      @NonNull ImageView imageViewLiveVideo, @NonNull TextView leaderboardRaceDate,
      @NonNull LinearLayout leaderboardWidgetRaceInfo, @NonNull ImageView liveNow,
      @NonNull TextView noLiveDataAvailableNonEmpty, @NonNull RelativeLayout rMultiviewHome,
      @NonNull TextView raceTitle, @NonNull ImageView redFlag, @NonNull TextView round,
      @NonNull LinearLayout statusLiveAudioVideo, @NonNull TextView textViewFavoritesHeading,
      @NonNull TextView textViewStandingsHeading, @NonNull ImageView tickerViewFlag,
      @NonNull TextView timerOrLapCount, @NonNull ConstraintLayout topBanner,
      @NonNull CardView topBannerCard, @NonNull TextView viewLeaderboard) {
    this.rootView = rootView;
    this.buttonViewFullLeaderboard = buttonViewFullLeaderboard;
    this.cardViewFirstPlace = cardViewFirstPlace;
    this.cardViewPlace = cardViewPlace;
    this.cardViewSecondPlace = cardViewSecondPlace;
    this.cardViewThirdPlace = cardViewThirdPlace;
    this.commonView = commonView;
    this.favouriteDriverLayout = favouriteDriverLayout;
    this.flagStatus = flagStatus;
    this.flagView = flagView;
    this.homeLeaderboardWidgetDivider = homeLeaderboardWidgetDivider;
    this.imageMultiview = imageMultiview;
    this.imageRace = imageRace;
    this.imageViewLiveAudio = imageViewLiveAudio;
    this.imageViewLiveVideo = imageViewLiveVideo;
    this.leaderboardRaceDate = leaderboardRaceDate;
    this.leaderboardWidgetRaceInfo = leaderboardWidgetRaceInfo;
    this.liveNow = liveNow;
    this.noLiveDataAvailableNonEmpty = noLiveDataAvailableNonEmpty;
    this.rMultiviewHome = rMultiviewHome;
    this.raceTitle = raceTitle;
    this.redFlag = redFlag;
    this.round = round;
    this.statusLiveAudioVideo = statusLiveAudioVideo;
    this.textViewFavoritesHeading = textViewFavoritesHeading;
    this.textViewStandingsHeading = textViewStandingsHeading;
    this.tickerViewFlag = tickerViewFlag;
    this.timerOrLapCount = timerOrLapCount;
    this.topBanner = topBanner;
    this.topBannerCard = topBannerCard;
    this.viewLeaderboard = viewLeaderboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no parent to build params
    // from, so callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the
    // block with its id, which is reported in the exception below.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest is reported:
    // if both flag_status and round are missing, flag_status is checked first and its name is the
    // one in the exception.
    missingId: {
      id = R.id.button_view_full_leaderboard;
      Button buttonViewFullLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewFullLeaderboard == null) {
        break missingId;
      }

      id = R.id.card_view_first_place;
      // Held only as a View because the field keeps the binding built from it, not the view
      // itself.
      View cardViewFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirstPlace == null) {
        break missingId;
      }
      // The card is bound right after its own null check and before the next id is looked up;
      // anything this call throws leaves bind directly rather than through the missingId path.
      StandingRankCardItemBinding binding_cardViewFirstPlace = StandingRankCardItemBinding.bind(cardViewFirstPlace);

      id = R.id.card_view_place;
      LinearLayout cardViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlace == null) {
        break missingId;
      }

      id = R.id.card_view_second_place;
      View cardViewSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecondPlace == null) {
        break missingId;
      }
      // Same pattern as the first place card: check the view, then wrap it in its own nested
      // binding.
      StandingRankCardItemBinding binding_cardViewSecondPlace = StandingRankCardItemBinding.bind(cardViewSecondPlace);

      id = R.id.card_view_third_place;
      View cardViewThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThirdPlace == null) {
        break missingId;
      }
      // Last of the three nested bindings; every later lookup stores its view directly.
      StandingRankCardItemBinding binding_cardViewThirdPlace = StandingRankCardItemBinding.bind(cardViewThirdPlace);

      id = R.id.common_view;
      RelativeLayout commonView = ViewBindings.findChildViewById(rootView, id);
      if (commonView == null) {
        break missingId;
      }

      id = R.id.favourite_driver_layout;
      RecyclerView favouriteDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverLayout == null) {
        break missingId;
      }

      id = R.id.flag_status;
      TextView flagStatus = ViewBindings.findChildViewById(rootView, id);
      if (flagStatus == null) {
        break missingId;
      }

      id = R.id.flag_view;
      LinearLayout flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.home_leaderboard_widget_divider;
      // A plain View lookup, so only the id's presence is checked, not the widget's class.
      View homeLeaderboardWidgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeLeaderboardWidgetDivider == null) {
        break missingId;
      }

      id = R.id.image_multiview;
      ImageView imageMultiview = ViewBindings.findChildViewById(rootView, id);
      if (imageMultiview == null) {
        break missingId;
      }

      id = R.id.image_race;
      ImageView imageRace = ViewBindings.findChildViewById(rootView, id);
      if (imageRace == null) {
        break missingId;
      }

      id = R.id.image_view_live_audio;
      ImageView imageViewLiveAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveAudio == null) {
        break missingId;
      }

      id = R.id.image_view_live_video;
      ImageView imageViewLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveVideo == null) {
        break missingId;
      }

      id = R.id.leaderboard_race_date;
      TextView leaderboardRaceDate = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRaceDate == null) {
        break missingId;
      }

      id = R.id.leaderboard_widget_race_info;
      LinearLayout leaderboardWidgetRaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardWidgetRaceInfo == null) {
        break missingId;
      }

      id = R.id.live_now;
      ImageView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.no_live_data_available_non_empty;
      TextView noLiveDataAvailableNonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noLiveDataAvailableNonEmpty == null) {
        break missingId;
      }

      id = R.id.r_multiview_home;
      RelativeLayout rMultiviewHome = ViewBindings.findChildViewById(rootView, id);
      if (rMultiviewHome == null) {
        break missingId;
      }

      id = R.id.race_title;
      TextView raceTitle = ViewBindings.findChildViewById(rootView, id);
      if (raceTitle == null) {
        break missingId;
      }

      id = R.id.red_flag;
      ImageView redFlag = ViewBindings.findChildViewById(rootView, id);
      if (redFlag == null) {
        break missingId;
      }

      id = R.id.round;
      TextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.status_live_audio_video;
      LinearLayout statusLiveAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (statusLiveAudioVideo == null) {
        break missingId;
      }

      id = R.id.text_view_favorites_heading;
      TextView textViewFavoritesHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoritesHeading == null) {
        break missingId;
      }

      id = R.id.text_view_standings_heading;
      TextView textViewStandingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewStandingsHeading == null) {
        break missingId;
      }

      id = R.id.ticker_view_flag;
      ImageView tickerViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewFlag == null) {
        break missingId;
      }

      id = R.id.timer_or_lap_count;
      TextView timerOrLapCount = ViewBindings.findChildViewById(rootView, id);
      if (timerOrLapCount == null) {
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

      id = R.id.viewLeaderboard;
      TextView viewLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaderboard == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. The three card
      // arguments are the nested bindings built above, not the views found for their ids.
      return new FragmentLeaderboardBinding((RelativeLayout) rootView, buttonViewFullLeaderboard,
          binding_cardViewFirstPlace, cardViewPlace, binding_cardViewSecondPlace,
          binding_cardViewThirdPlace, commonView, favouriteDriverLayout, flagStatus, flagView,
          homeLeaderboardWidgetDivider, imageMultiview, imageRace, imageViewLiveAudio,
          imageViewLiveVideo, leaderboardRaceDate, leaderboardWidgetRaceInfo, liveNow,
          noLiveDataAvailableNonEmpty, rMultiviewHome, raceTitle, redFlag, round,
          statusLiveAudioVideo, textViewFavoritesHeading, textViewStandingsHeading, tickerViewFlag,
          timerOrLapCount, topBanner, topBannerCard, viewLeaderboard);
    }
    // Reached only through a break, so id still holds the one lookup that failed; for round, the
    // message ends with :id/round.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
