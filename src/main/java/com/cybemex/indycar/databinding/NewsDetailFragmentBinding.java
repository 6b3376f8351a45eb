/*
 * Binds the news_detail_fragment layout, exposing its article views plus an optional nested action
 * bar binding. Only four children are required: news_author, news_date, news_image and news_title.
 * The other views may be absent, and their fields then stay null. bind looks up every id in field
 * order and turns the action bar view into a CustomLauncherNewsActionBarBinding when that view
 * exists. It throws a NullPointerException naming the first missing required id. inflate builds
 * the layout unattached and delegates to bind.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class NewsDetailFragmentBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root class without a cast.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final CardView cardNextArticle;

  @Nullable
  public final ImageView commanShare;

  /**
   * Holds the object returned by CustomLauncherNewsActionBarBinding.bind for the view with this
   * id, not the view itself.
   */
  @Nullable
  public final CustomLauncherNewsActionBarBinding customLauncherNewsActionBar;

  @NonNull
  public final TypefacedTextView newsAuthor;

  @Nullable
  public final WebView newsContent;

  @NonNull
  public final TypefacedTextView newsDate;

  @NonNull
  public final CloudinaryImageView newsImage;

  @Nullable
  public final TypefacedTextView newsShare;

  /**
   * Declared as plain View, so no specific widget class is assumed for the title; callers cast if
   * they need one.
   */
  @NonNull
  public final View newsTitle;

  @Nullable
  public final TextView nextArticle;

  @Nullable
  public final TypefacedTextView nextArticleDate;

  @Nullable
  public final CloudinaryImageView nextArticleImage;

  @Nullable
  public final TextView nextArticleTittle;

  @Nullable
  public final RelativeLayout rNextArticle;

  @Nullable
  public final LinearLayout titleLayout;

  @Nullable
  public final FrameLayout webviewContainer;

  private NewsDetailFragmentBinding(@NonNull View rootView, @Nullable CardView cardNextArticle,
      @Nullable ImageView commanShare,
      @Nullable CustomLauncherNewsActionBarBinding customLauncherNewsActionBar,
      @NonNull TypefacedTextView newsAuthor, @Nullable WebView newsContent,
      @NonNull TypefacedTextView newsDate, @NonNull CloudinaryImageView newsImage,
      @Nullable TypefacedTextView newsShare, @NonNull View newsTitle,
      @Nullable TextView nextArticle, @Nullable TypefacedTextView nextArticleDate,
      @Nullable CloudinaryImageView nextArticleImage, @Nullable TextView nextArticleTittle,
      @Nullable RelativeLayout rNextArticle, @Nullable LinearLayout titleLayout,
      @Nullable FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.cardNextArticle = cardNextArticle;
    this.commanShare = commanShare;
    this.customLauncherNewsActionBar = customLauncherNewsActionBar;
    this.newsAuthor = newsAuthor;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsImage = newsImage;
    this.newsShare = newsShare;
    this.newsTitle = newsTitle;
    this.nextArticle = nextArticle;
    this.nextArticleDate = nextArticleDate;
    this.nextArticleImage = nextArticleImage;
    this.nextArticleTittle = nextArticleTittle;
    this.rNextArticle = rNextArticle;
    this.titleLayout = titleLayout;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which becomes rootView. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.news_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_next_article;
      // Optional lookups have no null check, so a missing view is simply stored as null. id is
      // still reassigned, so a later break reports the right required id.
      CardView cardNextArticle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.comman_share;
      ImageView commanShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.custom_launcher_news_action_bar;
      View customLauncherNewsActionBar = ViewBindings.findChildViewById(rootView, id);
      CustomLauncherNewsActionBarBinding binding_customLauncherNewsActionBar;
      // The nested bind runs only when the view exists, so an absent action bar leaves the field
      // null instead of failing.
      if (customLauncherNewsActionBar != null) {
        binding_customLauncherNewsActionBar = CustomLauncherNewsActionBarBinding.bind(customLauncherNewsActionBar);
      }
      else {
        binding_customLauncherNewsActionBar = null;
      }

      id = R.id.news_author;
      TypefacedTextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      // This is the first of the four required checks; a null here skips every later lookup.
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_content;
      WebView newsContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.news_date;
      TypefacedTextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_image;
      CloudinaryImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_share;
      TypefacedTextView newsShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.news_title;
      View newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The next-article views are all optional, and each may be present or absent independently
      // of the others.
      id = R.id.next_article;
      TextView nextArticle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.next_article_date;
      TypefacedTextView nextArticleDate = ViewBindings.findChildViewById(rootView, id);

      id = R.id.next_article_image;
      CloudinaryImageView nextArticleImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.next_article_tittle;
      TextView nextArticleTittle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r_nextArticle;
      RelativeLayout rNextArticle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed uncast, since the root field accepts any View.
      return new NewsDetailFragmentBinding(rootView, cardNextArticle, commanShare,
          binding_customLauncherNewsActionBar, newsAuthor, newsContent, newsDate, newsImage,
          newsShare, newsTitle, nextArticle, nextArticleDate, nextArticleImage, nextArticleTittle,
          rNextArticle, titleLayout, webviewContainer);
    }
    // Every break directly follows its own lookup, so id here is always one of news_author,
    // news_date, news_image or news_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
