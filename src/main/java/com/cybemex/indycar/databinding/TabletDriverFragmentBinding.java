/*
 * Gives typed, non-null references to the views of the tablet driver fragment layout, so callers
 * don't look them up by id each time. The inflate overloads build the view tree from
 * R.layout.tablet_driver_fragment and pass its root to bind. bind finds each child by id in a
 * fixed order and wraps the three included sub-layouts in their own binding objects. It then hands
 * every result to the private constructor, so an instance exists only when all lookups succeed. If
 * any id is absent, bind stops at the first one and throws with that id's resource name; the root
 * itself must be a FrameLayout.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CarImageView;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.FullHeightGridView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/**
 * The binding owns no views; it only keeps references into a tree built elsewhere, and every
 * reference field is final and set once in the constructor.
 */
public final class TabletDriverFragmentBinding implements ViewBinding {
  /**
   * The top view of the bound tree, typed FrameLayout because bind casts the view it is given; it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefacedTextView driverAge;

  /**
   * The one WebView here, so anything shown in it goes through the WebView API rather than setText
   * like the TypefacedTextView fields around it.
   */
  @NonNull
  public final WebView driverBio;

  @NonNull
  public final TypefacedTextView driverBorn;

  @NonNull
  public final CarImageView driverCarImage;

  @NonNull
  public final LinearLayout driverCarImageContainer;

  @NonNull
  public final CloudinaryImageView driverCarNumber;

  @NonNull
  public final TypefacedTextView driverCareerAvgFinish;

  @NonNull
  public final TypefacedTextView driverCareerAvgStart;

  @NonNull
  public final TypefacedTextView driverCareerLapsLed;

  @NonNull
  public final TypefacedTextView driverCareerPoles;

  @NonNull
  public final TypefacedTextView driverCareerStarts;

  @NonNull
  public final TypefacedTextView driverCareerTop10;

  @NonNull
  public final TypefacedTextView driverCareerTop5;

  @NonNull
  public final TypefacedTextView driverCareerWins;

  @NonNull
  public final TypefacedTextView driverEngineer;

  @NonNull
  public final TypefacedTextView driverErrorDescription;

  @NonNull
  public final ImageView driverFollowBtn;

  @NonNull
  public final CloudinaryImageView driverHeadShot;

  @NonNull
  public final TypefacedTextView driverHeight;

  @NonNull
  public final ImageView driverIsFavorite;

  @NonNull
  public final TypefacedTextView driverName;

  @NonNull
  public final CloudinaryImageView driverNationalityFlag;

  @NonNull
  public final ProgressBar driverProgressBar;

  @NonNull
  public final TypefacedTextView driverRefreshBtn;

  @NonNull
  public final TypefacedTextView driverResidence;

  @NonNull
  public final TypefacedTextView driverSeasonBehind;

  @NonNull
  public final TypefacedTextView driverSeasonPoints;

  @NonNull
  public final TypefacedTextView driverSeasonPoles;

  @NonNull
  public final TypefacedTextView driverSeasonRank;

  @NonNull
  public final TypefacedTextView driverSeasonStarts;

  @NonNull
  public final TypefacedTextView driverSeasonTop10;

  @NonNull
  public final TypefacedTextView driverSeasonTop5;

  @NonNull
  public final TypefacedTextView driverSeasonWins;

  @NonNull
  public final TypefacedTextView driverSponsor;

  @NonNull
  public final TypefacedTextView driverTeamName;

  @NonNull
  public final TypefacedTextView driverWeight;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final FrameLayout innerContentFrame;

  @NonNull
  public final FullHeightGridView mediaGrid;

  @NonNull
  public final LinearLayout mediaGridContainer;

  /**
   * Not a view but the binding of an included layout; ItemNoDataBinding.bind ran on the view found
   * under R.id.no_data_social, so its own fields reach that layout's children.
   */
  @NonNull
  public final ItemNoDataBinding noDataSocial;

  @NonNull
  public final ScrollView rightSideContentScroll;

  @NonNull
  public final GridView rightSideSocialMediaList;

  @NonNull
  public final RadioButton secondTab;

  /**
   * Same binding type as showMoreButtonSocial, yet each wraps a different included root found
   * under its own id, so changes made through one leave the other's views alone.
   */
  @NonNull
  public final ShowMoreButtonBinding showMoreButtonMedia;

  @NonNull
  public final ShowMoreButtonBinding showMoreButtonSocial;

  @NonNull
  public final LinearLayout socialGridContainer;

  @NonNull
  public final RadioGroup tabsContainer;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null. Parameter order must match both the field list and the argument list in
   * bind. Many parameters share the TypefacedTextView type, so swapping two of them still compiles
   * but silently puts the wrong view in a field.
   */
  private TabletDriverFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TypefacedTextView driverAge, @NonNull WebView driverBio,
      @NonNull TypefacedTextView driverBorn, @NonNull CarImageView driverCarImage,
      @NonNull LinearLayout driverCarImageContainer, @NonNull CloudinaryImageView driverCarNumber,
      @NonNull TypefacedTextView driverCareerAvgFinish,
      @NonNull TypefacedTextView driverCareerAvgStart,
      @NonNull TypefacedTextView driverCareerLapsLed,
      @NonNull TypefacedTextView driverCareerPoles, @NonNull TypefacedTextView driverCareerStarts,
      @NonNull TypefacedTextView driverCareerTop10, @NonNull TypefacedTextView driverCareerTop5,
      @NonNull TypefacedTextView driverCareerWins, @NonNull TypefacedTextView driverEngineer,
      @NonNull TypefacedTextView driverErrorDescription, @NonNull ImageView driverFollowBtn,
      @NonNull CloudinaryImageView driverHeadShot, @NonNull TypefacedTextView driverHeight,
      @NonNull ImageView driverIsFavorite, @NonNull TypefacedTextView driverName,
      @NonNull CloudinaryImageView driverNationalityFlag, @NonNull ProgressBar driverProgressBar,
      @NonNull TypefacedTextView driverRefreshBtn, @NonNull TypefacedTextView driverResidence,
      @NonNull TypefacedTextView driverSeasonBehind, @NonNull TypefacedTextView driverSeasonPoints,
      @NonNull TypefacedTextView driverSeasonPoles, @NonNull TypefacedTextView driverSeasonRank,
      @NonNull TypefacedTextView driverSeasonStarts, @NonNull TypefacedTextView driverSeasonTop10,
      @NonNull TypefacedTextView driverSeasonTop5, @NonNull TypefacedTextView driverSeasonWins,
      @NonNull TypefacedTextView driverSponsor, @NonNull TypefacedTextView driverTeamName,
      @NonNull TypefacedTextView driverWeight, @NonNull RadioButton firstTab,
      @NonNull FrameLayout innerContentFrame, @NonNull FullHeightGridView mediaGrid,
      @NonNull LinearLayout mediaGridContainer, @NonNull ItemNoDataBinding noDataSocial,
      @NonNull ScrollView rightSideContentScroll, @NonNull GridView rightSideSocialMediaList,
      @NonNull RadioButton secondTab, @NonNull ShowMoreButtonBinding showMoreButtonMedia,
      @NonNull ShowMoreButtonBinding showMoreButtonSocial,
      @NonNull LinearLayout socialGridContainer, @NonNull RadioGroup tabsContainer) {
    // Plain stores with no checks; the @NonNull guarantee rests on bind having already rejected
    // any missing view.
    this.rootView = rootView;
    this.driverAge = driverAge;
    this.driverBio = driverBio;
    this.driverBorn = driverBorn;
    this.driverCarImage = driverCarImage;
    this.driverCarImageContainer = driverCarImageContainer;
    this.driverCarNumber = driverCarNumber;
    this.driverCareerAvgFinish = driverCareerAvgFinish;
    this.driverCareerAvgStart = driverCareerAvgStart;
    this.driverCareerLapsLed = driverCareerLapsLed;
    this.driverCareerPoles = driverCareerPoles;
    this.driverCareerStarts = driverCareerStarts;
    this.driverCareerTop10 = driverCareerTop10;
    this.driverCareerTop5 = driverCareerTop5;
    this.driverCareerWins = driverCareerWins;
    this.driverEngineer = driverEngineer;
    this.driverErrorDescription = driverErrorDescription;
    this.driverFollowBtn = driverFollowBtn;
    this.driverHeadShot = driverHeadShot;
    this.driverHeight = driverHeight;
    this.driverIsFavorite = driverIsFavorite;
    this.driverName = driverName;
    this.driverNationalityFlag = driverNationalityFlag;
    this.driverProgressBar = driverProgressBar;
    this.driverRefreshBtn = driverRefreshBtn;
    this.driverResidence = driverResidence;
    this.driverSeasonBehind = driverSeasonBehind;
    this.driverSeasonPoints = driverSeasonPoints;
    this.driverSeasonPoles = driverSeasonPoles;
    this.driverSeasonRank = driverSeasonRank;
    this.driverSeasonStarts = driverSeasonStarts;
    this.driverSeasonTop10 = driverSeasonTop10;
    this.driverSeasonTop5 = driverSeasonTop5;
    this.driverSeasonWins = driverSeasonWins;
    this.driverSponsor = driverSponsor;
    this.driverTeamName = driverTeamName;
    this.driverWeight = driverWeight;
    this.firstTab = firstTab;
    this.innerContentFrame = innerContentFrame;
    this.mediaGrid = mediaGrid;
    this.mediaGridContainer = mediaGridContainer;
    this.noDataSocial = noDataSocial;
    this.rightSideContentScroll = rightSideContentScroll;
    this.rightSideSocialMediaList = rightSideSocialMediaList;
    this.secondTab = secondTab;
    this.showMoreButtonMedia = showMoreButtonMedia;
    this.showMoreButtonSocial = showMoreButtonSocial;
    this.socialGridContainer = socialGridContainer;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to bind, which a fragment would usually hand back as its
    // content view.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is attached nowhere and has no parent to build
   * its root layout params from.
   */
  @NonNull
  public static TabletDriverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and parent
   * is null, parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static TabletDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still supplies layout params for the root. Attaching is done by hand below, so bind
    // always gets the inflated layout's own root view.
    View root = inflater.inflate(R.layout.tablet_driver_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, before bind runs; if bind then throws, the view
      // stays attached to the parent.
      parent.addView(root);
    }
    // Any missing-id exception from bind comes out of inflate too, since the result is returned
    // directly.
    return bind(root);
  }

  /**
   * Accepts any view, but both the child lookups and the FrameLayout cast below must succeed, or
   * it throws instead of returning. Each call makes a new binding that looks up the children
   * again.
   */
  @NonNull
  public static TabletDriverFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed and the code
    // after the block can name it.
    int id;
    // Labeled block: every failed lookup breaks out, skipping the return, so control reaches the
    // throw only when some view is missing.
    missingId: {
      id = R.id.driver_age;
      // findChildViewById searches rootView's descendants and is generic, so the declared local
      // type becomes an unchecked cast. A view that has this id but another class fails with
      // ClassCastException here rather than returning null.
      TypefacedTextView driverAge = ViewBindings.findChildViewById(rootView, id);
      if (driverAge == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several ids are missing, only the first one in this
      // order appears in the exception, so fixing it may expose the next one on the following run.
      id = R.id.driver_bio;
      WebView driverBio = ViewBindings.findChildViewById(rootView, id);
      if (driverBio == null) {
        break missingId;
      }

      id = R.id.driver_born;
      TypefacedTextView driverBorn = ViewBindings.findChildViewById(rootView, id);
      if (driverBorn == null) {
        break missingId;
      }

      id = R.id.driver_car_image;
      CarImageView driverCarImage = ViewBindings.findChildViewById(rootView, id);
      if (driverCarImage == null) {
        break missingId;
      }

      id = R.id.driver_car_image_container;
      LinearLayout driverCarImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverCarImageContainer == null) {
        break missingId;
      }

      id = R.id.driver_car_number;
      CloudinaryImageView driverCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverCarNumber == null) {
        break missingId;
      }

      id = R.id.driver_career_avg_finish;
      TypefacedTextView driverCareerAvgFinish = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerAvgFinish == null) {
        break missingId;
      }

      id = R.id.driver_career_avg_start;
      TypefacedTextView driverCareerAvgStart = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerAvgStart == null) {
        break missingId;
      }

      id = R.id.driver_career_laps_led;
      TypefacedTextView driverCareerLapsLed = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerLapsLed == null) {
        break missingId;
      }

      id = R.id.driver_career_poles;
      TypefacedTextView driverCareerPoles = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerPoles == null) {
        break missingId;
      }

      id = R.id.driver_career_starts;
      TypefacedTextView driverCareerStarts = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerStarts == null) {
        break missingId;
      }

      id = R.id.driver_career_top10;
      TypefacedTextView driverCareerTop10 = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerTop10 == null) {
        break missingId;
      }

      id = R.id.driver_career_top5;
      TypefacedTextView driverCareerTop5 = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerTop5 == null) {
        break missingId;
      }

      id = R.id.driver_career_wins;
      TypefacedTextView driverCareerWins = ViewBindings.findChildViewById(rootView, id);
      if (driverCareerWins == null) {
        break missingId;
      }

      id = R.id.driver_engineer;
      TypefacedTextView driverEngineer = ViewBindings.findChildViewById(rootView, id);
      if (driverEngineer == null) {
        break missingId;
      }

      // Each lookup follows the same three steps: set id, find, break on null. A new view added
      // here needs all three, plus a matching field, constructor parameter and argument.
      id = R.id.driver_error_description;
      TypefacedTextView driverErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverErrorDescription == null) {
        break missingId;
      }

      id = R.id.driver_follow_btn;
      ImageView driverFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverFollowBtn == null) {
        break missingId;
      }

      id = R.id.driver_head_shot;
      CloudinaryImageView driverHeadShot = ViewBindings.findChildViewById(rootView, id);
      if (driverHeadShot == null) {
        break missingId;
      }

      id = R.id.driver_height;
      TypefacedTextView driverHeight = ViewBindings.findChildViewById(rootView, id);
      if (driverHeight == null) {
        break missingId;
      }

      id = R.id.driver_is_favorite;
      ImageView driverIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (driverIsFavorite == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TypefacedTextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_nationality_flag;
      CloudinaryImageView driverNationalityFlag = ViewBindings.findChildViewById(rootView, id);
      if (driverNationalityFlag == null) {
        break missingId;
      }

      // ProgressBar and the ImageView fields nearby are stock framework widgets, so only their id
      // and class must match the layout for the lookup to succeed.
      id = R.id.driver_progress_bar;
      ProgressBar driverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (driverProgressBar == null) {
        break missingId;
      }

      id = R.id.driver_refresh_btn;
      TypefacedTextView driverRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverRefreshBtn == null) {
        break missingId;
      }

      id = R.id.driver_residence;
      TypefacedTextView driverResidence = ViewBindings.findChildViewById(rootView, id);
      if (driverResidence == null) {
        break missingId;
      }

      id = R.id.driver_season_behind;
      TypefacedTextView driverSeasonBehind = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonBehind == null) {
        break missingId;
      }

      id = R.id.driver_season_points;
      TypefacedTextView driverSeasonPoints = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonPoints == null) {
        break missingId;
      }

      id = R.id.driver_season_poles;
      TypefacedTextView driverSeasonPoles = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonPoles == null) {
        break missingId;
      }

      id = R.id.driver_season_rank;
      TypefacedTextView driverSeasonRank = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonRank == null) {
        break missingId;
      }

      id = R.id.driver_season_starts;
      TypefacedTextView driverSeasonStarts = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonStarts == null) {
        break missingId;
      }

      id = R.id.driver_season_top10;
      TypefacedTextView driverSeasonTop10 = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonTop10 == null) {
        break missingId;
      }

      id = R.id.driver_season_top5;
      TypefacedTextView driverSeasonTop5 = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonTop5 == null) {
        break missingId;
      }

      id = R.id.driver_season_wins;
      TypefacedTextView driverSeasonWins = ViewBindings.findChildViewById(rootView, id);
      if (driverSeasonWins == null) {
        break missingId;
      }

      id = R.id.driver_sponsor;
      TypefacedTextView driverSponsor = ViewBindings.findChildViewById(rootView, id);
      if (driverSponsor == null) {
        break missingId;
      }

      id = R.id.driver_team_name;
      TypefacedTextView driverTeamName = ViewBindings.findChildViewById(rootView, id);
      if (driverTeamName == null) {
        break missingId;
      }

      id = R.id.driver_weight;
      TypefacedTextView driverWeight = ViewBindings.findChildViewById(rootView, id);
      if (driverWeight == null) {
        break missingId;
      }

      // firstTab, secondTab and tabsContainer are each found separately by id. Whether the tabs
      // sit inside the RadioGroup is decided by the layout, not checked here.
      id = R.id.first_tab;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.inner_content_frame;
      FrameLayout innerContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (innerContentFrame == null) {
        break missingId;
      }

      id = R.id.media_grid;
      FullHeightGridView mediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.media_grid_container;
      LinearLayout mediaGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaGridContainer == null) {
        break missingId;
      }

      // An included layout is found as a plain View under the include's id. If the include tag
      // carries no id, the lookup returns null and bind throws for this id.
      id = R.id.no_data_social;
      View noDataSocial = ViewBindings.findChildViewById(rootView, id);
      if (noDataSocial == null) {
        break missingId;
      }
      // ItemNoDataBinding.bind runs only after the null check, so it always gets a real view; it
      // may itself throw on that layout's own missing children before this method finishes.
      ItemNoDataBinding binding_noDataSocial = ItemNoDataBinding.bind(noDataSocial);

      id = R.id.right_side_content_scroll;
      ScrollView rightSideContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContentScroll == null) {
        break missingId;
      }

      id = R.id.right_side_social_media_list;
      GridView rightSideSocialMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rightSideSocialMediaList == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.show_more_button_media;
      View showMoreButtonMedia = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButtonMedia == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing id throws after this nested binding
      // already exists; it is simply dropped.
      ShowMoreButtonBinding binding_showMoreButtonMedia = ShowMoreButtonBinding.bind(showMoreButtonMedia);

      id = R.id.show_more_button_social;
      View showMoreButtonSocial = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButtonSocial == null) {
        break missingId;
      }
      // Same include type as the media button, bound on its own root, so the two
      // ShowMoreButtonBinding objects look up separate children.
      ShowMoreButtonBinding binding_showMoreButtonSocial = ShowMoreButtonBinding.bind(showMoreButtonSocial);

      id = R.id.social_grid_container;
      LinearLayout socialGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialGridContainer == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      RadioGroup tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast runs last, so a root that is not a
      // FrameLayout throws ClassCastException even when every id was found. Argument order mirrors
      // the constructor exactly.
      return new TabletDriverFragmentBinding((FrameLayout) rootView, driverAge, driverBio,
          driverBorn, driverCarImage, driverCarImageContainer, driverCarNumber,
          driverCareerAvgFinish, driverCareerAvgStart, driverCareerLapsLed, driverCareerPoles,
          driverCareerStarts, driverCareerTop10, driverCareerTop5, driverCareerWins, driverEngineer,
          driverErrorDescription, driverFollowBtn, driverHeadShot, driverHeight, driverIsFavorite,
          driverName, driverNationalityFlag, driverProgressBar, driverRefreshBtn, driverResidence,
          driverSeasonBehind, driverSeasonPoints, driverSeasonPoles, driverSeasonRank,
          driverSeasonStarts, driverSeasonTop10, driverSeasonTop5, driverSeasonWins, driverSponsor,
          driverTeamName, driverWeight, firstTab, innerContentFrame, mediaGrid, mediaGridContainer,
          binding_noDataSocial, rightSideContentScroll, rightSideSocialMediaList, secondTab,
          binding_showMoreButtonMedia, binding_showMoreButtonSocial, socialGridContainer,
          tabsContainer);
    }
    // Turns the failed int id back into its full resource name in package:type/entry form. For
    // example, if driver_age is found but driver_bio is absent, id holds R.id.driver_bio and this
    // yields a name ending in ":id/driver_bio".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never get a partial
    // binding; the message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
