/*
 * Requests news for one team. The team id is converted to its decimal string, e.g. 3 to "3",
 * before reaching the base class.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class NewsByTeamRequest extends IndyFeedRequest<MediaFeedModel.NewsFeed> {

    @Override
    protected String getFeedType() {
        return "NewsFeedTeam";
    }

    public NewsByTeamRequest(Context context, int teamId) {
        super(context, MediaFeedModel.NewsFeed.class, Integer.toString(teamId));
    }
}
