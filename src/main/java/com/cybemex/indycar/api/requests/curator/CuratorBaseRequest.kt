package com.cybemex.indycar.api.requests.curator

import android.content.Context
import com.cybemex.indycar.preferences.config.Config
import org.zuzuk.tasks.remote.GetJsonRequest

/**
 * GET of one Curator feed chosen by the subclass. The configured base URL (misc key
 * CURATOR_BASE_URL) is a feed-posts URL; the feed id takes the place of the id in its
 * "/feeds/{id}/" segment, or is appended when the URL has no such segment.
 */
abstract class CuratorBaseRequest<T>(context: Context, resultType: Class<T>) : GetJsonRequest<T>(resultType) {

    private val context: Context = context.applicationContext

    abstract val feedId: String

    override fun getUrl(): String {
        val baseUrl = Config.MiscellaneousConfiguration.getCuratorBaseUrl(context)
        return if (FEED_SEGMENT.containsMatchIn(baseUrl)) {
            FEED_SEGMENT.replaceFirst(baseUrl, "/feeds/$feedId/")
        } else {
            baseUrl + feedId
        }
    }

    companion object {
        private val FEED_SEGMENT = Regex("/feeds/[^/?]+/")
    }
}
