/*
 * Gives typed, non-null access to the views of the tweet_small_item layout, with the same
 * inflate-then-bind flow as TweetItemBinding. bind looks up fourteen required children in a fixed
 * order and throws on the first one missing. Unlike TweetItemBinding it has no tweet_item_counters
 * or tweet_item_divider, though its other fields match that class's names and types. The two
 * classes share no type besides ViewBinding, so callers must handle each one separately.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/**
 * Instances exist only after every lookup in bind has succeeded, so each final field refers to a
 * real view inside the root.
 */
public final class TweetSmallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView tweetItemAuthorName;

  @NonNull
  public final LinearLayout tweetItemAuthorNameContainer;

  @NonNull
  public final TypefacedTextView tweetItemAuthorUsername;

  @NonNull
  public final CloudinaryImageView tweetItemAvatar;

  @NonNull
  public final TypefacedTextView tweetItemCreatedAt;

  @NonNull
  public final ImageView tweetItemFavoriteBtn;

  @NonNull
  public final TypefacedTextView tweetItemFavoritesCount;

  @NonNull
  public final TypefacedTextView tweetItemFavoritesLabel;

  @NonNull
  public final ImageView tweetItemFollowBtn;

  @NonNull
  public final ImageView tweetItemReplyBtn;

  @NonNull
  public final ImageView tweetItemRetweetBtn;

  @NonNull
  public final TypefacedTextView tweetItemRetweetsCount;

  @NonNull
  public final TypefacedTextView tweetItemRetweetsLabel;

  @NonNull
  public final TypefacedTextView tweetItemText;

  /**
   * Private, so instances come only from bind; it stores each reference without checking.
   */
  private TweetSmallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView tweetItemAuthorName,
      @NonNull LinearLayout tweetItemAuthorNameContainer,
      @NonNull TypefacedTextView tweetItemAuthorUsername,
      @NonNull CloudinaryImageView tweetItemAvatar, @NonNull TypefacedTextView tweetItemCreatedAt,
      @NonNull ImageView tweetItemFavoriteBtn, @NonNull TypefacedTextView tweetItemFavoritesCount,
      @NonNull TypefacedTextView tweetItemFavoritesLabel, @NonNull ImageView tweetItemFollowBtn,
      @NonNull ImageView tweetItemReplyBtn, @NonNull ImageView tweetItemRetweetBtn,
      @NonNull TypefacedTextView tweetItemRetweetsCount,
      @NonNull TypefacedTextView tweetItemRetweetsLabel, @NonNull TypefacedTextView tweetItemText) {
    this.rootView = rootView;
    this.tweetItemAuthorName = tweetItemAuthorName;
    this.tweetItemAuthorNameContainer = tweetItemAuthorNameContainer;
    this.tweetItemAuthorUsername = tweetItemAuthorUsername;
    this.tweetItemAvatar = tweetItemAvatar;
    this.tweetItemCreatedAt = tweetItemCreatedAt;
    this.tweetItemFavoriteBtn = tweetItemFavoriteBtn;
    this.tweetItemFavoritesCount = tweetItemFavoritesCount;
    this.tweetItemFavoritesLabel = tweetItemFavoritesLabel;
    this.tweetItemFollowBtn = tweetItemFollowBtn;
    this.tweetItemReplyBtn = tweetItemReplyBtn;
    this.tweetItemRetweetBtn = tweetItemRetweetBtn;
    this.tweetItemRetweetsCount = tweetItemRetweetsCount;
    this.tweetItemRetweetsLabel = tweetItemRetweetsLabel;
    this.tweetItemText = tweetItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not parent; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.tweet_small_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens first, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TweetSmallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id it searched for, which
    // the error path below reports.
    missingId: {
      // Order matters only for reporting: if several views are absent, the first in this sequence
      // is the one named. A view with a matching id but a different class fails the implicit cast
      // with ClassCastException.
      id = R.id.tweet_item_author_name;
      TypefacedTextView tweetItemAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemAuthorName == null) {
        break missingId;
      }

      id = R.id.tweet_item_author_name_container;
      LinearLayout tweetItemAuthorNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemAuthorNameContainer == null) {
        break missingId;
      }

      id = R.id.tweet_item_author_username;
      TypefacedTextView tweetItemAuthorUsername = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemAuthorUsername == null) {
        break missingId;
      }

      id = R.id.tweet_item_avatar;
      CloudinaryImageView tweetItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemAvatar == null) {
        break missingId;
      }

      id = R.id.tweet_item_created_at;
      TypefacedTextView tweetItemCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemCreatedAt == null) {
        break missingId;
      }

      id = R.id.tweet_item_favorite_btn;
      ImageView tweetItemFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.tweet_item_favorites_count;
      TypefacedTextView tweetItemFavoritesCount = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemFavoritesCount == null) {
        break missingId;
      }

      id = R.id.tweet_item_favorites_label;
      TypefacedTextView tweetItemFavoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemFavoritesLabel == null) {
        break missingId;
      }

      id = R.id.tweet_item_follow_btn;
      ImageView tweetItemFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemFollowBtn == null) {
        break missingId;
      }

      id = R.id.tweet_item_reply_btn;
      ImageView tweetItemReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemReplyBtn == null) {
        break missingId;
      }

      id = R.id.tweet_item_retweet_btn;
      ImageView tweetItemRetweetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemRetweetBtn == null) {
        break missingId;
      }

      id = R.id.tweet_item_retweets_count;
      TypefacedTextView tweetItemRetweetsCount = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemRetweetsCount == null) {
        break missingId;
      }

      id = R.id.tweet_item_retweets_label;
      TypefacedTextView tweetItemRetweetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemRetweetsLabel == null) {
        break missingId;
      }

      id = R.id.tweet_item_text;
      TypefacedTextView tweetItemText = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws; it is used directly as the root,
      // not looked up by id.
      return new TweetSmallItemBinding((RelativeLayout) rootView, tweetItemAuthorName,
          tweetItemAuthorNameContainer, tweetItemAuthorUsername, tweetItemAvatar, tweetItemCreatedAt,
          tweetItemFavoriteBtn, tweetItemFavoritesCount, tweetItemFavoritesLabel, tweetItemFollowBtn,
          tweetItemReplyBtn, tweetItemRetweetBtn, tweetItemRetweetsCount, tweetItemRetweetsLabel,
          tweetItemText);
    }
    // Resolves the failing int id to its resource name, for example one ending in
    // id/tweet_item_reply_btn if the reply button is missing, and puts it in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
