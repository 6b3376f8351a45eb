/*
 * Shows a URL passed in the fragment arguments inside a WebView. It switches between a progress
 * bar, an error message with a refresh button, and the page itself as the WebView client reports
 * that loads start, finish or fail. Links followed from the page open in a Custom Tab, falling
 * back to an external browser. On each page start a stored bearer token is written into the page's
 * window object. When a minimum height is set, the root view is kept at least that tall, and after
 * loading a pre-draw listener grows the WebView to its scaled content height.
 */
package com.cybemex.indycar.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment

import org.json.JSONObject

import timber.log.Timber

import kotlin.math.max

open class WebViewFragmentInApp : IndyBaseFragment() {

    companion object {
        val SCREEN_TITLE_ARG = "SCREEN_TITLE_ARG"
        val URL_ARG = "URL_ARG"

        @JvmStatic
        fun createArgs(url: String?, screenTitle: String?): Bundle {
            return Bundle().apply {
                putString(URL_ARG, url)
                putString(SCREEN_TITLE_ARG, screenTitle)
            }
        }
    }

    private var url: String? = null
    private var screenTitle: String? = null
    private var webView: WebView? = null
    /**
     * Set by onReceivedError and read in onPageFinished to pick ERROR or LOADED; cleared on view
     * creation and on refresh.
     */
    private var isError = false
    private var state: State? = null
    /**
     * Pixels; zero turns off all minimum-height handling.
     */
    private var minimumHeight = 0
    /**
     * Kept from onScaleChanged so updateHeight can convert contentHeight into on-screen pixels.
     */
    private var currentScale = 1.0f

    /**
     * Returning updateHeight's false cancels the current draw after a resize, so the next pass
     * uses the new layout params; when not resumed, drawing always proceeds.
     */
    private val viewTreeListener = ViewTreeObserver.OnPreDrawListener {
        if (isResumed) {
            updateHeight()
        } else true
    }

    private enum class State {
        LOADED, LOADING, ERROR
    }

    override fun getTitle(): CharSequence = screenTitle!!

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.web_view_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTitle = arguments!!.getString(SCREEN_TITLE_ARG)
        url = arguments!!.getString(URL_ARG)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a minimum height set before the view existed.
        if (minimumHeight > 0) {
            updateMainHeight(view)
        }
        isError = false
        webView = findViewByType(WebView::class.java, view)
        webView?.let { wv ->
            configureAndLoadWebView(wv, url)
            wv.webViewClient = object : WebViewClient() {
                // Every navigation the page starts is taken away from the WebView and opened in a
                // Custom Tab; direct loadUrl calls do not pass through here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    openInAppBrowser(url)
                    return true
                }
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    setState(State.LOADING)

                    // Read on every page start, so reloads and redirects set the token again; with
                    // no token nothing is injected.
                    val token = UserSettings.getToken(context)
                    token?.let {
                        // Quote the token as a JS string literal so it cannot break out of the script
                        wv.evaluateJavascript("window._bearer = ${JSONObject.quote(it)};") { _ ->
                            Timber.d("Bearer token set")
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // onPageFinished also fires after a failed load, so the flag decides which
                    // state is shown.
                    if (!isError) {
                        setState(State.LOADED)
                    } else {
                        setState(State.ERROR)
                    }
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    isError = true
                }

                override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                    currentScale = newScale
                    super.onScaleChanged(view, oldScale, newScale)
                }
            }

            // Restoring the saved state brings back the WebView's history instead of starting a
            // fresh load.
            if (savedInstanceState != null) {
                wv.restoreState(savedInstanceState)
            } else {
                wv.loadUrl(url!!)
            }

            findViewById<View>(R.id.loadingRefreshButton)
                .setOnClickListener { _: View ->
                    isError = false
                    wv.reload()
                }

            try {
                // Hides the WebView and the loading views until onPageStarted shows the progress
                // bar; missing views are only logged.
                findViewByType(WebView::class.java, view).visibility = View.INVISIBLE
                findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
                findViewById<View>(R.id.loadingRefreshButton).visibility = View.GONE
            } catch (e: NullPointerException) {
                Log.e("TAG", "Oops! Progress view is null...")
            }
        }
    }

    /**
     * Configure settings (ensuring scrolling works) and start loading the content
     */
    private fun configureAndLoadWebView(webView: WebView, url: String?) {
        // A very small initial scale, together with overview mode and a wide viewport, lets the
        // page open zoomed out to fit its width.
        webView.setInitialScale(1)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        webView.isScrollbarFadingEnabled = false

        val webSettings = webView.settings
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        // Content is fetched from the network on every load rather than from the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.loadUrl(url!!)
    }

    private fun openInAppBrowser(url: String?) {
        // Null or empty URLs are ignored.
        if (!url.isNullOrEmpty()) {
            try {
                // Create a Custom Tab intent
                val builder = CustomTabsIntent.Builder()
                // Customize appearance
                builder.setToolbarColor(Color.parseColor("#FF0000"))

                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            } catch (e: Exception) {
                // Any failure to launch the Custom Tab falls back to a plain ACTION_VIEW intent,
                // whose own failure is only logged.
                openInExternalBrowser(url)
            }
        }
    }

    private fun openInExternalBrowser(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Failed to open external browser")
        }
    }

    /**
     * Does nothing before the WebView has been found in onViewCreated.
     */
    protected fun reloadPage() {
        if (null != webView) {
            webView!!.reload()
        }
    }

    /**
     * Leave options menu empty (no icons in toolbar will be shown)
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes every item already in the menu, including any added by the
        // base class.
        menu.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView history into the bundle that onViewCreated restores from.
        if (view != null && findViewByType(WebView::class.java, view) != null) {
            findViewByType(WebView::class.java, view).saveState(outState)
        }
    }

    /**
     * Records the state that setMinimumHeight checks, then shows the views for it; missing loading
     * views are only logged.
     */
    private fun setState(newState: State) {
        state = newState
        val webView = findViewByType(WebView::class.java, view)
        when (newState) {
            State.ERROR -> {
                if (webView != null) {
                    webView?.visibility = View.INVISIBLE
                }
                // The error text comes from the UI message configuration rather than from the
                // WebView error.
                val errorMessage = Config.UiMessagesConfiguration.getUiMessageByTag(
                    activity, UiMessageInfo.pickDataLoadingError(
                        activity
                    )
                )
                try {
                    (findViewById(R.id.loadingErrorDescription) as TextView).text =
                        errorMessage
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.VISIBLE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }
            }

            State.LOADING -> {
                if (webView != null) {
                    webView?.visibility = View.INVISIBLE
                }
                try {
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.VISIBLE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.GONE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }
            }

            State.LOADED -> {
                webView?.visibility = View.VISIBLE
                try {
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.GONE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }
                // Removing before adding keeps a single registration when the page loads more than
                // once.
                if (minimumHeight > 0) {
                    val observer = webView!!.viewTreeObserver
                    observer.removeOnPreDrawListener(viewTreeListener)
                    observer.addOnPreDrawListener(viewTreeListener)
                }
            }
        }
    }

    /**
     * Can be called at any time: if not resumed the value is only stored and applied in
     * onViewCreated; the WebView is resized now only when a page is already loaded.
     */
    fun setMinimumHeight(minHeight: Int) {
        minimumHeight = minHeight
        if (isResumed) {
            updateMainHeight(view)
            if (state == State.LOADED) {
                updateHeight()
            }
        }
    }

    /**
     * Example: contentHeight 1000 at scale 1.5 gives 1500; with minimumHeight 800 the target is
     * 1500, and a WebView 900 high is set to 1500 and false is returned. It only grows: a WebView
     * not yet measured (height 0) or already as tall is left alone and true is returned. A
     * WRAP_CONTENT height (-2) counts as smaller than the target.
     */
    private fun updateHeight(): Boolean {
        val view = findViewByType(WebView::class.java, this.view)
        val minimumHeightPixels = minimumHeight
        val actualHeight = (view.contentHeight * currentScale).toInt()
        val newHeight = max(minimumHeightPixels.toDouble(), actualHeight.toDouble()).toInt()
        val layoutParams = view.layoutParams
        if (view.height > 0 && layoutParams.height < newHeight && view.height < newHeight) {
            layoutParams.height = newHeight
            view.layoutParams = layoutParams
            return false
        }
        return true
    }

    /**
     * Sets the fragment's root view to wrap its content while staying at least minimumHeight tall.
     */
    private fun updateMainHeight(v: View?) {
        val params = v!!.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        v.layoutParams = params
        v.minimumHeight = minimumHeight
    }
}
