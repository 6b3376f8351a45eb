/*
 * Binds the race_hub_weekend_review_card layout: a RelativeLayout, two ImageViews and two
 * TextViews under a FrameLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up the five ids in a fixed order and either builds the binding or throws
 * NullPointerException naming the first absent id. Every field is final, so the binding keeps
 * pointing at the views it found.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class RaceHubWeekendReviewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rRaceRecapTicketInfo;

  @NonNull
  public final ImageView raceHubWeekendReviewPlayIcon;

  @NonNull
  public final ImageView raceHubWeekendReviewThumbnail;

  @NonNull
  public final TextView raceRecapBtn;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so only bind creates instances, after all five lookups succeed. Parameters follow the
   * field order.
   */
  private RaceHubWeekendReviewCardBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rRaceRecapTicketInfo,
      @NonNull ImageView raceHubWeekendReviewPlayIcon,
      @NonNull ImageView raceHubWeekendReviewThumbnail, @NonNull TextView raceRecapBtn,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.rRaceRecapTicketInfo = rRaceRecapTicketInfo;
    this.raceHubWeekendReviewPlayIcon = raceHubWeekendReviewPlayIcon;
    this.raceHubWeekendReviewThumbnail = raceHubWeekendReviewThumbnail;
    this.raceRecapBtn = raceRecapBtn;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceHubWeekendReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubWeekendReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card's own root is what gets bound. A given parent only
    // supplies LayoutParams, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.race_hub_weekend_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout built from this layout. A missing id gives
   * NullPointerException, and a wrong root type gives ClassCastException once every lookup has
   * passed.
   */
  @NonNull
  public static RaceHubWeekendReviewCardBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order. Example: if both the thumbnail and textView2 are absent,
      // the search stops at race_hub_weekend_review_thumbnail, and that is the id reported.
      id = R.id.r_race_recap_ticket_Info;
      RelativeLayout rRaceRecapTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (rRaceRecapTicketInfo == null) {
        break missingId;
      }

      id = R.id.race_hub_weekend_review_play_icon;
      ImageView raceHubWeekendReviewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (raceHubWeekendReviewPlayIcon == null) {
        break missingId;
      }

      id = R.id.race_hub_weekend_review_thumbnail;
      ImageView raceHubWeekendReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (raceHubWeekendReviewThumbnail == null) {
        break missingId;
      }

      id = R.id.race_recap_btn;
      TextView raceRecapBtn = ViewBindings.findChildViewById(rootView, id);
      if (raceRecapBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast needs the layout's root to be a
      // FrameLayout.
      return new RaceHubWeekendReviewCardBinding((FrameLayout) rootView, rRaceRecapTicketInfo,
          raceHubWeekendReviewPlayIcon, raceHubWeekendReviewThumbnail, raceRecapBtn, textView2);
    }
    // Resolves the last id tried into its full resource name for the message, for example one
    // ending in id/race_recap_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
