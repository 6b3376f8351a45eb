/*
 * Wraps the inflated driver_list_item layout and gives typed references to its four child views,
 * all of them required. inflate builds the tree from R.layout.driver_list_item and passes the root
 * to bind. bind finds each child by id, throws naming the first one that is missing, and otherwise
 * builds the binding; the root itself must be a LinearLayout.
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

public final class DriverListItemBinding implements ViewBinding {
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

  private DriverListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isFavorite,
      @NonNull CloudinaryImageView listItemDriverHeroShot, @NonNull TextView listItemDriverName,
      @NonNull CardView listItemImageFrame) {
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
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the root. Attachment,
    // when asked for, happens through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order is_favorite, hero shot, name, image frame. A tree missing several of
   * these reports only the first one in that order.
   */
  @NonNull
  public static DriverListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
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
      CardView listItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (listItemImageFrame == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new DriverListItemBinding((LinearLayout) rootView, isFavorite, listItemDriverHeroShot,
          listItemDriverName, listItemImageFrame);
    }
    // id still holds the last id tried, which is the missing one, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
