/*
 * Requests on-demand videos for one category and decodes them as a VodVideo.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class VodVideosByCategoryRequest extends IndyFeedRequest<MediaFeedModel.VodVideo> {

    @Override
    protected String getFeedType() {
        return "VodVideoCat";
    }

    public VodVideosByCategoryRequest(Context context, CategoryFeedModel.Category category) {
        // The category id becomes a decimal string, e.g. 42 to "42". A null category fails here
        // with a NullPointerException.
        super(context, MediaFeedModel.VodVideo.class, Integer.toString(category.id));
    }
}
