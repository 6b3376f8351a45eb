/*
 * Binds the views of the home_season_schedule_card layout to typed fields, so callers reach the
 * schedule card's footer, item list and title without repeated lookups. Either inflate overload
 * produces the layout and hands its root to bind. bind looks each child up by id and builds the
 * immutable holder. bind can also be called directly on a view inflated elsewhere. A layout
 * lacking the footer or title still binds, and those fields come back null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HomeSeasonScheduleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null, so callers must check it before setting text or visibility.
   */
  @Nullable
  public final TypefacedTextView homeSeasonScheduleCardFooter;

  @NonNull
  public final RecyclerView homeSeasonScheduleCardItems;

  @Nullable
  public final TypefacedTextView homeSeasonScheduleCardTitle;

  private HomeSeasonScheduleCardBinding(@NonNull LinearLayout rootView,
      @Nullable TypefacedTextView homeSeasonScheduleCardFooter,
      @NonNull RecyclerView homeSeasonScheduleCardItems,
      @Nullable TypefacedTextView homeSeasonScheduleCardTitle) {
    this.rootView = rootView;
    this.homeSeasonScheduleCardFooter = homeSeasonScheduleCardFooter;
    this.homeSeasonScheduleCardItems = homeSeasonScheduleCardItems;
    this.homeSeasonScheduleCardTitle = homeSeasonScheduleCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSeasonScheduleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSeasonScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching.
    // With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.home_season_schedule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSeasonScheduleCardBinding bind(@NonNull View rootView) {
    // Footer and title are optional; only the item list is required.
    int id;
    missingId: {
      id = R.id.home_season_schedule_card_footer;
      TypefacedTextView homeSeasonScheduleCardFooter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_season_schedule_card_items;
      RecyclerView homeSeasonScheduleCardItems = ViewBindings.findChildViewById(rootView, id);
      // A missing list leaves id set to the items id, so the thrown message names the list and not
      // the footer looked up just before it.
      if (homeSeasonScheduleCardItems == null) {
        break missingId;
      }

      id = R.id.home_season_schedule_card_title;
      TypefacedTextView homeSeasonScheduleCardTitle = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeSeasonScheduleCardBinding((LinearLayout) rootView,
          homeSeasonScheduleCardFooter, homeSeasonScheduleCardItems, homeSeasonScheduleCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
