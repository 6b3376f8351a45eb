/*
 * Requests the special live feed with no id and decodes it as a LiveVideo. It is the only request
 * in this package using that model.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class SpecialLiveRequest extends IndyFeedRequest<MediaFeedModel.LiveVideo> {
    @Override
    protected String getFeedType() {
        return "SpecialLive";
    }

    public SpecialLiveRequest(Context context) {
        super(context, MediaFeedModel.LiveVideo.class);
    }
}
