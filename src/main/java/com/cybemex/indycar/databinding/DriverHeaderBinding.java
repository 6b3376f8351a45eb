/*
 * Wraps the inflated driver_header layout so callers get typed references to its views instead of
 * calling findViewById themselves. Control runs from inflate to bind. inflate builds the tree from
 * R.layout.driver_header, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up each child by id once and stores the results in final fields through the private
 * constructor. Views marked @NonNull must exist in the inflated tree or bind throws, while the
 * five @Nullable ones may be absent and then stay null for the life of the binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class DriverHeaderBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts whatever root it is given to LinearLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView driverAge;

  @NonNull
  public final WebView driverBio;

  @NonNull
  public final TypefacedTextView driverBorn;

  /**
   * Held only as a plain View, so callers get only View methods through this field unless they
   * cast it themselves.
   */
  @NonNull
  public final View driverCarImage;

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

  /**
   * May be null, because bind looks this view up without a presence check. Callers must test it
   * before use in case the inflated tree has no driver_first_info_part.
   */
  @Nullable
  public final LinearLayout driverFirstInfoPart;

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

  /**
   * This field and the next three are optional like driverFirstInfoPart. Each one is null whenever
   * its id is absent from the inflated tree, independently of the others.
   */
  @Nullable
  public final RadioButton firstTab;

  @Nullable
  public final TypefacedTextView mediaHeader;

  @Nullable
  public final RadioGroup mediaTabsContainer;

  @Nullable
  public final RadioButton secondTab;

  private DriverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView driverAge, @NonNull WebView driverBio,
      @NonNull TypefacedTextView driverBorn, @NonNull View driverCarImage,
      @NonNull CloudinaryImageView driverCarNumber,
      @NonNull TypefacedTextView driverCareerAvgFinish,
      @NonNull TypefacedTextView driverCareerAvgStart,
      @NonNull TypefacedTextView driverCareerLapsLed,
      @NonNull TypefacedTextView driverCareerPoles,
      @NonNull TypefacedTextView driverCareerStarts,
      @NonNull TypefacedTextView driverCareerTop10,
      @NonNull TypefacedTextView driverCareerTop5, @NonNull TypefacedTextView driverCareerWins,
      @NonNull TypefacedTextView driverEngineer, @NonNull TypefacedTextView driverErrorDescription,
      @Nullable LinearLayout driverFirstInfoPart, @NonNull ImageView driverFollowBtn,
      @NonNull CloudinaryImageView driverHeadShot, @NonNull TypefacedTextView driverHeight,
      @NonNull ImageView driverIsFavorite, @NonNull TypefacedTextView driverName,
      @NonNull CloudinaryImageView driverNationalityFlag, @NonNull ProgressBar driverProgressBar,
      @NonNull TypefacedTextView driverRefreshBtn, @NonNull TypefacedTextView driverResidence,
      @NonNull TypefacedTextView driverSeasonBehind, @NonNull TypefacedTextView driverSeasonPoints,
      @NonNull TypefacedTextView driverSeasonPoles, @NonNull TypefacedTextView driverSeasonRank,
      @NonNull TypefacedTextView driverSeasonStarts, @NonNull TypefacedTextView driverSeasonTop10,
      @NonNull TypefacedTextView driverSeasonTop5, @NonNull TypefacedTextView driverSeasonWins,
      @NonNull TypefacedTextView driverSponsor, @NonNull TypefacedTextView driverTeamName,
      @NonNull TypefacedTextView driverWeight, @Nullable RadioButton firstTab,
      @Nullable TypefacedTextView mediaHeader, @Nullable RadioGroup mediaTabsContainer,
      @Nullable RadioButton secondTab) {
    // Plain assignments in parameter order, with no validation; a null passed for a @NonNull
    // parameter would be stored as is.
    this.rootView = rootView;
    this.driverAge = driverAge;
    this.driverBio = driverBio;
    this.driverBorn = driverBorn;
    this.driverCarImage = driverCarImage;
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
    this.driverFirstInfoPart = driverFirstInfoPart;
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
    this.mediaHeader = mediaHeader;
    this.mediaTabsContainer = mediaTabsContainer;
    this.secondTab = secondTab;
  }

  /**
   * Returns the same root instance on every call; this is the view the caller places in a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and stays detached, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * it is dereferenced to add the new root.
   */
  @NonNull
  public static DriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // stops the inflater from attaching, so the addView below is the only place attachment
    // happens.
    View root = inflater.inflate(R.layout.driver_header, parent, false);
    // When true, the root is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns as soon as all of them are present.
   * Only the first missing id in this order is named in the exception, so reordering the lookups
   * changes which id a broken layout reports. Example: if both driver_bio and driver_weight are
   * missing, id holds driver_bio when the break fires and only that name appears in the message.
   */
  @NonNull
  public static DriverHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The labeled block works like a jump target. The normal path returns from inside it, so
    // reaching the code after the block means some break fired.
    missingId: {
      // id is reassigned before each required lookup so that, after a break, it still names the
      // view that was not found.
      id = R.id.driver_age;
      TypefacedTextView driverAge = ViewBindings.findChildViewById(rootView, id);
      if (driverAge == null) {
        break missingId;
      }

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
      View driverCarImage = ViewBindings.findChildViewById(rootView, id);
      if (driverCarImage == null) {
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

      id = R.id.driver_error_description;
      TypefacedTextView driverErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverErrorDescription == null) {
        break missingId;
      }

      // This optional lookup passes its id directly and leaves id untouched. A null result is
      // stored as is and never triggers the break.
      LinearLayout driverFirstInfoPart = ViewBindings.findChildViewById(rootView, R.id.driver_first_info_part);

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

      // The four lookups below are optional in the same way, so a tree that lacks any of them
      // still binds.
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, R.id.first_tab);

      TypefacedTextView mediaHeader = ViewBindings.findChildViewById(rootView, R.id.media_header);

      RadioGroup mediaTabsContainer = ViewBindings.findChildViewById(rootView, R.id.media_tabs_container);

      RadioButton secondTab = ViewBindings.findChildViewById(rootView, R.id.second_tab);

      // Reached only when every required lookup succeeded. The cast of rootView to LinearLayout
      // can still throw if the root is another view type.
      return new DriverHeaderBinding((LinearLayout) rootView, driverAge, driverBio, driverBorn,
          driverCarImage, driverCarNumber, driverCareerAvgFinish, driverCareerAvgStart,
          driverCareerLapsLed, driverCareerPoles, driverCareerStarts, driverCareerTop10,
          driverCareerTop5, driverCareerWins, driverEngineer, driverErrorDescription,
          driverFirstInfoPart, driverFollowBtn, driverHeadShot, driverHeight, driverIsFavorite,
          driverName, driverNationalityFlag, driverProgressBar, driverRefreshBtn, driverResidence,
          driverSeasonBehind, driverSeasonPoints, driverSeasonPoles, driverSeasonRank,
          driverSeasonStarts, driverSeasonTop10, driverSeasonTop5, driverSeasonWins, driverSponsor,
          driverTeamName, driverWeight, firstTab, mediaHeader, mediaTabsContainer, secondTab);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a binding with
    // a missing required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
