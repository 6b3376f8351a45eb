/*
 * Shows one news article and lets the reader page on to the next one. onViewCreated reads the
 * bundle from createArgs (article id, category, and optionally the next article with a position)
 * and sets up a reused WebView and a custom action bar. loadFragment fetches a news feed and picks
 * the item whose id matches, and onLoaded fills the image, HTML body, title, date, author and
 * next-article card. isLoaded and isLoadingNeeded both depend on newsArticle, which that feed
 * callback sets. Links tapped inside the article body are handed to other apps instead of loading
 * in place.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.IndyNextNewsByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.NewsByCategoryRequest;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyScrollViewFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.cybemex.indycar.utils.UIUtils;

import java.util.List;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

/**
 * Fragment that displays news article.
 */
@ScreenName("News Detail")
public class NewsArticleFragment extends IndyScrollViewFragment {

    /**
     * Bundle keys shared by the createArgs overloads and onViewCreated; the overloads here write
     * only the id, never NEWS_ARTICLE_ARG, so the article object itself is found later by
     * loadFragment.
     */
    private static final String NEWS_ARTICLE_ARG = "NEWS_ARTICLE_ARG";
    private static final String NEWS_CATEGORY_ARG = "NEWS_CATEGORY_ARG";
    private static final String NEWS_ARTICLE_ID_ARG = "NEWS_ARTICLE_ID_ARG";
    private static final String NEXT_ARTICLE_ARG = "NEXT_ARTICLE_ARG";
    private static final String POSITION = "position";

    /**
     * Null until found in the feed; isLoaded, isLoadingNeeded, both share handlers and onLoaded
     * all read it.
     */
    private MediaFeedModel.MediaItem newsArticle;
    private MediaFeedModel.MediaItem nextArticle;
    /**
     * Built once by createSafeWebView and reused if the view is recreated, until onDestroy
     * destroys it.
     */
    WebView newsArticleWebview;
    private String category;
    private final static String ARTICLE_LIST = "ARTICLE_LIST";
    private String newsArticleId;
    private UserFavoriteViewModel userFavoriteViewModel;
    /**
     * List index, in userFavoriteViewModel's article list, of the article shown in the
     * next-article card rather than of the article on screen; stays 0 when no next article was
     * passed.
     */
    private int currentPosition;
    private View customActionbarView;

    public static Bundle createArgs(MediaFeedModel.MediaItem article, String category) {
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_ARTICLE_ID_ARG, article.id);
        bundle.putString(NEWS_CATEGORY_ARG, category);
        return bundle;
    }
    public static Bundle createArgs(String newsArticleId,String category) {
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_ARTICLE_ID_ARG, newsArticleId);
        bundle.putString(NEWS_CATEGORY_ARG, category);
        return bundle;
    }

    /**
     * Used by the next-article card: position is the list index of nextArticle and becomes
     * currentPosition in the new instance.
     */
    public static Bundle createArgs(MediaFeedModel.MediaItem article, String category, MediaFeedModel.MediaItem nextArticle,int position) {
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_ARTICLE_ID_ARG, article.id);
        bundle.putString(NEWS_CATEGORY_ARG, category);
        bundle.putSerializable(NEXT_ARTICLE_ARG, nextArticle);
        bundle.putInt( POSITION,position);
        return bundle;
    }

    /**
     * The screen draws its own action bar from its layout, so the activity toolbar is darkened and
     * hidden on attach and again on every resume, after other screens may have shown it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((HomeActivity) getActivity()).blackToolbar();
        ((HomeActivity) getActivity()).hideToolbar();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).blackToolbar();
        ((HomeActivity) getActivity()).hideToolbar();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Nulling the field after destroy keeps a later createSafeWebView call from handing back a
        // destroyed view.
        if (newsArticleWebview != null) {
            newsArticleWebview.destroy();
            newsArticleWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public void configureActionBar() {
        super.configureActionBar();
    }
    @Override
    public String getTitle() {
        return getString(R.string.nav_news);
    }


    @Override
    public boolean isLoaded() {
        return newsArticle != null;
    }

    @Override
    public boolean isLoadingNeeded() {
        return newsArticle==null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops the favourite-driver action a parent menu may have added, then adds the media menu
        // whose action_share item onOptionsItemSelected handles.
        menu.removeItem(R.id.action_fav_driver);
        inflater.inflate(R.menu.media, menu);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        return inflater.inflate(R.layout.news_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the host context cast to ViewModelStoreOwner rather than to this fragment, so
        // every article instance sees the same news list used by the next-article card; a host
        // that is not a ViewModelStoreOwner makes this cast throw.
        userFavoriteViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(UserFavoriteViewModel.class);
        userFavoriteViewModel.getRaceDetails();

        // Highlight News tab
        try {
            final BottomNavigationView navigationView = getActivity().findViewById(R.id.bottomNavigationView);
            final Menu menu = navigationView.getMenu();
            // Item 3 of the bottom navigation is checked as the News tab; any exception, such as a
            // missing navigation view, is ignored so the article still opens.
            final MenuItem menuItem = menu.getItem(3);
            menuItem.setChecked(true);
        }catch (Exception e){
        }

        // An article object in the bundle is used directly; otherwise only the id is kept and
        // loadFragment looks the article up.
        if(getArguments().containsKey(NEWS_ARTICLE_ARG))
        newsArticle = (MediaFeedModel.MediaItem) getArguments().getSerializable(NEWS_ARTICLE_ARG);
        else
            newsArticleId = getArguments().getString(NEWS_ARTICLE_ID_ARG);

        // The next-article card and its heading are shown only when a next article was passed;
        // otherwise both are hidden and nextArticle stays null, so onLoaded skips the card.
        if(getArguments().containsKey(NEXT_ARTICLE_ARG)){
            ((CardView) view.findViewById(R.id.card_next_article)).setVisibility( View.VISIBLE);
            ((TextView) view.findViewById(R.id.next_article)).setVisibility(View.VISIBLE);
            currentPosition = getArguments().getInt(POSITION);
            nextArticle = (MediaFeedModel.MediaItem) getArguments().getSerializable(NEXT_ARTICLE_ARG);
        }else{
            try {
                ((CardView) view.findViewById(R.id.card_next_article)).setVisibility( View.GONE);
                ((TextView) view.findViewById(R.id.next_article)).setVisibility(View.GONE);
            }catch (Exception e){
                
            }
        }

        category = getArguments().getString(NEWS_CATEGORY_ARG);
        setHasOptionsMenu(true);

        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.webview_container);
        // The reused WebView is built on the application context so it does not hold the activity.
        // Because the same instance comes back on a second onViewCreated, it is detached from any
        // old parent before being added, since a View can have only one parent.
        WebView safeWebView = createSafeWebView(this.requireContext().getApplicationContext());
        safeWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        safeWebView.setLayoutParams(params);
        if (safeWebView.getParent() != null) {
            ((ViewGroup) safeWebView.getParent()).removeView(safeWebView);
        }
        frameLayout.removeAllViews();
        frameLayout.addView(safeWebView);
        safeWebView.getSettings().setDefaultFontSize(16);
        // JavaScript is enabled for the article HTML that onLoaded loads into this view.
        safeWebView.getSettings().setJavaScriptEnabled(true);
        safeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openUrl(url);
                return true;
            }
        });

        // The action bar is part of this fragment's layout: its title is set to the News tab
        // label, and the back arrow pops the fragment back stack.
        customActionbarView = findViewById(R.id.custom_launcher_news_action_bar);
        TextView title = customActionbarView.findViewById(R.id.action_bar_launcher_screen_title);
        title.setText(getString(R.string.news_tab));
        RelativeLayout back_arrow = customActionbarView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        RelativeLayout share_btn = customActionbarView.findViewById(R.id.ic_share);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the feed lookup has found the article do nothing; the shared text is
                // only the article's external link, and a null chooser title leaves the system
                // default.
                if (newsArticle == null) return;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, newsArticle.getExternalLinkUrl());

                Intent chooserIntent = Intent.createChooser(sendIntent, null);
                getActivity().startActivity(chooserIntent);
            }
        });
    }

    /**
     * Creates the WebView on first call and returns the cached one afterwards, so a recreated view
     * reattaches the same WebView until onDestroy.
     */
    private WebView createSafeWebView(final Context context) {
        if (newsArticleWebview == null) {
            newsArticleWebview = new WebView(context);
        }
        return newsArticleWebview;
    }

    /**
     * Null or empty URLs are ignored. Otherwise the URL is offered to apps handling ACTION_VIEW;
     * when queryIntentActivities finds none, a message dialog is shown and the alert is logged to
     * analytics instead of starting an activity that would fail.
     */
    private void openUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                final PackageManager packageManager = getActivity().getPackageManager();
                final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                if (activities != null && !activities.isEmpty()) {
                    startActivity(intent);
                } else {
                    UIUtils.showMessageDialog(getActivity(), UiMessageInfo.NO_APPS_CANT_OPEN_SUCH_URL, "");
                    FirebaseAnalyticsHelper.trackAlert("", "ok", "alert", null, UiMessageInfo.NO_APPS_CANT_OPEN_SUCH_URL, getActivity());
                }
            }
        }
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {
        // A stored series value of 55 selects NewsByCategoryRequest and any other value
        // IndyNextNewsByCategoryRequest; both ask for a category built by
        // MediaUtils.createCategory(0, "News").
        int selectedIndyCarSeries = SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(this.requireContext(), "selectedIndyCarSeries");

        // With no id (the article came in the bundle) there is nothing to fetch.
        if (newsArticleId == null) return;

        if (selectedIndyCarSeries == 55) {
            executor.executeRequest(
                    new NewsByCategoryRequest(getActivity(), MediaUtils.createCategory(0, "News")),
                    new SuccessListener<MediaFeedModel.NewsFeed>() { @Override public void onRequestSuccess(MediaFeedModel.NewsFeed response) {
                        // Linear scan for the first item whose id equals newsArticleId; calling
                        // equals on newsArticleId means a null item id simply does not match.
                        if (response.items != null) {
                            for (MediaFeedModel.MediaItem mediaItem: response.items) {
                                if (newsArticleId.equals(mediaItem.id)) {
                                    newsArticle = mediaItem;
                                    break;
                                }
                            }

                            //show message if there is no article with given id in feed.
                            if (newsArticle == null && response.items.length > 0) {
                                CharSequence errorMessage = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(),UiMessageInfo.NoArticlesAvailable);
                                setMsg(errorMessage);
                            }
                        }
                    }});
        } else {
            // Same lookup as the branch above, only against the other request's feed.
            executor.executeRequest(
                    new IndyNextNewsByCategoryRequest(getActivity(), MediaUtils.createCategory(0, "News")),
                    new SuccessListener<MediaFeedModel.NewsFeed>() { @Override public void onRequestSuccess(MediaFeedModel.NewsFeed response) {
                        if (response.items != null) {
                            for (MediaFeedModel.MediaItem mediaItem: response.items) {
                                if (newsArticleId.equals(mediaItem.id)) {
                                    newsArticle = mediaItem;
                                    break;
                                }
                            }

                            //show message if there is no article with given id in feed.
                            if (newsArticle == null && response.items.length > 0) {
                                CharSequence errorMessage = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(),UiMessageInfo.NoArticlesAvailable);
                                setMsg(errorMessage);
                            }
                        }
                    }});
        }

    }

    /**
     * Load failures leave the screen as it is; nothing is shown or logged here.
     */
    @Override
    public void onFailed(Exception e) {

    }

    @Override
    public void onLoaded() {
        // Dereferences newsArticle and newsArticleWebview without checks, so it needs loading to
        // have found the article and onViewCreated to have created the WebView.
        super.onLoaded();
        ((CloudinaryImageView) findViewById(R.id.news_image)).setImageUrl(newsArticle.getThumbnailUrl());
        // A null base URL makes the WebView treat the trimmed HTML as an about:blank page; links
        // tapped in it still go through shouldOverrideUrlLoading.
        newsArticleWebview.loadDataWithBaseURL(
                null, newsArticle.getContent().trim(), "text/html", "UTF-8", null);
        ((TextView) findViewById(R.id.news_title)).setText(newsArticle.title);
        ((TextView) findViewById(R.id.news_date)).setText(TimeUtil.convertwithTimeZone("yyyy-MM-dd HH:mm:ss", "MMM d, yyyy", newsArticle.getPublishedUtc()));

        ((ImageView) findViewById(R.id.comman_share)).setOnClickListener(new View.OnClickListener() {
            // Shares the same external link as the action-bar button, through a chooser titled
            // "choose one"; any failure to start it is ignored.
            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, newsArticle.getExternalLinkUrl());
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch (Exception e) {

                }
            }
        });

        TextView authorView = (TextView) findViewById(R.id.news_author);
        // The author line is hidden entirely when the article has no author.
        if (newsArticle.hasAuthor()) {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(newsArticle.getAuthor());
        } else {
            authorView.setVisibility(View.GONE);
        }
        // The next-article card uses TimeUtil.formatArticlePublishDate, not the time-zone
        // conversion used for the main date.
        if(nextArticle!=null){
            ((TextView) findViewById(R.id.next_article_tittle)).setText(nextArticle.title);
            ((TextView) findViewById(R.id.next_article_date)).setText(TimeUtil.formatArticlePublishDate(nextArticle.getPublishedUtc()));
            ((CloudinaryImageView) findViewById(R.id.next_article_image)).setImageUrl(nextArticle.getThumbnailUrl());

            RelativeLayout rlNextArticle = (RelativeLayout) findViewById(R.id.r_nextArticle);
            rlNextArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: list size 5, currentPosition 2: 2 < 4, so it opens item 2 with item
                    // 3 as its next article and position 3. At currentPosition 4 it opens item 4
                    // with no next article, so that screen hides the card. The category is passed
                    // as an empty string either way.
                    if(currentPosition< userFavoriteViewModel.getNewsArticleList().size()-1){
                        innerPickFragment(NewsArticleFragment.class, NewsArticleFragment.createArgs(userFavoriteViewModel.getNewsArticleList().get(currentPosition),"",userFavoriteViewModel.getNewsArticleList().get(currentPosition+1),currentPosition+1));
                    }else {
                        MediaFeedModel.MediaItem newsArticleMain = userFavoriteViewModel.getNewsArticleList().get(currentPosition);
                        innerPickFragment(NewsArticleFragment.class, NewsArticleFragment.createArgs(newsArticleMain, ""));

                    }

                }
            });
        }
        // Analytics receives the category from the bundle, which is empty when this screen was
        // reached through the next-article card.
        configureActionBar();
        FirebaseAnalyticsHelper.trackContentViewed(newsArticle, category, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when an article is loaded; before that the share item falls through to
        // the superclass.
        if (item.getItemId() == R.id.action_share) {
            if (newsArticle != null) {
                ShareHelper.share(getActivity(), newsArticle);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
