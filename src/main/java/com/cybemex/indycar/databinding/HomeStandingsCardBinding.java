/*
 * Binds the home_standings_card layout: a favorite-driver header and row, an optional footer and a
 * full-height list of standings. inflate builds the layout and passes its root to bind, which
 * resolves the views in order. bind wraps the favorite row in its own
 * HomeStandingsCardItemBinding, so the row's five child views also come through typed fields. Any
 * absent required view ends binding with an exception naming it, while the footer may come back
 * null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.FullHeightListView;

public final class HomeStandingsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeStandingsCardFavoriteHeader;

  /**
   * A nested binding rather than a bare view; its getRoot is the view found under
   * home_standings_card_favorite_item.
   */
  @NonNull
  public final HomeStandingsCardItemBinding homeStandingsCardFavoriteItem;

  @Nullable
  public final TypefacedTextView homeStandingsCardFooter;

  @NonNull
  public final FullHeightListView homeStandingsCardItems;

  private HomeStandingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeStandingsCardFavoriteHeader,
      @NonNull HomeStandingsCardItemBinding homeStandingsCardFavoriteItem,
      @Nullable TypefacedTextView homeStandingsCardFooter,
      @NonNull FullHeightListView homeStandingsCardItems) {
    this.rootView = rootView;
    this.homeStandingsCardFavoriteHeader = homeStandingsCardFavoriteHeader;
    this.homeStandingsCardFavoriteItem = homeStandingsCardFavoriteItem;
    this.homeStandingsCardFooter = homeStandingsCardFooter;
    this.homeStandingsCardItems = homeStandingsCardItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_standings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsCardBinding bind(@NonNull View rootView) {
    // The footer is optional; every other view is required.
    int id;
    missingId: {
      id = R.id.home_standings_card_favorite_header;
      LinearLayout homeStandingsCardFavoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeStandingsCardFavoriteHeader == null) {
        break missingId;
      }

      id = R.id.home_standings_card_favorite_item;
      View homeStandingsCardFavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (homeStandingsCardFavoriteItem == null) {
        break missingId;
      }
      // Binding the row here also checks the row's children. If one is missing, the row's bind
      // throws its own exception naming that inner id, and this method exits before the remaining
      // lookups.
      HomeStandingsCardItemBinding binding_homeStandingsCardFavoriteItem = HomeStandingsCardItemBinding.bind(homeStandingsCardFavoriteItem);

      // The footer lookup sets id but never breaks, so a missing items list found later still
      // reports the items id.
      id = R.id.home_standings_card_footer;
      TypefacedTextView homeStandingsCardFooter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_standings_card_items;
      FullHeightListView homeStandingsCardItems = ViewBindings.findChildViewById(rootView, id);
      if (homeStandingsCardItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeStandingsCardBinding((LinearLayout) rootView, homeStandingsCardFavoriteHeader,
          binding_homeStandingsCardFavoriteItem, homeStandingsCardFooter, homeStandingsCardItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
