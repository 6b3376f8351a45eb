/*
 * Static helpers for media feeds: classifying live audio items, ordering items newest first,
 * extracting photos, indexing live camera videos by driver id and building category records. List
 * helpers return new collections, except the sort, which reorders its argument in place.
 */
package com.cybemex.indycar.model.utils;

import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MediaUtils {
    /**
     * Two published-time patterns, one with a space and one with a literal T between date and
     * time.
     */
    public static final String MEDIA_PUBLISHED_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String MEDIA_PUBLISHED_TIME_FORMAT_WITH_T = "yyyy-MM-dd'T'HH:mm:ss";
    public static final int ALL_CATEGORY_ID = 0;
    public static final int LATEST_CATEGORY_ID = 1;
    public static final int FAVORITE_DRIVER_CATEGORY_ID = -2;
    public static final int FAVORITE_TEAM_CATEGORY_ID = -3;

    public static CategoryFeedModel.Category createCategory(int id, String name) {
        CategoryFeedModel.Category category = new CategoryFeedModel.Category();
        category.id = id;
        category.name = name;
        return category;
    }

    public static boolean isAudioChannelRadio(MediaFeedModel.MediaItem audioChannel) {
        // The media type must be set and equal to LIVE_AUDIO; items of type LIVE_AUDIO_DRIVER do
        // not count.
        return audioChannel.hasMediaType()
                && audioChannel.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO;
    }

    /**
     * Requires type LIVE_AUDIO_DRIVER and no driver id, where an empty id counts as none.
     */
    public static boolean isAudioChannelScanAllDrivers(MediaFeedModel.MediaItem audioChannel) {
        return audioChannel.hasMediaType() &&
                audioChannel.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER &&
                (!audioChannel.hasDriverId() || TextUtils.isEmpty(audioChannel.getDriverId()));
    }

    public static void sortByPublishedDate(List<MediaFeedModel.MediaItem> mediaItems) {
        // Comparing right to left puts the newest publishedUtc first; Collections.sort is stable,
        // so equal times keep their order.
        Collections.sort(mediaItems,
                (left, right) -> Long.compare(right.getPublishedUtc(), left.getPublishedUtc()));
    }

    public static HashMap<String, MediaFeedModel.MediaItem> convertVideosToHashMap(MediaFeedModel.LiveVideo cameras) {
        HashMap<String, MediaFeedModel.MediaItem> hashMap = new HashMap<>();
        for (MediaFeedModel.MediaItem current : cameras.items) {
            String driverId = current.getDriverId();
            try {
                // parseInt only validates the id, and the key stays the original string, so "07"
                // and "7" are separate keys. A later item with the same id replaces an earlier
                // one, and a null id throws and is skipped.
                Integer.parseInt(driverId);

                hashMap.put(driverId, current);
            } catch (Exception e) {
                // items without a numeric driver id are skipped
            }
        }
        return hashMap;
    }

    public static ArrayList<MediaFeedModel.MediaItem> getPhotosFromMediaItemsList(List<MediaFeedModel.MediaItem> mediaItemsList) {
        ArrayList<MediaFeedModel.MediaItem> photos = new ArrayList<>();
        // A null or empty list gives an empty result, and photos keep their input order.
        if (mediaItemsList != null && mediaItemsList.size() != 0) {
            for (MediaFeedModel.MediaItem item : mediaItemsList) {
                if (item.getMediaType() == MediaFeedModel.MediaType.PHOTO) {
                    photos.add(item);
                }
            }
        }
        return photos;
    }

    public static boolean isAudioLive(MediaFeedModel.MediaItem audioLive) {
        if (audioLive == null) {
            return false;
        }
        // Unlike isAudioChannelRadio, this accepts both live audio types and does not check
        // hasMediaType first.
        return audioLive.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO
                || audioLive.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER;
    }
}
