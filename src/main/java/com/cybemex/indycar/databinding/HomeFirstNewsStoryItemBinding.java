/*
 * Binds the views of the home_first_news_story_item layout: a ConstraintLayout root holding an
 * article container, a date, a heading and an image. The inflate overloads inflate that layout and
 * pass the root to bind. bind looks up all four children by id and throws on the first one
 * missing, so every field of a built instance is non-null.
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

/**
 * Provides direct access to all the views for a single news article cell.
 */
public final class HomeFirstNewsStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardViewArticle;

  @NonNull
  public final TextView dateNews;

  @NonNull
  public final TextView headingNews;

  @NonNull
  public final ImageView imageNews;

  /**
   * Only bind calls this, after each view has been found.
   */
  private HomeFirstNewsStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardViewArticle, @NonNull TextView dateNews,
      @NonNull TextView headingNews, @NonNull ImageView imageNews) {
    this.rootView = rootView;
    this.cardViewArticle = cardViewArticle;
    this.dateNews = dateNews;
    this.headingNews = headingNews;
    this.imageNews = imageNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFirstNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFirstNewsStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the optional addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_first_news_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFirstNewsStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break jumps past the return with it naming the missing
    // view; for example, it holds R.id.heading_news when the date is found but the heading is not.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeFirstNewsStoryItemBinding((ConstraintLayout) rootView, cardViewArticle,
          dateNews, headingNews, imageNews);
    }
    // The resource name of the last id tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
