/*
 * Gives typed access to the views of the home agenda card layout so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, and callers that already hold an inflated tree can
 * call bind directly. bind looks up child ids in a fixed order and builds an instance only when
 * every required view is found. Three views are optional and may leave their fields null. All
 * fields are final and set once in the private constructor, so a binding always refers to the tree
 * it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.FullHeightListView;

public final class HomeAgendaCardBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind so that getRoot can return that narrower type
   * without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullHeightListView homeAgendaCardAgendas;

  @NonNull
  public final TypefacedTextView homeAgendaCardFooter;

  /**
   * May be null because bind fetches it without a check; callers must test it before use, and the
   * same holds for homeScheduleCardHeader and scheduleDivider.
   */
  @Nullable
  public final ImageView homeAgendaCardNotificationsBtn;

  @NonNull
  public final RelativeLayout homeAgendaCardRaceBlock;

  @NonNull
  public final TypefacedTextView homeAgendaCardRaceInfo;

  @NonNull
  public final CloudinaryImageView homeAgendaCardRaceLogo;

  @NonNull
  public final TypefacedTextView homeAgendaCardRaceName;

  @NonNull
  public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  @Nullable
  public final TypefacedTextView homeScheduleCardHeader;

  @Nullable
  public final View scheduleDivider;

  @NonNull
  public final LinearLayout spotterGuideContainer;

  @NonNull
  public final TypefacedTextView spotterGuideViewButton;

  private HomeAgendaCardBinding(@NonNull LinearLayout rootView,
      @NonNull FullHeightListView homeAgendaCardAgendas,
      @NonNull TypefacedTextView homeAgendaCardFooter,
      @Nullable ImageView homeAgendaCardNotificationsBtn,
      @NonNull RelativeLayout homeAgendaCardRaceBlock,
      @NonNull TypefacedTextView homeAgendaCardRaceInfo,
      @NonNull CloudinaryImageView homeAgendaCardRaceLogo,
      @NonNull TypefacedTextView homeAgendaCardRaceName,
      @NonNull CloudinaryImageView homeFeaturesCardBroadcastLogo,
      @Nullable TypefacedTextView homeScheduleCardHeader, @Nullable View scheduleDivider,
      @NonNull LinearLayout spotterGuideContainer,
      @NonNull TypefacedTextView spotterGuideViewButton) {
    this.rootView = rootView;
    this.homeAgendaCardAgendas = homeAgendaCardAgendas;
    this.homeAgendaCardFooter = homeAgendaCardFooter;
    this.homeAgendaCardNotificationsBtn = homeAgendaCardNotificationsBtn;
    this.homeAgendaCardRaceBlock = homeAgendaCardRaceBlock;
    this.homeAgendaCardRaceInfo = homeAgendaCardRaceInfo;
    this.homeAgendaCardRaceLogo = homeAgendaCardRaceLogo;
    this.homeAgendaCardRaceName = homeAgendaCardRaceName;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.homeScheduleCardHeader = homeScheduleCardHeader;
    this.scheduleDivider = scheduleDivider;
    this.spotterGuideContainer = spotterGuideContainer;
    this.spotterGuideViewButton = spotterGuideViewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAgendaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params generated from a parent and is attached
    // nowhere, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAgendaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies matching layout
    // params; with attaching left to the inflater, inflate would return the parent instead of the
    // card root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.home_agenda_card, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the card itself; a true attachToParent with a
      // null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAgendaCardBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; lookups stop at the first missing required view, and
    // later ids are never checked.
    missingId: {
      id = R.id.home_agenda_card_agendas;
      FullHeightListView homeAgendaCardAgendas = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardAgendas == null) {
        break missingId;
      }

      id = R.id.home_agenda_card_footer;
      TypefacedTextView homeAgendaCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardFooter == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and there is no break, so a missing view leaves a null
      // field instead of an exception.
      ImageView homeAgendaCardNotificationsBtn = ViewBindings.findChildViewById(rootView,
          R.id.home_agenda_card_notifications_btn);

      id = R.id.home_agenda_card_race_block;
      RelativeLayout homeAgendaCardRaceBlock = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardRaceBlock == null) {
        break missingId;
      }

      id = R.id.home_agenda_card_race_info;
      TypefacedTextView homeAgendaCardRaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardRaceInfo == null) {
        break missingId;
      }

      id = R.id.home_agenda_card_race_logo;
      CloudinaryImageView homeAgendaCardRaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardRaceLogo == null) {
        break missingId;
      }

      id = R.id.home_agenda_card_race_name;
      TypefacedTextView homeAgendaCardRaceName = ViewBindings.findChildViewById(rootView, id);
      if (homeAgendaCardRaceName == null) {
        break missingId;
      }

      id = R.id.home_features_card_broadcast_logo;
      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardBroadcastLogo == null) {
        break missingId;
      }

      // Both this lookup and the divider below are optional in the same way, so their absence
      // never reaches the throw.
      TypefacedTextView homeScheduleCardHeader = ViewBindings.findChildViewById(rootView,
          R.id.home_schedule_card_header);

      View scheduleDivider = ViewBindings.findChildViewById(rootView, R.id.schedule_divider);

      id = R.id.spotter_guide_container;
      LinearLayout spotterGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotterGuideContainer == null) {
        break missingId;
      }

      id = R.id.spotter_guide_view_button;
      TypefacedTextView spotterGuideViewButton = ViewBindings.findChildViewById(rootView, id);
      if (spotterGuideViewButton == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new HomeAgendaCardBinding((LinearLayout) rootView, homeAgendaCardAgendas,
          homeAgendaCardFooter, homeAgendaCardNotificationsBtn, homeAgendaCardRaceBlock,
          homeAgendaCardRaceInfo, homeAgendaCardRaceLogo, homeAgendaCardRaceName,
          homeFeaturesCardBroadcastLogo, homeScheduleCardHeader, scheduleDivider,
          spotterGuideContainer, spotterGuideViewButton);
    }
    // Reached only through a break; for example, if the footer is absent, id equals
    // R.id.home_agenda_card_footer and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
