/*
 * Base for category-list requests. Every subclass decodes into a CategoryFeed and supplies only
 * its feed type string.
 */
package com.cybemex.indycar.api.requests.feeds.media;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public abstract class CategoriesRequest extends IndyFeedRequest<CategoryFeedModel.CategoryFeed> {
    protected CategoriesRequest(Context context) {
        super(context, CategoryFeedModel.CategoryFeed.class);
    }
}
