/*
 * Wraps the inflated fragment_leaderboard_interstital layout so each required child can be reached
 * as a typed field. The two inflate overloads build the view tree and hand its root to bind, which
 * looks up every required child by resource ID and passes the results to the private constructor.
 * The CardView root is kept private and returned by getRoot. The three place cards are held as
 * StandingRankCardItemBinding objects bound from their included views, not as raw views. If a
 * required child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that ID, so no partly filled instance is built.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances only hold references: every field is final and set once, and the constructor is
 * private, so bind is the only way to get one.
 */
public final class FragmentLeaderboardInterstitalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to CardView, so the layout's top element
   * has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout buttonContinueHome;

  @NonNull
  public final RelativeLayout buttonViewFullLeaderboard;

  /**
   * A nested binding, not a view: bind finds the included view by card_view_first_place and wraps
   * it with StandingRankCardItemBinding.bind, as it also does for the second and third place
   * fields.
   */
  @NonNull
  public final StandingRankCardItemBinding cardViewFirstPlace;

  /**
   * A plain LinearLayout, unlike the three place fields around it, which are bindings.
   */
  @NonNull
  public final LinearLayout cardViewPlace;

  @NonNull
  public final StandingRankCardItemBinding cardViewSecondPlace;

  @NonNull
  public final StandingRankCardItemBinding cardViewThirdPlace;

  @NonNull
  public final RelativeLayout closeBtnMain;

  @NonNull
  public final RelativeLayout commonView;

  @NonNull
  public final RecyclerView favouriteDriverLayout;

  @NonNull
  public final TextView flagStatus;

  @NonNull
  public final LinearLayout flagView;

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
  public final RelativeLayout rMultiview;

  @NonNull
  public final TextView raceTitle;

  @NonNull
  public final ImageView redFlag;

  @NonNull
  public final TextView round;

  @NonNull
  public final LinearLayout statusLiveAudioVideo;

  @NonNull
  public final TextView textContinueHome;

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

  /**
   * A second CardView distinct from the root, because bind finds it only among the root's
   * descendants and never matches the root itself.
   */
  @NonNull
  public final CardView topBannerCard;

  @NonNull
  public final TextView viewLeaderboard;

  /**
   * Called only from bind after every lookup has returned non-null, which is what backs the
   * non-null marks on each parameter; it stores the arguments and checks nothing itself.
   */
  private FragmentLeaderboardInterstitalBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout buttonContinueHome, @NonNull RelativeLayout buttonViewFullLeaderboard,
      @NonNull StandingRankCardItemBinding cardViewFirstPlace,
      @NonNull LinearLayout cardViewPlace, @NonNull StandingRankCardItemBinding cardViewSecondPlace,
      @NonNull StandingRankCardItemBinding cardViewThirdPlace,
      @NonNull RelativeLayout closeBtnMain, @NonNull RelativeLayout commonView,
      @NonNull RecyclerView favouriteDriverLayout, @NonNull TextView flagStatus,
      @NonNull LinearLayout flagView, @NonNull View homeLeaderboardWidgetDivider,
      @NonNull ImageView imageMultiview, @NonNull ImageView imageRace,
      @NonNull ImageView imageViewLiveAudio, @NonNull ImageView imageViewLiveVideo,
      @NonNull TextView leaderboardRaceDate, @NonNull LinearLayout leaderboardWidgetRaceInfo,
      @NonNull ImageView liveNow, @NonNull TextView noLiveDataAvailableNonEmpty,
      @NonNull RelativeLayout rMultiview, @NonNull TextView raceTitle, @NonNull ImageView redFlag,
      @NonNull TextView round, @NonNull LinearLayout statusLiveAudioVideo,
      @NonNull TextView textContinueHome, @NonNull TextView textViewFavoritesHeading,
      @NonNull TextView textViewStandingsHeading, @NonNull ImageView tickerViewFlag,
      @NonNull TextView timerOrLapCount, @NonNull ConstraintLayout topBanner,
      @NonNull CardView topBannerCard, @NonNull TextView viewLeaderboard) {
    this.rootView = rootView;
    this.buttonContinueHome = buttonContinueHome;
    this.buttonViewFullLeaderboard = buttonViewFullLeaderboard;
    this.cardViewFirstPlace = cardViewFirstPlace;
    this.cardViewPlace = cardViewPlace;
    this.cardViewSecondPlace = cardViewSecondPlace;
    this.cardViewThirdPlace = cardViewThirdPlace;
    this.closeBtnMain = closeBtnMain;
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
    this.rMultiview = rMultiview;
    this.raceTitle = raceTitle;
    this.redFlag = redFlag;
    this.round = round;
    this.statusLiveAudioVideo = statusLiveAudioVideo;
    this.textContinueHome = textContinueHome;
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
  public CardView getRoot() {
    // Returns the same CardView that bind received; every child field sits below it in the tree.
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardInterstitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params and
    // nothing is attached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardInterstitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given: the parent then only supplies
    // layout params for the root, and attaching is done separately below so inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard_interstital, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the add happens before bind, so a missing child still throws after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a CardView holding every required ID
   * below it; lookups run in the order written below, and the first failing one decides the error.
   */
  @NonNull
  public static FragmentLeaderboardInterstitalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The block can only be left by a break, since it ends in a return; so the code after it runs
    // only when a lookup failed, with id holding the last ID assigned, which is the one not found.
    missingId: {
      id = R.id.button_continue_home;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when none has the ID; the result is cast on assignment, so a view of another
      // class under this ID throws ClassCastException rather than the missing-view error.
      RelativeLayout buttonContinueHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueHome == null) {
        break missingId;
      }

      id = R.id.button_view_full_leaderboard;
      RelativeLayout buttonViewFullLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewFullLeaderboard == null) {
        break missingId;
      }

      id = R.id.card_view_first_place;
      // Looked up as plain View because it is only handed to StandingRankCardItemBinding.bind on
      // the next line.
      View cardViewFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirstPlace == null) {
        break missingId;
      }
      // Bound at once, before card_view_place is searched, so any exception from this nested bind
      // is raised ahead of later missing IDs.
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
      StandingRankCardItemBinding binding_cardViewSecondPlace = StandingRankCardItemBinding.bind(cardViewSecondPlace);

      id = R.id.card_view_third_place;
      View cardViewThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThirdPlace == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_cardViewThirdPlace = StandingRankCardItemBinding.bind(cardViewThirdPlace);

      id = R.id.close_btn_main;
      RelativeLayout closeBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnMain == null) {
        break missingId;
      }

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

      id = R.id.r_multiview;
      RelativeLayout rMultiview = ViewBindings.findChildViewById(rootView, id);
      if (rMultiview == null) {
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

      id = R.id.text_continue_home;
      TextView textContinueHome = ViewBindings.findChildViewById(rootView, id);
      if (textContinueHome == null) {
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

      // The CardView cast runs only here, after all lookups, so a root of another type passes
      // every search and then fails with ClassCastException instead of the missing-view message.
      return new FragmentLeaderboardInterstitalBinding((CardView) rootView, buttonContinueHome,
          buttonViewFullLeaderboard, binding_cardViewFirstPlace, cardViewPlace,
          binding_cardViewSecondPlace, binding_cardViewThirdPlace, closeBtnMain, commonView,
          favouriteDriverLayout, flagStatus, flagView, homeLeaderboardWidgetDivider, imageMultiview,
          imageRace, imageViewLiveAudio, imageViewLiveVideo, leaderboardRaceDate,
          leaderboardWidgetRaceInfo, liveNow, noLiveDataAvailableNonEmpty, rMultiview, raceTitle,
          redFlag, round, statusLiveAudioVideo, textContinueHome, textViewFavoritesHeading,
          textViewStandingsHeading, tickerViewFlag, timerOrLapCount, topBanner, topBannerCard,
          viewLeaderboard);
    }
    // getResourceName gives the package:type/entry form of the ID; for example, if
    // card_view_second_place is absent, the four earlier lookups succeed, the break leaves id at
    // R.id.card_view_second_place, and the message ends with id/card_view_second_place.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local are both called missingId, which Java allows because labels and
    // variables are in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
