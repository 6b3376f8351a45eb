/*
 * Binds the home_standings_card_new layout, a frame holding a standings header, three position
 * slots, a view-all label and a favourite-drivers list. inflate creates the tree and passes the
 * root to bind, which checks ten ids in a fixed order. For each of the three position slots, bind
 * delegates to StandingRankCardItemBinding.bind, so those rows are exposed as nested bindings.
 * Every view is required: success gives a holder with no null fields, and failure throws naming
 * the first absent id. Unlike HomeStandingsCardBinding, this card has no nullable fields.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeStandingsCardNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A RecyclerView shows no rows until the caller sets its layout manager and adapter.
   */
  @NonNull
  public final RecyclerView favouriteDriverRecyclerView;

  @NonNull
  public final TextView favouriteDriversLabel;

  @NonNull
  public final LinearLayout standingHeaderLayout;

  @NonNull
  public final TextView standingLabel;

  @NonNull
  public final LinearLayout standingParentLayout;

  /**
   * The first, second and third slots share one binding type, so code filling them can treat them
   * alike, for example by looping over the three fields.
   */
  @NonNull
  public final StandingRankCardItemBinding standingPositionFirst;

  @NonNull
  public final StandingRankCardItemBinding standingPositionSecond;

  @NonNull
  public final StandingRankCardItemBinding standingPositionThird;

  @NonNull
  public final TextView standingViewAllLabel;

  @NonNull
  public final LinearLayout standingsPositionsLayout;

  private HomeStandingsCardNewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favouriteDriverRecyclerView,
      @NonNull TextView favouriteDriversLabel, @NonNull LinearLayout standingHeaderLayout,
      @NonNull TextView standingLabel, @NonNull LinearLayout standingParentLayout,
      @NonNull StandingRankCardItemBinding standingPositionFirst,
      @NonNull StandingRankCardItemBinding standingPositionSecond,
      @NonNull StandingRankCardItemBinding standingPositionThird,
      @NonNull TextView standingViewAllLabel, @NonNull LinearLayout standingsPositionsLayout) {
    this.rootView = rootView;
    this.favouriteDriverRecyclerView = favouriteDriverRecyclerView;
    this.favouriteDriversLabel = favouriteDriversLabel;
    this.standingHeaderLayout = standingHeaderLayout;
    this.standingLabel = standingLabel;
    this.standingParentLayout = standingParentLayout;
    this.standingPositionFirst = standingPositionFirst;
    this.standingPositionSecond = standingPositionSecond;
    this.standingPositionThird = standingPositionThird;
    this.standingViewAllLabel = standingViewAllLabel;
    this.standingsPositionsLayout = standingsPositionsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStandingsCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStandingsCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only resolves layout params. Attaching is done separately, so the same
    // bind path runs either way, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_standings_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStandingsCardNewBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    missingId: {
      // Checked first, so a root with none of these children yields a message naming
      // favourite_driver_recycler_view.
      id = R.id.favourite_driver_recycler_view;
      RecyclerView favouriteDriverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriverRecyclerView == null) {
        break missingId;
      }

      id = R.id.favourite_drivers_label;
      TextView favouriteDriversLabel = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriversLabel == null) {
        break missingId;
      }

      id = R.id.standing_header_layout;
      LinearLayout standingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.standing_label;
      TextView standingLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingLabel == null) {
        break missingId;
      }

      id = R.id.standing_parent_layout;
      LinearLayout standingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingParentLayout == null) {
        break missingId;
      }

      id = R.id.standing_position_first;
      // The slot is fetched as a plain View because its typed access comes from the nested binding
      // built next.
      View standingPositionFirst = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionFirst == null) {
        break missingId;
      }
      // Any exception from StandingRankCardItemBinding.bind passes straight out of this method, so
      // the second and third slots are never looked up.
      StandingRankCardItemBinding binding_standingPositionFirst = StandingRankCardItemBinding.bind(standingPositionFirst);

      id = R.id.standing_position_second;
      View standingPositionSecond = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionSecond == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingPositionSecond = StandingRankCardItemBinding.bind(standingPositionSecond);

      id = R.id.standing_position_third;
      View standingPositionThird = ViewBindings.findChildViewById(rootView, id);
      if (standingPositionThird == null) {
        break missingId;
      }
      StandingRankCardItemBinding binding_standingPositionThird = StandingRankCardItemBinding.bind(standingPositionThird);

      id = R.id.standing_view_all_label;
      TextView standingViewAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingViewAllLabel == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor below means all ten ids
      // resolved.
      id = R.id.standings_positions_layout;
      LinearLayout standingsPositionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsPositionsLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root throws ClassCastException, even after
      // all lookups have succeeded.
      return new HomeStandingsCardNewBinding((FrameLayout) rootView, favouriteDriverRecyclerView,
          favouriteDriversLabel, standingHeaderLayout, standingLabel, standingParentLayout,
          binding_standingPositionFirst, binding_standingPositionSecond,
          binding_standingPositionThird, standingViewAllLabel, standingsPositionsLayout);
    }
    // id still holds the value set just before the failed check, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
