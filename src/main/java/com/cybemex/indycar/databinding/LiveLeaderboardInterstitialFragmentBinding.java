/*
 * Holds typed references to the views of the live leaderboard interstitial layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Two children are kept as the binding objects
 * of their own layouts rather than as raw views. Every field is final, so the binding reflects the
 * tree as it was at bind time and needs no further setup.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.home.HomeFavoriteScrollView;
import com.cybemex.indycar.ui.views.home.HomeStandingsCard;
import com.cybemex.indycar.ui.views.home.RaceTimerView;

public final class LiveLeaderboardInterstitialFragmentBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot. bind fills it by casting the passed
   * view, so the layout's top element must be a RelativeLayout or the cast fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerAndTimerView;

  @NonNull
  public final FrameLayout completeRace;

  @NonNull
  public final FrameLayout driverVideosContainer;

  @NonNull
  public final TypefacedTextView homeErrorDescription;

  @NonNull
  public final ImageView homeFantasyImage;

  @NonNull
  public final HomeFavoriteScrollView homeFavoritesScrollCard;

  @NonNull
  public final FrameLayout homeNewsCard;

  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final RaceTimerView homeRaceCountdownTimer;

  @NonNull
  public final LinearLayout homeRefreshBtn;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final FragmentContainerView homeSocialCard;

  @NonNull
  public final HomeStandingsCard homeStandingsCard;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageMultiview;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout lImageLogo;

  /**
   * Holds a nested binding rather than a view. bind finds the live_leaderboard child and hands it
   * to FragmentLeaderboardBinding.bind, so that layout's own children are reached through this
   * object.
   */
  @NonNull
  public final FragmentLeaderboardBinding liveLeaderboard;

  /**
   * A nested binding built the same way as liveLeaderboard, from the live_leaderboard_empty_state
   * child.
   */
  @NonNull
  public final HomeLeaderboardCardEmptyStateBinding liveLeaderboardEmptyState;

  @NonNull
  public final RelativeLayout rMultiviewTout;

  @NonNull
  public final FrameLayout raceHubScheduleRace1;

  @NonNull
  public final View vBorderLine;

  @NonNull
  public final View vBorderLine2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found. Arguments are stored as given, in the same order as the fields.
   */
  private LiveLeaderboardInterstitialFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAndTimerView, @NonNull FrameLayout completeRace,
      @NonNull FrameLayout driverVideosContainer, @NonNull TypefacedTextView homeErrorDescription,
      @NonNull ImageView homeFantasyImage, @NonNull HomeFavoriteScrollView homeFavoritesScrollCard,
      @NonNull FrameLayout homeNewsCard, @NonNull ProgressBar homeProgressBar,
      @NonNull RaceTimerView homeRaceCountdownTimer, @NonNull LinearLayout homeRefreshBtn,
      @NonNull NestedScrollView homeScrollView, @NonNull FragmentContainerView homeSocialCard,
      @NonNull HomeStandingsCard homeStandingsCard, @NonNull ImageView imageLogo,
      @NonNull ImageView imageMultiview, @NonNull LinearLayout indicatorLayout,
      @NonNull LinearLayout lImageLogo, @NonNull FragmentLeaderboardBinding liveLeaderboard,
      @NonNull HomeLeaderboardCardEmptyStateBinding liveLeaderboardEmptyState,
      @NonNull RelativeLayout rMultiviewTout, @NonNull FrameLayout raceHubScheduleRace1,
      @NonNull View vBorderLine, @NonNull View vBorderLine2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAndTimerView = bannerAndTimerView;
    this.completeRace = completeRace;
    this.driverVideosContainer = driverVideosContainer;
    this.homeErrorDescription = homeErrorDescription;
    this.homeFantasyImage = homeFantasyImage;
    this.homeFavoritesScrollCard = homeFavoritesScrollCard;
    this.homeNewsCard = homeNewsCard;
    this.homeProgressBar = homeProgressBar;
    this.homeRaceCountdownTimer = homeRaceCountdownTimer;
    this.homeRefreshBtn = homeRefreshBtn;
    this.homeScrollView = homeScrollView;
    this.homeSocialCard = homeSocialCard;
    this.homeStandingsCard = homeStandingsCard;
    this.imageLogo = imageLogo;
    this.imageMultiview = imageMultiview;
    this.indicatorLayout = indicatorLayout;
    this.lImageLogo = lImageLogo;
    this.liveLeaderboard = liveLeaderboard;
    this.liveLeaderboardEmptyState = liveLeaderboardEmptyState;
    this.rMultiviewTout = rMultiviewTout;
    this.raceHubScheduleRace1 = raceHubScheduleRace1;
    this.vBorderLine = vBorderLine;
    this.vBorderLine2 = vBorderLine2;
    this.viewPager = viewPager;
  }

  /**
   * Returns RelativeLayout rather than plain View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no layout params from a parent and is not attached, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LiveLeaderboardInterstitialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLeaderboardInterstitialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is done explicitly below, which lets the same root be returned and bound either
    // way.
    View root = inflater.inflate(R.layout.live_leaderboard_interstitial_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with ViewBindings.findChildViewById, which searches the children of
   * rootView rather than rootView itself and returns null when an id is absent. For example, if a
   * layout lacked complete_race, the first lookup would succeed and the second would set id to
   * R.id.complete_race and break out. The exception message would then end with that id's resource
   * name, such as <package>:id/complete_race.
   */
  @NonNull
  public static LiveLeaderboardInterstitialFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // searching for. Only a fully successful pass reaches the return inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.bannerAndTimerView;
      RelativeLayout bannerAndTimerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAndTimerView == null) {
        break missingId;
      }

      id = R.id.complete_race;
      FrameLayout completeRace = ViewBindings.findChildViewById(rootView, id);
      if (completeRace == null) {
        break missingId;
      }

      id = R.id.driverVideosContainer;
      FrameLayout driverVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverVideosContainer == null) {
        break missingId;
      }

      id = R.id.home_error_description;
      TypefacedTextView homeErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorDescription == null) {
        break missingId;
      }

      id = R.id.home_fantasy_image;
      ImageView homeFantasyImage = ViewBindings.findChildViewById(rootView, id);
      if (homeFantasyImage == null) {
        break missingId;
      }

      id = R.id.home_favorites_scroll_card;
      HomeFavoriteScrollView homeFavoritesScrollCard = ViewBindings.findChildViewById(rootView, id);
      if (homeFavoritesScrollCard == null) {
        break missingId;
      }

      id = R.id.home_news_card;
      FrameLayout homeNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCard == null) {
        break missingId;
      }

      id = R.id.home_progress_bar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.home_race_countdown_timer;
      RaceTimerView homeRaceCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (homeRaceCountdownTimer == null) {
        break missingId;
      }

      id = R.id.home_refresh_btn;
      LinearLayout homeRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshBtn == null) {
        break missingId;
      }

      id = R.id.home_scroll_view;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.home_social_card;
      FragmentContainerView homeSocialCard = ViewBindings.findChildViewById(rootView, id);
      if (homeSocialCard == null) {
        break missingId;
      }

      id = R.id.home_standings_card;
      HomeStandingsCard homeStandingsCard = ViewBindings.findChildViewById(rootView, id);
      if (homeStandingsCard == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_multiview;
      ImageView imageMultiview = ViewBindings.findChildViewById(rootView, id);
      if (imageMultiview == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.l_imageLogo;
      LinearLayout lImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (lImageLogo == null) {
        break missingId;
      }

      id = R.id.live_leaderboard;
      // Looked up as a plain View because only the nested binding is kept. The nested bind runs at
      // once, before the remaining lookups, so if a later view is missing, this nested binding is
      // built and then discarded.
      View liveLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboard == null) {
        break missingId;
      }
      FragmentLeaderboardBinding binding_liveLeaderboard = FragmentLeaderboardBinding.bind(liveLeaderboard);

      id = R.id.live_leaderboard_empty_state;
      View liveLeaderboardEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboardEmptyState == null) {
        break missingId;
      }
      HomeLeaderboardCardEmptyStateBinding binding_liveLeaderboardEmptyState = HomeLeaderboardCardEmptyStateBinding.bind(liveLeaderboardEmptyState);

      id = R.id.r_multiview_tout;
      RelativeLayout rMultiviewTout = ViewBindings.findChildViewById(rootView, id);
      if (rMultiviewTout == null) {
        break missingId;
      }

      id = R.id.race_hub_schedule_race1;
      FrameLayout raceHubScheduleRace1 = ViewBindings.findChildViewById(rootView, id);
      if (raceHubScheduleRace1 == null) {
        break missingId;
      }

      id = R.id.v_border_line;
      View vBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (vBorderLine == null) {
        break missingId;
      }

      id = R.id.v_border_line2;
      View vBorderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBorderLine2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is checked only at run time: a root that is not a RelativeLayout throws
      // ClassCastException here even after every child was found.
      return new LiveLeaderboardInterstitialFragmentBinding((RelativeLayout) rootView,
          bannerAndTimerView, completeRace, driverVideosContainer, homeErrorDescription,
          homeFantasyImage, homeFavoritesScrollCard, homeNewsCard, homeProgressBar,
          homeRaceCountdownTimer, homeRefreshBtn, homeScrollView, homeSocialCard,
          homeStandingsCard, imageLogo, imageMultiview, indicatorLayout, lImageLogo,
          binding_liveLeaderboard, binding_liveLeaderboardEmptyState, rMultiviewTout,
          raceHubScheduleRace1, vBorderLine, vBorderLine2, viewPager);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message is readable. The name is resolved against rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. concat
    // appends the name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
