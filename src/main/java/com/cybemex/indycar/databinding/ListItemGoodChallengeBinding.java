/*
 * Binds one inflated list-item view tree, rooted at a RelativeLayout, to typed references for its
 * twenty-nine named views, so callers can fill them without repeated lookups. The inflate
 * overloads turn the layout resource into views and hand the root to bind. bind looks up each
 * required id in a fixed order. It then either builds the binding through the private constructor
 * or throws on the first id it cannot find. Every field is final and set once, so a binding stays
 * tied to the view tree it was created from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Instances come only from bind, because the constructor is private, so every stored view has
 * already passed bind's null check.
 */
public final class ListItemGoodChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charityText;

  @NonNull
  public final ImageView closeDriverDetail;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final RelativeLayout driveNameLayout;

  @NonNull
  public final ImageView driverCountry;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final LinearLayout driverInfoLayout;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverNameDetail;

  @NonNull
  public final TextView driverPosition;

  @NonNull
  public final ImageView driverRank;

  @NonNull
  public final RelativeLayout driverStatsLayout;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView expandedRank;

  /**
   * This is the root itself, not a child, so it is the same object as rootView and is never null
   * once bind has returned.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout layoutDriverFullBio;

  @NonNull
  public final TextView ovalWins;

  @NonNull
  public final TextView ovalWinsTitle;

  @NonNull
  public final TextView roadWins;

  @NonNull
  public final TextView roadWinsTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView standingsDetailsHeroShotCard;

  @NonNull
  public final ImageView standingsDriverEndPlate;

  @NonNull
  public final LinearLayout statsWinsLayout;

  @NonNull
  public final TextView streetWins;

  @NonNull
  public final TextView streetWinsTitle;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView totalEarningsTitle;

  @NonNull
  public final TextView totalEarningsValue;

  /**
   * Stores views that bind has already checked; it does no lookups or null checks of its own.
   */
  private ListItemGoodChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charityText, @NonNull ImageView closeDriverDetail,
      @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout driveNameLayout,
      @NonNull ImageView driverCountry, @NonNull ImageView driverImage,
      @NonNull LinearLayout driverInfoLayout, @NonNull TextView driverName,
      @NonNull TextView driverNameDetail, @NonNull TextView driverPosition,
      @NonNull ImageView driverRank, @NonNull RelativeLayout driverStatsLayout,
      @NonNull TextView earnings, @NonNull TextView expandedRank, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout layoutDriverFullBio, @NonNull TextView ovalWins,
      @NonNull TextView ovalWinsTitle, @NonNull TextView roadWins, @NonNull TextView roadWinsTitle,
      @NonNull View separator, @NonNull ImageView standingsDetailsHeroShotCard,
      @NonNull ImageView standingsDriverEndPlate, @NonNull LinearLayout statsWinsLayout,
      @NonNull TextView streetWins, @NonNull TextView streetWinsTitle, @NonNull TextView textRank,
      @NonNull TextView totalEarningsTitle, @NonNull TextView totalEarningsValue) {
    this.rootView = rootView;
    this.charityText = charityText;
    this.closeDriverDetail = closeDriverDetail;
    this.detailLayout = detailLayout;
    this.driveNameLayout = driveNameLayout;
    this.driverCountry = driverCountry;
    this.driverImage = driverImage;
    this.driverInfoLayout = driverInfoLayout;
    this.driverName = driverName;
    this.driverNameDetail = driverNameDetail;
    this.driverPosition = driverPosition;
    this.driverRank = driverRank;
    this.driverStatsLayout = driverStatsLayout;
    this.earnings = earnings;
    this.expandedRank = expandedRank;
    this.headerLayout = headerLayout;
    this.layoutDriverFullBio = layoutDriverFullBio;
    this.ovalWins = ovalWins;
    this.ovalWinsTitle = ovalWinsTitle;
    this.roadWins = roadWins;
    this.roadWinsTitle = roadWinsTitle;
    this.separator = separator;
    this.standingsDetailsHeroShotCard = standingsDetailsHeroShotCard;
    this.standingsDriverEndPlate = standingsDriverEndPlate;
    this.statsWinsLayout = statsWinsLayout;
    this.streetWins = streetWins;
    this.streetWinsTitle = streetWinsTitle;
    this.textRank = textRank;
    this.totalEarningsTitle = totalEarningsTitle;
    this.totalEarningsValue = totalEarningsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoodChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params and
    // nothing is attached; the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoodChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the item root rather than the parent; the
    // parent, when given, only supplies layout params. Attaching happens below, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.list_item_good_challenge, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes this throw, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, as long as it has the expected root type
   * and child ids.
   */
  @NonNull
  public static ListItemGoodChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before it searches, so after a break id names exactly the view that was
    // missing, and views later in the order are not reported. Example: if both driver_name and
    // earnings are absent, the block is left at driver_name and the message names only that one.
    missingId: {
      id = R.id.charity_text;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup, so such a root fails here on charity_text.
      TextView charityText = ViewBindings.findChildViewById(rootView, id);
      if (charityText == null) {
        break missingId;
      }

      id = R.id.close_driver_detail;
      ImageView closeDriverDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDriverDetail == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.drive_name_layout;
      RelativeLayout driveNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveNameLayout == null) {
        break missingId;
      }

      id = R.id.driver_country;
      ImageView driverCountry = ViewBindings.findChildViewById(rootView, id);
      if (driverCountry == null) {
        break missingId;
      }

      id = R.id.driver_image;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.driver_info_layout;
      LinearLayout driverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLayout == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_name_detail;
      TextView driverNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (driverNameDetail == null) {
        break missingId;
      }

      id = R.id.driver_position;
      TextView driverPosition = ViewBindings.findChildViewById(rootView, id);
      if (driverPosition == null) {
        break missingId;
      }

      id = R.id.driver_rank;
      ImageView driverRank = ViewBindings.findChildViewById(rootView, id);
      if (driverRank == null) {
        break missingId;
      }

      id = R.id.driver_stats_layout;
      RelativeLayout driverStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverStatsLayout == null) {
        break missingId;
      }

      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.expanded_rank;
      TextView expandedRank = ViewBindings.findChildViewById(rootView, id);
      if (expandedRank == null) {
        break missingId;
      }

      // The header is taken by casting the root, because the child-only lookup cannot match the
      // root. This cast runs only after the fourteen earlier views were found. A root that is not
      // a RelativeLayout therefore throws ClassCastException here instead of the missing-view
      // exception.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.layout_driver_full_bio;
      RelativeLayout layoutDriverFullBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverFullBio == null) {
        break missingId;
      }

      id = R.id.oval_wins;
      TextView ovalWins = ViewBindings.findChildViewById(rootView, id);
      if (ovalWins == null) {
        break missingId;
      }

      id = R.id.oval_wins_title;
      TextView ovalWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovalWinsTitle == null) {
        break missingId;
      }

      id = R.id.road_wins;
      TextView roadWins = ViewBindings.findChildViewById(rootView, id);
      if (roadWins == null) {
        break missingId;
      }

      id = R.id.road_wins_title;
      TextView roadWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadWinsTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class carrying this id is accepted.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.standings_details_hero_shot_card;
      ImageView standingsDetailsHeroShotCard = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailsHeroShotCard == null) {
        break missingId;
      }

      id = R.id.standings_driver_end_plate;
      ImageView standingsDriverEndPlate = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverEndPlate == null) {
        break missingId;
      }

      id = R.id.stats_wins_layout;
      LinearLayout statsWinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsWinsLayout == null) {
        break missingId;
      }

      id = R.id.street_wins;
      TextView streetWins = ViewBindings.findChildViewById(rootView, id);
      if (streetWins == null) {
        break missingId;
      }

      id = R.id.street_wins_title;
      TextView streetWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetWinsTitle == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.total_earnings_title;
      TextView totalEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTitle == null) {
        break missingId;
      }

      id = R.id.total_earnings_value;
      TextView totalEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsValue == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is cast again for the
      // rootView field, giving the same object as headerLayout.
      return new ListItemGoodChallengeBinding((RelativeLayout) rootView, charityText,
          closeDriverDetail, detailLayout, driveNameLayout, driverCountry, driverImage,
          driverInfoLayout, driverName, driverNameDetail, driverPosition, driverRank,
          driverStatsLayout, earnings, expandedRank, headerLayout, layoutDriverFullBio, ovalWins,
          ovalWinsTitle, roadWins, roadWinsTitle, separator, standingsDetailsHeroShotCard,
          standingsDriverEndPlate, statsWinsLayout, streetWins, streetWinsTitle, textRank,
          totalEarningsTitle, totalEarningsValue);
    }
    // Reached only through a break, so id always holds one of the looked-up ids; getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, the only type used here to signal one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
