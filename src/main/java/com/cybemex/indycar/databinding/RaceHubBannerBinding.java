/*
 * Gives typed, non-null references to the views of the race hub banner layout so callers need no
 * lookups of their own. An instance comes from inflate, which builds the layout and then hands it
 * to bind, or from bind directly when the view tree already exists. bind looks up each required
 * child by id in a fixed order and, if all are found, passes them to the private constructor. The
 * first absent id stops the lookup and raises an exception naming it. After that an instance keeps
 * the same view objects for its whole life and exposes the root through getRoot.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.home.RaceTimerView;

@SuppressWarnings("all")
public final class RaceHubBannerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout only at the end of bind, after every child has
   * been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * bind assigns the looked-up view here without a type check, so the layout element with this id
   * must be a RaceTimerView or a ClassCastException follows.
   */
  @NonNull
  public final RaceTimerView raceCountdownTimer;

  @NonNull
  public final FrameLayout raceHeaderLayout;

  @NonNull
  public final ImageView raceHubBackIcon;

  @NonNull
  public final CloudinaryImageView raceHubEventLogo;

  @NonNull
  public final TextView raceHubEventTime;

  @NonNull
  public final LinearLayout raceHubEventTimeLayout;

  @NonNull
  public final TextView raceHubEventTitle;

  @NonNull
  public final View raceHubFirstTabIndicator;

  @NonNull
  public final RadioButton raceHubRbEventDetails;

  @NonNull
  public final RadioButton raceHubRbRaceHighlights;

  @NonNull
  public final View raceHubSecondTabIndicator;

  @NonNull
  public final RadioGroup raceHubTabs;

  @NonNull
  public final CloudinaryImageView raceHubTvBroadcasterLogo;

  @NonNull
  public final TextView raceTypeLabel;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling.
   */
  private RaceHubBannerBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull RaceTimerView raceCountdownTimer,
      @NonNull FrameLayout raceHeaderLayout, @NonNull ImageView raceHubBackIcon,
      @NonNull CloudinaryImageView raceHubEventLogo, @NonNull TextView raceHubEventTime,
      @NonNull LinearLayout raceHubEventTimeLayout, @NonNull TextView raceHubEventTitle,
      @NonNull View raceHubFirstTabIndicator, @NonNull RadioButton raceHubRbEventDetails,
      @NonNull RadioButton raceHubRbRaceHighlights, @NonNull View raceHubSecondTabIndicator,
      @NonNull RadioGroup raceHubTabs, @NonNull CloudinaryImageView raceHubTvBroadcasterLogo,
      @NonNull TextView raceTypeLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.raceCountdownTimer = raceCountdownTimer;
    this.raceHeaderLayout = raceHeaderLayout;
    this.raceHubBackIcon = raceHubBackIcon;
    this.raceHubEventLogo = raceHubEventLogo;
    this.raceHubEventTime = raceHubEventTime;
    this.raceHubEventTimeLayout = raceHubEventTimeLayout;
    this.raceHubEventTitle = raceHubEventTitle;
    this.raceHubFirstTabIndicator = raceHubFirstTabIndicator;
    this.raceHubRbEventDetails = raceHubRbEventDetails;
    this.raceHubRbRaceHighlights = raceHubRbRaceHighlights;
    this.raceHubSecondTabIndicator = raceHubSecondTabIndicator;
    this.raceHubTabs = raceHubTabs;
    this.raceHubTvBroadcasterLogo = raceHubTvBroadcasterLogo;
    this.raceTypeLabel = raceTypeLabel;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers can use
   * frame methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static RaceHubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater to build the root's layout params; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static RaceHubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because with true it returns the parent rather than
    // the inflated root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.race_hub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static RaceHubBannerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Every lookup below breaks out on null; only a pass that finds all views reaches the return,
    // and leaving the block any other way always leads to the exception.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the descendants of rootView, not rootView itself, so none of
      // these ids can belong to the root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.race_countdown_timer;
      RaceTimerView raceCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (raceCountdownTimer == null) {
        break missingId;
      }

      id = R.id.race_header_layout;
      FrameLayout raceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.race_hub_back_icon;
      ImageView raceHubBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (raceHubBackIcon == null) {
        break missingId;
      }

      id = R.id.race_hub_event_logo;
      CloudinaryImageView raceHubEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventLogo == null) {
        break missingId;
      }

      id = R.id.race_hub_event_time;
      TextView raceHubEventTime = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventTime == null) {
        break missingId;
      }

      id = R.id.race_hub_event_time_layout;
      LinearLayout raceHubEventTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventTimeLayout == null) {
        break missingId;
      }

      id = R.id.race_hub_event_title;
      TextView raceHubEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (raceHubEventTitle == null) {
        break missingId;
      }

      id = R.id.race_hub_first_tab_indicator;
      View raceHubFirstTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (raceHubFirstTabIndicator == null) {
        break missingId;
      }

      id = R.id.race_hub_rb_event_details;
      RadioButton raceHubRbEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRbEventDetails == null) {
        break missingId;
      }

      id = R.id.race_hub_rb_race_highlights;
      RadioButton raceHubRbRaceHighlights = ViewBindings.findChildViewById(rootView, id);
      if (raceHubRbRaceHighlights == null) {
        break missingId;
      }

      id = R.id.race_hub_second_tab_indicator;
      View raceHubSecondTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (raceHubSecondTabIndicator == null) {
        break missingId;
      }

      id = R.id.race_hub_tabs;
      RadioGroup raceHubTabs = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTabs == null) {
        break missingId;
      }

      id = R.id.race_hub_tv_broadcaster_logo;
      CloudinaryImageView raceHubTvBroadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTvBroadcasterLogo == null) {
        break missingId;
      }

      id = R.id.race_type_label;
      TextView raceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (raceTypeLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a missing-id error is reported before a
      // wrong root type would be.
      return new RaceHubBannerBinding((FrameLayout) rootView, divider, divider2, raceCountdownTimer,
          raceHeaderLayout, raceHubBackIcon, raceHubEventLogo, raceHubEventTime,
          raceHubEventTimeLayout, raceHubEventTitle, raceHubFirstTabIndicator, raceHubRbEventDetails,
          raceHubRbRaceHighlights, raceHubSecondTabIndicator, raceHubTabs, raceHubTvBroadcasterLogo,
          raceTypeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, with
    // divider present but divider2 absent, id still equals R.id.divider2 and the message ends in
    // id/divider2 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
