/*
 * Binds a ScrollView-rooted layout whose two includes are exposed as bindings:
 * FragmentLeaderboardInterstitalBinding for live_leaderboard and
 * HomeLeaderboardCardEmptyStateInterstitialBinding for live_leaderboard_empty_state. inflate
 * builds the tree and calls bind, which finds each include by ID, binds it at once, and only then
 * builds the instance.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentLeaderboardInterstitalMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FragmentLeaderboardInterstitalBinding liveLeaderboard;

  @NonNull
  public final HomeLeaderboardCardEmptyStateInterstitialBinding liveLeaderboardEmptyState;

  private FragmentLeaderboardInterstitalMainBinding(@NonNull ScrollView rootView,
      @NonNull FragmentLeaderboardInterstitalBinding liveLeaderboard,
      @NonNull HomeLeaderboardCardEmptyStateInterstitialBinding liveLeaderboardEmptyState) {
    this.rootView = rootView;
    this.liveLeaderboard = liveLeaderboard;
    this.liveLeaderboardEmptyState = liveLeaderboardEmptyState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardInterstitalMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardInterstitalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the returned root is
    // the ScrollView, not the parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard_interstital_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardInterstitalMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.live_leaderboard;
      View liveLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboard == null) {
        break missingId;
      }
      // The included view becomes the root passed to FragmentLeaderboardInterstitalBinding.bind,
      // so it must be a CardView with all of that class's required children, or that bind throws
      // before the empty-state ID is checked.
      FragmentLeaderboardInterstitalBinding binding_liveLeaderboard = FragmentLeaderboardInterstitalBinding.bind(liveLeaderboard);

      id = R.id.live_leaderboard_empty_state;
      View liveLeaderboardEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderboardEmptyState == null) {
        break missingId;
      }
      // Both includes are required, since the constructor takes both bindings and there is no path
      // that leaves one out.
      HomeLeaderboardCardEmptyStateInterstitialBinding binding_liveLeaderboardEmptyState = HomeLeaderboardCardEmptyStateInterstitialBinding.bind(liveLeaderboardEmptyState);

      // The ScrollView cast runs only after both includes are bound, so a root of another type
      // fails here with ClassCastException.
      return new FragmentLeaderboardInterstitalMainBinding((ScrollView) rootView,
          binding_liveLeaderboard, binding_liveLeaderboardEmptyState);
    }
    // id holds the include ID whose lookup returned null; exceptions from inside the nested binds
    // propagate from those calls and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
