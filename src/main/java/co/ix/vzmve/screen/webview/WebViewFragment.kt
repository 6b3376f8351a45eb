/*
 * Shows a web page whose address is passed in as a fragment argument. newInstance stores the URL
 * in the arguments, getURL reads it back, and the presenter passes that value to loadUrl once the
 * view is attached.
 */
package co.ix.vzmve.screen.webview

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import co.ix.vzmve.R
import co.ix.vzmve.screen.base.BaseNavigableFragment

import timber.log.Timber

class WebViewFragment
    : BaseNavigableFragment<WebViewFragmentContract.Presenter<WebViewFragmentContract.View>>(),
    WebViewFragmentContract.View {

    override val contentLayout: Int = R.layout.fragment_webview

    // Must run after the fragment's view exists, since every step looks up the WebView through
    // view. Setting a plain WebViewClient makes links open inside this WebView rather than in
    // another app.
    override fun loadUrl(url: String?) {
        view!!.findViewById<WebView>(R.id.webview).webViewClient = WebViewClient()
        view!!.findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true
        // Allows loading http media content (images, video, audio) inside the webview
        view!!.findViewById<WebView>(R.id.webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        if (url != null) {
            view!!.findViewById<WebView>(R.id.webview).loadUrl(url)
        } else {
            Timber.w("URL is empty!")
        }
    }

    // Returns null when the fragment has no arguments or no string under KEY_URL; loadUrl then
    // only logs a warning.
    override fun getURL(): String? {
        return arguments?.getString(KEY_URL)
    }

    companion object {

        private const val KEY_URL = "url"

        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
            }
        }
    }
}
