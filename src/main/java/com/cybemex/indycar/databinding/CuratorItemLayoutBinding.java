/*
 * Binds eleven views of the curator_item_layout content to typed fields: five text views, three
 * ImageViews, two image views of the app's own type and a PlayerView. Unlike the other bindings
 * here, there is no standalone inflate. The content is inflated straight into a caller's parent
 * ViewGroup, and that parent becomes the binding's root. bind then finds each view by id inside
 * the root and throws on the first one missing. The fields are final, so the binding stays tied to
 * the parent it was made with.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class CuratorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefacedTextView itemFullName;

  @NonNull
  public final TypefacedTextView itemScreenName;

  @NonNull
  public final ImageView networkType;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CloudinaryImageView tweetItemImage;

  @NonNull
  public final TypefacedTextView tweetItemLargeText;

  @NonNull
  public final TypefacedTextView tweetItemOrigin;

  @NonNull
  public final TypefacedTextView tweetItemText;

  @NonNull
  public final CloudinaryImageView userAvatar;

  private CuratorItemLayoutBinding(@NonNull View rootView, @NonNull TypefacedTextView itemFullName,
      @NonNull TypefacedTextView itemScreenName, @NonNull ImageView networkType,
      @NonNull ImageView playIcon, @NonNull PlayerView playerView, @NonNull ImageView shareButton,
      @NonNull CloudinaryImageView tweetItemImage,
      @NonNull TypefacedTextView tweetItemLargeText, @NonNull TypefacedTextView tweetItemOrigin,
      @NonNull TypefacedTextView tweetItemText, @NonNull CloudinaryImageView userAvatar) {
    this.rootView = rootView;
    this.itemFullName = itemFullName;
    this.itemScreenName = itemScreenName;
    this.networkType = networkType;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.shareButton = shareButton;
    this.tweetItemImage = tweetItemImage;
    this.tweetItemLargeText = tweetItemLargeText;
    this.tweetItemOrigin = tweetItemOrigin;
    this.tweetItemText = tweetItemText;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is placed into it and it is then bound; the check
    // fails fast with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is not
    // kept because bind searches parent itself.
    inflater.inflate(R.layout.curator_item_layout, parent);
    // Lookups then run over all of parent's children in order, so a view already in parent that
    // shares one of these ids is found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CuratorItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Eleven lookups in field order; id tracks the current one, so a break reports exactly which
    // view was absent and skips all later lookups.
    missingId: {
      id = R.id.item_full_name;
      TypefacedTextView itemFullName = ViewBindings.findChildViewById(rootView, id);
      if (itemFullName == null) {
        break missingId;
      }

      id = R.id.item_screen_name;
      TypefacedTextView itemScreenName = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenName == null) {
        break missingId;
      }

      id = R.id.network_type;
      ImageView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tweet_item_image;
      CloudinaryImageView tweetItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemImage == null) {
        break missingId;
      }

      id = R.id.tweet_item_large_text;
      TypefacedTextView tweetItemLargeText = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemLargeText == null) {
        break missingId;
      }

      id = R.id.tweet_item_origin;
      TypefacedTextView tweetItemOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemOrigin == null) {
        break missingId;
      }

      id = R.id.tweet_item_text;
      TypefacedTextView tweetItemText = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemText == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CloudinaryImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // rootView is used without a cast, so any View works as long as all eleven ids exist below
      // it; a view that is not a ViewGroup has no children, so its first lookup already fails.
      return new CuratorItemLayoutBinding(rootView, itemFullName, itemScreenName, networkType,
          playIcon, playerView, shareButton, tweetItemImage, tweetItemLargeText, tweetItemOrigin,
          tweetItemText, userAvatar);
    }
    // Example: if every view except user_avatar is present, the ten earlier checks pass, id is
    // left at R.id.user_avatar, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
