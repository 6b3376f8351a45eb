/*
 * Binds the seven required child views of the favorite_list_item layout, whose root is a
 * RelativeLayout. inflate produces the tree and passes its root to bind. bind searches for each id
 * in a fixed order and either returns a binding holding all seven views or throws, naming the
 * first id it could not find. Because every view is checked before construction, code using a
 * returned binding can read any field without a null check.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * getRoot returns the RelativeLayout itself, so callers get the concrete layout type without a
 * cast.
 */
public final class FavoriteListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorRedBlue;

  @NonNull
  public final ImageView favoriteDriverHeroShot;

  @NonNull
  public final TextView favoriteDriverName;

  @NonNull
  public final TextView favoriteNotParticipating;

  @NonNull
  public final ImageView icThreeDotMenu;

  /**
   * Bound as a CheckBox, so a different widget under is_favorite fails the cast in bind.
   */
  @NonNull
  public final CheckBox isFavorite;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Three ImageView and two TextView parameters sit side by side, so a swapped argument still
   * compiles but wires a view to the wrong field.
   */
  private FavoriteListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colorRedBlue,
      @NonNull ImageView favoriteDriverHeroShot, @NonNull TextView favoriteDriverName,
      @NonNull TextView favoriteNotParticipating, @NonNull ImageView icThreeDotMenu,
      @NonNull CheckBox isFavorite, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.colorRedBlue = colorRedBlue;
    this.favoriteDriverHeroShot = favoriteDriverHeroShot;
    this.favoriteDriverName = favoriteDriverName;
    this.favoriteNotParticipating = favoriteNotParticipating;
    this.icThreeDotMenu = icThreeDotMenu;
    this.isFavorite = isFavorite;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. With two ids missing, only the
      // earlier one is reported; for example, color_red_blue is reported before parent_layout.
      id = R.id.color_red_blue;
      ImageView colorRedBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorRedBlue == null) {
        break missingId;
      }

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

      id = R.id.favorite_not_participating;
      TextView favoriteNotParticipating = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNotParticipating == null) {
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

      // parent_layout is searched among the root's descendants like the others, so it must sit
      // inside the RelativeLayout root, not above it.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FavoriteListItemBinding((RelativeLayout) rootView, colorRedBlue,
          favoriteDriverHeroShot, favoriteDriverName, favoriteNotParticipating, icThreeDotMenu,
          isFavorite, parentLayout);
    }
    // Any break lands here with id still holding the failed lookup's id, which getResourceName
    // expands for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
