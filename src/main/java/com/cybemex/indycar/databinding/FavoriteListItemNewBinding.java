/*
 * Binds the favorite_list_item_new layout: a LinearLayout root with four required children under
 * the ids favorite_driver_hero_shot, favorite_driver_name, ic_three_dot_menu and is_favorite.
 * inflate builds the tree and passes the root to bind. bind checks the four ids in order and
 * throws on the first one missing, so every field of a returned binding is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Shares four ids and field types with FavoriteListItemBinding, but it has a LinearLayout root and
 * no color_red_blue, favorite_not_participating or parent_layout, so the two bindings are not
 * interchangeable.
 */
public final class FavoriteListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteDriverHeroShot;

  @NonNull
  public final TextView favoriteDriverName;

  @NonNull
  public final ImageView icThreeDotMenu;

  @NonNull
  public final CheckBox isFavorite;

  private FavoriteListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteDriverHeroShot, @NonNull TextView favoriteDriverName,
      @NonNull ImageView icThreeDotMenu, @NonNull CheckBox isFavorite) {
    this.rootView = rootView;
    this.favoriteDriverHeroShot = favoriteDriverHeroShot;
    this.favoriteDriverName = favoriteDriverName;
    this.icThreeDotMenu = icThreeDotMenu;
    this.isFavorite = isFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListItemNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup. If favorite_driver_name is the one missing, the break
      // leaves id set to it and the thrown message names it.
      id = R.id.favorite_driver_hero_shot;
      ImageView favoriteDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDriverHeroShot == null) {
        break missingId;
      }

      id = R.id.favorite_driver_name;
      TextView favoriteDriverName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDriverName == null) {
        break missingId;
      }

      id = R.id.ic_three_dot_menu;
      ImageView icThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (icThreeDotMenu == null) {
        break missingId;
      }

      id = R.id.is_favorite;
      CheckBox isFavorite = ViewBindings.findChildViewById(rootView, id);
      if (isFavorite == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four checks pass, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new FavoriteListItemNewBinding((LinearLayout) rootView, favoriteDriverHeroShot,
          favoriteDriverName, icThreeDotMenu, isFavorite);
    }
    // getResourceName converts the int id held at the break into its package:type/entry name, for
    // example ending in id/is_favorite.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
