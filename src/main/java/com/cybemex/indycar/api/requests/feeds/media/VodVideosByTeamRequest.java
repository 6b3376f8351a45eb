/*
 * Requests on-demand videos for one team. The team id is sent to the base class as its decimal
 * string, e.g. 3 as "3".
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class VodVideosByTeamRequest extends IndyFeedRequest<MediaFeedModel.VodVideo> {

    @Override
    protected String getFeedType() {
        return "VodVideoTeam";
    }

    public VodVideosByTeamRequest(Context context, int teamId) {
        super(context, MediaFeedModel.VodVideo.class, Integer.toString(teamId));
    }
}
