/*
 * Binds the story item layout used for the list entries after the first, exposing eight required
 * child views on a ConstraintLayout root. It shares the ids card_view_article, date_news,
 * heading_news, image_news and news_by with LatestTabFirstNewsStoryItemBinding and adds a divider
 * view and an outer layout_news_item RelativeLayout. Here dateNews and newsBy are declared as
 * TextView, and the card's id is imageCardView rather than imagecardview, so the two item layouts
 * are not interchangeable. As in the other bindings, inflate delegates to bind, which throws if
 * any id is missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LatestTabOtherNewsStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardViewArticle;

  @NonNull
  public final TextView dateNews;

  @NonNull
  public final View dividerNewsItem;

  @NonNull
  public final TextView headingNews;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final RelativeLayout layoutNewsItem;

  @NonNull
  public final TextView newsBy;

  /**
   * Called only from bind after all eight lookups have succeeded; it stores the views and performs
   * no checks of its own.
   */
  private LatestTabOtherNewsStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardViewArticle, @NonNull TextView dateNews,
      @NonNull View dividerNewsItem, @NonNull TextView headingNews,
      @NonNull CardView imageCardView, @NonNull ImageView imageNews,
      @NonNull RelativeLayout layoutNewsItem, @NonNull TextView newsBy) {
    this.rootView = rootView;
    this.cardViewArticle = cardViewArticle;
    this.dateNews = dateNews;
    this.dividerNewsItem = dividerNewsItem;
    this.headingNews = headingNews;
    this.imageCardView = imageCardView;
    this.imageNews = imageNews;
    this.layoutNewsItem = layoutNewsItem;
    this.newsBy = newsBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabOtherNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; layout params are supplied later, when the caller adds getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabOtherNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the inflater returns the item root and bind can
    // check its children directly.
    View root = inflater.inflate(R.layout.latest_tab_other_news_story_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabOtherNewsStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups run in order and id records the current one. For example, if the first four
    // resolve but imageCardView does not, the break leaves id at R.id.imageCardView and neither
    // image_news, layout_news_item nor news_by is searched.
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

      // Case matters: this layout must use the id imageCardView, unlike the first-story layout,
      // which uses imagecardview.
      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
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

      id = R.id.news_by;
      TextView newsBy = ViewBindings.findChildViewById(rootView, id);
      if (newsBy == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; the cast throws ClassCastException
      // otherwise.
      return new LatestTabOtherNewsStoryItemBinding((ConstraintLayout) rootView, cardViewArticle,
          dateNews, dividerNewsItem, headingNews, imageCardView, imageNews, layoutNewsItem, newsBy);
    }
    // Only reached via break; the full resource name identifies the first missing view in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
