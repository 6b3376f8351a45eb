/*
 * Reuses CategoriesRequest and overrides only getFeedType, returning its own feed type string.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

class VodVideoCategoriesIndyNextRequest(context: Context?) : CategoriesRequest(context) {
    override fun getFeedType() = "VideoCategoryFeed_Nxt"
}
