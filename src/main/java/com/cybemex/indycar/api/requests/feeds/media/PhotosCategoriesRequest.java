/*
 * Category-list request for photos. Only the feed type string differs from the other category
 * requests.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

public class PhotosCategoriesRequest extends CategoriesRequest {
    @Override
    protected String getFeedType() {
        return "PhotosCategoryFeed";
    }

    public PhotosCategoriesRequest(Context context) {
        super(context);
    }
}
