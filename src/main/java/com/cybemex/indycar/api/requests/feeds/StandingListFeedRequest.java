/*
 * Requests the standings list feed through IndyRequest rather than IndyFeedRequest, and decodes it
 * as a category feed.
 */
package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.cybemex.indycar.api.requests.base.IndyRequest;

public class StandingListFeedRequest extends IndyRequest<CategoryFeedModel.CategoryFeed> {

    @Override
    protected String getFeedType() {
        return "StandingsListFeed";
    }

    public StandingListFeedRequest(Context context) {
        // No id is supplied, so the third argument is null.
        super(context, CategoryFeedModel.CategoryFeed.class, null);
    }
}
