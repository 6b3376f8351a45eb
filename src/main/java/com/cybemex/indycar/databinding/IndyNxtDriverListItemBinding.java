/*
 * Wraps the indy_nxt_driver_list_item layout in typed fields: the isFavorite CheckBox, a
 * CloudinaryImageView, a name TextView and a CardView, all found under a LinearLayout root. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the four children in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore holds
 * non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class IndyNxtDriverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isFavorite;

  @NonNull
  public final CloudinaryImageView listItemDriverHeroShot;

  @NonNull
  public final TextView listItemDriverName;

  @NonNull
  public final CardView listItemImageFrame;

  private IndyNxtDriverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox isFavorite, @NonNull CloudinaryImageView listItemDriverHeroShot,
      @NonNull TextView listItemDriverName, @NonNull CardView listItemImageFrame) {
    this.rootView = rootView;
    this.isFavorite = isFavorite;
    this.listItemDriverHeroShot = listItemDriverHeroShot;
    this.listItemDriverName = listItemDriverName;
    this.listItemImageFrame = listItemImageFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndyNxtDriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndyNxtDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without adding it; addView
    // below attaches the root only when asked.
    View root = inflater.inflate(R.layout.indy_nxt_driver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndyNxtDriverListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the earliest is reported: with
    // both is_favorite and list_item_driver_name absent, the exception names is_favorite.
    missingId: {
      id = R.id.is_favorite;
      CheckBox isFavorite = ViewBindings.findChildViewById(rootView, id);
      if (isFavorite == null) {
        break missingId;
      }

      id = R.id.list_item_driver_hero_shot;
      CloudinaryImageView listItemDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
      if (listItemDriverHeroShot == null) {
        break missingId;
      }

      id = R.id.list_item_driver_name;
      TextView listItemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (listItemDriverName == null) {
        break missingId;
      }

      id = R.id.list_item_image_frame;
      // This CardView is a child of the LinearLayout root, so it is searched for like the other
      // views rather than cast from rootView.
      CardView listItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (listItemImageFrame == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new IndyNxtDriverListItemBinding((LinearLayout) rootView, isFavorite,
          listItemDriverHeroShot, listItemDriverName, listItemImageFrame);
    }
    // getResourceName turns the int id of the failed lookup back into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
