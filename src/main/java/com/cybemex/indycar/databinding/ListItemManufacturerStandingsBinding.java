/*
 * Binds a standings row rooted at a RelativeLayout to its brand name, logo, points, poles and wins
 * views, plus parentLayout, which is the root itself. The inflate overloads create the row and
 * pass its root to bind. bind looks up the five child ids in order and either builds the binding
 * or throws, naming the first id not found.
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

public final class ListItemManufacturerStandingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView poles;

  @NonNull
  public final TextView wins;

  /**
   * Private, so only bind can create an instance, and only after its checks.
   */
  private ListItemManufacturerStandingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brandName, @NonNull ImageView logoImageview,
      @NonNull RelativeLayout parentLayout, @NonNull TextView points, @NonNull TextView poles,
      @NonNull TextView wins) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.logoImageview = logoImageview;
    this.parentLayout = parentLayout;
    this.points = points;
    this.poles = poles;
    this.wins = wins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManufacturerStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManufacturerStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the item root rather than the parent is bound;
    // with attachToParent true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.list_item_manufacturer_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManufacturerStandingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a row missing both points and wins leaves the block at points, and the exception
    // names only points.
    missingId: {
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only searches below the root. It runs after
      // brand_name and logo_imageview are found, so a root that has those children but is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.poles;
      TextView poles = ViewBindings.findChildViewById(rootView, id);
      if (poles == null) {
        break missingId;
      }

      id = R.id.wins;
      TextView wins = ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      return new ListItemManufacturerStandingsBinding((RelativeLayout) rootView, brandName,
          logoImageview, parentLayout, points, poles, wins);
    }
    // id still holds the id whose lookup failed; getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
