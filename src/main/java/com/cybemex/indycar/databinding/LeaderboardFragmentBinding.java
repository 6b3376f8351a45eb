/*
 * Holds typed references to the views of the leaderboard_fragment layout so screen code can reach
 * them without repeated findViewById calls. Both inflate overloads create the tree and pass its
 * root to bind, which searches the root's children by id for each field. Four lookups are
 * required: a missing one stops the search and throws a NullPointerException naming that id. Every
 * other lookup simply stores its result, null included. The header child is wrapped in its own
 * nested binding, and the root, cast to FeatureVisibilityControlView, fills both rootView and
 * livePartVisibilityControlView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.LiveSwitchView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;

/**
 * An instance exists only after bind has confirmed the four required children, so the non-null
 * fields can be used without checks, while the nullable ones cannot.
 */
public final class LeaderboardFragmentBinding implements ViewBinding {
  /**
   * Same object as livePartVisibilityControlView, since bind derives both from the view it was
   * given; getRoot returns this one.
   */
  @NonNull
  private final FeatureVisibilityControlView rootView;

  /**
   * Each Nullable field holds exactly what the lookup in bind returned. It is null whenever the
   * inflated tree has no child with that id and must be checked before each use.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @Nullable
  public final RecyclerView audioStreamRecyclerview;

  @Nullable
  public final LinearLayout collapse;

  @Nullable
  public final LinearLayout collapsibleMapViewInnerLayout;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The RadioButton fields and their RadioGroup fields are separate lookups, so a group can be
   * present while one of its buttons is null, or the reverse.
   */
  @Nullable
  public final RadioButton doubleHeaderRace1InfoSpeed;

  @Nullable
  public final RadioButton doubleHeaderRace1InfoTime;

  @Nullable
  public final RadioGroup doubleHeaderRace1RadioGroup;

  @Nullable
  public final RadioButton doubleHeaderRace2InfoSpeed;

  @Nullable
  public final RadioButton doubleHeaderRace2InfoTime;

  @Nullable
  public final RadioGroup doubleHeaderRace2RadioGroup;

  @Nullable
  public final ImageView engineTypeChevrolet;

  @Nullable
  public final ImageView engineTypeHonda;

  /**
   * This field and leaderboardRaceLogo share a custom image type but are looked up separately, so
   * either may be null on its own.
   */
  @Nullable
  public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  @Nullable
  public final LinearLayout horizontalItemsHolder;

  @Nullable
  public final ImageView ivLeaderboardFilterAllData;

  @Nullable
  public final ImageView ivSelectEngineType;

  @Nullable
  public final RadioGroup lapInfoRadioGroup;

  @Nullable
  public final RadioButton lapInfoSpeed;

  @Nullable
  public final RadioButton lapInfoTime;

  @Nullable
  public final TextView leaderboardColumnAudio;

  @Nullable
  public final TextView leaderboardColumnVideo;

  @Nullable
  public final LinearLayout leaderboardEngineFilterDropDown;

  /**
   * Required: bind throws if no child has this id, so the field is never null.
   */
  @NonNull
  public final FeatureVisibilityControlView leaderboardFeatureVisibilityControlView;

  @Nullable
  public final ConstraintLayout leaderboardFilterLayout;

  /**
   * Not a view but a nested binding built by LeaderboardListHeaderBinding.bind from the required
   * header child, so header views are reached through this object rather than found again.
   */
  @NonNull
  public final LeaderboardListHeaderBinding leaderboardHeader;

  @Nullable
  public final View leaderboardHorizontalDivider;

  /**
   * Required list; a layout without it makes bind fail.
   */
  @NonNull
  public final RecyclerView leaderboardList;

  @Nullable
  public final LiveSwitchView leaderboardLiveSwitcher;

  @Nullable
  public final AspectRatioFrameLayout leaderboardLiveSwitcherPart;

  @Nullable
  public final MapView leaderboardMap;

  @Nullable
  public final FrameLayout leaderboardMapContainer;

  @Nullable
  public final View leaderboardMapSlider;

  @Nullable
  public final ProgressBar leaderboardProgressBar;

  @Nullable
  public final RelativeLayout leaderboardRaceBlock;

  @Nullable
  public final TypefacedTextView leaderboardRaceInfo;

  @Nullable
  public final CloudinaryImageView leaderboardRaceLogo;

  @Nullable
  public final TypefacedTextView leaderboardRaceName;

  @Nullable
  public final NestedScrollView leaderboardScroll;

  @Nullable
  public final LinearLayout leaderboardSelectDropDown;

  @Nullable
  public final TextView leaderboardSelectedText;

  @Nullable
  public final FrameLayout leaderboardTelemetry;

  /**
   * Required, and checked last among the child lookups in bind.
   */
  @NonNull
  public final TickerView leaderboardTicker;

  @Nullable
  public final View leaderboardVerticalDivider;

  /**
   * Not looked up: bind casts the root itself to this type, so it is the same instance that
   * getRoot returns and is never null.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @Nullable
  public final RadioGroup ovalQualInfoRadioGroup;

  @Nullable
  public final RadioButton ovalQualInfoSpeed;

  @Nullable
  public final RadioButton ovalQualInfoTime;

  @Nullable
  public final View tickerLine;

  /**
   * Private so that each instance passes through bind. The argument order must match the call in
   * bind exactly, because many adjacent parameters share a type and a swap would still compile.
   */
  private LeaderboardFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @Nullable AppBarLayout appBarLayout, @Nullable RecyclerView audioStreamRecyclerview,
      @Nullable LinearLayout collapse, @Nullable LinearLayout collapsibleMapViewInnerLayout,
      @Nullable CollapsingToolbarLayout collapsingToolbar,
      @Nullable RadioButton doubleHeaderRace1InfoSpeed,
      @Nullable RadioButton doubleHeaderRace1InfoTime,
      @Nullable RadioGroup doubleHeaderRace1RadioGroup,
      @Nullable RadioButton doubleHeaderRace2InfoSpeed,
      @Nullable RadioButton doubleHeaderRace2InfoTime,
      @Nullable RadioGroup doubleHeaderRace2RadioGroup, @Nullable ImageView engineTypeChevrolet,
      @Nullable ImageView engineTypeHonda, @Nullable CloudinaryImageView homeFeaturesCardBroadcastLogo,
      @Nullable LinearLayout horizontalItemsHolder, @Nullable ImageView ivLeaderboardFilterAllData,
      @Nullable ImageView ivSelectEngineType, @Nullable RadioGroup lapInfoRadioGroup,
      @Nullable RadioButton lapInfoSpeed, @Nullable RadioButton lapInfoTime,
      @Nullable TextView leaderboardColumnAudio, @Nullable TextView leaderboardColumnVideo,
      @Nullable LinearLayout leaderboardEngineFilterDropDown,
      @NonNull FeatureVisibilityControlView leaderboardFeatureVisibilityControlView,
      @Nullable ConstraintLayout leaderboardFilterLayout,
      @NonNull LeaderboardListHeaderBinding leaderboardHeader,
      @Nullable View leaderboardHorizontalDivider, @NonNull RecyclerView leaderboardList,
      @Nullable LiveSwitchView leaderboardLiveSwitcher,
      @Nullable AspectRatioFrameLayout leaderboardLiveSwitcherPart, @Nullable MapView leaderboardMap,
      @Nullable FrameLayout leaderboardMapContainer, @Nullable View leaderboardMapSlider,
      @Nullable ProgressBar leaderboardProgressBar, @Nullable RelativeLayout leaderboardRaceBlock,
      @Nullable TypefacedTextView leaderboardRaceInfo,
      @Nullable CloudinaryImageView leaderboardRaceLogo,
      @Nullable TypefacedTextView leaderboardRaceName, @Nullable NestedScrollView leaderboardScroll,
      @Nullable LinearLayout leaderboardSelectDropDown, @Nullable TextView leaderboardSelectedText,
      @Nullable FrameLayout leaderboardTelemetry, @NonNull TickerView leaderboardTicker,
      @Nullable View leaderboardVerticalDivider,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @Nullable RadioGroup ovalQualInfoRadioGroup, @Nullable RadioButton ovalQualInfoSpeed,
      @Nullable RadioButton ovalQualInfoTime, @Nullable View tickerLine) {
    // Plain assignments with no checks; the NonNull guarantees rest entirely on bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.audioStreamRecyclerview = audioStreamRecyclerview;
    this.collapse = collapse;
    this.collapsibleMapViewInnerLayout = collapsibleMapViewInnerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.doubleHeaderRace1InfoSpeed = doubleHeaderRace1InfoSpeed;
    this.doubleHeaderRace1InfoTime = doubleHeaderRace1InfoTime;
    this.doubleHeaderRace1RadioGroup = doubleHeaderRace1RadioGroup;
    this.doubleHeaderRace2InfoSpeed = doubleHeaderRace2InfoSpeed;
    this.doubleHeaderRace2InfoTime = doubleHeaderRace2InfoTime;
    this.doubleHeaderRace2RadioGroup = doubleHeaderRace2RadioGroup;
    this.engineTypeChevrolet = engineTypeChevrolet;
    this.engineTypeHonda = engineTypeHonda;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.ivLeaderboardFilterAllData = ivLeaderboardFilterAllData;
    this.ivSelectEngineType = ivSelectEngineType;
    this.lapInfoRadioGroup = lapInfoRadioGroup;
    this.lapInfoSpeed = lapInfoSpeed;
    this.lapInfoTime = lapInfoTime;
    this.leaderboardColumnAudio = leaderboardColumnAudio;
    this.leaderboardColumnVideo = leaderboardColumnVideo;
    this.leaderboardEngineFilterDropDown = leaderboardEngineFilterDropDown;
    this.leaderboardFeatureVisibilityControlView = leaderboardFeatureVisibilityControlView;
    this.leaderboardFilterLayout = leaderboardFilterLayout;
    this.leaderboardHeader = leaderboardHeader;
    this.leaderboardHorizontalDivider = leaderboardHorizontalDivider;
    this.leaderboardList = leaderboardList;
    this.leaderboardLiveSwitcher = leaderboardLiveSwitcher;
    this.leaderboardLiveSwitcherPart = leaderboardLiveSwitcherPart;
    this.leaderboardMap = leaderboardMap;
    this.leaderboardMapContainer = leaderboardMapContainer;
    this.leaderboardMapSlider = leaderboardMapSlider;
    this.leaderboardProgressBar = leaderboardProgressBar;
    this.leaderboardRaceBlock = leaderboardRaceBlock;
    this.leaderboardRaceInfo = leaderboardRaceInfo;
    this.leaderboardRaceLogo = leaderboardRaceLogo;
    this.leaderboardRaceName = leaderboardRaceName;
    this.leaderboardScroll = leaderboardScroll;
    this.leaderboardSelectDropDown = leaderboardSelectDropDown;
    this.leaderboardSelectedText = leaderboardSelectedText;
    this.leaderboardTelemetry = leaderboardTelemetry;
    this.leaderboardTicker = leaderboardTicker;
    this.leaderboardVerticalDivider = leaderboardVerticalDivider;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.ovalQualInfoRadioGroup = ovalQualInfoRadioGroup;
    this.ovalQualInfoSpeed = ovalQualInfoSpeed;
    this.ovalQualInfoTime = ovalQualInfoTime;
    this.tickerLine = tickerLine;
  }

  /**
   * Returns the root typed as FeatureVisibilityControlView rather than plain View, so callers can
   * use its own methods without a cast.
   */
  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so no layout params come from a container and nothing
   * is attached.
   */
  @NonNull
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root itself when asked, so bind always receives
   * the layout's own root view. parent must be non-null if attachToParent is true, because addView
   * is called on it.
   */
  @NonNull
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params for the root from that container,
    // even though attachment is deferred.
    View root = inflater.inflate(R.layout.leaderboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Required children are checked in this order:
   * feature visibility control, header, list, ticker. The root must be a
   * FeatureVisibilityControlView, or the cast near the end throws ClassCastException.
   */
  @NonNull
  public static LeaderboardFragmentBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view leaves the block with its id set.
    int id;
    // The labeled block lets a failed required lookup jump straight to the error code after it,
    // while the many local variables stay scoped inside.
    missingId: {
      // Optional lookups use the id constant directly and leave id untouched, so a null here never
      // stops binding and id only ever names required views.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);

      RecyclerView audioStreamRecyclerview = ViewBindings.findChildViewById(rootView,
          R.id.audioStreamRecyclerview);

      LinearLayout collapse = ViewBindings.findChildViewById(rootView, R.id.collapse);

      LinearLayout collapsibleMapViewInnerLayout = ViewBindings.findChildViewById(rootView,
          R.id.collapsible_map_view_inner_layout);

      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView,
          R.id.collapsing_toolbar);

      RadioButton doubleHeaderRace1InfoSpeed = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race1_info_speed);

      RadioButton doubleHeaderRace1InfoTime = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race1_info_time);

      RadioGroup doubleHeaderRace1RadioGroup = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race1_radio_group);

      RadioButton doubleHeaderRace2InfoSpeed = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race2_info_speed);

      RadioButton doubleHeaderRace2InfoTime = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race2_info_time);

      RadioGroup doubleHeaderRace2RadioGroup = ViewBindings.findChildViewById(rootView,
          R.id.double_header_race2_radio_group);

      ImageView engineTypeChevrolet = ViewBindings.findChildViewById(rootView,
          R.id.engine_type_chevrolet);

      ImageView engineTypeHonda = ViewBindings.findChildViewById(rootView, R.id.engine_type_honda);

      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_broadcast_logo);

      LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView,
          R.id.horizontal_items_holder);

      ImageView ivLeaderboardFilterAllData = ViewBindings.findChildViewById(rootView,
          R.id.iv_leaderboard_filter_all_data);

      ImageView ivSelectEngineType = ViewBindings.findChildViewById(rootView,
          R.id.iv_select_engine_type);

      RadioGroup lapInfoRadioGroup = ViewBindings.findChildViewById(rootView,
          R.id.lap_info_radio_group);

      RadioButton lapInfoSpeed = ViewBindings.findChildViewById(rootView, R.id.lap_info_speed);

      RadioButton lapInfoTime = ViewBindings.findChildViewById(rootView, R.id.lap_info_time);

      TextView leaderboardColumnAudio = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_column_audio);

      TextView leaderboardColumnVideo = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_column_video);

      LinearLayout leaderboardEngineFilterDropDown = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_engine_filter_drop_down);

      // Required lookups set id first. If this lookup returns null, id still holds this constant
      // when the block is left, and the error message names it.
      id = R.id.leaderboard_feature_visibility_control_view;
      FeatureVisibilityControlView leaderboardFeatureVisibilityControlView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFeatureVisibilityControlView == null) {
        break missingId;
      }

      ConstraintLayout leaderboardFilterLayout = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_filter_layout);

      // Only presence is tested here; the found view is then handed to the header binding's own
      // bind.
      id = R.id.leaderboard_header;
      View leaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeader == null) {
        break missingId;
      }
      // Runs only once the header view is known to exist, so the nested bind is never given null.
      // The constructor receives the resulting binding, not the raw view.
      LeaderboardListHeaderBinding leaderboardHeaderBinding = LeaderboardListHeaderBinding.bind(leaderboardHeader);

      View leaderboardHorizontalDivider = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_horizontal_divider);

      // Worked case: if both the list and the ticker are absent, the block exits here with id set
      // to leaderboard_list, so only that one is reported.
      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      LiveSwitchView leaderboardLiveSwitcher = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_live_switcher);

      AspectRatioFrameLayout leaderboardLiveSwitcherPart = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_live_switcher_part);

      MapView leaderboardMap = ViewBindings.findChildViewById(rootView, R.id.leaderboard_map);

      FrameLayout leaderboardMapContainer = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_map_container);

      View leaderboardMapSlider = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_map_slider);

      ProgressBar leaderboardProgressBar = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_progress_bar);

      RelativeLayout leaderboardRaceBlock = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_race_block);

      TypefacedTextView leaderboardRaceInfo = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_race_info);

      CloudinaryImageView leaderboardRaceLogo = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_race_logo);

      TypefacedTextView leaderboardRaceName = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_race_name);

      NestedScrollView leaderboardScroll = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_scroll);

      LinearLayout leaderboardSelectDropDown = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_select_drop_down);

      TextView leaderboardSelectedText = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_selected_text);

      FrameLayout leaderboardTelemetry = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_telemetry);

      // Last required check; passing it means every required field the constructor expects is
      // non-null.
      id = R.id.leaderboard_ticker;
      TickerView leaderboardTicker = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTicker == null) {
        break missingId;
      }

      View leaderboardVerticalDivider = ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_vertical_divider);

      // The root itself is cast rather than searched for, so this reference is identical to
      // rootView. A root of another type throws ClassCastException here, after the required checks
      // have passed.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      RadioGroup ovalQualInfoRadioGroup = ViewBindings.findChildViewById(rootView,
          R.id.oval_qual_info_radio_group);

      RadioButton ovalQualInfoSpeed = ViewBindings.findChildViewById(rootView,
          R.id.oval_qual_info_speed);

      RadioButton ovalQualInfoTime = ViewBindings.findChildViewById(rootView,
          R.id.oval_qual_info_time);

      View tickerLine = ViewBindings.findChildViewById(rootView, R.id.ticker_line);

      // Reached only when no break occurred, so a successful bind returns here and never reaches
      // the error path below.
      return new LeaderboardFragmentBinding((FeatureVisibilityControlView) rootView, appBarLayout,
          audioStreamRecyclerview, collapse, collapsibleMapViewInnerLayout, collapsingToolbar,
          doubleHeaderRace1InfoSpeed, doubleHeaderRace1InfoTime, doubleHeaderRace1RadioGroup,
          doubleHeaderRace2InfoSpeed, doubleHeaderRace2InfoTime, doubleHeaderRace2RadioGroup,
          engineTypeChevrolet, engineTypeHonda, homeFeaturesCardBroadcastLogo,
          horizontalItemsHolder, ivLeaderboardFilterAllData, ivSelectEngineType,
          lapInfoRadioGroup, lapInfoSpeed, lapInfoTime, leaderboardColumnAudio,
          leaderboardColumnVideo, leaderboardEngineFilterDropDown,
          leaderboardFeatureVisibilityControlView, leaderboardFilterLayout,
          leaderboardHeaderBinding, leaderboardHorizontalDivider, leaderboardList,
          leaderboardLiveSwitcher, leaderboardLiveSwitcherPart, leaderboardMap,
          leaderboardMapContainer, leaderboardMapSlider, leaderboardProgressBar,
          leaderboardRaceBlock, leaderboardRaceInfo, leaderboardRaceLogo, leaderboardRaceName,
          leaderboardScroll, leaderboardSelectDropDown, leaderboardSelectedText,
          leaderboardTelemetry, leaderboardTicker, leaderboardVerticalDivider,
          livePartVisibilityControlView, ovalQualInfoRadioGroup, ovalQualInfoSpeed,
          ovalQualInfoTime, tickerLine);
    }
    // Reachable only through a break, so id holds the constant of the first missing required view.
    // getResourceName yields a package:type/entry string such as package:id/leaderboard_ticker.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with a readable message at bind time, rather
    // than as a later null dereference inside the screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
