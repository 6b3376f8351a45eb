/*
 * Holds typed references to a standings layout: a RelativeLayout header, three text views named
 * driverImage, rank and title, a RecyclerView, and a nested binding for the rank banner. inflate
 * builds the tree from R.layout.fragment_good_challenge_standings and hands its root to bind. bind
 * looks up the six children, wraps the banner view in StandingsRankBannerBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

public final class FragmentGoodChallengeStandingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as TextView, so the view under R.id.driver_image must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView driverImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Nested binding over the child found under standings_rank_banner; that banner's inner views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final StandingsRankBannerBinding standingsRankBanner;

  @NonNull
  public final TextView title;

  private FragmentGoodChallengeStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView driverImage, @NonNull RelativeLayout headerLayout, @NonNull TextView rank,
      @NonNull RecyclerView recyclerview, @NonNull StandingsRankBannerBinding standingsRankBanner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.driverImage = driverImage;
    this.headerLayout = headerLayout;
    this.rank = rank;
    this.recyclerview = recyclerview;
    this.standingsRankBanner = standingsRankBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodChallengeStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodChallengeStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root that bind expects; parent only
    // lends layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_good_challenge_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodChallengeStandingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.driver_image;
      TextView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.standings_rank_banner;
      // Looked up as a plain View and bound only after the null check, so
      // StandingsRankBannerBinding.bind is never handed null; anything it throws propagates before
      // title is checked.
      View standingsRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankBanner == null) {
        break missingId;
      }
      StandingsRankBannerBinding binding_standingsRankBanner = StandingsRankBannerBinding.bind(standingsRankBanner);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The NestedScrollView cast comes after every lookup, so a root of another type gives
      // ClassCastException rather than the missing-id error.
      return new FragmentGoodChallengeStandingsBinding((NestedScrollView) rootView, driverImage,
          headerLayout, rank, recyclerview, binding_standingsRankBanner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
