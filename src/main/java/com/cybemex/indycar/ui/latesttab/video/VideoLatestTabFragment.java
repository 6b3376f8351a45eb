/*
 * Shows a vertical list of on-demand videos for one chosen category, and lets the user switch
 * categories from a bottom sheet. Loading goes through the base class's executor. loadFragment
 * fetches the category feed when none is held, and the category callback picks the first category
 * if none is selected and requests its videos. The video callback fills both videoProvider and the
 * adapter, then marks the fragment loaded. categories, categoryList and selectedCategory are
 * shared between the network callbacks and the sheet, and the stored series number chooses between
 * the regular and IndyNext request classes.
 */
package com.cybemex.indycar.ui.latesttab.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideoCategoriesIndyNextRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideoCategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryIndyNextRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByTeamRequest;
import com.cybemex.indycar.databinding.DialogStandingsBinding;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.ui.newadapters.LatestMediaCategoryAdapter;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

public class VideoLatestTabFragment extends IndyLoadingFragment
{
    /**
     * Holds the same items that were last handed to the adapter, because every success callback
     * sets both.
     */
    private ListProvider<MediaFeedModel.MediaItem> videoProvider;
    private VideoListLatestTabRecyclerAdapter videoListLatestTabRecyclerAdapter;
    private RecyclerView videoRecyclerView;
    /**
     * Becomes true only after a category's videos arrive in getVodVideos, and isLoaded reports it
     * to the base class.
     */
    private boolean isDataLoaded;
    /**
     * Holds category names in the same order as categories and is rebuilt from it on each category
     * response; the bottom sheet lists these strings.
     */
    private ArrayList<String> categoryList;
    private ArrayList<CategoryFeedModel.Category> categories;
    /**
     * Stays null until the first category response or a sheet pick, and is kept across reloads so
     * the chosen category drives later loads.
     */
    private CategoryFeedModel.Category selectedCategory;
    private UserFavorite teamFav;
    private UserFavoriteViewModel userFavoriteViewModel;
    /**
     * Filled by the LiveData observer and passed to the sheet's adapter; it is null until the
     * observer first fires.
     */
    private List<UserFavorite> FavoritesList;
    private UserFavorite driverFav;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Read from shared preferences in onViewCreated: 56 switches the category request and 55
     * switches the video request.
     */
    private int selectedIndyCarSeries;

    /**
     * Starts with empty categories, no selection and series 0, so the first loadFragment fetches
     * categories before any videos.
     */
    public VideoLatestTabFragment() {
        this.videoProvider = new ListProvider<MediaFeedModel.MediaItem>();
        this.isDataLoaded = false;
        this.categoryList = new ArrayList<String>();
        this.categories = new ArrayList<CategoryFeedModel.Category>();
        this.teamFav = null;
        this.driverFav = null;
        this.selectedIndyCarSeries = 0;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.latest_tab_videos_card, viewGroup, false);
    }

    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        userFavoriteViewModel = new ViewModelProvider(this).get(UserFavoriteViewModel.class);
        // Keeps FavoritesList in step with the stored favourites for as long as the view lifecycle
        // is active; the sheet reads whatever value it holds when it opens.
        userFavoriteViewModel.getUserFavoriteList().observe(getViewLifecycleOwner(), items -> {
            FavoritesList = items;
        });
        // Read before any request is built, so loadCategories and loadCategoryContent see the
        // stored series rather than the default 0.
        selectedIndyCarSeries = SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries");
        this.videoRecyclerView = view.findViewById(R.id.video_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext()); // create a LinearLayoutManager object
        this.videoRecyclerView.setLayoutManager(linearLayoutManager);
        // This manager replaces the one set just above.
        linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false); // set the orientation
        this.videoRecyclerView.setLayoutManager(linearLayoutManager);
        // The list does not dispatch nested scroll events to a scrolling parent.
        this.videoRecyclerView.setNestedScrollingEnabled(false);
        // With no item animator, setData replacing the whole list shows no change animations.
        this.videoRecyclerView.setItemAnimator(null);
        // The adapter receives the view's lifecycle, not the fragment's.
        this.videoListLatestTabRecyclerAdapter = new VideoListLatestTabRecyclerAdapter(this.getViewLifecycleOwner().getLifecycle());
        this.videoRecyclerView.setAdapter(this.videoListLatestTabRecyclerAdapter);
        // Tapping the category header opens the sheet built from the current categoryList.
        view.findViewById(R.id.category_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                showCategoryBottomSheet();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and layout manager before the superclass destroys the view, so the
        // RecyclerView no longer holds them.
        if (this.videoRecyclerView != null) {
            this.videoRecyclerView.setAdapter(null);
            this.videoRecyclerView.setLayoutManager(null);
        }
        if (this.videoListLatestTabRecyclerAdapter != null) {
            this.videoListLatestTabRecyclerAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Both branches run the same steps. Series 56 uses the IndyNext category feed, and any other
     * value uses the regular one.
     */
    void loadCategories(final RequestAndTaskExecutor requestAndTaskExecutor) {
        if(selectedIndyCarSeries==56){
            requestAndTaskExecutor.executeRequest(this.createCategoriesRequestIndyNext(), new SuccessListener<CategoryFeedModel.CategoryFeed>() {
                public void onRequestSuccess(final CategoryFeedModel.CategoryFeed categoryFeed) {
                    VideoLatestTabFragment.this.categoryList.clear();
                    // A null feed or null array gives an empty list, so no category gets selected
                    // and no video request is sent.
                    VideoLatestTabFragment.this.categories = ((categoryFeed != null && categoryFeed.categories != null) ? new ArrayList(Arrays.asList(categoryFeed.categories)) : new ArrayList<CategoryFeedModel.Category>());
                    // Auto-selects only when nothing is chosen, which keeps a pick made in the
                    // sheet if categories are fetched again.
                    if (VideoLatestTabFragment.this.selectedCategory == null && !VideoLatestTabFragment.this.categories.isEmpty()) {
                        VideoLatestTabFragment.this.selectedCategory = VideoLatestTabFragment.this.categories.get(0);
                        VideoLatestTabFragment.this.loadCategoryContent(requestAndTaskExecutor, selectedCategory);
                    }
                    // The header shows the selected name, whether it was just chosen or kept from
                    // before.
                    if (VideoLatestTabFragment.this.selectedCategory != null) {
                        ((TextView) VideoLatestTabFragment.this.findViewById(R.id.news_type)).setText(VideoLatestTabFragment.this.selectedCategory.name);
                    }
                    // Names are appended after the clear, which keeps categoryList index-aligned
                    // with categories.
                    for (final CategoryFeedModel.Category e : VideoLatestTabFragment.this.categories) {
                        VideoLatestTabFragment.this.categoryList.add(e.name);
                    }
                }
            });
        }else {
            // Same steps as the branch above, using the regular categories request.
            requestAndTaskExecutor.executeRequest(this.createCategoriesRequest(), new SuccessListener<CategoryFeedModel.CategoryFeed>() {
                public void onRequestSuccess(final CategoryFeedModel.CategoryFeed categoryFeed) {
                    VideoLatestTabFragment.this.categoryList.clear();
                    VideoLatestTabFragment.this.categories = ((categoryFeed != null && categoryFeed.categories != null) ? new ArrayList(Arrays.asList(categoryFeed.categories)) : new ArrayList<CategoryFeedModel.Category>());
                    if (VideoLatestTabFragment.this.selectedCategory == null && !VideoLatestTabFragment.this.categories.isEmpty()) {
                        VideoLatestTabFragment.this.selectedCategory = VideoLatestTabFragment.this.categories.get(0);
                        VideoLatestTabFragment.this.loadCategoryContent(requestAndTaskExecutor, selectedCategory);
                    }
                    if (VideoLatestTabFragment.this.selectedCategory != null) {
                        ((TextView) VideoLatestTabFragment.this.findViewById(R.id.news_type)).setText(VideoLatestTabFragment.this.selectedCategory.name);
                    }
                    for (final CategoryFeedModel.Category e : VideoLatestTabFragment.this.categories) {
                        VideoLatestTabFragment.this.categoryList.add(e.name);
                    }
                }
            });
        }

    }

    /**
     * On the first call categories is empty and selectedCategory is null, so only the category
     * request goes out and its callback asks for videos. After a sheet pick, categories is held
     * and selectedCategory is set, so only the video request goes out.
     */
    protected void loadFragment(final RequestAndTaskExecutor requestAndTaskExecutor) {
        if (this.categories.isEmpty()) {
            this.loadCategories(requestAndTaskExecutor);
        }
        if (this.selectedCategory != null) {
            this.loadCategoryContent(requestAndTaskExecutor, this.selectedCategory);
        }
    }

    /**
     * Stays false until a video response arrives, for example when the category feed comes back
     * empty.
     */
    @Override
    public boolean isLoaded(final AggregationTaskStageState aggregationTaskStageState) {
        return this.isDataLoaded;
    }

    private CategoriesRequest createCategoriesRequest() {
        return new VodVideoCategoriesRequest(this.getActivity());
    }

    private CategoriesRequest createCategoriesRequestIndyNext() {
        return new VodVideoCategoriesIndyNextRequest(this.getActivity());
    }

    /**
     * Series 55 uses the regular by-category request, and every other value, including the default
     * 0, uses IndyNext. A series that is neither 55 nor 56 therefore gets regular categories but
     * IndyNext videos.
     */
    private void loadCategoryContent(final RequestAndTaskExecutor requestAndTaskExecutor, CategoryFeedModel.Category selectedCategory) {
        if(selectedIndyCarSeries == 55){
        this.getVodVideos(requestAndTaskExecutor, new VodVideosByCategoryRequest(this.getActivity(), selectedCategory));
    }else {
        this.getVodVideos(requestAndTaskExecutor, new VodVideosByCategoryIndyNextRequest(this.getActivity(), selectedCategory));
    }
}


    /**
     * Sets isDataLoaded only after both the provider and the adapter have been given the items.
     */
    void getVodVideos(RequestAndTaskExecutor requestAndTaskExecutor, IndyFeedRequest<MediaFeedModel.VodVideo> request) {
        requestAndTaskExecutor.executeRequest(request, new SuccessListener<MediaFeedModel.VodVideo>() {
            @Override
            public void onRequestSuccess(final MediaFeedModel.VodVideo vodVideo) {
                // Arrays.asList wraps the response array in a fixed-size list view instead of
                // copying it.
                VideoLatestTabFragment.this.videoProvider.setItems(Arrays.asList(vodVideo.items));
                VideoLatestTabFragment.this.onDataAvailable(Arrays.asList(vodVideo.items),"Video");
                isDataLoaded = true;
            }
        });
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * The adapter update is posted to the UI thread because request callbacks are not assumed to
     * run there.
     */
    protected void onDataAvailable(final List<MediaFeedModel.MediaItem> cutContentItems,String type) {
        this.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoLatestTabFragment.this.videoListLatestTabRecyclerAdapter.setData(cutContentItems);
            }
        });
    }

    /**
     * With a team favourite set, the driver feed is held and a team request is chained so the two
     * feeds can be merged. Otherwise the driver items are shown alone.
     */
    void getNewsByDriverID(RequestAndTaskExecutor requestAndTaskExecutor, IndyFeedRequest<MediaFeedModel.VodVideo> request) {
        requestAndTaskExecutor.executeRequest(request, new SuccessListener<MediaFeedModel.VodVideo>() {
            @Override
            public void onRequestSuccess(final MediaFeedModel.VodVideo vodVideo) {
                final MediaFeedModel.VodVideo driverFeed = vodVideo;
                if (VideoLatestTabFragment.this.teamFav != null) {
                    VideoLatestTabFragment.this.getNewsByTeamDriverId(requestAndTaskExecutor, new VodVideosByTeamRequest(VideoLatestTabFragment.this.getActivity(), VideoLatestTabFragment.this.teamFav.getId()), driverFeed);
                }
                else {
                    VideoLatestTabFragment.this.videoProvider.setItems(Arrays.asList(vodVideo.items));
                    VideoLatestTabFragment.this.onDataAvailable(Arrays.asList(vodVideo.items),"News");
                }
            }
        });
    }

    /**
     * Shows the team feed on its own, replacing both the provider's and the adapter's items.
     */
    void getNewsByTeamId(RequestAndTaskExecutor requestAndTaskExecutor, IndyFeedRequest<MediaFeedModel.VodVideo> request) {
        requestAndTaskExecutor.executeRequest(request, new SuccessListener<MediaFeedModel.VodVideo>() {
            @Override
            public void onRequestSuccess(final MediaFeedModel.VodVideo vodVideo) {
                VideoLatestTabFragment.this.videoProvider.setItems(Arrays.asList(vodVideo.items));
                VideoLatestTabFragment.this.onDataAvailable(Arrays.asList(vodVideo.items),"videos");
            }
        });
    }


    /**
     * Driver items come first, then team items. For example, 3 driver videos and 2 team videos
     * give 5 items, with the driver videos at positions 0 to 2.
     */
    void getNewsByTeamDriverId(RequestAndTaskExecutor requestAndTaskExecutor, IndyFeedRequest<MediaFeedModel.VodVideo> request, final MediaFeedModel.VodVideo driverFeed) {
        requestAndTaskExecutor.executeRequest(request, new SuccessListener<MediaFeedModel.VodVideo>() {
            @Override
            public void onRequestSuccess(final MediaFeedModel.VodVideo vodVideo) {
                final List<MediaFeedModel.MediaItem> articles = new ArrayList<MediaFeedModel.MediaItem>();
                articles.addAll(Arrays.asList(driverFeed.items));
                articles.addAll(Arrays.asList(vodVideo.items));
                VideoLatestTabFragment.this.videoProvider.setItems(articles);
                VideoLatestTabFragment.this.onDataAvailable(articles,"videos");
            }
        });
    }

    /**
     * Builds a fresh dialog on each tap, listing every category except the current one.
     */
    private void showCategoryBottomSheet() {
        BottomSheetDialog dialog=new BottomSheetDialog(getContext(), R.style.AppBottomSheetDialogTheme);
        DialogStandingsBinding eventStandingsCardBinding = DialogStandingsBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(eventStandingsCardBinding.getRoot());
        eventStandingsCardBinding.close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Copying the list means removing the selected name leaves categoryList intact, and
        // List.remove(Object) drops only the first equal name.
        List<String> modifiedCategoryList=new ArrayList<>(categoryList);
        if(selectedCategory!=null) {
            eventStandingsCardBinding.title.setText(selectedCategory.name);
            modifiedCategoryList.remove(selectedCategory.name);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview_standings);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adapter positions index into modifiedCategoryList, not into categories.
        LatestMediaCategoryAdapter latestMediaCategoryAdapter=new LatestMediaCategoryAdapter(modifiedCategoryList,FavoritesList);
        latestMediaCategoryAdapter.setOnItemClickListener(new LatestMediaCategoryAdapter.ClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps into the filtered list. With categories A, B and C and B
                // selected, the sheet shows A and C, and position 1 is C.
                String categoyltName=modifiedCategoryList.get(position);
                ((TextView) (VideoLatestTabFragment.this.findViewById(R.id.news_type))).setText(categoyltName);
                // The loop does not break, so when names repeat the last match wins; if nothing
                // matches, selectedCategory keeps its old value.
                for (int i = 0; i < VideoLatestTabFragment.this.categories.size(); ++i) {
                    if (categoyltName.equals(VideoLatestTabFragment.this.categories.get(i).name)) {
                        VideoLatestTabFragment.this.selectedCategory = VideoLatestTabFragment.this.categories.get(i);
                    }
                }
                dialog.dismiss();
                // selectedCategory already holds the pick and categories is non-empty, so a
                // loadFragment run from here requests only the new category's videos.
                VideoLatestTabFragment.this.reload();
            }
        });
        recyclerView.setAdapter(latestMediaCategoryAdapter);
        dialog.show();
    }
}
