/*
 * Wraps an inflated news layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which finds every required child in a fixed order and hands them to the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. Only bind creates
 * instances, and it checks each lookup for null, so every field of a returned binding is set. A
 * missing child makes bind throw a NullPointerException that names it, and a root that is not a
 * ConstraintLayout fails at the final cast.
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

public final class HomeNewsViewBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot(). It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNews;

  /**
   * Five card containers: the first has no number and the rest run from 2 to 5.
   */
  @NonNull
  public final RelativeLayout cardViewArticle;

  @NonNull
  public final RelativeLayout cardViewArticle2;

  @NonNull
  public final RelativeLayout cardViewArticle3;

  @NonNull
  public final RelativeLayout cardViewArticle4;

  @NonNull
  public final RelativeLayout cardViewArticle5;

  /**
   * Date, heading and image views each come in five slots numbered 1 to 5, like the card
   * containers.
   */
  @NonNull
  public final TextView dateNews1;

  @NonNull
  public final TextView dateNews2;

  @NonNull
  public final TextView dateNews3;

  @NonNull
  public final TextView dateNews4;

  @NonNull
  public final TextView dateNews5;

  /**
   * There are only four dividers, the first unnumbered and the rest 2 to 4, so code that indexes
   * them alongside the five cards has one entry fewer.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView headingNews1;

  @NonNull
  public final TextView headingNews2;

  @NonNull
  public final TextView headingNews3;

  @NonNull
  public final TextView headingNews4;

  @NonNull
  public final TextView headingNews5;

  @NonNull
  public final ImageView imageNews1;

  @NonNull
  public final ImageView imageNews2;

  @NonNull
  public final ImageView imageNews3;

  @NonNull
  public final ImageView imageNews4;

  @NonNull
  public final ImageView imageNews5;

  @NonNull
  public final TextView raceStories;

  /**
   * The type labels start at 2 and there is no typeNews1 field, so a loop over slots 1 to 5 must
   * skip slot 1 for these.
   */
  @NonNull
  public final TextView typeNews2;

  @NonNull
  public final TextView typeNews3;

  @NonNull
  public final TextView typeNews4;

  @NonNull
  public final TextView typeNews5;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. It only stores references and does no lookups of its own.
   */
  private HomeNewsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNews,
      @NonNull RelativeLayout cardViewArticle, @NonNull RelativeLayout cardViewArticle2,
      @NonNull RelativeLayout cardViewArticle3, @NonNull RelativeLayout cardViewArticle4,
      @NonNull RelativeLayout cardViewArticle5, @NonNull TextView dateNews1,
      @NonNull TextView dateNews2, @NonNull TextView dateNews3, @NonNull TextView dateNews4,
      @NonNull TextView dateNews5, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull TextView headingNews1,
      @NonNull TextView headingNews2, @NonNull TextView headingNews3, @NonNull TextView headingNews4,
      @NonNull TextView headingNews5, @NonNull ImageView imageNews1, @NonNull ImageView imageNews2,
      @NonNull ImageView imageNews3, @NonNull ImageView imageNews4, @NonNull ImageView imageNews5,
      @NonNull TextView raceStories, @NonNull TextView typeNews2, @NonNull TextView typeNews3,
      @NonNull TextView typeNews4, @NonNull TextView typeNews5) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.cardViewArticle = cardViewArticle;
    this.cardViewArticle2 = cardViewArticle2;
    this.cardViewArticle3 = cardViewArticle3;
    this.cardViewArticle4 = cardViewArticle4;
    this.cardViewArticle5 = cardViewArticle5;
    this.dateNews1 = dateNews1;
    this.dateNews2 = dateNews2;
    this.dateNews3 = dateNews3;
    this.dateNews4 = dateNews4;
    this.dateNews5 = dateNews5;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.headingNews1 = headingNews1;
    this.headingNews2 = headingNews2;
    this.headingNews3 = headingNews3;
    this.headingNews4 = headingNews4;
    this.headingNews5 = headingNews5;
    this.imageNews1 = imageNews1;
    this.imageNews2 = imageNews2;
    this.imageNews3 = imageNews3;
    this.imageNews4 = imageNews4;
    this.imageNews5 = imageNews5;
    this.raceStories = raceStories;
    this.typeNews2 = typeNews2;
    this.typeNews3 = typeNews3;
    this.typeNews4 = typeNews4;
    this.typeNews5 = typeNews5;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML have nothing to resolve against, and
    // the view is left detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters suited to it, while attach is always false.
    // The return value is therefore the inflated root rather than the parent, and attaching
    // happens only in the addView below.
    View root = inflater.inflate(R.layout.home_news_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs. If bind fails afterwards, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the return to the error code. At that point id still holds the value
    // just looked up, so the message names exactly the view that failed. Example: if all_news is
    // found but card_view_article is not, id equals R.id.card_view_article at the break.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the earliest
      // one is reported. Adding it may then reveal the next one.
      id = R.id.all_news;
      TextView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.card_view_article;
      RelativeLayout cardViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle == null) {
        break missingId;
      }

      id = R.id.card_view_article2;
      RelativeLayout cardViewArticle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle2 == null) {
        break missingId;
      }

      id = R.id.card_view_article3;
      RelativeLayout cardViewArticle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle3 == null) {
        break missingId;
      }

      id = R.id.card_view_article4;
      RelativeLayout cardViewArticle4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle4 == null) {
        break missingId;
      }

      id = R.id.card_view_article5;
      RelativeLayout cardViewArticle5 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArticle5 == null) {
        break missingId;
      }

      id = R.id.date_news1;
      TextView dateNews1 = ViewBindings.findChildViewById(rootView, id);
      if (dateNews1 == null) {
        break missingId;
      }

      id = R.id.date_news2;
      TextView dateNews2 = ViewBindings.findChildViewById(rootView, id);
      if (dateNews2 == null) {
        break missingId;
      }

      id = R.id.date_news3;
      TextView dateNews3 = ViewBindings.findChildViewById(rootView, id);
      if (dateNews3 == null) {
        break missingId;
      }

      id = R.id.date_news4;
      TextView dateNews4 = ViewBindings.findChildViewById(rootView, id);
      if (dateNews4 == null) {
        break missingId;
      }

      id = R.id.date_news5;
      TextView dateNews5 = ViewBindings.findChildViewById(rootView, id);
      if (dateNews5 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.heading_news1;
      TextView headingNews1 = ViewBindings.findChildViewById(rootView, id);
      if (headingNews1 == null) {
        break missingId;
      }

      id = R.id.heading_news2;
      TextView headingNews2 = ViewBindings.findChildViewById(rootView, id);
      if (headingNews2 == null) {
        break missingId;
      }

      id = R.id.heading_news3;
      TextView headingNews3 = ViewBindings.findChildViewById(rootView, id);
      if (headingNews3 == null) {
        break missingId;
      }

      id = R.id.heading_news4;
      TextView headingNews4 = ViewBindings.findChildViewById(rootView, id);
      if (headingNews4 == null) {
        break missingId;
      }

      id = R.id.heading_news5;
      TextView headingNews5 = ViewBindings.findChildViewById(rootView, id);
      if (headingNews5 == null) {
        break missingId;
      }

      id = R.id.image_news1;
      ImageView imageNews1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNews1 == null) {
        break missingId;
      }

      id = R.id.image_news2;
      ImageView imageNews2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNews2 == null) {
        break missingId;
      }

      id = R.id.image_news3;
      ImageView imageNews3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNews3 == null) {
        break missingId;
      }

      id = R.id.image_news4;
      ImageView imageNews4 = ViewBindings.findChildViewById(rootView, id);
      if (imageNews4 == null) {
        break missingId;
      }

      id = R.id.image_news5;
      ImageView imageNews5 = ViewBindings.findChildViewById(rootView, id);
      if (imageNews5 == null) {
        break missingId;
      }

      id = R.id.race_stories;
      TextView raceStories = ViewBindings.findChildViewById(rootView, id);
      if (raceStories == null) {
        break missingId;
      }

      id = R.id.type_news2;
      TextView typeNews2 = ViewBindings.findChildViewById(rootView, id);
      if (typeNews2 == null) {
        break missingId;
      }

      id = R.id.type_news3;
      TextView typeNews3 = ViewBindings.findChildViewById(rootView, id);
      if (typeNews3 == null) {
        break missingId;
      }

      id = R.id.type_news4;
      TextView typeNews4 = ViewBindings.findChildViewById(rootView, id);
      if (typeNews4 == null) {
        break missingId;
      }

      id = R.id.type_news5;
      TextView typeNews5 = ViewBindings.findChildViewById(rootView, id);
      if (typeNews5 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast runs last, so a root of any other
      // type throws ClassCastException even though every child was found.
      return new HomeNewsViewBinding((ConstraintLayout) rootView, allNews, cardViewArticle,
          cardViewArticle2, cardViewArticle3, cardViewArticle4, cardViewArticle5, dateNews1,
          dateNews2, dateNews3, dateNews4, dateNews5, divider, divider2, divider3, divider4,
          headingNews1, headingNews2, headingNews3, headingNews4, headingNews5, imageNews1,
          imageNews2, imageNews3, imageNews4, imageNews5, raceStories, typeNews2, typeNews3,
          typeNews4, typeNews5);
    }
    // Turns the numeric id into its full resource name, such as "com.cybemex.indycar:id/all_news", so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw ends every failing path, so bind never returns null; the exception travels out
    // through inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
