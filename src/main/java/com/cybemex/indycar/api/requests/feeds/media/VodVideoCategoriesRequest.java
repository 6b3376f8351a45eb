/*
 * Category-list request for on-demand videos. Only the feed type string differs from its siblings.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

public class VodVideoCategoriesRequest extends CategoriesRequest {

    @Override
    protected String getFeedType() {
        return "VideoCategoryFeed";
    }

    public VodVideoCategoriesRequest(Context context) {
        super(context);
    }
}
