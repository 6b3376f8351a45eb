/*
 * Holds typed references to the views of the leaderboard_engine_filter_bottom_sheet layout so
 * callers can reach them without findViewById. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up eleven child views by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds a holder of final
 * fields whose getRoot returns the top-level ConstraintLayout.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Final fields make a binding a fixed snapshot of one inflated tree; to bind a different tree,
 * call bind again and get a new instance.
 */
public final class LeaderboardEngineFilterBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null, because bind returns an instance only after every lookup
   * has succeeded.
   */
  @NonNull
  public final ConstraintLayout allManufacturersLayout;

  @NonNull
  public final TextView amAllTextView;

  @NonNull
  public final ImageView amChevroletIcon;

  @NonNull
  public final ImageView amHondaIcon;

  @NonNull
  public final ImageView chevroletIcon;

  @NonNull
  public final ConstraintLayout chevroletLayout;

  @NonNull
  public final TextView chevroletTextView;

  @NonNull
  public final TextView chooseManufacturerTextView;

  @NonNull
  public final ImageView hondaIcon;

  @NonNull
  public final ConstraintLayout hondaLayout;

  @NonNull
  public final TextView hondaTextView;

  /**
   * Private so that instances come only from bind, which is what guarantees the non-null
   * arguments.
   */
  private LeaderboardEngineFilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allManufacturersLayout, @NonNull TextView amAllTextView,
      @NonNull ImageView amChevroletIcon, @NonNull ImageView amHondaIcon,
      @NonNull ImageView chevroletIcon, @NonNull ConstraintLayout chevroletLayout,
      @NonNull TextView chevroletTextView, @NonNull TextView chooseManufacturerTextView,
      @NonNull ImageView hondaIcon, @NonNull ConstraintLayout hondaLayout,
      @NonNull TextView hondaTextView) {
    this.rootView = rootView;
    this.allManufacturersLayout = allManufacturersLayout;
    this.amAllTextView = amAllTextView;
    this.amChevroletIcon = amChevroletIcon;
    this.amHondaIcon = amHondaIcon;
    this.chevroletIcon = chevroletIcon;
    this.chevroletLayout = chevroletLayout;
    this.chevroletTextView = chevroletTextView;
    this.chooseManufacturerTextView = chooseManufacturerTextView;
    this.hondaIcon = hondaIcon;
    this.hondaLayout = hondaLayout;
    this.hondaTextView = hondaTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout params come from a container and nothing is
   * attached.
   */
  @NonNull
  public static LeaderboardEngineFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and then adds the root by hand, so the same bind
   * path runs whether or not the root joins the parent. parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static LeaderboardEngineFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaderboard_engine_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout elsewhere. The root must be a ConstraintLayout, or
   * the final cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static LeaderboardEngineFilterBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report which view was absent.
      // Lookups run in field order, so only the first missing id is named.
      id = R.id.all_manufacturers_layout;
      ConstraintLayout allManufacturersLayout = ViewBindings.findChildViewById(rootView, id);
      if (allManufacturersLayout == null) {
        break missingId;
      }

      id = R.id.am_all_text_view;
      TextView amAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (amAllTextView == null) {
        break missingId;
      }

      id = R.id.am_chevrolet_icon;
      ImageView amChevroletIcon = ViewBindings.findChildViewById(rootView, id);
      if (amChevroletIcon == null) {
        break missingId;
      }

      id = R.id.am_honda_icon;
      ImageView amHondaIcon = ViewBindings.findChildViewById(rootView, id);
      if (amHondaIcon == null) {
        break missingId;
      }

      id = R.id.chevrolet_icon;
      ImageView chevroletIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevroletIcon == null) {
        break missingId;
      }

      id = R.id.chevrolet_layout;
      ConstraintLayout chevroletLayout = ViewBindings.findChildViewById(rootView, id);
      if (chevroletLayout == null) {
        break missingId;
      }

      id = R.id.chevrolet_text_view;
      TextView chevroletTextView = ViewBindings.findChildViewById(rootView, id);
      if (chevroletTextView == null) {
        break missingId;
      }

      id = R.id.choose_manufacturer_text_view;
      TextView chooseManufacturerTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseManufacturerTextView == null) {
        break missingId;
      }

      id = R.id.honda_icon;
      ImageView hondaIcon = ViewBindings.findChildViewById(rootView, id);
      if (hondaIcon == null) {
        break missingId;
      }

      id = R.id.honda_layout;
      ConstraintLayout hondaLayout = ViewBindings.findChildViewById(rootView, id);
      if (hondaLayout == null) {
        break missingId;
      }

      id = R.id.honda_text_view;
      TextView hondaTextView = ViewBindings.findChildViewById(rootView, id);
      if (hondaTextView == null) {
        break missingId;
      }

      return new LeaderboardEngineFilterBottomSheetBinding((ConstraintLayout) rootView,
          allManufacturersLayout, amAllTextView, amChevroletIcon, amHondaIcon, chevroletIcon,
          chevroletLayout, chevroletTextView, chooseManufacturerTextView, hondaIcon, hondaLayout,
          hondaTextView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like package:id/am_all_text_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
