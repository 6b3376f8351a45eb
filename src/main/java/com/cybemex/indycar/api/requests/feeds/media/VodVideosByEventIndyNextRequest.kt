/*
 * Builds a VodVideo request for the given Int id, which reaches IndyFeedRequest as a string
 * alongside the VodVideo model class.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.api.requests.base.IndyFeedRequest

class VodVideosByEventIndyNextRequest(context: Context?, id: Int) :
    IndyFeedRequest<MediaFeedModel.VodVideo>(context, MediaFeedModel.VodVideo::class.java, id.toString()) {
    override fun getFeedType() = "VodVideoEvent_Nxt"
}
