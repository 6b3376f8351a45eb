/*
 * Shows a list of photos in two modes: a details block (title, date, thumbnail, grid) and a
 * full-size ViewPager, chosen by fragmentState and by screen orientation. The list comes from the
 * arguments or the saved state; when it is absent, loadFragment fetches it by the category's id.
 * onLoaded passes the same list to the items provider, the pager adapter and the grid adapter.
 * Selection runs through the base selectItem into onItemSelected, which keeps the pager, the
 * details text and analytics in step, and pager swipes take that same route. Back and home presses
 * first undo the pager or landscape mode before normal navigation.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.activities.PhotoDetailActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByDriverRequest;
import com.cybemex.indycar.api.requests.feeds.media.PhotosByTeamRequest;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.PhotoGridAdapter;
import com.cybemex.indycar.ui.adapters.PhotosPagerAdapter;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.utils.Lc;

/**
 * displays photos with pagination on landscape orientation
 */
@ScreenName("Photo Detail")
public class PhotoPagerFragment extends MediaListFragment
        implements ViewPager.OnPageChangeListener {

    private static final String PHOTOS_EXTRA = "PHOTOS_EXTRA";
    private static final String CATEGORY_EXTRA = "CATEGORY_EXTRA";
    private static final String EMPTY_TITLE = "EMPTY_TITLE";
    private static final String FRAGMENT_STATE_EXTRA = "FRAGMENT_STATE_EXTRA";
    private static final String SELECTED_ITEM_POSITION = "SELECTED_ITEM_POSITION";
    private static final String USE_SUPPLIED_PHOTOS_ONLY = "USE_SUPPLIED_PHOTOS_ONLY";
    /**
     * Cleared in onDestroyView together with photosPagerAdapter, so it is non-null only while the
     * view exists.
     */
    private ViewPager viewPager;
    private PhotosPagerAdapter photosPagerAdapter;
    /**
     * Null until supplied or fetched; isLoaded tests exactly this, and an empty list still counts
     * as loaded.
     */
    private ArrayList<MediaFeedModel.MediaItem> photos;

    private CategoryFeedModel.Category category;

    private CloudinaryImageView photoThumb;
    private TextView photoTitle;
    private TextView publishedDateView;
    private PhotoGridAdapter photoGridAdapter;
    private GridView photosGrid;

    /**
     * Created anew in onViewCreated and returned by getItemsProvider, so item lookups need the
     * view to exist; it is filled in onLoaded.
     */
    private ListProvider<MediaFeedModel.MediaItem> photosProvider;
    private boolean isEmptyTitle;
    /**
     * Null until the user switches modes or a saved value is restored; null is handled like
     * DETAILS except in landscape.
     */
    private FragmentState fragmentState;
    private View photoDetailsView;
    /**
     * -1 means nothing selected yet; share falls back to index 0, and onSaveInstanceState stores 0
     * instead.
     */
    private int selectedItemPosition = -1;
    private boolean useSuppliedPhotosOnly;

    private enum FragmentState {
        DETAILS, PAGER
    }

    /**
     * No photo list is supplied, so the fragment fetches the default category in loadFragment.
     */
    public static Bundle createArgs(@NonNull MediaFeedModel.MediaItem startMediaItem) {
        return MediaListFragment.createArgs(startMediaItem);
    }

    /**
     * Identifies the start photo by id instead of by object. A null startPhotos still stores the
     * key, so onCreate sets photos to null and the list is fetched.
     */
    public static Bundle createArgs(@NonNull String startMediaId,
                                    ArrayList<MediaFeedModel.MediaItem> startPhotos,
                                    CategoryFeedModel.Category category) {
        Bundle bundle = new Bundle();
        bundle.putString("START_MEDIA_ID", startMediaId);
        bundle.putSerializable(PHOTOS_EXTRA, startPhotos);
        bundle.putSerializable(CATEGORY_EXTRA, category);
        return bundle;
    }

    public static Bundle createArgs(
            @Nullable MediaFeedModel.MediaItem startItem,
            @Nullable ArrayList<MediaFeedModel.MediaItem> photos,
            CategoryFeedModel.Category category) {
        Bundle bundle = MediaListFragment.createArgs(startItem);
        bundle.putSerializable(PHOTOS_EXTRA, photos);
        bundle.putSerializable(CATEGORY_EXTRA, category);
        return bundle;
    }

    /**
     * A true flag makes getTitle return an empty string; PhotoFragment uses this on tablets.
     */
    public static Bundle createArgs(MediaFeedModel.MediaItem photo, Boolean isTitleEmpty) {
        Bundle bundle = MediaListFragment.createArgs(photo);
        bundle.putBoolean(EMPTY_TITLE, isTitleEmpty);
        return bundle;
    }

    public static Bundle createArgs(
            @Nullable MediaFeedModel.MediaItem startItem,
            @Nullable ArrayList<MediaFeedModel.MediaItem> photos,
            CategoryFeedModel.Category category,
            boolean useSuppliedPhotosOnly) {

        // Builds on the three-argument bundle and adds only the flag.
        Bundle bundle = createArgs(startItem, photos, category);
        bundle.putBoolean(USE_SUPPLIED_PHOTOS_ONLY, useSuppliedPhotosOnly);
        return bundle;
    }

    @Override
    public String getTitle() {
        return isEmptyTitle ? "" : getString(R.string.nav_photos);
    }

    @Override
    public boolean isLoaded() {
        // True as soon as photos is non-null, which is what skips or ends the fetch in
        // loadFragment.
        return photos != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state replaces the arguments entirely. This class's onSaveInstanceState does not
        // write PHOTOS_EXTRA, so unless the superclass does, photos stays null after recreation
        // and the list is fetched again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PHOTOS_EXTRA)) {
                photos = (ArrayList<MediaFeedModel.MediaItem>) savedInstanceState.getSerializable(PHOTOS_EXTRA);
            }

            if (savedInstanceState.containsKey(CATEGORY_EXTRA)) {
                category = (CategoryFeedModel.Category) savedInstanceState.getSerializable(CATEGORY_EXTRA);
            }
            if (savedInstanceState.containsKey(EMPTY_TITLE)) {
                isEmptyTitle = savedInstanceState.getBoolean(EMPTY_TITLE);
            }
            if (savedInstanceState.containsKey(SELECTED_ITEM_POSITION)) {
                selectedItemPosition = savedInstanceState.getInt(SELECTED_ITEM_POSITION);
            }
            if (savedInstanceState.containsKey(USE_SUPPLIED_PHOTOS_ONLY)) {
                useSuppliedPhotosOnly = savedInstanceState.getBoolean(USE_SUPPLIED_PHOTOS_ONLY);
            }
            // May restore a null state, which is then treated as details unless in landscape.
            fragmentState = (FragmentState) savedInstanceState.getSerializable(FRAGMENT_STATE_EXTRA);
        } else {
            // A null category here leads loadFragment to build one with id 0, which takes the
            // plain category request branch.
            category = (CategoryFeedModel.Category) getArguments().getSerializable(CATEGORY_EXTRA);
            if (getArguments().containsKey(EMPTY_TITLE)) {
                isEmptyTitle = getArguments().getBoolean(EMPTY_TITLE);
            }
            if (getArguments().containsKey(PHOTOS_EXTRA)) {
                photos = (ArrayList<MediaFeedModel.MediaItem>) getArguments().getSerializable(PHOTOS_EXTRA);
            }
            if (getArguments().containsKey(USE_SUPPLIED_PHOTOS_ONLY)) {
                useSuppliedPhotosOnly = getArguments().getBoolean(USE_SUPPLIED_PHOTOS_ONLY);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.removeItem(R.id.action_fav_driver);
        inflater.inflate(R.menu.media, menu);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_pager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photoDetailsView = view.findViewById(R.id.photo_details_block);
        viewPager = (ViewPager) view.findViewById(R.id.photo_view_pager);
        // The pager is shown for the PAGER state or in any landscape case; otherwise the details
        // block is shown.
        if (fragmentState != null && fragmentState == FragmentState.PAGER ||
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager.setVisibility(View.VISIBLE);
        } else {
            photoDetailsView.setVisibility(View.VISIBLE);
        }

        photosGrid = (GridView) view.findViewById(R.id.photo_grid);

        photosPagerAdapter = new PhotosPagerAdapter();
        // A tap on a page in landscape toggles the pager controls and the action bar together; in
        // portrait it returns to the details block.
        photosPagerAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshing the text first means the details are current when they become
                // visible.
                updatePortraitPhotoInfo();
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    photosPagerAdapter.setHideControls(!photosPagerAdapter.isHideControls());
                    updateActionBarVisibility();
                    return;
                }
                updateFragmentState(FragmentState.DETAILS);
            }
        });
        viewPager.setAdapter(photosPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one built, so nearby swipes reuse
        // existing pages.
        viewPager.setOffscreenPageLimit(2);

        photoThumb = (CloudinaryImageView) findViewById(R.id.photo_thumbnail);
        photoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Tapping the thumbnail opens the pager at the pager's current item.
                updateFragmentState(FragmentState.PAGER);
            }
        });

        photosProvider = new ListProvider<>();
        photoTitle = (TextView) findViewById(R.id.photo_title);
        publishedDateView = (TextView) findViewById(R.id.photo_published);

        photoGridAdapter = new PhotoGridAdapter();
        photosGrid.setAdapter(photoGridAdapter);
    }

    /**
     * Switches which block is visible, then logs the pager's current item to analytics with
     * fullscreen true only for PAGER. It needs the provider to hold an item at that index.
     */
    private void updateFragmentState(FragmentState fragmentState) {
        this.fragmentState = fragmentState;
        if (this.fragmentState == FragmentState.DETAILS) {
            photoDetailsView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            photoDetailsView.setVisibility(View.GONE);
        }

        MediaFeedModel.MediaItem mediaItem =
                getItemsProvider().getItem(viewPager.getCurrentItem());
        FirebaseAnalyticsHelper.trackContentViewed(mediaItem,
                category == null ? null : category.name,
                fragmentState == FragmentState.PAGER);
    }

    private void updatePortraitPhotoInfo() {
        // With -1 (nothing selected) only an error is logged and the details keep their previous
        // content.
        if (selectedItemPosition >= 0) {
            updatePortraitPhotoInfo(selectedItemPosition);
        } else {
            Lc.e("updatePortraitPhotoInfo selectedItemPosition less then zero");
        }
    }

    /**
     * Fills the details block from the provider item at position; a 0 publish time hides the date
     * but keeps its space.
     */
    private void updatePortraitPhotoInfo(final int position) {
        MediaFeedModel.MediaItem photo = getItemsProvider().getItem(position);
        photoTitle.setText(Utils.unescapeHtml(photo.title));
        if (photo.getPublishedUtc() != 0) {
            publishedDateView.setText(TimeUtil.formatDate(photo.getPublishedUtc(), "MMM d, yyyy"));
            publishedDateView.setVisibility(View.VISIBLE);
        } else {
            publishedDateView.setVisibility(View.INVISIBLE);
        }
        photoThumb.setImageUrl(photo.getMediaUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_share:
                if (!getItemsProvider().isEmpty()) {
                    // Nothing selected yet (-1) shares the first photo, the one the details show.
                    MediaFeedModel.MediaItem photo = getItemsProvider().getItem(Math.max(selectedItemPosition, 0));
                    if (photo != null) {
                        ShareHelper.share(getActivity(), photo);
                    }
                    // Marked handled even if the item is null, so the share press does not reach
                    // the base class.
                    result = true;
                }
                break;

        }

        // Items other than share, and share with an empty list, go to the base handler.
        if (!result) {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor requestExecutor) {
        // A null category becomes id 0, which falls to the final branch and requests by category.
        CategoryFeedModel.Category category = this.category != null ?
                this.category : MediaUtils.createCategory(0, "");
        int category_id = category.id;
        // -3: favorite team photos, -2: favorite driver photos
        if (category_id == -3) {
            requestExecutor.executeRequest(new PhotosByTeamRequest(getActivity(),
                            UserSettings.FavoriteTeam.getValue(getActivity())),
                    new SuccessListener<MediaFeedModel.PhotosFeed>() {
                        @Override
                        public void onRequestSuccess(MediaFeedModel.PhotosFeed response) {
                            // Copies into an ArrayList so the field keeps its declared type;
                            // isLoaded turns true once any of the three listeners assigns it.
                            photos = new ArrayList<>(Arrays.asList(response.items));
                        }
                    }
            );
        } else if (category_id == -2) {
            requestExecutor.executeRequest(new PhotosByDriverRequest(getActivity(),
                            UserSettings.FavoriteDriver.getValue(getActivity())),
                    new SuccessListener<MediaFeedModel.PhotosFeed>() {
                        @Override
                        public void onRequestSuccess(MediaFeedModel.PhotosFeed response) {
                            photos = new ArrayList<>(Arrays.asList(response.items));
                        }
                    }
            );
        } else {
            requestExecutor.executeRequest(new PhotosByCategoryRequest(getActivity(), category),
                    new SuccessListener<MediaFeedModel.PhotosFeed>() {
                        @Override
                        public void onRequestSuccess(MediaFeedModel.PhotosFeed response) {
                            photos = new ArrayList<>(Arrays.asList(response.items));
                        }
                    }
            );
        }
    }

    @Override
    public void onLoaded() {
        // The same list goes to the provider, the pager and, through the provider, the grid before
        // super.onLoaded, so whatever the base does next sees filled data.
        photosProvider.setItems(photos);
        photosPagerAdapter.setItems(photos);

        photoGridAdapter.setProvider(photosProvider);
        super.onLoaded();
    }

    @Override
    protected void displayNoItemsMessage() {

    }

    @Override
    protected void onMediaFound(final int mediaItemPosition) {
        // A false second argument marks the selection as not made by a tap; the pager then jumps
        // there without animation.
        selectItem(mediaItemPosition, false);
        updatePortraitPhotoInfo(mediaItemPosition);
        viewPager.setCurrentItem(mediaItemPosition, false);
    }

    @Override
    protected void onSelectNotFoundItem(MediaFeedModel.MediaItem startMediaItem, @Nullable String startMediaId) {
        // When the start photo is absent, the details show the first photo; selectedItemPosition
        // stays -1, so share also uses index 0.
        updatePortraitPhotoInfo(0);
    }

    @Override
    protected ItemsProvider<MediaFeedModel.MediaItem> getItemsProvider() {
        return photosProvider;
    }

    @Override
    protected boolean isSelectedItemEnabled(int position) {
        // The result depends only on the base isStartMediaItemUsed state, never on the position.
        return isStartMediaItemUsed();
    }

    @Override
    protected void onItemSelected(int position, boolean selectedByTap) {
        // Pager, field and analytics change only when the position changes, so one view is logged
        // per change. For example, a swipe from page 2 to 3 calls onPageSelected(3), then
        // selectItem(3, false), then this method: the position becomes 3, setCurrentItem(3) leaves
        // the pager where it already is, and one event is logged. Selecting 3 again only refreshes
        // the details.
        if (selectedItemPosition != position) {
            selectedItemPosition = position;
            MediaFeedModel.MediaItem mediaItem = getItemsProvider().getItem(position);
            viewPager.setCurrentItem(selectedItemPosition, false);
            boolean isFullscreen =
                    fragmentState == FragmentState.PAGER ||
                            getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            FirebaseAnalyticsHelper.trackContentViewed(mediaItem,
                    category == null ? null : category.name,
                    isFullscreen);
        }
        updatePortraitPhotoInfo();
    }

    @Override
    protected boolean checkItemsEquality(MediaFeedModel.MediaItem item1, MediaFeedModel.MediaItem item2) {
        // Items match by id alone, so two objects with the same id count as the same photo.
        return item1.id.equals(item2.id);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes go through the base selectItem instead of updating state directly, so they follow
        // the same path as other selections.
        selectItem(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super, so it replaces any value the base stored under this key.
        outState.putBoolean("IS_START_MEDIA_ITEM_USED_EXTRA", false);
        outState.putSerializable(FRAGMENT_STATE_EXTRA, fragmentState);
        outState.putSerializable(CATEGORY_EXTRA, category);
        outState.putBoolean(EMPTY_TITLE, isEmptyTitle);
        // Also changes the field itself, so a fragment kept alive after saving now reads 0 instead
        // of -1.
        if (selectedItemPosition == -1) selectedItemPosition = 0;
        outState.putInt(SELECTED_ITEM_POSITION, selectedItemPosition);
        outState.putBoolean(USE_SUPPLIED_PHOTOS_ONLY, useSuppliedPhotosOnly);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewPager = null;
        photosPagerAdapter = null;
    }

    /**
     * Reports whether the back press was consumed. Tablets never use it. In portrait with the
     * pager showing, it returns to the details block. In landscape it records DETAILS, forces
     * portrait and notifies PhotoDetailActivity if that is the host. Otherwise the press falls
     * through.
     */
    private boolean tryBack() {
        if (Utils.isDeviceTablet(getContext())) {
            return false;
        }
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT &&
                fragmentState == FragmentState.PAGER) {
            updatePortraitPhotoInfo();
            updateFragmentState(FragmentState.DETAILS);
            return true;
        }
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            fragmentState = FragmentState.DETAILS;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (getActivity() instanceof PhotoDetailActivity) {
                ((PhotoDetailActivity)getActivity()).onTryBackFromLandscape();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The base handler runs only when tryBack did not consume the press.
        return tryBack() || super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof HomeActivity) {
            // Inside HomeActivity the content frame's padding is removed while this fragment is
            // visible; onPause restores top padding equal to the action bar height.
            FrameLayout container = (FrameLayout) getActivity().findViewById(R.id.content_frame);
            container.setPadding(0, 0, 0, 0);
        }
        updateActionBarVisibility();
    }

    private void updateActionBarVisibility() {
        // The hidden state changes only through the landscape page tap, so after a resume the
        // action bar matches the pager's controls.
        if (photosPagerAdapter.isHideControls()) {
            getBaseActivity().getSupportActionBar().hide();
        } else {
            getBaseActivity().getSupportActionBar().show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof HomeActivity) {
            FrameLayout container = (FrameLayout) getActivity().findViewById(R.id.content_frame);
            container.setPadding(0, UIUtils.getActionBarSize(getActivity()), 0, 0);
        }
        // Shown again on pause so the next screen does not inherit a hidden action bar.
        getBaseActivity().getSupportActionBar().show();
    }

    public boolean onHomeItemClick() {
        // Unlike onBackPressed, a press tryBack does not consume gets no base fallback here.
        return tryBack();
    }
}
