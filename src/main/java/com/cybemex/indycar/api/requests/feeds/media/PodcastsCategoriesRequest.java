/*
 * Category-list request for podcast providers. Only the feed type string differs from its
 * siblings.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

public class PodcastsCategoriesRequest extends CategoriesRequest {
    @Override
    protected String getFeedType() {
        return "PodcastsProvidersFeed";
    }

    public PodcastsCategoriesRequest(Context context) {
        super(context);
    }
}
