/*
 * Category-list request for news. It differs from its sibling category requests only in the feed
 * type string.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

public class NewsCategoriesRequest extends CategoriesRequest {
    @Override
    protected String getFeedType() {
        return "NewsCategoryFeed";
    }

    public NewsCategoriesRequest(Context context) {
        super(context);
    }
}
