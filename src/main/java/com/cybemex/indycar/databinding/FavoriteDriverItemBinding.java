/*
 * Binds the two required views of the favorite_driver_item layout, whose root is a CardView, and
 * fails fast if either is absent. inflate creates the tree and hands the root to bind, which looks
 * up both ids in order and either builds the binding or throws.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class FavoriteDriverItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CloudinaryImageView favDriverImage;

  @NonNull
  public final TextView favDriverName;

  private FavoriteDriverItemBinding(@NonNull CardView rootView,
      @NonNull CloudinaryImageView favDriverImage, @NonNull TextView favDriverName) {
    this.rootView = rootView;
    this.favDriverImage = favDriverImage;
    this.favDriverName = favDriverName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDriverItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that just failed.
      // For example, with the image found but the name missing, the message names fav_driver_name.
      id = R.id.fav_driver_image;
      CloudinaryImageView favDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (favDriverImage == null) {
        break missingId;
      }

      id = R.id.fav_driver_name;
      TextView favDriverName = ViewBindings.findChildViewById(rootView, id);
      if (favDriverName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a CardView then
      // throws ClassCastException.
      return new FavoriteDriverItemBinding((CardView) rootView, favDriverImage, favDriverName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
