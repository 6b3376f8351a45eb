/*
 * Gives typed access to the views of the race_hub_header layout, so callers do not look each view
 * up again. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up 32 child ids in a fixed order and passes the found views, with the root, to the
 * private constructor. No state is shared between bindings, and every field is final, so a binding
 * always refers to the tree it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;
import org.zuzuk.ui.views.CheckableFrameLayout;
import org.zuzuk.ui.views.FullHeightListView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is set once
 * from a successful lookup, so a field never points to a view that was added or replaced under the
 * same id later.
 */
public final class RaceHubHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView agendasTitle;

  @NonNull
  public final RadioButton firstTab;

  /**
   * The RadioGroup is bound by its own id. firstTab and secondTab are separate lookups and are not
   * read out of this group.
   */
  @NonNull
  public final RadioGroup meidaTabsContainer;

  @NonNull
  public final FullHeightListView raceHubAgendas;

  @NonNull
  public final TypefacedTextView raceHubDescription;

  @NonNull
  public final LinearLayout raceHubDescriptionPart;

  @NonNull
  public final CheckableFrameLayout raceHubDriverPerformance;

  @NonNull
  public final TypefacedTextView raceHubErrorDescription;

  @NonNull
  public final CheckableFrameLayout raceHubEventMap;

  @NonNull
  public final LinearLayout raceHubExtrasPart;

  @NonNull
  public final TypefacedTextView raceHubExtrasTitle;

  @NonNull
  public final TypefacedTextView raceHubNoAgendas;

  @NonNull
  public final TypefacedTextView raceHubNoExtras;

  @NonNull
  public final TypefacedTextView raceHubNoMedia;

  @NonNull
  public final TypefacedTextView raceHubNoPastWinners;

  @NonNull
  public final FullHeightListView raceHubPastWinners;

  @NonNull
  public final LinearLayout raceHubPastWinnersPart;

  @NonNull
  public final CheckableFrameLayout raceHubPitAssignment;

  @NonNull
  public final ProgressBar raceHubProgressBar;

  @NonNull
  public final TypefacedTextView raceHubRaceInfo;

  @NonNull
  public final CloudinaryImageView raceHubRaceLogo;

  @NonNull
  public final TypefacedTextView raceHubRaceName;

  @NonNull
  public final CloudinaryImageView raceHubRadioBroadcaster;

  @NonNull
  public final FrameLayout raceHubRefreshBtn;

  @NonNull
  public final CheckableFrameLayout raceHubSpotterGuide;

  @NonNull
  public final AspectRatioFrameLayout raceHubTrack;

  @NonNull
  public final CloudinaryImageView raceHubTrackImage;

  @NonNull
  public final LinearLayout raceHubTrackPart;

  /**
   * Declared as plain View, so callers get only View methods without a cast, and any view class
   * under this id passes the lookup.
   */
  @NonNull
  public final View raceHubTrackSlider;

  @NonNull
  public final CloudinaryImageView raceHubTvBroadcaster;

  @NonNull
  public final CheckableFrameLayout raceHubWeekendSchedule;

  @NonNull
  public final RadioButton secondTab;

  /**
   * Called only from bind after all 32 lookups have returned a view, so no argument is null.
   * Parameters follow the same order as the fields.
   */
  private RaceHubHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView agendasTitle, @NonNull RadioButton firstTab,
      @NonNull RadioGroup meidaTabsContainer, @NonNull FullHeightListView raceHubAgendas,
      @NonNull TypefacedTextView raceHubDescription,
      @NonNull LinearLayout raceHubDescriptionPart,
      @NonNull CheckableFrameLayout raceHubDriverPerformance,
      @NonNull TypefacedTextView raceHubErrorDescription,
      @NonNull CheckableFrameLayout raceHubEventMap, @NonNull LinearLayout raceHubExtrasPart,
      @NonNull TypefacedTextView raceHubExtrasTitle, @NonNull TypefacedTextView raceHubNoAgendas,
      @NonNull TypefacedTextView raceHubNoExtras, @NonNull TypefacedTextView raceHubNoMedia,
      @NonNull TypefacedTextView raceHubNoPastWinners,
      @NonNull FullHeightListView raceHubPastWinners,
      @NonNull LinearLayout raceHubPastWinnersPart,
      @NonNull CheckableFrameLayout raceHubPitAssignment, @NonNull ProgressBar raceHubProgressBar,
      @NonNull TypefacedTextView raceHubRaceInfo, @NonNull CloudinaryImageView raceHubRaceLogo,
      @NonNull TypefacedTextView raceHubRaceName,
      @NonNull CloudinaryImageView raceHubRadioBroadcaster,
      @NonNull FrameLayout raceHubRefreshBtn,
      @NonNull CheckableFrameLayout raceHubSpotterGuide,
      @NonNull AspectRatioFrameLayout raceHubTrack, @NonNull CloudinaryImageView raceHubTrackImage,
      @NonNull LinearLayout raceHubTrackPart, @NonNull View raceHubTrackSlider,
      @NonNull CloudinaryImageView raceHubTvBroadcaster,
      @NonNull CheckableFrameLayout raceHubWeekendSchedule, @NonNull RadioButton secondTab) {
    // These are plain reference assignments: no view is read or changed, so building a binding has
    // no visible effect on the screen.
    this.rootView = rootView;
    this.agendasTitle = agendasTitle;
    this.firstTab = firstTab;
    this.meidaTabsContainer = meidaTabsContainer;
    this.raceHubAgendas = raceHubAgendas;
    this.raceHubDescription = raceHubDescription;
    this.raceHubDescriptionPart = raceHubDescriptionPart;
    this.raceHubDriverPerformance = raceHubDriverPerformance;
    this.raceHubErrorDescription = raceHubErrorDescription;
    this.raceHubEventMap = raceHubEventMap;
    this.raceHubExtrasPart = raceHubExtrasPart;
    this.raceHubExtrasTitle = raceHubExtrasTitle;
    this.raceHubNoAgendas = raceHubNoAgendas;
    this.raceHubNoExtras = raceHubNoExtras;
    this.raceHubNoMedia = raceHubNoMedia;
    this.raceHubNoPastWinners = raceHubNoPastWinners;
    this.raceHubPastWinners = raceHubPastWinners;
    this.raceHubPastWinnersPart = raceHubPastWinnersPart;
    this.raceHubPitAssignment = raceHubPitAssignment;
    this.raceHubProgressBar = raceHubProgressBar;
    this.raceHubRaceInfo = raceHubRaceInfo;
    this.raceHubRaceLogo = raceHubRaceLogo;
    this.raceHubRaceName = raceHubRaceName;
    this.raceHubRadioBroadcaster = raceHubRadioBroadcaster;
    this.raceHubRefreshBtn = raceHubRefreshBtn;
    this.raceHubSpotterGuide = raceHubSpotterGuide;
    this.raceHubTrack = raceHubTrack;
    this.raceHubTrackImage = raceHubTrackImage;
    this.raceHubTrackPart = raceHubTrackPart;
    this.raceHubTrackSlider = raceHubTrackSlider;
    this.raceHubTvBroadcaster = raceHubTvBroadcaster;
    this.raceHubWeekendSchedule = raceHubWeekendSchedule;
    this.secondTab = secondTab;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, so views added to it later are
   * part of the tree the binding refers to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container produces LayoutParams for the root. The caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static RaceHubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attachToParent is true. The parent, if present, only
    // supplies LayoutParams, and the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.race_hub_header, parent, false);
    // With attachToParent true, parent has to be non-null despite its @Nullable mark, because a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing, the exception is thrown
    // while the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView must be a RelativeLayout, or the
   * final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static RaceHubHeaderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each step sets id before it searches, so the break leaves the id of the first view that is
    // absent. Lookups stop at the first gap. Example: if race_hub_track and second_tab were both
    // absent, the search stops at race_hub_track and never tries second_tab.
    missingId: {
      id = R.id.agendas_title;
      // findChildViewById returns null instead of throwing when the id is absent. Its generic
      // result is cast to the variable's type, so a view of another class under this id fails here
      // with ClassCastException, not with the missing-view message.
      TypefacedTextView agendasTitle = ViewBindings.findChildViewById(rootView, id);
      if (agendasTitle == null) {
        break missingId;
      }

      id = R.id.first_tab;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.meida_tabs_container;
      RadioGroup meidaTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (meidaTabsContainer == null) {
        break missingId;
      }

      id = R.id.race_hub_agendas;
      FullHeightListView raceHubAgendas = ViewBindings.findChildViewById(rootView, id);
      if (raceHubAgendas == null) {
        break missingId;
      }

      id = R.id.race_hub_description;
      TypefacedTextView raceHubDescription = ViewBindings.findChildViewById(rootView, id);
      if (raceHubDescription == null) {
        break missingId;
      }

      id = R.id.race_hub_description_part;
      LinearLayout raceHubDescriptionPart = ViewBindings.findChildViewById(rootView, id);
      if (raceHubDescriptionPart == null) {
        break missingId;
      }

      id = R.id.race_hub_driver_performance;
      CheckableFrameLayout raceHubDriverPerformance = ViewBindings.findChildViewById(rootView, id);
      if (raceHubDriverPerformance == null) {
        break missingId;
      }

      id = R.id.race_hub_error_description;
      TypefacedTextView raceHubErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (raceHubErrorDescription == null) {
        break missingId;
      }

      id = R.id.race_hub_event_map;
      CheckableFrameLayout raceHubEventMap = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventMap == null) {
        break missingId;
      }

      id = R.id.race_hub_extras_part;
      LinearLayout raceHubExtrasPart = ViewBindings.findChildViewById(rootView, id);
      if (raceHubExtrasPart == null) {
        break missingId;
      }

      id = R.id.race_hub_extras_title;
      TypefacedTextView raceHubExtrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (raceHubExtrasTitle == null) {
        break missingId;
      }

      id = R.id.race_hub_no_agendas;
      TypefacedTextView raceHubNoAgendas = ViewBindings.findChildViewById(rootView, id);
      if (raceHubNoAgendas == null) {
        break missingId;
      }

      id = R.id.race_hub_no_extras;
      TypefacedTextView raceHubNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (raceHubNoExtras == null) {
        break missingId;
      }

      id = R.id.race_hub_no_media;
      TypefacedTextView raceHubNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (raceHubNoMedia == null) {
        break missingId;
      }

      id = R.id.race_hub_no_past_winners;
      TypefacedTextView raceHubNoPastWinners = ViewBindings.findChildViewById(rootView, id);
      if (raceHubNoPastWinners == null) {
        break missingId;
      }

      id = R.id.race_hub_past_winners;
      FullHeightListView raceHubPastWinners = ViewBindings.findChildViewById(rootView, id);
      if (raceHubPastWinners == null) {
        break missingId;
      }

      id = R.id.race_hub_past_winners_part;
      LinearLayout raceHubPastWinnersPart = ViewBindings.findChildViewById(rootView, id);
      if (raceHubPastWinnersPart == null) {
        break missingId;
      }

      id = R.id.race_hub_pit_assignment;
      CheckableFrameLayout raceHubPitAssignment = ViewBindings.findChildViewById(rootView, id);
      if (raceHubPitAssignment == null) {
        break missingId;
      }

      id = R.id.race_hub_progress_bar;
      ProgressBar raceHubProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (raceHubProgressBar == null) {
        break missingId;
      }

      id = R.id.race_hub_race_info;
      TypefacedTextView raceHubRaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRaceInfo == null) {
        break missingId;
      }

      id = R.id.race_hub_race_logo;
      CloudinaryImageView raceHubRaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRaceLogo == null) {
        break missingId;
      }

      id = R.id.race_hub_race_name;
      TypefacedTextView raceHubRaceName = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRaceName == null) {
        break missingId;
      }

      id = R.id.race_hub_radio_broadcaster;
      CloudinaryImageView raceHubRadioBroadcaster = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRadioBroadcaster == null) {
        break missingId;
      }

      id = R.id.race_hub_refresh_btn;
      FrameLayout raceHubRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRefreshBtn == null) {
        break missingId;
      }

      id = R.id.race_hub_spotter_guide;
      CheckableFrameLayout raceHubSpotterGuide = ViewBindings.findChildViewById(rootView, id);
      if (raceHubSpotterGuide == null) {
        break missingId;
      }

      id = R.id.race_hub_track;
      AspectRatioFrameLayout raceHubTrack = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrack == null) {
        break missingId;
      }

      id = R.id.race_hub_track_image;
      CloudinaryImageView raceHubTrackImage = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackImage == null) {
        break missingId;
      }

      id = R.id.race_hub_track_part;
      LinearLayout raceHubTrackPart = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackPart == null) {
        break missingId;
      }

      id = R.id.race_hub_track_slider;
      // The only lookup typed as plain View, so this step can fail only by absence, never by class
      // mismatch.
      View raceHubTrackSlider = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTrackSlider == null) {
        break missingId;
      }

      id = R.id.race_hub_tv_broadcaster;
      CloudinaryImageView raceHubTvBroadcaster = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTvBroadcaster == null) {
        break missingId;
      }

      id = R.id.race_hub_weekend_schedule;
      CheckableFrameLayout raceHubWeekendSchedule = ViewBindings.findChildViewById(rootView, id);
      if (raceHubWeekendSchedule == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The cast needs the layout's root to be a
      // RelativeLayout.
      return new RaceHubHeaderBinding((RelativeLayout) rootView, agendasTitle, firstTab,
          meidaTabsContainer, raceHubAgendas, raceHubDescription, raceHubDescriptionPart,
          raceHubDriverPerformance, raceHubErrorDescription, raceHubEventMap, raceHubExtrasPart,
          raceHubExtrasTitle, raceHubNoAgendas, raceHubNoExtras, raceHubNoMedia,
          raceHubNoPastWinners, raceHubPastWinners, raceHubPastWinnersPart, raceHubPitAssignment,
          raceHubProgressBar, raceHubRaceInfo, raceHubRaceLogo, raceHubRaceName,
          raceHubRadioBroadcaster, raceHubRefreshBtn, raceHubSpotterGuide, raceHubTrack,
          raceHubTrackImage, raceHubTrackPart, raceHubTrackSlider, raceHubTvBroadcaster,
          raceHubWeekendSchedule, secondTab);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a full name such as com.cybemex.indycar:id/race_hub_track.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only second_tab is absent, the message reads "Missing required view with ID:
    // com.cybemex.indycar:id/second_tab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
