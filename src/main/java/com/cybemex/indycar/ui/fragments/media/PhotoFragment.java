/*
 * Shows one media item passed in through the fragment arguments: its title, its publish date when
 * known, and its image. It does no loading of its own. Tapping the image opens the item either in
 * a pushed PhotoPagerFragment on tablets or in PhotoFullscreenActivity elsewhere. The options menu
 * offers sharing, and each resume reports a content view to analytics.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.PhotoFullscreenActivity;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Photo Detail")
public class PhotoFragment extends IndyLoadingFragment {

    /**
     * Key that createArgs writes the item under and onCreate reads it back from.
     */
    private static final String PHOTO_ARG = "PHOTO_ARG";

    /**
     * The returned bundle must be set as the fragment's arguments before onCreate runs, because
     * onCreate reads the item straight from getArguments().
     */
    public static Bundle createArgs(MediaFeedModel.MediaItem photo) {
        Bundle args = new Bundle();
        args.putSerializable(PHOTO_ARG, photo);
        return args;
    }

    private MediaFeedModel.MediaItem photo;

    /**
     * When nested inside another fragment the base configuration is skipped, which leaves the
     * action bar to the enclosing screen.
     */
    @Override
    public void configureActionBar() {
        if (getParentFragment() != null) {
            return;
        }
        super.configureActionBar();
    }

    @Override
    public String getTitle() {
        // Reads the field set in onCreate, so the title is only available after onCreate.
        return Utils.unescapeHtml(photo.title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is read once here, and every later method works from this field.
        photo = (MediaFeedModel.MediaItem) getArguments().getSerializable(PHOTO_ARG);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The favourite-driver action from the base menu does not apply to a photo, so it is
        // removed before the media menu (which carries action_share) is added.
        menu.removeItem(R.id.action_fav_driver);
        inflater.inflate(R.menu.media, menu);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView titleView = (TextView) view.findViewById(R.id.photo_title);
        titleView.setText(Utils.unescapeHtml(photo.title));

        TextView publishedView = (TextView) view.findViewById(R.id.photo_published);
        // A publish time of 0 means no date. INVISIBLE, unlike GONE, keeps the view's space so the
        // layout does not shift.
        if (photo.getPublishedUtc() != 0) {
            publishedView.setText(TimeUtil.formatDate(photo.getPublishedUtc(), "MMM d, yyyy"));
            publishedView.setVisibility(View.VISIBLE);
        } else {
            publishedView.setVisibility(View.INVISIBLE);
        }

        final CloudinaryImageView imageView = (CloudinaryImageView) findViewById(R.id.photo_thumbnail);
        imageView.setImageUrl(photo.getMediaUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Tablets stay in the same activity and push the pager with the empty-title flag
                // set to true; other devices open a separate fullscreen activity.
                if (Utils.isDeviceTablet(getActivity())) {
                    getBaseActivity().pushFragment(
                            PhotoPagerFragment.class,
                            PhotoPagerFragment.createArgs(photo, true));
                } else {
                    startActivity(PhotoFullscreenActivity.createIntent(getActivity(), photo));
                }
            }
        });
    }

    @Override
    public boolean isLoadingNeeded() {
        // All data arrives in the arguments, so no load is requested, loadFragment does nothing
        // and isLoaded reports true.
        return false;
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor requestExecutor) {
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view; there is no
        // category name and it is not fullscreen.
        FirebaseAnalyticsHelper.trackContentViewed(photo, null, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share action is handled only when an item is present; other items and the null case
        // fall through to the base class.
        if (item.getItemId() == R.id.action_share && photo != null) {
            ShareHelper.share(getActivity(), photo);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
