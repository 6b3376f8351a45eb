/*
 * Requests news for one driver. The driver id reaches the base class as a decimal string, so 7
 * becomes "7", and the result decodes as a NewsFeed.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class NewsByDriverRequest extends IndyFeedRequest<MediaFeedModel.NewsFeed> {

    @Override
    protected String getFeedType() {
        return "NewsFeedDriver";
    }

    public NewsByDriverRequest(Context context, int driverId) {
        super(context, MediaFeedModel.NewsFeed.class, Integer.toString(driverId));
    }
}
