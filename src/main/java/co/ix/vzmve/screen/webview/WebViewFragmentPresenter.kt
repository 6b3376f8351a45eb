/*
 * Drives the web page screen: when a view attaches, the presenter locks the screen in portrait and
 * asks the view to load the URL that the view itself carries.
 */
package co.ix.vzmve.screen.webview

import android.content.res.Resources

import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BaseNavigablePresenter
import co.ix.vzmve.settings.AppSettings

import javax.inject.Inject

class WebViewFragmentPresenter @Inject constructor(
    private val bootstrapProvider: BootstrapProvider,
    private val appSettings: AppSettings,
    private val orientationManager: OrientationManager,
    private val analyticsManager: FlurryAnalyticsManager,
    private val resources: Resources
) : BaseNavigablePresenter<WebViewFragmentContract.View>(), WebViewFragmentContract.Presenter<WebViewFragmentContract.View> {


    /**
     * The base attach runs first, then the orientation is locked, then loading starts. Both the
     * URL and the loading come from the view, so a null URL is handled in the view's warning
     * branch.
     */
    override fun attachView(view: WebViewFragmentContract.View) {
        super.attachView(view)
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()
        view.loadUrl(view.getURL())
    }
}
