/*
 * Requests photos for one driver. The driver id is passed to the base class as its decimal string,
 * e.g. 7 as "7", and the result decodes as a PhotosFeed.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class PhotosByDriverRequest extends IndyFeedRequest<MediaFeedModel.PhotosFeed> {

    @Override
    protected String getFeedType() {
        return "PhotosFeedDriver";
    }

    public PhotosByDriverRequest(Context context, int driverId) {
        super(context, MediaFeedModel.PhotosFeed.class, Integer.toString(driverId));
    }
}
