/*
 * Binds the favorite_team_item layout, a CardView root holding one required image view. bind looks
 * up the image by ID inside a labeled block. If the image is present, bind returns the binding;
 * otherwise control breaks out of the block and a NullPointerException names the missing resource
 * ID.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class FavoriteTeamItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CloudinaryImageView favTeamLogo;

  private FavoriteTeamItemBinding(@NonNull CardView rootView,
      @NonNull CloudinaryImageView favTeamLogo) {
    this.rootView = rootView;
    this.favTeamLogo = favTeamLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTeamItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after the block can name exactly which
    // view was missing.
    int id;
    missingId: {
      id = R.id.fav_team_logo;
      CloudinaryImageView favTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (favTeamLogo == null) {
        break missingId;
      }

      // The root is cast to CardView only after the child check passes, so a missing child is
      // reported before any cast failure.
      return new FavoriteTeamItemBinding((CardView) rootView, favTeamLogo);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
