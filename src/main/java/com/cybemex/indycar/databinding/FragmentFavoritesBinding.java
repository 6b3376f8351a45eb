/*
 * Holds typed references to the favorites screen's views: a favorites list, three search result
 * lists, a search field with a clear button, tabs and a pager. inflate builds the tree from
 * R.layout.fragment_favorites and passes the root to bind. bind looks up each required child in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root is
 * stored twice, as the private root returned by getRoot and as the public rootView field, and both
 * hold the same NestedScrollView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from a cast of the same view that fills rootView, so the
   * two fields always refer to one object.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final ImageButton icClearAndSearch;

  @NonNull
  public final LinearLayout layoutDriversAndTeamsTabs;

  @NonNull
  public final LinearLayout layoutSearchResults;

  @NonNull
  public final LinearLayout layoutSelectedFavorites;

  /**
   * Public handle on the root; it is not looked up by id but taken from the view passed to bind,
   * because findChildViewById searches only beneath that view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvSearchDrivers;

  @NonNull
  public final RecyclerView rvSearchIndyNxtDrivers;

  @NonNull
  public final RecyclerView rvSearchTeams;

  @NonNull
  public final EditText searchBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoFavorites;

  @NonNull
  public final TextView tvNoSearchResults;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores its arguments only; root and rootView arrive from bind as the same object.
   */
  private FragmentFavoritesBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull ImageButton icClearAndSearch,
      @NonNull LinearLayout layoutDriversAndTeamsTabs, @NonNull LinearLayout layoutSearchResults,
      @NonNull LinearLayout layoutSelectedFavorites, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvSearchDrivers, @NonNull RecyclerView rvSearchIndyNxtDrivers,
      @NonNull RecyclerView rvSearchTeams, @NonNull EditText searchBarView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNoFavorites,
      @NonNull TextView tvNoSearchResults, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.icClearAndSearch = icClearAndSearch;
    this.layoutDriversAndTeamsTabs = layoutDriversAndTeamsTabs;
    this.layoutSearchResults = layoutSearchResults;
    this.layoutSelectedFavorites = layoutSelectedFavorites;
    this.rootView = rootView;
    this.rvSearchDrivers = rvSearchDrivers;
    this.rvSearchIndyNxtDrivers = rvSearchIndyNxtDrivers;
    this.rvSearchTeams = rvSearchTeams;
    this.searchBarView = searchBarView;
    this.tabLayout = tabLayout;
    this.tvNoFavorites = tvNoFavorites;
    this.tvNoSearchResults = tvNoSearchResults;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Same as inflating with no parent and without attaching; the root is left detached and gets no
   * layout parameters from a container.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not parent, and bind gets the
    // right view; parent, when given, only supplies layout parameters, and it must be non-null
    // when attachToParent is true because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first missing one, leaving id set to that id
   * for the error message.
   */
  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorites_recycler_view;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.ic_clear_and_search;
      ImageButton icClearAndSearch = ViewBindings.findChildViewById(rootView, id);
      if (icClearAndSearch == null) {
        break missingId;
      }

      id = R.id.layout_drivers_and_teams_tabs;
      LinearLayout layoutDriversAndTeamsTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriversAndTeamsTabs == null) {
        break missingId;
      }

      id = R.id.layout_search_results;
      LinearLayout layoutSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResults == null) {
        break missingId;
      }

      id = R.id.layout_selected_favorites;
      LinearLayout layoutSelectedFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedFavorites == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a NestedScrollView fails here with
      // ClassCastException after the first five ids have been found and before the rest are
      // checked.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.rv_search_drivers;
      RecyclerView rvSearchDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDrivers == null) {
        break missingId;
      }

      id = R.id.rv_search_indy_nxt_drivers;
      RecyclerView rvSearchIndyNxtDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchIndyNxtDrivers == null) {
        break missingId;
      }

      id = R.id.rv_search_teams;
      RecyclerView rvSearchTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTeams == null) {
        break missingId;
      }

      id = R.id.search_bar_view;
      EditText searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_favorites;
      TextView tvNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorites == null) {
        break missingId;
      }

      id = R.id.tv_no_search_results;
      TextView tvNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResults == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView again for the private root while rootView2 from the earlier cast fills the
      // public field, so both fields point to the same view.
      return new FragmentFavoritesBinding((NestedScrollView) rootView, favoritesRecyclerView,
          icClearAndSearch, layoutDriversAndTeamsTabs, layoutSearchResults,
          layoutSelectedFavorites, rootView2, rvSearchDrivers, rvSearchIndyNxtDrivers,
          rvSearchTeams, searchBarView, tabLayout, tvNoFavorites, tvNoSearchResults, viewPager);
    }
    // id at this point is the one whose lookup returned null, since every earlier lookup passed
    // and none after it ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
