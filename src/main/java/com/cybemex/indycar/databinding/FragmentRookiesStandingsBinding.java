/*
 * Binds the rookies standings layout, whose root is the app's own NestedScrollView, to typed
 * fields. The inflate overloads inflate the layout, optionally add it to a parent and pass the
 * root to bind. bind checks six child IDs in order and wraps the rank banner include in a
 * StandingsRankBannerBinding. It throws, naming the first ID it cannot find.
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

public final class FragmentRookiesStandingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for the included rank banner rather than a view; the banner's children are
   * reached through it.
   */
  @NonNull
  public final StandingsRankBannerBinding standingsRankBanner;

  @NonNull
  public final RelativeLayout standingsRookiesFragmentLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so only bind builds an instance, once every child has been found.
   */
  private FragmentRookiesStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView container, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview, @NonNull StandingsRankBannerBinding standingsRankBanner,
      @NonNull RelativeLayout standingsRookiesFragmentLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.recyclerview = recyclerview;
    this.standingsRankBanner = standingsRankBanner;
    this.standingsRookiesFragmentLayout = standingsRookiesFragmentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRookiesStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not taken from any parent and the caller
    // must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRookiesStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the parent only shapes layout params. The optional
    // attach is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rookies_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRookiesStandingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out here with id set to the ID just tried, so the error path below
    // can name it.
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

      id = R.id.standings_rank_banner;
      // Fetched as a plain View since it is turned into a nested binding on the next step.
      View standingsRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (standingsRankBanner == null) {
        break missingId;
      }
      StandingsRankBannerBinding binding_standingsRankBanner = StandingsRankBannerBinding.bind(standingsRankBanner);

      id = R.id.standings_rookies_fragment_layout;
      RelativeLayout standingsRookiesFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsRookiesFragmentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups pass. rootView must be the app's NestedScrollView or the
      // cast throws a ClassCastException.
      return new FragmentRookiesStandingsBinding((NestedScrollView) rootView, container, header,
          recyclerview, binding_standingsRankBanner, standingsRookiesFragmentLayout, title);
    }
    // For example, with title absent but the other five present, id is R.id.title, and
    // getResourceName yields its package:id/title name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
