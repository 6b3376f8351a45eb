/*
 * Requests photos for one category, given either a category object or its raw int id.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class PhotosByCategoryRequest extends IndyFeedRequest<MediaFeedModel.PhotosFeed> {
    @Override
    protected String getFeedType() {
        return "PhotosFeedCat";
    }

    public PhotosByCategoryRequest(Context context, CategoryFeedModel.Category category) {
        // The category id is converted to a decimal string, e.g. 42 to "42". A null category fails
        // here.
        super(context, MediaFeedModel.PhotosFeed.class, Integer.toString(category.id));
    }

    public PhotosByCategoryRequest(Context context, int id) {
        // The int is passed unconverted, which selects a different superclass constructor overload
        // from the String form above.
        super(context, MediaFeedModel.PhotosFeed.class, id);
    }
}
