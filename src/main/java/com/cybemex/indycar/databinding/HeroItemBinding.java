/*
 * Wraps the hero_item layout, whose root is a FrameLayout. It exposes a CloudinaryImageView, a
 * plain ImageView for the play icon and a TypefacedTextView title, all required. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and then call bind.
 * bind resolves the three ids in a fixed order and returns a binding only if every one is found.
 * Otherwise it throws a NullPointerException that names the first id that was absent. The private
 * constructor keeps bind as the only way a binding is made.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HeroItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloudinaryImageView heroItemImage;

  @NonNull
  public final ImageView heroItemPlayIcon;

  @NonNull
  public final TypefacedTextView heroItemTitle;

  private HeroItemBinding(@NonNull FrameLayout rootView,
      @NonNull CloudinaryImageView heroItemImage, @NonNull ImageView heroItemPlayIcon,
      @NonNull TypefacedTextView heroItemTitle) {
    this.rootView = rootView;
    this.heroItemImage = heroItemImage;
    this.heroItemPlayIcon = heroItemPlayIcon;
    this.heroItemTitle = heroItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the FrameLayout root rather than the parent, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.hero_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Order is image, play icon, title; if the image and the title are both missing, only
      // hero_item_image is reported, because the first break ends the block.
      id = R.id.hero_item_image;
      CloudinaryImageView heroItemImage = ViewBindings.findChildViewById(rootView, id);
      if (heroItemImage == null) {
        break missingId;
      }

      id = R.id.hero_item_play_icon;
      // The play icon is looked up as a plain ImageView, so any ImageView subclass with this id
      // matches.
      ImageView heroItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (heroItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.hero_item_title;
      TypefacedTextView heroItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroItemTitle == null) {
        break missingId;
      }

      // All three children are non-null here; the cast still needs the root to be a FrameLayout,
      // or it throws a ClassCastException.
      return new HeroItemBinding((FrameLayout) rootView, heroItemImage, heroItemPlayIcon,
          heroItemTitle);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
