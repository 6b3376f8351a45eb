/*
 * Hosts a PhotoPagerFragment under a toolbar, set up from the intent extras that one of the four
 * createIntent factories writes. On first creation, onCreate reads an optional supplied photo
 * list, a category and a flag, plus either an initial media item or a photo id, and adds the
 * fragment. On recreation it adds no fragment and reads only the orientation flag.
 * onTryBackFromLandscape sets that flag and onSaveInstanceState stores it, so the next onCreate
 * installs an OrientationEventListener. The Up button is offered to the pager fragment first and
 * finishes the activity only if the fragment does not consume it.
 */
package com.cybemex.indycar.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.OrientationEventListener;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.media.PhotoPagerFragment;
import com.cybemex.indycar.utils.IdentityParcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailActivity extends IndyBaseActivity {

    /**
     * Extra keys shared by the createIntent factories and onCreate; a key written by one must be
     * read under the same constant.
     */
    private static final String INITIAL_PHOTO_ARG = "INITIAL_PHOTO_ARG";
    private static final String INITIAL_PHOTO_ID_ARG = "INITIAL_PHOTO_ID_ARG";
    private static final String IDENTITY_PARCELABLE_ARG = "IDENTITY_PARCELABLE_ARG";
    private static final String CATEGORY_ARG = "CATEGORY_ARG";
    private static final String USE_SUPPLIED_PHOTOS_ONLY = "USE_SUPPLIED_PHOTOS_ONLY";

    /**
     * Saved-state key for isNeedRestoreOrientation, written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String RESTORE_ORIENTATION = "RESTORE_ORIENTATION";

    @Nullable
    private OrientationEventListener mOrientationListener;

    /**
     * Set by onTryBackFromLandscape and read in onCreate after a recreation, which then clears it
     * once the listener is built.
     */
    private boolean isNeedRestoreOrientation;
    /**
     * Only ever set to true, by the first upright reading; it arms the unlock check in the
     * listener.
     */
    private boolean isPortrait;

    /**
     * Half-width in degrees around 90, so the check accepts 71 to 109.
     */
    private static final int THRESHOLD = 20;

    /**
     * Only the initial item is passed, so no supplied list or category reaches the fragment and
     * the flag reads as false.
     */
    public static Intent createIntent(Activity context, MediaFeedModel.MediaItem mediaItem) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(INITIAL_PHOTO_ARG, mediaItem);
        return intent;
    }

    /**
     * Opens by photo id instead of an item; onCreate uses this only when INITIAL_PHOTO_ARG is
     * absent.
     */
    public static Intent createIntent(Activity context, String photoId) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(INITIAL_PHOTO_ID_ARG, photoId);
        return intent;
    }

    public static Intent createIntent(Activity context, MediaFeedModel.MediaItem mediaItem, IdentityParcelable identityParcelable, CategoryFeedModel.Category category) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(INITIAL_PHOTO_ARG, mediaItem);
        intent.putExtra(IDENTITY_PARCELABLE_ARG, identityParcelable);
        intent.putExtra(CATEGORY_ARG, category);
        return intent;
    }

    public static Intent createIntent(Activity context, MediaFeedModel.MediaItem mediaItem, IdentityParcelable identityParcelable, CategoryFeedModel.Category category, boolean useSuppliedPhotosOnly) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(INITIAL_PHOTO_ARG, mediaItem);
        intent.putExtra(IDENTITY_PARCELABLE_ARG, identityParcelable);
        intent.putExtra(CATEGORY_ARG, category);
        intent.putExtra(USE_SUPPLIED_PHOTOS_ONLY, useSuppliedPhotosOnly);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_detail_activity);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.photo_toolbar);
        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {

            @Nullable ArrayList<MediaFeedModel.MediaItem> list = null;
            // The supplied list travels inside the IdentityParcelable's content field and is cast
            // back unchecked; without that extra, list stays null.
            if (getIntent().hasExtra(IDENTITY_PARCELABLE_ARG)) {
                final IdentityParcelable identityParcelable = getIntent().getParcelableExtra(IDENTITY_PARCELABLE_ARG);
                @SuppressWarnings("unchecked") ArrayList<MediaFeedModel.MediaItem> unchecked =
                        (ArrayList<MediaFeedModel.MediaItem>) identityParcelable.content;
                list = unchecked;
            }
            // Null when absent; the flag defaults to false, so only the five-argument factory can
            // turn it on.
            CategoryFeedModel.Category category = (CategoryFeedModel.Category) getIntent().getSerializableExtra(CATEGORY_ARG);
            boolean useSuppliedList = getIntent().getBooleanExtra(USE_SUPPLIED_PHOTOS_ONLY, false);

            Fragment photoFragment;
            // An initial item wins over a photo id, and only this branch passes useSuppliedList to
            // the fragment.
            if (getIntent().hasExtra(INITIAL_PHOTO_ARG)) {
                final MediaFeedModel.MediaItem initialMediaItem = (MediaFeedModel.MediaItem) getIntent().getSerializableExtra(INITIAL_PHOTO_ARG);
                final Bundle args = PhotoPagerFragment.createArgs(initialMediaItem, list, category, useSuppliedList);
                photoFragment = Fragment.instantiate(this, PhotoPagerFragment.class.getName(), args);
            } else {
                // Null when neither initial extra was supplied.
                final String initialPhotoId = getIntent().getStringExtra(INITIAL_PHOTO_ID_ARG);
                final Bundle args = PhotoPagerFragment.createArgs(initialPhotoId, list, category);
                photoFragment = Fragment.instantiate(this, PhotoPagerFragment.class.getName(), args);
            }

            // Runs only when there is no saved state, so a recreated activity does not stack a
            // second pager on the restored one.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, photoFragment, null)
                    .commit();
        } else {
            // Without the key the field keeps its default of false.
            if (savedInstanceState.containsKey(RESTORE_ORIENTATION)) {
                isNeedRestoreOrientation = savedInstanceState.getBoolean(RESTORE_ORIENTATION);
            }
        }

        getSupportActionBar().setTitle(R.string.nav_photos);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Clearing the flag means the next onSaveInstanceState stores false, so a later recreation
        // builds no listener unless onTryBackFromLandscape runs again.
        if (isNeedRestoreOrientation) {
            isNeedRestoreOrientation = false;
            // Releases the orientation lock once the device, after being held upright, is turned to landscape
            mOrientationListener = new OrientationEventListener(getApplicationContext()) {
                @Override
                public void onOrientationChanged(int rotation) {
                    // Readings from 0 to 20 and from 340 to 359 count as upright and set
                    // isPortrait; every other reading is tested for landscape only after that.
                    if ((rotation < 340) && (rotation > 20)) {
                        if (isPortrait) {
                            // Accepts 250 to 290 inclusive, or 71 to 109, so 270 unlocks while 180
                            // or 45 does nothing.
                            if((rotation >= 250) && (rotation <= 290) || ((rotation > (90 - THRESHOLD)) && (rotation < (90 + THRESHOLD)))) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                // Stopping after the first unlock keeps later rotations from
                                // requesting the orientation again.
                                disable();
                            }
                        }

                    } else {
                        if (!isPortrait) {
                            isPortrait = true;
                        }
                    }
                }
            };

            // If the sensor cannot report orientation, the listener stays off and the requested
            // orientation is left as it is.
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        final int itemId = item.getItemId();

        // Super gets the item first; the home logic runs only if super did not handle it.
        if (!(handled = super.onOptionsItemSelected(item))) {
            if (itemId == android.R.id.home) {
                boolean consumed = false;
                // The first PhotoPagerFragment found decides; if it consumes the click, the method
                // returns false without finishing.
                final List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof PhotoPagerFragment) {
                            consumed = ((PhotoPagerFragment) fragment).onHomeItemClick();
                            break;
                        }
                    }
                }

                if (!consumed) {
                    finish();
                } else {
                    return false;
                }
                handled = true;
            }
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disables the sensor callbacks, which would otherwise outlive the activity, then drops
        // the reference.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = null;
    }

    /**
     * Only sets the flag; it takes effect once the state is saved and onCreate runs again.
     */
    public void onTryBackFromLandscape() {
        isNeedRestoreOrientation = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the flag survive recreation so onCreate can decide whether to install the listener.
        outState.putBoolean(RESTORE_ORIENTATION, isNeedRestoreOrientation);
    }
}
