/*
 * Requests photos for one event. The event id is passed to the base class as its decimal string,
 * e.g. 15 as "15", and the result decodes as a PhotosFeed.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class PhotosByEventRequest extends IndyFeedRequest<MediaFeedModel.PhotosFeed> {
    @Override
    protected String getFeedType() {
        return "PhotosFeedEvent";
    }

    public PhotosByEventRequest(Context context, int eventId) {
        super(context, MediaFeedModel.PhotosFeed.class, Integer.toString(eventId));
    }
}
