/*
 * Declares a feed request that passes the NewsFeed model class to IndyFeedRequest and names its
 * feed type string in getFeedType.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class IndyNextFeaturedNewsFeedRequest(context: Context?) :
    IndyFeedRequest<MediaFeedModel.NewsFeed>(
        context,
        MediaFeedModel.NewsFeed::class.java
    ) {
    override fun getFeedType() = "FeaturedNewsFeed_Nxt"
}
