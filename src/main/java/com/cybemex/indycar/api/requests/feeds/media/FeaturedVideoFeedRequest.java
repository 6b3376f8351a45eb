/*
 * Requests the featured video feed with no id. The response is decoded as a VodVideo, the same
 * model used by the per-category, driver, event and team video requests.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class FeaturedVideoFeedRequest extends IndyFeedRequest<MediaFeedModel.VodVideo> {
    @Override
    protected String getFeedType() {
        return "FeaturedVideoFeed";
    }

    public FeaturedVideoFeedRequest(Context context) {
        super(context, MediaFeedModel.VodVideo.class);
    }
}
