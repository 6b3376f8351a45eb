/*
 * Binds the live_leaderboard_interstitial_dialog layout, whose root FrameLayout is the only view
 * it exposes, once through getRoot() and once as liveLeaderboardInterstitial. It does no child
 * lookups.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class LiveLeaderboardInterstitialDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout liveLeaderboardInterstitial;

  private LiveLeaderboardInterstitialDialogBinding(@NonNull FrameLayout rootView,
                                                   @NonNull FrameLayout liveLeaderboardInterstitial) {
    this.rootView = rootView;
    this.liveLeaderboardInterstitial = liveLeaderboardInterstitial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLeaderboardInterstitialDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLeaderboardInterstitialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View view = inflater.inflate(R.layout.live_leaderboard_interstitial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LiveLeaderboardInterstitialDialogBinding bind(@NonNull View view) {
    // Explicit null check, as @NonNull is not enforced at runtime; the message says rootView even
    // though the parameter is named view.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout liveLeaderboardInterstitial = (FrameLayout) view;

    return new LiveLeaderboardInterstitialDialogBinding((FrameLayout) view,
        liveLeaderboardInterstitial);
  }
}
