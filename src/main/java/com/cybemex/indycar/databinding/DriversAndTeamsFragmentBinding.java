/*
 * Binds drivers_and_teams_fragment, mixing direct views with bindings of included layouts. For the
 * favourite item and both list headers, bind finds the included root by id and passes it to that
 * layout's own bind. The dividers, ticker and right-side frame are looked up without recording id
 * and stored as null when absent, so callers must null-check those four fields. The list and the
 * included layouts are required, and the absence of any of them throws. The root is kept as a
 * plain View with no cast.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class DriversAndTeamsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the binding of the included favourite item layout rather than a view; its children were
   * resolved when bind ran.
   */
  @NonNull
  public final FavouriteListItemBinding driversAndTeamsFavoriteItem;

  @NonNull
  public final FavoriteListHeaderBinding driversAndTeamsFavoriteListHeader;

  @Nullable
  public final View driversAndTeamsHorizontalDivider;

  @NonNull
  public final RecyclerView driversAndTeamsList;

  @NonNull
  public final FavoriteListHeaderBinding driversAndTeamsListHeader;

  @Nullable
  public final TickerView driversAndTeamsTicker;

  @Nullable
  public final View driversAndTeamsVerticalDivider;

  @Nullable
  public final FrameLayout rightSideContentFrame;

  private DriversAndTeamsFragmentBinding(@NonNull View rootView,
      @NonNull FavouriteListItemBinding driversAndTeamsFavoriteItem,
      @NonNull FavoriteListHeaderBinding driversAndTeamsFavoriteListHeader,
      @Nullable View driversAndTeamsHorizontalDivider, @NonNull RecyclerView driversAndTeamsList,
      @NonNull FavoriteListHeaderBinding driversAndTeamsListHeader,
      @Nullable TickerView driversAndTeamsTicker, @Nullable View driversAndTeamsVerticalDivider,
      @Nullable FrameLayout rightSideContentFrame) {
    this.rootView = rootView;
    this.driversAndTeamsFavoriteItem = driversAndTeamsFavoriteItem;
    this.driversAndTeamsFavoriteListHeader = driversAndTeamsFavoriteListHeader;
    this.driversAndTeamsHorizontalDivider = driversAndTeamsHorizontalDivider;
    this.driversAndTeamsList = driversAndTeamsList;
    this.driversAndTeamsListHeader = driversAndTeamsListHeader;
    this.driversAndTeamsTicker = driversAndTeamsTicker;
    this.driversAndTeamsVerticalDivider = driversAndTeamsVerticalDivider;
    this.rightSideContentFrame = rightSideContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriversAndTeamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriversAndTeamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drivers_and_teams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriversAndTeamsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // the dividers, ticker and right side frame are optional.
    int id;
    missingId: {
      id = R.id.drivers_and_teams_favorite_item;
      // Fetched as a plain View because only the included root is needed.
      // FavouriteListItemBinding.bind then resolves that root's children and may throw for its own
      // missing views before this method continues.
      View driversAndTeamsFavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (driversAndTeamsFavoriteItem == null) {
        break missingId;
      }
      FavouriteListItemBinding binding_driversAndTeamsFavoriteItem = FavouriteListItemBinding.bind(driversAndTeamsFavoriteItem);

      id = R.id.drivers_and_teams_favorite_list_header;
      View driversAndTeamsFavoriteListHeader = ViewBindings.findChildViewById(rootView, id);
      if (driversAndTeamsFavoriteListHeader == null) {
        break missingId;
      }
      // The same header binding class serves this header and driversAndTeamsListHeader, giving two
      // separate instances over different roots.
      FavoriteListHeaderBinding binding_driversAndTeamsFavoriteListHeader = FavoriteListHeaderBinding.bind(driversAndTeamsFavoriteListHeader);

      // Optional lookups leave id untouched. This is harmless because a break only follows a
      // required lookup, which sets id first.
      View driversAndTeamsHorizontalDivider = ViewBindings.findChildViewById(rootView, R.id.drivers_and_teams_horizontal_divider);

      id = R.id.drivers_and_teams_list;
      RecyclerView driversAndTeamsList = ViewBindings.findChildViewById(rootView, id);
      if (driversAndTeamsList == null) {
        break missingId;
      }

      id = R.id.drivers_and_teams_list_header;
      View driversAndTeamsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (driversAndTeamsListHeader == null) {
        break missingId;
      }
      FavoriteListHeaderBinding binding_driversAndTeamsListHeader = FavoriteListHeaderBinding.bind(driversAndTeamsListHeader);

      TickerView driversAndTeamsTicker = ViewBindings.findChildViewById(rootView, R.id.drivers_and_teams_ticker);

      View driversAndTeamsVerticalDivider = ViewBindings.findChildViewById(rootView, R.id.drivers_and_teams_vertical_divider);

      FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView, R.id.right_side_content_frame);

      // Only the nested bindings are stored, not the raw included views found above.
      return new DriversAndTeamsFragmentBinding(rootView, binding_driversAndTeamsFavoriteItem,
          binding_driversAndTeamsFavoriteListHeader, driversAndTeamsHorizontalDivider,
          driversAndTeamsList, binding_driversAndTeamsListHeader, driversAndTeamsTicker,
          driversAndTeamsVerticalDivider, rightSideContentFrame);
    }
    // id names the first required view not found, for example R.id.drivers_and_teams_list if the
    // header bindings succeeded but the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
