/*
 * Holds typed references to every view with an id in the standings_list_item layout, so callers
 * can reach them without repeated lookups. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind finds each of the 29 child views by id, casts each to
 * its declared type and passes them all to the private constructor. It throws a
 * NullPointerException naming the first absent id instead of returning a partly filled object, so
 * every instance it returns has all fields set. Fields are final and assigned once, so an instance
 * refers to one inflated tree for its whole life.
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
import com.cybemex.indycar.ui.views.CloudinaryImageView;

/**
 * This class carries the referencing of each materials added in the standings_list_item.xml file
 * */
public final class StandingsListItemBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root element must stay a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child view whose id matches its name in snake case, for example
   * close_driver_detail here; its declared type must match the element in the layout, because the
   * lookup result is cast to it when assigned in bind.
   */
  @NonNull
  public final ImageView closeDriverDetail;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final RelativeLayout driveNameLayout;

  @NonNull
  public final LinearLayout driverBehindLayout;

  @NonNull
  public final LinearLayout driverInfoLayout;

  @NonNull
  public final RelativeLayout driverRankLayoutBackground;

  @NonNull
  public final RelativeLayout driverStatsLayout;

  @NonNull
  public final RelativeLayout layoutDriverFullBio;

  @NonNull
  public final TextView overallPointsTitle;

  @NonNull
  public final TextView roadWinsTitle;

  /**
   * The standingsDetail* views and the standingsDriver* views come from different ids, so they are
   * separate view objects: setting text on standingsDetailBehind leaves standingsDriverBehind
   * unchanged, and each one has to be filled on its own.
   */
  @NonNull
  public final TextView standingsDetailBehind;

  /**
   * Four fields use CloudinaryImageView rather than a platform view class; if the matching layout
   * element were a different view class, the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final CloudinaryImageView standingsDetailDriverCountry;

  @NonNull
  public final TextView standingsDetailDriverName;

  @NonNull
  public final TextView standingsDetailDriverRank;

  @NonNull
  public final TextView standingsDetailPoints;

  @NonNull
  public final TextView standingsDetailPoles;

  @NonNull
  public final TextView standingsDetailWins;

  @NonNull
  public final CloudinaryImageView standingsDetailsHeroShot;

  @NonNull
  public final LinearLayout standingsDetailsLayoutWins;

  @NonNull
  public final TextView standingsDriverBehind;

  @NonNull
  public final CloudinaryImageView standingsDriverEndPlate;

  @NonNull
  public final CloudinaryImageView standingsDriverHeroShot;

  @NonNull
  public final TextView standingsDriverName;

  @NonNull
  public final TextView standingsDriverPoints;

  @NonNull
  public final TextView standingsDriverRank;

  @NonNull
  public final TextView statsPolesTitle;

  @NonNull
  public final LinearLayout statsWinsLayout;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView totalBehindTitle;

  private StandingsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDriverDetail, @NonNull RelativeLayout detailLayout,
      @NonNull RelativeLayout driveNameLayout, @NonNull LinearLayout driverBehindLayout,
      @NonNull LinearLayout driverInfoLayout, @NonNull RelativeLayout driverRankLayoutBackground,
      @NonNull RelativeLayout driverStatsLayout, @NonNull RelativeLayout layoutDriverFullBio,
      @NonNull TextView overallPointsTitle, @NonNull TextView roadWinsTitle,
      @NonNull TextView standingsDetailBehind,
      @NonNull CloudinaryImageView standingsDetailDriverCountry,
      @NonNull TextView standingsDetailDriverName, @NonNull TextView standingsDetailDriverRank,
      @NonNull TextView standingsDetailPoints, @NonNull TextView standingsDetailPoles,
      @NonNull TextView standingsDetailWins,
      @NonNull CloudinaryImageView standingsDetailsHeroShot,
      @NonNull LinearLayout standingsDetailsLayoutWins, @NonNull TextView standingsDriverBehind,
      @NonNull CloudinaryImageView standingsDriverEndPlate,
      @NonNull CloudinaryImageView standingsDriverHeroShot, @NonNull TextView standingsDriverName,
      @NonNull TextView standingsDriverPoints, @NonNull TextView standingsDriverRank,
      @NonNull TextView statsPolesTitle, @NonNull LinearLayout statsWinsLayout,
      @NonNull TextView textRank, @NonNull TextView totalBehindTitle) {
    // One-to-one copies of the arguments; the argument order must match the call at the end of
    // bind, since many neighbouring parameters share a type and a swap would compile but wire the
    // wrong view.
    this.rootView = rootView;
    this.closeDriverDetail = closeDriverDetail;
    this.detailLayout = detailLayout;
    this.driveNameLayout = driveNameLayout;
    this.driverBehindLayout = driverBehindLayout;
    this.driverInfoLayout = driverInfoLayout;
    this.driverRankLayoutBackground = driverRankLayoutBackground;
    this.driverStatsLayout = driverStatsLayout;
    this.layoutDriverFullBio = layoutDriverFullBio;
    this.overallPointsTitle = overallPointsTitle;
    this.roadWinsTitle = roadWinsTitle;
    this.standingsDetailBehind = standingsDetailBehind;
    this.standingsDetailDriverCountry = standingsDetailDriverCountry;
    this.standingsDetailDriverName = standingsDetailDriverName;
    this.standingsDetailDriverRank = standingsDetailDriverRank;
    this.standingsDetailPoints = standingsDetailPoints;
    this.standingsDetailPoles = standingsDetailPoles;
    this.standingsDetailWins = standingsDetailWins;
    this.standingsDetailsHeroShot = standingsDetailsHeroShot;
    this.standingsDetailsLayoutWins = standingsDetailsLayoutWins;
    this.standingsDriverBehind = standingsDriverBehind;
    this.standingsDriverEndPlate = standingsDriverEndPlate;
    this.standingsDriverHeroShot = standingsDriverHeroShot;
    this.standingsDriverName = standingsDriverName;
    this.standingsDriverPoints = standingsDriverPoints;
    this.standingsDriverRank = standingsDriverRank;
    this.statsPolesTitle = statsPolesTitle;
    this.statsWinsLayout = statsWinsLayout;
    this.textRank = textRank;
    this.totalBehindTitle = totalBehindTitle;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to RelativeLayout; this is the view
   * to add to a hierarchy when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root element have no parent to
   * resolve against and LayoutInflater drops them; use the three-argument form when the parent is
   * known.
   */
  @NonNull
  public static StandingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false lets LayoutInflater build layout parameters from
   * parent without adding the view; the view is then added explicitly only when attachToParent is
   * true, and in that case parent must not be null or addView throws.
   */
  @NonNull
  public static StandingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of an inflated standings_list_item, or any RelativeLayout
   * holding all 29 ids with the expected view types. The ids are checked in alphabetical order,
   * from close_driver_detail to total_behind_title, so when several are missing the error names
   * the alphabetically first, not the first in the layout.
   */
  @NonNull
  public static StandingsListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup just failed.
    missingId: {
      id = R.id.close_driver_detail;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants by
      // id and returns null when none matches; its generic return type means the cast to ImageView
      // happens on assignment.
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

      id = R.id.driver_behind_layout;
      LinearLayout driverBehindLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverBehindLayout == null) {
        break missingId;
      }

      id = R.id.driver_info_layout;
      LinearLayout driverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLayout == null) {
        break missingId;
      }

      id = R.id.driver_rank_layout_background;
      RelativeLayout driverRankLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverRankLayoutBackground == null) {
        break missingId;
      }

      id = R.id.driver_stats_layout;
      RelativeLayout driverStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverStatsLayout == null) {
        break missingId;
      }

      id = R.id.layout_driver_full_bio;
      RelativeLayout layoutDriverFullBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverFullBio == null) {
        break missingId;
      }

      id = R.id.overall_points_title;
      TextView overallPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (overallPointsTitle == null) {
        break missingId;
      }

      id = R.id.road_wins_title;
      TextView roadWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (roadWinsTitle == null) {
        break missingId;
      }

      id = R.id.standings_detail_behind;
      TextView standingsDetailBehind = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailBehind == null) {
        break missingId;
      }

      id = R.id.standings_detail_driver_country;
      // Resolved the same way as the TextView lookups; a view with this id of another class would
      // throw ClassCastException here rather than reach the null check.
      CloudinaryImageView standingsDetailDriverCountry = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailDriverCountry == null) {
        break missingId;
      }

      id = R.id.standings_detail_driver_name;
      TextView standingsDetailDriverName = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailDriverName == null) {
        break missingId;
      }

      id = R.id.standings_detail_driver_rank;
      TextView standingsDetailDriverRank = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailDriverRank == null) {
        break missingId;
      }

      id = R.id.standings_detail_points;
      TextView standingsDetailPoints = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailPoints == null) {
        break missingId;
      }

      id = R.id.standings_detail_poles;
      TextView standingsDetailPoles = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailPoles == null) {
        break missingId;
      }

      id = R.id.standings_detail_wins;
      TextView standingsDetailWins = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailWins == null) {
        break missingId;
      }

      id = R.id.standings_details_hero_shot;
      CloudinaryImageView standingsDetailsHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailsHeroShot == null) {
        break missingId;
      }

      id = R.id.standings_details_layout_wins;
      LinearLayout standingsDetailsLayoutWins = ViewBindings.findChildViewById(rootView, id);
      if (standingsDetailsLayoutWins == null) {
        break missingId;
      }

      id = R.id.standings_driver_behind;
      TextView standingsDriverBehind = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverBehind == null) {
        break missingId;
      }

      id = R.id.standings_driver_end_plate;
      CloudinaryImageView standingsDriverEndPlate = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverEndPlate == null) {
        break missingId;
      }

      id = R.id.standings_driver_hero_shot;
      CloudinaryImageView standingsDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverHeroShot == null) {
        break missingId;
      }

      id = R.id.standings_driver_name;
      TextView standingsDriverName = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverName == null) {
        break missingId;
      }

      id = R.id.standings_driver_points;
      TextView standingsDriverPoints = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverPoints == null) {
        break missingId;
      }

      id = R.id.standings_driver_rank;
      TextView standingsDriverRank = ViewBindings.findChildViewById(rootView, id);
      if (standingsDriverRank == null) {
        break missingId;
      }

      id = R.id.stats_poles_title;
      TextView statsPolesTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsPolesTitle == null) {
        break missingId;
      }

      id = R.id.stats_wins_layout;
      LinearLayout statsWinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsWinsLayout == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.total_behind_title;
      TextView totalBehindTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalBehindTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the cast of rootView happens here, so
      // a wrong root type surfaces as ClassCastException only once every child id is present.
      return new StandingsListItemBinding((RelativeLayout) rootView, closeDriverDetail, detailLayout,
          driveNameLayout, driverBehindLayout, driverInfoLayout, driverRankLayoutBackground,
          driverStatsLayout, layoutDriverFullBio, overallPointsTitle, roadWinsTitle,
          standingsDetailBehind, standingsDetailDriverCountry, standingsDetailDriverName,
          standingsDetailDriverRank, standingsDetailPoints, standingsDetailPoles,
          standingsDetailWins, standingsDetailsHeroShot, standingsDetailsLayoutWins,
          standingsDriverBehind, standingsDriverEndPlate, standingsDriverHeroShot,
          standingsDriverName, standingsDriverPoints, standingsDriverRank, statsPolesTitle,
          statsWinsLayout, textRank, totalBehindTitle);
    }
    // getResourceName turns the failed numeric id into its readable name, for example one ending
    // in id/text_rank when the 28th lookup returns null after the first 27 succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly built binding and need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
