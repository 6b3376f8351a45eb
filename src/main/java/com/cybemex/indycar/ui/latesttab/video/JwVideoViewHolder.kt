package com.cybemex.indycar.ui.latesttab.video

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.databinding.LatestTabJwVideosRecyclerViewItemBinding

/**
 * Row of a JW Player video: title, date and the player, which is JW Player's hosted web player for
 * the item's video and player ids, shown in a WebView inside webViewContainer. The WebView is made
 * once per holder; recycle() stops it so a row that scrolls away stops playing.
 */
class JwVideoViewHolder(private val binding: LatestTabJwVideosRecyclerViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val webView: WebView = WebView(itemView.context)
    private var loadedUrl: String? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        binding.webViewContainer.addView(
            webView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun bind(mediaItem: MediaItem) {
        binding.title.text = mediaItem.title
        binding.date.text = TimeUtil.formatDate(mediaItem.publishedUtc, "MMM d, yyyy")

        val url = "$JW_PLAYER_BASE_URL${mediaItem.jwpVideoId}-${mediaItem.jwpPlayerId}.html"
        // Rebinding the same item keeps the page (and the position) it already shows.
        if (url != loadedUrl) {
            loadedUrl = url
            webView.loadUrl(url)
        }
    }

    fun recycle() {
        webView.stopLoading()
        webView.loadUrl(BLANK_PAGE)
        loadedUrl = null
    }

    companion object {
        private const val JW_PLAYER_BASE_URL = "https://cdn.jwplayer.com/players/"
        private const val BLANK_PAGE = "about:blank"
    }
}
