/*
 * Builds a VodVideo request for one category. The category's numeric id is converted to a string
 * and passed, with the model class, to IndyFeedRequest's constructor.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class VodVideosByCategoryIndyNextRequest(context: Context?, category: CategoryFeedModel.Category) : IndyFeedRequest<MediaFeedModel.VodVideo>(
    context,
    MediaFeedModel.VodVideo::class.java, category.id.toString()
) {
    override fun getFeedType() = "VodVideoCat_Nxt"

}
