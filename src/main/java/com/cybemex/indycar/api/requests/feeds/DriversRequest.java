/*
 * Requests the driver feed with no id and decodes the response as a DriverFeed.
 */
package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class DriversRequest extends IndyFeedRequest<DriverFeedModel.DriverFeed> {
    public DriversRequest(Context context) {
        super(context, DriverFeedModel.DriverFeed.class);
    }
}
