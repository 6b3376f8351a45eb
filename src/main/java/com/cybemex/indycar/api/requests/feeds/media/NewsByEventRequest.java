/*
 * Requests news for one event. The event id is converted to its decimal string, e.g. 15 to "15",
 * before reaching the base class.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class NewsByEventRequest extends IndyFeedRequest<MediaFeedModel.NewsFeed> {

    @Override
    protected String getFeedType() {
        return "NewsFeedEvent";
    }

    public NewsByEventRequest(Context context, int eventId) {
        super(context, MediaFeedModel.NewsFeed.class, Integer.toString(eventId));
    }
}
