/*
 * Requests a standings feed whose feed type comes from the StandingsType given at construction, so
 * this one class serves every standings variant.
 */
package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class StandingsRequest extends IndyFeedRequest<StandingFeedModel.StandingFeed> {
    private final StandingsType standingsType;

    public StandingsRequest(Context context, StandingsType standingsType) {
        super(context, StandingFeedModel.StandingFeed.class);
        this.standingsType = standingsType;
    }

    @Override
    protected String getFeedType() {
        // The feed type is delegated to the stored type. A null standingsType fails here with a
        // NullPointerException, not in the constructor.
        return standingsType.getFeedType();
    }
}
