/*
 * Wraps one inflated news-story item layout and hands its six required child views to callers as
 * typed, final fields. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already-inflated root straight to bind. bind looks up
 * every id beneath the root and calls the private constructor only once all six have been found,
 * so a constructed binding never holds a null field. getRoot returns the ConstraintLayout under
 * which the fields were found.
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
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class LatestTabFirstNewsStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardViewArticle;

  @NonNull
  public final TypefacedTextView dateNews;

  @NonNull
  public final TextView headingNews;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final CardView imagecardview;

  @NonNull
  public final TypefacedTextView newsBy;

  private LatestTabFirstNewsStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardViewArticle, @NonNull TypefacedTextView dateNews,
      @NonNull TextView headingNews, @NonNull ImageView imageNews, @NonNull CardView imagecardview,
      @NonNull TypefacedTextView newsBy) {
    this.rootView = rootView;
    this.cardViewArticle = cardViewArticle;
    this.dateNews = dateNews;
    this.headingNews = headingNews;
    this.imageNews = imageNews;
    this.imagecardview = imagecardview;
    this.newsBy = newsBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabFirstNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters from, so the item
    // root's layout_* attributes are not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabFirstNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, yet the real parent is still passed: the inflater builds layout
    // params from it and returns the item root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.latest_tab_first_news_story_item, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null; the root is added after inflation so it already
      // carries the parent's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabFirstNewsStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first gap. For example, if card_view_article is
    // found but date_news is not, id still holds R.id.date_news at the break, so the exception
    // names date_news and the four later views are never searched.
    missingId: {
      id = R.id.card_view_article;
      RelativeLayout cardViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle == null) {
        break missingId;
      }

      id = R.id.date_news;
      TypefacedTextView dateNews = ViewBindings.findChildViewById(rootView, id);
      if (dateNews == null) {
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

      id = R.id.imagecardview;
      CardView imagecardview = ViewBindings.findChildViewById(rootView, id);
      if (imagecardview == null) {
        break missingId;
      }

      id = R.id.news_by;
      TypefacedTextView newsBy = ViewBindings.findChildViewById(rootView, id);
      if (newsBy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new LatestTabFirstNewsStoryItemBinding((ConstraintLayout) rootView, cardViewArticle,
          dateNews, headingNews, imageNews, imagecardview, newsBy);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
