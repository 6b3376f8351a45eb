package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Drivers of the INDY NXT series: the DriverFeed message under the "_Nxt" feed type.
 */
public class DriversIndyNxtRequest extends IndyFeedRequest<DriverFeedModel.DriverFeed> {

    @Override
    protected String getFeedType() {
        return "DriverFeed_Nxt";
    }

    public DriversIndyNxtRequest(Context context) {
        super(context, DriverFeedModel.DriverFeed.class);
    }
}
