/*
 * Base fragment for screens that navigate inside nested fragment containers, with an injected
 * presenter and child injector. Injection happens in onAttach and inflation in onCreateView. In
 * onActivityCreated, the saved configuration is read, views are bound, presenter state is restored
 * and the view is attached; onDestroyView detaches it. Navigation uses the child manager of the
 * nearest root ancestor. Watching the host activity's lifecycle means the presenter is told about
 * closing once, whether this screen finishes the activity or it is destroyed.
 */
package co.ix.vzmve.screen.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import co.ix.vzmve.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseNavigableFragment<PresenterType> :
    Fragment(),
    NavigableView,
    HasAndroidInjector,
    LifecycleObserver {

    protected lateinit var contentLayoutRootView: ViewGroup

    protected var presenter: PresenterType? = null
        private set

    private var fragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    private var restoredConfiguration: Parcelable? = null

    private var isRootFragment: Boolean = false

    protected open fun isRootFragment(): Boolean = this.isRootFragment

    @get:LayoutRes
    protected abstract val contentLayout: Int

    /**
     * Returns the injector received in injectDependencies, through which child fragments get
     * injected.
     */
    override fun androidInjector() = fragmentInjector as DispatchingAndroidInjector<Any>

    private var activityLifecycle: Lifecycle? = null

    private var isActivityClosed = false

    @Inject
    fun injectDependencies(
        screenPresenter: PresenterType,
        fragmentInjector: DispatchingAndroidInjector<Fragment>
    ) {
        this.presenter = screenPresenter
        this.fragmentInjector = fragmentInjector
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!isRootFragment()) {
            AndroidSupportInjection.inject(this)
        }
        // Observing the activity lets onDestroyActivity run when the activity is destroyed.
        activityLifecycle = requireActivity().lifecycle
        activityLifecycle?.addObserver(this)
    }

    override fun openScreen(screenFragment: Fragment) {
        val currentFragmentManager = getCurrentFragmentManager()
        // The class name serves as both tag and back-stack name, so opening a screen whose class
        // is already in this manager does nothing.
        val tag = screenFragment::class.qualifiedName
        if (currentFragmentManager.findFragmentByTag(tag) == null) {
            currentFragmentManager.beginTransaction()
                .replace(R.id.content_container, screenFragment, tag)
                .addToBackStack(tag).commitAllowingStateLoss()
        }
    }

    override fun goBack() {
        val currentFragmentManager = getCurrentFragmentManager()
        // With one entry or fewer left, going back finishes the activity instead of emptying the
        // container.
        if (currentFragmentManager.backStackEntryCount > 1) {
            currentFragmentManager.popBackStack()
        } else {
            closeActivity()
        }
    }

    /**
     * Finishes the host activity.
     */
    protected fun closeActivity() {
        // Set before finishing so onDestroyActivity does not notify the presenter a second time.
        isActivityClosed = true
        onCloseActivity()
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(contentLayout, container, false).also {
            contentLayoutRootView = it as ViewGroup
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (presenter as? Configurable<*>)?.let {
            val configuration = it.configuration
            if (configuration != null) {
                when (configuration) {
                    is Parcelable -> {
                        outState.putParcelable(CONFIGURATION_ARG, configuration)
                    }
                    is Navigable -> {
                        outState.putParcelable(CONFIGURATION_ARG, configuration.uri)
                    }
                }
            }
        }
        (presenter as? Restorable)?.saveStateTo(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read before the presenter is attached, so after recreation getInitialConfiguration
        // returns the saved value rather than the arguments.
        restoredConfiguration = savedInstanceState?.getParcelable(CONFIGURATION_ARG)
        bindViews()
        (presenter as? Restorable)?.restoreStateFrom(savedInstanceState)
        (presenter as? MvpPresenter<Any>)?.attachView(this)
    }

    private fun getCurrentFragmentManager(): FragmentManager {
        var fragment: BaseNavigableFragment<*> = this
        // Walks up through parents until it reaches a root fragment or the top; for example, the
        // child of a child of a root takes two steps. Each parent is cast to
        // BaseNavigableFragment.
        while (fragment.parentFragment != null && !fragment.isRootFragment()) {
            fragment = fragment.parentFragment as BaseNavigableFragment<*>
        }
        return fragment.childFragmentManager
    }

    /**
     * Notifies the presenter that the activity is closing.
     */
    private fun onCloseActivity() {
        (presenter as? NavigablePresenter)?.onCloseActivity()
    }

    /**
     * Prefers the configuration restored from saved state, then the one in the arguments, else
     * null.
     */
    fun getInitialConfiguration(): Parcelable? = restoredConfiguration ?: arguments?.getParcelable(
        CONFIGURATION_ARG
    )

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as? MvpPresenter<Any>)?.detachView(this)
    }

    override fun onDetach() {
        // Stops observing so a detached fragment is not called when the activity is destroyed.
        activityLifecycle?.removeObserver(this)
        activityLifecycle = null
        super.onDetach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyActivity() {
        activityLifecycle?.removeObserver(this)
        // Notifies only when closeActivity has not already done so.
        if (!this.isActivityClosed) {
            onCloseActivity()
            this.isActivityClosed = false
        }
    }

    companion object {
        private const val CONFIGURATION_ARG = "CONFIGURATION_ARG"
    }

    protected open fun bindViews() {

    }
}
