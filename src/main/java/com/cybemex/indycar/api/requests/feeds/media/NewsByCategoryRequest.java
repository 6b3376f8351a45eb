/*
 * Requests the news feed for a single category, keyed by that category's numeric id.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class NewsByCategoryRequest extends IndyFeedRequest<MediaFeedModel.NewsFeed> {

    @Override
    protected String getFeedType() {
        return "NewsFeedCat";
    }

    public NewsByCategoryRequest(Context context, CategoryFeedModel.Category category) {
        // The id is passed as a decimal string, so id 42 becomes "42". A null category fails here
        // with a NullPointerException.
        super(context, MediaFeedModel.NewsFeed.class, Integer.toString(category.id));
    }
}
