/*
 * Binds the standings_title layout: bind finds six TypefacedTextView children of a LinearLayout
 * root by id and wraps them with the root in one object, and the inflate methods create the view
 * tree first and then call bind. A missing id ends bind with a NullPointerException naming that
 * id, so any instance returned has all six fields set.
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

/**
 * This class holds the referenced of each materials found in standings_title.xml file
 * */
public final class StandingsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are typed as TypefacedTextView, so each element with these ids in the layout
   * must be that class; another class would throw ClassCastException during bind.
   */
  @NonNull
  public final TypefacedTextView titleDriver;

  @NonNull
  public final TypefacedTextView titlePoints;

  @NonNull
  public final TypefacedTextView titlePoles;

  @NonNull
  public final TypefacedTextView titlePosition;

  @NonNull
  public final TypefacedTextView titlePositionGained;

  @NonNull
  public final TypefacedTextView titleWins;

  /**
   * Private; bind is the only caller and supplies non-null views only.
   */
  private StandingsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView titleDriver, @NonNull TypefacedTextView titlePoints,
      @NonNull TypefacedTextView titlePoles, @NonNull TypefacedTextView titlePosition,
      @NonNull TypefacedTextView titlePositionGained, @NonNull TypefacedTextView titleWins) {
    this.rootView = rootView;
    this.titleDriver = titleDriver;
    this.titlePoints = titlePoints;
    this.titlePoles = titlePoles;
    this.titlePosition = titlePosition;
    this.titlePositionGained = titlePositionGained;
    this.titleWins = titleWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is created with layout parameters from parent but left
    // unattached, and the caller adds getRoot later; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.standings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsTitleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so a layout missing both title_wins and title_driver
      // reports title_driver.
      id = R.id.title_driver;
      TypefacedTextView titleDriver = ViewBindings.findChildViewById(rootView, id);
      if (titleDriver == null) {
        break missingId;
      }

      id = R.id.title_points;
      TypefacedTextView titlePoints = ViewBindings.findChildViewById(rootView, id);
      if (titlePoints == null) {
        break missingId;
      }

      id = R.id.title_poles;
      TypefacedTextView titlePoles = ViewBindings.findChildViewById(rootView, id);
      if (titlePoles == null) {
        break missingId;
      }

      id = R.id.title_position;
      TypefacedTextView titlePosition = ViewBindings.findChildViewById(rootView, id);
      if (titlePosition == null) {
        break missingId;
      }

      id = R.id.title_position_gained;
      TypefacedTextView titlePositionGained = ViewBindings.findChildViewById(rootView, id);
      if (titlePositionGained == null) {
        break missingId;
      }

      id = R.id.title_wins;
      TypefacedTextView titleWins = ViewBindings.findChildViewById(rootView, id);
      if (titleWins == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all six children were found.
      return new StandingsTitleBinding((LinearLayout) rootView, titleDriver, titlePoints,
          titlePoles, titlePosition, titlePositionGained, titleWins);
    }
    // The resource name of the failed id, for example one ending in id/title_poles, is appended to
    // the message so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
