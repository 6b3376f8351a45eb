/*
 * Reuses CategoriesRequest as is, changing only the feed type string reported.
 */
package com.cybemex.indycar.api.requests.feeds.media

import android.content.Context

class IndyNextNewsCategoriesRequest(context: Context?) : CategoriesRequest(context) {
    override fun getFeedType() = "NewsCategoryFeed_Nxt"
}
