/*
 * Wraps every view of the fragment_championship_standings layout in a typed field, built by bind
 * from either inflate overload or from a view the caller already inflated. bind looks up its
 * twelve children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. One child, standings_rank_banner, is not
 * kept as a plain view but handed to StandingsRankBannerBinding.bind, so callers reach the
 * banner's contents through a nested binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

/**
 * Binding for fragment_championship_standings. Every child view is required, so bind either
 * returns all of them or throws. The root is com.cybemex.indycar.ui.views.NestedScrollView, not the
 * androidx class used by the driver bindings.
 */
public final class FragmentChampionshipStandingsBinding implements ViewBinding {
  /**
   * Typed as the project's NestedScrollView, which getRoot returns, so callers get that type
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView favoriteHeaderTitle;

  @NonNull
  public final RelativeLayout favoriteStandingsCard;

  @NonNull
  public final LinearLayout favoriteStandingsHeader;

  @NonNull
  public final RecyclerView favoriteStandingsRecyclerview;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutChampionshipStandings;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutStandingsRankBanner;

  @NonNull
  public final RelativeLayout standingsChampionshipFragmentLayout;

  /**
   * Holds the nested binding for the banner rather than its view, and it is created during bind
   * before title is checked.
   */
  @NonNull
  public final StandingsRankBannerBinding standingsRankBanner;

  @NonNull
  public final TextView title;

  private FragmentChampionshipStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView container, @NonNull TextView favoriteHeaderTitle,
      @NonNull RelativeLayout favoriteStandingsCard,
      @NonNull LinearLayout favoriteStandingsHeader,
      @NonNull RecyclerView favoriteStandingsRecyclerview, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview,
      @NonNull ShimmerFrameLayout shimmerLayoutChampionshipStandings,
      @NonNull ShimmerFrameLayout shimmerLayoutStandingsRankBanner,
      @NonNull RelativeLayout standingsChampionshipFragmentLayout,
      @NonNull StandingsRankBannerBinding standingsRankBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.favoriteHeaderTitle = favoriteHeaderTitle;
    this.favoriteStandingsCard = favoriteStandingsCard;
    this.favoriteStandingsHeader = favoriteStandingsHeader;
    this.favoriteStandingsRecyclerview = favoriteStandingsRecyclerview;
    this.header = header;
    this.recyclerview = recyclerview;
    this.shimmerLayoutChampionshipStandings = shimmerLayoutChampionshipStandings;
    this.shimmerLayoutStandingsRankBanner = shimmerLayoutStandingsRankBanner;
    this.standingsChampionshipFragmentLayout = standingsChampionshipFragmentLayout;
    this.standingsRankBanner = standingsRankBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent still supplies layout parameters,
    // and addView below attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_championship_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as an exception from bind, after root has already been added
    // to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id pointing at the
    // child that was not found. If container and favorite_header_title exist but
    // favorite_standings_card does not, the error names favorite_standings_card.
    missingId: {
      id = R.id.container;
      // findChildViewById searches below the root and returns null when nothing matches, so each
      // null check is what enforces the required view.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.favorite_header_title;
      TextView favoriteHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeaderTitle == null) {
        break missingId;
      }

      id = R.id.favorite_standings_card;
      RelativeLayout favoriteStandingsCard = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStandingsCard == null) {
        break missingId;
      }

      id = R.id.favorite_standings_header;
      LinearLayout favoriteStandingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStandingsHeader == null) {
        break missingId;
      }

      id = R.id.favorite_standings_recyclerview;
      RecyclerView favoriteStandingsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStandingsRecyclerview == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shimmerLayout_championship_standings;
      ShimmerFrameLayout shimmerLayoutChampionshipStandings = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutChampionshipStandings == null) {
        break missingId;
      }

      id = R.id.shimmerLayout_standings_rank_banner;
      ShimmerFrameLayout shimmerLayoutStandingsRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutStandingsRankBanner == null) {
        break missingId;
      }

      id = R.id.standings_championship_fragment_layout;
      RelativeLayout standingsChampionshipFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsChampionshipFragmentLayout == null) {
        break missingId;
      }

      id = R.id.standings_rank_banner;
      // Fetched as a plain View because only its presence is checked here before the nested bind.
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

      // The cast requires the root to be the project's NestedScrollView. Any other root type
      // throws ClassCastException, even when every child was found.
      return new FragmentChampionshipStandingsBinding((NestedScrollView) rootView, container,
          favoriteHeaderTitle, favoriteStandingsCard, favoriteStandingsHeader,
          favoriteStandingsRecyclerview, header, recyclerview, shimmerLayoutChampionshipStandings,
          shimmerLayoutStandingsRankBanner, standingsChampionshipFragmentLayout,
          binding_standingsRankBanner, title);
    }
    // Reached only through a break, with id set to the missing child. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
