/*
 * Gives typed, non-null access to the views of the tweet_item layout so callers need not look up
 * ids again. Both inflate overloads end in bind, which looks up the sixteen required child views
 * under the root in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. An instance holds only references set once in its private constructor and never
 * changes the views itself.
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
 * Every public field is final and filled only from bind's successful lookups, so no field of an
 * existing instance is null.
 */
public final class TweetItemBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; callers reach it through getRoot, which returns the same
   * object bind was given.
   */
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
  public final RelativeLayout tweetItemCounters;

  @NonNull
  public final TypefacedTextView tweetItemCreatedAt;

  @NonNull
  public final View tweetItemDivider;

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
   * Private, so bind is the only way to get an instance; it just stores each argument and checks
   * nothing, relying on bind having already rejected nulls.
   */
  private TweetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView tweetItemAuthorName,
      @NonNull LinearLayout tweetItemAuthorNameContainer,
      @NonNull TypefacedTextView tweetItemAuthorUsername,
      @NonNull CloudinaryImageView tweetItemAvatar, @NonNull RelativeLayout tweetItemCounters,
      @NonNull TypefacedTextView tweetItemCreatedAt, @NonNull View tweetItemDivider,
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
    this.tweetItemCounters = tweetItemCounters;
    this.tweetItemCreatedAt = tweetItemCreatedAt;
    this.tweetItemDivider = tweetItemDivider;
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

  /**
   * Returns the stored root, the ancestor of every view held in the public fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no parent-derived layout parameters and is attached
    // nowhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for that
    // container; attachToRoot is always false so inflate returns the layout's own root rather than
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.tweet_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is absent the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, but the root itself must be a
   * RelativeLayout because of the cast when the binding is built.
   */
  @NonNull
  public static TweetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the single error path below while id still
    // holds the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first absent view, so if both the avatar and the
      // text are missing, only tweet_item_avatar is reported. Each result is cast to its local's
      // type, so a view with the right id but another class throws ClassCastException instead.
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

      id = R.id.tweet_item_counters;
      RelativeLayout tweetItemCounters = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemCounters == null) {
        break missingId;
      }

      id = R.id.tweet_item_created_at;
      TypefacedTextView tweetItemCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemCreatedAt == null) {
        break missingId;
      }

      id = R.id.tweet_item_divider;
      View tweetItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (tweetItemDivider == null) {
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

      // Reached only after all sixteen lookups succeed; rootView is cast, not searched, so its own
      // id plays no part.
      return new TweetItemBinding((RelativeLayout) rootView, tweetItemAuthorName,
          tweetItemAuthorNameContainer, tweetItemAuthorUsername, tweetItemAvatar, tweetItemCounters,
          tweetItemCreatedAt, tweetItemDivider, tweetItemFavoriteBtn, tweetItemFavoritesCount,
          tweetItemFavoritesLabel, tweetItemFollowBtn, tweetItemReplyBtn, tweetItemRetweetBtn,
          tweetItemRetweetsCount, tweetItemRetweetsLabel, tweetItemText);
    }
    // getResourceName turns the int back into its full resource name; if the favorite button
    // lookup failed, the name ends in id/tweet_item_favorite_btn, so the message shows the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
