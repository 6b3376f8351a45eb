/*
 * Requests the featured news feed with no id and decodes it as a NewsFeed. Only the feed type
 * string sets it apart from the other NewsFeed requests here.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class FeaturedNewsFeedRequest extends IndyFeedRequest<MediaFeedModel.NewsFeed> {
    @Override
    protected String getFeedType() {
        return "FeaturedNewsFeed";
    }

    public FeaturedNewsFeedRequest(Context context) {
        super(context, MediaFeedModel.NewsFeed.class);
    }
}
