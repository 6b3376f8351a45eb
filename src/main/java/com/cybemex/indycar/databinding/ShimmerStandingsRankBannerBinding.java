/*
 * Binds a banner: a FrameLayout root holding a LinearLayout and three card children, each wrapped
 * in its own ShimmerStandingRankCardItemBinding. inflate leads into bind, which finds the parent
 * layout and then each card by id. Each card's view goes to
 * ShimmerStandingRankCardItemBinding.bind, so the card's inner views are looked up only within
 * that card. The three nested bindings therefore refer to separate view subtrees even though they
 * look up the same inner ids.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ShimmerStandingsRankBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout standingsRankBannerParent;

  /**
   * Nested binding for the first card. Its six views are found only under the view with id
   * standings_rank_first.
   */
  @NonNull
  public final ShimmerStandingRankCardItemBinding standingsRankFirst;

  @NonNull
  public final ShimmerStandingRankCardItemBinding standingsRankSecond;

  @NonNull
  public final ShimmerStandingRankCardItemBinding standingsRankThird;

  private ShimmerStandingsRankBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout standingsRankBannerParent,
      @NonNull ShimmerStandingRankCardItemBinding standingsRankFirst,
      @NonNull ShimmerStandingRankCardItemBinding standingsRankSecond,
      @NonNull ShimmerStandingRankCardItemBinding standingsRankThird) {
    this.rootView = rootView;
    this.standingsRankBannerParent = standingsRankBannerParent;
    this.standingsRankFirst = standingsRankFirst;
    this.standingsRankSecond = standingsRankSecond;
    this.standingsRankThird = standingsRankThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStandingsRankBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStandingsRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the banner root, not the parent. Attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.shimmer_standings_rank_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStandingsRankBannerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.standings_rank_banner_parent;
      LinearLayout standingsRankBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankBannerParent == null) {
        break missingId;
      }

      id = R.id.standings_rank_first;
      // Found as a plain View and only then bound as a card. That step casts it to LinearLayout
      // and checks the card's six inner ids.
      View standingsRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankFirst == null) {
        break missingId;
      }
      // A view missing inside this card throws from the card's bind with the card's inner id, such
      // as shimmer_position, rather than standings_rank_first. The later cards are then never
      // looked up.
      ShimmerStandingRankCardItemBinding binding_standingsRankFirst = ShimmerStandingRankCardItemBinding.bind(standingsRankFirst);

      id = R.id.standings_rank_second;
      View standingsRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankSecond == null) {
        break missingId;
      }
      ShimmerStandingRankCardItemBinding binding_standingsRankSecond = ShimmerStandingRankCardItemBinding.bind(standingsRankSecond);

      id = R.id.standings_rank_third;
      View standingsRankThird = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankThird == null) {
        break missingId;
      }
      ShimmerStandingRankCardItemBinding binding_standingsRankThird = ShimmerStandingRankCardItemBinding.bind(standingsRankThird);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShimmerStandingsRankBannerBinding((FrameLayout) rootView,
          standingsRankBannerParent, binding_standingsRankFirst, binding_standingsRankSecond,
          binding_standingsRankThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
