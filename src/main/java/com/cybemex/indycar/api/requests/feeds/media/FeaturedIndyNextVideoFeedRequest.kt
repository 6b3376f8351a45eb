/*
 * Declares a feed request that hands the VodVideo model class to IndyFeedRequest and reports its
 * feed type string through getFeedType.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class FeaturedIndyNextVideoFeedRequest(context: Context?) :
    IndyFeedRequest<MediaFeedModel.VodVideo>(
        context,
        MediaFeedModel.VodVideo::class.java
    ) {
    override fun getFeedType() = "FeaturedVideoFeed_Nxt"
}
