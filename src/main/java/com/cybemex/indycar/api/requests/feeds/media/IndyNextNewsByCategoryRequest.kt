/*
 * Builds a NewsFeed request for one category. The category's numeric id is turned into a string
 * and passed, with the model class, to IndyFeedRequest's constructor.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class IndyNextNewsByCategoryRequest(context: Context?, category: CategoryFeedModel.Category) :
    IndyFeedRequest<MediaFeedModel.NewsFeed>(
        context,
        MediaFeedModel.NewsFeed::class.java,
        category.id.toString()
    ) {
    override fun getFeedType() = "NewsFeedCat_Nxt"
}
