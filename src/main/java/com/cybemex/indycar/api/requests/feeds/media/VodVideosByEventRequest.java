/*
 * Requests on-demand videos for one event. The event id is sent to the base class as its decimal
 * string, e.g. 15 as "15".
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class VodVideosByEventRequest extends IndyFeedRequest<MediaFeedModel.VodVideo> {

    @Override
    protected String getFeedType() {
        return "VodVideoEvent";
    }

    public VodVideosByEventRequest(Context context, int eventId) {
        super(context, MediaFeedModel.VodVideo.class, Integer.toString(eventId));
    }
}
