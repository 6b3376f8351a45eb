/*
 * Binds the race preview layout to typed fields. Either inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, and then hands the root to bind. bind
 * looks up every required child by ID in a fixed order and fails with the name of the first one
 * that is absent. The resulting instance holds the LinearLayout root and thirteen final child
 * references. One of those references is a nested HomeNewsCardBinding rather than a view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class FragmentRacePreviewBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout completeRace;

  @NonNull
  public final FrameLayout driverVideosContainer;

  @NonNull
  public final ImageView homeFantasyImage;

  @NonNull
  public final FragmentContainerView homeSocialCard;

  @NonNull
  public final RelativeLayout rRaceRecapTicketInfo;

  /**
   * Holds a binding for the included news card, not the card view itself, so that card's children
   * are reached through this object.
   */
  @NonNull
  public final HomeNewsCardBinding raceHubNewsCard;

  @NonNull
  public final FrameLayout raceHubScheduleRace;

  @NonNull
  public final ImageView raceHubWeekendReviewPlayIcon;

  @NonNull
  public final CloudinaryImageView raceHubWeekendReviewThumbnail;

  @NonNull
  public final TextView racePreviewVideoTitle;

  @NonNull
  public final TextView raceRecapBtn;

  @NonNull
  public final CardView raceVideoThumbnailCard;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View thumbnailSpace;

  /**
   * Private so instances come only from bind, after every argument has been found. The argument
   * order must match the call in bind. Several parameters share a type, such as three FrameLayouts
   * and two TextViews, so a swapped argument would still compile.
   */
  private FragmentRacePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout completeRace, @NonNull FrameLayout driverVideosContainer,
      @NonNull ImageView homeFantasyImage, @NonNull FragmentContainerView homeSocialCard,
      @NonNull RelativeLayout rRaceRecapTicketInfo, @NonNull HomeNewsCardBinding raceHubNewsCard,
      @NonNull FrameLayout raceHubScheduleRace, @NonNull ImageView raceHubWeekendReviewPlayIcon,
      @NonNull CloudinaryImageView raceHubWeekendReviewThumbnail,
      @NonNull TextView racePreviewVideoTitle, @NonNull TextView raceRecapBtn,
      @NonNull CardView raceVideoThumbnailCard, @NonNull View thumbnailSpace) {
    this.rootView = rootView;
    this.completeRace = completeRace;
    this.driverVideosContainer = driverVideosContainer;
    this.homeFantasyImage = homeFantasyImage;
    this.homeSocialCard = homeSocialCard;
    this.rRaceRecapTicketInfo = rRaceRecapTicketInfo;
    this.raceHubNewsCard = raceHubNewsCard;
    this.raceHubScheduleRace = raceHubScheduleRace;
    this.raceHubWeekendReviewPlayIcon = raceHubWeekendReviewPlayIcon;
    this.raceHubWeekendReviewThumbnail = raceHubWeekendReviewThumbnail;
    this.racePreviewVideoTitle = racePreviewVideoTitle;
    this.raceRecapBtn = raceRecapBtn;
    this.raceVideoThumbnailCard = raceVideoThumbnailCard;
    this.thumbnailSpace = thumbnailSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRacePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root's layout params are not resolved against
    // any parent and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRacePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. The parent is still
    // passed so the root's layout params are built for it, and the attach is done by hand just
    // below. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_race_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRacePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the ID that was just tried.
    missingId: {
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

      id = R.id.home_fantasy_image;
      ImageView homeFantasyImage = ViewBindings.findChildViewById(rootView, id);
      if (homeFantasyImage == null) {
        break missingId;
      }

      id = R.id.home_social_card;
      FragmentContainerView homeSocialCard = ViewBindings.findChildViewById(rootView, id);
      if (homeSocialCard == null) {
        break missingId;
      }

      id = R.id.r_race_recap_ticket_Info;
      RelativeLayout rRaceRecapTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (rRaceRecapTicketInfo == null) {
        break missingId;
      }

      id = R.id.race_hub_news_card;
      // Looked up as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View raceHubNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (raceHubNewsCard == null) {
        break missingId;
      }
      // Created only after the include root has been found, so the null check above guards this
      // bind call.
      HomeNewsCardBinding binding_raceHubNewsCard = HomeNewsCardBinding.bind(raceHubNewsCard);

      id = R.id.race_hub_schedule_race;
      FrameLayout raceHubScheduleRace = ViewBindings.findChildViewById(rootView, id);
      if (raceHubScheduleRace == null) {
        break missingId;
      }

      id = R.id.race_hub_weekend_review_play_icon;
      ImageView raceHubWeekendReviewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (raceHubWeekendReviewPlayIcon == null) {
        break missingId;
      }

      id = R.id.race_hub_weekend_review_thumbnail;
      CloudinaryImageView raceHubWeekendReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (raceHubWeekendReviewThumbnail == null) {
        break missingId;
      }

      id = R.id.race_preview_video_title;
      TextView racePreviewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (racePreviewVideoTitle == null) {
        break missingId;
      }

      id = R.id.race_recap_btn;
      TextView raceRecapBtn = ViewBindings.findChildViewById(rootView, id);
      if (raceRecapBtn == null) {
        break missingId;
      }

      id = R.id.race_video_thumbnail_card;
      CardView raceVideoThumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (raceVideoThumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_space;
      View thumbnailSpace = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSpace == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires rootView itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new FragmentRacePreviewBinding((LinearLayout) rootView, completeRace,
          driverVideosContainer, homeFantasyImage, homeSocialCard, rRaceRecapTicketInfo,
          binding_raceHubNewsCard, raceHubScheduleRace, raceHubWeekendReviewPlayIcon,
          raceHubWeekendReviewThumbnail, racePreviewVideoTitle, raceRecapBtn, raceVideoThumbnailCard,
          thumbnailSpace);
    }
    // getResourceName gives the full package:type/entry name. For example, if
    // driverVideosContainer were absent while complete_race was present, id would be
    // R.id.driverVideosContainer and the message would end with its id/driverVideosContainer
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException whose text names it; nothing is returned
    // for a partial layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
