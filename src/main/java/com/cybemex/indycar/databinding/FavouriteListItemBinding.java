/*
 * Binds the favourite_list_item row: a RelativeLayout root holding a car-number image, a name
 * text, a favorite CheckBox and a checkable frame. bind looks up the four required children in a
 * fixed order inside a labeled block. It throws a NullPointerException naming the first absent ID,
 * and only a full set reaches the constructor.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class FavouriteListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CloudinaryImageView carNumber;

  @NonNull
  public final TypefacedTextView favoriteName;

  @NonNull
  public final CheckBox isFavorite;

  /**
   * Typed as a checkable frame layout from an external UI library, so the view under
   * item_check_area must be that class or a subclass.
   */
  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  private FavouriteListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudinaryImageView carNumber, @NonNull TypefacedTextView favoriteName,
      @NonNull CheckBox isFavorite, @NonNull CheckableFrameLayout itemCheckArea) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.favoriteName = favoriteName;
    this.isFavorite = isFavorite;
    this.itemCheckArea = itemCheckArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID in progress for the error message. If car_number and favorite_name resolve but
    // is_favorite does not, the thrown message names is_favorite.
    int id;
    missingId: {
      id = R.id.car_number;
      CloudinaryImageView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      // Here favorite_name is a TypefacedTextView, while FavoritesListItemBinding expects a plain
      // TextView under the same ID. Each binding searches only its own root.
      id = R.id.favorite_name;
      TypefacedTextView favoriteName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteName == null) {
        break missingId;
      }

      id = R.id.is_favorite;
      CheckBox isFavorite = ViewBindings.findChildViewById(rootView, id);
      if (isFavorite == null) {
        break missingId;
      }

      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      return new FavouriteListItemBinding((RelativeLayout) rootView, carNumber, favoriteName,
          isFavorite, itemCheckArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
