/*
 * Gives typed access to the views of a layout holding one card, date, heading, image, type label
 * and divider, with no numbered copies. Both inflate overloads create the tree and call bind. bind
 * looks up seven required children in a fixed order before the private constructor stores them. A
 * missing child stops bind with a NullPointerException that names it, and the root must be a
 * ConstraintLayout or the final cast fails.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeOtherNewsStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view appears once with no number suffix, so one binding covers exactly one item.
   */
  @NonNull
  public final RelativeLayout cardViewArticle;

  @NonNull
  public final TextView dateNews;

  @NonNull
  public final View dividerNewsItem;

  @NonNull
  public final TextView headingNews;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final RelativeLayout layoutNewsItem;

  @NonNull
  public final TextView typeNews;

  private HomeOtherNewsStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardViewArticle, @NonNull TextView dateNews,
      @NonNull View dividerNewsItem, @NonNull TextView headingNews, @NonNull ImageView imageNews,
      @NonNull RelativeLayout layoutNewsItem, @NonNull TextView typeNews) {
    this.rootView = rootView;
    this.cardViewArticle = cardViewArticle;
    this.dateNews = dateNews;
    this.dividerNewsItem = dividerNewsItem;
    this.headingNews = headingNews;
    this.imageNews = imageNews;
    this.layoutNewsItem = layoutNewsItem;
    this.typeNews = typeNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type declared by ViewBinding to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HomeOtherNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOtherNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters, but inflate itself never attaches.
    // Attaching happens only below, and a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.home_other_news_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOtherNewsStoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so after a break the message names the view whose lookup
    // returned null. For example, it is R.id.image_news when the first four views were found.
    missingId: {
      id = R.id.card_view_article;
      RelativeLayout cardViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle == null) {
        break missingId;
      }

      id = R.id.date_news;
      TextView dateNews = ViewBindings.findChildViewById(rootView, id);
      if (dateNews == null) {
        break missingId;
      }

      id = R.id.divider_news_item;
      View dividerNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerNewsItem == null) {
        break missingId;
      }

      id = R.id.heading_news;
      TextView headingNews = ViewBindings.findChildViewById(rootView, id);
      if (headingNews == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.layout_news_item;
      RelativeLayout layoutNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItem == null) {
        break missingId;
      }

      id = R.id.type_news;
      TextView typeNews = ViewBindings.findChildViewById(rootView, id);
      if (typeNews == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root of any other type throws
      // ClassCastException at this cast.
      return new HomeOtherNewsStoryItemBinding((ConstraintLayout) rootView, cardViewArticle,
          dateNews, dividerNewsItem, headingNews, imageNews, layoutNewsItem, typeNews);
    }
    // Yields a name like "com.cybemex.indycar:id/date_news" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
