package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TrackActivityModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Track activity of one INDY NXT event: the TrackActivity message under the "_Nxt" feed type,
 * with the event id as the feed id.
 */
public class TrackActivityIndyNextRequest extends IndyFeedRequest<TrackActivityModel.TrackActivity> {

    @Override
    protected String getFeedType() {
        return "TrackActivity_Nxt";
    }

    public TrackActivityIndyNextRequest(Context context, int eventId) {
        super(context, TrackActivityModel.TrackActivity.class, eventId);
    }
}
