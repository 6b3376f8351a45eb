/*
 * Exposes the race winner row layout as typed fields: a RelativeLayout root with a
 * CloudinaryImageView, an ImageView and three TypefacedTextViews. inflate creates the view from
 * race_winner_item and delegates to bind. bind checks each child in declaration order and throws
 * naming the first missing one, so any instance returned has all six references non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class RaceWinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CloudinaryImageView raceWinnerHeadShot;

  @NonNull
  public final ImageView raceWinnerIsFavorite;

  @NonNull
  public final TypefacedTextView raceWinnerName;

  @NonNull
  public final TypefacedTextView raceWinnerRank;

  @NonNull
  public final TypefacedTextView raceWinnerTeam;

  /**
   * Private; bind is the only caller, so null arguments cannot reach it.
   */
  private RaceWinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudinaryImageView raceWinnerHeadShot, @NonNull ImageView raceWinnerIsFavorite,
      @NonNull TypefacedTextView raceWinnerName, @NonNull TypefacedTextView raceWinnerRank,
      @NonNull TypefacedTextView raceWinnerTeam) {
    this.rootView = rootView;
    this.raceWinnerHeadShot = raceWinnerHeadShot;
    this.raceWinnerIsFavorite = raceWinnerIsFavorite;
    this.raceWinnerName = raceWinnerName;
    this.raceWinnerRank = raceWinnerRank;
    this.raceWinnerTeam = raceWinnerTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while still returning the
    // root. addView attaches it afterwards only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.race_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceWinnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every id assignment precedes its lookup, so a break leaves id pointing at the absent view.
    // If race_winner_rank is missing, for instance, the head shot, favorite and name lookups
    // succeed and the message names race_winner_rank.
    missingId: {
      id = R.id.race_winner_head_shot;
      CloudinaryImageView raceWinnerHeadShot = ViewBindings.findChildViewById(rootView, id);
      if (raceWinnerHeadShot == null) {
        break missingId;
      }

      id = R.id.race_winner_is_favorite;
      ImageView raceWinnerIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (raceWinnerIsFavorite == null) {
        break missingId;
      }

      id = R.id.race_winner_name;
      TypefacedTextView raceWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (raceWinnerName == null) {
        break missingId;
      }

      id = R.id.race_winner_rank;
      TypefacedTextView raceWinnerRank = ViewBindings.findChildViewById(rootView, id);
      if (raceWinnerRank == null) {
        break missingId;
      }

      id = R.id.race_winner_team;
      TypefacedTextView raceWinnerTeam = ViewBindings.findChildViewById(rootView, id);
      if (raceWinnerTeam == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a RelativeLayout.
      return new RaceWinnerItemBinding((RelativeLayout) rootView, raceWinnerHeadShot,
          raceWinnerIsFavorite, raceWinnerName, raceWinnerRank, raceWinnerTeam);
    }
    // The message holds the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
