/*
 * Binds the favorites_list layout: a LinearLayout root containing a header row with a star image
 * and a text item, a pinned-header list view, a progress bar and a ticker view. bind resolves the
 * six children in field order. The first one it cannot find ends the search with a
 * NullPointerException naming that ID; otherwise the binding holds all six, none of them null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenix.mobile.vzw.indycar.ui.widgets.pinnedheader.PinnedHeaderListView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class FavoritesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favStarBtn;

  @NonNull
  public final LinearLayout favoriteHeader;

  @NonNull
  public final TextView favoriteItem;

  /**
   * Declared with a list view type from another package. The view under pinned_list must be that
   * class or a subclass, because findChildViewById's result is cast to it.
   */
  @NonNull
  public final PinnedHeaderListView pinnedList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TickerView tickerFrame;

  private FavoritesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView favStarBtn,
      @NonNull LinearLayout favoriteHeader, @NonNull TextView favoriteItem,
      @NonNull PinnedHeaderListView pinnedList, @NonNull ProgressBar progressBar,
      @NonNull TickerView tickerFrame) {
    this.rootView = rootView;
    this.favStarBtn = favStarBtn;
    this.favoriteHeader = favoriteHeader;
    this.favoriteItem = favoriteItem;
    this.pinnedList = pinnedList;
    this.progressBar = progressBar;
    this.tickerFrame = tickerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListBinding bind(@NonNull View rootView) {
    // Records the ID being resolved, which the throw after the block reads to report the absent
    // view. For example, if the first four lookups succeed, the error names progress_bar.
    int id;
    missingId: {
      id = R.id.fav_star_btn;
      ImageView favStarBtn = ViewBindings.findChildViewById(rootView, id);
      if (favStarBtn == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      LinearLayout favoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeader == null) {
        break missingId;
      }

      id = R.id.favorite_item;
      TextView favoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItem == null) {
        break missingId;
      }

      id = R.id.pinned_list;
      PinnedHeaderListView pinnedList = ViewBindings.findChildViewById(rootView, id);
      if (pinnedList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // ticker_frame is the same ID that favorites_activity uses. Each binding searches only under
      // its own root, so the two do not collide.
      id = R.id.ticker_frame;
      TickerView tickerFrame = ViewBindings.findChildViewById(rootView, id);
      if (tickerFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all six children have been found.
      return new FavoritesListBinding((LinearLayout) rootView, favStarBtn, favoriteHeader,
          favoriteItem, pinnedList, progressBar, tickerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
