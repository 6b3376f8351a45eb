/*
 * Binds the views of the home_fragment layout to typed fields, so callers look each view up once
 * instead of calling findViewById repeatedly. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up every child id, wraps the two included sub-layouts in their own
 * binding objects, and hands all results to the private constructor. Four views must be present,
 * or bind throws a NullPointerException naming the first missing id; every other field may be null
 * and must be checked before use. The fields are final, so a binding describes exactly one
 * inflated view tree.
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.home.HeroViewPager;
import com.cybemex.indycar.ui.views.home.HomeAgendaCard;
import com.cybemex.indycar.ui.views.home.HomeFavoriteScrollView;
import com.cybemex.indycar.ui.views.home.HomeFeaturesCard;
import com.cybemex.indycar.ui.views.home.HomeRaceResultsCard;
import com.cybemex.indycar.ui.views.home.HomeSeasonScheduleCard;
import com.cybemex.indycar.ui.views.home.HomeStandingsCard;
import com.cybemex.indycar.ui.views.home.HomeStandingsCardIndyNxt;
import com.cybemex.indycar.ui.views.home.RaceTimerView;

import org.zuzuk.ui.views.hacked.CustomListView;

/**
 * Holds nothing but the view references captured during bind; getRoot is the only instance method,
 * which lets code typed against ViewBinding reach the root.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Like most fields here, this is null when the bound tree has no view with this id, and it keeps
   * whatever bind found for the binding's whole life.
   */
  public final RelativeLayout bannerAndTimerView;

  public final ScrollView cardsContainer;

  public final FrameLayout completeRace;

  public final FrameLayout driverVideosContainer;

  public final HomeAgendaCard homeAgendaCard;

  /**
   * One of the four fields bind guarantees to be non-null, so it can be used without a check.
   */
  public final TypefacedTextView homeErrorDescription;

  public final ImageView homeFantasyImage;

  public final HomeFavoriteScrollView homeFavoritesScrollCard;

  public final HomeFeaturesCard homeFeaturesCard;

  public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  public final HeroViewPager homeHeroView;

  public final CustomListView homeMediaList;

  public final TypefacedTextView homeNewsBtn;

  public final FrameLayout homePageCard;

  public final TypefacedTextView homePhotosBtn;

  /**
   * Guaranteed non-null by bind.
   */
  public final ProgressBar homeProgressBar;

  public final RelativeLayout homeRaceBlock;

  public final RaceTimerView homeRaceCountdownTimer;

  public final TypefacedTextView homeRaceInfo;

  public final CloudinaryImageView homeRaceLogo;

  public final TypefacedTextView homeRaceName;

  public final HomeRaceResultsCard homeRaceResultsCard;

  /**
   * Guaranteed non-null by bind.
   */
  public final LinearLayout homeRefreshBtn;

  public final NestedScrollView homeScrollView;

  public final HomeSeasonScheduleCard homeSeasonScheduleCard;

  public final FragmentContainerView homeSocialCard;

  public final TypefacedTextView homeSocialHeader;

  public final CustomListView homeSocialList;

  public final TypefacedTextView homeSpecialBtn;

  /**
   * Guaranteed non-null by bind; the separate IndyNxt standings field below carries no such
   * guarantee.
   */
  public final HomeStandingsCard homeStandingsCard;

  public final HomeStandingsCardIndyNxt homeStandingsCardIndyNxt;

  public final TypefacedTextView homeVideosBtn;

  public final ImageView imageMultiviewTout;

  public final LinearLayout indicatorLayout;

  public final LinearLayout lImageLogo;

  /**
   * Holds a binding for the included sub-layout rather than a raw view; it is null when
   * live_leaderboard is absent, and when present its own required children were all found.
   */
  public final FragmentLeaderboardBinding liveLeaderboard;

  /**
   * Null when live_leaderboard_empty_state is absent; when present, all ten of its child fields
   * are non-null because that binding's bind requires every one.
   */
  public final HomeLeaderboardCardEmptyStateBinding liveLeaderboardEmptyState;

  public final RelativeLayout rMultiviewTout;

  public final FrameLayout raceHubScheduleRace1;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final View vBorderLine;

  public final View vBorderLine2;

  public final ViewPager2 viewPager;

  /**
   * The exact view passed to bind and returned by getRoot; after an attaching inflate it is the
   * layout's own top view, not the parent it was added to.
   */
  private final View rootView;

  /**
   * Private, so instances come only from bind; arguments are stored as given without checks,
   * because bind has already rejected a tree missing any required view.
   */
  private HomeFragmentBinding(@NonNull View rootView, @Nullable RelativeLayout bannerAndTimerView,
                              @Nullable ScrollView cardsContainer, @Nullable FrameLayout completeRace,
                              @Nullable FrameLayout driverVideosContainer,
                              @Nullable HomeAgendaCard homeAgendaCard,
                              @NonNull TypefacedTextView homeErrorDescription,
                              @Nullable ImageView homeFantasyImage,
                              @Nullable HomeFavoriteScrollView homeFavoritesScrollCard,
                              @Nullable HomeFeaturesCard homeFeaturesCard,
                              @Nullable CloudinaryImageView homeFeaturesCardBroadcastLogo,
                              @Nullable HeroViewPager homeHeroView,
                              @Nullable CustomListView homeMediaList,
                              @Nullable TypefacedTextView homeNewsBtn, @Nullable FrameLayout homePageCard,
                              @Nullable TypefacedTextView homePhotosBtn,
                              @NonNull ProgressBar homeProgressBar,
                              @Nullable RelativeLayout homeRaceBlock,
                              @Nullable RaceTimerView homeRaceCountdownTimer,
                              @Nullable TypefacedTextView homeRaceInfo,
                              @Nullable CloudinaryImageView homeRaceLogo,
                              @Nullable TypefacedTextView homeRaceName,
                              @Nullable HomeRaceResultsCard homeRaceResultsCard,
                              @NonNull LinearLayout homeRefreshBtn,
                              @Nullable NestedScrollView homeScrollView,
                              @Nullable HomeSeasonScheduleCard homeSeasonScheduleCard,
                              @Nullable FragmentContainerView homeSocialCard,
                              @Nullable TypefacedTextView homeSocialHeader,
                              @Nullable CustomListView homeSocialList,
                              @Nullable TypefacedTextView homeSpecialBtn,
                              @NonNull HomeStandingsCard homeStandingsCard,
                              @Nullable HomeStandingsCardIndyNxt homeStandingsCardIndyNxt,
                              @Nullable TypefacedTextView homeVideosBtn,
                              @Nullable ImageView imageMultiviewTout,
                              @Nullable LinearLayout indicatorLayout, @Nullable LinearLayout lImageLogo,
                              @Nullable FragmentLeaderboardBinding liveLeaderboard,
                              @Nullable HomeLeaderboardCardEmptyStateBinding liveLeaderboardEmptyState,
                              @Nullable RelativeLayout rMultiviewTout,
                              @Nullable FrameLayout raceHubScheduleRace1,
                              @Nullable SwipeRefreshLayout swipeRefreshLayout, @Nullable View vBorderLine,
                              @Nullable View vBorderLine2, @Nullable ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAndTimerView = bannerAndTimerView;
    this.cardsContainer = cardsContainer;
    this.completeRace = completeRace;
    this.driverVideosContainer = driverVideosContainer;
    this.homeAgendaCard = homeAgendaCard;
    this.homeErrorDescription = homeErrorDescription;
    this.homeFantasyImage = homeFantasyImage;
    this.homeFavoritesScrollCard = homeFavoritesScrollCard;
    this.homeFeaturesCard = homeFeaturesCard;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.homeHeroView = homeHeroView;
    this.homeMediaList = homeMediaList;
    this.homeNewsBtn = homeNewsBtn;
    this.homePageCard = homePageCard;
    this.homePhotosBtn = homePhotosBtn;
    this.homeProgressBar = homeProgressBar;
    this.homeRaceBlock = homeRaceBlock;
    this.homeRaceCountdownTimer = homeRaceCountdownTimer;
    this.homeRaceInfo = homeRaceInfo;
    this.homeRaceLogo = homeRaceLogo;
    this.homeRaceName = homeRaceName;
    this.homeRaceResultsCard = homeRaceResultsCard;
    this.homeRefreshBtn = homeRefreshBtn;
    this.homeScrollView = homeScrollView;
    this.homeSeasonScheduleCard = homeSeasonScheduleCard;
    this.homeSocialCard = homeSocialCard;
    this.homeSocialHeader = homeSocialHeader;
    this.homeSocialList = homeSocialList;
    this.homeSpecialBtn = homeSpecialBtn;
    this.homeStandingsCard = homeStandingsCard;
    this.homeStandingsCardIndyNxt = homeStandingsCardIndyNxt;
    this.homeVideosBtn = homeVideosBtn;
    this.imageMultiviewTout = imageMultiviewTout;
    this.indicatorLayout = indicatorLayout;
    this.lImageLogo = lImageLogo;
    this.liveLeaderboard = liveLeaderboard;
    this.liveLeaderboardEmptyState = liveLeaderboardEmptyState;
    this.rMultiviewTout = rMultiviewTout;
    this.raceHubScheduleRace1 = raceHubScheduleRace1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vBorderLine = vBorderLine;
    this.vBorderLine2 = vBorderLine2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the layout root held since bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent, when given, still supplies layout params, and
    // inflate then returns the layout's own root rather than the parent, which is the view bind
    // must search and store.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent when bind throws for a missing required view.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Only the error description, progress bar, refresh button and standings card are required;
    // all other views may be absent from the layout variant.
    int id;
    // Labeled block: a required lookup that returns null breaks out with id still holding that
    // view's id, skipping the return and falling through to the throw below; a block that runs to
    // its end always returns.
    missingId: {
      // id is reassigned before every lookup, optional ones included, so at any break it names the
      // lookup just made.
      id = R.id.bannerAndTimerView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result is cast to the local's declared type, so a view of another class under this
      // id throws ClassCastException instead of yielding null.
      RelativeLayout bannerAndTimerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cards_container;
      ScrollView cardsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.complete_race;
      FrameLayout completeRace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.driverVideosContainer;
      FrameLayout driverVideosContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_agenda_card;
      HomeAgendaCard homeAgendaCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_error_description;
      TypefacedTextView homeErrorDescription = ViewBindings.findChildViewById(rootView, id);
      // The first of the four required checks; they run in lookup order, so if several required
      // views are missing, only the earliest, home_error_description here, appears in the
      // exception.
      if (homeErrorDescription == null) {
        break missingId;
      }

      id = R.id.home_fantasy_image;
      ImageView homeFantasyImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_favorites_scroll_card;
      HomeFavoriteScrollView homeFavoritesScrollCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_features_card;
      HomeFeaturesCard homeFeaturesCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_features_card_broadcast_logo;
      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_hero_view;
      HeroViewPager homeHeroView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_media_list;
      CustomListView homeMediaList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_news_btn;
      TypefacedTextView homeNewsBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_page_card;
      FrameLayout homePageCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_photos_btn;
      TypefacedTextView homePhotosBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_progress_bar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      // Second required check; reached only after the error description was found.
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.home_race_block;
      RelativeLayout homeRaceBlock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_race_countdown_timer;
      RaceTimerView homeRaceCountdownTimer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_race_info;
      TypefacedTextView homeRaceInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_race_logo;
      CloudinaryImageView homeRaceLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_race_name;
      TypefacedTextView homeRaceName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_race_results_card;
      HomeRaceResultsCard homeRaceResultsCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_refresh_btn;
      LinearLayout homeRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      // Third required check.
      if (homeRefreshBtn == null) {
        break missingId;
      }

      id = R.id.home_scroll_view;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_season_schedule_card;
      HomeSeasonScheduleCard homeSeasonScheduleCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_social_card;
      FragmentContainerView homeSocialCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_social_header;
      TypefacedTextView homeSocialHeader = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_social_list;
      CustomListView homeSocialList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_special_btn;
      TypefacedTextView homeSpecialBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_standings_card;
      HomeStandingsCard homeStandingsCard = ViewBindings.findChildViewById(rootView, id);
      // Last required check; every lookup after it is optional.
      if (homeStandingsCard == null) {
        break missingId;
      }

      id = R.id.home_standings_card_IndyNxt;
      HomeStandingsCardIndyNxt homeStandingsCardIndyNxt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_videos_btn;
      TypefacedTextView homeVideosBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_multiviewTout;
      ImageView imageMultiviewTout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.l_imageLogo;
      LinearLayout lImageLogo = ViewBindings.findChildViewById(rootView, id);

      // An included layout is found as a plain View and then wrapped in its own binding, so that
      // binding's required-view rules apply inside this one.
      View liveLeaderboard;
      id = R.id.live_leaderboard;
      liveLeaderboard = ViewBindings.findChildViewById(rootView, id);
      FragmentLeaderboardBinding liveLeaderboard1;
      if (liveLeaderboard != null) {
        // Can itself throw NullPointerException when the included layout lacks one of its required
        // views, which aborts this whole bind instead of leaving the field null.
        liveLeaderboard1 = FragmentLeaderboardBinding.bind(liveLeaderboard);
      } else {
        liveLeaderboard1 = null;
      }

      View liveLeaderboardEmptyState;
      id = R.id.live_leaderboard_empty_state;
      liveLeaderboardEmptyState = ViewBindings.findChildViewById(rootView, id);
      HomeLeaderboardCardEmptyStateBinding liveLeaderboardEmptyState1;
      if (liveLeaderboardEmptyState != null) {
        // Throws if the included view is not a FrameLayout or lacks any of its ten children, so a
        // partial empty-state layout fails this bind instead of being treated as absent.
        liveLeaderboardEmptyState1 = HomeLeaderboardCardEmptyStateBinding.bind(liveLeaderboardEmptyState);
      } else {
        liveLeaderboardEmptyState1 = null;
      }

      id = R.id.r_multiview_tout;
      RelativeLayout rMultiviewTout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.race_hub_schedule_race1;
      FrameLayout raceHubScheduleRace1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_border_line;
      View vBorderLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_border_line2;
      View vBorderLine2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all four required views were found; absent optional views and absent
      // included layouts are passed as null.
      return new HomeFragmentBinding(rootView, bannerAndTimerView, cardsContainer, completeRace,
          driverVideosContainer, homeAgendaCard, homeErrorDescription, homeFantasyImage,
          homeFavoritesScrollCard, homeFeaturesCard, homeFeaturesCardBroadcastLogo, homeHeroView,
          homeMediaList, homeNewsBtn, homePageCard, homePhotosBtn, homeProgressBar, homeRaceBlock,
          homeRaceCountdownTimer, homeRaceInfo, homeRaceLogo, homeRaceName, homeRaceResultsCard,
          homeRefreshBtn, homeScrollView, homeSeasonScheduleCard, homeSocialCard, homeSocialHeader,
          homeSocialList, homeSpecialBtn, homeStandingsCard, homeStandingsCardIndyNxt,
          homeVideosBtn, imageMultiviewTout, indicatorLayout, lImageLogo, liveLeaderboard1,
          liveLeaderboardEmptyState1, rMultiviewTout, raceHubScheduleRace1, swipeRefreshLayout,
          vBorderLine, vBorderLine2, viewPager);
    }
    // Turns the numeric id into its resource name, for example package:id/home_progress_bar when
    // the progress bar is missing, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first missing required view, so no partial binding is ever returned to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
