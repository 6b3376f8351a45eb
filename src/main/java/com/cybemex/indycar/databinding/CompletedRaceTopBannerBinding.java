/*
 * Binds the completed_race_top_banner layout: a RelativeLayout root holding six required views,
 * among them TextViews, an ImageView, an inner RelativeLayout and a plain View. inflate creates
 * the tree and bind checks each id in turn, throwing a NullPointerException that names the first
 * absent view. Only when all six are present does bind build the binding, whose final fields then
 * point into that one tree.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class CompletedRaceTopBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedRaceText;

  @NonNull
  public final RelativeLayout completedRaceTopLayout;

  /**
   * Typed only as View, so callers get just the base View methods for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView raceDate;

  @NonNull
  public final ImageView raceImage;

  @NonNull
  public final TextView raceTitleText;

  private CompletedRaceTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView completedRaceText, @NonNull RelativeLayout completedRaceTopLayout,
      @NonNull View divider, @NonNull TextView raceDate, @NonNull ImageView raceImage,
      @NonNull TextView raceTitleText) {
    this.rootView = rootView;
    this.completedRaceText = completedRaceText;
    this.completedRaceTopLayout = completedRaceTopLayout;
    this.divider = divider;
    this.raceDate = raceDate;
    this.raceImage = raceImage;
    this.raceTitleText = raceTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedRaceTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRaceTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent can only lend layout params; attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.completed_race_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRaceTopBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Six lookups in field order; id always holds the id of the lookup in progress, so any break
    // carries the missing view's id to the code after the block.
    missingId: {
      id = R.id.completed_race_text;
      TextView completedRaceText = ViewBindings.findChildViewById(rootView, id);
      if (completedRaceText == null) {
        break missingId;
      }

      id = R.id.completed_race_top_layout;
      RelativeLayout completedRaceTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedRaceTopLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.raceDate;
      TextView raceDate = ViewBindings.findChildViewById(rootView, id);
      if (raceDate == null) {
        break missingId;
      }

      id = R.id.raceImage;
      ImageView raceImage = ViewBindings.findChildViewById(rootView, id);
      if (raceImage == null) {
        break missingId;
      }

      id = R.id.race_title_text;
      TextView raceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (raceTitleText == null) {
        break missingId;
      }

      // Needs the root itself to be a RelativeLayout; any other root type fails at this cast with
      // ClassCastException.
      return new CompletedRaceTopBannerBinding((RelativeLayout) rootView, completedRaceText,
          completedRaceTopLayout, divider, raceDate, raceImage, raceTitleText);
    }
    // Example: with completed_race_text, the top layout and divider found but raceDate absent, the
    // lookups stop there, id holds R.id.raceDate and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
