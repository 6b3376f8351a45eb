/*
 * Shows one web page in a WebView, with the title and starting URL read from arguments built by
 * createArgs. The WebViewClient drives a small state machine. A page start sets LOADING, and a
 * page finish sets LOADED, or ERROR if an error was received since the last reset. setState
 * switches the WebView, progress bar, refresh button and error text to match. Navigations the page
 * attempts are handed to a Custom Tab or another viewer. When a minimum height is set, the root
 * view gets it as its minimum and a pre-draw listener grows the WebView to its scaled content
 * height.
 */
package com.cybemex.indycar.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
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
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment

import org.json.JSONObject

import timber.log.Timber

open class WebViewFragment : IndyBaseFragment() {

    private var webView: WebView? = null
    private var screenTitle: String? = null
    private var url: String? = null

    /**
     * Last state given to setState. It stays null until the first page starts.
     */
    private var state: State? = null
    /**
     * Zero means no height adjustment is made.
     */
    private var minimumHeight: Int = 0
    /**
     * Latest zoom factor reported by onScaleChanged. updateHeight uses it to scale the content
     * height.
     */
    private var currentScale = 1f

    override fun getTitle(): CharSequence {
        return screenTitle!!
    }

    /**
     * Returning false from a pre-draw listener cancels the current draw. updateHeight returns
     * false only when it has just changed the layout height, so the frame is redrawn at the new
     * size. While not resumed, the listener returns true and drawing goes ahead unchanged.
     */
    private val viewTreeListener = ViewTreeObserver.OnPreDrawListener { if (isResumed()) updateHeight() else true }
    /**
     * Set by onReceivedError and cleared on view creation and on refresh. onPageFinished reads it
     * to choose between LOADED and ERROR.
     */
    private var isError = false
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.web_view_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Arguments must be present, as built by createArgs, and getTitle requires the title to be
        // non-null.
        screenTitle = args!!.getString(SCREEN_TITLE_ARG)
        url = args!!.getString(URL_ARG)

        // Remote debugging of web contents is turned on only when the app itself is debuggable.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

        // Registers for the options menu so onCreateOptionsMenu can clear it.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies a minimum height that was set before this view existed.
        if (minimumHeight > 0) {
            updateMainHeight(view)
        }

        isError = false
        val webView = findViewByType(WebView::class.java, view)
        this.webView = webView

        if (webView != null) {
            configureAndLoadWebView(webView, url)

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Every navigation is opened outside of this WebView.
                    openInChrome(url)
                    // Returning true stops the WebView from loading the URL itself.
                    return true
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    setState(State.LOADING)

                    // The token is read on every page start but injected only into pages with the
                    // same scheme, host and port as the start URL. Pages from other origins never
                    // receive it this way.
                    var token = UserSettings.getToken(context)
                    if (isSameOriginAsStartUrl(url)) {
                        token?.let {
                            // JSONObject.quote turns the token into a valid JavaScript string
                            // literal, for example abc"d becomes "abc\"d".
                            val script = "window._bearer = " + JSONObject.quote(token) + ";"
                            webView.evaluateJavascript(script) { s -> Timber.d(s) }
                        }
                    }

                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (!isError) {
                        setState(State.LOADED)

                        // Try to determine if the PDF needs to be handled externally (eg, through Chrome or Adobe Reader).
                        if (url.endsWith(".pdf", ignoreCase = true)) {
                            // PDF fallback chain. After 1 s, if the page body has no text, the
                            // file is loaded in an embedded viewer. 3 s later, if that viewer says
                            // "No preview available", a second viewer is tried. 3 s after that, if
                            // there is still no preview, the file is opened outside the app.
                            // evaluateJavascript returns its result as JSON, so the booleans
                            // arrive as the strings "true" and "false".
                            view.postDelayed({
                                view.evaluateJavascript("(document.body.innerText.trim().length > 0)"
                                ) { s ->
                                    if (s == "false") {
                                        view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url)

                                        view.postDelayed({
                                            view.evaluateJavascript("(document.body.innerText.includes('No preview available'))"
                                            ) { s ->
                                                if (s == "true") {
                                                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url)

                                                    view.postDelayed({
                                                        view.evaluateJavascript("(document.body.innerText.includes('No preview available'))"
                                                        ) { s -> if (s == "true") openInChrome(url) }
                                                    }, 3000)
                                                }
                                            }
                                        }, 3000)
                                    }
                                }
                            }, 1000)

                        }

                    } else {
                        setState(State.ERROR)
                    }
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // Only records the error here. The switch to ERROR happens when onPageFinished
                    // runs.
                    isError = true
                }

                override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
                    // Stored so updateHeight can convert content height into view pixels.
                    currentScale = newScale
                    super.onScaleChanged(view, oldScale, newScale)
                }
            }

            // With saved state, the WebView restores its own history. Otherwise the start URL is
            // loaded.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState)
            } else {
                webView.loadUrl(url!!)
            }

            findViewById<View>(R.id.loadingRefreshButton).setOnClickListener(View.OnClickListener {
                // The error flag is cleared first so the reloaded page's onPageFinished can report
                // LOADED.
                isError = false
                webView.reload()
            })

            // Everything starts hidden, and onPageStarted then shows the progress bar. Each lookup
            // may throw if a view is absent, and that is only logged.
            try {
                findViewByType(WebView::class.java, this.view)
                        .setVisibility(View.INVISIBLE)
                findViewById<View>(R.id.loadingProgressBar).setVisibility(View.GONE)
                findViewById<View>(R.id.loadingRefreshButton).setVisibility(View.GONE)
            } catch (e: NullPointerException) {
                Log.e("TAG", "Oops! Progress view is null...")
            }

        }
    }

    /**
     * Opens the URL in a Custom Tab, or in any app that can view it if Custom Tabs are not available.
     *
     * @param pdfUrl
     */
    private fun openInChrome(pdfUrl: String) {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        try {
            val intent = CustomTabsIntent.Builder().build()
            val customIntent = intent.intent
            // The same three flags go on both the Custom Tab intent and the fallback intent.
            customIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            customIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            customIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.launchUrl(context, Uri.parse(pdfUrl))
        } catch (anfe: ActivityNotFoundException) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(browserIntent);

        }
    }

    private fun isSameOriginAsStartUrl(pageUrl: String?): Boolean {
        val startUrl = this.url ?: return false
        if (pageUrl == null) return false
        val base = Uri.parse(startUrl)
        val page = Uri.parse(pageUrl)
        val baseScheme = base.scheme ?: return false
        val baseHost = base.host ?: return false
        return baseScheme.equals(page.scheme, ignoreCase = true)
                && baseHost.equals(page.host, ignoreCase = true)
                && base.port == page.port
    }

    private fun configureAndLoadWebView(webView: WebView, url: String?) {
        // Together with overview mode and a wide viewport, this very small initial scale starts
        // the page zoomed out to fit its width.
        webView.setInitialScale(1)

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        webView.isScrollbarFadingEnabled = false

        val settings = webView.settings
        settings.setSupportZoom(true)
        settings.displayZoomControls = true
        settings.builtInZoomControls = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setDomStorageEnabled(true)

        // Always fetches from the network instead of using cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.loadUrl(url!!)
    }

    protected fun reloadPage() {
        if (webView != null) {
            webView!!.reload()
        }
    }

    // *** MENU ***
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu, so this screen shows no options.
        menu.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            findViewByType(WebView::class.java, view)
        }
    }

    /**
     * Just shows/hides some views
     */
    private fun setState(state: State) {
        // Stored so setMinimumHeight knows whether content has already been laid out.
        this.state = state

        val webView = findViewByType(WebView::class.java, view)

        when (state) {
            WebViewFragment.State.LOADING -> {

                if (webView != null) webView.visibility = View.INVISIBLE

                try {
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.VISIBLE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.GONE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }

            }

            WebViewFragment.State.ERROR -> {

                if (webView != null) webView!!.visibility = View.INVISIBLE

                // The error text is chosen by UiMessageInfo.pickDataLoadingError for the current
                // activity.
                val errorText = Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.pickDataLoadingError(activity))
                try {
                    (findViewById<View>(R.id.loadingErrorDescription) as TextView).text = errorText
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.VISIBLE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }

            }

            WebViewFragment.State.LOADED -> {

                if (webView != null) webView!!.visibility = View.VISIBLE

                try {
                    findViewById<View>(R.id.loadingProgressBar).visibility = View.GONE
                    findViewById<View>(R.id.loadingRefreshButton).visibility = View.GONE
                } catch (e: NullPointerException) {
                    Log.e("TAG", "Oops! Progress view is null...")
                }

                // The listener is removed before it is added, so repeated LOADED states never
                // register it twice.
                if (minimumHeight > 0) {
                    val observer = webView!!.viewTreeObserver
                    observer.removeOnPreDrawListener(viewTreeListener)
                    observer.addOnPreDrawListener(viewTreeListener)
                }
            }
        }
    }

    /**
     * Can be called before or after the view exists. Before, onViewCreated applies the value.
     * While resumed, the value is applied at once, and the WebView height is recomputed if the
     * page is already loaded.
     */
    fun setMinimumHeight(minimumHeight: Int) {
        this.minimumHeight = minimumHeight
        if (isResumed) {
            updateMainHeight(view)
            if (state == State.LOADED) {
                updateHeight()
            }
        }
    }

    private fun updateHeight(): Boolean {
        val webView = findViewByType(WebView::class.java, view)!!
        // Example: a content height of 800 at scale 1.5 gives 1200. With a minimumHeight of 1000,
        // the target is 1200.
        val realHeight = (webView.contentHeight * currentScale).toInt()
        val height = Math.max(minimumHeight.toDouble(), realHeight.toDouble()).toInt()
        val params = webView.layoutParams
        // Only grows the view, and only after it has been laid out. Example: if the params height
        // and the actual height are both 900 and the target is 1200, the params become 1200 and
        // false is returned. If either is already 1200 or more, nothing changes.
        if (webView.height > 0 && params.height < height && webView.height < height) {
            params.height = height
            webView.layoutParams = params
            return false
        }
        return true
    }

    private fun updateMainHeight(view: View?) {
        val params = view!!.layoutParams
        // The root wraps its content but never becomes shorter than minimumHeight.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
        view.minimumHeight = minimumHeight
    }

    private enum class State {
        LOADED, LOADING, ERROR
    }

    companion object {

        val SCREEN_TITLE_ARG = "SCREEN_TITLE_ARG"
        val URL_ARG = "URL_ARG"

        /**
         * Lets Java callers invoke this without going through Companion.
         */
        @JvmStatic
        fun createArgs(url: String?, screenTitle: String?): Bundle {
            val result = Bundle()
            result.putString(URL_ARG, url)
            result.putString(SCREEN_TITLE_ARG, screenTitle)
            return result
        }
    }
}
