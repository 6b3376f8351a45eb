/*
 * Binds the favorites_list_item layout, a LinearLayout row with a CheckBox and a name TextView.
 * bind resolves fav_button and then favorite_name. It returns the binding only when both exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FavoritesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox favButton;

  @NonNull
  public final TextView favoriteName;

  private FavoritesListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox favButton,
      @NonNull TextView favoriteName) {
    this.rootView = rootView;
    this.favButton = favButton;
    this.favoriteName = favoriteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup. If fav_button is present but favorite_name is not, the error names
    // favorite_name.
    int id;
    missingId: {
      id = R.id.fav_button;
      CheckBox favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.favorite_name;
      TextView favoriteName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteName == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root element is
      // another type.
      return new FavoritesListItemBinding((LinearLayout) rootView, favButton, favoriteName);
    }
    // The name is resolved through the root view's own Resources, taken from getResources on the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
