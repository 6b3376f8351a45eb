/*
 * Holds final references to the required parts of the fragment_ntt_p1_award_standings view tree,
 * rooted at the app's own NestedScrollView. Five fields are views, and standingsRankBanner is a
 * binding object for an included layout, created inside bind from the view found at its id.
 * inflate builds the tree and passes its root to bind, which either returns an instance with every
 * field set or throws for the first required view it cannot find.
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

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

public final class FragmentNttP1AwardStandingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout standingsPoleAwardFragmentLayout;

  /**
   * A binding, not a View, so the banner's views are reached through this object rather than by id
   * here.
   */
  @NonNull
  public final StandingsRankBannerBinding standingsRankBanner;

  @NonNull
  public final TextView title;

  private FragmentNttP1AwardStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView container, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout standingsPoleAwardFragmentLayout,
      @NonNull StandingsRankBannerBinding standingsRankBanner, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.recyclerview = recyclerview;
    this.standingsPoleAwardFragmentLayout = standingsPoleAwardFragmentLayout;
    this.standingsRankBanner = standingsRankBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNttP1AwardStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNttP1AwardStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. parent supplies the layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ntt_p1_award_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNttP1AwardStandingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss. If both header and title are absent,
    // the message names header.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.standings_pole_award_fragment_layout;
      RelativeLayout standingsPoleAwardFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsPoleAwardFragmentLayout == null) {
        break missingId;
      }

      id = R.id.standings_rank_banner;
      View standingsRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankBanner == null) {
        break missingId;
      }
      // This is built before title is checked, so a missing title still throws after the nested
      // binding exists, and the nested binding is dropped with the exception. Any exception from
      // this call leaves the method directly, without the missing-view message below.
      StandingsRankBannerBinding binding_standingsRankBanner = StandingsRankBannerBinding.bind(standingsRankBanner);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNttP1AwardStandingsBinding((NestedScrollView) rootView, container, header,
          recyclerview, standingsPoleAwardFragmentLayout, binding_standingsRankBanner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
