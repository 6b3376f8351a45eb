/*
 * Shows one media item in a PhotoPagerFragment under a toolbar whose Up arrow closes the activity.
 * createIntent stores the item under "BUNDLE_MEDIA_ITEM", and onCreate reads it back under the
 * same key.
 */
package com.cybemex.indycar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.media.PhotoPagerFragment;

public class PhotoFullscreenActivity extends IndyBaseActivity {

    public static Intent createIntent(Context context, MediaFeedModel.MediaItem mediaItem) {
        Intent intent = new Intent(context, PhotoFullscreenActivity.class);
        intent.putExtra("BUNDLE_MEDIA_ITEM", mediaItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_fullscreen_activity);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.photo_toolbar);
        setSupportActionBar(toolbar);
        // Read back as Serializable under the key createIntent used; it is used only when a new
        // fragment must be created.
        final MediaFeedModel.MediaItem mediaItem = (MediaFeedModel.MediaItem) getIntent().getSerializableExtra("BUNDLE_MEDIA_ITEM");
        final FragmentManager fm = getSupportFragmentManager();
        // A recreated activity finds the restored fragment in the container and keeps it, so no
        // duplicate is added.
        Fragment fragment = fm.findFragmentById(R.id.container);

        if (fragment == null) {
            fragment = new PhotoPagerFragment();
            fragment.setArguments(PhotoPagerFragment.createArgs(mediaItem, true));
            fm.beginTransaction().add(R.id.container, fragment, "PhotoPagerFragment").commit();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Up is handled here without calling super, and the method reports it as consumed.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
