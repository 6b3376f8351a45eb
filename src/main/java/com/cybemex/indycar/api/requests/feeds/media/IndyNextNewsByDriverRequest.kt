/*
 * Builds a NewsFeed request for the Int id it is given, passing that id as a string to
 * IndyFeedRequest with the model class.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class IndyNextNewsByDriverRequest(context: Context?, id: Int) :
    IndyFeedRequest<MediaFeedModel.NewsFeed>(context, MediaFeedModel.NewsFeed::class.java, id.toString()) {
    override fun getFeedType() = "NewsFeedDriver_Nxt"
}
