package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Schedule of the INDY NXT series: the ScheduleFeed message under the "_Nxt" feed type.
 */
public class ScheduleFeedIndyNxtRequest extends IndyFeedRequest<ScheduleFeedModel.ScheduleFeed> {

    @Override
    protected String getFeedType() {
        return "ScheduleFeed_Nxt";
    }

    public ScheduleFeedIndyNxtRequest(Context context) {
        super(context, ScheduleFeedModel.ScheduleFeed.class);
    }
}
