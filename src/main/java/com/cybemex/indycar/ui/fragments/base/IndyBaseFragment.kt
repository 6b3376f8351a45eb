/*
 * Base fragment that hands view creation to subclasses through createContentView and logs a
 * breadcrumb on each pause, resume and destroy. On resume it also reports a screen view when a
 * screen name is available. On tablets, innerPickFragment places child fragments in an inner frame
 * with their own back stack, which onBackPressed pops before falling back to the parent handling.
 * On phones it pushes them to the activity instead. Web pages open as a pushed web view fragment.
 */
package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.thirdparties.CrashlyticsHelper
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.fragments.WebViewFragment
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import leakcanary.AppWatcher
import org.zuzuk.ui.fragments.BaseExecutorFragment

abstract class IndyBaseFragment : BaseExecutorFragment() {

    companion object {
        private const val BREADCRUMB_ON_DELETE = "onDelete "
        private const val BREADCRUMB_ON_PAUSE = "onPause "
        private const val BREADCRUMB_ON_RESUME = "onResume "
    }

    /**
     * Null while the fragment is detached; the cast throws if the host activity is not an
     * IndyBaseActivity.
     */
    val indyActivity: IndyBaseActivity?
        get() = activity as IndyBaseActivity?

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        // The breadcrumb joins the lifecycle tag, the concrete subclass name and the instance hash
        // code, so two instances of the same fragment class can be told apart in the log.
        CrashlyticsHelper.createEvent("$BREADCRUMB_ON_PAUSE${javaClass.simpleName} ${hashCode()}")
    }

    override fun onResume() {
        super.onResume()

        CrashlyticsHelper.createEvent("$BREADCRUMB_ON_RESUME${javaClass.simpleName} ${hashCode()}")

        // Track screen views
        trackScreen()
    }

    /**
     * Runs on every resume, so returning to a screen reports it again; a null screen name skips
     * reporting.
     */
    protected fun trackScreen() {
        val screenName = getScreenName()
        if (screenName != null) {
            FirebaseAnalyticsHelper.trackScreen(screenName)
        }
    }

    /**
     * By default this reads the ScreenName annotation on the runtime class, so a subclass can
     * either tag itself or override this to compute a name.
     */
    protected open fun getScreenName(): String? {
        val annotation = javaClass.getAnnotation(ScreenName::class.java)
        if (annotation != null) {
            return annotation.value
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Send breadcrumb event
        CrashlyticsHelper.createEvent("$BREADCRUMB_ON_DELETE${javaClass.simpleName} ${hashCode()}")
        // Hands the destroyed fragment to the leak watcher, which flags it if it stays reachable
        // afterwards.
        AppWatcher.objectWatcher.watch(this)
    }

    // On tablets the fragment is shown in the inner content frame, otherwise it is pushed to the activity
    protected open fun innerPickFragment(fragmentClass: Class<*>, arguments: Bundle?) {
        if(Utils.isDeviceTablet(requireContext())) {
            val fragment = Fragment.instantiate(requireActivity(), fragmentClass.name, arguments)
            // The class name serves as both the fragment tag and the back stack entry name.
            childFragmentManager.beginTransaction()
                    .replace(R.id.inner_content_frame, fragment, fragmentClass.name)
                    .addToBackStack(fragmentClass.name)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit()
        } else {
            baseActivity.pushFragment(fragmentClass, arguments)
        }
    }

    override fun onBackPressed(): Boolean {
        // The press is consumed only on a tablet with at least one child transaction on the back
        // stack; returning true reports it as handled.
        if (Utils.isDeviceTablet(requireContext()) && childFragmentManager.fragments != null && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return super.onBackPressed()
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    protected fun invalidateOptionsMenu() {
        requireActivity().invalidateOptionsMenu()
    }

    protected fun setOnRationaleClickListener(view: FeatureVisibilityControlView) {
        view.setOnRationaleClickListener {
            // Tapping the rationale opens a fixed help page in a web view.
            showWebViewFragment("https://www.indycar.com/2019/Login-FAQ")
        }
    }

    protected fun showWebViewFragment(url: String) {
        // The fragment's current title goes into the web view arguments together with the URL.
        baseActivity.pushFragment(WebViewFragment::class.java, WebViewFragment.createArgs(url, title.toString()))
    }
}
