/*
 * Base list fragment for media items that can open with one item preselected and scrolled into
 * view. Callers pass either a media item or a media id through createArgs. onCreate reads them,
 * and the first onLoaded looks the item up among the loaded items. The isStartMediaItemUsed flag
 * is saved with the instance state and also set on reset. It makes the lookup run only once and
 * keeps item selection disabled until the lookup has run. After each load, a message view is shown
 * when the list is empty.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.base.DeviceDependentListFragment;

abstract public class MediaListFragment extends DeviceDependentListFragment<MediaFeedModel.MediaItem> {
    protected static final String START_MEDIA_ID = "START_MEDIA_ID";
    protected static final String START_MEDIA_ITEM_ARG = "START_MEDIA_ITEM_ARG";
    protected static final String IS_START_MEDIA_ITEM_USED_EXTRA = "IS_START_MEDIA_ITEM_USED_EXTRA";
    private View leftSideContent;
    private MediaFeedModel.MediaItem startMediaItem;
    private boolean isStartMediaItemUsed;
    private String mediaId;

    /**
     * Builds arguments for starting at a given media item; it is matched by media type and exact
     * id.
     */
    public static Bundle createArgs(MediaFeedModel.MediaItem startMediaItem) {
        Bundle args = new Bundle();
        args.putSerializable(MediaListFragment.START_MEDIA_ITEM_ARG, startMediaItem);
        return args;
    }

    /**
     * Builds arguments for starting at a media id; it is matched case-insensitively.
     */
    public static Bundle createArgs(String mediaId) {
        Bundle args = new Bundle();
        args.putString(MediaListFragment.START_MEDIA_ID, mediaId);
        return args;
    }

    @Override
    protected boolean isSelectedItemEnabled(int position) {
        // Selection highlighting stays off until the start item lookup has run, or has been
        // skipped.
        return isStartMediaItemUsed && super.isSelectedItemEnabled(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored flag means the lookup already ran before recreation, so it is not repeated.
        isStartMediaItemUsed = savedInstanceState != null && savedInstanceState.getBoolean(IS_START_MEDIA_ITEM_USED_EXTRA);

        // With no arguments, or neither start key, there is nothing to look up, so the flag is set
        // now and selection works from the first load.
        if (!isStartMediaItemUsed && (getArguments() == null ||
                !getArguments().containsKey(MediaListFragment.START_MEDIA_ITEM_ARG) && !getArguments().containsKey(MediaListFragment.START_MEDIA_ID))) {
            isStartMediaItemUsed = true;
        } else if (getArguments() != null) {
            startMediaItem = (MediaFeedModel.MediaItem) getArguments().getSerializable(MediaListFragment.START_MEDIA_ITEM_ARG);
            mediaId = getArguments().getString(MediaListFragment.START_MEDIA_ID);
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_list, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A start item in the saved state, if present, replaces the one read from the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(START_MEDIA_ITEM_ARG)) {
            startMediaItem = (MediaFeedModel.MediaItem) savedInstanceState.getSerializable(START_MEDIA_ITEM_ARG);
        }
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Runs only for the first load after creation; the flag is set before the lookup, so a
        // later load cannot repeat it, even when no item is found.
        if (!isStartMediaItemUsed) {
            isStartMediaItemUsed = true;
            Integer position = findMedia(startMediaItem, mediaId);
            if (position != null) {
                onMediaFound(position);
            } else {
                onSelectNotFoundItem(startMediaItem, mediaId);
            }
        }
        displayNoItemsMessage();
    }

    protected void displayNoItemsMessage() {
        if (getItemsProvider().isEmpty()) {
            findViewById(R.id.message_text).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.message_text).setVisibility(View.GONE);
        }
    }

    protected Integer findMedia(MediaFeedModel.MediaItem startMediaItem, String mediaId) {
        if (startMediaItem == null && mediaId == null) {
            return null;
        }
        for (int i=0; i<getItemsProvider().getTotalCount(); i++) {
            MediaFeedModel.MediaItem mediaItem= getItemsProvider().getItem(i);
            // With only an id given, any loaded item whose id matches, ignoring case, is returned.
            if (startMediaItem == null) {
                if (mediaItem.id.equalsIgnoreCase(mediaId)) {
                    return i;
                }
            } else if (startMediaItem.hasMediaType()) {
                if (startMediaItem.getMediaType() == mediaItem.getMediaType() && startMediaItem.id.equals(mediaItem.id)) {
                    return i;
                }
            }
        }
        return null;
    }

    protected void onMediaFound(final int mediaItemPosition) {
        selectItem(mediaItemPosition, false);
        // Scrolling is posted to the handler, so it runs after the current work, when the list
        // view has the new items.
        getPostHandler().post(new Runnable() {
            @Override
            public void run() {
                ListView listView = findViewByType(ListView.class, getView());
                listView.setSelection(mediaItemPosition);
            }
        });
    }

    /**
     * Hook for subclasses, called once when the start item is not among the loaded items; it does
     * nothing by default.
     */
    protected void onSelectNotFoundItem(MediaFeedModel.MediaItem startMediaItem, String mediaId) {
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_START_MEDIA_ITEM_USED_EXTRA, isStartMediaItemUsed);
    }

    @Override
    protected void resetFragmentState() {
        super.resetFragmentState();
        // After a reset, such as a category change, the start item is not searched for again.
        isStartMediaItemUsed = true;
    }

    @Override
    protected boolean checkItemsEquality(MediaFeedModel.MediaItem oldItem, MediaFeedModel.MediaItem newItem) {
        // Items count as the same when their ids are equal, even if other fields changed; a null
        // on either side never matches.
        return oldItem != null && newItem != null && oldItem.id.equals(newItem.id);
    }

    protected boolean isStartMediaItemUsed() {
        return isStartMediaItemUsed;
    }
}
