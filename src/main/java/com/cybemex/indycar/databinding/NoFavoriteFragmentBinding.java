/*
 * Binds the no_favorite_fragment layout, a LinearLayout root holding a star ImageView and two
 * TextViews. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind finds favorite_star, no_favorite and select_favorite in that
 * order. It constructs the binding only when all three exist, so its fields are never null;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class NoFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteStar;

  @NonNull
  public final TextView noFavorite;

  @NonNull
  public final TextView selectFavorite;

  private NoFavoriteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteStar, @NonNull TextView noFavorite,
      @NonNull TextView selectFavorite) {
    this.rootView = rootView;
    this.favoriteStar = favoriteStar;
    this.noFavorite = noFavorite;
    this.selectFavorite = selectFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root lacks layout params until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.no_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFavoriteFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.favorite_star;
      ImageView favoriteStar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStar == null) {
        break missingId;
      }

      id = R.id.no_favorite;
      TextView noFavorite = ViewBindings.findChildViewById(rootView, id);
      if (noFavorite == null) {
        break missingId;
      }

      id = R.id.select_favorite;
      TextView selectFavorite = ViewBindings.findChildViewById(rootView, id);
      if (selectFavorite == null) {
        break missingId;
      }

      return new NoFavoriteFragmentBinding((LinearLayout) rootView, favoriteStar, noFavorite,
          selectFavorite);
    }
    // If favorite_star and select_favorite are both missing, only favorite_star is reported, since
    // the first break ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
