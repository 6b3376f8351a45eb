package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

/**
 * Standings of the INDY NXT series. Like StandingsRequest, the feed type comes from the standings
 * type (CHAMPIONSHIP_INDY_NXT gives "StandingsFeed_Nxt").
 */
public class StandingsIndyNxtRequest extends IndyFeedRequest<StandingFeedModel.StandingFeed> {
    private final StandingsType standingsType;

    public StandingsIndyNxtRequest(Context context, StandingsType standingsType) {
        super(context, StandingFeedModel.StandingFeed.class);
        this.standingsType = standingsType;
    }

    @Override
    protected String getFeedType() {
        return standingsType.getFeedType();
    }
}
