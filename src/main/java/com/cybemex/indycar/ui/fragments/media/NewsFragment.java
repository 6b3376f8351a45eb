/*
 * Lists news articles for the selected media category. MediaCategorizedFragment handles choosing
 * the category and calls loadCategoryContent, which fetches that category's feed and puts its
 * items into newsProvider, the source behind the paged MediaListAdapter. The adapter's loaded page
 * count is read on pause, saved with the instance state and passed to the next adapter so the list
 * reopens just as deep. Tapping an item, or resolving a linked item missing from the list, opens
 * NewsArticleFragment with the article id and the selected category name.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.NewsByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.NewsByDriverRequest;
import com.cybemex.indycar.api.requests.feeds.media.NewsByTeamRequest;
import com.cybemex.indycar.api.requests.feeds.media.NewsCategoriesRequest;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.MediaListAdapter;
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton;

import java.util.Arrays;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

/**
 * Fragment that displays news.
 */
@ScreenName("News")
public class NewsFragment extends  MediaCategorizedFragment {

    private static final String ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA";
    private ListProvider<MediaFeedModel.MediaItem> newsProvider = new ListProvider<>();
    /**
     * Page count for the next adapter: 1 on a fresh start, restored from saved state, refreshed on
     * each pause.
     */
    private int adapterLoadedPagesForSave;


    @Override
    public boolean isLoaded() {
        return newsProvider.isInitialized();
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.nav_news);
    }

    @Override
    protected ItemsProvider<MediaFeedModel.MediaItem> getItemsProvider() {
        return newsProvider;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a saved state lacks the key, getInt returns 0 here; onPause raises any count below 1
        // back to 1.
        adapterLoadedPagesForSave = (savedInstanceState != null)
                ? savedInstanceState.getInt(ADAPTER_LOADED_PAGES_EXTRA)
                : 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Highlight News tab
        try {
            final BottomNavigationView navigationView = getActivity().findViewById(R.id.bottomNavigationView);
            final Menu menu = navigationView.getMenu();
            // Item 3 of the bottom navigation is checked as the News tab; failures are printed and
            // otherwise ignored.
            final MenuItem menuItem = menu.getItem(3);
            menuItem.setChecked(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The adapter is rebuilt on every view creation, starting with the remembered page count.
        MediaListAdapter newsListAdapter = new MediaListAdapter(20, adapterLoadedPagesForSave);
        newsListAdapter.setProvider(newsProvider);
        findViewByType(ListView.class, view).setAdapter(newsListAdapter);
    }

    @Override
    protected CategoriesRequest createCategoriesRequest() {
        return new NewsCategoriesRequest(getActivity());
    }


    @Override
    protected void loadCategoryContent(RequestAndTaskExecutor executor, final CategoryFeedModel.Category category) {
        // The empty-list message text is set before the request for the chosen category starts.
        CharSequence errorMessage = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(),UiMessageInfo.NoArticlesAvailable);
        ((TextView) findViewById(R.id.message_text)).setText(errorMessage);
        // Negative ids are special categories: -2 for the favourite driver and -3 for the
        // favourite team; any other id is fetched as a plain news category. Each successful
        // response replaces the provider's items.
        switch (category.id) {
            // news by favourite driver
            case -2:
                Integer driverId = UserSettings.FavoriteDriver.getValue(getActivity());
                if (driverId != null) {
                    executor.executeRequest(
                            new NewsByDriverRequest(getActivity(), driverId),
                            new SuccessListener<MediaFeedModel.NewsFeed>() { @Override public void onRequestSuccess(MediaFeedModel.NewsFeed response) { newsProvider.setItems(Arrays.asList(response.items)); }});
                }else {
                    // Without a favourite driver no request is made and reload() runs; without a
                    // favourite team only configureActionBar() runs, so newsProvider keeps
                    // whatever it held before.
                    reload();
                }
                break;
            // news by favourite team
            case -3:
                Integer teamId = UserSettings.FavoriteTeam.getValue(getActivity());
                if (teamId != null) {
                    executor.executeRequest(
                            new NewsByTeamRequest(getActivity(), teamId),
                            new SuccessListener<MediaFeedModel.NewsFeed>() { @Override public void onRequestSuccess(MediaFeedModel.NewsFeed response) { newsProvider.setItems(Arrays.asList(response.items)); }});
                } else {
                    configureActionBar();
                }
                break;
            default:
                executor.executeRequest(
                        new NewsByCategoryRequest(getActivity(), category),
                        new SuccessListener<MediaFeedModel.NewsFeed>() { @Override public void onRequestSuccess(MediaFeedModel.NewsFeed response) { newsProvider.setItems(Arrays.asList(response.items)); }});
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: an adapter reporting 0 loaded pages is stored as 1, and 3 stays 3. getAdapter
        // must return a CutAdapterWithMoreButton, or this cast throws.
        adapterLoadedPagesForSave = Math.max(1, ((CutAdapterWithMoreButton) getAdapter()).getLoadedPages());
    }


    @Override
    protected void onSelectNotFoundItem(MediaFeedModel.MediaItem mediaItem, String mediaId) {
        // A found item wins over the bare id; when both are null only the superclass handling
        // runs.
        super.onSelectNotFoundItem(mediaItem, mediaId);
        if (mediaItem != null) {
            pickFragment(NewsArticleFragment.class, NewsArticleFragment.createArgs(mediaItem, getSelectedCategory().name));
        } else if (mediaId != null) {
            pickFragment(NewsArticleFragment.class, NewsArticleFragment.createArgs(mediaId, getSelectedCategory().name));
        }
    }

    @Override
    protected void resetFragmentState() {
        super.resetFragmentState();
        // The provider is cleared only on phones; on tablets the loaded list is kept across the
        // reset.
        if (!Utils.isDeviceTablet(getActivity())) newsProvider.reset();
    }

    @Override
    protected void onItemSelected(int position, boolean fromDeeplink) {
        // The selection is logged to Crashlytics before navigating; createArgs stores only the
        // article id, so NewsArticleFragment fetches the feed again to find it.
        MediaFeedModel.MediaItem newsArticle = newsProvider.getItem(position);

        CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.INSTANCE;
        crashlyticsHelper.createEvent("Article selected:", newsArticle);

        pickFragment(NewsArticleFragment.class, NewsArticleFragment.createArgs(newsArticle, getSelectedCategory().name));
    }
}
