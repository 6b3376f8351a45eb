/*
 * Binds the views of the favorite_driver_fragment layout to typed fields, so calling code can
 * reach them without its own id lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind runs one search per id and passes every result, found or
 * not, to the private constructor. Every view field is final and set only there, so the binding
 * reflects the tree as it was at bind time and picks up no view added or swapped later. A missing
 * id never makes binding fail; the matching field is simply left null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.hacked.CustomListView;

/**
 * Holds the root plus one reference per id searched in bind. Beyond getRoot and the static
 * factories, it has no behaviour and no mutable state.
 */
public final class FavoriteDriverFragmentBinding implements ViewBinding {
  /**
   * The exact view handed to bind, which getRoot returns unchanged; it is the only field declared
   * non-null.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every view field after it, this is null when the tree had no view with the matching id at
   * bind time, so each use needs its own null check.
   */
  @Nullable
  public final TypefacedTextView driverAge;

  /**
   * Typed as WebView rather than as a text view, so its content goes in through WebView calls, not
   * setText.
   */
  @Nullable
  public final WebView driverBio;

  @Nullable
  public final TypefacedTextView driverBioHeader;

  @Nullable
  public final TypefacedTextView driverBorn;

  @Nullable
  public final CloudinaryImageView driverCarImage;

  /**
   * Declared as a CloudinaryImageView like driverCarImage, not as a text view, so it is filled as
   * an image.
   */
  @Nullable
  public final CloudinaryImageView driverCarNumber;

  @Nullable
  public final TypefacedTextView driverCareerAvgFinish;

  @Nullable
  public final TypefacedTextView driverCareerAvgStart;

  @Nullable
  public final TypefacedTextView driverCareerLapsLed;

  @Nullable
  public final TypefacedTextView driverCareerPoles;

  @Nullable
  public final TypefacedTextView driverCareerStarts;

  @Nullable
  public final TypefacedTextView driverCareerStats;

  @Nullable
  public final TypefacedTextView driverCareerTop10;

  @Nullable
  public final TypefacedTextView driverCareerTop5;

  @Nullable
  public final TypefacedTextView driverCareerWins;

  @Nullable
  public final TypefacedTextView driverEngineer;

  @Nullable
  public final TypefacedTextView driverErrorDescription;

  /**
   * The two button-named fields differ in type: this one is a plain ImageView, while
   * driverRefreshBtn below is a TypefacedTextView.
   */
  @Nullable
  public final ImageView driverFollowBtn;

  @Nullable
  public final CloudinaryImageView driverHeadShot;

  @Nullable
  public final TypefacedTextView driverHeight;

  @Nullable
  public final RelativeLayout driverInfoContainer;

  @Nullable
  public final ImageView driverIsFavorite;

  @Nullable
  public final LinearLayout driverListContainer;

  @Nullable
  public final TypefacedTextView driverName;

  @Nullable
  public final CloudinaryImageView driverNationalityFlag;

  @Nullable
  public final ProgressBar driverProgressBar;

  @Nullable
  public final TypefacedTextView driverRefreshBtn;

  @Nullable
  public final TypefacedTextView driverResidence;

  @Nullable
  public final TypefacedTextView driverSeasonBehind;

  @Nullable
  public final TypefacedTextView driverSeasonPoints;

  @Nullable
  public final TypefacedTextView driverSeasonPoles;

  @Nullable
  public final TypefacedTextView driverSeasonRank;

  @Nullable
  public final TypefacedTextView driverSeasonStarts;

  @Nullable
  public final TypefacedTextView driverSeasonStats;

  @Nullable
  public final TypefacedTextView driverSeasonTop10;

  @Nullable
  public final TypefacedTextView driverSeasonTop5;

  @Nullable
  public final TypefacedTextView driverSeasonWins;

  @Nullable
  public final TypefacedTextView driverSponsor;

  /**
   * All three tables use the androidx GridLayout class, not android.widget.GridLayout. A layout
   * that puts the framework GridLayout under these ids makes bind throw ClassCastException.
   */
  @Nullable
  public final GridLayout driverTable1;

  @Nullable
  public final GridLayout driverTableCareerStats;

  @Nullable
  public final GridLayout driverTableSeasonStats;

  @Nullable
  public final TypefacedTextView driverTeamName;

  @Nullable
  public final TypefacedTextView driverWeight;

  /**
   * Kept as a plain View, so any widget under favorite_divider binds without a cast failure.
   */
  @Nullable
  public final View favoriteDivider;

  @Nullable
  public final FrameLayout innerContentFrame;

  /**
   * Typed as the CustomListView subclass, so a plain ListView under media_list would fail the cast
   * in bind.
   */
  @Nullable
  public final CustomListView mediaList;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the
   * TypefacedTextView ones, so swapping two of them still compiles but wires a view to the wrong
   * field; keep this order aligned with bind's call.
   */
  private FavoriteDriverFragmentBinding(@NonNull View rootView,
      @Nullable TypefacedTextView driverAge, @Nullable WebView driverBio,
      @Nullable TypefacedTextView driverBioHeader, @Nullable TypefacedTextView driverBorn,
      @Nullable CloudinaryImageView driverCarImage, @Nullable CloudinaryImageView driverCarNumber,
      @Nullable TypefacedTextView driverCareerAvgFinish,
      @Nullable TypefacedTextView driverCareerAvgStart,
      @Nullable TypefacedTextView driverCareerLapsLed, @Nullable TypefacedTextView driverCareerPoles,
      @Nullable TypefacedTextView driverCareerStarts, @Nullable TypefacedTextView driverCareerStats,
      @Nullable TypefacedTextView driverCareerTop10, @Nullable TypefacedTextView driverCareerTop5,
      @Nullable TypefacedTextView driverCareerWins, @Nullable TypefacedTextView driverEngineer,
      @Nullable TypefacedTextView driverErrorDescription, @Nullable ImageView driverFollowBtn,
      @Nullable CloudinaryImageView driverHeadShot, @Nullable TypefacedTextView driverHeight,
      @Nullable RelativeLayout driverInfoContainer, @Nullable ImageView driverIsFavorite,
      @Nullable LinearLayout driverListContainer, @Nullable TypefacedTextView driverName,
      @Nullable CloudinaryImageView driverNationalityFlag, @Nullable ProgressBar driverProgressBar,
      @Nullable TypefacedTextView driverRefreshBtn, @Nullable TypefacedTextView driverResidence,
      @Nullable TypefacedTextView driverSeasonBehind, @Nullable TypefacedTextView driverSeasonPoints,
      @Nullable TypefacedTextView driverSeasonPoles, @Nullable TypefacedTextView driverSeasonRank,
      @Nullable TypefacedTextView driverSeasonStarts, @Nullable TypefacedTextView driverSeasonStats,
      @Nullable TypefacedTextView driverSeasonTop10, @Nullable TypefacedTextView driverSeasonTop5,
      @Nullable TypefacedTextView driverSeasonWins, @Nullable TypefacedTextView driverSponsor,
      @Nullable GridLayout driverTable1, @Nullable GridLayout driverTableCareerStats,
      @Nullable GridLayout driverTableSeasonStats, @Nullable TypefacedTextView driverTeamName,
      @Nullable TypefacedTextView driverWeight, @Nullable View favoriteDivider,
      @Nullable FrameLayout innerContentFrame, @Nullable CustomListView mediaList) {
    // Plain reference assignments in parameter order; no argument is checked, so nulls from bind
    // pass straight through.
    this.rootView = rootView;
    this.driverAge = driverAge;
    this.driverBio = driverBio;
    this.driverBioHeader = driverBioHeader;
    this.driverBorn = driverBorn;
    this.driverCarImage = driverCarImage;
    this.driverCarNumber = driverCarNumber;
    this.driverCareerAvgFinish = driverCareerAvgFinish;
    this.driverCareerAvgStart = driverCareerAvgStart;
    this.driverCareerLapsLed = driverCareerLapsLed;
    this.driverCareerPoles = driverCareerPoles;
    this.driverCareerStarts = driverCareerStarts;
    this.driverCareerStats = driverCareerStats;
    this.driverCareerTop10 = driverCareerTop10;
    this.driverCareerTop5 = driverCareerTop5;
    this.driverCareerWins = driverCareerWins;
    this.driverEngineer = driverEngineer;
    this.driverErrorDescription = driverErrorDescription;
    this.driverFollowBtn = driverFollowBtn;
    this.driverHeadShot = driverHeadShot;
    this.driverHeight = driverHeight;
    this.driverInfoContainer = driverInfoContainer;
    this.driverIsFavorite = driverIsFavorite;
    this.driverListContainer = driverListContainer;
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
    this.driverSeasonStats = driverSeasonStats;
    this.driverSeasonTop10 = driverSeasonTop10;
    this.driverSeasonTop5 = driverSeasonTop5;
    this.driverSeasonWins = driverSeasonWins;
    this.driverSponsor = driverSponsor;
    this.driverTable1 = driverTable1;
    this.driverTableCareerStats = driverTableCareerStats;
    this.driverTableSeasonStats = driverTableSeasonStats;
    this.driverTeamName = driverTeamName;
    this.driverWeight = driverWeight;
    this.favoriteDivider = favoriteDivider;
    this.innerContentFrame = innerContentFrame;
    this.mediaList = mediaList;
  }

  /**
   * Returns the view bind was given, whether inflate created it or a caller bound a tree it
   * already had.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
   * and drops them, and the new tree is not attached anywhere.
   */
  @NonNull
  public static FavoriteDriverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced with no check.
   */
  @NonNull
  public static FavoriteDriverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while still returning the layout's own root. With true it would return parent, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.favorite_driver_fragment, parent, false);
    // Attachment is done by hand after inflation, so the view added to parent is the same object
    // that bind wraps and getRoot returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate. A missing view never makes
   * it throw, but a view of the wrong type under an id does, as a ClassCastException at that
   * lookup's assignment.
   */
  @NonNull
  public static FavoriteDriverFragmentBinding bind(@NonNull View rootView) {
    // Every child view is optional here; missing ones are left null.
    TypefacedTextView driverAge = ViewBindings.findChildViewById(rootView, R.id.driver_age);
    // findChildViewById is generic, so its result is cast to the declared type on assignment. It
    // searches the root's children and their subtrees but not the root itself, and it returns null
    // for every id when rootView is not a ViewGroup.
    WebView driverBio = ViewBindings.findChildViewById(rootView, R.id.driver_bio);
    TypefacedTextView driverBioHeader = ViewBindings.findChildViewById(rootView, R.id.driver_bio_header);
    TypefacedTextView driverBorn = ViewBindings.findChildViewById(rootView, R.id.driver_born);
    CloudinaryImageView driverCarImage = ViewBindings.findChildViewById(rootView, R.id.driver_car_image);
    CloudinaryImageView driverCarNumber = ViewBindings.findChildViewById(rootView, R.id.driver_car_number);
    TypefacedTextView driverCareerAvgFinish = ViewBindings.findChildViewById(rootView, R.id.driver_career_avg_finish);
    TypefacedTextView driverCareerAvgStart = ViewBindings.findChildViewById(rootView, R.id.driver_career_avg_start);
    TypefacedTextView driverCareerLapsLed = ViewBindings.findChildViewById(rootView, R.id.driver_career_laps_led);
    TypefacedTextView driverCareerPoles = ViewBindings.findChildViewById(rootView, R.id.driver_career_poles);
    TypefacedTextView driverCareerStarts = ViewBindings.findChildViewById(rootView, R.id.driver_career_starts);
    TypefacedTextView driverCareerStats = ViewBindings.findChildViewById(rootView, R.id.driver_career_stats);
    TypefacedTextView driverCareerTop10 = ViewBindings.findChildViewById(rootView, R.id.driver_career_top10);
    TypefacedTextView driverCareerTop5 = ViewBindings.findChildViewById(rootView, R.id.driver_career_top5);
    TypefacedTextView driverCareerWins = ViewBindings.findChildViewById(rootView, R.id.driver_career_wins);
    TypefacedTextView driverEngineer = ViewBindings.findChildViewById(rootView, R.id.driver_engineer);
    TypefacedTextView driverErrorDescription = ViewBindings.findChildViewById(rootView, R.id.driver_error_description);
    ImageView driverFollowBtn = ViewBindings.findChildViewById(rootView, R.id.driver_follow_btn);
    CloudinaryImageView driverHeadShot = ViewBindings.findChildViewById(rootView, R.id.driver_head_shot);
    TypefacedTextView driverHeight = ViewBindings.findChildViewById(rootView, R.id.driver_height);
    RelativeLayout driverInfoContainer = ViewBindings.findChildViewById(rootView, R.id.driver_info_container);
    ImageView driverIsFavorite = ViewBindings.findChildViewById(rootView, R.id.driver_is_favorite);
    LinearLayout driverListContainer = ViewBindings.findChildViewById(rootView, R.id.driver_list_container);
    TypefacedTextView driverName = ViewBindings.findChildViewById(rootView, R.id.driver_name);
    CloudinaryImageView driverNationalityFlag = ViewBindings.findChildViewById(rootView, R.id.driver_nationality_flag);
    ProgressBar driverProgressBar = ViewBindings.findChildViewById(rootView, R.id.driver_progress_bar);
    TypefacedTextView driverRefreshBtn = ViewBindings.findChildViewById(rootView, R.id.driver_refresh_btn);
    TypefacedTextView driverResidence = ViewBindings.findChildViewById(rootView, R.id.driver_residence);
    TypefacedTextView driverSeasonBehind = ViewBindings.findChildViewById(rootView, R.id.driver_season_behind);
    TypefacedTextView driverSeasonPoints = ViewBindings.findChildViewById(rootView, R.id.driver_season_points);
    TypefacedTextView driverSeasonPoles = ViewBindings.findChildViewById(rootView, R.id.driver_season_poles);
    TypefacedTextView driverSeasonRank = ViewBindings.findChildViewById(rootView, R.id.driver_season_rank);
    TypefacedTextView driverSeasonStarts = ViewBindings.findChildViewById(rootView, R.id.driver_season_starts);
    TypefacedTextView driverSeasonStats = ViewBindings.findChildViewById(rootView, R.id.driver_season_stats);
    TypefacedTextView driverSeasonTop10 = ViewBindings.findChildViewById(rootView, R.id.driver_season_top10);
    TypefacedTextView driverSeasonTop5 = ViewBindings.findChildViewById(rootView, R.id.driver_season_top5);
    TypefacedTextView driverSeasonWins = ViewBindings.findChildViewById(rootView, R.id.driver_season_wins);
    TypefacedTextView driverSponsor = ViewBindings.findChildViewById(rootView, R.id.driver_sponsor);
    // If an id occurs more than once, the first match in child order wins. For example, with
    // driver_table1 under both the first and the third child of the root, the field gets the one
    // under the first.
    GridLayout driverTable1 = ViewBindings.findChildViewById(rootView, R.id.driver_table1);
    GridLayout driverTableCareerStats = ViewBindings.findChildViewById(rootView, R.id.driver_table_career_stats);
    GridLayout driverTableSeasonStats = ViewBindings.findChildViewById(rootView, R.id.driver_table_season_stats);
    TypefacedTextView driverTeamName = ViewBindings.findChildViewById(rootView, R.id.driver_team_name);
    TypefacedTextView driverWeight = ViewBindings.findChildViewById(rootView, R.id.driver_weight);
    View favoriteDivider = ViewBindings.findChildViewById(rootView, R.id.favorite_divider);
    FrameLayout innerContentFrame = ViewBindings.findChildViewById(rootView, R.id.inner_content_frame);
    CustomListView mediaList = ViewBindings.findChildViewById(rootView, R.id.media_list);

    // Passes the root and all 46 lookup results in the constructor's parameter order; any null
    // among them is stored as is.
    return new FavoriteDriverFragmentBinding(rootView, driverAge, driverBio, driverBioHeader,
        driverBorn, driverCarImage, driverCarNumber, driverCareerAvgFinish, driverCareerAvgStart,
        driverCareerLapsLed, driverCareerPoles, driverCareerStarts, driverCareerStats,
        driverCareerTop10, driverCareerTop5, driverCareerWins, driverEngineer,
        driverErrorDescription, driverFollowBtn, driverHeadShot, driverHeight,
        driverInfoContainer, driverIsFavorite, driverListContainer, driverName,
        driverNationalityFlag, driverProgressBar, driverRefreshBtn, driverResidence,
        driverSeasonBehind, driverSeasonPoints, driverSeasonPoles, driverSeasonRank,
        driverSeasonStarts, driverSeasonStats, driverSeasonTop10, driverSeasonTop5,
        driverSeasonWins, driverSponsor, driverTable1, driverTableCareerStats,
        driverTableSeasonStats, driverTeamName, driverWeight, favoriteDivider, innerContentFrame,
        mediaList);
  }
}
