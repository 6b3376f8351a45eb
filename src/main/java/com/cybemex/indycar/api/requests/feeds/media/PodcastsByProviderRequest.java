/*
 * Requests podcasts for one provider id, which is passed as a decimal string such as "12". The
 * response is decoded as VodAudio.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class PodcastsByProviderRequest extends IndyFeedRequest<MediaFeedModel.VodAudio> {
    public PodcastsByProviderRequest(Context context, int id) {
        super(context, MediaFeedModel.VodAudio.class, Integer.toString(id));
    }

    @Override
    protected String getFeedType() {
        return "PodcastsFeed";
    }
}
