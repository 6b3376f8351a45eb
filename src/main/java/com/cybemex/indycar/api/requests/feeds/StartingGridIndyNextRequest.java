package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StartingGridFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Starting grid of the INDY NXT series: the StartingGridFeed message under the "_Nxt" feed type.
 */
public class StartingGridIndyNextRequest extends IndyFeedRequest<StartingGridFeedModel.StartingGridFeed> {

    @Override
    protected String getFeedType() {
        return "StartingGridFeed_Nxt";
    }

    public StartingGridIndyNextRequest(Context context) {
        super(context, StartingGridFeedModel.StartingGridFeed.class);
    }
}
