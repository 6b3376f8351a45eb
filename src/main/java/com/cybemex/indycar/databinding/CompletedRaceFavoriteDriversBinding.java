/*
 * Holds typed references to the views of the completed_race_favorite_drivers layout: a
 * RelativeLayout root with a TextView, a LinearLayout and a RecyclerView inside it. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up each child by id and
 * either returns a binding holding all three views or throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, so a binding always refers
 * to one fixed tree.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class CompletedRaceFavoriteDriversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favouriteDriver;

  @NonNull
  public final LinearLayout favouriteDriversLayout;

  @NonNull
  public final RecyclerView rvFavoritesCompletedRaceResult;

  private CompletedRaceFavoriteDriversBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favouriteDriver, @NonNull LinearLayout favouriteDriversLayout,
      @NonNull RecyclerView rvFavoritesCompletedRaceResult) {
    this.rootView = rootView;
    this.favouriteDriver = favouriteDriver;
    this.favouriteDriversLayout = favouriteDriversLayout;
    this.rvFavoritesCompletedRaceResult = rvFavoritesCompletedRaceResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the new root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CompletedRaceFavoriteDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedRaceFavoriteDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the new root,
    // but leaves attaching it to the next step; when attachToParent is true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.completed_race_favorite_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedRaceFavoriteDriversBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, so the
    // code after the block knows which view was missing; findChildViewById searches only below
    // rootView, never rootView itself.
    missingId: {
      id = R.id.favourite_driver;
      TextView favouriteDriver = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriver == null) {
        break missingId;
      }

      id = R.id.favourite_drivers_layout;
      LinearLayout favouriteDriversLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteDriversLayout == null) {
        break missingId;
      }

      id = R.id.rv_favorites_completed_race_result;
      RecyclerView rvFavoritesCompletedRaceResult = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoritesCompletedRaceResult == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CompletedRaceFavoriteDriversBinding((RelativeLayout) rootView, favouriteDriver,
          favouriteDriversLayout, rvFavoritesCompletedRaceResult);
    }
    // Example: if favourite_driver is found but favourite_drivers_layout is not, id holds
    // R.id.favourite_drivers_layout and the message ends with its full resource name,
    // ...:id/favourite_drivers_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
