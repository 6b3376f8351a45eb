/*
 * Gives typed access to the standings_rank_banner layout: a FrameLayout root, one LinearLayout,
 * and three included cards that are each wrapped in their own StandingRankCardItemBinding. inflate
 * builds the view tree and passes its root to bind, which looks up each id in turn, binds every
 * card view as soon as it is found, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class StandingsRankBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout standingsRankBannerParent;

  /**
   * The three card fields hold nested bindings rather than views, so a card's children are reached
   * through those objects, for example standingsRankFirst followed by one of its fields.
   */
  @NonNull
  public final StandingRankCardItemBinding standingsRankFirst;

  @NonNull
  public final StandingRankCardItemBinding standingsRankSecond;

  @NonNull
  public final StandingRankCardItemBinding standingsRankThird;

  private StandingsRankBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout standingsRankBannerParent,
      @NonNull StandingRankCardItemBinding standingsRankFirst,
      @NonNull StandingRankCardItemBinding standingsRankSecond,
      @NonNull StandingRankCardItemBinding standingsRankThird) {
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
  public static StandingsRankBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsRankBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.standings_rank_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsRankBannerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.standings_rank_banner_parent;
      LinearLayout standingsRankBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankBannerParent == null) {
        break missingId;
      }

      id = R.id.standings_rank_first;
      // The card is first fetched as a plain View, because its typed children live in the separate
      // binding built on the next step.
      View standingsRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankFirst == null) {
        break missingId;
      }
      // The nested binding is built before the second card is looked up, so whatever
      // StandingRankCardItemBinding.bind does with the first card happens before the banner's
      // later ids are checked.
      StandingRankCardItemBinding binding_standingsRankFirst = StandingRankCardItemBinding.bind(standingsRankFirst);

      id = R.id.standings_rank_second;
      View standingsRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankSecond == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingsRankSecond = StandingRankCardItemBinding.bind(standingsRankSecond);

      id = R.id.standings_rank_third;
      View standingsRankThird = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankThird == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingsRankThird = StandingRankCardItemBinding.bind(standingsRankThird);

      // The FrameLayout cast is applied only after all four lookups succeed.
      return new StandingsRankBannerBinding((FrameLayout) rootView, standingsRankBannerParent,
          binding_standingsRankFirst, binding_standingsRankSecond, binding_standingsRankThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
