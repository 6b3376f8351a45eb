/*
 * Binds the favorites_activity layout: a LinearLayout root with two radio tabs in a RadioGroup, a
 * FrameLayout for fragments, and a ticker view. bind checks the five required children one at a
 * time in a fixed order. It stops at the first absent one and throws a NullPointerException naming
 * it; only when all five are found is the binding built. inflate creates the tree unattached,
 * optionally adds it to the parent, and calls bind.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class FavoritesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioGroup tabsContainer;

  @NonNull
  public final TickerView tickerFrame;

  private FavoritesActivityBinding(@NonNull LinearLayout rootView, @NonNull RadioButton firstTab,
      @NonNull FrameLayout fragmentsContainer, @NonNull RadioButton secondTab,
      @NonNull RadioGroup tabsContainer, @NonNull TickerView tickerFrame) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.fragmentsContainer = fragmentsContainer;
    this.secondTab = secondTab;
    this.tabsContainer = tabsContainer;
    this.tickerFrame = tickerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the first missing view. For
    // example, if first_tab is found but fragments_container is not, the message names
    // fragments_container and the later views are never looked up.
    int id;
    missingId: {
      id = R.id.first_tab;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.fragments_container;
      FrameLayout fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      RadioGroup tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.ticker_frame;
      TickerView tickerFrame = ViewBindings.findChildViewById(rootView, id);
      if (tickerFrame == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null as the
      // @NonNull fields require.
      return new FavoritesActivityBinding((LinearLayout) rootView, firstTab, fragmentsContainer,
          secondTab, tabsContainer, tickerFrame);
    }
    // Reached only through a break, at which point id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
