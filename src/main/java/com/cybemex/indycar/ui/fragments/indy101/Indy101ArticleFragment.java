/*
 * Shows one Indy 101 article: it fetches the article's HTML by id and renders it in a WebView, and
 * it lets the page play video fullscreen. onCreate reads the arguments built by createArgs.
 * loadFragment requests the details feed, keeps the first article and renders it, and
 * onViewCreated renders again when the article is already held. The nested chrome client moves a
 * video's custom view into the activity's content frame in fullscreen landscape, and
 * hideCustomView, reached from that client or a back press, reverses this. normalOrientation and
 * needRestoreOrientation carry the orientation still to restore across view destruction and saved
 * state.
 */
package com.cybemex.indycar.ui.fragments.indy101;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalnenix.mobile.vzw.indycar.data.nano.Indy101DetailsModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Indy 101 Detail")
public class Indy101ArticleFragment extends IndyLoadingFragment {


    private static final String INDY_101_ARTICLE_ARG = "INDY_101_ARTICLE_ARG";
    private static final String INDY_101_ARTICLE_TITLE_ARG = "INDY_101_ARTICLE_TITLE_ARG";
    private static final String INDY_101_ARTICLE_EXTERNAL_LINKS_ARG = "INDY_101_ARTICLE_EXTERNAL_LINKS_ARG";
    /**
     * Saved-state keys for the orientation to restore after a fullscreen video.
     */
    private static final String NORMAL_ORIENTATION_KEY = "NORMAL_ORIENTATION_KEY";
    private static final String NEED_RESTORE_ORIENTATION_KEY = "NEED_RESTORE_ORIENTATION_KEY";

    private int articleId;
    private WebView webView;
    private Indy101DetailsModel.Indy101Article indy101Article;
    private String title;
    private boolean openLinksExternal;
    /**
     * Orientation the activity requested before a video went fullscreen, put back once the video
     * is gone.
     */
    private int normalOrientation;
    /**
     * True while the orientation still has to return to normalOrientation; onResume or the
     * runnable posted by hideCustomView clears it.
     */
    private boolean needRestoreOrientation;
    /**
     * Non-null while a fullscreen video view from the page is attached to customViewContainer; the
     * other callbacks test it to tell whether a video is showing.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * External link opening defaults to false.
     */
    public static Bundle createArgs(int articleId, String title) {
        return createArgs(articleId, title, false);
    }

    public static Bundle createArgs(int articleId, String title, boolean openLinksExternal) {
        Bundle args = new Bundle();
        args.putInt(INDY_101_ARTICLE_ARG, articleId);
        args.putString(INDY_101_ARTICLE_TITLE_ARG, title);
        args.putBoolean(INDY_101_ARTICLE_EXTERNAL_LINKS_ARG, openLinksExternal);
        return args;
    }

    @Override
    public void configureActionBar() {
        // When nested inside another fragment, nothing is configured here, leaving the action bar
        // to the parent.
        if (getParentFragment() != null) return;
        super.configureActionBar();
    }

    @Override
    public String getTitle() {
        // Shows the title argument until the loaded article supplies its own name.
        return indy101Article != null
                ? indy101Article.name
                : title;
    }

    @Override
    public boolean isLoaded() {
        return indy101Article != null;
    }

    @Override
    public boolean isLoadingNeeded() {
        return !isLoaded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleId = getArguments().getInt(INDY_101_ARTICLE_ARG);
        title = getArguments().getString(INDY_101_ARTICLE_TITLE_ARG);
        openLinksExternal = getArguments().getBoolean(INDY_101_ARTICLE_EXTERNAL_LINKS_ARG, false);
        // The orientation state exists only when the fragment is recreated.
        if (savedInstanceState != null) {
            normalOrientation = savedInstanceState.getInt(NORMAL_ORIENTATION_KEY);
            needRestoreOrientation = savedInstanceState.getBoolean(NEED_RESTORE_ORIENTATION_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(NORMAL_ORIENTATION_KEY, normalOrientation);
        // Also saves true while a video is fullscreen, so a recreated fragment, which has no video
        // view, puts the orientation back in onResume.
        outState.putBoolean(NEED_RESTORE_ORIENTATION_KEY, needRestoreOrientation || customView != null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.indy_101_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The video container is the activity's content frame, not this fragment's layout, so the
        // video can cover the whole screen.
        customViewContainer = (FrameLayout) getActivity().findViewById(R.id.content_frame);
        webView = (WebView) view.findViewById(R.id.indy_101_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With external links, the URL goes to any app that handles ACTION_VIEW, and it
                // loads in this WebView only when no such app resolves.
                if (openLinksExternal) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView's own navigation, since each branch above has
                // already loaded the URL or handed it off.
                return true;
            }
        });
        // When the article is already held, it is rendered now, because loadFragment's callback
        // renders only after a fresh fetch.
        if (indy101Article != null) {
            renderArticle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fullscreen video is dismissed with the view; needRestoreOrientation keeps
        // onSaveInstanceState reporting that a video was fullscreen.
        if (customView != null) {
            customViewContainer.removeView(customView);
            customView = null;
            // Tells the WebView its custom view is gone.
            customViewCallback.onCustomViewHidden();
            needRestoreOrientation = true;
        }
        // Drops references tied to the destroyed view.
        webView = null;
        customViewContainer = null;
        customViewCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
        // Keeps the content frame padding at zero, as onShowCustomView set it, while a video is
        // still fullscreen.
        if (customView != null) {
            ((FrameLayout) getActivity().findViewById(R.id.content_frame)).setPadding(0, 0, 0, 0);
        }
        // Restores only when no video is showing, as after onDestroyView dismissed one or after
        // recreation from saved state.
        if (needRestoreOrientation && customView == null) {
            getActivity().setRequestedOrientation(normalOrientation);
            needRestoreOrientation = false;
        }
        webView.onResume();
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {
        executor.executeRequest(new IndyFeedRequest<>(getActivity(), Indy101DetailsModel.Indy101Details.class, Integer.valueOf(articleId)), new SuccessListener<Indy101DetailsModel.Indy101Details>() {
            @Override
            public void onRequestSuccess(Indy101DetailsModel.Indy101Details result) {
                // Only the first article in the response is used; the request is keyed by
                // articleId.
                indy101Article = result.articles[0];
                renderArticle();
            }
        });
    }

    private void renderArticle() {
        // A null base URL renders the article's HTML string directly.
        webView.loadDataWithBaseURL(null, indy101Article.content, "text/html", "utf-8", null);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // The title can change to the article's name once loaded, so the action bar is configured
        // again.
        configureActionBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the fragment, paired with webView.onResume.
        webView.onPause();
    }

    /**
     * Shows and hides fullscreen video views that the page requests.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Makes the video view fill its container.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; video is always forced to landscape.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a video is up is refused at once through its own
            // callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customViewCallback = callback;
            view.setLayoutParams(LayoutParameters);
            customView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.addView(view);
            customView.setBackgroundResource(android.R.color.black);
            customView.setVisibility(View.VISIBLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Records the current orientation before forcing landscape, so hideCustomView can
            // restore it.
            normalOrientation = getActivity().getRequestedOrientation();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getBaseActivity().getSupportActionBar().hide();
            ((FrameLayout) getActivity().findViewById(R.id.content_frame)).setPadding(0, 0, 0, 0);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null)
                return;

            hideCustomView();
        }

    }

    /**
     * Removes the video view and brings back the WebView, the action bar, the window flags and the
     * content padding.
     */
    private void hideCustomView() {
        customViewContainer.removeView(customView);
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        webView.setVisibility(View.VISIBLE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getBaseActivity().getSupportActionBar().show();
        ((FrameLayout) getActivity().findViewById(R.id.content_frame)).setPadding(0, UIUtils.getActionBarSize(getActivity()), 0, 0);
        // The flag is set before the restore is posted, so a fragment saved before the runnable
        // runs still restores the orientation in onResume.
        needRestoreOrientation = true;
        getPostHandler().post(new Runnable() {
            @Override
            public void run() {
                if (needRestoreOrientation) {
                    getActivity().setRequestedOrientation(normalOrientation);
                    needRestoreOrientation = false;
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are consumed only to close a fullscreen video.
        if (customView == null) {
            return super.onBackPressed();
        }

        hideCustomView();
        return true;
    }
}
